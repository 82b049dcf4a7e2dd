/*
 * Converts an ActivityRecordingModel.MapData to and from a Parcel. It can run standalone through
 * writeToParcel and CREATOR, or nested inside ActivityRecordingModel's wrapper, which calls the
 * static write and read with its own IdentityCollection. Only the MapData itself is
 * identity-tracked. Its polyline and two LatLng fields go through Android's Parcelable mechanism.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one MapData, and getParcel hands it back after createFromParcel.
 */
public class ActivityRecordingModel$MapData$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.ActivityRecordingModel.MapData> {

  public static final ActivityRecordingModelMapDataCreator CREATOR = new ActivityRecordingModelMapDataCreator();

  private life.paxira.app.data.models.ActivityRecordingModel.MapData mapData$$0;

  public ActivityRecordingModel$MapData$$Parcelable(life.paxira.app.data.models.ActivityRecordingModel.MapData mapData$$2) {
    this.mapData$$0 = mapData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(mapData$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes MapData as an identity int followed by polyOptions, previousLatLng, mapBearing and latLng.
   * That order is not the declaration order, and read must match it.
   */
  public static void write(life.paxira.app.data.models.ActivityRecordingModel.MapData mapData$$1, Parcel parcel$$0, int flags, IdentityCollection instanceMap$$0) {
    // -1 means this MapData has not yet been written with this IdentityCollection. Any other value
    // sends only the old key and skips the fields.
    int identity = instanceMap$$0.getKey(mapData$$1);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
    } else {
      parcel$$0.writeInt(instanceMap$$0.put(mapData$$1));
      // writeParcelable records each object's class along with its data, so readParcelable can
      // recreate a PolylineOptions or LatLng, or null when the field was null.
      parcel$$0.writeParcelable(mapData$$1.polyOptions, flags);
      parcel$$0.writeParcelable(mapData$$1.previousLatLng, flags);
      // mapBearing is a float and is read back with readFloat. Reading it as a double would
      // misalign latLng and everything after it.
      parcel$$0.writeFloat(mapData$$1.mapBearing);
      parcel$$0.writeParcelable(mapData$$1.latLng, flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.ActivityRecordingModel.MapData getParcel() {
    return mapData$$0;
  }

  /**
   * Reverses write in the same field order. The instance is registered before its fields are read,
   * so a repeated key returns the same object, and a key still in progress raises
   * ParcelerRuntimeException.
   */
  public static life.paxira.app.data.models.ActivityRecordingModel.MapData read(Parcel parcel$$1, IdentityCollection instanceMap$$1) {
    life.paxira.app.data.models.ActivityRecordingModel.MapData mapData$$3;
    int identity = parcel$$1.readInt();
    if (instanceMap$$1.containsKey(identity)) {
      if (instanceMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      mapData$$3 = (life.paxira.app.data.models.ActivityRecordingModel.MapData) instanceMap$$1.get(identity);
    } else {
      int key$$0 = instanceMap$$1.reserve();
      // new MapData() leaves every field at its default, and each one is then overwritten from the
      // parcel.
      mapData$$3 = new life.paxira.app.data.models.ActivityRecordingModel.MapData();
      instanceMap$$1.put(key$$0, mapData$$3);
      // Each readParcelable finds the stored class with this wrapper's class loader. The cast
      // throws ClassCastException if the stored type differs from the field's type.
      mapData$$3.polyOptions = (com.mapbox.mapboxsdk.annotations.PolylineOptions)parcel$$1.readParcelable(ActivityRecordingModel$MapData$$Parcelable.class.getClassLoader());
      mapData$$3.previousLatLng = (com.mapbox.mapboxsdk.geometry.LatLng)parcel$$1.readParcelable(ActivityRecordingModel$MapData$$Parcelable.class.getClassLoader());
      mapData$$3.mapBearing = parcel$$1.readFloat();
      mapData$$3.latLng = (com.mapbox.mapboxsdk.geometry.LatLng)parcel$$1.readParcelable(ActivityRecordingModel$MapData$$Parcelable.class.getClassLoader());
    }
    return mapData$$3;
  }

  /**
   * Creator reached through CREATOR. newArray only allocates an empty array.
   */
  public static final class ActivityRecordingModelMapDataCreator implements Parcelable.Creator<life.paxira.app.data.models.ActivityRecordingModel$MapData$$Parcelable> {

    @Override
    public life.paxira.app.data.models.ActivityRecordingModel$MapData$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Unparcels with a fresh IdentityCollection; identities are not shared with any enclosing model.
      return new life.paxira.app.data.models.ActivityRecordingModel$MapData$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.ActivityRecordingModel$MapData$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.ActivityRecordingModel$MapData$$Parcelable[size];
    }

  }

}
