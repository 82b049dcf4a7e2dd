/*
 * Carries a RegistrationModel through an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection, and the static write and read do the work. write emits the instance
 * key, or only that key if the instance was already written with the same collection, followed by
 * twelve fields in a fixed order. read either returns the instance already registered under the
 * key or builds a new RegistrationModel and reads the fields back in that same order.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegistrationModel$$Parcelable implements Parcelable, ParcelWrapper<RegistrationModel> {
    public static final RegistrationModelCreator CREATOR = new RegistrationModelCreator();
    private RegistrationModel registrationModel;

    public RegistrationModel$$Parcelable(RegistrationModel registrationModel) {
        this.registrationModel = registrationModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(registrationModel, parcel, i, new IdentityCollection());
    }

    public static void write(RegistrationModel registrationModel, Parcel parcel, int i, IdentityCollection identitySet) {
        // A result of -1 means the instance is new to this collection; any other value is the key
        // from its first write.
        int key = identitySet.getKey(registrationModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // The key comes before the fields so read can choose between resolving a back-reference
        // and building a new object from the values that follow.
        parcel.writeInt(identitySet.put(registrationModel));
        // Field order here is birthday, password, unit, gender, gPlusServerAuthCode, gPlusIdToken,
        // bio, weight, avatar, gPlusAvatarUrl, email, username. read depends on the same order,
        // and the int and long fields break the stream if moved, because they are read back by
        // type.
        parcel.writeLong(registrationModel.birthday);
        parcel.writeString(registrationModel.password);
        parcel.writeInt(registrationModel.unit);
        parcel.writeInt(registrationModel.gender);
        parcel.writeString(registrationModel.gPlusServerAuthCode);
        parcel.writeString(registrationModel.gPlusIdToken);
        parcel.writeString(registrationModel.bio);
        parcel.writeInt(registrationModel.weight);
        parcel.writeString(registrationModel.avatar);
        parcel.writeString(registrationModel.gPlusAvatarUrl);
        parcel.writeString(registrationModel.email);
        parcel.writeString(registrationModel.username);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RegistrationModel getParcel() {
        return registrationModel;
    }

    public static RegistrationModel read(Parcel parcel, IdentityCollection identitySet) {
        int i = parcel.readInt();
        RegistrationModel registrationModel;
        if (identitySet.containsKey(i)) {
            // A reserved key marks an object still under construction; referring to it again
            // cannot be resolved, so deserialization stops here.
            if (identitySet.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            registrationModel= (RegistrationModel) identitySet.get(i);
        } else {
            // Reserving the key and then storing the empty model under it before reading the
            // fields means a back-reference to this key returns this instance.
            int reservedKey = identitySet.reserve();
            registrationModel = new RegistrationModel();
            identitySet.put(reservedKey, registrationModel);
            // Each read mirrors one write in RegistrationModel$$Parcelable.write, one for one. The
            // twelve reads here must stay in step with the twelve writes there.
            registrationModel.birthday = parcel.readLong();
            registrationModel.password = parcel.readString();
            registrationModel.unit = parcel.readInt();
            registrationModel.gender = parcel.readInt();
            registrationModel.gPlusServerAuthCode = parcel.readString();
            registrationModel.gPlusIdToken = parcel.readString();
            registrationModel.bio = parcel.readString();
            registrationModel.weight = parcel.readInt();
            registrationModel.avatar = parcel.readString();
            registrationModel.gPlusAvatarUrl = parcel.readString();
            registrationModel.email = parcel.readString();
            registrationModel.username = parcel.readString();
        }
        return registrationModel;
    }

    public static final class RegistrationModelCreator implements Parcelable.Creator<RegistrationModel$$Parcelable> {
        @Override
        public RegistrationModel$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per call matches writeToParcel, so the keys read back are
            // the ones a single top-level write issued.
            return new RegistrationModel$$Parcelable(RegistrationModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RegistrationModel$$Parcelable[] newArray(int i) {
            return new RegistrationModel$$Parcelable[i];
        }
    }
}
