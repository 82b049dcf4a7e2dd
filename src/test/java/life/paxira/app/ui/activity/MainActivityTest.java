package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import life.paxira.app.R;

import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void loggedOut() {
        Preferences.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void loggedOutUserIsSentToGreeting() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(main.isFinishing());
        assertEquals(GreetingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInUserSeesTheMainScreen() {
        Preferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("has_logged_in", true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertFalse(main.isFinishing());
        assertNotNull(main.getSupportActionBar());
        assertNotNull(main.findViewById(R.id.view_pager));
    }
}
