/*
 * Carries a UserModel through an Android Parcel. The static write emits the instance key, or only
 * that key when the instance was already written with the same IdentityCollection, then ten
 * fields. read either returns the instance already stored under the key or creates a UserModel and
 * reads the fields back in the same order. writeToParcel and CREATOR each start a new collection.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserModel$$Parcelable implements Parcelable, ParcelWrapper<UserModel> {
    public static final UserModelCreator CREATOR = new UserModelCreator();
    private UserModel userModel;

    public UserModel$$Parcelable(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(userModel, parcel, i, new IdentityCollection());
    }

    public static void write(UserModel userModel, Parcel parcel, int i, IdentityCollection identitySet) {
        int key = identitySet.getKey(userModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identitySet.put(userModel));
        // The Parcel calls used here hold no boolean, so gender and isFollowed are written as
        // ints: true becomes 1 and false becomes 0.
        parcel.writeInt(userModel.gender ? 1 : 0);
        parcel.writeLong(userModel.level);
        parcel.writeLong(userModel.pax);
        parcel.writeLong(userModel.xp);
        parcel.writeString(userModel.bio);
        parcel.writeString(userModel.location);
        parcel.writeLong(userModel.id);
        parcel.writeString(userModel.avatar);
        parcel.writeInt(userModel.isFollowed ? 1 : 0);
        parcel.writeString(userModel.username);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserModel getParcel() {
        return userModel;
    }

    public static UserModel read(Parcel parcel, IdentityCollection identitySet) {
        int i = parcel.readInt();
        UserModel userModel;
        if (identitySet.containsKey(i)) {
            // A reserved key means the UserModel under it is still having its fields read, so
            // another reference to it cannot be honoured and reading stops with an exception.
            if (identitySet.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            userModel= (UserModel) identitySet.get(i);
        } else {
            // The empty model is registered under its reserved key before any field is read, so a
            // later reference to the key resolves to this object.
            int reservedKey = identitySet.reserve();
            userModel = new UserModel();
            identitySet.put(reservedKey, userModel);
            // Only the value 1 reads back as true, which matches write, since write only ever
            // emits 1 or 0. The order gender, level, pax, xp, bio, location, id, avatar,
            // isFollowed, username must match write exactly.
            userModel.gender = parcel.readInt() == 1;
            userModel.level = parcel.readLong();
            userModel.pax = parcel.readLong();
            userModel.xp = parcel.readLong();
            userModel.bio = parcel.readString();
            userModel.location = parcel.readString();
            userModel.id = parcel.readLong();
            userModel.avatar = parcel.readString();
            userModel.isFollowed = parcel.readInt() == 1;
            userModel.username = parcel.readString();
        }
        return userModel;
    }

    public static final class UserModelCreator implements Parcelable.Creator<UserModel$$Parcelable> {
        @Override
        public UserModel$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per unparcel mirrors writeToParcel, keeping keys scoped
            // to one top-level write.
            return new UserModel$$Parcelable(UserModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UserModel$$Parcelable[] newArray(int i) {
            return new UserModel$$Parcelable[i];
        }
    }
}
