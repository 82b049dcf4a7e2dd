/*
 * Relays Awareness fence changes to ActivityRecordService: when the fence keyed
 * fence_cycling_activity_v4 turns true or false, it starts that service with an
 * extra_awareness_input value that differs between the two states.
 */
package life.paxira.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.awareness.fence.FenceState;

import life.paxira.app.service.ActivityRecordService;

public class AwarenessFenceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        FenceState fenceState = FenceState.extract(intent);
        // Broadcasts for any other fence key are dropped.
        if (TextUtils.equals(fenceState.getFenceKey(), "fence_cycling_activity_v4")) {
            switch (fenceState.getCurrentState()) {
                case FenceState.TRUE:
                    Intent intentTrue = new Intent(context, ActivityRecordService.class);
                    intentTrue.putExtra("extra_awareness_input", 4122);
                    context.startService(intentTrue);
                    break;

                case FenceState.FALSE:
                    Intent intentFalse = new Intent(context, ActivityRecordService.class);
                    intentFalse.putExtra("extra_awareness_input", 4123);
                    context.startService(intentFalse);
                    break;

                // UNKNOWN and any other state start no service, so the service only hears definite
                // true or false transitions.
                case FenceState.UNKNOWN:
                default:
                    // Nothing
            }
        }
    }
}
