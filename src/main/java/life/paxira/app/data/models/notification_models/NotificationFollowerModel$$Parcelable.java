/*
 * Turns a NotificationFollowerModel into Parcel data and back so it can cross Android component
 * boundaries. The static write puts a key first, then date, location, avatar, userId and username,
 * then the inherited isRead, notificationId, type and objectId. The static read pulls them back in
 * that same sequence, so any change to one method must be mirrored in the other. Both methods
 * share an IdentityCollection, so the same object reached twice in one parcel is stored once and
 * comes back as one instance.
 */
package life.paxira.app.data.models.notification_models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class NotificationFollowerModel$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.notification_models.NotificationFollowerModel> {

  private life.paxira.app.data.models.notification_models.NotificationFollowerModel notificationFollowerModel$$0;

  public NotificationFollowerModel$$Parcelable(life.paxira.app.data.models.notification_models.NotificationFollowerModel notificationFollowerModel$$2) {
    notificationFollowerModel$$0 = notificationFollowerModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // The collection created here lives only for this write, bounding back-reference matching to
    // one parcel.
    write(notificationFollowerModel$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.notification_models.NotificationFollowerModel notificationFollowerModel$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identity$$1) {
    // When the instance already has a key, that key alone stands in for the whole object.
    // Otherwise getKey gives -1 and the full field list follows.
    int identityHash$$0 = identity$$1.getKey(notificationFollowerModel$$1);
    if (identityHash$$0 != -1) {
      parcel$$3.writeInt(identityHash$$0);
      return;
    }
    // put assigns the new key that read will see first and use to spot later repeats.
    int identityHash$$1 = identity$$1.put(notificationFollowerModel$$1);
    parcel$$3.writeInt(identityHash$$1);
    // The order here differs from the model's declared field order. Only the match with read
    // matters, not the declaration.
    parcel$$3.writeLong(notificationFollowerModel$$1.date);
    parcel$$3.writeString(notificationFollowerModel$$1.location);
    parcel$$3.writeString(notificationFollowerModel$$1.avatar);
    parcel$$3.writeString(notificationFollowerModel$$1.userId);
    parcel$$3.writeString(notificationFollowerModel$$1.username);
    // The boolean becomes the int 1 or 0. The reader accepts only 1 as true.
    parcel$$3.writeInt(notificationFollowerModel$$1.isRead ? 1 : 0);
    parcel$$3.writeString(notificationFollowerModel$$1.notificationId);
    parcel$$3.writeString(notificationFollowerModel$$1.type);
    parcel$$3.writeLong(notificationFollowerModel$$1.objectId);
  }

  @Override
  public int describeContents() {
    // Returning 0 states that no file descriptors are inside the parcel.
    return 0;
  }

  @Override
  public life.paxira.app.data.models.notification_models.NotificationFollowerModel getParcel() {
    return notificationFollowerModel$$0;
  }

  public static final Parcelable.Creator<life.paxira.app.data.models.notification_models.NotificationFollowerModel$$Parcelable> CREATOR = new Parcelable.Creator<life.paxira.app.data.models.notification_models.NotificationFollowerModel$$Parcelable>() {
    @Override
    public life.paxira.app.data.models.notification_models.NotificationFollowerModel$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Each top-level read gets its own empty collection, matching the fresh one used by
      // writeToParcel.
      return new life.paxira.app.data.models.notification_models.NotificationFollowerModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.notification_models.NotificationFollowerModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.notification_models.NotificationFollowerModel$$Parcelable[size];
    }
  };

  public static life.paxira.app.data.models.notification_models.NotificationFollowerModel read(Parcel parcel$$5, IdentityCollection identity$$2) {
    int identityHash$$2 = parcel$$5.readInt();
    // A key already known resolves in one of two ways. A completed key returns the earlier
    // instance. A reserved key means the object is still being built, which is treated as a loop
    // and raises an exception.
    if (identity$$2.containsKey(identityHash$$2)) {
      if (identity$$2.isReserved(identityHash$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (life.paxira.app.data.models.notification_models.NotificationFollowerModel) identity$$2.get(identityHash$$2);
      }
    } else {
      // Reserving a slot and storing the empty instance there before reading fields marks it as in
      // progress.
      int identityHash$$3 = identity$$2.reserve();
      life.paxira.app.data.models.notification_models.NotificationFollowerModel notificationFollowerModel$$3;
      notificationFollowerModel$$3 = new life.paxira.app.data.models.notification_models.NotificationFollowerModel();
      identity$$2.put(identityHash$$3, notificationFollowerModel$$3);
      notificationFollowerModel$$3.date = parcel$$5.readLong();
      notificationFollowerModel$$3.location = parcel$$5.readString();
      notificationFollowerModel$$3.avatar = parcel$$5.readString();
      notificationFollowerModel$$3.userId = parcel$$5.readString();
      notificationFollowerModel$$3.username = parcel$$5.readString();
      notificationFollowerModel$$3.isRead = parcel$$5.readInt() == 1;
      notificationFollowerModel$$3.notificationId = parcel$$5.readString();
      notificationFollowerModel$$3.type = parcel$$5.readString();
      notificationFollowerModel$$3.objectId = parcel$$5.readLong();
      // Binding the parcel's key only at the end means later references in the stream get the
      // fully populated object.
      identity$$2.put(identityHash$$2, notificationFollowerModel$$3);
      return notificationFollowerModel$$3;
    }
  }

}
