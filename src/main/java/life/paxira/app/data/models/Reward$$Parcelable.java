/*
 * Converts a Reward to and from an Android Parcel. After the identity int, write emits the int
 * paxReward, the String badgeRewardImageURL and the int xpReward, and read consumes them in that
 * order. An instance already recorded in the shared IdentityCollection is written again only as
 * its number.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Reward$$Parcelable
    implements Parcelable, ParcelWrapper<Reward>
{


    /**
     * Android calls this to rebuild the wrapper, with a new IdentityCollection for this parcel.
     */
    public final static Parcelable.Creator<Reward$$Parcelable> CREATOR = new Parcelable.Creator<Reward$$Parcelable>() {


        public Reward$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Reward$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Reward$$Parcelable[] newArray(int size) {
            return (new Reward$$Parcelable[size]);
        }

    }
    ;
    private Reward reward$$2;

    public Reward$$Parcelable(Reward reward$$2) {
        this.reward$$2 = reward$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reward$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Reward reward$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityContext$$0) {
        // A key other than -1 means the reward was already written here, so its fields are not
        // repeated.
        int identity$$1 = identityContext$$0 .getKey(reward$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            int identity$$2 = identityContext$$0 .put(reward$$1);
            parcel$$1 .writeInt(identity$$2);
            parcel$$1 .writeInt(reward$$1 .paxReward);
            // Parcel.writeString accepts null, and readString returns null for it, so a missing
            // badge URL survives the round trip.
            parcel$$1 .writeString(reward$$1 .badgeRewardImageURL);
            parcel$$1 .writeInt(reward$$1 .xpReward);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Reward getParcel() {
        return reward$$2;
    }

    public static Reward read(Parcel parcel$$2, IdentityCollection identityContext$$1) {
        Reward reward$$0;
        int identity$$0 = parcel$$2 .readInt();
        if (identityContext$$1 .containsKey(identity$$0)) {
            // A reserved identity seen again means a loop within this read, and read cannot
            // continue.
            if (identityContext$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                reward$$0 = ((Reward) identityContext$$1 .get(identity$$0));
            }
        } else {
            int currentIdentity$$0 = identityContext$$1 .reserve();
            // The new instance is stored under a reserved key before its fields are read.
            reward$$0 = new Reward();
            identityContext$$1 .put(currentIdentity$$0, reward$$0);
            reward$$0 .paxReward = parcel$$2 .readInt();
            reward$$0 .badgeRewardImageURL = parcel$$2 .readString();
            reward$$0 .xpReward = parcel$$2 .readInt();
            // The instance is also mapped to the identity read from the parcel, so a later
            // reference to that number reuses it.
            identityContext$$1 .put(identity$$0, reward$$0);
        }
        return reward$$0;
    }

}
