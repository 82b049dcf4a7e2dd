/*
 * Flattens an ActivityListModel into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so an instance met twice in one pass is stored once and then referred to by
 * its identity. writeToParcel and the creator each start a fresh identity map, while the static
 * write and read take one as a parameter so an outer serializer can share it. Fields go out and
 * come back in one fixed order, with booleans as ints 1 or 0. Parcel reads are positional, so the
 * write and read sequences must change together.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityListModel$$Parcelable implements Parcelable, ParcelWrapper<ActivityListModel>
{
    /**
     * Android looks up this field by name to recreate the wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    private ActivityListModel activityListModel;

    public ActivityListModel$$Parcelable(ActivityListModel paxiraActivity)
    {
        this.activityListModel = paxiraActivity;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(activityListModel, parcel, flags, new IdentityCollection());
    }

    public static void write(ActivityListModel activityListModel, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // An instance already written gets only its identity as a back-reference
        int identity = identityMap.getKey(activityListModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns a new identity, which is written ahead of the field data so that read
            // can check it before reading any fields.
            parcel.writeInt(identityMap.put(activityListModel));
            parcel.writeDouble(activityListModel.distance);
            boolean isLiked = activityListModel.isLiked;
            // Written as an int 1 or 0 to match the readInt() == 1 check in read.
            byte likedFlag;
            if (isLiked) {
                likedFlag = 1;
            } else {
                likedFlag = 0;
            }

            parcel.writeInt(likedFlag);
            parcel.writeInt(activityListModel.likeCount);
            parcel.writeString(activityListModel.avatar);
            parcel.writeString(activityListModel.message);
            parcel.writeLong(activityListModel.userId);
            parcel.writeInt(activityListModel.isFollowed ? 1 : 0);
            parcel.writeDouble(activityListModel.avgSpeed);
            parcel.writeInt(activityListModel.commentCount);
            parcel.writeLong(activityListModel.duration);
            parcel.writeLong(activityListModel.activityId);
            parcel.writeInt(activityListModel.isCommented ? 1 : 0);
            parcel.writeString(activityListModel.mapUrl);
            parcel.writeString(activityListModel.location);
            parcel.writeString(activityListModel.username);
            parcel.writeLong(activityListModel.feedItemId);
            parcel.writeLong(activityListModel.creationDate);
        }

    }

    public int describeContents()
    {
        return 0;
    }

    public ActivityListModel getParcel()
    {
        return activityListModel;
    }

    public static ActivityListModel read(Parcel parcel, IdentityCollection identityMap)
    {
        ActivityListModel activityListModel;
        int identity = parcel.readInt();
        // A known identity is a back-reference to an instance already rebuilt with this map, so no
        // fields follow it in the parcel.
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an instance that is still being built, which means
            // the data refers back into itself.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            activityListModel = (ActivityListModel) identityMap.get(identity);
        } else {
            // The model is registered before its fields are read, so a later back-reference in the
            // same map resolves to this object.
            identityMap.put(identityMap.reserve(), activityListModel = new ActivityListModel());
            activityListModel.distance = parcel.readDouble();
            // Any int other than 1 reads as false, and the same holds for isFollowed and
            // isCommented.
            activityListModel.isLiked = parcel.readInt() == 1;
            activityListModel.likeCount = parcel.readInt();
            activityListModel.avatar = parcel.readString();
            activityListModel.message = parcel.readString();
            activityListModel.userId = parcel.readLong();
            activityListModel.isFollowed = parcel.readInt() == 1;
            activityListModel.avgSpeed = parcel.readDouble();
            activityListModel.commentCount = parcel.readInt();
            activityListModel.duration = parcel.readLong();
            activityListModel.activityId = parcel.readLong();
            activityListModel.isCommented = parcel.readInt() == 1;
            activityListModel.mapUrl = parcel.readString();
            activityListModel.location = parcel.readString();
            activityListModel.username = parcel.readString();
            activityListModel.feedItemId = parcel.readLong();
            activityListModel.creationDate = parcel.readLong();
        }
        return activityListModel;
    }

    public static final class ParcelableCreator implements Creator<ActivityListModel$$Parcelable>
    {
        public ActivityListModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts with an empty identity map, so back-references never
            // cross separate parcels.
            return new ActivityListModel$$Parcelable(ActivityListModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ActivityListModel$$Parcelable[] newArray(int size)
        {
            return new ActivityListModel$$Parcelable[size];
        }
    }
}
