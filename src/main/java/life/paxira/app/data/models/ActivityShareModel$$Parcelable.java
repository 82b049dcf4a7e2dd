/*
 * Parcels an ActivityShareModel as an int identity, its map preview URL and then its
 * ActivityStatistics, which ActivityStatistics$$Parcelable writes and reads in place using the
 * same IdentityCollection. Sharing that map with the nested call means a statistics object reached
 * twice in one parcel is written once and restored as one instance.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityShareModel$$Parcelable implements Parcelable, ParcelWrapper<ActivityShareModel> {

    private ActivityShareModel activityShareModel;

    public ActivityShareModel$$Parcelable(ActivityShareModel activityShareModel) {
        this.activityShareModel = activityShareModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(activityShareModel, parcel, flags, new IdentityCollection());
    }

    public static void write(ActivityShareModel activityShareModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not yet been written in this parcel.
        int identity = identityMap.getKey(activityShareModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(activityShareModel));
            parcel.writeString(activityShareModel.mapPreviewUrl);
            // The nested statistics follow the URL directly, so read must take the URL before it
            // hands off.
            ActivityStatistics$$Parcelable.write(activityShareModel.statistics, parcel, flags, identityMap);
        }
    }

    @Override
    public ActivityShareModel getParcel() {
        return activityShareModel;
    }

    public static final Creator<ActivityShareModel$$Parcelable> CREATOR = new Creator<ActivityShareModel$$Parcelable>() {
        @Override
        public ActivityShareModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ActivityShareModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ActivityShareModel$$Parcelable[] newArray(int size) {
            return new ActivityShareModel$$Parcelable[size];
        }
    };

    public static ActivityShareModel read(Parcel parcel, IdentityCollection identityMap) {
        ActivityShareModel activityShareModel;
        int identity = parcel.readInt();
        // A repeated id returns the share model that was already built.
        if (identityMap.containsKey(identity)) {
            // A reserved id means this model is still being read, which is a loop, so reading
            // stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            activityShareModel = (ActivityShareModel) identityMap.get(identity);
        } else {
            // The model is filed under a reserved slot while its URL and statistics are read, and
            // under the parcel's id only after both.
            int reservedIdentity = identityMap.reserve();
            activityShareModel = new ActivityShareModel();
            identityMap.put(reservedIdentity, activityShareModel);
            activityShareModel.mapPreviewUrl = parcel.readString();
            activityShareModel.statistics = ActivityStatistics$$Parcelable.read(parcel, identityMap);
            identityMap.put(identity, activityShareModel);
        }
        return activityShareModel;
    }
}
