/*
 * Defines seven message types that write their fields by number through an abs, compute a matching
 * size in c(), merge values from an abr in mergeFrom, and compare and hash by field contents. They
 * nest as ReportList → Report → Group, Reading and Slot, with Group holding Samples and Slot
 * holding two PackedLongs. Each level's a(), c() and mergeFrom reach the nested objects through
 * output.a, abs.b and input.a. Every constructor calls clear(), which nulls optional fields, sets
 * repeated fields to a static starting array and resets a_3 to -1. Within each type, a() and c()
 * must list the same fields with the same numbers and value kinds, or the computed size will not
 * match what is written.
 */
package unnamed;

import java.io.IOException;

/**
 * Acts only as a container for the nested message classes and declares no methods of its own.
 */
public interface StoreProto {

    /**
     * Holds two repeated long lists under field numbers 1 and 2; Slot embeds it twice, as start
     * and as end.
     */
    public static final class PackedLongs extends abv {
        /**
         * Values for field 1 in arrival order. mergeFrom only appends to them and never overwrites
         * earlier ones. A null array counts as length zero in a(), c() and mergeFrom.
         */
        public long[] firstValues;
        /**
         * Values for field 2, handled exactly like firstValues but under their own tags 16 and 18.
         */
        public long[] secondValues;

        public PackedLongs() {
            clear();
        }

        /**
         * The constructor uses this too, so a new object and a cleared one start in the same
         * state. It returns this so calls can be chained, and it resets a_3 to -1 every time.
         */
        public PackedLongs clear() {
            // Both arrays get the same abx.b reference. mergeFrom always builds a fresh array and
            // only copies out of the old one, so sharing that reference between the fields and
            // between instances never lets values cross over through a merge.
            this.firstValues = abx.b;
            this.secondValues = abx.b;
            this.a_3 = -1;
            return this;
        }

        @Override
        public void a(abs output) throws IOException {
            // A null or empty array writes nothing, so a freshly cleared instance adds only what
            // super.a contributes.
            if (this.firstValues != null && this.firstValues.length > 0) {
                for (int i = 0; i < this.firstValues.length; i++) {
                    output.a(1, this.firstValues[i]);
                }
            }
            if (this.secondValues != null && this.secondValues.length > 0) {
                for (int i2 = 0; i2 < this.secondValues.length; i2++) {
                    output.a(2, this.secondValues[i2]);
                }
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.firstValues != null && this.firstValues.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.firstValues.length; i++) {
                    dataSize += abs.c(this.firstValues[i]);
                }
                // The length * 1 term adds one per element because a() emits every element
                // separately under its field number. If the field numbers or the per-element
                // layout in a() change, this term must change with them.
                size = size + dataSize + (this.firstValues.length * 1);
            }
            if (this.secondValues != null && this.secondValues.length > 0) {
                int dataSize2 = 0;
                for (int i2 = 0; i2 < this.secondValues.length; i2++) {
                    dataSize2 += abs.c(this.secondValues[i2]);
                }
                size = size + dataSize2 + (this.secondValues.length * 1);
            }
            return size;
        }

        @Override
        public abv a(abr input) throws IOException {
            return mergeFrom(input);
        }

        /**
         * Loops on the value from input.a() until that value is 0 or abx.a(input, tag) returns
         * false, returning this in both cases. Case values are the field number times eight plus a
         * type code: 8 = 1*8+0 and 10 = 1*8+2 are both field 1, and 16 and 18 are both field 2.
         * Either form may arrive for either field, any number of times, and both forms append to
         * the same array.
         */
        public PackedLongs mergeFrom(abr input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    // A 0 ends the merge and keeps everything gathered so far.
                    case 0:
                        return this;
                    case 8:
                        // The array grows by the count from abx.b(input, 8) on top of what is
                        // already held. Example: with 2 existing values and a count of 3, newArray
                        // has 5 slots. Indices 0–1 are copied, 2 and 3 are filled inside the loop,
                        // and 4 is filled after it.
                        int index = abx.b(input, 8);
                        // A null array counts as zero length, so no copy is made and filling
                        // starts at index 0.
                        int i = this.firstValues == null ? 0 : this.firstValues.length;
                        long[] newArray = new long[(index + i)];
                        if (i != 0) {
                            System.arraycopy(this.firstValues, 0, newArray, 0, i);
                        }
                        // The loop stops one slot early because each element stored inside it is
                        // followed by input.a(), while the last one is stored after the loop
                        // without that call. The code assumes the count is at least one, since
                        // that final store always runs.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.e();
                            input.a();
                            i++;
                        }
                        newArray[i] = input.e();
                        // The field is replaced only after the new array is completely filled, so
                        // an exception partway through leaves the previous array in place.
                        this.firstValues = newArray;
                        break;
                    case 10:
                        // packed values: count them first, then rewind and read
                        int limit = input.c(input.j());
                        int arrayLength = 0;
                        int startPos = input.p();
                        // Counting continues while input.n() is positive. An empty block gives
                        // arrayLength 0, so the new array is just a copy of the existing values
                        // and the fill loop does not run.
                        while (input.n() > 0) {
                            input.e();
                            arrayLength++;
                        }
                        input.e(startPos);
                        int i2 = this.firstValues == null ? 0 : this.firstValues.length;
                        // The array is sized from the count taken in the first pass, so the fill
                        // loop must call input.e() exactly as often as the counting loop did.
                        // Example: 4 existing values and 3 counted give a 7-slot array, with
                        // indices 0–3 copied and 4–6 filled.
                        long[] newArray2 = new long[(arrayLength + i2)];
                        if (i2 != 0) {
                            System.arraycopy(this.firstValues, 0, newArray2, 0, i2);
                        }
                        // Unlike the single-entry case, every new slot is filled inside this loop
                        // with no extra call between values, so no element needs separate handling
                        // after it.
                        while (i2 < newArray2.length) {
                            newArray2[i2] = input.e();
                            i2++;
                        }
                        this.firstValues = newArray2;
                        input.d(limit);
                        break;
                    case 16:
                        // Follows the field-1 single-entry path exactly, but grows secondValues
                        // and takes its count for tag 16.
                        int index2 = abx.b(input, 16);
                        int i3 = this.secondValues == null ? 0 : this.secondValues.length;
                        long[] newArray3 = new long[(index2 + i3)];
                        if (i3 != 0) {
                            System.arraycopy(this.secondValues, 0, newArray3, 0, i3);
                        }
                        // The last element is again stored after the loop without the trailing
                        // input.a() call, so this path also relies on a count of at least one.
                        while (i3 < newArray3.length - 1) {
                            newArray3[i3] = input.e();
                            input.a();
                            i3++;
                        }
                        newArray3[i3] = input.e();
                        this.secondValues = newArray3;
                        break;
                    case 18:
                        // packed values: count them first, then rewind and read
                        int limit2 = input.c(input.j());
                        int arrayLength2 = 0;
                        int startPos2 = input.p();
                        while (input.n() > 0) {
                            input.e();
                            arrayLength2++;
                        }
                        input.e(startPos2);
                        int i4 = this.secondValues == null ? 0 : this.secondValues.length;
                        long[] newArray4 = new long[(arrayLength2 + i4)];
                        if (i4 != 0) {
                            System.arraycopy(this.secondValues, 0, newArray4, 0, i4);
                        }
                        while (i4 < newArray4.length) {
                            newArray4[i4] = input.e();
                            i4++;
                        }
                        this.secondValues = newArray4;
                        input.d(limit2);
                        break;
                    default:
                        // Any other tag, including one whose field number this class does not use,
                        // goes to abx.a. Merging continues while it returns true, and when it
                        // returns false the merge stops and keeps what was already read.
                        if (!abx.a(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Checks identity first, then compares only the two arrays through abt.a; nothing held by
         * the base class takes part.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PackedLongs)) {
                return false;
            }
            PackedLongs other = (PackedLongs) o;
            if (!abt.a(this.firstValues, other.firstValues)) {
                return false;
            }
            if (!abt.a(this.secondValues, other.secondValues)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts from the class-name hash C plus 527 (17 * 31), multiplied by 31, then folds
            // in each array with a factor of 31 between them. With array hashes h1 and h2 the
            // result is ((C + 527) * 31 + h1) * 31 + h2, where int overflow simply wraps.
            int result = (PackedLongs.class.getName().hashCode() + 527) * 31;
            int result2 = ((result + abt.a(this.firstValues)) * 31) + abt.a(this.secondValues);
            return result2;
        }
    }

    /**
     * Message with an int index under field 1, two nested PackedLongs under fields 2 and 3, and a
     * boolean under field 4. Every field is optional, and null means the field is absent.
     */
    public static final class Slot extends abv {
        /**
         * Zero-length array created on first use and shared by every caller of emptyArray. It is
         * volatile so a thread that sees it non-null also sees the finished array.
         */
        private static volatile Slot[] emptyCache;
        public Boolean active;
        public PackedLongs end;
        public Integer index;
        public PackedLongs start;

        /**
         * Uses double-checked creation: the unlocked check skips locking once the cache exists,
         * and the second check under the abt.c lock stops two threads from each creating one.
         * Report.clear() stores the returned array directly, so every cleared Report shares this
         * one instance.
         */
        public static Slot[] emptyArray() {
            if (emptyCache == null) {
                synchronized (abt.c) {
                    if (emptyCache == null) {
                        emptyCache = new Slot[0];
                    }
                }
            }
            return emptyCache;
        }

        public Slot() {
            clear();
        }

        /**
         * Setting fields to null rather than to default values is what makes a() and c() leave
         * them out entirely.
         */
        public Slot clear() {
            this.index = null;
            this.start = null;
            this.end = null;
            this.active = null;
            this.a_3 = -1;
            return this;
        }

        @Override
        public void a(abs output) throws IOException {
            // Fields are written in number order 1 to 4. A null field is skipped rather than
            // written as a default, so an unset value and an explicit default look different on
            // output.
            if (this.index != null) {
                output.a(1, this.index.intValue());
            }
            if (this.start != null) {
                output.a(2, this.start);
            }
            if (this.end != null) {
                output.a(3, this.end);
            }
            if (this.active != null) {
                output.a(4, this.active.booleanValue());
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.index != null) {
                size += abs.b(1, this.index.intValue());
            }
            if (this.start != null) {
                // The nested PackedLongs is handed to abs.b whole; a() passes the same object to
                // output.a under the same number, which keeps the two methods in step.
                size += abs.b(2, this.start);
            }
            if (this.end != null) {
                size += abs.b(3, this.end);
            }
            if (this.active != null) {
                return size + abs.b(4, this.active.booleanValue());
            }
            return size;
        }

        @Override
        public abv a(abr input) throws IOException {
            return mergeFrom(input);
        }

        /**
         * Case values are the field number times eight plus a type code: 8 = 1*8+0 for index, 18 =
         * 2*8+2 and 26 = 3*8+2 for the nested objects, and 32 = 4*8+0 for active. A scalar that is
         * seen again replaces the earlier value.
         */
        public Slot mergeFrom(abr input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.index = Integer.valueOf(input.g());
                        break;
                    case 18:
                        // An existing start object is reused and passed to input.a again, so a
                        // second occurrence goes into the same object instead of a fresh one. A
                        // new PackedLongs is created only while the field is null.
                        if (this.start == null) {
                            this.start = new PackedLongs();
                        }
                        input.a(this.start);
                        break;
                    case 26:
                        // Handles end exactly as start, with the same reuse, but under tag 26.
                        if (this.end == null) {
                            this.end = new PackedLongs();
                        }
                        input.a(this.end);
                        break;
                    case 32:
                        this.active = Boolean.valueOf(input.h());
                        break;
                    default:
                        if (!abx.a(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Slot)) {
                return false;
            }
            Slot other = (Slot) o;
            if (this.index == null) {
                if (other.index != null) {
                    return false;
                }
            } else if (!this.index.equals(other.index)) {
                return false;
            }
            if (this.start == null) {
                if (other.start != null) {
                    return false;
                }
            } else if (!this.start.equals(other.start)) {
                return false;
            }
            if (this.end == null) {
                if (other.end != null) {
                    return false;
                }
            } else if (!this.end.equals(other.end)) {
                return false;
            }
            if (this.active == null) {
                if (other.active != null) {
                    return false;
                }
            } else if (!this.active.equals(other.active)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (Slot.class.getName().hashCode() + 527) * 31;
            int result2 = ((this.index == null ? 0 : this.index.hashCode()) + result) * 31;
            int hashCode = ((this.start == null ? 0 : this.start.hashCode()) + result2) * 31;
            result2 = (this.end == null ? 0 : this.end.hashCode()) + hashCode;
            result = this.active == null ? 0 : this.active.hashCode();
            return (result2 * 31) + result;
        }
    }

    /**
     * Message with two strings under fields 1 and 2, a long under 3, a float under 4 and a double
     * under 5, all optional.
     */
    public static final class Sample extends abv {
        private static volatile Sample[] emptyCache;
        public String label;
        public String name;
        public Float ratio;
        public Double score;
        public Long timestamp;

        /**
         * Uses the same double-checked lazy creation as Slot's version. Group.clear() stores the
         * returned array in samples, so every cleared Group starts with this same instance.
         */
        public static Sample[] emptyArray() {
            if (emptyCache == null) {
                synchronized (abt.c) {
                    if (emptyCache == null) {
                        emptyCache = new Sample[0];
                    }
                }
            }
            return emptyCache;
        }

        public Sample() {
            clear();
        }

        public Sample clear() {
            this.name = null;
            this.label = null;
            this.timestamp = null;
            this.ratio = null;
            this.score = null;
            this.a_3 = -1;
            return this;
        }

        @Override
        public void a(abs output) throws IOException {
            if (this.name != null) {
                output.a(1, this.name);
            }
            if (this.label != null) {
                output.a(2, this.label);
            }
            if (this.timestamp != null) {
                output.b(3, this.timestamp.longValue());
            }
            if (this.ratio != null) {
                output.a(4, this.ratio.floatValue());
            }
            if (this.score != null) {
                output.a(5, this.score.doubleValue());
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.name != null) {
                size += abs.b(1, this.name);
            }
            if (this.label != null) {
                size += abs.b(2, this.label);
            }
            if (this.timestamp != null) {
                size += abs.c(3, this.timestamp.longValue());
            }
            if (this.ratio != null) {
                size += abs.b(4, this.ratio.floatValue());
            }
            if (this.score != null) {
                return size + abs.b(5, this.score.doubleValue());
            }
            return size;
        }

        @Override
        public abv a(abr input) throws IOException {
            return mergeFrom(input);
        }

        /**
         * Case values encode both the field number and a type code: 24 = 3*8+0 for timestamp, 37 =
         * 4*8+5 for ratio and 41 = 5*8+1 for score, with 10 and 18 for the two strings. A tag with
         * the right number but another type code, such as 32 for field 4, matches no case here and
         * goes to the default branch.
         */
        public Sample mergeFrom(abr input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.i();
                        break;
                    case 18:
                        this.label = input.i();
                        break;
                    case 24:
                        this.timestamp = Long.valueOf(input.f());
                        break;
                    case 37:
                        this.ratio = Float.valueOf(input.d());
                        break;
                    case 41:
                        this.score = Double.valueOf(input.c());
                        break;
                    default:
                        if (!abx.a(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Sample)) {
                return false;
            }
            Sample other = (Sample) o;
            if (this.name == null) {
                if (other.name != null) {
                    return false;
                }
            } else if (!this.name.equals(other.name)) {
                return false;
            }
            if (this.label == null) {
                if (other.label != null) {
                    return false;
                }
            } else if (!this.label.equals(other.label)) {
                return false;
            }
            if (this.timestamp == null) {
                if (other.timestamp != null) {
                    return false;
                }
            } else if (!this.timestamp.equals(other.timestamp)) {
                return false;
            }
            if (this.ratio == null) {
                if (other.ratio != null) {
                    return false;
                }
            } else if (!this.ratio.equals(other.ratio)) {
                return false;
            }
            if (this.score == null) {
                if (other.score != null) {
                    return false;
                }
            } else if (!this.score.equals(other.score)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds name, label, timestamp, ratio and score in that order, with 0 for null. The
            // result is (((((C + 527) * 31 + hName) * 31 + hLabel) * 31 + hTimestamp) * 31 +
            // hRatio) * 31 + hScore, where C is the class-name hash.
            int result = (Sample.class.getName().hashCode() + 527) * 31;
            int result2 = ((this.name == null ? 0 : this.name.hashCode()) + result) * 31;
            result = (this.label == null ? 0 : this.label.hashCode()) + result2;
            result2 = (this.timestamp == null ? 0 : this.timestamp.hashCode()) + (result * 31);
            result = this.ratio == null ? 0 : this.ratio.hashCode();
            return (((result2 * 31) + result) * 31) + (this.score == null ? 0 : this.score.hashCode());
        }
    }

    /**
     * Message holding repeated Samples under field 1, a title under 2, two longs under 3 and 4,
     * and an int level under 5.
     */
    public static final class Group extends abv {
        private static volatile Group[] emptyCache;
        public Long end;
        public Integer level;
        /**
         * Starts as Sample's shared empty array rather than null. Entries can be null, and a() and
         * c() skip any null entry.
         */
        public Sample[] samples;
        public Long start;
        public String title;

        public static Group[] emptyArray() {
            if (emptyCache == null) {
                synchronized (abt.c) {
                    if (emptyCache == null) {
                        emptyCache = new Group[0];
                    }
                }
            }
            return emptyCache;
        }

        public Group() {
            clear();
        }

        /**
         * mergeFrom only copies out of the current samples array into a new one, so the shared
         * empty array stored here is never written into.
         */
        public Group clear() {
            this.samples = Sample.emptyArray();
            this.title = null;
            this.start = null;
            this.end = null;
            this.level = null;
            this.a_3 = -1;
            return this;
        }

        @Override
        public void a(abs output) throws IOException {
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; i++) {
                    Sample element = this.samples[i];
                    if (element != null) {
                        output.a(1, element);
                    }
                }
            }
            if (this.title != null) {
                output.a(2, this.title);
            }
            if (this.start != null) {
                output.b(3, this.start.longValue());
            }
            if (this.end != null) {
                output.b(4, this.end.longValue());
            }
            if (this.level != null) {
                output.a(5, this.level.intValue());
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; i++) {
                    Sample element = this.samples[i];
                    if (element != null) {
                        size += abs.b(1, element);
                    }
                }
            }
            if (this.title != null) {
                size += abs.b(2, this.title);
            }
            if (this.start != null) {
                size += abs.c(3, this.start.longValue());
            }
            if (this.end != null) {
                size += abs.c(4, this.end.longValue());
            }
            if (this.level != null) {
                return size + abs.b(5, this.level.intValue());
            }
            return size;
        }

        @Override
        public abv a(abr input) throws IOException {
            return mergeFrom(input);
        }

        /**
         * Tags here are 10 = 1*8+2 for samples, 18 for title, 24 = 3*8+0 and 32 = 4*8+0 for the
         * two longs, and 40 = 5*8+0 for level. Scalars seen twice keep the later value.
         */
        public Group mergeFrom(abr input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // The count from abx.b(input, 10) sets how many new Samples are made.
                        // Existing entries are copied unchanged and the new ones follow them.
                        // Example: 1 existing Sample and a count of 2 give 3 slots, with index 0
                        // copied, index 1 made and filled in the loop, and index 2 after it.
                        int arrayLength = abx.b(input, 10);
                        int i = this.samples == null ? 0 : this.samples.length;
                        Sample[] newArray = new Sample[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.samples, 0, newArray, 0, i);
                        }
                        // Each new slot gets a fresh Sample before input.a fills it. As in
                        // PackedLongs, the last one is handled after the loop without the trailing
                        // input.a() call, so the count must be at least one.
                        while (i < newArray.length - 1) {
                            newArray[i] = new Sample();
                            input.a(newArray[i]);
                            input.a();
                            i++;
                        }
                        newArray[i] = new Sample();
                        input.a(newArray[i]);
                        this.samples = newArray;
                        break;
                    case 18:
                        this.title = input.i();
                        break;
                    case 24:
                        this.start = Long.valueOf(input.f());
                        break;
                    case 32:
                        this.end = Long.valueOf(input.f());
                        break;
                    case 40:
                        this.level = Integer.valueOf(input.g());
                        break;
                    default:
                        if (!abx.a(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Group)) {
                return false;
            }
            Group other = (Group) o;
            if (!abt.a(this.samples, other.samples)) {
                return false;
            }
            if (this.title == null) {
                if (other.title != null) {
                    return false;
                }
            } else if (!this.title.equals(other.title)) {
                return false;
            }
            if (this.start == null) {
                if (other.start != null) {
                    return false;
                }
            } else if (!this.start.equals(other.start)) {
                return false;
            }
            if (this.end == null) {
                if (other.end != null) {
                    return false;
                }
            } else if (!this.end.equals(other.end)) {
                return false;
            }
            if (this.level == null) {
                if (other.level != null) {
                    return false;
                }
            } else if (!this.level.equals(other.level)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The result is (((((C + 527) * 31 + hSamples) * 31 + hTitle) * 31 + hStart) * 31 +
            // hEnd) * 31 + hLevel, with hSamples taken from abt.a and 0 for any null field.
            int result = (Group.class.getName().hashCode() + 527) * 31;
            int result2 = (((result + abt.a(this.samples)) * 31) + (this.title == null ? 0 : this.title.hashCode())) * 31;
            int hashCode = ((this.start == null ? 0 : this.start.hashCode()) + result2) * 31;
            result2 = (this.end == null ? 0 : this.end.hashCode()) + hashCode;
            result = this.level == null ? 0 : this.level.hashCode();
            return (result2 * 31) + result;
        }
    }

    /**
     * Message with a long id under field 1, two strings under 2 and 3, a long under 4, a float
     * under 5 and a double under 6.
     */
    public static final class Reading extends abv {
        private static volatile Reading[] emptyCache;
        public Long id;
        public String label;
        public String source;
        public Double score;
        public Long updated;
        public Float weight;

        public static Reading[] emptyArray() {
            if (emptyCache == null) {
                synchronized (abt.c) {
                    if (emptyCache == null) {
                        emptyCache = new Reading[0];
                    }
                }
            }
            return emptyCache;
        }

        public Reading() {
            clear();
        }

        public Reading clear() {
            this.id = null;
            this.label = null;
            this.source = null;
            this.updated = null;
            this.weight = null;
            this.score = null;
            this.a_3 = -1;
            return this;
        }

        @Override
        public void a(abs output) throws IOException {
            if (this.id != null) {
                output.b(1, this.id.longValue());
            }
            if (this.label != null) {
                output.a(2, this.label);
            }
            if (this.source != null) {
                output.a(3, this.source);
            }
            if (this.updated != null) {
                output.b(4, this.updated.longValue());
            }
            if (this.weight != null) {
                output.a(5, this.weight.floatValue());
            }
            if (this.score != null) {
                output.a(6, this.score.doubleValue());
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.id != null) {
                size += abs.c(1, this.id.longValue());
            }
            if (this.label != null) {
                size += abs.b(2, this.label);
            }
            if (this.source != null) {
                size += abs.b(3, this.source);
            }
            if (this.updated != null) {
                size += abs.c(4, this.updated.longValue());
            }
            if (this.weight != null) {
                size += abs.b(5, this.weight.floatValue());
            }
            if (this.score != null) {
                return size + abs.b(6, this.score.doubleValue());
            }
            return size;
        }

        @Override
        public abv a(abr input) throws IOException {
            return mergeFrom(input);
        }

        public Reading mergeFrom(abr input) throws IOException {
            // 45 = 5*8+5 and 49 = 6*8+1, so weight and score match only with the same type codes
            // Sample uses for its float and double. Both strings use code 2: 18 = 2*8+2 and 26 =
            // 3*8+2.
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = Long.valueOf(input.f());
                        break;
                    case 18:
                        this.label = input.i();
                        break;
                    case 26:
                        this.source = input.i();
                        break;
                    case 32:
                        this.updated = Long.valueOf(input.f());
                        break;
                    case 45:
                        this.weight = Float.valueOf(input.d());
                        break;
                    case 49:
                        this.score = Double.valueOf(input.c());
                        break;
                    default:
                        if (!abx.a(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Reading)) {
                return false;
            }
            Reading other = (Reading) o;
            if (this.id == null) {
                if (other.id != null) {
                    return false;
                }
            } else if (!this.id.equals(other.id)) {
                return false;
            }
            if (this.label == null) {
                if (other.label != null) {
                    return false;
                }
            } else if (!this.label.equals(other.label)) {
                return false;
            }
            if (this.source == null) {
                if (other.source != null) {
                    return false;
                }
            } else if (!this.source.equals(other.source)) {
                return false;
            }
            if (this.updated == null) {
                if (other.updated != null) {
                    return false;
                }
            } else if (!this.updated.equals(other.updated)) {
                return false;
            }
            if (this.weight == null) {
                if (other.weight != null) {
                    return false;
                }
            } else if (!this.weight.equals(other.weight)) {
                return false;
            }
            if (this.score == null) {
                if (other.score != null) {
                    return false;
                }
            } else if (!this.score.equals(other.score)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds id, label, source, updated, weight and score in that order, with 0 for null.
            // The result is ((((((C + 527) * 31 + hId) * 31 + hLabel) * 31 + hSource) * 31 +
            // hUpdated) * 31 + hWeight) * 31 + hScore.
            int result = (Reading.class.getName().hashCode() + 527) * 31;
            int result2 = ((this.id == null ? 0 : this.id.hashCode()) + result) * 31;
            int hashCode = ((this.label == null ? 0 : this.label.hashCode()) + result2) * 31;
            result2 = (this.source == null ? 0 : this.source.hashCode()) + hashCode;
            result = (this.updated == null ? 0 : this.updated.hashCode()) + (result2 * 31);
            result2 = this.weight == null ? 0 : this.weight.hashCode();
            return (((result * 31) + result2) * 31) + (this.score == null ? 0 : this.score.hashCode());
        }
    }

    /**
     * Top-level record with three repeated nested types (groups, readings, blocks) and many
     * optional scalar and string fields, all null until set.
     */
    public static final class Report extends abv {
        private static volatile Report[] emptyCache;
        /**
         * Written under field 29 despite being declared first. Like groups and readings, it may
         * hold null entries, which a() and c() skip.
         */
        public Slot[] blocks;
        public String code;
        public String comment;
        public Long created;
        public Long endTime;
        public Integer errors;
        public Group[] groups;
        public Integer height;
        public String host;
        public String key;
        public String label;
        public String notes;
        public String owner;
        public String path;
        public Reading[] readings;
        public String region;
        public Integer status;
        public Long sizeBytes;
        public Long startTime;
        public Long total;
        public String token;
        public String tag;
        public Integer version;
        public Boolean verified;
        public Integer width;
        public Integer depth;
        public Boolean enabled;
        public Long expires;
        public String title;
        public String user;
        public Long updated;
        public Long offset;

        /**
         * ReportList.clear() stores this shared array in reports, so every cleared ReportList
         * starts with the same zero-length instance.
         */
        public static Report[] emptyArray() {
            if (emptyCache == null) {
                synchronized (abt.c) {
                    if (emptyCache == null) {
                        emptyCache = new Report[0];
                    }
                }
            }
            return emptyCache;
        }

        public Report() {
            clear();
        }

        /**
         * The assignments are independent of each other, so their order does not matter. The three
         * repeated fields take their classes' shared empty arrays, so the loops in a() and c() see
         * length 0 rather than null.
         */
        public Report clear() {
            this.version = null;
            this.groups = Group.emptyArray();
            this.readings = Reading.emptyArray();
            this.created = null;
            this.updated = null;
            this.expires = null;
            this.sizeBytes = null;
            this.offset = null;
            this.host = null;
            this.user = null;
            this.path = null;
            this.region = null;
            this.status = null;
            this.owner = null;
            this.label = null;
            this.notes = null;
            this.startTime = null;
            this.endTime = null;
            this.code = null;
            this.enabled = null;
            this.comment = null;
            this.total = null;
            this.errors = null;
            this.key = null;
            this.token = null;
            this.verified = null;
            this.blocks = Slot.emptyArray();
            this.title = null;
            this.width = null;
            this.height = null;
            this.depth = null;
            this.tag = null;
            this.a_3 = -1;
            return this;
        }

        @Override
        public void a(abs output) throws IOException {
            if (this.version != null) {
                output.a(1, this.version.intValue());
            }
            if (this.groups != null && this.groups.length > 0) {
                for (int i = 0; i < this.groups.length; i++) {
                    Group element = this.groups[i];
                    if (element != null) {
                        output.a(2, element);
                    }
                }
            }
            if (this.readings != null && this.readings.length > 0) {
                for (int i2 = 0; i2 < this.readings.length; i2++) {
                    Reading element2 = this.readings[i2];
                    if (element2 != null) {
                        output.a(3, element2);
                    }
                }
            }
            if (this.created != null) {
                output.b(4, this.created.longValue());
            }
            if (this.updated != null) {
                output.b(5, this.updated.longValue());
            }
            if (this.expires != null) {
                output.b(6, this.expires.longValue());
            }
            if (this.offset != null) {
                output.b(7, this.offset.longValue());
            }
            if (this.host != null) {
                output.a(8, this.host);
            }
            if (this.user != null) {
                output.a(9, this.user);
            }
            if (this.path != null) {
                output.a(10, this.path);
            }
            if (this.region != null) {
                output.a(11, this.region);
            }
            if (this.status != null) {
                output.a(12, this.status.intValue());
            }
            if (this.owner != null) {
                output.a(13, this.owner);
            }
            if (this.label != null) {
                output.a(14, this.label);
            }
            // notes takes number 16 because nothing uses 15, so its tag in mergeFrom is 130 =
            // 16*8+2.
            if (this.notes != null) {
                output.a(16, this.notes);
            }
            if (this.startTime != null) {
                output.b(17, this.startTime.longValue());
            }
            if (this.endTime != null) {
                output.b(18, this.endTime.longValue());
            }
            if (this.code != null) {
                output.a(19, this.code);
            }
            if (this.enabled != null) {
                output.a(20, this.enabled.booleanValue());
            }
            if (this.comment != null) {
                output.a(21, this.comment);
            }
            if (this.total != null) {
                output.b(22, this.total.longValue());
            }
            if (this.errors != null) {
                output.a(23, this.errors.intValue());
            }
            if (this.key != null) {
                output.a(24, this.key);
            }
            if (this.token != null) {
                output.a(25, this.token);
            }
            // sizeBytes is written under 26, after token, although clear(), equals and hashCode
            // handle it next to expires. The field number decides where it goes, not its position
            // in the other methods.
            if (this.sizeBytes != null) {
                output.b(26, this.sizeBytes.longValue());
            }
            // verified is number 28, and nothing uses 27, so a tag for field 27 reaches the
            // default branch of mergeFrom.
            if (this.verified != null) {
                output.a(28, this.verified.booleanValue());
            }
            // Same null-skipping loop as for groups and readings; each non-null Slot is written as
            // its own entry under field 29.
            if (this.blocks != null && this.blocks.length > 0) {
                for (int i3 = 0; i3 < this.blocks.length; i3++) {
                    Slot element3 = this.blocks[i3];
                    if (element3 != null) {
                        output.a(29, element3);
                    }
                }
            }
            if (this.title != null) {
                output.a(30, this.title);
            }
            if (this.width != null) {
                output.a(31, this.width.intValue());
            }
            if (this.height != null) {
                output.a(32, this.height.intValue());
            }
            if (this.depth != null) {
                output.a(33, this.depth.intValue());
            }
            if (this.tag != null) {
                output.a(34, this.tag);
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.version != null) {
                size += abs.b(1, this.version.intValue());
            }
            if (this.groups != null && this.groups.length > 0) {
                for (int i = 0; i < this.groups.length; i++) {
                    Group element = this.groups[i];
                    if (element != null) {
                        size += abs.b(2, element);
                    }
                }
            }
            if (this.readings != null && this.readings.length > 0) {
                for (int i2 = 0; i2 < this.readings.length; i2++) {
                    Reading element2 = this.readings[i2];
                    if (element2 != null) {
                        size += abs.b(3, element2);
                    }
                }
            }
            if (this.created != null) {
                size += abs.c(4, this.created.longValue());
            }
            if (this.updated != null) {
                size += abs.c(5, this.updated.longValue());
            }
            if (this.expires != null) {
                size += abs.c(6, this.expires.longValue());
            }
            if (this.offset != null) {
                size += abs.c(7, this.offset.longValue());
            }
            if (this.host != null) {
                size += abs.b(8, this.host);
            }
            if (this.user != null) {
                size += abs.b(9, this.user);
            }
            if (this.path != null) {
                size += abs.b(10, this.path);
            }
            if (this.region != null) {
                size += abs.b(11, this.region);
            }
            if (this.status != null) {
                size += abs.b(12, this.status.intValue());
            }
            if (this.owner != null) {
                size += abs.b(13, this.owner);
            }
            if (this.label != null) {
                size += abs.b(14, this.label);
            }
            if (this.notes != null) {
                size += abs.b(16, this.notes);
            }
            if (this.startTime != null) {
                size += abs.c(17, this.startTime.longValue());
            }
            if (this.endTime != null) {
                size += abs.c(18, this.endTime.longValue());
            }
            if (this.code != null) {
                size += abs.b(19, this.code);
            }
            if (this.enabled != null) {
                size += abs.b(20, this.enabled.booleanValue());
            }
            if (this.comment != null) {
                size += abs.b(21, this.comment);
            }
            if (this.total != null) {
                size += abs.c(22, this.total.longValue());
            }
            if (this.errors != null) {
                size += abs.b(23, this.errors.intValue());
            }
            if (this.key != null) {
                size += abs.b(24, this.key);
            }
            if (this.token != null) {
                size += abs.b(25, this.token);
            }
            if (this.sizeBytes != null) {
                size += abs.c(26, this.sizeBytes.longValue());
            }
            if (this.verified != null) {
                size += abs.b(28, this.verified.booleanValue());
            }
            if (this.blocks != null && this.blocks.length > 0) {
                for (int i3 = 0; i3 < this.blocks.length; i3++) {
                    Slot element3 = this.blocks[i3];
                    if (element3 != null) {
                        size += abs.b(29, element3);
                    }
                }
            }
            if (this.title != null) {
                size += abs.b(30, this.title);
            }
            if (this.width != null) {
                size += abs.b(31, this.width.intValue());
            }
            if (this.height != null) {
                size += abs.b(32, this.height.intValue());
            }
            if (this.depth != null) {
                size += abs.b(33, this.depth.intValue());
            }
            // tag is the last field and returns directly, so any new field must be counted before
            // this return or c() will drop it.
            if (this.tag != null) {
                return size + abs.b(34, this.tag);
            }
            return size;
        }

        @Override
        public abv a(abr input) throws IOException {
            return mergeFrom(input);
        }

        /**
         * Case values go up to 274 = 34*8+2 for tag, including 234 = 29*8+2 for blocks and 224 =
         * 28*8+0 for verified. Scalars seen twice keep the later value, while the three repeated
         * fields append on every occurrence.
         */
        public Report mergeFrom(abr input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.version = Integer.valueOf(input.g());
                        break;
                    case 18:
                        // groups grows by the count from abx.b(input, 18). Existing entries are
                        // copied and each new one is a fresh Group passed to input.a, with the
                        // last handled after the loop.
                        int arrayLength = abx.b(input, 18);
                        int i = this.groups == null ? 0 : this.groups.length;
                        Group[] newArray = new Group[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.groups, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Group();
                            input.a(newArray[i]);
                            input.a();
                            i++;
                        }
                        newArray[i] = new Group();
                        input.a(newArray[i]);
                        this.groups = newArray;
                        break;
                    case 26:
                        // readings follows the same growth pattern under tag 26 = 3*8+2, copying
                        // the existing entries before adding fresh Readings.
                        int arrayLength2 = abx.b(input, 26);
                        int i2 = this.readings == null ? 0 : this.readings.length;
                        Reading[] newArray2 = new Reading[(arrayLength2 + i2)];
                        if (i2 != 0) {
                            System.arraycopy(this.readings, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length - 1) {
                            newArray2[i2] = new Reading();
                            input.a(newArray2[i2]);
                            input.a();
                            i2++;
                        }
                        newArray2[i2] = new Reading();
                        input.a(newArray2[i2]);
                        this.readings = newArray2;
                        break;
                    case 32:
                        this.created = Long.valueOf(input.f());
                        break;
                    case 40:
                        this.updated = Long.valueOf(input.f());
                        break;
                    case 48:
                        this.expires = Long.valueOf(input.f());
                        break;
                    case 56:
                        this.offset = Long.valueOf(input.f());
                        break;
                    case 66:
                        this.host = input.i();
                        break;
                    case 74:
                        this.user = input.i();
                        break;
                    case 82:
                        this.path = input.i();
                        break;
                    case 90:
                        this.region = input.i();
                        break;
                    case 96:
                        this.status = Integer.valueOf(input.g());
                        break;
                    case 106:
                        this.owner = input.i();
                        break;
                    case 114:
                        this.label = input.i();
                        break;
                    case 130:
                        this.notes = input.i();
                        break;
                    case 136:
                        this.startTime = Long.valueOf(input.f());
                        break;
                    case 144:
                        this.endTime = Long.valueOf(input.f());
                        break;
                    case 154:
                        this.code = input.i();
                        break;
                    case 160:
                        this.enabled = Boolean.valueOf(input.h());
                        break;
                    case 170:
                        this.comment = input.i();
                        break;
                    case 176:
                        this.total = Long.valueOf(input.f());
                        break;
                    case 184:
                        this.errors = Integer.valueOf(input.g());
                        break;
                    case 194:
                        this.key = input.i();
                        break;
                    case 202:
                        this.token = input.i();
                        break;
                    case 208:
                        this.sizeBytes = Long.valueOf(input.f());
                        break;
                    case 224:
                        this.verified = Boolean.valueOf(input.h());
                        break;
                    case 234:
                        // blocks uses tag 234 for both its count and its case. Each new Slot is
                        // created empty before input.a fills it.
                        int arrayLength3 = abx.b(input, 234);
                        int i3 = this.blocks == null ? 0 : this.blocks.length;
                        Slot[] newArray3 = new Slot[(arrayLength3 + i3)];
                        if (i3 != 0) {
                            System.arraycopy(this.blocks, 0, newArray3, 0, i3);
                        }
                        while (i3 < newArray3.length - 1) {
                            newArray3[i3] = new Slot();
                            input.a(newArray3[i3]);
                            input.a();
                            i3++;
                        }
                        newArray3[i3] = new Slot();
                        input.a(newArray3[i3]);
                        this.blocks = newArray3;
                        break;
                    case 242:
                        this.title = input.i();
                        break;
                    case 248:
                        this.width = Integer.valueOf(input.g());
                        break;
                    case 256:
                        this.height = Integer.valueOf(input.g());
                        break;
                    case 264:
                        this.depth = Integer.valueOf(input.g());
                        break;
                    case 274:
                        this.tag = input.i();
                        break;
                    default:
                        // Tags for field numbers that have no case here, such as 15 or 27, go to
                        // abx.a. The merge continues only while that call returns true.
                        if (!abx.a(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Report)) {
                return false;
            }
            Report other = (Report) o;
            if (this.version == null) {
                if (other.version != null) {
                    return false;
                }
            } else if (!this.version.equals(other.version)) {
                return false;
            }
            if (!abt.a(this.groups, other.groups)) {
                return false;
            }
            if (!abt.a(this.readings, other.readings)) {
                return false;
            }
            if (this.created == null) {
                if (other.created != null) {
                    return false;
                }
            } else if (!this.created.equals(other.created)) {
                return false;
            }
            if (this.updated == null) {
                if (other.updated != null) {
                    return false;
                }
            } else if (!this.updated.equals(other.updated)) {
                return false;
            }
            if (this.expires == null) {
                if (other.expires != null) {
                    return false;
                }
            } else if (!this.expires.equals(other.expires)) {
                return false;
            }
            if (this.sizeBytes == null) {
                if (other.sizeBytes != null) {
                    return false;
                }
            } else if (!this.sizeBytes.equals(other.sizeBytes)) {
                return false;
            }
            if (this.offset == null) {
                if (other.offset != null) {
                    return false;
                }
            } else if (!this.offset.equals(other.offset)) {
                return false;
            }
            if (this.host == null) {
                if (other.host != null) {
                    return false;
                }
            } else if (!this.host.equals(other.host)) {
                return false;
            }
            if (this.user == null) {
                if (other.user != null) {
                    return false;
                }
            } else if (!this.user.equals(other.user)) {
                return false;
            }
            if (this.path == null) {
                if (other.path != null) {
                    return false;
                }
            } else if (!this.path.equals(other.path)) {
                return false;
            }
            if (this.region == null) {
                if (other.region != null) {
                    return false;
                }
            } else if (!this.region.equals(other.region)) {
                return false;
            }
            if (this.status == null) {
                if (other.status != null) {
                    return false;
                }
            } else if (!this.status.equals(other.status)) {
                return false;
            }
            if (this.owner == null) {
                if (other.owner != null) {
                    return false;
                }
            } else if (!this.owner.equals(other.owner)) {
                return false;
            }
            if (this.label == null) {
                if (other.label != null) {
                    return false;
                }
            } else if (!this.label.equals(other.label)) {
                return false;
            }
            if (this.notes == null) {
                if (other.notes != null) {
                    return false;
                }
            } else if (!this.notes.equals(other.notes)) {
                return false;
            }
            if (this.startTime == null) {
                if (other.startTime != null) {
                    return false;
                }
            } else if (!this.startTime.equals(other.startTime)) {
                return false;
            }
            if (this.endTime == null) {
                if (other.endTime != null) {
                    return false;
                }
            } else if (!this.endTime.equals(other.endTime)) {
                return false;
            }
            if (this.code == null) {
                if (other.code != null) {
                    return false;
                }
            } else if (!this.code.equals(other.code)) {
                return false;
            }
            if (this.enabled == null) {
                if (other.enabled != null) {
                    return false;
                }
            } else if (!this.enabled.equals(other.enabled)) {
                return false;
            }
            if (this.comment == null) {
                if (other.comment != null) {
                    return false;
                }
            } else if (!this.comment.equals(other.comment)) {
                return false;
            }
            if (this.total == null) {
                if (other.total != null) {
                    return false;
                }
            } else if (!this.total.equals(other.total)) {
                return false;
            }
            if (this.errors == null) {
                if (other.errors != null) {
                    return false;
                }
            } else if (!this.errors.equals(other.errors)) {
                return false;
            }
            if (this.key == null) {
                if (other.key != null) {
                    return false;
                }
            } else if (!this.key.equals(other.key)) {
                return false;
            }
            if (this.token == null) {
                if (other.token != null) {
                    return false;
                }
            } else if (!this.token.equals(other.token)) {
                return false;
            }
            if (this.verified == null) {
                if (other.verified != null) {
                    return false;
                }
            } else if (!this.verified.equals(other.verified)) {
                return false;
            }
            if (!abt.a(this.blocks, other.blocks)) {
                return false;
            }
            if (this.title == null) {
                if (other.title != null) {
                    return false;
                }
            } else if (!this.title.equals(other.title)) {
                return false;
            }
            if (this.width == null) {
                if (other.width != null) {
                    return false;
                }
            } else if (!this.width.equals(other.width)) {
                return false;
            }
            if (this.height == null) {
                if (other.height != null) {
                    return false;
                }
            } else if (!this.height.equals(other.height)) {
                return false;
            }
            if (this.depth == null) {
                if (other.depth != null) {
                    return false;
                }
            } else if (!this.depth.equals(other.depth)) {
                return false;
            }
            if (this.tag == null) {
                if (other.tag != null) {
                    return false;
                }
            } else if (!this.tag.equals(other.tag)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds every field as previous * 31 + field hash, with 0 for null, in the same order
            // equals checks them. A field added here must also be added to equals, and to a(),
            // c(), clear() and mergeFrom.
            int result = (Report.class.getName().hashCode() + 527) * 31;
            // Covers the first three fields: version, then groups and readings through abt.a, with
            // each step multiplying the running value by 31.
            result = (((((this.version == null ? 0 : this.version.hashCode()) + result) * 31) + abt.a(this.groups)) * 31 + abt.a(this.readings)) * 31;
            result = ((this.created == null ? 0 : this.created.hashCode()) + result) * 31;
            result = ((this.updated == null ? 0 : this.updated.hashCode()) + result) * 31;
            result = ((this.expires == null ? 0 : this.expires.hashCode()) + result) * 31;
            result = ((this.sizeBytes == null ? 0 : this.sizeBytes.hashCode()) + result) * 31;
            result = ((this.offset == null ? 0 : this.offset.hashCode()) + result) * 31;
            result = ((this.host == null ? 0 : this.host.hashCode()) + result) * 31;
            result = ((this.user == null ? 0 : this.user.hashCode()) + result) * 31;
            result = ((this.path == null ? 0 : this.path.hashCode()) + result) * 31;
            result = ((this.region == null ? 0 : this.region.hashCode()) + result) * 31;
            result = ((this.status == null ? 0 : this.status.hashCode()) + result) * 31;
            result = ((this.owner == null ? 0 : this.owner.hashCode()) + result) * 31;
            result = ((this.label == null ? 0 : this.label.hashCode()) + result) * 31;
            result = ((this.notes == null ? 0 : this.notes.hashCode()) + result) * 31;
            result = ((this.startTime == null ? 0 : this.startTime.hashCode()) + result) * 31;
            result = ((this.endTime == null ? 0 : this.endTime.hashCode()) + result) * 31;
            result = ((this.code == null ? 0 : this.code.hashCode()) + result) * 31;
            result = ((this.enabled == null ? 0 : this.enabled.hashCode()) + result) * 31;
            result = ((this.comment == null ? 0 : this.comment.hashCode()) + result) * 31;
            result = ((this.total == null ? 0 : this.total.hashCode()) + result) * 31;
            result = ((this.errors == null ? 0 : this.errors.hashCode()) + result) * 31;
            result = ((this.key == null ? 0 : this.key.hashCode()) + result) * 31;
            result = ((this.token == null ? 0 : this.token.hashCode()) + result) * 31;
            // verified and the blocks array from abt.a are folded in one assignment, keeping
            // blocks between verified and title just as in equals.
            result = ((((this.verified == null ? 0 : this.verified.hashCode()) + result) * 31) + abt.a(this.blocks)) * 31;
            result = ((this.title == null ? 0 : this.title.hashCode()) + result) * 31;
            result = ((this.width == null ? 0 : this.width.hashCode()) + result) * 31;
            result = ((this.height == null ? 0 : this.height.hashCode()) + result) * 31;
            return (((this.depth == null ? 0 : this.depth.hashCode()) + result) * 31) + (this.tag == null ? 0 : this.tag.hashCode());
        }
    }

    /**
     * Outermost wrapper, holding only a repeated Report under field 1.
     */
    public static final class ReportList extends abv {
        public Report[] reports;

        public ReportList() {
            clear();
        }

        /**
         * Takes Report's shared empty array, so a() and c() see length 0 and write nothing for an
         * empty list.
         */
        public ReportList clear() {
            this.reports = Report.emptyArray();
            this.a_3 = -1;
            return this;
        }

        @Override
        public void a(abs output) throws IOException {
            if (this.reports != null && this.reports.length > 0) {
                for (int i = 0; i < this.reports.length; i++) {
                    Report element = this.reports[i];
                    if (element != null) {
                        output.a(1, element);
                    }
                }
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.reports != null && this.reports.length > 0) {
                for (int i = 0; i < this.reports.length; i++) {
                    Report element = this.reports[i];
                    if (element != null) {
                        size += abs.b(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public abv a(abr input) throws IOException {
            return mergeFrom(input);
        }

        /**
         * Only tag 10 = 1*8+2 is recognised, and everything else goes to abx.a. Separate runs of
         * field 1 in the input each append, because every run starts from the current array
         * length.
         */
        public ReportList mergeFrom(abr input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Example: with 2 Reports already held and a count of 1, the new array has
                        // 3 slots. Both old entries are copied, the loop body does not run, and
                        // the single new Report goes into index 2 after it.
                        int arrayLength = abx.b(input, 10);
                        int i = this.reports == null ? 0 : this.reports.length;
                        Report[] newArray = new Report[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.reports, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Report();
                            input.a(newArray[i]);
                            input.a();
                            i++;
                        }
                        newArray[i] = new Report();
                        input.a(newArray[i]);
                        this.reports = newArray;
                        break;
                    default:
                        if (!abx.a(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ReportList)) {
                return false;
            }
            ReportList other = (ReportList) o;
            if (!abt.a(this.reports, other.reports)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes (C + 527) * 31 plus the array hash from abt.a, where C is the class-name
            // hash, so an empty ReportList and an empty Report start from different values.
            return ((ReportList.class.getName().hashCode() + 527) * 31) + abt.a(this.reports);
        }
    }
}
