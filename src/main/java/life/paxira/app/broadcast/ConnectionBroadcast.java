/*
 * Re-broadcasts system connectivity changes as a "connectionBroadcast" intent whose
 * "intent_broadcast" extra carries a status code, so receivers of that action can read the network
 * state from the extra.
 */
package life.paxira.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectionBroadcast extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only connectivity changes are handled, and any other action sends nothing.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            Intent in = new Intent("connectionBroadcast");

            // 551 signals a connected network, 552 a lost one
            if (activeNetwork != null && activeNetwork.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                in.putExtra("intent_broadcast",551);
                Log.d("Network", "Internet YAY");
            }else if (activeNetwork != null && activeNetwork.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED ||
                    activeNetwork == null){
                // A null active network counts as lost, the same as an explicit DISCONNECTED
                // state.
                in.putExtra("intent_broadcast",552);
                Log.d("Network", "No internet :(");
            }
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // States such as CONNECTING match neither branch, so the broadcast still goes out but
            // without the extra.
            context.sendBroadcast(in);
        }
    }
}
