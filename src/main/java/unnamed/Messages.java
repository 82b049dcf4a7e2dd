/*
 * Defines six nested message classes that each write their non-null fields to an abs under fixed
 * field numbers, rebuild themselves from an abr in a tag-dispatch loop, total their encoded size
 * in c(), and compare and hash by field value. Messages nest: Response2 holds arrays of Item and
 * Block, Item holds an Envelope, Block holds an Envelope array and a Header, and Envelope holds a
 * Query2 and a Header. Writing, sizing and parsing therefore recurse down this tree. Within a
 * class the write method, the size method and the read cases share the same field numbers, so a
 * change to one must be mirrored in the other two. Every constructor runs clear(), so a fresh
 * message starts with null scalars and the arrays that clear() assigns.
 */
package unnamed;

import java.io.IOException;

/**
 * Classes nested in an interface are implicitly public and static, so each message is created on
 * its own without an outer instance.
 */
public interface Messages {

    /**
     * Holds an enumerated kind accepted on read only as 0 to 6, a text, a flag and a repeated list
     * of tag strings, under field numbers 1 to 4.
     */
    final class Query2 extends abv {
        public Integer kind;
        public String text;
        public Boolean flag;
        public String[] tags;

        public Query2() { clear(); }

        /**
         * The parsing entry point from abv only forwards to mergeFrom, so fields already set
         * survive unless the input carries them again.
         */
        @Override public abv a(abr input) throws IOException { return mergeFrom(input); }

        /**
         * Writes fields in ascending field-number order and skips nulls, so an unset field adds
         * nothing to the output; the superclass call comes last.
         */
        @Override
        public void a(abs output) throws IOException {
            if (kind != null) output.a(1, kind);
            if (text != null) output.a(2, text);
            if (flag != null) output.a(3, flag);
            // Each non-null string is written as its own field 4 entry and null elements are
            // dropped, which c() mirrors by counting only non-null strings.
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    String v = tags[i]; if (v != null) output.a(4, v);
                }
            }
            super.a(output);
        }

        /**
         * Reads tags until a zero tag or a rejected unknown tag, assigning scalar fields and
         * appending to tags. Each case number is the field number times eight plus a low part
         * matching how that field is written, e.g. 18 = 2*8 + 2 for the text written as field 2.
         */
        public Query2 mergeFrom(abr input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    // A zero tag ends the message and returns the merged object.
                    case 0: return this;
                    case 8: {
                        int v = input.g();
                        // Values outside 0 to 6 are dropped silently and kind keeps whatever it
                        // held before, e.g. reading 9 into a fresh message leaves kind null.
                        switch (v) { case 0: case 1: case 2: case 3: case 4: case 5: case 6: kind = v; break; default: break; }
                        break;
                    }
                    // A later field 2 replaces an earlier text; only the tags list accumulates
                    // across repeats.
                    case 18: text = input.i(); break;
                    case 24: flag = input.h(); break;
                    case 34: {
                        // The code then reads exactly arrLength strings, counting the one whose
                        // tag was just read.
                        int arrLength = abx.b(input, 34);
                        int i = tags == null ? 0 : tags.length;
                        // Grows by copying into a new array, never in place, so an array still
                        // held elsewhere is untouched; e.g. 2 existing tags and arrLength 3 give
                        // length 5, with slots 0 and 1 copied.
                        String[] newArray = new String[i + arrLength];
                        if (i != 0) System.arraycopy(tags, 0, newArray, 0, i);
                        // Fills every slot but the last, discarding the result of input.a() after
                        // each string; in the example above this loop fills slots 2 and 3.
                        for (; i < newArray.length - 1; i++) { newArray[i] = input.i(); input.a(); }
                        // The last slot is read with no following input.a(), which leaves the
                        // outer loop's own input.a() to fetch the next tag; in the example this
                        // fills slot 4.
                        newArray[i] = input.i();
                        tags = newArray;
                        break;
                    }
                    // Any other tag goes to abx.a; a false result stops parsing and returns what
                    // has been merged so far.
                    default:
                        if (!abx.a(input, tag)) return this;
                        break;
                }
            }
        }

        @Override
        protected int c() {
            // Starts from the superclass total and adds each present field, using the same null
            // checks as a(abs) so the computed size matches what is written.
            int size = super.c();
            if (kind != null) size += abs.b(1, kind);
            if (text != null) size += abs.b(2, text);
            if (flag != null) size += abs.b(3, flag);
            if (tags != null && tags.length > 0) {
                int dataCount = 0, dataSize = 0;
                for (int i = 0; i < tags.length; i++) { String v = tags[i]; if (v != null) { dataCount++; dataSize += abs.b(v);} }
                // dataSize sums abs.b(v) over the non-null strings, and the extra 1 per string
                // stands for the tag 34 written before each one; e.g. three non-null tags add 3 on
                // top of their summed sizes.
                size += dataSize + 1 * dataCount;
            }
            return size;
        }

        /**
         * Resets every field, including the inherited a_3 to -1, and returns this for chaining;
         * the constructor relies on it for the initial state.
         */
        public Query2 clear() { kind = null; text = null; flag = null; tags = abx.f; a_3 = -1; return this; }

        @Override
        public boolean equals(Object o) {
            // Equality is by value: same class, each nullable field equal or both null, and tags
            // compared through abt.a.
            if (o == this) return true; if (!(o instanceof Query2)) return false;
            Query2 r = (Query2) o;
            if (kind == null) { if (r.kind != null) return false; } else if (!kind.equals(r.kind)) return false;
            if (text == null) { if (r.text != null) return false; } else if (!text.equals(r.text)) return false;
            if (flag == null) { if (r.flag != null) return false; } else if (!flag.equals(r.flag)) return false;
            if (!abt.a(tags, r.tags)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes in the class name first so messages of different types with equal fields tend
            // to hash apart, then folds each field in with multiplier 31; a null field adds 0,
            // matching equals treating two nulls as equal.
            int result = 17; result = 31 * result + getClass().getName().hashCode(); final int prime = 31;
            // kind.intValue() gives the same number as Integer.hashCode, so this stays consistent
            // with the equals check on kind.
            result = result * prime + (kind == null ? 0 : kind.intValue());
            result = result * prime + (text == null ? 0 : text.hashCode());
            result = result * prime + (flag == null ? 0 : flag.hashCode());
            result = result * prime + abt.a(tags);
            return result;
        }
    }

    /**
     * Flat message with no nested messages: an enumerated kind accepted on read only as 0 to 4, a
     * flag, and three strings in fields 3 to 5.
     */
    final class Header extends abv {
        public Integer kind;
        public Boolean flag;
        public String name;
        public String value;
        public String extra;

        public Header() { clear(); }

        @Override public abv a(abr input) throws IOException { return mergeFrom(input); }

        @Override
        public void a(abs output) throws IOException {
            if (kind != null) output.a(1, kind);
            if (flag != null) output.a(2, flag);
            if (name != null) output.a(3, name);
            if (value != null) output.a(4, value);
            if (extra != null) output.a(5, extra);
            super.a(output);
        }

        /**
         * Same loop as Query2.mergeFrom but with scalar fields only, so a repeated tag overwrites
         * the field rather than appending.
         */
        public Header mergeFrom(abr input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        int v = input.g();
                        // The accepted range here is 0 to 4, narrower than the 0 to 6 in Query2;
                        // out-of-range values are ignored and the prior kind is kept.
                        switch (v) { case 0: case 1: case 2: case 3: case 4: kind = v; break; default: break; }
                        break;
                    }
                    // 16 = 2*8 + 0 pairs with the flag written as field 2.
                    case 16: flag = input.h(); break;
                    case 26: name = input.i(); break;
                    case 34: value = input.i(); break;
                    case 42: extra = input.i(); break;
                    default:
                        if (!abx.a(input, tag)) return this;
                        break;
                }
            }
        }

        @Override
        protected int c() {
            int size = super.c();
            if (kind != null) size += abs.b(1, kind);
            if (flag != null) size += abs.b(2, flag);
            if (name != null) size += abs.b(3, name);
            if (value != null) size += abs.b(4, value);
            if (extra != null) size += abs.b(5, extra);
            return size;
        }

        /**
         * Nulls all five fields and sets a_3 to -1; Header has no array fields to reset.
         */
        public Header clear() { kind = null; flag = null; name = null; value = null; extra = null; a_3 = -1; return this; }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true; if (!(o instanceof Header)) return false;
            Header r = (Header) o;
            if (kind == null) { if (r.kind != null) return false; } else if (!kind.equals(r.kind)) return false;
            if (flag == null) { if (r.flag != null) return false; } else if (!flag.equals(r.flag)) return false;
            if (name == null) { if (r.name != null) return false; } else if (!name.equals(r.name)) return false;
            if (value == null) { if (r.value != null) return false; } else if (!value.equals(r.value)) return false;
            if (extra == null) { if (r.extra != null) return false; } else if (!extra.equals(r.extra)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 17; result = 31 * result + getClass().getName().hashCode(); final int prime = 31;
            result = result * prime + (kind == null ? 0 : kind.intValue());
            result = result * prime + (flag == null ? 0 : flag.hashCode());
            result = result * prime + (name == null ? 0 : name.hashCode());
            result = result * prime + (value == null ? 0 : value.hashCode());
            result = result * prime + (extra == null ? 0 : extra.hashCode());
            return result;
        }
    }

    /**
     * Wraps an optional Query2 in field 1 and an optional Header in field 2, plus a flag and a
     * text; Item and Block carry it as a nested message.
     */
    final class Envelope extends abv {
        public Query2 query;
        public Header header;
        public Boolean flag;
        public String text;
        public Envelope() { clear(); }
        /**
         * Lazily created shared zero-length array; volatile so a thread that sees it non-null also
         * sees the finished array.
         */
        private static volatile Envelope[] EMPTY;
        public static Envelope[] emptyArray() {
            // Double-checked creation under the abt.c lock: the second null test stops two threads
            // that both passed the first from each assigning an array, so every caller gets the
            // same instance.
            if (EMPTY == null) { synchronized (abt.c) { if (EMPTY == null) { EMPTY = new Envelope[0]; } } }
            return EMPTY;
        }

        @Override public abv a(abr input) throws IOException { return mergeFrom(input); }

        @Override
        public void a(abs output) throws IOException {
            // Nested messages are written under field numbers 1 and 2 before the scalars, the same
            // order in which c() sums them.
            if (query != null) output.a(1, query);
            if (header != null) output.a(2, header);
            if (flag != null) output.a(3, flag);
            if (text != null) output.a(4, text);
            super.a(output);
        }

        public Envelope mergeFrom(abr input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0: return this;
                    // An existing query is reused, so repeated field 1 entries are all passed to
                    // the same object; only the first occurrence creates a new Query2.
                    case 10: { if (query == null) query = new Query2(); input.a(query); break; }
                    case 18: { if (header == null) header = new Header(); input.a(header); break; }
                    case 24: flag = input.h(); break;
                    case 34: text = input.i(); break;
                    default:
                        if (!abx.a(input, tag)) return this;
                        break;
                }
            }
        }

        @Override
        protected int c() {
            int size = super.c();
            // Nested message sizes come from abs.b called with the field number and the child
            // object.
            if (query != null) size += abs.b(1, query);
            if (header != null) size += abs.b(2, header);
            if (flag != null) size += abs.b(3, flag);
            if (text != null) size += abs.b(4, text);
            return size;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true; if (!(o instanceof Envelope)) return false;
            Envelope r = (Envelope) o;
            // Nested messages are compared through their own equals, so equality checks the whole
            // subtree field by field.
            if (query == null) { if (r.query != null) return false; } else if (!query.equals(r.query)) return false;
            if (header == null) { if (r.header != null) return false; } else if (!header.equals(r.header)) return false;
            if (flag == null) { if (r.flag != null) return false; } else if (!flag.equals(r.flag)) return false;
            if (text == null) { if (r.text != null) return false; } else if (!text.equals(r.text)) return false;
            return true;
        }

        /**
         * Drops references to nested messages instead of clearing them, so objects still held
         * elsewhere keep their contents.
         */
        public Envelope clear() { query = null; header = null; flag = null; text = null; a_3 = -1; return this; }

        @Override
        public int hashCode() {
            int result = 17; result = 31 * result + getClass().getName().hashCode(); final int prime = 31;
            result = result * prime + (query == null ? 0 : query.hashCode());
            result = result * prime + (header == null ? 0 : header.hashCode());
            result = result * prime + (flag == null ? 0 : flag.hashCode());
            result = result * prime + (text == null ? 0 : text.hashCode());
            return result;
        }
    }

    /**
     * Pairs a number and a label with an optional nested Envelope in field 3; Response2 holds
     * these in its items array.
     */
    final class Item extends abv {
        public Integer number;
        public String label;
        public Envelope detail;
        public Item() { clear(); }
        private static volatile Item[] EMPTY;
        public static Item[] emptyArray() {
            if (EMPTY == null) { synchronized (abt.c) { if (EMPTY == null) { EMPTY = new Item[0]; } } }
            return EMPTY;
        }

        @Override public abv a(abr input) throws IOException { return mergeFrom(input); }

        @Override
        public void a(abs output) throws IOException {
            if (number != null) output.a(1, number);
            if (label != null) output.a(2, label);
            if (detail != null) output.a(3, detail);
            super.a(output);
        }

        public Item mergeFrom(abr input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0: return this;
                    // number is stored as read with no range check, unlike the kind fields in
                    // Query2 and Header.
                    case 8: number = input.g(); break;
                    case 18: label = input.i(); break;
                    // 26 = 3*8 + 2 matches detail written as field 3; an existing Envelope is
                    // reused so later occurrences go into the same object.
                    case 26: { if (detail == null) detail = new Envelope(); input.a(detail); break; }
                    default:
                        if (!abx.a(input, tag)) return this;
                        break;
                }
            }
        }

        @Override
        protected int c() {
            int size = super.c();
            if (number != null) size += abs.b(1, number);
            if (label != null) size += abs.b(2, label);
            if (detail != null) size += abs.b(3, detail);
            return size;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true; if (!(o instanceof Item)) return false;
            Item r = (Item) o;
            if (number == null) { if (r.number != null) return false; } else if (!number.equals(r.number)) return false;
            if (label == null) { if (r.label != null) return false; } else if (!label.equals(r.label)) return false;
            if (detail == null) { if (r.detail != null) return false; } else if (!detail.equals(r.detail)) return false;
            return true;
        }

        public Item clear() { number = null; label = null; detail = null; a_3 = -1; return this; }

        @Override
        public int hashCode() {
            int result = 17; result = 31 * result + getClass().getName().hashCode(); final int prime = 31;
            result = result * prime + (number == null ? 0 : number.hashCode());
            result = result * prime + (label == null ? 0 : label.hashCode());
            result = result * prime + (detail == null ? 0 : detail.hashCode());
            return result;
        }
    }

    /**
     * Holds a kind, a title, a repeated list of Envelope entries in field 3, an active flag and a
     * Header in field 5; entries is its only array.
     */
    final class Block extends abv {
        public Integer kind;
        public String title;
        public Envelope[] entries;
        public Boolean active;
        public Header header;
        public Block() { clear(); }
        private static volatile Block[] EMPTY;
        public static Block[] emptyArray() {
            if (EMPTY == null) { synchronized (abt.c) { if (EMPTY == null) { EMPTY = new Block[0]; } } }
            return EMPTY;
        }

        @Override public abv a(abr input) throws IOException { return mergeFrom(input); }

        @Override
        public void a(abs output) throws IOException {
            if (kind != null) output.a(1, kind);
            if (title != null) output.a(2, title);
            // Null slots are skipped, so a Block written and parsed back gets an entries array
            // without those holes, shorter by their count.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Envelope v = entries[i]; if (v != null) output.a(3, v);
                }
            }
            if (active != null) output.a(4, active);
            if (header != null) output.a(5, header);
            super.a(output);
        }

        public Block mergeFrom(abr input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0: return this;
                    // kind is stored as read with no range filter, unlike Query2 and Header.
                    case 8: kind = input.g(); break;
                    case 18: title = input.i(); break;
                    case 26: {
                        int arrLength = abx.b(input, 26);
                        int i = entries == null ? 0 : entries.length;
                        Envelope[] newArray = new Envelope[i + arrLength];
                        if (i != 0) System.arraycopy(entries, 0, newArray, 0, i);
                        // Each new slot gets a fresh Envelope passed to input.a, and existing
                        // entries were copied by reference first, so repeated field 3 runs append
                        // rather than replace.
                        for (; i < newArray.length - 1; i++) { newArray[i] = new Envelope(); input.a(newArray[i]); input.a(); }
                        // The last element skips the trailing input.a() so the outer loop reads
                        // the following tag; e.g. empty entries and arrLength 1 skip the loop and
                        // fill only slot 0 here.
                        newArray[i] = new Envelope(); input.a(newArray[i]);
                        entries = newArray;
                        break;
                    }
                    case 32: active = input.h(); break;
                    // 42 = 5*8 + 2 pairs with the header written as field 5; an existing Header is
                    // reused rather than replaced.
                    case 42: { if (header == null) header = new Header(); input.a(header); break; }
                    default:
                        if (!abx.a(input, tag)) return this;
                        break;
                }
            }
        }

        @Override
        protected int c() {
            int size = super.c();
            if (kind != null) size += abs.b(1, kind);
            if (title != null) size += abs.b(2, title);
            if (entries != null && entries.length > 0) {
                // Each non-null entry adds abs.b(3, v), which takes the field number per element
                // instead of the fixed 1 per string used in Query2.
                for (int i = 0; i < entries.length; i++) { Envelope v = entries[i]; if (v != null) size += abs.b(3, v); }
            }
            if (active != null) size += abs.b(4, active);
            if (header != null) size += abs.b(5, header);
            return size;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true; if (!(o instanceof Block)) return false;
            Block r = (Block) o;
            if (kind == null) { if (r.kind != null) return false; } else if (!kind.equals(r.kind)) return false;
            if (title == null) { if (r.title != null) return false; } else if (!title.equals(r.title)) return false;
            if (!abt.a(entries, r.entries)) return false;
            if (active == null) { if (r.active != null) return false; } else if (!active.equals(r.active)) return false;
            if (header == null) { if (r.header != null) return false; } else if (!header.equals(r.header)) return false;
            return true;
        }

        /**
         * entries goes back to the shared empty array from Envelope rather than null, so reading
         * entries.length after clear() works; mergeFrom never writes into it because it always
         * allocates a new array.
         */
        public Block clear() { kind = null; title = null; entries = Envelope.emptyArray(); active = null; header = null; a_3 = -1; return this; }

        @Override
        public int hashCode() {
            int result = 17; result = 31 * result + getClass().getName().hashCode(); final int prime = 31;
            result = result * prime + (kind == null ? 0 : kind.intValue());
            result = result * prime + (title == null ? 0 : title.hashCode());
            result = result * prime + abt.a(entries);
            result = result * prime + (active == null ? 0 : active.hashCode());
            result = result * prime + (header == null ? 0 : header.hashCode());
            return result;
        }
    }

    /**
     * Top-level message: an optional status plus repeated Item entries in field 2 and repeated
     * Block entries in field 3, each parsed with the same grow-and-append scheme as Query2.tags.
     */
    final class Response2 extends abv {
        public Integer status;
        public Item[] items;
        public Block[] blocks;
        public Response2() { clear(); }
        private static volatile Response2[] EMPTY;
        public static Response2[] emptyArray() {
            if (EMPTY == null) { synchronized (abt.c) { if (EMPTY == null) { EMPTY = new Response2[0]; } } }
            return EMPTY;
        }

        @Override public abv a(abr input) throws IOException { return mergeFrom(input); }

        @Override
        public void a(abs output) throws IOException {
            if (status != null) output.a(1, status);
            // Items are written before blocks however they arrived, so interleaved field 2 and
            // field 3 entries in the input come out grouped by field.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) { Item v = items[i]; if (v != null) output.a(2, v); }
            }
            if (blocks != null && blocks.length > 0) {
                for (int i = 0; i < blocks.length; i++) { Block v = blocks[i]; if (v != null) output.a(3, v); }
            }
            super.a(output);
        }

        public Response2 mergeFrom(abr input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0: return this;
                    case 8: status = input.g(); break;
                    // 18 = 2*8 + 2 is the items field; the array grows by arrLength new Item
                    // objects with the old ones kept by reference, e.g. 1 existing item and
                    // arrLength 2 put the new items in slots 1 and 2.
                    case 18: {
                        int arrLength = abx.b(input, 18);
                        int i = items == null ? 0 : items.length;
                        Item[] newArray = new Item[i + arrLength];
                        if (i != 0) System.arraycopy(items, 0, newArray, 0, i);
                        // Every new Item but the last is followed by an input.a() call whose
                        // result is discarded.
                        for (; i < newArray.length - 1; i++) { newArray[i] = new Item(); input.a(newArray[i]); input.a(); }
                        newArray[i] = new Item(); input.a(newArray[i]);
                        items = newArray;
                        break;
                    }
                    // Same scheme for blocks under tag 26 = 3*8 + 2; items and blocks grow
                    // independently of each other.
                    case 26: {
                        int arrLength = abx.b(input, 26);
                        int i = blocks == null ? 0 : blocks.length;
                        Block[] newArray = new Block[i + arrLength];
                        if (i != 0) System.arraycopy(blocks, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) { newArray[i] = new Block(); input.a(newArray[i]); input.a(); }
                        newArray[i] = new Block(); input.a(newArray[i]);
                        blocks = newArray;
                        break;
                    }
                    default:
                        if (!abx.a(input, tag)) return this;
                        break;
                }
            }
        }

        @Override
        protected int c() {
            // Sums the status and every non-null Item and Block with the same null skips as
            // a(abs).
            int size = super.c();
            if (status != null) size += abs.b(1, status);
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) { Item v = items[i]; if (v != null) size += abs.b(2, v); }
            }
            if (blocks != null && blocks.length > 0) {
                for (int i = 0; i < blocks.length; i++) { Block v = blocks[i]; if (v != null) size += abs.b(3, v); }
            }
            return size;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true; if (!(o instanceof Response2)) return false;
            Response2 r = (Response2) o;
            if (status == null) { if (r.status != null) return false; } else if (!status.equals(r.status)) return false;
            if (!abt.a(items, r.items)) return false;
            if (!abt.a(blocks, r.blocks)) return false;
            return true;
        }

        /**
         * Both arrays go back to the shared empty arrays from Item and Block, so a cleared message
         * holds no items or blocks without allocating.
         */
        public Response2 clear() { status = null; items = Item.emptyArray(); blocks = Block.emptyArray(); a_3 = -1; return this; }

        @Override
        public int hashCode() {
            int result = 17; result = 31 * result + getClass().getName().hashCode(); final int prime = 31;
            result = result * prime + (status == null ? 0 : status.hashCode());
            result = result * prime + abt.a(items);
            result = result * prime + abt.a(blocks);
            return result;
        }
    }
}
