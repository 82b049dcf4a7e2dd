/*
 * Copies a UserProfileStatsModel into an Android Parcel and rebuilds it from one. Each of its
 * three stats objects is handed to the matching stats wrapper's static write and read. One
 * IdentityCollection is threaded through the whole tree, so an object already written is sent
 * again only as its int key and is read back as the same instance. The three parts must be read in
 * the same order they were written.
 */
package life.paxira.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class UserProfileStatsModel$$Parcelable implements Parcelable, ParcelWrapper<UserProfileStatsModel> {
    private UserProfileStatsModel UserProfileStatsModel$$0;
    /**
     * Android finds this static field by its name when it rebuilds the wrapper from a parcel.
     */
    public static final UserProfileStatsModel$$Parcelable.UserProfileStatsModelCreator CREATOR = new UserProfileStatsModel$$Parcelable.UserProfileStatsModelCreator();

    public UserProfileStatsModel$$Parcelable(UserProfileStatsModel model) {
        this.UserProfileStatsModel$$0 = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.UserProfileStatsModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(UserProfileStatsModel model, Parcel parcel, int flags, IdentityCollection registry) {
        // A key of -1 means the model is not registered yet; any other key means it was already
        // written into this parcel.
        int key = registry.getKey(model);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            // put registers the model and returns its key, and the key is written ahead of the
            // parts. The parts follow in weekly, monthly, general order, which is the order read
            // consumes them.
            parcel.writeInt(registry.put(model));
            UserProfileStatsModel$WeeklyStats$$Parcelable.write(model.weeklyStats, parcel, flags, registry);
            UserProfileStatsModel$MonthlyStats$$Parcelable.write(model.monthlyStats, parcel, flags, registry);
            UserProfileStatsModel$GeneralStats$$Parcelable.write(model.generalStats, parcel, flags, registry);
        }
    }

    public int describeContents() {
        return 0;
    }

    public UserProfileStatsModel getParcel() {
        return this.UserProfileStatsModel$$0;
    }

    public static UserProfileStatsModel read(Parcel parcel, IdentityCollection registry) {
        int id = parcel.readInt();
        // A known key either names an object that is already built, which is returned as it is, or
        // one that is still reserved, which stops the read as a loop.
        if(registry.containsKey(id)) {
            if(registry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (UserProfileStatsModel)registry.get(id);
            }
        } else {
            // The parent is reserved before its parts are read, just as write registered the
            // parent before its parts, so keys are handed out in the same sequence on both sides.
            int reservedId = registry.reserve();
            UserProfileStatsModel model = new UserProfileStatsModel();
            registry.put(reservedId, model);
            model.weeklyStats = UserProfileStatsModel$WeeklyStats$$Parcelable.read(parcel, registry);
            model.monthlyStats = UserProfileStatsModel$MonthlyStats$$Parcelable.read(parcel, registry);
            model.generalStats = UserProfileStatsModel$GeneralStats$$Parcelable.read(parcel, registry);
            return model;
        }
    }

    public static final class UserProfileStatsModelCreator implements Creator<UserProfileStatsModel$$Parcelable> {
        public UserProfileStatsModelCreator() {
        }

        public UserProfileStatsModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty registry, as writeToParcel does, so the
            // keys found in the parcel line up.
            return new UserProfileStatsModel$$Parcelable(UserProfileStatsModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public UserProfileStatsModel$$Parcelable[] newArray(int size) {
            return new UserProfileStatsModel$$Parcelable[size];
        }
    }
}
