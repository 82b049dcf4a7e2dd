/*
 * Packs a UserWeeklyStatsModel into an Android Parcel and rebuilds it on the other side.
 * writeToParcel and createFromParcel each start a fresh IdentityCollection and hand it to the
 * static write and read, which pass it on to the wrappers for the nested stats object and for each
 * DayStatistic. The data is a fixed sequence: the identity int, the stats record, the list size or
 * -1, then each day record. read consumes them in exactly that order, so a change to one side must
 * be mirrored on the other.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserWeeklyStatsModel$$Parcelable
implements Parcelable, ParcelWrapper<UserWeeklyStatsModel> {
  private UserWeeklyStatsModel userWeeklyStatsModel$$0;

  public UserWeeklyStatsModel$$Parcelable(UserWeeklyStatsModel userWeeklyStatsModel$$2) {
    userWeeklyStatsModel$$0 = userWeeklyStatsModel$$2;
  }

  @Override
  public int describeContents() {
    // Zero means no special objects such as file descriptors are flagged in the flattened data.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(userWeeklyStatsModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Each instance is written once per IdentityCollection; a repeat writes only its existing identity int,
   * so shared references come back shared.
   */
  public static void write(UserWeeklyStatsModel userWeeklyStatsModel$$10, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(userWeeklyStatsModel$$10);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(userWeeklyStatsModel$$10));
      // The nested stats object goes through its own wrapper with the same IdentityCollection, so
      // identities stay consistent across the whole graph.
      UserProfileStatsModel$WeeklyStats$$Parcelable.write(userWeeklyStatsModel$$10.stats, parcel$$1, flags$$0, identityMap$$0);
      // A null list is written as -1 and an empty one as 0, so read can tell them apart: -1 comes
      // back as null, 0 as an empty ArrayList.
      if (userWeeklyStatsModel$$10.dayStatisticList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(userWeeklyStatsModel$$10.dayStatisticList.size());
        // For three days this writes 3 and then three day records; a DayStatistic that appears
        // twice in the list is written in full once and then only as its identity int.
        for (UserWeeklyStatsModel.DayStatistic userWeeklyStatsModel$DayStatistic$$1 : userWeeklyStatsModel$$10.dayStatisticList) {
          UserWeeklyStatsModel$DayStatistic$$Parcelable.write(userWeeklyStatsModel$DayStatistic$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public UserWeeklyStatsModel getParcel() {
    return userWeeklyStatsModel$$0;
  }

  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<UserWeeklyStatsModel$$Parcelable> {
    @Override
    public UserWeeklyStatsModel$$Parcelable createFromParcel(Parcel parcel$$1) {
      IdentityCollection identityMap$$1 = new IdentityCollection();
      return new UserWeeklyStatsModel$$Parcelable(read(parcel$$1, identityMap$$1));
    }

    @Override
    public UserWeeklyStatsModel$$Parcelable[] newArray(int size) {
      return new UserWeeklyStatsModel$$Parcelable[size];
    }
  }

  public static UserWeeklyStatsModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$2.readInt();
    // An identity that is still reserved points at an object whose construction has not finished,
    // so the loop is reported instead of a half-built instance being returned.
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UserWeeklyStatsModel) identityMap$$2.get(identity$$1);
    } else {
      // The instance is registered before its fields are read, so a nested record that refers back
      // to it resolves to this same object.
      int id$$0 = identityMap$$2.reserve();
      UserWeeklyStatsModel userWeeklyStatsModel$$1 = new UserWeeklyStatsModel();
      identityMap$$2.put(id$$0, userWeeklyStatsModel$$1);
      userWeeklyStatsModel$$1.stats = UserProfileStatsModel$WeeklyStats$$Parcelable.read(parcel$$2, identityMap$$2);
      int dayStatisticList_index$$0 = parcel$$2.readInt();
      java.util.List<UserWeeklyStatsModel.DayStatistic> dayStatisticList$$0;
      if (dayStatisticList_index$$0 < 0) {
        dayStatisticList$$0 = null;
      } else {
        // The stored count also sets the ArrayList capacity.
        dayStatisticList$$0 = new ArrayList<UserWeeklyStatsModel.DayStatistic>(dayStatisticList_index$$0);
        for (int dayStatisticList_index$$1 = 0; dayStatisticList_index$$1 < dayStatisticList_index$$0; dayStatisticList_index$$1++) {
          dayStatisticList$$0.add(UserWeeklyStatsModel$DayStatistic$$Parcelable.read(parcel$$2, identityMap$$2));
        }
      }
      userWeeklyStatsModel$$1.dayStatisticList = dayStatisticList$$0;
      return userWeeklyStatsModel$$1;
    }
  }
}
