/*
 * Converts a LevelModel to and from an Android Parcel. Three ints are written, then one long,
 * after an identity int from the shared IdentityCollection. An instance already written in the
 * same parcel is repeated only as that number. read must use the same order and the same int or
 * long widths as write.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LevelModel$$Parcelable
    implements Parcelable, ParcelWrapper<LevelModel>
{


    /**
     * Android calls this to recreate the wrapper. Identity numbers start fresh for each parcel
     * read.
     */
    public final static Parcelable.Creator<LevelModel$$Parcelable> CREATOR = new Parcelable.Creator<LevelModel$$Parcelable>() {


        public LevelModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new LevelModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public LevelModel$$Parcelable[] newArray(int size) {
            return (new LevelModel$$Parcelable[size]);
        }

    }
    ;
    private LevelModel levelModel$$2;

    public LevelModel$$Parcelable(LevelModel levelModel$$2) {
        this.levelModel$$2 = levelModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(levelModel$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(LevelModel levelModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityContext$$0) {
        // -1 means this LevelModel is new to the parcel and its fields follow. Any other key
        // writes just the number.
        int identity$$1 = identityContext$$0 .getKey(levelModel$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            int identity$$2 = identityContext$$0 .put(levelModel$$1);
            parcel$$1 .writeInt(identity$$2);
            parcel$$1 .writeInt(levelModel$$1 .currentLevel);
            parcel$$1 .writeInt(levelModel$$1 .xp);
            parcel$$1 .writeInt(levelModel$$1 .progress);
            // max_xp is written as a long. Its readLong must stay last, after the three readInt
            // calls.
            parcel$$1 .writeLong(levelModel$$1 .max_xp);
        }
    }

    public int describeContents() {
        return 0;
    }

    public LevelModel getParcel() {
        return levelModel$$2;
    }

    public static LevelModel read(Parcel parcel$$2, IdentityCollection identityContext$$1) {
        LevelModel levelModel$$0;
        int identity$$0 = parcel$$2 .readInt();
        if (identityContext$$1 .containsKey(identity$$0)) {
            // A reserved identity seen again means the instance is referenced while still under
            // construction, so read throws.
            if (identityContext$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                levelModel$$0 = ((LevelModel) identityContext$$1 .get(identity$$0));
            }
        } else {
            // A key is reserved and the new instance stored under it before its fields are read.
            int currentIdentity$$0 = identityContext$$1 .reserve();
            levelModel$$0 = new LevelModel();
            identityContext$$1 .put(currentIdentity$$0, levelModel$$0);
            levelModel$$0 .currentLevel = parcel$$2 .readInt();
            levelModel$$0 .xp = parcel$$2 .readInt();
            levelModel$$0 .progress = parcel$$2 .readInt();
            levelModel$$0 .max_xp = parcel$$2 .readLong();
            // The object is also mapped to the identity read from the parcel, so a repeated number
            // returns this same instance.
            identityContext$$1 .put(identity$$0, levelModel$$0);
        }
        return levelModel$$0;
    }

}
