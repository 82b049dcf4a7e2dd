/*
 * Flattens a NotificationAchModel into an Android Parcel and rebuilds it from one. writeToParcel
 * and CREATOR each start a new IdentityCollection and pass it to the static write and read. Those
 * two must visit fields in the same order: the nested achievement first, then isRead,
 * notificationId, type and objectId. The achievement goes through AchievementModel$$Parcelable
 * with the same collection, so an object referenced twice within one parcel is written once and
 * rebuilt as one shared instance.
 */
package life.paxira.app.data.models.notification_models;

import android.os.Parcel;
import android.os.Parcelable;

import life.paxira.app.data.models.AchievementModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class NotificationAchModel$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.notification_models.NotificationAchModel> {

  private life.paxira.app.data.models.notification_models.NotificationAchModel notificationAchModel$$0;

  public NotificationAchModel$$Parcelable(life.paxira.app.data.models.notification_models.NotificationAchModel notificationAchModel$$2) {
    notificationAchModel$$0 = notificationAchModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // A new collection per call means back-references are matched only within this one parcel.
    write(notificationAchModel$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.notification_models.NotificationAchModel notificationAchModel$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identity$$1) {
    // A key other than -1 means this exact instance was already written in this pass, so only its
    // key is emitted. For example, a model reached twice costs a single int the second time.
    int identityHash$$0 = identity$$1.getKey(notificationAchModel$$1);
    if (identityHash$$0 != -1) {
      parcel$$3.writeInt(identityHash$$0);
      return;
    }
    // The key is written before any field because read takes it first to decide whether the object
    // is new.
    int identityHash$$1 = identity$$1.put(notificationAchModel$$1);
    parcel$$3.writeInt(identityHash$$1);
    // Passing identity$$1 down lets the achievement join the same back-reference tracking. Its
    // bytes come before the base fields, as read expects.
    AchievementModel$$Parcelable.write(notificationAchModel$$1.achievementModel, parcel$$3, flags$$0, identity$$1);
    // The boolean travels as an int, 1 for true and 0 for false. read maps it back with == 1.
    parcel$$3.writeInt(notificationAchModel$$1.isRead ? 1 : 0);
    parcel$$3.writeString(notificationAchModel$$1.notificationId);
    parcel$$3.writeString(notificationAchModel$$1.type);
    parcel$$3.writeLong(notificationAchModel$$1.objectId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.notification_models.NotificationAchModel getParcel() {
    return notificationAchModel$$0;
  }

  public static final Parcelable.Creator<life.paxira.app.data.models.notification_models.NotificationAchModel$$Parcelable> CREATOR = new Parcelable.Creator<life.paxira.app.data.models.notification_models.NotificationAchModel$$Parcelable>() {
    @Override
    public life.paxira.app.data.models.notification_models.NotificationAchModel$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new life.paxira.app.data.models.notification_models.NotificationAchModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.notification_models.NotificationAchModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.notification_models.NotificationAchModel$$Parcelable[size];
    }
  };

  public static life.paxira.app.data.models.notification_models.NotificationAchModel read(Parcel parcel$$5, IdentityCollection identity$$2) {
    int identityHash$$2 = parcel$$5.readInt();
    // A known key is either a finished object, which is returned as the same instance, or one
    // still under construction. The second case is a cycle that cannot be completed, so reading
    // aborts.
    if (identity$$2.containsKey(identityHash$$2)) {
      if (identity$$2.isReserved(identityHash$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (life.paxira.app.data.models.notification_models.NotificationAchModel) identity$$2.get(identityHash$$2);
      }
    } else {
      // The empty instance is filed under a reserved key before the nested achievement is read.
      // Only after every field is set is it filed under the key taken from the parcel.
      int identityHash$$3 = identity$$2.reserve();
      life.paxira.app.data.models.notification_models.NotificationAchModel notificationAchModel$$3;
      notificationAchModel$$3 = new life.paxira.app.data.models.notification_models.NotificationAchModel();
      identity$$2.put(identityHash$$3, notificationAchModel$$3);
      notificationAchModel$$3.achievementModel = AchievementModel$$Parcelable.read(parcel$$5, identity$$2);
      notificationAchModel$$3.isRead = parcel$$5.readInt() == 1;
      notificationAchModel$$3.notificationId = parcel$$5.readString();
      notificationAchModel$$3.type = parcel$$5.readString();
      notificationAchModel$$3.objectId = parcel$$5.readLong();
      identity$$2.put(identityHash$$2, notificationAchModel$$3);
      return notificationAchModel$$3;
    }
  }

}
