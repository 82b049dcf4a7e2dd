/*
 * Carries an ActivityStatistics through an Android Parcel as an int identity followed by one long
 * and eleven doubles. write and read take an IdentityCollection, so the object can be nested
 * inside another parcelled model, as ActivityShareModel does, and is written once per parcel
 * however often it is referenced. Both methods list the fields in the same fixed order, and that
 * order is the only thing tying each written value to its field.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityStatistics$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.ActivityStatistics> {

    private life.paxira.app.data.models.ActivityStatistics activityStatistics;

    public ActivityStatistics$$Parcelable(life.paxira.app.data.models.ActivityStatistics activityStatistics) {
        this.activityStatistics = activityStatistics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Used when the statistics are parcelled on their own; a new map starts the ids afresh.
        write(activityStatistics, parcel, flags, new IdentityCollection());
    }

    public static void write(life.paxira.app.data.models.ActivityStatistics activityStatistics, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(activityStatistics);
        // An id already in the map is written alone, so the reader reuses the instance it already
        // has.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put both records the object and yields the id that is written ahead of the fields.
            parcel.writeInt(identityMap.put(activityStatistics));
            // A field added to ActivityStatistics must be written here and read at the same
            // position in read, or every later value shifts; dropping descent here, for example,
            // would make read store the avgSlope value in descent.
            parcel.writeLong(activityStatistics.duration);
            parcel.writeDouble(activityStatistics.descent);
            parcel.writeDouble(activityStatistics.avgSlope);
            parcel.writeDouble(activityStatistics.ascent);
            parcel.writeDouble(activityStatistics.distance);
            parcel.writeDouble(activityStatistics.calorieBurned);
            parcel.writeDouble(activityStatistics.co2Saved);
            parcel.writeDouble(activityStatistics.temperature);
            parcel.writeDouble(activityStatistics.tireCycle);
            parcel.writeDouble(activityStatistics.avgPace);
            parcel.writeDouble(activityStatistics.windSpeed);
            parcel.writeDouble(activityStatistics.avgSpeed);
        }
    }

    @Override
    public life.paxira.app.data.models.ActivityStatistics getParcel() {
        return activityStatistics;
    }

    public static final Creator<life.paxira.app.data.models.ActivityStatistics$$Parcelable> CREATOR = new Creator<life.paxira.app.data.models.ActivityStatistics$$Parcelable>() {
        @Override
        public life.paxira.app.data.models.ActivityStatistics$$Parcelable createFromParcel(Parcel parcel) {
            return new life.paxira.app.data.models.ActivityStatistics$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public life.paxira.app.data.models.ActivityStatistics$$Parcelable[] newArray(int size) {
            return new life.paxira.app.data.models.ActivityStatistics$$Parcelable[size];
        }
    };

    public static life.paxira.app.data.models.ActivityStatistics read(Parcel parcel, IdentityCollection identityMap) {
        life.paxira.app.data.models.ActivityStatistics activityStatistics;
        int identity = parcel.readInt();
        // A known id returns the stored instance, so references that were shared before writing
        // stay shared after reading.
        if (identityMap.containsKey(identity)) {
            // Reserved means the object is still being read, so meeting it again is a loop and
            // raises ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            activityStatistics = (life.paxira.app.data.models.ActivityStatistics) identityMap.get(identity);
        } else {
            // A reserved slot holds the new object during the twelve reads, and it is stored under
            // the parcel's id only after the last one.
            int reservedIdentity = identityMap.reserve();
            activityStatistics = new life.paxira.app.data.models.ActivityStatistics();
            identityMap.put(reservedIdentity, activityStatistics);
            activityStatistics.duration = parcel.readLong();
            activityStatistics.descent = parcel.readDouble();
            activityStatistics.avgSlope = parcel.readDouble();
            activityStatistics.ascent = parcel.readDouble();
            activityStatistics.distance = parcel.readDouble();
            activityStatistics.calorieBurned = parcel.readDouble();
            activityStatistics.co2Saved = parcel.readDouble();
            activityStatistics.temperature = parcel.readDouble();
            activityStatistics.tireCycle = parcel.readDouble();
            activityStatistics.avgPace = parcel.readDouble();
            activityStatistics.windSpeed = parcel.readDouble();
            activityStatistics.avgSpeed = parcel.readDouble();
            identityMap.put(identity, activityStatistics);
        }
        return activityStatistics;
    }
}
