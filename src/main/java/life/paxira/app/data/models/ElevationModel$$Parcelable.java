/*
 * Converts an ElevationModel to and from a Parcel as an identity int followed by elevation as a
 * double and time as a long. writeToParcel and CREATOR each start a fresh IdentityCollection and
 * call the static write and read.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ElevationModel, which getParcel returns.
 */
public class ElevationModel$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.ElevationModel> {

  public static final ElevationModelCreator CREATOR = new ElevationModelCreator();

  private life.paxira.app.data.models.ElevationModel elevationModel$$0;

  public ElevationModel$$Parcelable(life.paxira.app.data.models.ElevationModel elevationModel$$2) {
    this.elevationModel$$0 = elevationModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(elevationModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.ElevationModel elevationModel$$1, Parcel parcel$$0, int flags, IdentityCollection instanceMap$$0) {
    // -1 means this instance has not been written with this collection yet. Any other key is
    // written alone, without the fields.
    int identity = instanceMap$$0.getKey(elevationModel$$1);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
    } else {
      parcel$$0.writeInt(instanceMap$$0.put(elevationModel$$1));
      // The order is elevation and then time, and read must read a double and then a long in that
      // same order.
      parcel$$0.writeDouble(elevationModel$$1.elevation);
      parcel$$0.writeLong(elevationModel$$1.time);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.ElevationModel getParcel() {
    return elevationModel$$0;
  }

  /**
   * Known keys return the cached instance, and in-progress keys throw ParcelerRuntimeException.
   * Otherwise the instance is registered before elevation and time are read.
   */
  public static life.paxira.app.data.models.ElevationModel read(Parcel parcel$$1, IdentityCollection instanceMap$$1) {
    life.paxira.app.data.models.ElevationModel elevationModel$$3;
    int identity = parcel$$1.readInt();
    if (instanceMap$$1.containsKey(identity)) {
      if (instanceMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      elevationModel$$3 = (life.paxira.app.data.models.ElevationModel) instanceMap$$1.get(identity);
    } else {
      // Reserving the key before construction lets read detect an entry that is still being built.
      int key$$0 = instanceMap$$1.reserve();
      elevationModel$$3 = new life.paxira.app.data.models.ElevationModel();
      instanceMap$$1.put(key$$0, elevationModel$$3);
      elevationModel$$3.elevation = parcel$$1.readDouble();
      elevationModel$$3.time = parcel$$1.readLong();
    }
    return elevationModel$$3;
  }

  /**
   * Creator reached through CREATOR. newArray only allocates an empty array.
   */
  public static final class ElevationModelCreator implements Parcelable.Creator<life.paxira.app.data.models.ElevationModel$$Parcelable> {

    @Override
    public life.paxira.app.data.models.ElevationModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A fresh IdentityCollection for each top-level read.
      return new life.paxira.app.data.models.ElevationModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.ElevationModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.ElevationModel$$Parcelable[size];
    }

  }

}
