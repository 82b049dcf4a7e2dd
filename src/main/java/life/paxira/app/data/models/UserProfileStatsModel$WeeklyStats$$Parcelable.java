/*
 * Writes a UserProfileStatsModel.WeeklyStats into an Android Parcel and reads it back. The layout
 * is a leading int key, then, the first time the object appears, its weekDate string followed by
 * the inherited GeneralStats values. The key scheme lets the same instance reached twice through
 * one registry be written once and come back as one object. This format and the MonthlyStats
 * format are kept separately from the GeneralStats wrapper, so a change to the shared fields must
 * be made in each wrapper.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class UserProfileStatsModel$WeeklyStats$$Parcelable implements Parcelable, ParcelWrapper<UserProfileStatsModel.WeeklyStats> {
    private UserProfileStatsModel.WeeklyStats WeeklyStats$$0;
    public static final UserProfileStatsModel$WeeklyStats$$Parcelable.WeeklyStatsCreator CREATOR = new UserProfileStatsModel$WeeklyStats$$Parcelable.WeeklyStatsCreator();

    public UserProfileStatsModel$WeeklyStats$$Parcelable(UserProfileStatsModel.WeeklyStats stats) {
        this.WeeklyStats$$0 = stats;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.WeeklyStats$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The registry comes from the caller: the parent wrapper shares its own, while writeToParcel
     * passes a new one.
     */
    public static void write(UserProfileStatsModel.WeeklyStats stats, Parcel parcel, int flags, IdentityCollection registry) {
        // If getKey returns anything other than -1, the object is already in this parcel and only
        // that key is written.
        int key = registry.getKey(stats);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            // The new key is written ahead of the values so that read can register the object
            // before it fills it in. The record holds one string, 13 doubles, 3 longs and 1 int.
            parcel.writeInt(registry.put(stats));
            // weekDate is the first value after the key; read takes it first. A null string goes
            // through writeString and readString as null.
            parcel.writeString(stats.weekDate);
            // The remaining values follow the GeneralStats sequence exactly. A field added or
            // reordered here has to be moved in read to the same spot, or every later value is
            // misread.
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

    public UserProfileStatsModel.WeeklyStats getParcel() {
        return this.WeeklyStats$$0;
    }

    public static UserProfileStatsModel.WeeklyStats read(Parcel parcel, IdentityCollection registry) {
        int id = parcel.readInt();
        // stats is declared ahead of the branch because both the back-reference path and the build
        // path assign it.
        UserProfileStatsModel.WeeklyStats stats;
        if(registry.containsKey(id)) {
            // A key that is reserved but not yet filled ends the read with an exception instead of
            // returning a half-built object.
            if(registry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                stats = (UserProfileStatsModel.WeeklyStats)registry.get(id);
                return stats;
            }
        } else {
            // Reserve, then put, before reading any field. This keeps the key sequence in step
            // with write, where put happened before the values were written.
            int reservedId = registry.reserve();
            stats = new UserProfileStatsModel.WeeklyStats();
            registry.put(reservedId, stats);
            // The order of the reads must match write one for one; a mismatch silently shifts the
            // values into the wrong fields.
            stats.weekDate = parcel.readString();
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

    public static final class WeeklyStatsCreator implements Creator<UserProfileStatsModel$WeeklyStats$$Parcelable> {
        public WeeklyStatsCreator() {
        }

        public UserProfileStatsModel$WeeklyStats$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh registry per top-level read matches the fresh one writeToParcel uses, so the
            // keys correspond.
            return new UserProfileStatsModel$WeeklyStats$$Parcelable(UserProfileStatsModel$WeeklyStats$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public UserProfileStatsModel$WeeklyStats$$Parcelable[] newArray(int size) {
            return new UserProfileStatsModel$WeeklyStats$$Parcelable[size];
        }
    }
}
