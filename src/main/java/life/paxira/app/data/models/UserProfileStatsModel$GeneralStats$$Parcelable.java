/*
 * Writes a UserProfileStatsModel.GeneralStats into an Android Parcel and reads it back, field by
 * field. No names or type tags are stored, so the reader has to take values in exactly the order
 * the writer put them in. Both directions use the parent wrapper's key scheme: a leading int key,
 * followed by the values only the first time an object appears. writeToParcel and createFromParcel
 * each start a fresh IdentityCollection, while the parent wrapper passes in its own shared one.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class UserProfileStatsModel$GeneralStats$$Parcelable implements Parcelable, ParcelWrapper<UserProfileStatsModel.GeneralStats> {
    private UserProfileStatsModel.GeneralStats GeneralStats$$0;
    public static final UserProfileStatsModel$GeneralStats$$Parcelable.GeneralStatsCreator CREATOR = new UserProfileStatsModel$GeneralStats$$Parcelable.GeneralStatsCreator();

    public UserProfileStatsModel$GeneralStats$$Parcelable(UserProfileStatsModel.GeneralStats stats) {
        this.GeneralStats$$0 = stats;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.GeneralStats$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Only the GeneralStats fields are written. A WeeklyStats or MonthlyStats passed here
     * therefore loses its date string and comes back from read as a plain GeneralStats.
     */
    public static void write(UserProfileStatsModel.GeneralStats stats, Parcel parcel, int flags, IdentityCollection registry) {
        // If the object was seen earlier in the same registry, only its key is written, so a
        // shared instance is still shared after reading.
        int key = registry.getKey(stats);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            // A new record is one int key followed by 17 values: 13 doubles, 3 longs
            // (longestRideTime, duration, id) and 1 int (activityCount).
            parcel.writeInt(registry.put(stats));
            // This sequence is not the declaration order of the fields. Adding or moving a field
            // means making the same change at the same position in read; otherwise every value
            // after it is read from the wrong place.
            parcel.writeDouble(stats.avgSlope);
            parcel.writeDouble(stats.distance);
            parcel.writeLong(stats.longestRideTime);
            parcel.writeDouble(stats.calories);
            parcel.writeDouble(stats.avgPace);
            parcel.writeDouble(stats.avgSpeed);
            parcel.writeInt(stats.activityCount);
            parcel.writeLong(stats.duration);
            parcel.writeDouble(stats.maxAscent);
            parcel.writeDouble(stats.descent);
            parcel.writeDouble(stats.avgTireCycle);
            parcel.writeDouble(stats.ascent);
            parcel.writeDouble(stats.totalCo2);
            parcel.writeDouble(stats.avgWindSpeed);
            parcel.writeDouble(stats.longestDistance);
            parcel.writeLong(stats.id);
            parcel.writeDouble(stats.avgTemperature);
        }
    }

    public int describeContents() {
        return 0;
    }

    public UserProfileStatsModel.GeneralStats getParcel() {
        return this.GeneralStats$$0;
    }

    public static UserProfileStatsModel.GeneralStats read(Parcel parcel, IdentityCollection registry) {
        int id = parcel.readInt();
        if(registry.containsKey(id)) {
            // A key that is reserved but not yet filled means the object is still being built; the
            // read stops here rather than hand back an incomplete instance.
            if(registry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (UserProfileStatsModel.GeneralStats)registry.get(id);
            }
        } else {
            int reservedId = registry.reserve();
            // The object is created with the no-argument constructor and registered before any
            // field is read. Its fields are then filled in place in the order write used.
            UserProfileStatsModel.GeneralStats stats = new UserProfileStatsModel.GeneralStats();
            registry.put(reservedId, stats);
            stats.avgSlope = parcel.readDouble();
            stats.distance = parcel.readDouble();
            stats.longestRideTime = parcel.readLong();
            stats.calories = parcel.readDouble();
            stats.avgPace = parcel.readDouble();
            stats.avgSpeed = parcel.readDouble();
            stats.activityCount = parcel.readInt();
            stats.duration = parcel.readLong();
            stats.maxAscent = parcel.readDouble();
            stats.descent = parcel.readDouble();
            stats.avgTireCycle = parcel.readDouble();
            stats.ascent = parcel.readDouble();
            stats.totalCo2 = parcel.readDouble();
            stats.avgWindSpeed = parcel.readDouble();
            stats.longestDistance = parcel.readDouble();
            stats.id = parcel.readLong();
            stats.avgTemperature = parcel.readDouble();
            return stats;
        }
    }

    public static final class GeneralStatsCreator implements Creator<UserProfileStatsModel$GeneralStats$$Parcelable> {
        public GeneralStatsCreator() {
        }

        public UserProfileStatsModel$GeneralStats$$Parcelable createFromParcel(Parcel parcel) {
            // The new registry here lines up with the one writeToParcel created for the same
            // top-level object.
            return new UserProfileStatsModel$GeneralStats$$Parcelable(UserProfileStatsModel$GeneralStats$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public UserProfileStatsModel$GeneralStats$$Parcelable[] newArray(int size) {
            return new UserProfileStatsModel$GeneralStats$$Parcelable[size];
        }
    }
}
