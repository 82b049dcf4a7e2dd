/*
 * Writes an AchievementModel to an Android Parcel and rebuilds it, wrapping the model so it can
 * travel as a Parcelable. write and read share an IdentityCollection that maps each instance to an
 * int id, so an object already seen in one pass is sent as its id alone and comes back as the same
 * instance. Fields go in one fixed order on both sides, ending with the nested Reward, which is
 * handled by Reward$$Parcelable using the same map.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AchievementModel$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.AchievementModel> {

    private life.paxira.app.data.models.AchievementModel achievementModel;

    public AchievementModel$$Parcelable(life.paxira.app.data.models.AchievementModel achievementModel) {
        this.achievementModel = achievementModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity map, so ids only dedupe within this one
        // parcel.
        write(achievementModel, parcel, flags, new IdentityCollection());
    }

    public static void write(life.paxira.app.data.models.AchievementModel achievementModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet in the map.
        int identity = identityMap.getKey(achievementModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the model and returns its new id, which is written before the fields
            // so read can check it first.
            parcel.writeInt(identityMap.put(achievementModel));
            // These writes must match the reads in read one for one; a Parcel holds no field
            // names, so swapping two of them would shift every later value.
            parcel.writeString(achievementModel.descResource);
            parcel.writeDouble(achievementModel.maxValue);
            parcel.writeString(achievementModel.name);
            parcel.writeLong(achievementModel.achieveDate);
            parcel.writeString(achievementModel.description);
            parcel.writeInt(achievementModel.progress);
            parcel.writeInt(achievementModel.id);
            parcel.writeString(achievementModel.iconUrl);
            // The boolean travels as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(achievementModel.hasFadedImage ? 1 : 0);
            parcel.writeString(achievementModel.nameResource);
            parcel.writeDouble(achievementModel.currentValue);
            life.paxira.app.data.models.Reward$$Parcelable.write(achievementModel.rewards, parcel, flags, identityMap);
        }
    }

    @Override
    public life.paxira.app.data.models.AchievementModel getParcel() {
        return achievementModel;
    }

    public static final Creator<life.paxira.app.data.models.AchievementModel$$Parcelable> CREATOR = new Creator<life.paxira.app.data.models.AchievementModel$$Parcelable>() {
        @Override
        public life.paxira.app.data.models.AchievementModel$$Parcelable createFromParcel(Parcel parcel) {
            return new life.paxira.app.data.models.AchievementModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public life.paxira.app.data.models.AchievementModel$$Parcelable[] newArray(int size) {
            return new life.paxira.app.data.models.AchievementModel$$Parcelable[size];
        }
    };

    public static life.paxira.app.data.models.AchievementModel read(Parcel parcel, IdentityCollection identityMap) {
        life.paxira.app.data.models.AchievementModel achievementModel;
        int identity = parcel.readInt();
        // A known id means this instance was already read in this pass, so the cached object is
        // reused.
        if (identityMap.containsKey(identity)) {
            // A reserved id marks an object still being built, so reaching it again means a
            // reference loop that cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            achievementModel = (life.paxira.app.data.models.AchievementModel) identityMap.get(identity);
        } else {
            // The model holds a reserved slot while its fields are read, and is filed under the
            // parcel's id only once complete, at the end.
            int reservedIdentity = identityMap.reserve();
            achievementModel = new life.paxira.app.data.models.AchievementModel();
            identityMap.put(reservedIdentity, achievementModel);
            achievementModel.descResource = parcel.readString();
            achievementModel.maxValue = parcel.readDouble();
            achievementModel.name = parcel.readString();
            achievementModel.achieveDate = parcel.readLong();
            achievementModel.description = parcel.readString();
            achievementModel.progress = parcel.readInt();
            achievementModel.id = parcel.readInt();
            achievementModel.iconUrl = parcel.readString();
            achievementModel.hasFadedImage = parcel.readInt() == 1;
            achievementModel.nameResource = parcel.readString();
            achievementModel.currentValue = parcel.readDouble();
            achievementModel.rewards = life.paxira.app.data.models.Reward$$Parcelable.read(parcel, identityMap);
            identityMap.put(identity, achievementModel);
        }
        return achievementModel;
    }
}
