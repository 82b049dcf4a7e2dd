/*
 * Carries a SpeedModel through an Android Parcel. The static write emits the instance key, or only
 * that key when the same instance was already written with the collection, then time and speed.
 * read resolves a known key to its stored instance, or creates a SpeedModel and reads time then
 * speed. writeToParcel and CREATOR each start a fresh IdentityCollection.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SpeedModel$$Parcelable implements Parcelable, ParcelWrapper<SpeedModel> {
    public static final SpeedModelCreator CREATOR = new SpeedModelCreator();
    private SpeedModel speedModel;

    public SpeedModel$$Parcelable(SpeedModel speedModel) {
        this.speedModel = speedModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(speedModel, parcel, i, new IdentityCollection());
    }

    public static void write(SpeedModel speedModel, Parcel parcel, int i, IdentityCollection identitySet) {
        int key = identitySet.getKey(speedModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identitySet.put(speedModel));
        // time is written before speed, and read must take the long first and the double second.
        // Reversing only one side reinterprets the bytes and yields wrong values rather than an
        // error.
        parcel.writeLong(speedModel.time);
        parcel.writeDouble(speedModel.speed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SpeedModel getParcel() {
        return speedModel;
    }

    public static SpeedModel read(Parcel parcel, IdentityCollection identitySet) {
        int i = parcel.readInt();
        SpeedModel speedModel;
        if (identitySet.containsKey(i)) {
            // A still-reserved key means this SpeedModel is being built, so a second reference to
            // it cannot be resolved and an exception is thrown.
            if (identitySet.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            speedModel= (SpeedModel) identitySet.get(i);
        } else {
            // Uses the no-argument constructor and stores the instance under its key before
            // reading the two fields, so later references to the key return this same object.
            int reservedKey = identitySet.reserve();
            speedModel = new SpeedModel();
            identitySet.put(reservedKey, speedModel);
            speedModel.time = parcel.readLong();
            speedModel.speed = parcel.readDouble();
        }
        return speedModel;
    }

    public static final class SpeedModelCreator implements Parcelable.Creator<SpeedModel$$Parcelable> {
        @Override
        public SpeedModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SpeedModel$$Parcelable(SpeedModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SpeedModel$$Parcelable[] newArray(int i) {
            return new SpeedModel$$Parcelable[i];
        }
    }
}
