/*
 * Carries a NotificationLikeModel through an Android Parcel: its seven own fields and the
 * inherited action and notification id. writeToParcel and CREATOR each begin with a fresh
 * IdentityCollection and call the static write and read. These methods prefix every object with an
 * integer id, so an object met twice in one pass is written once and returns as one shared
 * instance. The order in write is the format, and read has to repeat it exactly.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public  class NotificationLikeModel$$Parcelable
    implements Parcelable, ParcelWrapper<life.paxira.app.data.models.NotificationLikeModel>
{

  private life.paxira.app.data.models.NotificationLikeModel notificationLikeModel;

  public NotificationLikeModel$$Parcelable(life.paxira.app.data.models.NotificationLikeModel notificationLikeModel) {
    this.notificationLikeModel = notificationLikeModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    NotificationLikeModel$$Parcelable.write(notificationLikeModel, parcel, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.NotificationLikeModel notificationLikeModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this like notification has not been written in this pass.
    int identity = identityMap.getKey(notificationLikeModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The id comes first, then date, activity_id, isRead, location, avatar, userId and username,
      // and last the inherited action and notificationId.
      parcel.writeInt(identityMap.put(notificationLikeModel));
      parcel.writeLong(notificationLikeModel.date);
      parcel.writeString(notificationLikeModel.activity_id);
      // The boolean becomes the int 1 or 0.
      parcel.writeInt(notificationLikeModel.isRead ? 1 : 0);
      parcel.writeString(notificationLikeModel.location);
      parcel.writeString(notificationLikeModel.avatar);
      parcel.writeString(notificationLikeModel.userId);
      parcel.writeString(notificationLikeModel.username);
      // The inherited fields are written directly, after the like-specific ones.
      parcel.writeString(notificationLikeModel.action);
      parcel.writeString(notificationLikeModel.notificationId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.NotificationLikeModel getParcel() {
    return notificationLikeModel;
  }

  /**
   * Android locates the creator through this field name.
   */
  public static final NotificationLikeModelCreator CREATOR = new NotificationLikeModelCreator();
  public static final class NotificationLikeModelCreator
    implements Parcelable.Creator<life.paxira.app.data.models.NotificationLikeModel$$Parcelable>
  {

    @Override
    public life.paxira.app.data.models.NotificationLikeModel$$Parcelable createFromParcel(Parcel parcel) {
      return new life.paxira.app.data.models.NotificationLikeModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.NotificationLikeModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.NotificationLikeModel$$Parcelable[size];
    }

  }

  public static life.paxira.app.data.models.NotificationLikeModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    life.paxira.app.data.models.NotificationLikeModel notificationLikeModel;
    if (identityMap.containsKey(identity)) {
      // An id that exists but is only reserved is a back-reference to an unfinished object, and
      // reading cannot go on.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      notificationLikeModel = (life.paxira.app.data.models.NotificationLikeModel) identityMap.get(identity);
    } else {
      notificationLikeModel = new life.paxira.app.data.models.NotificationLikeModel();
      // The model is registered before its fields are read so the reserved id matches the id write
      // gave it.
      int reservation = identityMap.reserve();
      identityMap.put(reservation, notificationLikeModel);
      notificationLikeModel.date = parcel.readLong();
      notificationLikeModel.activity_id = parcel.readString();
      // Only 1 becomes true; 0 or any other value becomes false.
      notificationLikeModel.isRead = parcel.readInt() == 1;
      notificationLikeModel.location = parcel.readString();
      notificationLikeModel.avatar = parcel.readString();
      notificationLikeModel.userId = parcel.readString();
      notificationLikeModel.username = parcel.readString();
      // These are read last to mirror write, and a field added on only one side would misalign
      // every read after it.
      notificationLikeModel.action = parcel.readString();
      notificationLikeModel.notificationId = parcel.readString();
    }
    return notificationLikeModel;
  }

}
