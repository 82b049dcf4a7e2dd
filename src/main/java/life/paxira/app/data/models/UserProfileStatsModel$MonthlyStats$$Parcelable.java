/*
 * Writes a UserProfileStatsModel.MonthlyStats into an Android Parcel and reads it back. The layout
 * is a leading int key, then, the first time the object appears, its monthDate string followed by
 * the inherited GeneralStats values. The same IdentityCollection key scheme as the other stats
 * wrappers applies. The format is kept separately from the GeneralStats wrapper's format, so a
 * change to the shared fields must be made in both classes.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class UserProfileStatsModel$MonthlyStats$$Parcelable implements Parcelable, ParcelWrapper<UserProfileStatsModel.MonthlyStats> {
    private UserProfileStatsModel.MonthlyStats MonthlyStats$$0;
    public static final UserProfileStatsModel$MonthlyStats$$Parcelable.MonthlyStatsCreator CREATOR = new UserProfileStatsModel$MonthlyStats$$Parcelable.MonthlyStatsCreator();

    public UserProfileStatsModel$MonthlyStats$$Parcelable(UserProfileStatsModel.MonthlyStats stats) {
        this.MonthlyStats$$0 = stats;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.MonthlyStats$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The parent wrapper calls this with its shared registry; writeToParcel calls it with a fresh
     * registry of its own.
     */
    public static void write(UserProfileStatsModel.MonthlyStats stats, Parcel parcel, int flags, IdentityCollection registry) {
        // A key other than -1 means this object was already written, so only the key goes into the
        // parcel.
        int key = registry.getKey(stats);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            // A new record is the key, one string, 13 doubles, 3 longs and 1 int, in the sequence
            // below.
            parcel.writeInt(registry.put(stats));
            // The date string comes first and read takes it first. Parcel.writeString accepts
            // null, and readString gives it back as null.
            parcel.writeString(stats.monthDate);
            // From here on the sequence matches the GeneralStats wrapper value for value. Any
            // change here must be made at the same position in read below.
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

    public UserProfileStatsModel.MonthlyStats getParcel() {
        return this.MonthlyStats$$0;
    }

    public static UserProfileStatsModel.MonthlyStats read(Parcel parcel, IdentityCollection registry) {
        int id = parcel.readInt();
        if(registry.containsKey(id)) {
            // A reserved key with no finished object behind it is treated as an instance loop, and
            // deserialization stops.
            if(registry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                // A back-reference returns the instance that was built earlier, so both places in
                // the object tree end up holding one object.
                return (UserProfileStatsModel.MonthlyStats)registry.get(id);
            }
        } else {
            // The object is reserved and registered before its fields are read, so key numbering
            // follows the order write registered objects in.
            int reservedId = registry.reserve();
            UserProfileStatsModel.MonthlyStats stats = new UserProfileStatsModel.MonthlyStats();
            registry.put(reservedId, stats);
            // Fields are assigned straight onto the public members, in exactly the order write
            // produced them.
            stats.monthDate = parcel.readString();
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

    public static final class MonthlyStatsCreator implements Creator<UserProfileStatsModel$MonthlyStats$$Parcelable> {
        public MonthlyStatsCreator() {
        }

        public UserProfileStatsModel$MonthlyStats$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read uses a new registry, so keys from another parcel are never
            // matched.
            return new UserProfileStatsModel$MonthlyStats$$Parcelable(UserProfileStatsModel$MonthlyStats$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public UserProfileStatsModel$MonthlyStats$$Parcelable[] newArray(int size) {
            return new UserProfileStatsModel$MonthlyStats$$Parcelable[size];
        }
    }
}
