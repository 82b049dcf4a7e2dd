/*
 * Converts an ElevationPostModel to and from a Parcel as an identity int followed by its list of
 * Doubles. Each element carries its own null marker. writeToParcel and CREATOR each use a fresh
 * IdentityCollection with the static write and read.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ElevationPostModel, which getParcel returns.
 */
public class ElevationPostModel$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.ElevationPostModel> {

  public static final ElevationPostModelCreator CREATOR = new ElevationPostModelCreator();

  private life.paxira.app.data.models.ElevationPostModel elevationPostModel$$0;

  public ElevationPostModel$$Parcelable(life.paxira.app.data.models.ElevationPostModel elevationPostModel$$2) {
    this.elevationPostModel$$0 = elevationPostModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(elevationPostModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.ElevationPostModel elevationPostModel$$1, Parcel parcel$$0, int flags, IdentityCollection instanceMap$$0) {
    // -1 means this instance is new to this collection. Otherwise only its earlier key is written.
    int identity = instanceMap$$0.getKey(elevationPostModel$$1);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
    } else {
      parcel$$0.writeInt(instanceMap$$0.put(elevationPostModel$$1));
      // A null list writes -1, and any other list writes its size and then one entry per element.
      if (elevationPostModel$$1.locationList == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(elevationPostModel$$1.locationList.size());
        Iterator<java.lang.Double> iterator$$0 = elevationPostModel$$1.locationList.iterator();
        while (iterator$$0.hasNext()) {
          java.lang.Double double$$0 = iterator$$0.next();
          // Each Double gets a marker int: -1 for null, or 1 followed by the value. For example,
          // [1.5, null] writes 2, 1, 1.5, -1.
          if (double$$0 == null) {
            parcel$$0.writeInt(-1);
          } else {
            parcel$$0.writeInt(1);
            parcel$$0.writeDouble(double$$0);
          }
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.ElevationPostModel getParcel() {
    return elevationPostModel$$0;
  }

  public static life.paxira.app.data.models.ElevationPostModel read(Parcel parcel$$1, IdentityCollection instanceMap$$1) {
    life.paxira.app.data.models.ElevationPostModel elevationPostModel$$3;
    int identity = parcel$$1.readInt();
    if (instanceMap$$1.containsKey(identity)) {
      if (instanceMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      elevationPostModel$$3 = (life.paxira.app.data.models.ElevationPostModel) instanceMap$$1.get(identity);
    } else {
      int key$$0 = instanceMap$$1.reserve();
      elevationPostModel$$3 = new life.paxira.app.data.models.ElevationPostModel();
      instanceMap$$1.put(key$$0, elevationPostModel$$3);
      // A negative size restores a null list. Otherwise exactly that many entries are read.
      int size$$0 = parcel$$1.readInt();
      java.util.ArrayList<java.lang.Double> list$$0;
      if (size$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<java.lang.Double>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          java.lang.Double double$$1;
          // Any negative marker reads as null, and 0 or any positive marker reads a double, so the
          // marker is not checked for exactly 1.
          if (parcel$$1.readInt() < 0) {
            double$$1 = null;
          } else {
            double$$1 = parcel$$1.readDouble();
          }
          list$$0.add(double$$1);
        }
      }
      elevationPostModel$$3.locationList = list$$0;
    }
    return elevationPostModel$$3;
  }

  /**
   * Creator reached through CREATOR. newArray only allocates an empty array.
   */
  public static final class ElevationPostModelCreator implements Parcelable.Creator<life.paxira.app.data.models.ElevationPostModel$$Parcelable> {

    @Override
    public life.paxira.app.data.models.ElevationPostModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A fresh IdentityCollection per top-level parcel.
      return new life.paxira.app.data.models.ElevationPostModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.ElevationPostModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.ElevationPostModel$$Parcelable[size];
    }

  }

}
