/*
 * Carries a NotificationFollowerModel through an Android Parcel: six fields of its own plus the
 * action and notification id inherited from the base model. writeToParcel and CREATOR start a
 * fresh IdentityCollection and call the static write and read. These put an integer id before each
 * object, so a model reached twice in one pass is written in full once, referred to by id
 * afterwards, and rebuilt as one shared instance. write fixes the field order, and read has to
 * follow it exactly.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public  class NotificationFollowerModel$$Parcelable
    implements Parcelable, ParcelWrapper<life.paxira.app.data.models.NotificationFollowerModel>
{

  private life.paxira.app.data.models.NotificationFollowerModel notificationFollowerModel;

  public NotificationFollowerModel$$Parcelable(life.paxira.app.data.models.NotificationFollowerModel notificationFollowerModel) {
    this.notificationFollowerModel = notificationFollowerModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    NotificationFollowerModel$$Parcelable.write(notificationFollowerModel, parcel, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.NotificationFollowerModel notificationFollowerModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this follower notification is not in the collection yet.
    int identity = identityMap.getKey(notificationFollowerModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The sequence is id, date, isRead, location, avatar, userId and username, then the
      // inherited action and notificationId; read relies on this sequence.
      parcel.writeInt(identityMap.put(notificationFollowerModel));
      parcel.writeLong(notificationFollowerModel.date);
      // isRead is written as 1 for true and 0 for false.
      parcel.writeInt(notificationFollowerModel.isRead ? 1 : 0);
      parcel.writeString(notificationFollowerModel.location);
      parcel.writeString(notificationFollowerModel.avatar);
      parcel.writeString(notificationFollowerModel.userId);
      parcel.writeString(notificationFollowerModel.username);
      // The base class's fields are written here directly, after the subclass fields.
      parcel.writeString(notificationFollowerModel.action);
      parcel.writeString(notificationFollowerModel.notificationId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.NotificationFollowerModel getParcel() {
    return notificationFollowerModel;
  }

  /**
   * Android expects the creator in a static field named CREATOR.
   */
  public static final NotificationFollowerModelCreator CREATOR = new NotificationFollowerModelCreator();
  public static final class NotificationFollowerModelCreator
    implements Parcelable.Creator<life.paxira.app.data.models.NotificationFollowerModel$$Parcelable>
  {

    @Override
    public life.paxira.app.data.models.NotificationFollowerModel$$Parcelable createFromParcel(Parcel parcel) {
      return new life.paxira.app.data.models.NotificationFollowerModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.NotificationFollowerModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.NotificationFollowerModel$$Parcelable[size];
    }

  }

  public static life.paxira.app.data.models.NotificationFollowerModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    life.paxira.app.data.models.NotificationFollowerModel notificationFollowerModel;
    if (identityMap.containsKey(identity)) {
      // A still-reserved id marks a reference to an object under construction, so deserialization
      // stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      notificationFollowerModel = (life.paxira.app.data.models.NotificationFollowerModel) identityMap.get(identity);
    } else {
      notificationFollowerModel = new life.paxira.app.data.models.NotificationFollowerModel();
      // Reserving and then filling the slot keeps the ids in step with the order write assigned
      // them.
      int reservation = identityMap.reserve();
      identityMap.put(reservation, notificationFollowerModel);
      notificationFollowerModel.date = parcel.readLong();
      // Only the int 1 gives true; every other value reads as false.
      notificationFollowerModel.isRead = parcel.readInt() == 1;
      notificationFollowerModel.location = parcel.readString();
      notificationFollowerModel.avatar = parcel.readString();
      notificationFollowerModel.userId = parcel.readString();
      notificationFollowerModel.username = parcel.readString();
      // The inherited fields come last here, as in write. Reordering either side alone would put
      // strings into the wrong fields.
      notificationFollowerModel.action = parcel.readString();
      notificationFollowerModel.notificationId = parcel.readString();
    }
    return notificationFollowerModel;
  }

}
