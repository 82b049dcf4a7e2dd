/*
 * Moves a RegisterationResponseModel.User through an Android Parcel. It can do so on its own,
 * through writeToParcel and CREATOR, or nested inside the response wrapper, which calls the static
 * write and read with its shared IdentityCollection. write emits the instance key and then nine
 * fields. read either returns a User already built under that key or creates a new one and reads
 * the same nine fields in the same order.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegisterationResponseModel$User$$Parcelable implements Parcelable, ParcelWrapper<RegisterationResponseModel.User> {
    public static final RegisterationResponseModelUserCreator CREATOR = new RegisterationResponseModelUserCreator();
    private RegisterationResponseModel.User user;

    public RegisterationResponseModel$User$$Parcelable(RegisterationResponseModel.User user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(user, parcel, i, new IdentityCollection());
    }

    public static void write(RegisterationResponseModel.User user, Parcel parcel, int i, IdentityCollection identitySet) {
        int key = identitySet.getKey(user);
        // A User already written with this collection is emitted as its key alone, so the same
        // instance referenced twice costs one int and reads back as one shared object.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identitySet.put(user));
        // The sequence birthday, unit, gender, bio, id, avatar, email, username, token is the wire
        // format, and read consumes it in exactly this order. Adding, removing or reordering a
        // field means changing both methods together, or every later field is misread.
        parcel.writeLong(user.birthday);
        parcel.writeInt(user.unit);
        parcel.writeInt(user.gender);
        parcel.writeString(user.bio);
        parcel.writeLong(user.id);
        parcel.writeString(user.avatar);
        parcel.writeString(user.email);
        parcel.writeString(user.username);
        parcel.writeString(user.token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RegisterationResponseModel.User getParcel() {
        return user;
    }

    public static RegisterationResponseModel.User read(Parcel parcel, IdentityCollection identitySet) {
        int i = parcel.readInt();
        RegisterationResponseModel.User user;
        if (identitySet.containsKey(i)) {
            // A reserved key means this User is still being filled in, so a second reference to it
            // cannot be satisfied and reading stops with an exception.
            if (identitySet.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            user= (RegisterationResponseModel.User) identitySet.get(i);
        } else {
            // The new User is put under its reserved key before its fields are read, so any later
            // reference to the same key in this parcel returns this instance.
            int reservedKey = identitySet.reserve();
            user = new RegisterationResponseModel.User();
            identitySet.put(reservedKey, user);
            user.birthday = parcel.readLong();
            user.unit = parcel.readInt();
            user.gender = parcel.readInt();
            user.bio = parcel.readString();
            user.id = parcel.readLong();
            user.avatar = parcel.readString();
            user.email = parcel.readString();
            user.username = parcel.readString();
            user.token = parcel.readString();
        }
        return user;
    }

    public static final class RegisterationResponseModelUserCreator implements Parcelable.Creator<RegisterationResponseModel$User$$Parcelable> {
        @Override
        public RegisterationResponseModel$User$$Parcelable createFromParcel(Parcel parcel) {
            // Uses a fresh IdentityCollection, matching writeToParcel, because keys are only
            // meaningful within one top-level write.
            return new RegisterationResponseModel$User$$Parcelable(RegisterationResponseModel$User$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RegisterationResponseModel$User$$Parcelable[] newArray(int i) {
            return new RegisterationResponseModel$User$$Parcelable[i];
        }
    }
}
