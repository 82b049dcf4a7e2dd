/*
 * Moves an MQElevationModel through an Android Parcel. The instance wraps one model, and
 * writeToParcel and CREATOR each start a fresh IdentityCollection before handing off to the static
 * write and read. Other wrappers can also call write and read, passing in their own shared
 * collection. Each object is tagged with an integer id first, so an object met twice in one pass
 * is written once and comes back as one shared instance. The profile's points go through the
 * ElevationPoint wrapper using the same collection.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public  class MQElevationModel$$Parcelable
    implements Parcelable, ParcelWrapper<life.paxira.app.data.models.MQElevationModel>
{

  private life.paxira.app.data.models.MQElevationModel elevationModel;

  public MQElevationModel$$Parcelable(life.paxira.app.data.models.MQElevationModel elevationModel) {
    this.elevationModel = elevationModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new collection per call means identity sharing covers only the objects reached from this
    // one model.
    MQElevationModel$$Parcelable.write(elevationModel, parcel, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.MQElevationModel elevationModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet written in this pass.
    int identity = identityMap.getKey(elevationModel);
    if (identity != -1) {
      // The model was already written, so only its id goes out, and read resolves that id back to
      // the same instance.
      parcel.writeInt(identity);
    } else {
      // put assigns the next id, and read reserves ids in the same sequence. Every field must
      // therefore be read back in exactly this order.
      parcel.writeInt(identityMap.put(elevationModel));
      if (elevationModel.elevationProfile == null) {
        // A count of -1 marks a null list and keeps it apart from an empty list, which writes 0.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(elevationModel.elevationProfile.size());
        for (life.paxira.app.data.models.MQElevationModel.ElevationPoint element : elevationModel.elevationProfile) {
          // Each point shares the collection. For a list holding the same point twice, the first
          // entry writes its id and both doubles, and the second writes only that id; read then
          // puts one instance in both slots.
          MQElevationModel$ElevationPoint$$Parcelable.write(element, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.MQElevationModel getParcel() {
    return elevationModel;
  }

  /**
   * Android looks this field up by the name CREATOR when it rebuilds the wrapper from a Parcel.
   */
  public static final MQElevationModelCreator CREATOR = new MQElevationModelCreator();
  public static final class MQElevationModelCreator
    implements Parcelable.Creator<life.paxira.app.data.models.MQElevationModel$$Parcelable>
  {

    @Override
    public life.paxira.app.data.models.MQElevationModel$$Parcelable createFromParcel(Parcel parcel) {
      return new life.paxira.app.data.models.MQElevationModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.MQElevationModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.MQElevationModel$$Parcelable[size];
    }

  }

  public static life.paxira.app.data.models.MQElevationModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    life.paxira.app.data.models.MQElevationModel elevationModel;
    if (identityMap.containsKey(identity)) {
      // An id that is known but still only reserved means something refers back to an object
      // before it has been built. That cannot be resolved, so reading stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      elevationModel = (life.paxira.app.data.models.MQElevationModel) identityMap.get(identity);
    } else {
      elevationModel = new life.paxira.app.data.models.MQElevationModel();
      // The model is registered before its list is read so the id sequence stays aligned with
      // write, where the model's id was assigned before any of its points' ids.
      int reservation = identityMap.reserve();
      identityMap.put(reservation, elevationModel);
      int size = parcel.readInt();
      java.util.List<life.paxira.app.data.models.MQElevationModel.ElevationPoint> list;
      // A negative count restores null, and 0 gives an empty list rather than null.
      if (size < 0) {
        list = null;
      } else {
        list = new java.util.ArrayList<life.paxira.app.data.models.MQElevationModel.ElevationPoint>(size);
        for (int i = 0; i<size; i++) {
          list.add(life.paxira.app.data.models.MQElevationModel$ElevationPoint$$Parcelable.read(parcel, identityMap));
        }
      }
      elevationModel.elevationProfile = list;
    }
    return elevationModel;
  }

}
