/*
 * Flattens one UserWeeklyStatsModel.DayStatistic into a Parcel and rebuilds it. It can do this on
 * its own through writeToParcel and CREATOR, or as an entry of the weekly-stats list, where the
 * outer wrapper passes in its shared IdentityCollection. The record is an identity int, followed
 * for a first occurrence by the date as a long and the distance as a float.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserWeeklyStatsModel$DayStatistic$$Parcelable
implements Parcelable, ParcelWrapper<UserWeeklyStatsModel.DayStatistic> {
  private UserWeeklyStatsModel.DayStatistic dayStatistic$$0;

  public UserWeeklyStatsModel$DayStatistic$$Parcelable(UserWeeklyStatsModel.DayStatistic dayStatistic$$2) {
    dayStatistic$$0 = dayStatistic$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(dayStatistic$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(UserWeeklyStatsModel.DayStatistic dayStatistic$$3, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written with this map; any other value means it went
    // out earlier, so only that number is written.
    int identity$$0 = identityMap$$0.getKey(dayStatistic$$3);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(dayStatistic$$3));
      // date must come before totalDistance because read takes a long and then a float; changing
      // the order on one side only would misread the bytes.
      parcel$$1.writeLong(dayStatistic$$3.date);
      parcel$$1.writeFloat(dayStatistic$$3.totalDistance);
    }
  }

  @Override
  public UserWeeklyStatsModel.DayStatistic getParcel() {
    return dayStatistic$$0;
  }

  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<UserWeeklyStatsModel$DayStatistic$$Parcelable> {
    @Override
    public UserWeeklyStatsModel$DayStatistic$$Parcelable createFromParcel(Parcel parcel$$1) {
      IdentityCollection identityMap$$1 = new IdentityCollection();
      return new UserWeeklyStatsModel$DayStatistic$$Parcelable(read(parcel$$1, identityMap$$1));
    }

    @Override
    public UserWeeklyStatsModel$DayStatistic$$Parcelable[] newArray(int size) {
      return new UserWeeklyStatsModel$DayStatistic$$Parcelable[size];
    }
  }

  public static UserWeeklyStatsModel.DayStatistic read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$2.readInt();
    // A known identity returns the instance already built, so two list slots that held the same
    // object when written share one object after reading.
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UserWeeklyStatsModel.DayStatistic) identityMap$$2.get(identity$$1);
    } else {
      int id$$0 = identityMap$$2.reserve();
      UserWeeklyStatsModel.DayStatistic dayStatistic$$1 = new UserWeeklyStatsModel.DayStatistic();
      identityMap$$2.put(id$$0, dayStatistic$$1);
      dayStatistic$$1.date = parcel$$2.readLong();
      dayStatistic$$1.totalDistance = parcel$$2.readFloat();
      return dayStatistic$$1;
    }
  }
}
