/*
 * Converts a FeedModel to and from an Android Parcel. It writes only primitives: two booleans as
 * ints, two counts as ints and four ids or timestamps as longs. Each write is prefixed by an
 * identity int from the shared IdentityCollection, which lets FeedAchievementModel and
 * FeedActivityModel embed the same FeedModel without duplicating it. read mirrors write value by
 * value, so a change to one order must be made in the other.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeedModel$$Parcelable
    implements Parcelable, ParcelWrapper<FeedModel>
{


    /**
     * Android calls this to rebuild the wrapper, with identity numbers that start fresh for this
     * parcel.
     */
    public final static Parcelable.Creator<FeedModel$$Parcelable> CREATOR = new Parcelable.Creator<FeedModel$$Parcelable>() {


        public FeedModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new FeedModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public FeedModel$$Parcelable[] newArray(int size) {
            return (new FeedModel$$Parcelable[size]);
        }

    }
    ;
    private FeedModel feedModel$$2;

    public FeedModel$$Parcelable(FeedModel feedModel$$2) {
        this.feedModel$$2 = feedModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(feedModel$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(FeedModel feedModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityContext$$0) {
        // If the instance is already in the collection, only its number is written, and read
        // returns the cached object for it.
        int identity$$1 = identityContext$$0 .getKey(feedModel$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            int identity$$2 = identityContext$$0 .put(feedModel$$1);
            parcel$$1 .writeInt(identity$$2);
            // isCommented and isLiked become 1 or 0, and read maps exactly 1 back to true.
            parcel$$1 .writeInt(feedModel$$1 .isCommented ? 1 : 0);
            parcel$$1 .writeInt(feedModel$$1 .isLiked ? 1 : 0);
            parcel$$1 .writeInt(feedModel$$1 .likeCount);
            // These four fields are longs and must be read with readLong in the same positions.
            // Reading one with readInt would shift every value after it.
            parcel$$1 .writeLong(feedModel$$1 .id);
            parcel$$1 .writeLong(feedModel$$1 .creationDate);
            parcel$$1 .writeLong(feedModel$$1 .subjectId);
            parcel$$1 .writeLong(feedModel$$1 .objectId);
            parcel$$1 .writeInt(feedModel$$1 .commentCount);
        }
    }

    public int describeContents() {
        return 0;
    }

    public FeedModel getParcel() {
        return feedModel$$2;
    }

    public static FeedModel read(Parcel parcel$$2, IdentityCollection identityContext$$1) {
        FeedModel feedModel$$0;
        int identity$$0 = parcel$$2 .readInt();
        if (identityContext$$1 .containsKey(identity$$0)) {
            // A reserved identity seen again means the object is still being built higher up this
            // read, so read throws.
            if (identityContext$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                feedModel$$0 = ((FeedModel) identityContext$$1 .get(identity$$0));
            }
        } else {
            int currentIdentity$$0 = identityContext$$1 .reserve();
            feedModel$$0 = new FeedModel();
            // The instance is registered under a reserved key before its fields are filled.
            identityContext$$1 .put(currentIdentity$$0, feedModel$$0);
            feedModel$$0 .isCommented = parcel$$2 .readInt() == 1;
            feedModel$$0 .isLiked = parcel$$2 .readInt() == 1;
            feedModel$$0 .likeCount = parcel$$2 .readInt();
            feedModel$$0 .id = parcel$$2 .readLong();
            feedModel$$0 .creationDate = parcel$$2 .readLong();
            feedModel$$0 .subjectId = parcel$$2 .readLong();
            feedModel$$0 .objectId = parcel$$2 .readLong();
            feedModel$$0 .commentCount = parcel$$2 .readInt();
            // The instance is also mapped to the identity from the parcel, so a later reference to
            // that number reuses this object.
            identityContext$$1 .put(identity$$0, feedModel$$0);
        }
        return feedModel$$0;
    }

}
