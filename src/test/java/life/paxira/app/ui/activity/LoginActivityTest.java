/*
 * Tests the email login screen against the test backend, starting each test with cleared
 * preferences. Good credentials must open the main screen, store the session fields in Preferences
 * and register the install's push id on the server. A wrong password shows the server's error, and
 * malformed fields are refused locally without any dialog. The password-reset tests walk the
 * forgot-password dialog; the helper holds the server's monitor so the checking dialog can be seen
 * before the answer's dialog replaces it.
 */
package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.server.BackendServer;

import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Preferences.getInstance(activity).clear();
    }

    @Test
    public void goodCredentialsSaveTheSessionAndOpenMain() throws Exception {
        activity.edtEmail.setText("alice@example.com");
        activity.edtPassword.setText("alice-pass");
        Backend.click(activity.btnLogin);

        // Login is asynchronous, so the test waits until the next activity has been started.
        Backend.waitFor("main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Preferences prefs = Preferences.getInstance(activity);
        assertTrue(prefs.getBoolean("has_logged_in"));
        assertEquals(1L, prefs.getUserId());
        assertEquals("token-alice", prefs.getString("user_token"));
        // The stored birthday must equal the server's value for this account, kept as a long.
        assertEquals(631152000000L, prefs.getLong("user_birthday"));
        assertEquals(0, prefs.getInt("unit"));
        // the session save registers this install for push messages
        Backend.waitFor("fcm id", () -> server.user("alice@example.com").fcmId != null);
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        activity.edtEmail.setText("alice@example.com");
        activity.edtPassword.setText("not-her-password");
        Backend.click(activity.btnLogin);

        String expected = activity.getString(R.string.error_invalid_input);
        // String.valueOf turns a not-yet-set null error into "null", so polling never throws
        // before the error arrives.
        Backend.waitFor("error", () -> expected.equals(String.valueOf(activity.emailContainer.getError())));
        assertFalse(Preferences.getInstance(activity).getBoolean("has_logged_in"));
    }

    @Test
    public void invalidFieldsAreCaughtBeforeAnyRequest() {
        activity.edtEmail.setText("not-an-email");
        activity.edtPassword.setText("  ");
        Backend.click(activity.btnLogin);

        // Both fields are validated locally; with no dialog shown, no progress was displayed and
        // no request was started.
        assertEquals(activity.getString(R.string.error_email_invalid), activity.emailContainer.getError());
        assertEquals(activity.getString(R.string.error_password_invalid), activity.passwordContainer.getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void passwordResetIsSentOnlyForAValidEmail() throws Exception {
        Backend.click(activity.findViewById(R.id.btnForgotPass));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();

        // The send button stays disabled for an empty or incomplete email and is enabled only for
        // a valid one.
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getInputEditText().setText("alice@");
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        MaterialDialog sent = submitReset(dialog, "alice@example.com");
        assertEquals(activity.getString(R.string.dialog_content_mail_sent), sent.getContentView().getText().toString());
        // A successful reset leaves a reset token on the server's user.
        assertTrue(server.user("alice@example.com").resetToken != null);
    }

    @Test
    public void passwordResetForAnUnknownEmailShowsTheFailure() throws Exception {
        Backend.click(activity.findViewById(R.id.btnForgotPass));
        MaterialDialog failed = submitReset((MaterialDialog) ShadowDialog.getLatestDialog(), "nobody@example.com");
        assertEquals(activity.getString(R.string.dialog_content_failed_forgot_pass), failed.getContentView().getText().toString());
    }

    /** Submits the email; the checking dialog shows until the answer's dialog, returned, replaces it. */
    private MaterialDialog submitReset(MaterialDialog form, String email) throws Exception {
        form.getInputEditText().setText(email);
        assertTrue(form.getActionButton(DialogAction.POSITIVE).isEnabled());
        MaterialDialog checking;
        synchronized (server) { // the answer waits meanwhile
            Backend.click(form.getActionButton(DialogAction.POSITIVE));
            checking = (MaterialDialog) ShadowDialog.getLatestDialog();
            // Asserting inside the block sees the checking dialog before the answer can replace
            // it.
            assertTrue(checking.isShowing());
            assertEquals(activity.getString(R.string.dialog_progress_checking), checking.getContentView().getText().toString());
        }
        // Once the lock is released the answer arrives; the latest dialog changes, and the
        // checking dialog must be dismissed.
        Backend.waitFor("answer", () -> ShadowDialog.getLatestDialog() != checking);
        assertFalse(checking.isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }
}
