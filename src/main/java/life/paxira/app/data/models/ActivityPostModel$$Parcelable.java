/*
 * Flattens an ActivityPostModel into a Parcel and rebuilds it, acting as the Parcelable wrapper
 * handed to the platform. The static write and read share one field sequence: doubles, booleans as
 * ints, a string, a long and four length-prefixed lists whose points, speeds and elevations go to
 * their own wrappers. All nested calls reuse the caller's IdentityCollection, so a LocPoint in
 * both locationList and simplifiedLocationList is written in full once and then referenced by id,
 * and read restores it as one shared object. writeToParcel and the CREATOR each start with an
 * empty registry.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityPostModel$$Parcelable
    implements Parcelable, ParcelWrapper<life.paxira.app.data.models.ActivityPostModel>
{

  /**
   * Model supplied to the constructor or produced by the CREATOR.
   */
  private life.paxira.app.data.models.ActivityPostModel activityPostModel$$0;

  public ActivityPostModel$$Parcelable(life.paxira.app.data.models.ActivityPostModel activityPostModel$$2) {
    activityPostModel$$0 = activityPostModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(activityPostModel$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Writes one model into the parcel. If getKey finds it already registered, only the id is
   * written; otherwise the new id from put comes first so read can register the object before
   * reading its fields.
   */
  public static void write(life.paxira.app.data.models.ActivityPostModel activityPostModel$$1, Parcel parcel$$3, int flags, IdentityCollection identityRegistry$$1) {
    int identity$$1 = identityRegistry$$1.getKey(activityPostModel$$1);
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      parcel$$3.writeInt(identityRegistry$$1.put(activityPostModel$$1));
      parcel$$3.writeDouble(activityPostModel$$1.zoomLevel);
      parcel$$3.writeDouble(activityPostModel$$1.avgSlope);
      // A null list is written as the count -1 and an empty one as 0; read turns these back into
      // null and an empty ArrayList, so the difference survives the round trip.
      if (activityPostModel$$1.elevationList == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(activityPostModel$$1.elevationList.size());
        for (life.paxira.app.data.models.ElevationModel elevationModel$$0 : activityPostModel$$1.elevationList) {
          ElevationModel$$Parcelable.write(elevationModel$$0, parcel$$3, flags, identityRegistry$$1);
        }
      }
      parcel$$3.writeDouble(activityPostModel$$1.distance);
      parcel$$3.writeDouble(activityPostModel$$1.calorieBurned);
      parcel$$3.writeDouble(activityPostModel$$1.mapCenterLon);
      parcel$$3.writeDouble(activityPostModel$$1.avgPace);
      // Booleans are stored as 1 or 0 and read back as true only for 1.
      parcel$$3.writeInt(activityPostModel$$1.gotWeatherData ? 1 : 0);
      parcel$$3.writeDouble(activityPostModel$$1.avgSpeed);
      parcel$$3.writeString(activityPostModel$$1.userMessage);
      parcel$$3.writeLong(activityPostModel$$1.duration);
      if (activityPostModel$$1.speedList == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(activityPostModel$$1.speedList.size());
        for (life.paxira.app.data.models.SpeedModel speedModel$$0 : activityPostModel$$1.speedList) {
          SpeedModel$$Parcelable.write(speedModel$$0, parcel$$3, flags, identityRegistry$$1);
        }
      }
      parcel$$3.writeDouble(activityPostModel$$1.descent);
      if (activityPostModel$$1.locationList == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(activityPostModel$$1.locationList.size());
        for (life.paxira.app.data.models.LocPoint locPoint$$0 : activityPostModel$$1.locationList) {
          LocPoint$$Parcelable.write(locPoint$$0, parcel$$3, flags, identityRegistry$$1);
        }
      }
      parcel$$3.writeDouble(activityPostModel$$1.ascent);
      parcel$$3.writeDouble(activityPostModel$$1.co2Saved);
      parcel$$3.writeDouble(activityPostModel$$1.temperature);
      parcel$$3.writeDouble(activityPostModel$$1.tireCycle);
      parcel$$3.writeInt(activityPostModel$$1.isFinishedProperly ? 1 : 0);
      parcel$$3.writeDouble(activityPostModel$$1.windSpeed);
      parcel$$3.writeInt(activityPostModel$$1.isPostSummary ? 1 : 0);
      parcel$$3.writeInt(activityPostModel$$1.gotElevationData ? 1 : 0);
      parcel$$3.writeDouble(activityPostModel$$1.mapCenterLat);
      // simplifiedLocationList goes through the same LocPoint writer and registry as locationList,
      // so when a point is shared by both lists its second occurrence writes only its id.
      if (activityPostModel$$1.simplifiedLocationList == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(activityPostModel$$1.simplifiedLocationList.size());
        for (life.paxira.app.data.models.LocPoint locPoint$$0 : activityPostModel$$1.simplifiedLocationList) {
          LocPoint$$Parcelable.write(locPoint$$0, parcel$$3, flags, identityRegistry$$1);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // Returns 0, declaring that the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public life.paxira.app.data.models.ActivityPostModel getParcel() {
    return activityPostModel$$0;
  }

  /**
   * Rebuilds a model by consuming the parcel in exactly the order write produced it; reading a
   * field out of order would treat the bytes of one type as another.
   */
  public static life.paxira.app.data.models.ActivityPostModel read(Parcel parcel$$4, IdentityCollection identityRegistry$$3) {
    int identity$$3 = parcel$$4.readInt();
    life.paxira.app.data.models.ActivityPostModel activityPostModel$$3;
    if (identityRegistry$$3.containsKey(identity$$3)) {
        // The id is known but still only reserved, so the parcel refers back to an object whose
        // read has not finished; this cannot be resolved, so an exception is thrown.
        if (identityRegistry$$3.isReserved(identity$$3)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
      activityPostModel$$3 = (life.paxira.app.data.models.ActivityPostModel) identityRegistry$$3.get(identity$$3);
    } else {
      int key$$4 = identityRegistry$$3.reserve();
      // The no-arg constructor fills three lists with empty ArrayLists, but every list is
      // overwritten below with what the parcel held, including null when -1 was written.
      activityPostModel$$3 = new life.paxira.app.data.models.ActivityPostModel();
      // Registered before its fields are read, so any nested record in this parcel that refers
      // back to this model gets this same instance.
      identityRegistry$$3.put(key$$4, activityPostModel$$3);
      activityPostModel$$3.zoomLevel = parcel$$4.readDouble();
      activityPostModel$$3.avgSlope = parcel$$4.readDouble();
      // For example, a count of 2 adds two ElevationModel records read in turn, while a count of
      // -1 leaves the field null.
      int count$$2 = parcel$$4.readInt();
      ArrayList<life.paxira.app.data.models.ElevationModel> list$$2;
      if (count$$2 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new ArrayList<life.paxira.app.data.models.ElevationModel>(count$$2);
        for (int i$$2 = 0; i$$2 < count$$2; i$$2++) {
          list$$2.add(ElevationModel$$Parcelable.read(parcel$$4, identityRegistry$$3));
        }
      }
      activityPostModel$$3.elevationList = list$$2;
      activityPostModel$$3.distance = parcel$$4.readDouble();
      activityPostModel$$3.calorieBurned = parcel$$4.readDouble();
      activityPostModel$$3.mapCenterLon = parcel$$4.readDouble();
      activityPostModel$$3.avgPace = parcel$$4.readDouble();
      activityPostModel$$3.gotWeatherData = parcel$$4.readInt() == 1;
      activityPostModel$$3.avgSpeed = parcel$$4.readDouble();
      activityPostModel$$3.userMessage = parcel$$4.readString();
      activityPostModel$$3.duration = parcel$$4.readLong();
      int count$$4 = parcel$$4.readInt();
      ArrayList<life.paxira.app.data.models.SpeedModel> list$$4;
      if (count$$4 < 0) {
        list$$4 = null;
      } else {
        list$$4 = new ArrayList<life.paxira.app.data.models.SpeedModel>(count$$4);
        for (int i$$4 = 0; i$$4 < count$$4; i$$4++) {
          list$$4.add(SpeedModel$$Parcelable.read(parcel$$4, identityRegistry$$3));
        }
      }
      activityPostModel$$3.speedList = list$$4;
      activityPostModel$$3.descent = parcel$$4.readDouble();
      int count$$6 = parcel$$4.readInt();
      ArrayList<life.paxira.app.data.models.LocPoint> list$$6;
      if (count$$6 < 0) {
        list$$6 = null;
      } else {
        list$$6 = new ArrayList<life.paxira.app.data.models.LocPoint>(count$$6);
        for (int i$$6 = 0; i$$6 < count$$6; i$$6++) {
          list$$6.add(LocPoint$$Parcelable.read(parcel$$4, identityRegistry$$3));
        }
      }
      activityPostModel$$3.locationList = list$$6;
      activityPostModel$$3.ascent = parcel$$4.readDouble();
      activityPostModel$$3.co2Saved = parcel$$4.readDouble();
      activityPostModel$$3.temperature = parcel$$4.readDouble();
      activityPostModel$$3.tireCycle = parcel$$4.readDouble();
      activityPostModel$$3.isFinishedProperly = parcel$$4.readInt() == 1;
      activityPostModel$$3.windSpeed = parcel$$4.readDouble();
      activityPostModel$$3.isPostSummary = parcel$$4.readInt() == 1;
      activityPostModel$$3.gotElevationData = parcel$$4.readInt() == 1;
      activityPostModel$$3.mapCenterLat = parcel$$4.readDouble();
      // This is the last list read, and its records are the final bytes of this object's data.
      int count$$8 = parcel$$4.readInt();
      ArrayList<life.paxira.app.data.models.LocPoint> list$$8;
      if (count$$8 < 0) {
        list$$8 = null;
      } else {
        list$$8 = new ArrayList<life.paxira.app.data.models.LocPoint>(count$$8);
        for (int i$$8 = 0; i$$8 < count$$8; i$$8++) {
          list$$8.add(LocPoint$$Parcelable.read(parcel$$4, identityRegistry$$3));
        }
      }
      activityPostModel$$3.simplifiedLocationList = list$$8;
    }
    return activityPostModel$$3;
  }

  public static final class ActivityPostModelParcelCreator implements Parcelable.Creator<life.paxira.app.data.models.ActivityPostModel$$Parcelable> {
    @Override
    public life.paxira.app.data.models.ActivityPostModel$$Parcelable createFromParcel(Parcel parcel$$1) {
      // Each top-level read starts a new registry, matching the fresh one used by writeToParcel.
      return new life.paxira.app.data.models.ActivityPostModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.ActivityPostModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.ActivityPostModel$$Parcelable[size];
    }
  }

  public static final ActivityPostModelParcelCreator CREATOR = new ActivityPostModelParcelCreator();
}
