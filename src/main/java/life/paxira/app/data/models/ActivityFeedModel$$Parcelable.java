/*
 * Moves an ActivityFeedModel through an Android Parcel: write sends an int identity and then nine
 * number and string fields, and read consumes them in the same order to rebuild the model. A
 * shared IdentityCollection lets one instance be written once per parcel, with later occurrences
 * carrying only its id. The model holds no nested objects, so neither method calls into another
 * wrapper.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityFeedModel$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.ActivityFeedModel> {

    private life.paxira.app.data.models.ActivityFeedModel activityFeedModel;

    public ActivityFeedModel$$Parcelable(life.paxira.app.data.models.ActivityFeedModel activityFeedModel) {
        this.activityFeedModel = activityFeedModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new map for each top-level write scopes the ids to this one parcel.
        write(activityFeedModel, parcel, flags, new IdentityCollection());
    }

    public static void write(life.paxira.app.data.models.ActivityFeedModel activityFeedModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(activityFeedModel);
        // An instance already written in this pass is sent as its id alone, with no fields after
        // it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The id from put comes first so that read can decide, before any field, whether to
            // rebuild or reuse.
            parcel.writeInt(identityMap.put(activityFeedModel));
            // Write order is duration, distance, mapUrl, id, activity_xp, creationDate, message,
            // userId, avgSpeed; read must follow it exactly, or it would misread every later
            // value.
            parcel.writeLong(activityFeedModel.duration);
            parcel.writeDouble(activityFeedModel.distance);
            parcel.writeString(activityFeedModel.mapUrl);
            parcel.writeLong(activityFeedModel.id);
            parcel.writeString(activityFeedModel.activity_xp);
            parcel.writeLong(activityFeedModel.creationDate);
            parcel.writeString(activityFeedModel.message);
            parcel.writeLong(activityFeedModel.userId);
            parcel.writeDouble(activityFeedModel.avgSpeed);
        }
    }

    @Override
    public life.paxira.app.data.models.ActivityFeedModel getParcel() {
        return activityFeedModel;
    }

    public static final Creator<life.paxira.app.data.models.ActivityFeedModel$$Parcelable> CREATOR = new Creator<life.paxira.app.data.models.ActivityFeedModel$$Parcelable>() {
        @Override
        public life.paxira.app.data.models.ActivityFeedModel$$Parcelable createFromParcel(Parcel parcel) {
            return new life.paxira.app.data.models.ActivityFeedModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public life.paxira.app.data.models.ActivityFeedModel$$Parcelable[] newArray(int size) {
            return new life.paxira.app.data.models.ActivityFeedModel$$Parcelable[size];
        }
    };

    public static life.paxira.app.data.models.ActivityFeedModel read(Parcel parcel, IdentityCollection identityMap) {
        life.paxira.app.data.models.ActivityFeedModel activityFeedModel;
        int identity = parcel.readInt();
        // An id seen before resolves to the cached instance instead of a new object.
        if (identityMap.containsKey(identity)) {
            // An id that is still reserved belongs to an object whose read has not finished, which
            // means a reference loop, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            activityFeedModel = (life.paxira.app.data.models.ActivityFeedModel) identityMap.get(identity);
        } else {
            // The model takes a reserved slot during the field reads and is filed under the
            // parcel's id only after the last field.
            int reservedIdentity = identityMap.reserve();
            activityFeedModel = new life.paxira.app.data.models.ActivityFeedModel();
            identityMap.put(reservedIdentity, activityFeedModel);
            activityFeedModel.duration = parcel.readLong();
            activityFeedModel.distance = parcel.readDouble();
            activityFeedModel.mapUrl = parcel.readString();
            activityFeedModel.id = parcel.readLong();
            activityFeedModel.activity_xp = parcel.readString();
            activityFeedModel.creationDate = parcel.readLong();
            activityFeedModel.message = parcel.readString();
            activityFeedModel.userId = parcel.readLong();
            activityFeedModel.avgSpeed = parcel.readDouble();
            identityMap.put(identity, activityFeedModel);
        }
        return activityFeedModel;
    }
}
