/*
 * Copies a NotificationBaseModel, which is just its action and notification id, into and out of an
 * Android Parcel. writeToParcel and CREATOR start fresh identity tracking and defer to the static
 * write and read. Each object gets an integer id first, so a model reached twice in one pass is
 * written once and afterwards only by id, and read hands back the same instance. The comment,
 * follower and like wrappers write these two fields themselves rather than calling here.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public  class NotificationBaseModel$$Parcelable
    implements Parcelable, ParcelWrapper<life.paxira.app.data.models.NotificationBaseModel>
{

  private life.paxira.app.data.models.NotificationBaseModel notificationBaseModel;

  public NotificationBaseModel$$Parcelable(life.paxira.app.data.models.NotificationBaseModel notificationBaseModel) {
    this.notificationBaseModel = notificationBaseModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    NotificationBaseModel$$Parcelable.write(notificationBaseModel, parcel, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.NotificationBaseModel notificationBaseModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this model has not been written yet in this pass.
    int identity = identityMap.getKey(notificationBaseModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The id is written first, then action, then notificationId, and read follows this exact
      // order. A null string passes through writeString and readString and comes back as null.
      parcel.writeInt(identityMap.put(notificationBaseModel));
      parcel.writeString(notificationBaseModel.action);
      parcel.writeString(notificationBaseModel.notificationId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.NotificationBaseModel getParcel() {
    return notificationBaseModel;
  }

  /**
   * Android finds the creator through this field name when unparceling the wrapper.
   */
  public static final NotificationBaseModelCreator CREATOR = new NotificationBaseModelCreator();
  public static final class NotificationBaseModelCreator
    implements Parcelable.Creator<life.paxira.app.data.models.NotificationBaseModel$$Parcelable>
  {

    @Override
    public life.paxira.app.data.models.NotificationBaseModel$$Parcelable createFromParcel(Parcel parcel) {
      return new life.paxira.app.data.models.NotificationBaseModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.NotificationBaseModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.NotificationBaseModel$$Parcelable[size];
    }

  }

  public static life.paxira.app.data.models.NotificationBaseModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    life.paxira.app.data.models.NotificationBaseModel notificationBaseModel;
    if (identityMap.containsKey(identity)) {
      // An id that is present but only reserved points at an object still under construction, so
      // reading aborts.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      notificationBaseModel = (life.paxira.app.data.models.NotificationBaseModel) identityMap.get(identity);
    } else {
      notificationBaseModel = new life.paxira.app.data.models.NotificationBaseModel();
      // reserve followed by put keeps the id sequence identical to the one write produced.
      int reservation = identityMap.reserve();
      identityMap.put(reservation, notificationBaseModel);
      notificationBaseModel.action = parcel.readString();
      notificationBaseModel.notificationId = parcel.readString();
    }
    return notificationBaseModel;
  }

}
