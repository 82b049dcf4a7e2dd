/*
 * Persists ride data with Java serialization in the app's private files directory: one file holds
 * the set of recorded activities, another holds the ride being recorded. Each load and save opens,
 * uses and closes its own stream, so the calls share no state beyond the files themselves.
 * Failures caught here are logged to Firebase Crash and printed rather than rethrown, so callers
 * get a default value instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import life.paxira.app.data.models.ActivityPostModel;

public class ActivityCache
{

    /**
     * Returns a new empty set when the file is missing or a read error is caught; the set is
     * replaced only after readObject returns.
     */
    public static HashSet<ActivityPostModel> loadRecordedActivities(Context context)
    {
        HashSet<ActivityPostModel> activityPostModels = new HashSet<>();
        try
        {
            File file = new File(context.getFilesDir(), "");
            // Resolves to recorded_activities.srl directly inside the files directory;
            // saveRecordedActivities builds the same path, so the two must stay in step.
            file = new File(file + File.separator + "recorded_activities.srl");
            if (file.exists())
            {
                // The stream is closed also when readObject throws.
                try (ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(file)))
                {
                    activityPostModels = (HashSet<ActivityPostModel>) inputStream.readObject();
                }
            }
        }
        catch (ClassNotFoundException | IOException e)
        {
            FirebaseCrash.log("Activity Read Fail " + Arrays.toString(e.getStackTrace()));
            e.printStackTrace();
        }

        return activityPostModels;
    }

    /**
     * Writes the whole set each time. FileOutputStream truncates the file, so the stored set is
     * replaced, not merged. A write that fails midway can leave a partial file, which the next
     * load hits as a read error and turns into an empty set.
     */
    public static void saveRecordedActivities(Context context, HashSet<ActivityPostModel> activityPostModels)
    {
        try
        {
            try (ObjectOutput output = new ObjectOutputStream(new FileOutputStream(
                    new File(context.getFilesDir(), "") + File.separator + "recorded_activities.srl")))
            {
                output.writeObject(activityPostModels);
            }
        }
        catch (IOException e)
        {
            FirebaseCrash.log("Activity Save Fail " + Arrays.toString(e.getStackTrace()));
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when no ride is cached and when any exception is caught while reading, so
     * callers cannot tell the two cases apart.
     */
    public static ActivityPostModel loadRideCache(Context context)
    {
        ActivityPostModel activityPostModel = null;
        try
        {
            File file = new File(context.getFilesDir(), "");
            file = new File(file + File.separator + "ride_cache.srl");
            if (file.exists())
            {
                try (ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(file)))
                {
                    activityPostModel = (ActivityPostModel) inputStream.readObject();
                }
            }
            else
            {
                activityPostModel = null;
            }
        }
        catch (Exception e)
        {
            FirebaseCrash.log("Activity Cache Read Fail " + Arrays.toString(e.getStackTrace()));
            e.printStackTrace();
        }

        return activityPostModel;
    }

    /**
     * Overwrites ride_cache.srl with the single model, and logs the debug line only after the
     * stream has closed without error.
     */
    public static void saveRideCache(Context context, ActivityPostModel activityPostModel)
    {
        try
        {
            try (ObjectOutput output = new ObjectOutputStream(new FileOutputStream(
                    new File(context.getFilesDir(), "") + File.separator + "ride_cache.srl")))
            {
                output.writeObject(activityPostModel);
            }

            Log.d("ActivityCache", "Cached recording activity");
        }
        catch (Exception e)
        {
            FirebaseCrash.log("Activity Cache Fail " + Arrays.toString(e.getStackTrace()));
            e.printStackTrace();
        }
    }
}
