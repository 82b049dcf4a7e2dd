/*
 * Moves a WeatherResponse across a Parcel and back. Only the top-level object is tracked by
 * identity: write and read share an IdentityCollection for it. The alerts, the current DataPoint
 * and the three DataBlocks are handed to Java serialization through writeSerializable and rebuilt
 * with readSerializable, while strings and doubles are written directly. read must consume values
 * in exactly the order write emits them, so an added field has to sit at the same position on both
 * sides.
 */
package life.paxira.app.data.models.weather_models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WeatherResponse$$Parcelable
implements Parcelable, ParcelWrapper<WeatherResponse> {
  private WeatherResponse weatherResponse$$0;

  public WeatherResponse$$Parcelable(WeatherResponse weatherResponse$$2) {
    weatherResponse$$0 = weatherResponse$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(weatherResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A repeat of an instance already in the IdentityCollection writes only its identity int, not its
   * fields.
   */
  public static void write(WeatherResponse weatherResponse$$10, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(weatherResponse$$10);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(weatherResponse$$10));
      // A null alerts list writes -1; an empty list writes 0 and reads back as an empty list
      // rather than null.
      if (weatherResponse$$10.alerts == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(weatherResponse$$10.alerts.size());
        for (AlertsBlock alertsBlock$$2 : weatherResponse$$10.alerts) {
          // Each alert is serialized separately and does not pass through the IdentityCollection, so
          // shared alerts come back as separate copies.
          parcel$$1.writeSerializable(alertsBlock$$2);
        }
      }
      parcel$$1.writeString(weatherResponse$$10.weatherLocation);
      parcel$$1.writeString(weatherResponse$$10.offset);
      // The data blocks go through Java serialization, not the IdentityCollection.
      parcel$$1.writeSerializable(weatherResponse$$10.currently);
      parcel$$1.writeString(weatherResponse$$10.timezone);
      // This field order, with latitude between timezone and daily and longitude last, is what
      // read expects; the declaration order of the model does not matter.
      parcel$$1.writeDouble(weatherResponse$$10.latitude);
      parcel$$1.writeSerializable(weatherResponse$$10.daily);
      parcel$$1.writeSerializable(weatherResponse$$10.hourly);
      parcel$$1.writeSerializable(weatherResponse$$10.minutely);
      parcel$$1.writeDouble(weatherResponse$$10.longitude);
    }
  }

  @Override
  public WeatherResponse getParcel() {
    return weatherResponse$$0;
  }

  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<WeatherResponse$$Parcelable> {
    @Override
    public WeatherResponse$$Parcelable createFromParcel(Parcel parcel$$1) {
      IdentityCollection identityMap$$1 = new IdentityCollection();
      // Each incoming parcel gets its own IdentityCollection, so identities are resolved only
      // within the data of one writeToParcel call.
      return new WeatherResponse$$Parcelable(read(parcel$$1, identityMap$$1));
    }

    @Override
    public WeatherResponse$$Parcelable[] newArray(int size) {
      return new WeatherResponse$$Parcelable[size];
    }
  }

  public static WeatherResponse read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$2.readInt();
    // A repeated identity returns the instance rebuilt earlier; if that identity is still
    // reserved, the object is mid-construction and the read stops with an exception.
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (WeatherResponse) identityMap$$2.get(identity$$1);
    } else {
      // Registering the empty WeatherResponse before its fields are read lets a later reference to
      // the same identity resolve to it.
      int id$$0 = identityMap$$2.reserve();
      WeatherResponse weatherResponse$$1 = new WeatherResponse();
      identityMap$$2.put(id$$0, weatherResponse$$1);
      int alerts_index$$0 = parcel$$2.readInt();
      java.util.List<AlertsBlock> alerts$$0;
      if (alerts_index$$0 < 0) {
        alerts$$0 = null;
      } else {
        // The count sizes the list; for 2 alerts the loop calls readSerializable twice and casts
        // each result to AlertsBlock.
        alerts$$0 = new ArrayList<AlertsBlock>(alerts_index$$0);
        for (int alerts_index$$1 = 0; alerts_index$$1 < alerts_index$$0; alerts_index$$1++) {
          alerts$$0.add((AlertsBlock) parcel$$2.readSerializable());
        }
      }
      weatherResponse$$1.alerts = alerts$$0;
      weatherResponse$$1.weatherLocation = parcel$$2.readString();
      weatherResponse$$1.offset = parcel$$2.readString();
      weatherResponse$$1.currently = (DataPoint) parcel$$2.readSerializable();
      weatherResponse$$1.timezone = parcel$$2.readString();
      weatherResponse$$1.latitude = parcel$$2.readDouble();
      // daily, hourly and minutely are read in the order they were written; reversing them would
      // assign each block to the wrong field.
      weatherResponse$$1.daily = (DataBlock) parcel$$2.readSerializable();
      weatherResponse$$1.hourly = (DataBlock) parcel$$2.readSerializable();
      weatherResponse$$1.minutely = (DataBlock) parcel$$2.readSerializable();
      weatherResponse$$1.longitude = parcel$$2.readDouble();
      return weatherResponse$$1;
    }
  }
}
