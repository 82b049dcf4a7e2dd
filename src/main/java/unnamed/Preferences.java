/*
 * Wraps one private SharedPreferences file named "paxira" behind a shared instance made from the
 * first context given; later contexts are ignored. When a key is missing, the getters return
 * false, "", 0 or 0L, and each setter returns the instance so calls can be chained.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import life.paxira.app.data.models.RegistrationModel;

public class Preferences {
    private static Preferences instance;
    private SharedPreferences prefs;

    public static Preferences getInstance(Context context) {
        if (null == instance)
            instance = new Preferences(context);
        return instance;
    }

    private Preferences(Context context) {
        prefs = context.getSharedPreferences("paxira", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    /**
     * apply updates memory at once and writes to disk in the background.
     */
    public Preferences putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public Preferences putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    public Preferences putUserToken(String token) {
        // commit writes synchronously on the calling thread, so the token is on disk by the time
        // this returns.
        prefs.edit().putString("user_token", token).commit();
        return this;
    }

    public Preferences putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    public Preferences putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return this;
    }

    /**
     * Removes every key in the file, including the token and the user id.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }

    public long getUserId() {
        return prefs.getLong("user_id", 0l);
    }

    public String getUserAvatar() {
        return prefs.getString("user_avatar", "");
    }

    /**
     * Six separate edits, each applied on its own rather than as one batch.
     */
    public void saveRegistration(RegistrationModel registrationModel) {
        instance.putString("username", registrationModel.username);
        instance.putString("user_bio", registrationModel.bio);
        instance.putLong("user_birthday", registrationModel.birthday);
        instance.putString("user_mail", registrationModel.email);
        instance.putInt("user_weight", registrationModel.weight);
        instance.putInt("user_gender", registrationModel.gender);
    }
}
