/*
 * Tests the main screen's start-up branch on the stored login flag. With preferences cleared, the
 * activity finishes at once and opens the greeting screen. With has_logged_in set, it stays open,
 * shows its action bar and pager, and each tab title fits on one text line.
 */
package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import life.paxira.app.R;

import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void loggedOut() {
        // Clearing preferences makes each test start logged out unless it sets the flag.
        Preferences.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void loggedOutUserIsSentToGreeting() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(main.isFinishing());
        assertEquals(GreetingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures text as a device does
    public void loggedInUserSeesTheMainScreen() {
        // Only the login flag is set; no user id or token is stored.
        Preferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("has_logged_in", true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertFalse(main.isFinishing());
        assertNotNull(main.getSupportActionBar());
        assertNotNull(main.findViewById(R.id.view_pager));
        // The tab layout's first child is the strip that holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) { // each title on one line, none broken inside a word
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++) {
                // Each text view inside a tab must report exactly one line.
                if (tab.getChildAt(j) instanceof TextView) assertEquals(1, ((TextView) tab.getChildAt(j)).getLineCount());
            }
        }
    }
}
