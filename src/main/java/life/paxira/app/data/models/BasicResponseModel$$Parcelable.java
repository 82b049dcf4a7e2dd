/*
 * Converts a BasicResponseModel to and from a Parcel as an identity int followed by status stored
 * as an int. writeToParcel and CREATOR each use a fresh IdentityCollection with the static write
 * and read.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one BasicResponseModel, which getParcel returns.
 */
public class BasicResponseModel$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.BasicResponseModel> {

  public static final BasicResponseModelCreator CREATOR = new BasicResponseModelCreator();

  private life.paxira.app.data.models.BasicResponseModel basicResponseModel$$0;

  public BasicResponseModel$$Parcelable(life.paxira.app.data.models.BasicResponseModel basicResponseModel$$2) {
    this.basicResponseModel$$0 = basicResponseModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(basicResponseModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.BasicResponseModel basicResponseModel$$1, Parcel parcel$$0, int flags, IdentityCollection instanceMap$$0) {
    // -1 means this instance is new to this collection. Otherwise only its earlier key is written.
    int identity = instanceMap$$0.getKey(basicResponseModel$$1);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
    } else {
      parcel$$0.writeInt(instanceMap$$0.put(basicResponseModel$$1));
      // Parcel has no boolean write here, so true is written as 1 and false as 0.
      parcel$$0.writeInt(basicResponseModel$$1.status?1:0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.BasicResponseModel getParcel() {
    return basicResponseModel$$0;
  }

  /**
   * Reads the identity int. A filled key returns the earlier instance, a reserved key throws, and
   * a new key creates and registers the model before reading status.
   */
  public static life.paxira.app.data.models.BasicResponseModel read(Parcel parcel$$1, IdentityCollection instanceMap$$1) {
    life.paxira.app.data.models.BasicResponseModel basicResponseModel$$3;
    int identity = parcel$$1.readInt();
    if (instanceMap$$1.containsKey(identity)) {
      if (instanceMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      basicResponseModel$$3 = (life.paxira.app.data.models.BasicResponseModel) instanceMap$$1.get(identity);
    } else {
      int key$$0 = instanceMap$$1.reserve();
      basicResponseModel$$3 = new life.paxira.app.data.models.BasicResponseModel();
      instanceMap$$1.put(key$$0, basicResponseModel$$3);
      // Only 1 reads as true. 0 or any other int reads as false.
      basicResponseModel$$3.status = parcel$$1.readInt() == 1;
    }
    return basicResponseModel$$3;
  }

  /**
   * Creator reached through CREATOR. newArray only allocates an empty array.
   */
  public static final class BasicResponseModelCreator implements Parcelable.Creator<life.paxira.app.data.models.BasicResponseModel$$Parcelable> {

    @Override
    public life.paxira.app.data.models.BasicResponseModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Uses a fresh IdentityCollection, so each parcel decodes on its own.
      return new life.paxira.app.data.models.BasicResponseModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.BasicResponseModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.BasicResponseModel$$Parcelable[size];
    }

  }

}
