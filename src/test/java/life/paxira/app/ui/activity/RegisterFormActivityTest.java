/*
 * Drives the registration screen under Robolectric against the backend server fixture. Each test
 * builds a fresh RegisterFormActivity and clears stored preferences, then fills all or part of the
 * form and taps sign-up. fillForm sets the three text fields, checks female and imperial, and sets
 * the birthday through the date picker, so tests that need a valid form call it first. Results are
 * checked in three places: errors on the input containers, what the server stored for the new
 * user, and what the activity saved to preferences or started next.
 */
package life.paxira.app.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.server.BackendServer;

import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class RegisterFormActivityTest {
    /**
     * Fixture from Backend.server(); the user and avatar lookups below read what the activity sent
     * to it.
     */
    private BackendServer server;
    private RegisterFormActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        activity = Robolectric.buildActivity(RegisterFormActivity.class).setup().get();
        // Cleared only once the activity exists, because getInstance needs a context; the user id,
        // unit and birthday asserted later then come from this registration alone.
        Preferences.getInstance(activity).clear();
    }

    private void fillForm(String username, String email, String password) {
        activity.edtUsername.setText(username);
        activity.edtEmail.setText(email);
        activity.edtPassword.setText(password);
        activity.rgGender.check(R.id.rd_female);
        activity.rgUnits.check(R.id.rd_imperial);
        // The birthday field opens a DatePickerDialog, and idling the main looper lets it show
        // before getLatestDialog reads it.
        Backend.click(activity.txtBirthday);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 4 selects May; the stored birthday is later
        // compared only with what the server kept, not with this date.
        picker.updateDate(1990, 4, 12);
        Backend.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void goodFormWithAvatarRegistersAndOpensMain() throws Exception {
        // Writes a real 64 by 48 JPEG into the cache dir so that the picked Uri points to a
        // readable image.
        File picked = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Backend.click(activity.imgAvatar);
        // Tapping the avatar starts a chooser for result; answering it with the file's Uri must
        // make the activity start the crop screen next, which is identified by its request code.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Returns the output Uri that the activity itself put in the crop intent, so the byte
        // comparison below reads the file the activity chose. Clearing the started activities
        // leaves MainActivity as the next one to peek.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        shadowOf(activity).clearNextStartedActivities();

        // The double space and lower case are expected back as "Dora Lee", so the name is
        // normalised before it reaches the server.
        fillForm("dora  lee", "dora@example.com", "secret-pass");
        Backend.click(activity.btnSignUp);

        // Sign-up answers asynchronously, so the test polls until some activity has been started
        // instead of asserting at once.
        Backend.waitFor("main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        BackendServer.User user = server.user("dora@example.com");
        assertEquals("Dora Lee", user.username);
        // With rd_female and rd_imperial checked in fillForm, both the gender and the unit code
        // arrive as 1.
        assertEquals(1, user.gender);
        assertEquals(1, user.unit);
        assertArrayEquals(Files.readAllBytes(new File(cropped.getPath()).toPath()), server.avatarBytes("dora@example.com"));
        Preferences prefs = Preferences.getInstance(activity);
        assertEquals(user.id, prefs.getUserId());
        assertEquals(1, prefs.getInt("unit"));
        assertEquals(user.birthday, prefs.getLong("user_birthday"));
    }

    @Test
    public void takenUsernameAndEmailShowOnTheirFields() throws Exception {
        fillForm("Alice", "alice@example.com", "secret-pass");
        Backend.click(activity.btnSignUp);

        // Alice is a seeded account, so the server rejects both the name and the email; the wait
        // keys on the username error and the email error must be present by then.
        String taken = activity.getString(R.string.error_username_taken);
        Backend.waitFor("server errors", () -> taken.equals(String.valueOf(activity.usernameContainer.getError())));
        assertEquals(activity.getString(R.string.error_email_registered), activity.emailContainer.getError());
    }

    @Test
    public void enterOnThePasswordHidesTheKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.edtPassword, 0);
        // A single ACTION_DOWN Enter event is enough for the assertion to expect the soft input
        // hidden.
        activity.edtPassword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void formChecksShowErrorsAndSendNothing() {
        // Each value fails its own check: a two-letter name, an email without a domain and a
        // three-digit password, and all three errors show together.
        activity.edtUsername.setText("ab");
        activity.edtEmail.setText("ab@");
        activity.edtPassword.setText("123");
        Backend.click(activity.btnSignUp);

        assertEquals(activity.getString(R.string.error_username_invalid), activity.usernameContainer.getError());
        assertEquals(activity.getString(R.string.error_email_invalid), activity.emailContainer.getError());
        assertEquals(activity.getString(R.string.error_password_invalid), activity.passwordContainer.getError());
        // The date picker is never opened here, so no dialog at all means nothing was shown or
        // sent after the failed checks.
        assertNull(ShadowDialog.getLatestDialog());

        // Emptied fields must switch to the empty-specific messages rather than keep the invalid
        // ones.
        activity.edtUsername.setText("");
        activity.edtPassword.setText("");
        Backend.click(activity.btnSignUp);
        assertEquals(activity.getString(R.string.error_username_empty), activity.usernameContainer.getError());
        assertEquals(activity.getString(R.string.error_password_empty), activity.passwordContainer.getError());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
