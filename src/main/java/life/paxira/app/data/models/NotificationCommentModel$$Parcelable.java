/*
 * Carries a NotificationCommentModel through an Android Parcel, including the action and
 * notification id it inherits, which are written after its own fields. The wrapper instance holds
 * one model, and writeToParcel and CREATOR each open a fresh IdentityCollection before calling the
 * static write and read. Those methods tag each object with an integer id, so an object reached
 * twice in a pass is sent once and read back as the same instance. The fixed field sequence in
 * write is the wire format, and read must match it field for field.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public  class NotificationCommentModel$$Parcelable
    implements Parcelable, ParcelWrapper<life.paxira.app.data.models.NotificationCommentModel>
{

  private life.paxira.app.data.models.NotificationCommentModel notificationCommentModel;

  public NotificationCommentModel$$Parcelable(life.paxira.app.data.models.NotificationCommentModel notificationCommentModel) {
    this.notificationCommentModel = notificationCommentModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    NotificationCommentModel$$Parcelable.write(notificationCommentModel, parcel, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.NotificationCommentModel notificationCommentModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this comment notification has not been written yet in this pass.
    int identity = identityMap.getKey(notificationCommentModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Ten fields follow in this order: date, activity_id, isRead, location, comment, avatar,
      // userId and username, then the inherited action and notificationId.
      parcel.writeInt(identityMap.put(notificationCommentModel));
      parcel.writeLong(notificationCommentModel.date);
      parcel.writeString(notificationCommentModel.activity_id);
      // The boolean travels as an int, with true as 1 and false as 0.
      parcel.writeInt(notificationCommentModel.isRead ? 1 : 0);
      parcel.writeString(notificationCommentModel.location);
      parcel.writeString(notificationCommentModel.comment);
      parcel.writeString(notificationCommentModel.avatar);
      parcel.writeString(notificationCommentModel.userId);
      parcel.writeString(notificationCommentModel.username);
      // The inherited fields are written here directly, last, rather than through the base model's
      // wrapper.
      parcel.writeString(notificationCommentModel.action);
      parcel.writeString(notificationCommentModel.notificationId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.NotificationCommentModel getParcel() {
    return notificationCommentModel;
  }

  /**
   * Android rebuilds the wrapper through the creator stored under this field name.
   */
  public static final NotificationCommentModelCreator CREATOR = new NotificationCommentModelCreator();
  public static final class NotificationCommentModelCreator
    implements Parcelable.Creator<life.paxira.app.data.models.NotificationCommentModel$$Parcelable>
  {

    @Override
    public life.paxira.app.data.models.NotificationCommentModel$$Parcelable createFromParcel(Parcel parcel) {
      return new life.paxira.app.data.models.NotificationCommentModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.NotificationCommentModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.NotificationCommentModel$$Parcelable[size];
    }

  }

  public static life.paxira.app.data.models.NotificationCommentModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    life.paxira.app.data.models.NotificationCommentModel notificationCommentModel;
    if (identityMap.containsKey(identity)) {
      // A reserved id refers to an object that is not yet built, and the loop cannot be resolved,
      // so reading throws.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      notificationCommentModel = (life.paxira.app.data.models.NotificationCommentModel) identityMap.get(identity);
    } else {
      notificationCommentModel = new life.paxira.app.data.models.NotificationCommentModel();
      // The model is registered before its fields are read so the reserved id lines up with the
      // one write assigned.
      int reservation = identityMap.reserve();
      identityMap.put(reservation, notificationCommentModel);
      notificationCommentModel.date = parcel.readLong();
      notificationCommentModel.activity_id = parcel.readString();
      // Only 1 reads as true; any other int, such as 0, gives false.
      notificationCommentModel.isRead = parcel.readInt() == 1;
      notificationCommentModel.location = parcel.readString();
      notificationCommentModel.comment = parcel.readString();
      notificationCommentModel.avatar = parcel.readString();
      notificationCommentModel.userId = parcel.readString();
      notificationCommentModel.username = parcel.readString();
      // The inherited fields are read last to mirror write. Adding a field on only one side would
      // shift every later read onto the wrong field.
      notificationCommentModel.action = parcel.readString();
      notificationCommentModel.notificationId = parcel.readString();
    }
    return notificationCommentModel;
  }

}
