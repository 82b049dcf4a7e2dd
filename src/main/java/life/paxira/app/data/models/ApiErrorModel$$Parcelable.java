/*
 * Converts an ApiErrorModel to and from a Parcel as an identity int followed by code, message and
 * the fields list of strings. writeToParcel and the creator each start a fresh IdentityCollection
 * and call the static write and read, which must agree on this order. Only the model gets an
 * identity key. The strings are written directly.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ApiErrorModel, which getParcel returns.
 */
public class ApiErrorModel$$Parcelable implements Parcelable, ParcelWrapper<life.paxira.app.data.models.ApiErrorModel> {

  public static final ApiErrorModelCreator CREATOR = new ApiErrorModelCreator();

  private life.paxira.app.data.models.ApiErrorModel apiErrorModel$$0;

  public ApiErrorModel$$Parcelable(life.paxira.app.data.models.ApiErrorModel apiErrorModel$$2) {
    this.apiErrorModel$$0 = apiErrorModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(apiErrorModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(life.paxira.app.data.models.ApiErrorModel apiErrorModel$$1, Parcel parcel$$0, int flags, IdentityCollection instanceMap$$0) {
    // An instance already present in this IdentityCollection writes only its key, and read then
    // returns that same object.
    int identity = instanceMap$$0.getKey(apiErrorModel$$1);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
    } else {
      parcel$$0.writeInt(instanceMap$$0.put(apiErrorModel$$1));
      parcel$$0.writeInt(apiErrorModel$$1.code);
      parcel$$0.writeString(apiErrorModel$$1.message);
      // For example, a null fields list writes -1, while ["email", "name"] writes 2 followed by
      // the two strings. read turns -1 back into null, not an empty list.
      if (apiErrorModel$$1.fields == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(apiErrorModel$$1.fields.size());
        Iterator<java.lang.String> iterator$$0 = apiErrorModel$$1.fields.iterator();
        while (iterator$$0.hasNext()) {
          java.lang.String string$$0 = iterator$$0.next();
          // writeString accepts null, so a null entry is kept and reads back as null.
          parcel$$0.writeString(string$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public life.paxira.app.data.models.ApiErrorModel getParcel() {
    return apiErrorModel$$0;
  }

  /**
   * Reads the identity int. A filled key returns the earlier instance, and a reserved key throws.
   * A new key creates the model, registers it, then reads code, message and fields in write's
   * order.
   */
  public static life.paxira.app.data.models.ApiErrorModel read(Parcel parcel$$1, IdentityCollection instanceMap$$1) {
    life.paxira.app.data.models.ApiErrorModel apiErrorModel$$3;
    int identity = parcel$$1.readInt();
    if (instanceMap$$1.containsKey(identity)) {
      if (instanceMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      apiErrorModel$$3 = (life.paxira.app.data.models.ApiErrorModel) instanceMap$$1.get(identity);
    } else {
      int key$$0 = instanceMap$$1.reserve();
      apiErrorModel$$3 = new life.paxira.app.data.models.ApiErrorModel();
      instanceMap$$1.put(key$$0, apiErrorModel$$3);
      apiErrorModel$$3.code = parcel$$1.readInt();
      apiErrorModel$$3.message = parcel$$1.readString();
      int size$$0 = parcel$$1.readInt();
      java.util.ArrayList<java.lang.String> list$$0;
      if (size$$0 < 0) {
        list$$0 = null;
      } else {
        // The capacity is preset from the size, and the loop reads exactly that many strings.
        list$$0 = new java.util.ArrayList<java.lang.String>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          java.lang.String string$$1;
          string$$1 = parcel$$1.readString();
          list$$0.add(string$$1);
        }
      }
      apiErrorModel$$3.fields = list$$0;
    }
    return apiErrorModel$$3;
  }

  /**
   * Creator reached through CREATOR. newArray only allocates an empty array.
   */
  public static final class ApiErrorModelCreator implements Parcelable.Creator<life.paxira.app.data.models.ApiErrorModel$$Parcelable> {

    @Override
    public life.paxira.app.data.models.ApiErrorModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A fresh IdentityCollection per top-level unparcel.
      return new life.paxira.app.data.models.ApiErrorModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public life.paxira.app.data.models.ApiErrorModel$$Parcelable[] newArray(int size) {
      return new life.paxira.app.data.models.ApiErrorModel$$Parcelable[size];
    }

  }

}
