/*
 * Converts a NotificationCommentModel to and from an Android Parcel. Static write emits a key,
 * then date, location, comment, avatar, userId and username, then the inherited isRead,
 * notificationId, type and objectId. Static read must consume these in exactly that order, which
 * differs from the field order declared in the model. An IdentityCollection threaded through both
 * calls turns a repeated reference to one instance into a key-only entry and restores it as the
 * same object.
 */
package life.paxira.app.data.models.notification_models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class NotificationCommentModel$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.notification_models.NotificationCommentModel> {

  private life.paxira.app.data.models.notification_models.NotificationCommentModel notificationCommentModel$$0;

  public NotificationCommentModel$$Parcelable(life.paxira.app.data.models.notification_models.NotificationCommentModel notificationCommentModel$$2) {
    notificationCommentModel$$0 = notificationCommentModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // Each top-level write starts with an empty collection, so keys count from scratch per parcel.
    write(notificationCommentModel$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.notification_models.NotificationCommentModel notificationCommentModel$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identity$$1) {
    int identityHash$$0 = identity$$1.getKey(notificationCommentModel$$1);
    // -1 marks an instance not seen in this pass. Any other key means the object is already in the
    // stream, so writing the key alone is enough.
    if (identityHash$$0 != -1) {
      parcel$$3.writeInt(identityHash$$0);
      return;
    }
    int identityHash$$1 = identity$$1.put(notificationCommentModel$$1);
    parcel$$3.writeInt(identityHash$$1);
    // Swapping any two writes here without swapping the matching reads would shift every later
    // value. A long would then be read from string bytes.
    parcel$$3.writeLong(notificationCommentModel$$1.date);
    parcel$$3.writeString(notificationCommentModel$$1.location);
    parcel$$3.writeString(notificationCommentModel$$1.comment);
    parcel$$3.writeString(notificationCommentModel$$1.avatar);
    parcel$$3.writeString(notificationCommentModel$$1.userId);
    parcel$$3.writeString(notificationCommentModel$$1.username);
    // True is stored as 1 and false as 0. On reading, any value other than 1 becomes false.
    parcel$$3.writeInt(notificationCommentModel$$1.isRead ? 1 : 0);
    parcel$$3.writeString(notificationCommentModel$$1.notificationId);
    parcel$$3.writeString(notificationCommentModel$$1.type);
    parcel$$3.writeLong(notificationCommentModel$$1.objectId);
  }

  @Override
  public int describeContents() {
    // 0 means no file descriptors are contained.
    return 0;
  }

  @Override
  public life.paxira.app.data.models.notification_models.NotificationCommentModel getParcel() {
    return notificationCommentModel$$0;
  }

  public static final Parcelable.Creator<life.paxira.app.data.models.notification_models.NotificationCommentModel$$Parcelable> CREATOR = new Parcelable.Creator<life.paxira.app.data.models.notification_models.NotificationCommentModel$$Parcelable>() {
    @Override
    public life.paxira.app.data.models.notification_models.NotificationCommentModel$$Parcelable createFromParcel(Parcel parcel$$4) {
      // A new collection per parcel keeps keys from one message from resolving to objects of
      // another.
      return new life.paxira.app.data.models.notification_models.NotificationCommentModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.notification_models.NotificationCommentModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.notification_models.NotificationCommentModel$$Parcelable[size];
    }
  };

  public static life.paxira.app.data.models.notification_models.NotificationCommentModel read(Parcel parcel$$5, IdentityCollection identity$$2) {
    int identityHash$$2 = parcel$$5.readInt();
    // A key already present is either completed, giving back the shared instance, or only
    // reserved. The reserved case means a reference loop during construction, and reading stops
    // with an exception.
    if (identity$$2.containsKey(identityHash$$2)) {
      if (identity$$2.isReserved(identityHash$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (life.paxira.app.data.models.notification_models.NotificationCommentModel) identity$$2.get(identityHash$$2);
      }
    } else {
      // The instance is registered under a reserved slot before any field is read, so a loop back
      // to it is detectable.
      int identityHash$$3 = identity$$2.reserve();
      life.paxira.app.data.models.notification_models.NotificationCommentModel notificationCommentModel$$3;
      notificationCommentModel$$3 = new life.paxira.app.data.models.notification_models.NotificationCommentModel();
      identity$$2.put(identityHash$$3, notificationCommentModel$$3);
      notificationCommentModel$$3.date = parcel$$5.readLong();
      notificationCommentModel$$3.location = parcel$$5.readString();
      notificationCommentModel$$3.comment = parcel$$5.readString();
      notificationCommentModel$$3.avatar = parcel$$5.readString();
      notificationCommentModel$$3.userId = parcel$$5.readString();
      notificationCommentModel$$3.username = parcel$$5.readString();
      notificationCommentModel$$3.isRead = parcel$$5.readInt() == 1;
      notificationCommentModel$$3.notificationId = parcel$$5.readString();
      notificationCommentModel$$3.type = parcel$$5.readString();
      notificationCommentModel$$3.objectId = parcel$$5.readLong();
      // The key from the parcel is bound only after all ten fields are set, so later references in
      // the stream get a complete object.
      identity$$2.put(identityHash$$2, notificationCommentModel$$3);
      return notificationCommentModel$$3;
    }
  }

}
