/*
 * Packs a NotificationLikeModel into an Android Parcel and unpacks it again. The static write
 * begins with an identity key, then writes date, location, avatar, userId and username, then the
 * inherited isRead, notificationId, type and objectId. The static read has to walk the same
 * sequence, since the parcel holds no field names. writeToParcel and CREATOR each seed a new
 * IdentityCollection, so a repeated reference within one parcel becomes a key-only entry that
 * reads back as the same object.
 */
package life.paxira.app.data.models.notification_models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class NotificationLikeModel$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.notification_models.NotificationLikeModel> {

  private life.paxira.app.data.models.notification_models.NotificationLikeModel notificationLikeModel$$0;

  public NotificationLikeModel$$Parcelable(life.paxira.app.data.models.notification_models.NotificationLikeModel notificationLikeModel$$2) {
    notificationLikeModel$$0 = notificationLikeModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // A fresh collection per top-level write keeps key numbering local to this parcel.
    write(notificationLikeModel$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.notification_models.NotificationLikeModel notificationLikeModel$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identity$$1) {
    // getKey gives -1 when this instance has not been written in the current pass. A real key
    // makes the write stop after emitting it.
    int identityHash$$0 = identity$$1.getKey(notificationLikeModel$$1);
    if (identityHash$$0 != -1) {
      parcel$$3.writeInt(identityHash$$0);
      return;
    }
    // The key goes out ahead of the fields so read can tell a new object from a back-reference
    // before consuming anything else.
    int identityHash$$1 = identity$$1.put(notificationLikeModel$$1);
    parcel$$3.writeInt(identityHash$$1);
    // Every value is positional. Inserting or reordering a write without the same change in read
    // would misalign all fields after it.
    parcel$$3.writeLong(notificationLikeModel$$1.date);
    parcel$$3.writeString(notificationLikeModel$$1.location);
    parcel$$3.writeString(notificationLikeModel$$1.avatar);
    parcel$$3.writeString(notificationLikeModel$$1.userId);
    parcel$$3.writeString(notificationLikeModel$$1.username);
    // Stored as 1 for true and 0 for false. read compares with 1, so other ints become false.
    parcel$$3.writeInt(notificationLikeModel$$1.isRead ? 1 : 0);
    parcel$$3.writeString(notificationLikeModel$$1.notificationId);
    parcel$$3.writeString(notificationLikeModel$$1.type);
    parcel$$3.writeLong(notificationLikeModel$$1.objectId);
  }

  @Override
  public int describeContents() {
    // 0 signals that the parcel contains no file descriptors.
    return 0;
  }

  @Override
  public life.paxira.app.data.models.notification_models.NotificationLikeModel getParcel() {
    return notificationLikeModel$$0;
  }

  public static final Parcelable.Creator<life.paxira.app.data.models.notification_models.NotificationLikeModel$$Parcelable> CREATOR = new Parcelable.Creator<life.paxira.app.data.models.notification_models.NotificationLikeModel$$Parcelable>() {
    @Override
    public life.paxira.app.data.models.notification_models.NotificationLikeModel$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Reading starts from an empty collection, the counterpart of the one made in writeToParcel.
      return new life.paxira.app.data.models.notification_models.NotificationLikeModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.notification_models.NotificationLikeModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.notification_models.NotificationLikeModel$$Parcelable[size];
    }
  };

  public static life.paxira.app.data.models.notification_models.NotificationLikeModel read(Parcel parcel$$5, IdentityCollection identity$$2) {
    int identityHash$$2 = parcel$$5.readInt();
    // A known key either returns the already built instance or, if only reserved, means the object
    // loops back on itself while being built. That case aborts with an exception.
    if (identity$$2.containsKey(identityHash$$2)) {
      if (identity$$2.isReserved(identityHash$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (life.paxira.app.data.models.notification_models.NotificationLikeModel) identity$$2.get(identityHash$$2);
      }
    } else {
      // The new instance sits under a reserved key while its fields are read, marking it as under
      // construction.
      int identityHash$$3 = identity$$2.reserve();
      life.paxira.app.data.models.notification_models.NotificationLikeModel notificationLikeModel$$3;
      notificationLikeModel$$3 = new life.paxira.app.data.models.notification_models.NotificationLikeModel();
      identity$$2.put(identityHash$$3, notificationLikeModel$$3);
      notificationLikeModel$$3.date = parcel$$5.readLong();
      notificationLikeModel$$3.location = parcel$$5.readString();
      notificationLikeModel$$3.avatar = parcel$$5.readString();
      notificationLikeModel$$3.userId = parcel$$5.readString();
      notificationLikeModel$$3.username = parcel$$5.readString();
      notificationLikeModel$$3.isRead = parcel$$5.readInt() == 1;
      notificationLikeModel$$3.notificationId = parcel$$5.readString();
      notificationLikeModel$$3.type = parcel$$5.readString();
      notificationLikeModel$$3.objectId = parcel$$5.readLong();
      // The parcel's own key is filed last so references later in the stream map to this finished
      // instance.
      identity$$2.put(identityHash$$2, notificationLikeModel$$3);
      return notificationLikeModel$$3;
    }
  }

}
