/*
 * Checks the settings screen, opened from MainActivity's menu after preferences have been cleared
 * and marked as logged in. The unit radio groups write straight to preferences, and the screen
 * reads them back the next time it opens; a second test follows the chosen unit to the profile
 * page's distance label. The remaining tests tap the licence list, the terms and privacy links and
 * the feedback button, and check the intents or log entries these produce.
 */
package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import life.paxira.app.Backend;
import life.paxira.app.R;

import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * App-wide preferences, the same store the activities use, so tests can set and assert values
     * directly.
     */
    private Preferences prefs;

    @Before
    public void loggedIn() {
        prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.clear();
        // Cleared so that the stored units start from their defaults, then flagged as logged in
        // before openSettings builds any MainActivity.
        prefs.putBoolean("has_logged_in", true);
    }

    /** The settings screen as MainActivity's toolbar menu opens it. */
    private SettingsActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // Backend.started picks up the SettingsActivity that the menu click asked for.
        return Backend.started(main, SettingsActivity.class);
    }

    @Test
    public void unitsAreStoredAndRestored() {
        SettingsActivity settings = openSettings();
        // With preferences cleared, the first radio of each group is checked by default.
        assertTrue(((RadioButton) settings.findViewById(R.id.radioButton)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_celsius)).isChecked());
        assertEquals("1.0.0-alpha9.5", settings.txtAppVersion.getText().toString());

        // The second child of each group stores 1 under its key, and the first child stores 0, as
        // the last assertion shows.
        Backend.click(settings.rgUnits.getChildAt(1));
        Backend.click(settings.rgTemperature.getChildAt(1));
        assertEquals(1, prefs.getInt("unit"));
        assertEquals(1, prefs.getInt("temperature_unit"));

        // A new instance has to restore the checks from preferences, since it shares no saved
        // state with the first one.
        SettingsActivity reopened = openSettings();
        assertTrue(((RadioButton) reopened.rgUnits.getChildAt(1)).isChecked());
        assertTrue(((RadioButton) reopened.rgTemperature.getChildAt(1)).isChecked());
        Backend.click(reopened.findViewById(R.id.radioButton));
        assertEquals(0, prefs.getInt("unit"));
    }

    /** The unit chosen here shows on the next screen opened, as the snackbar promises: the own profile's distance. */
    @Test
    public void aChangedUnitShowsOnTheNextScreenOpened() throws Exception {
        Backend.signIn("alice@example.com");
        // Picks the second unit, value 1; a freshly built MainActivity's profile page must then
        // end its distance with the imperial label.
        Backend.click(openSettings().rgUnits.getChildAt(1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView distance = (TextView) Backend.page(main, R.string.title_profile).getView().findViewById(R.id.txtDistance);
        // The profile fills in asynchronously, so the label stays empty until its data arrives.
        Backend.waitFor("profile", () -> distance.length() > 0);
        assertTrue(distance.getText().toString(), distance.getText().toString().endsWith(" " + main.getString(R.string.unit_distance_imperial)));
    }

    @Test
    public void licencesOpenAndTheirButtonsOpenTheirPages() {
        SettingsActivity settings = openSettings();
        Backend.click(settings.findViewById(R.id.btn_licence));
        LicenceListActivity licences = Backend.started(settings, LicenceListActivity.class);

        RecyclerView list = licences.recyclerView;
        // Eleven licence entries are listed; the first row's two buttons each start an activity
        // whose data Uri is checked.
        assertEquals(11, list.getAdapter().getItemCount());
        Backend.click(list.getChildAt(0).findViewById(R.id.btnLicence));
        assertEquals(Uri.parse("https://github.com/roughike/BottomBar/blob/master/LICENSE"),
                shadowOf(licences).getNextStartedActivity().getData());
        Backend.click(list.getChildAt(0).findViewById(R.id.btnWebsite));
        assertEquals(Uri.parse("https://github.com/roughike/BottomBar"), shadowOf(licences).getNextStartedActivity().getData());
    }

    @Test
    public void termsOpenInACustomTabAndFeedbackReachesInstabug() {
        SettingsActivity settings = openSettings();
        Backend.click(settings.findViewById(R.id.btn_temrs_of_use));
        // The terms and privacy buttons start an activity whose data is the Uri parsed from the
        // matching string resource.
        assertEquals(Uri.parse(settings.getString(R.string.url_temrs_of_use)), shadowOf(settings).getNextStartedActivity().getData());
        Backend.click(settings.findViewById(R.id.btn_privacy_policy));
        assertEquals(Uri.parse(settings.getString(R.string.url_privacy_policy)), shadowOf(settings).getNextStartedActivity().getData());

        Backend.click(settings.findViewById(R.id.btn_feedback));
        // Feedback leaves exactly one log line under that tag, which is how the test sees that the
        // call reached the library.
        assertEquals(1, ShadowLog.getLogsForTag("Instabug").size());
    }
}
