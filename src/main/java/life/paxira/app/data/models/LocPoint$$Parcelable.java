/*
 * Wraps a LocPoint so it can travel in an Android Parcel. writeToParcel and the CREATOR's
 * createFromParcel each start a new IdentityCollection and pass it to the static write and read.
 * That collection maps each instance to an int key. An instance met a second time within one write
 * is written as its key alone, and read returns the same object for that key. write and read must
 * keep one field order, since the Parcel carries no field names.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocPoint$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.LocPoint> {

  /**
   * Android looks for a static field named CREATOR to rebuild a Parcelable; without it, reading
   * this type from a Parcel fails.
   */
  public static final LocPointCreator CREATOR = new LocPointCreator();

  private life.paxira.app.data.models.LocPoint locPoint$$0;

  public LocPoint$$Parcelable(life.paxira.app.data.models.LocPoint locPoint$$2) {
    this.locPoint$$0 = locPoint$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write gets its own IdentityCollection, so identity keys are never shared
    // between separate writes.
    write(locPoint$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Identity int, then lat and lon as doubles, then time as a long. read must consume them in the
   * same order.
   */
  public static void write(life.paxira.app.data.models.LocPoint locPoint$$1, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
    int identity = identityCollection$$0.getKey(locPoint$$1);
    // An instance already written in this pass goes out as its key alone, and read returns the
    // object it built earlier for that key.
    if (identity != -1) {
      parcel$$0.writeInt(identity);
    } else {
      parcel$$0.writeInt(identityCollection$$0.put(locPoint$$1));
      parcel$$0.writeDouble(locPoint$$1.lat);
      parcel$$0.writeDouble(locPoint$$1.lon);
      parcel$$0.writeLong(locPoint$$1.time);
    }
  }

  @Override
  public int describeContents() {
    // The parcel holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public life.paxira.app.data.models.LocPoint getParcel() {
    return locPoint$$0;
  }

  /**
   * Known keys return the cached instance, and in-progress keys throw ParcelerRuntimeException.
   * Otherwise the instance is registered before lat, lon and time are read.
   */
  public static life.paxira.app.data.models.LocPoint read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
    life.paxira.app.data.models.LocPoint locPoint$$3;
    int identity = parcel$$1.readInt();
    if (identityCollection$$1.containsKey(identity)) {
      if (identityCollection$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      locPoint$$3 = (life.paxira.app.data.models.LocPoint) identityCollection$$1.get(identity);
    } else {
      // Reserving a key first marks it as in progress, so a read that reaches this key again
      // before the instance is stored is caught as a loop by the check above.
      int key$$0 = identityCollection$$1.reserve();
      locPoint$$3 = new life.paxira.app.data.models.LocPoint();
      identityCollection$$1.put(key$$0, locPoint$$3);
      locPoint$$3.lat = parcel$$1.readDouble();
      locPoint$$3.lon = parcel$$1.readDouble();
      locPoint$$3.time = parcel$$1.readLong();
    }
    return locPoint$$3;
  }

  public static final class LocPointCreator implements Parcelable.Creator<life.paxira.app.data.models.LocPoint$$Parcelable> {

    @Override
    public life.paxira.app.data.models.LocPoint$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A fresh IdentityCollection for each top-level read.
      return new life.paxira.app.data.models.LocPoint$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.LocPoint$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.LocPoint$$Parcelable[size];
    }

  }

}
