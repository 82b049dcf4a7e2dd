/*
 * Checks how the fence receiver reacts to a state change. Each test sends an explicit broadcast
 * carrying the cycling fence key and a state, lets the receiver run, then reads which service the
 * application was asked to start. A true state must start the recording service with a fixed
 * awareness input extra, and an unknown state must start none.
 */
package life.paxira.app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.awareness.fence.FenceState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import life.paxira.app.service.ActivityRecordService;

@RunWith(RobolectricTestRunner.class)
public class AwarenessFenceReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The cycling fence's state, as the awareness service sends it to the manifest's receiver. */
    private void fenceChangesTo(int state) {
        app.sendBroadcast(new Intent(app, AwarenessFenceReceiver.class)
                .putExtra("fence_key", "fence_cycling_activity_v4").putExtra("fence_state", state));
        // The broadcast reaches the receiver through the main looper, so it is idled before any
        // check reads the started services.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTrueFenceStartsTheRecordService() {
        fenceChangesTo(FenceState.TRUE);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ActivityRecordService.class.getName(), started.getComponent().getClassName());
        assertEquals(4122, started.getIntExtra("extra_awareness_input", 0));
    }

    @Test
    public void anUnknownStateStartsNothing() {
        fenceChangesTo(FenceState.UNKNOWN);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
