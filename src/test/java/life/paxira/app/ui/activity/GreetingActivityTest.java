/*
 * Tests the greeting screen's three entry points. Google sign-in is driven by recording the
 * started sign-in intent and returning RESULT_OK by hand. Whether it succeeds depends on whether
 * an account was chosen beforehand through Auth.GoogleSignInApi. A success registers the account
 * on the test server, saves the session in Preferences and opens the main screen; without a chosen
 * account only an error toast appears. The other two buttons open the sign-up and login screens.
 */
package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.server.BackendServer;

import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class GreetingActivityTest {
    private BackendServer server;
    private GreetingActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        activity = Robolectric.buildActivity(GreetingActivity.class).setup().get();
        // Clears saved preferences so each test starts with no stored session.
        Preferences.getInstance(activity).clear();
    }

    private void signInWithGoogle() {
        Backend.click(activity.btnSignWithGplus);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // The sign-in must be started for a result under request code 14, the code the reply is
        // delivered back under.
        assertEquals(14, signIn.requestCode);
        // Clearing the recorded starts ensures a later peek sees only activities started after the
        // result.
        shadowOf(activity).clearNextStartedActivities();
        // The reply carries an empty intent; the account comes from whatever was chosen on the
        // sign-in API, if anything.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void googleAccountRegistersAndOpensMain() throws Exception {
        Auth.GoogleSignInApi.chooseAccountForNextSignIn(
                new GoogleSignInAccount("Carol Rider", "carol@example.com", "id-token", "auth-code"));
        signInWithGoogle();

        Backend.waitFor("main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Success must both link the account on the server and store that user's id and the link
        // flag locally.
        assertTrue(server.user("carol@example.com").googleLinked);
        assertEquals(server.user("carol@example.com").id, Preferences.getInstance(activity).getUserId());
        assertTrue(Preferences.getInstance(activity).getBoolean("user_linked_google_plus"));
    }

    @Test
    public void failedGoogleSignInShowsTheError() {
        // No account was chosen, so the same OK result makes sign-in fail.
        signInWithGoogle();

        assertEquals(activity.getString(R.string.error_gplus_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherButtonsOpenSignUpAndLogin() {
        Backend.click(activity.btnSignWithMail);
        assertEquals(RegisterFormActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Backend.click(activity.btnLogin);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
