/*
 * Converts an ActivityRecordingModel to and from an Android Parcel by wrapping a single model
 * instance. writeToParcel and the creator's createFromParcel each start a new IdentityCollection
 * and pass it to the static write and read. Those two hand the same collection on to the
 * SpeedModel, MapData and LocPoint wrappers, so every nested object shares one identity table.
 * write and read must keep one field order: duration, userMessage, zoomLevel, speedList, mapData,
 * locationList, distance, polylineCenter, state, currentSpeed, avgPace, avgSpeed. If one side
 * changes without the other, every later field is read from the wrong bytes.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one model and returns it through ParcelWrapper.getParcel, so a caller parcels the wrapper
 * and unwraps the model after reading it back.
 */
public class ActivityRecordingModel$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.ActivityRecordingModel> {

  /**
   * Android finds this field by its name when it rebuilds the wrapper from a Parcel, so it must
   * stay public, static and named CREATOR.
   */
  public static final ActivityRecordingModelCreator CREATOR = new ActivityRecordingModelCreator();

  private life.paxira.app.data.models.ActivityRecordingModel activityRecordingModel$$0;

  public ActivityRecordingModel$$Parcelable(life.paxira.app.data.models.ActivityRecordingModel activityRecordingModel$$2) {
    this.activityRecordingModel$$0 = activityRecordingModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(activityRecordingModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the model as an identity int, then the fields in a fixed order. If this instance was
   * already written with the same IdentityCollection, only its existing key is written, so shared
   * references stay shared and cycles stop.
   */
  public static void write(life.paxira.app.data.models.ActivityRecordingModel activityRecordingModel$$1, Parcel parcel$$0, int flags, IdentityCollection instanceMap$$0) {
    int identity = instanceMap$$0.getKey(activityRecordingModel$$1);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
    } else {
      // put registers the instance before any field is written and returns its new key, so a
      // reference reached again inside its own fields writes only that key.
      parcel$$0.writeInt(instanceMap$$0.put(activityRecordingModel$$1));
      parcel$$0.writeLong(activityRecordingModel$$1.duration);
      parcel$$0.writeString(activityRecordingModel$$1.userMessage);
      parcel$$0.writeDouble(activityRecordingModel$$1.zoomLevel);
      // Lists are size-prefixed: a null list writes -1, an empty list writes 0, and a list of
      // three speeds writes 3 followed by three nested records.
      if (activityRecordingModel$$1.speedList == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(activityRecordingModel$$1.speedList.size());
        Iterator<life.paxira.app.data.models.SpeedModel> iterator$$0 = activityRecordingModel$$1.speedList.iterator();
        while (iterator$$0.hasNext()) {
          life.paxira.app.data.models.SpeedModel speedModel$$0 = iterator$$0.next();
          SpeedModel$$Parcelable.write(speedModel$$0, parcel$$0, flags, instanceMap$$0);
        }
      }
      // mapData goes through its own wrapper with the same IdentityCollection, so identity tracking
      // covers nested objects too.
      ActivityRecordingModel$MapData$$Parcelable.write(activityRecordingModel$$1.mapData, parcel$$0, flags, instanceMap$$0);
      if (activityRecordingModel$$1.locationList == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(activityRecordingModel$$1.locationList.size());
        Iterator<life.paxira.app.data.models.LocPoint> iterator$$1 = activityRecordingModel$$1.locationList.iterator();
        while (iterator$$1.hasNext()) {
          life.paxira.app.data.models.LocPoint locPoint$$0 = iterator$$1.next();
          LocPoint$$Parcelable.write(locPoint$$0, parcel$$0, flags, instanceMap$$0);
        }
      }
      parcel$$0.writeDouble(activityRecordingModel$$1.distance);
      // polylineCenter goes through Android's own Parcelable path rather than the identity table,
      // so two fields pointing at one LatLng come back as two separate objects.
      parcel$$0.writeParcelable(activityRecordingModel$$1.polylineCenter, flags);
      parcel$$0.writeInt(activityRecordingModel$$1.state);
      parcel$$0.writeDouble(activityRecordingModel$$1.currentSpeed);
      parcel$$0.writeDouble(activityRecordingModel$$1.avgPace);
      parcel$$0.writeDouble(activityRecordingModel$$1.avgSpeed);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.ActivityRecordingModel getParcel() {
    return activityRecordingModel$$0;
  }

  /**
   * Reads the identity int first. A key that is already filled returns the earlier object. A key
   * that is reserved but not yet filled means that object is still being built, so the method
   * throws. A new key builds the model field by field in write's order.
   */
  public static life.paxira.app.data.models.ActivityRecordingModel read(Parcel parcel$$1, IdentityCollection instanceMap$$1) {
    life.paxira.app.data.models.ActivityRecordingModel activityRecordingModel$$3;
    int identity = parcel$$1.readInt();
    if (instanceMap$$1.containsKey(identity)) {
      if (instanceMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      activityRecordingModel$$3 = (life.paxira.app.data.models.ActivityRecordingModel) instanceMap$$1.get(identity);
    } else {
      // reserve and then put register the new model before its fields are read, so a nested record
      // that refers back with the same key gets this object.
      int key$$0 = instanceMap$$1.reserve();
      // The no-arg constructor sets a PolylineOptions, state 9 and empty lists. The reads below
      // overwrite all of these, including the whole mapData and both lists, so none of those
      // defaults survive.
      activityRecordingModel$$3 = new life.paxira.app.data.models.ActivityRecordingModel();
      instanceMap$$1.put(key$$0, activityRecordingModel$$3);
      activityRecordingModel$$3.duration = parcel$$1.readLong();
      activityRecordingModel$$3.userMessage = parcel$$1.readString();
      activityRecordingModel$$3.zoomLevel = parcel$$1.readDouble();
      int size$$0 = parcel$$1.readInt();
      java.util.ArrayList<life.paxira.app.data.models.SpeedModel> list$$0;
      // A negative size restores null, so a null list round-trips as null rather than as an empty
      // list.
      if (size$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<life.paxira.app.data.models.SpeedModel>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          life.paxira.app.data.models.SpeedModel speedModel$$1;
          speedModel$$1 = SpeedModel$$Parcelable.read(parcel$$1, instanceMap$$1);
          list$$0.add(speedModel$$1);
        }
      }
      activityRecordingModel$$3.speedList = list$$0;
      life.paxira.app.data.models.ActivityRecordingModel.MapData mapData$$1;
      mapData$$1 = ActivityRecordingModel$MapData$$Parcelable.read(parcel$$1, instanceMap$$1);
      activityRecordingModel$$3.mapData = mapData$$1;
      int size$$1 = parcel$$1.readInt();
      java.util.ArrayList<life.paxira.app.data.models.LocPoint> list$$1;
      if (size$$1 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new java.util.ArrayList<life.paxira.app.data.models.LocPoint>(size$$1);
        for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
          life.paxira.app.data.models.LocPoint locPoint$$1;
          locPoint$$1 = LocPoint$$Parcelable.read(parcel$$1, instanceMap$$1);
          list$$1.add(locPoint$$1);
        }
      }
      activityRecordingModel$$3.locationList = list$$1;
      activityRecordingModel$$3.distance = parcel$$1.readDouble();
      // readParcelable looks up the stored class with this wrapper's class loader, and the cast
      // then expects a LatLng. A null written by writeParcelable reads back as null.
      activityRecordingModel$$3.polylineCenter = (com.mapbox.mapboxsdk.geometry.LatLng)parcel$$1.readParcelable(ActivityRecordingModel$$Parcelable.class.getClassLoader());
      activityRecordingModel$$3.state = parcel$$1.readInt();
      activityRecordingModel$$3.currentSpeed = parcel$$1.readDouble();
      activityRecordingModel$$3.avgPace = parcel$$1.readDouble();
      activityRecordingModel$$3.avgSpeed = parcel$$1.readDouble();
    }
    return activityRecordingModel$$3;
  }

  /**
   * Android calls this creator through CREATOR. newArray only sizes an array and does not fill it.
   */
  public static final class ActivityRecordingModelCreator implements Parcelable.Creator<life.paxira.app.data.models.ActivityRecordingModel$$Parcelable> {

    @Override
    public life.paxira.app.data.models.ActivityRecordingModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each top-level unparcel uses a fresh IdentityCollection, so identities are shared only within a
      // single parcel.
      return new life.paxira.app.data.models.ActivityRecordingModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.ActivityRecordingModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.ActivityRecordingModel$$Parcelable[size];
    }

  }

}
