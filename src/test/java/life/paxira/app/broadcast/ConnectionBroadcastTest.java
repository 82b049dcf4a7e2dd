/*
 * Drives a signed-in main screen through a network loss and its return. The app is pointed at a
 * server that has been stopped and told there is no network, then the main screen is opened and
 * rotated, and the test waits until the garage page's cards give up loading. Restarting the local
 * backend and reporting wifi must refill the weekly card. A later loss must show the connection
 * error snackbar. connectivityChangesTo sets the shadow manager's active network before
 * broadcasting, so receivers reading it see the new state.
 */
package life.paxira.app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.app.ui.activity.MainActivity;
import life.paxira.server.BackendServer;

import unnamed.ServerAddress;

@RunWith(RobolectricTestRunner.class)
public class ConnectionBroadcastTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The system's connectivity change, as the open main screen gets it. */
    private void connectivityChangesTo(NetworkInfo network) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withTheDashboardOpenGettingTheNetworkBackReloadsTheCardsAndLosingItShowsTheError() throws Exception {
        Backend.signIn("alice@example.com");
        // Starting and stopping a server leaves an address that nothing listens on, so every
        // request fails to connect.
        BackendServer unreachable = BackendServer.start(); // offline: the app's requests reach no server
        System.setProperty(ServerAddress.PROPERTY, unreachable.url());
        unreachable.stop();
        connectivityChangesTo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RuntimeEnvironment.setQualifiers("+land"); // the phone turns: the join must still reach the page on screen
        controller.configurationChange();
        MainActivity main = controller.get();
        View garage = Backend.page(main, R.string.title_garage).getView();
        Backend.waitFor("failed cards", () -> !garage.findViewById(R.id.progressWeeklyStats).isShown()
                && !garage.findViewById(R.id.progressLeaderBoard).isShown());

        // Backend.server() reuses the already running local server and points the property back at
        // it, so the reload can succeed.
        Backend.server();
        connectivityChangesTo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Backend.waitFor("weekly card", () -> !((TextView) garage.findViewById(R.id.txtWeeklyDistance)).getText().toString().isEmpty());
        // The page's state title must stay hidden once the reload has filled the card.
        assertFalse(garage.findViewById(R.id.state_title).isShown());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the failed loads' errors time out
        // While the network is up no snackbar is shown; the error only appears with the next loss.
        assertNull(main.findViewById(android.support.design.R.id.snackbar_text));
        connectivityChangesTo(null);
        assertEquals(app.getString(R.string.error_network_conn),
                ((TextView) main.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }
}
