/*
 * Flattens an ActivityModel.Statistics into a Parcel and back. It works either on its own, through
 * writeToParcel and the CREATOR, or nested inside ActivityModel's parcel with the caller's
 * IdentityCollection. write and read handle one long and eleven doubles in the same fixed
 * sequence, so reordering or adding a field on one side alone shifts every later value.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityModel$Statistics$$Parcelable
    implements Parcelable, ParcelWrapper<life.paxira.app.data.models.ActivityModel.Statistics>
{

  /**
   * Wrapped statistics object that getParcel returns.
   */
  private life.paxira.app.data.models.ActivityModel.Statistics statistics$$0;

  public ActivityModel$Statistics$$Parcelable(life.paxira.app.data.models.ActivityModel.Statistics statistics$$2) {
    statistics$$0 = statistics$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(statistics$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * An already-registered object writes only its id; otherwise the new id is written first, then
   * the fields, matching what read expects.
   */
  public static void write(life.paxira.app.data.models.ActivityModel.Statistics statistics$$1, Parcel parcel$$3, int flags, IdentityCollection identityRegistry$$1) {
    int identity$$1 = identityRegistry$$1.getKey(statistics$$1);
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      parcel$$3.writeInt(identityRegistry$$1.put(statistics$$1));
      // duration is the only field that is a long rather than a double, so read must use readLong
      // at this same slot.
      parcel$$3.writeLong(statistics$$1.duration);
      parcel$$3.writeDouble(statistics$$1.descent);
      parcel$$3.writeDouble(statistics$$1.avgSlope);
      parcel$$3.writeDouble(statistics$$1.ascent);
      parcel$$3.writeDouble(statistics$$1.distance);
      parcel$$3.writeDouble(statistics$$1.calorieBurned);
      parcel$$3.writeDouble(statistics$$1.co2Saved);
      parcel$$3.writeDouble(statistics$$1.temperature);
      parcel$$3.writeDouble(statistics$$1.tireCycle);
      parcel$$3.writeDouble(statistics$$1.avgPace);
      parcel$$3.writeDouble(statistics$$1.windSpeed);
      parcel$$3.writeDouble(statistics$$1.avgSpeed);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.ActivityModel.Statistics getParcel() {
    return statistics$$0;
  }

  /**
   * Reads the id, then either returns the instance already restored under it or builds a new one
   * and fills it field by field.
   */
  public static life.paxira.app.data.models.ActivityModel.Statistics read(Parcel parcel$$4, IdentityCollection identityRegistry$$3) {
    int identity$$3 = parcel$$4.readInt();
    life.paxira.app.data.models.ActivityModel.Statistics statistics$$3;
    if (identityRegistry$$3.containsKey(identity$$3)) {
        // A reserved id points at an object whose construction has not finished, which cannot be
        // resolved, so reading stops with an exception.
        if (identityRegistry$$3.isReserved(identity$$3)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
      statistics$$3 = (life.paxira.app.data.models.ActivityModel.Statistics) identityRegistry$$3.get(identity$$3);
    } else {
      int key$$4 = identityRegistry$$3.reserve();
      statistics$$3 = new life.paxira.app.data.models.ActivityModel.Statistics();
      // The instance is registered before its fields are read, so later back-references in the
      // same parcel resolve to it.
      identityRegistry$$3.put(key$$4, statistics$$3);
      statistics$$3.duration = parcel$$4.readLong();
      statistics$$3.descent = parcel$$4.readDouble();
      statistics$$3.avgSlope = parcel$$4.readDouble();
      statistics$$3.ascent = parcel$$4.readDouble();
      statistics$$3.distance = parcel$$4.readDouble();
      statistics$$3.calorieBurned = parcel$$4.readDouble();
      statistics$$3.co2Saved = parcel$$4.readDouble();
      statistics$$3.temperature = parcel$$4.readDouble();
      statistics$$3.tireCycle = parcel$$4.readDouble();
      statistics$$3.avgPace = parcel$$4.readDouble();
      statistics$$3.windSpeed = parcel$$4.readDouble();
      statistics$$3.avgSpeed = parcel$$4.readDouble();
    }
    return statistics$$3;
  }

  public static final class StatisticsParcelCreator implements Parcelable.Creator<life.paxira.app.data.models.ActivityModel$Statistics$$Parcelable> {
    @Override
    public life.paxira.app.data.models.ActivityModel$Statistics$$Parcelable createFromParcel(Parcel parcel$$1) {
      // A fresh registry per top-level parcel means ids from unrelated parcels never collide.
      return new life.paxira.app.data.models.ActivityModel$Statistics$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.ActivityModel$Statistics$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.ActivityModel$Statistics$$Parcelable[size];
    }
  }

  public static final StatisticsParcelCreator CREATOR = new StatisticsParcelCreator();
}
