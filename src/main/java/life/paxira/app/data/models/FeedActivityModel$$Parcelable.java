/*
 * Converts a FeedActivityModel to and from an Android Parcel. Each top-level write or CREATOR read
 * uses its own IdentityCollection. The static write and read pass feed, activity and user to those
 * types' wrappers and store the two fade flags inline. An instance already in the collection is
 * written only as its identity int, so a shared object is written in full once. write and read
 * must keep the same field order: feed, activity, hasFadedAvatar, hasFadedMap, user.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeedActivityModel$$Parcelable
    implements Parcelable, ParcelWrapper<FeedActivityModel>
{


    /**
     * Android calls this to recreate the wrapper. The fresh IdentityCollection scopes identity
     * numbers to this parcel.
     */
    public final static Parcelable.Creator<FeedActivityModel$$Parcelable> CREATOR = new Parcelable.Creator<FeedActivityModel$$Parcelable>() {


        public FeedActivityModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new FeedActivityModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public FeedActivityModel$$Parcelable[] newArray(int size) {
            return (new FeedActivityModel$$Parcelable[size]);
        }

    }
    ;
    private FeedActivityModel feedActivityModel$$2;

    public FeedActivityModel$$Parcelable(FeedActivityModel feedActivityModel$$2) {
        this.feedActivityModel$$2 = feedActivityModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(feedActivityModel$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(FeedActivityModel feedActivityModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityContext$$0) {
        // -1 means the instance has not been written yet. Otherwise only its existing identity
        // number goes out and the fields are skipped.
        int identity$$1 = identityContext$$0 .getKey(feedActivityModel$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            int identity$$2 = identityContext$$0 .put(feedActivityModel$$1);
            parcel$$1 .writeInt(identity$$2);
            FeedModel$$Parcelable.write(feedActivityModel$$1 .feed, parcel$$1, flags$$0, identityContext$$0);
            ActivityFeedModel$$Parcelable.write(feedActivityModel$$1 .activity, parcel$$1, flags$$0, identityContext$$0);
            // Both flags are written as ints. For example, hasFadedMap true is written as 1 and
            // read back as true because 1 == 1, while 0 reads back as false.
            parcel$$1 .writeInt(feedActivityModel$$1 .hasFadedAvatar ? 1 : 0);
            parcel$$1 .writeInt(feedActivityModel$$1 .hasFadedMap ? 1 : 0);
            UserModel$$Parcelable.write(feedActivityModel$$1 .user, parcel$$1, flags$$0, identityContext$$0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public FeedActivityModel getParcel() {
        return feedActivityModel$$2;
    }

    public static FeedActivityModel read(Parcel parcel$$2, IdentityCollection identityContext$$1) {
        FeedActivityModel feedActivityModel$$0;
        int identity$$0 = parcel$$2 .readInt();
        if (identityContext$$1 .containsKey(identity$$0)) {
            // A reserved key seen again means this instance is referenced while it is still under
            // construction, and read stops with an exception.
            if (identityContext$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                feedActivityModel$$0 = ((FeedActivityModel) identityContext$$1 .get(identity$$0));
            }
        } else {
            int currentIdentity$$0 = identityContext$$1 .reserve();
            feedActivityModel$$0 = new FeedActivityModel();
            // The instance is stored under a reserved key before the nested reads that share this
            // collection.
            identityContext$$1 .put(currentIdentity$$0, feedActivityModel$$0);
            feedActivityModel$$0 .feed = FeedModel$$Parcelable.read(parcel$$2, identityContext$$1);
            feedActivityModel$$0 .activity = ActivityFeedModel$$Parcelable.read(parcel$$2, identityContext$$1);
            feedActivityModel$$0 .hasFadedAvatar = parcel$$2 .readInt() == 1;
            feedActivityModel$$0 .hasFadedMap = parcel$$2 .readInt() == 1;
            feedActivityModel$$0 .user = UserModel$$Parcelable.read(parcel$$2, identityContext$$1);
            // The instance is also mapped to the identity number written by write, so a repeat
            // reference returns this object.
            identityContext$$1 .put(identity$$0, feedActivityModel$$0);
        }
        return feedActivityModel$$0;
    }

}
