/*
 * Writes a NotificationBaseModel into an Android Parcel and reads it back as a new instance,
 * carrying isRead, notificationId, type and objectId in that order. writeToParcel and the CREATOR
 * each begin their own IdentityCollection, so sharing is tracked only within one parcel pass. The
 * static write and read are public and take a collection, so an outer serializer can pass its own
 * and share back-references with this model.
 */
package life.paxira.app.data.models.notification_models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class NotificationBaseModel$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.notification_models.NotificationBaseModel> {

  private life.paxira.app.data.models.notification_models.NotificationBaseModel notificationBaseModel$$0;

  public NotificationBaseModel$$Parcelable(life.paxira.app.data.models.notification_models.NotificationBaseModel notificationBaseModel$$2) {
    notificationBaseModel$$0 = notificationBaseModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(notificationBaseModel$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.notification_models.NotificationBaseModel notificationBaseModel$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identity$$1) {
    // getKey returns -1 for an instance not yet written in this pass. Any other value means only
    // that earlier key is written and all fields are skipped.
    int identityHash$$0 = identity$$1.getKey(notificationBaseModel$$1);
    if (identityHash$$0 != -1) {
      parcel$$3.writeInt(identityHash$$0);
      return;
    }
    // This key is what read later uses to recognise a repeated reference.
    int identityHash$$1 = identity$$1.put(notificationBaseModel$$1);
    parcel$$3.writeInt(identityHash$$1);
    // isRead is stored as 1 or 0, and read treats only 1 as true.
    parcel$$3.writeInt(notificationBaseModel$$1.isRead ? 1 : 0);
    // writeString accepts null and readString returns it as null, so an absent id or type survives
    // the round trip.
    parcel$$3.writeString(notificationBaseModel$$1.notificationId);
    parcel$$3.writeString(notificationBaseModel$$1.type);
    parcel$$3.writeLong(notificationBaseModel$$1.objectId);
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public life.paxira.app.data.models.notification_models.NotificationBaseModel getParcel() {
    return notificationBaseModel$$0;
  }

  public static final Parcelable.Creator<life.paxira.app.data.models.notification_models.NotificationBaseModel$$Parcelable> CREATOR = new Parcelable.Creator<life.paxira.app.data.models.notification_models.NotificationBaseModel$$Parcelable>() {
    @Override
    public life.paxira.app.data.models.notification_models.NotificationBaseModel$$Parcelable createFromParcel(Parcel parcel$$4) {
      // A fresh collection keeps keys from this parcel from matching objects seen while reading
      // any other parcel.
      return new life.paxira.app.data.models.notification_models.NotificationBaseModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.notification_models.NotificationBaseModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.notification_models.NotificationBaseModel$$Parcelable[size];
    }
  };

  public static life.paxira.app.data.models.notification_models.NotificationBaseModel read(Parcel parcel$$5, IdentityCollection identity$$2) {
    int identityHash$$2 = parcel$$5.readInt();
    // A key that is still reserved points back at an object whose fields are not yet read, which
    // cannot be resolved, so an exception is thrown. A completed key yields the same shared
    // instance.
    if (identity$$2.containsKey(identityHash$$2)) {
      if (identity$$2.isReserved(identityHash$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (life.paxira.app.data.models.notification_models.NotificationBaseModel) identity$$2.get(identityHash$$2);
      }
    } else {
      // The instance is registered under a reserved key before its fields are read, which marks it
      // as still under construction.
      int identityHash$$3 = identity$$2.reserve();
      life.paxira.app.data.models.notification_models.NotificationBaseModel notificationBaseModel$$3;
      notificationBaseModel$$3 = new life.paxira.app.data.models.notification_models.NotificationBaseModel();
      identity$$2.put(identityHash$$3, notificationBaseModel$$3);
      notificationBaseModel$$3.isRead = parcel$$5.readInt() == 1;
      notificationBaseModel$$3.notificationId = parcel$$5.readString();
      notificationBaseModel$$3.type = parcel$$5.readString();
      notificationBaseModel$$3.objectId = parcel$$5.readLong();
      // Filing it under the parcel's key lets later references in the same stream resolve to this
      // one object.
      identity$$2.put(identityHash$$2, notificationBaseModel$$3);
      return notificationBaseModel$$3;
    }
  }

}
