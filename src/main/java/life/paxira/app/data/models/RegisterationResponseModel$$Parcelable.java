/*
 * Wraps a RegisterationResponseModel so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection to write each instance once and refer back to it by key. writeToParcel and
 * CREATOR are the Android entry points. Both start a fresh IdentityCollection and hand off to the
 * static write and read, which another wrapper can also call with its own shared collection. write
 * emits the instance key, then the nested User through the User wrapper, then absentSince. read
 * must consume the same values in the same order.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegisterationResponseModel$$Parcelable implements Parcelable, ParcelWrapper<RegisterationResponseModel> {
    public static final RegisterationResponseModelCreator CREATOR = new RegisterationResponseModelCreator();
    private RegisterationResponseModel registerationResponseModel;

    public RegisterationResponseModel$$Parcelable(RegisterationResponseModel registerationResponseModel) {
        this.registerationResponseModel = registerationResponseModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each top-level write starts with a fresh IdentityCollection, so keys are only shared within
        // this one parcel.
        write(registerationResponseModel, parcel, i, new IdentityCollection());
    }

    public static void write(RegisterationResponseModel registerationResponseModel, Parcel parcel, int i, IdentityCollection identitySet) {
        // getKey returns -1 when this instance has not yet been written with this collection; any
        // other value is the key it was given earlier.
        int key = identitySet.getKey(registerationResponseModel);
        if (key != -1) {
            // A repeated instance is written as its key alone, with no fields. The reader resolves
            // it from its own IdentityCollection.
            parcel.writeInt(key);
            return;
        }
        // put registers the instance and returns its new key. The key is written ahead of the
        // fields so read can tell a first occurrence from a back-reference.
        parcel.writeInt(identitySet.put(registerationResponseModel));
        // The User goes through the same identitySet, so a User instance reached twice within one
        // parcel is written in full only once.
        RegisterationResponseModel$User$$Parcelable.write(registerationResponseModel.user, parcel, i, identitySet);
        parcel.writeLong(registerationResponseModel.absentSince);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RegisterationResponseModel getParcel() {
        return registerationResponseModel;
    }

    public static RegisterationResponseModel read(Parcel parcel, IdentityCollection identitySet) {
        int i = parcel.readInt();
        RegisterationResponseModel registerationResponseModel;
        if (identitySet.containsKey(i)) {
            // A key that is still reserved belongs to an object whose fields are still being read.
            // Meeting it again is a back-reference this reader cannot resolve, so it throws rather
            // than return a half-built object.
            if (identitySet.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            registerationResponseModel= (RegisterationResponseModel) identitySet.get(i);
        } else {
            // The empty instance is stored under its key before any field is read. A
            // back-reference met while reading the nested User then resolves to this same object.
            int reservedKey = identitySet.reserve();
            registerationResponseModel = new RegisterationResponseModel();
            identitySet.put(reservedKey, registerationResponseModel);
            // The order here must match write: user first, then absentSince. Swapping either side
            // makes the long be read as the start of the User data.
            registerationResponseModel.user = RegisterationResponseModel$User$$Parcelable.read(parcel, identitySet);
            registerationResponseModel.absentSince = parcel.readLong();
        }
        return registerationResponseModel;
    }

    public static final class RegisterationResponseModelCreator implements Parcelable.Creator<RegisterationResponseModel$$Parcelable> {
        @Override
        public RegisterationResponseModel$$Parcelable createFromParcel(Parcel parcel) {
            // Like writeToParcel, each unparcel starts with a new IdentityCollection, so the keys
            // read here line up with the keys issued by one top-level write.
            return new RegisterationResponseModel$$Parcelable(RegisterationResponseModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RegisterationResponseModel$$Parcelable[] newArray(int i) {
            return new RegisterationResponseModel$$Parcelable[i];
        }
    }
}
