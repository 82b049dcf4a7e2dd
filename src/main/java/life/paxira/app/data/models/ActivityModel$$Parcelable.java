/*
 * Flattens an ActivityModel into an Android Parcel and rebuilds it, acting as the Parcelable
 * wrapper the platform sees. The static write and read walk the fields in one fixed sequence. They
 * hand the user, the three point lists and the statistics to the matching wrappers, all sharing
 * one IdentityCollection, so an object met twice is written once and restored as one instance.
 * writeToParcel and the CREATOR each start a fresh registry for one top-level object, and
 * getParcel hands back the wrapped model. Any field added to write must be read at the same
 * position in read, or every later value is misread.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityModel$$Parcelable
    implements Parcelable, ParcelWrapper<life.paxira.app.data.models.ActivityModel>
{

  /**
   * Model given to the constructor or rebuilt by the CREATOR; writeToParcel serializes it and
   * getParcel returns it.
   */
  private life.paxira.app.data.models.ActivityModel activityModel$$0;

  public ActivityModel$$Parcelable(life.paxira.app.data.models.ActivityModel activityModel$$2) {
    activityModel$$0 = activityModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(activityModel$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Writes one model using the registry shared with the enclosing write. getKey gives -1 for an
   * object not yet written; any other value means it was already written, so only its id goes out
   * as a back-reference and a second reference to the same model costs four bytes and no fields.
   */
  public static void write(life.paxira.app.data.models.ActivityModel activityModel$$1, Parcel parcel$$3, int flags, IdentityCollection identityRegistry$$1) {
    int identity$$1 = identityRegistry$$1.getKey(activityModel$$1);
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      // put() hands out the id that read() will match through reserve(), so this int has to be
      // written before any field.
      parcel$$3.writeInt(identityRegistry$$1.put(activityModel$$1));
      UserModel$$Parcelable.write(activityModel$$1.userModel, parcel$$3, flags, identityRegistry$$1);
      // Lists carry a length prefix where -1 marks null, so a null list reads back as null while
      // an empty one writes 0 and reads back as an empty ArrayList; a list of 3 points writes 3
      // followed by three nested records.
      if (activityModel$$1.elevationList == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(activityModel$$1.elevationList.size());
        for (life.paxira.app.data.models.ElevationModel elevationModel$$0 : activityModel$$1.elevationList) {
          ElevationModel$$Parcelable.write(elevationModel$$0, parcel$$3, flags, identityRegistry$$1);
        }
      }
      parcel$$3.writeString(activityModel$$1.encodedLocation);
      // Booleans travel as the ints 1 or 0, and read treats only 1 as true.
      parcel$$3.writeInt(activityModel$$1.isLiked ? 1 : 0);
      parcel$$3.writeString(activityModel$$1.encodedElevation);
      parcel$$3.writeInt(activityModel$$1.likeCount);
      parcel$$3.writeInt(activityModel$$1.commentCount);
      parcel$$3.writeString(activityModel$$1.userMessage);
      if (activityModel$$1.speedList == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(activityModel$$1.speedList.size());
        for (life.paxira.app.data.models.SpeedModel speedModel$$0 : activityModel$$1.speedList) {
          SpeedModel$$Parcelable.write(speedModel$$0, parcel$$3, flags, identityRegistry$$1);
        }
      }
      parcel$$3.writeLong(activityModel$$1.activityId);
      parcel$$3.writeLong(activityModel$$1.activityFeedId);
      if (activityModel$$1.locationList == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(activityModel$$1.locationList.size());
        for (life.paxira.app.data.models.LocPoint locPoint$$0 : activityModel$$1.locationList) {
          LocPoint$$Parcelable.write(locPoint$$0, parcel$$3, flags, identityRegistry$$1);
        }
      }
      parcel$$3.writeInt(activityModel$$1.isCommented ? 1 : 0);
      parcel$$3.writeString(activityModel$$1.encodedSpeed);
      parcel$$3.writeString(activityModel$$1.mapPreviewUrl);
      parcel$$3.writeLong(activityModel$$1.timestamp);
      ActivityModel$Statistics$$Parcelable.write(activityModel$$1.statistics, parcel$$3, flags, identityRegistry$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.ActivityModel getParcel() {
    return activityModel$$0;
  }

  /**
   * Rebuilds a model from the parcel's current position, consuming exactly what write produced;
   * the leading int is either a fresh id or a back-reference to an object already restored from
   * this same parcel.
   */
  public static life.paxira.app.data.models.ActivityModel read(Parcel parcel$$4, IdentityCollection identityRegistry$$3) {
    int identity$$3 = parcel$$4.readInt();
    life.paxira.app.data.models.ActivityModel activityModel$$3;
    if (identityRegistry$$3.containsKey(identity$$3)) {
        // A reserved id was handed out but its object is not yet registered, so the stream refers
        // back to something still under construction; reading cannot go on and throws.
        if (identityRegistry$$3.isReserved(identity$$3)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
      activityModel$$3 = (life.paxira.app.data.models.ActivityModel) identityRegistry$$3.get(identity$$3);
    } else {
      // Registering the new instance before reading its fields lets a nested record that refers
      // back to this model resolve to this same object.
      int key$$4 = identityRegistry$$3.reserve();
      activityModel$$3 = new life.paxira.app.data.models.ActivityModel();
      identityRegistry$$3.put(key$$4, activityModel$$3);
      activityModel$$3.userModel = UserModel$$Parcelable.read(parcel$$4, identityRegistry$$3);
      int count$$2 = parcel$$4.readInt();
      ArrayList<life.paxira.app.data.models.ElevationModel> list$$2;
      // A negative count is the null marker written by write.
      if (count$$2 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new ArrayList<life.paxira.app.data.models.ElevationModel>(count$$2);
        for (int i$$2 = 0; i$$2 < count$$2; i$$2++) {
          list$$2.add(ElevationModel$$Parcelable.read(parcel$$4, identityRegistry$$3));
        }
      }
      activityModel$$3.elevationList = list$$2;
      activityModel$$3.encodedLocation = parcel$$4.readString();
      activityModel$$3.isLiked = parcel$$4.readInt() == 1;
      activityModel$$3.encodedElevation = parcel$$4.readString();
      activityModel$$3.likeCount = parcel$$4.readInt();
      activityModel$$3.commentCount = parcel$$4.readInt();
      activityModel$$3.userMessage = parcel$$4.readString();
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
      activityModel$$3.speedList = list$$4;
      activityModel$$3.activityId = parcel$$4.readLong();
      activityModel$$3.activityFeedId = parcel$$4.readLong();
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
      activityModel$$3.locationList = list$$6;
      activityModel$$3.isCommented = parcel$$4.readInt() == 1;
      activityModel$$3.encodedSpeed = parcel$$4.readString();
      activityModel$$3.mapPreviewUrl = parcel$$4.readString();
      activityModel$$3.timestamp = parcel$$4.readLong();
      activityModel$$3.statistics = ActivityModel$Statistics$$Parcelable.read(parcel$$4, identityRegistry$$3);
    }
    return activityModel$$3;
  }

  public static final class ActivityModelParcelCreator implements Parcelable.Creator<life.paxira.app.data.models.ActivityModel$$Parcelable> {
    @Override
    public life.paxira.app.data.models.ActivityModel$$Parcelable createFromParcel(Parcel parcel$$1) {
      // Each top-level parcel gets its own registry, so ids match only those written by the same
      // writeToParcel call.
      return new life.paxira.app.data.models.ActivityModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.ActivityModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.ActivityModel$$Parcelable[size];
    }
  }

  public static final ActivityModelParcelCreator CREATOR = new ActivityModelParcelCreator();
}
