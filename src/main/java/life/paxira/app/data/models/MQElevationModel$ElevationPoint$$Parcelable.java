/*
 * Writes one elevation point, a distance and a height, to an Android Parcel and reads it back. It
 * is called on its own through writeToParcel and CREATOR, each with a fresh IdentityCollection. It
 * is also called from the MQElevationModel wrapper with that model's collection, so a point that
 * appears twice in one profile is sent in full once and afterwards only by id.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

  public  class MQElevationModel$ElevationPoint$$Parcelable
    implements Parcelable, ParcelWrapper<life.paxira.app.data.models.MQElevationModel.ElevationPoint>
{

  private life.paxira.app.data.models.MQElevationModel.ElevationPoint elevationPoint;

  public MQElevationModel$ElevationPoint$$Parcelable(life.paxira.app.data.models.MQElevationModel.ElevationPoint elevationPoint) {
    this.elevationPoint = elevationPoint;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    MQElevationModel$ElevationPoint$$Parcelable.write(elevationPoint, parcel, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.MQElevationModel.ElevationPoint elevationPoint, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this point has not been written yet in the current pass.
    int identity = identityMap.getKey(elevationPoint);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new id comes first, then distance, then height. read takes them in the same order, and
      // swapping either side would silently exchange the two values.
      parcel.writeInt(identityMap.put(elevationPoint));
      parcel.writeDouble(elevationPoint.distance);
      parcel.writeDouble(elevationPoint.height);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.MQElevationModel.ElevationPoint getParcel() {
    return elevationPoint;
  }

  /**
   * Android looks this field up by the name CREATOR to rebuild the wrapper.
   */
  public static final ElevationPointCreator CREATOR = new ElevationPointCreator();
  public static final class ElevationPointCreator
    implements Parcelable.Creator<life.paxira.app.data.models.MQElevationModel$ElevationPoint$$Parcelable>
  {

    @Override
    public life.paxira.app.data.models.MQElevationModel$ElevationPoint$$Parcelable createFromParcel(Parcel parcel) {
      return new life.paxira.app.data.models.MQElevationModel$ElevationPoint$$Parcelable(MQElevationModel$ElevationPoint$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.MQElevationModel$ElevationPoint$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.MQElevationModel$ElevationPoint$$Parcelable[size];
    }

  }

  public static life.paxira.app.data.models.MQElevationModel.ElevationPoint read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    life.paxira.app.data.models.MQElevationModel.ElevationPoint elevationPoint;
    if (identityMap.containsKey(identity)) {
      // A known but still reserved id is a reference to a point that is still being built, so
      // deserialization cannot continue.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      elevationPoint = (life.paxira.app.data.models.MQElevationModel.ElevationPoint) identityMap.get(identity);
    } else {
      // The point is created and registered before its doubles are read, so the reserved id
      // matches the one write assigned at the same position.
      elevationPoint = new life.paxira.app.data.models.MQElevationModel.ElevationPoint();
      int reservation = identityMap.reserve();
      identityMap.put(reservation, elevationPoint);
      elevationPoint.distance = parcel.readDouble();
      elevationPoint.height = parcel.readDouble();
    }
    return elevationPoint;
  }

}
