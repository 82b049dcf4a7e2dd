/*
 * Exercises creating a duel from an opponent's profile, against the test backend. Each test signs
 * in the first seed rider, opens profile 2's duel menu item and waits until the opponent's name
 * appears. Choices are made on chip views: fixed chips are clicked, and custom chips start a
 * separate input dialog activity. The helper builds that dialog from the captured intent and
 * passes its result back to the duel screen by hand. Submitting goes through a confirmation
 * dialog, and the tests then check either the duel stored by the server, the dialog's refusal, or
 * a server refusal shown as a toast.
 */
package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.app.ui.activity.dialog.DuelCustomInputDialog;
import life.paxira.server.BackendServer;


@RunWith(RobolectricTestRunner.class)
public class DuelCreateActivityTest {
    private BackendServer server;

    @Before
    public void signedInAsAlice() throws Exception {
        server = Backend.server();
        Backend.signIn("alice@example.com");
    }

    /** A duel against bob as his profile's menu opens it, once both riders are shown. */
    private DuelCreateActivity openDuelWithBob() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("userId", 2L);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        shadowOf(profile).clickMenuItem(R.id.action_duel);
        DuelCreateActivity duel = Backend.started(profile, DuelCreateActivity.class);
        // getText returns a CharSequence, hence contentEquals. Waiting for the opponent's name
        // ensures the riders' data has arrived before the stats are read.
        Backend.waitFor("riders", () -> "bob".contentEquals(duel.txtOpponentName.getText()));
        return duel;
    }

    /** Taps the custom chip, types the value into the dialog it opens and saves; the dialog's result goes back. */
    private static DuelCustomInputDialog enterCustom(DuelCreateActivity duel, View chip, String value) {
        Backend.click(chip);
        // Robolectric records the started dialog without running it, so the test builds the dialog
        // activity itself from the intent that was sent.
        ShadowActivity.IntentForResult opened = shadowOf(duel).getNextStartedActivityForResult();
        DuelCustomInputDialog dialog = Robolectric.buildActivity(DuelCustomInputDialog.class, opened.intent).setup().get();
        ((EditText) dialog.findViewById(R.id.edtInput)).setText(value);
        Backend.click(dialog.findViewById(R.id.btnSave));
        // Only a dialog that finished hands a result back; a refused value leaves the dialog open
        // and nothing reaches the duel screen, as on a device.
        if (dialog.isFinishing()) {
            shadowOf(duel).receiveResult(opened.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        }
        return dialog;
    }

    private static void contend(DuelCreateActivity duel) {
        Backend.click(duel.btnContend);
        // Contending first asks for confirmation in a MaterialDialog; only its positive button
        // sends the duel.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        Backend.click(confirm.getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void duelWithAFixedChipAndCustomDaysIsStored() throws Exception {
        DuelCreateActivity duel = openDuelWithBob();
        // bob's seed duel: alice rode 5 km first
        assertEquals("alice", duel.txtChallengerName.getText().toString());
        assertEquals("100%", duel.txtChallengerWinRate.getText().toString());
        assertEquals("1", duel.txtChallengerSurvived.getText().toString());
        assertEquals("0%", duel.txtOpponentWinRate.getText().toString());
        assertEquals("Level 2", duel.txtChallengerLevel.getText().toString());
        // The count taken beforehand locates the new duel by index, even when the server already
        // holds seed duels.
        int before = server.duels().size();

        Backend.click(duel.distance2);
        enterCustom(duel, duel.duration4, "14");
        // Distance and duration are set, but the contend button stays disabled until a bet is also
        // chosen.
        assertFalse(duel.btnContend.isEnabled());
        Backend.click(duel.bet1);
        assertEquals("14", duel.duration4.getText().toString());
        assertTrue(duel.duration4.isChecked());
        contend(duel);

        Backend.waitFor("stored duel", () -> server.duels().size() == before + 1);
        BackendServer.Duel stored = server.duels().get(before);
        assertEquals(1, stored.challenger);
        assertEquals(2, stored.opponent);
        // The second fixed distance chip maps to a goal of 50, and the first bet chip to 5.
        assertEquals(50, stored.goal);
        // Duration is stored in seconds: 14 days is 14 * 24 * 3600 = 1,209,600.
        assertEquals(14 * 24 * 3600, stored.duration);
        assertEquals(5, stored.bet);
        // After three idle seconds the sent label is fully shown and the screen is closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1f, duel.lblSent.getAlpha(), 0f);
        assertTrue(duel.isFinishing());
    }

    @Test
    public void customDistanceOverItsLimitIsRefusedByTheDialog() throws Exception {
        DuelCreateActivity duel = openDuelWithBob();

        // 6001 is above the custom distance limit, so the dialog stays open with an error and no
        // result.
        DuelCustomInputDialog dialog = enterCustom(duel, duel.distance4, "6001");

        assertFalse(dialog.isFinishing());
        EditText input = (EditText) dialog.findViewById(R.id.edtInput);
        assertEquals(dialog.getString(R.string.error_max_duel_distance), input.getError().toString());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
    }

    @Test
    public void customInputIsTrimmedAndANumberTooLongForALongIsRefused() throws Exception {
        DuelCreateActivity duel = openDuelWithBob();

        // Surrounding spaces are trimmed, so " 120 " is accepted and the chip shows "120".
        assertTrue(enterCustom(duel, duel.distance4, " 120 ").isFinishing());
        assertEquals("120", duel.distance4.getText().toString());

        // Twenty digits exceed Long.MAX_VALUE, which has nineteen, so the value cannot be parsed
        // as a long; the dialog must still show the max-bet error rather than fail.
        DuelCustomInputDialog dialog = enterCustom(duel, duel.bet4, "99999999999999999999");
        assertFalse(dialog.isFinishing());
        assertEquals(dialog.getString(R.string.error_max_bet), ((EditText) dialog.findViewById(R.id.edtInput)).getError().toString());
    }

    @Test
    public void aBetAboveTheRidersPaxShowsTheServersRefusal() throws Exception {
        DuelCreateActivity duel = openDuelWithBob();
        int before = server.duels().size();

        Backend.click(duel.distance1);
        Backend.click(duel.duration1);
        // A bet of 60 is more pax than the rider has, so only the server can refuse it.
        enterCustom(duel, duel.bet4, "60");
        contend(duel);

        // The refusal arrives as a toast, and the server's duel count stays unchanged.
        Backend.waitFor("refusal", () -> "You do not have enough pax for this bet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.duels().size());
    }
}
