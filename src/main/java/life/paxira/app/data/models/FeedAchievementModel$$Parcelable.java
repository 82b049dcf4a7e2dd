/*
 * Converts a FeedAchievementModel to and from an Android Parcel so it can be put in Bundles and
 * Intents. writeToParcel and CREATOR each start a fresh IdentityCollection. The static write and
 * read then walk the model and pass its feed, achievement and user to those types' own wrappers,
 * all sharing that one collection. Each object is preceded by an identity int, so an instance met
 * twice is written in full once and after that only by number. read must consume values in exactly
 * the order write emits them.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeedAchievementModel$$Parcelable
    implements Parcelable, ParcelWrapper<FeedAchievementModel>
{


    /**
     * Android calls this to rebuild the wrapper from a parcel. The new IdentityCollection keeps
     * identity numbers local to this one parcel.
     */
    public final static Parcelable.Creator<FeedAchievementModel$$Parcelable> CREATOR = new Parcelable.Creator<FeedAchievementModel$$Parcelable>() {


        public FeedAchievementModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new FeedAchievementModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public FeedAchievementModel$$Parcelable[] newArray(int size) {
            return (new FeedAchievementModel$$Parcelable[size]);
        }

    }
    ;
    private FeedAchievementModel feedAchievementModel$$2;

    public FeedAchievementModel$$Parcelable(FeedAchievementModel feedAchievementModel$$2) {
        this.feedAchievementModel$$2 = feedAchievementModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(feedAchievementModel$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(FeedAchievementModel feedAchievementModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityContext$$0) {
        // getKey returns -1 for an instance not yet written in this parcel. Any other value means
        // it is already there, so only its number is written.
        int identity$$1 = identityContext$$0 .getKey(feedAchievementModel$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            int identity$$2 = identityContext$$0 .put(feedAchievementModel$$1);
            parcel$$1 .writeInt(identity$$2);
            FeedModel$$Parcelable.write(feedAchievementModel$$1 .feed, parcel$$1, flags$$0, identityContext$$0);
            AchievementModel$$Parcelable.write(feedAchievementModel$$1 .achievement, parcel$$1, flags$$0, identityContext$$0);
            // The boolean is written as an int, 1 for true and 0 for false. read treats any value
            // other than 1 as false.
            parcel$$1 .writeInt(feedAchievementModel$$1 .hasFadedAvatar ? 1 : 0);
            UserModel$$Parcelable.write(feedAchievementModel$$1 .user, parcel$$1, flags$$0, identityContext$$0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public FeedAchievementModel getParcel() {
        return feedAchievementModel$$2;
    }

    public static FeedAchievementModel read(Parcel parcel$$2, IdentityCollection identityContext$$1) {
        FeedAchievementModel feedAchievementModel$$0;
        int identity$$0 = parcel$$2 .readInt();
        if (identityContext$$1 .containsKey(identity$$0)) {
            // A reserved key means the object with this identity is still being built further up
            // this same read, so there is no finished instance to return.
            if (identityContext$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                feedAchievementModel$$0 = ((FeedAchievementModel) identityContext$$1 .get(identity$$0));
            }
        } else {
            int currentIdentity$$0 = identityContext$$1 .reserve();
            feedAchievementModel$$0 = new FeedAchievementModel();
            // The instance is registered under the reserved key before the nested reads below,
            // which share this collection.
            identityContext$$1 .put(currentIdentity$$0, feedAchievementModel$$0);
            feedAchievementModel$$0 .feed = FeedModel$$Parcelable.read(parcel$$2, identityContext$$1);
            feedAchievementModel$$0 .achievement = AchievementModel$$Parcelable.read(parcel$$2, identityContext$$1);
            feedAchievementModel$$0 .hasFadedAvatar = parcel$$2 .readInt() == 1;
            feedAchievementModel$$0 .user = UserModel$$Parcelable.read(parcel$$2, identityContext$$1);
            // The finished instance is also stored under the identity read from the parcel, so a
            // later occurrence of that number returns this same object.
            identityContext$$1 .put(identity$$0, feedAchievementModel$$0);
        }
        return feedAchievementModel$$0;
    }

}
