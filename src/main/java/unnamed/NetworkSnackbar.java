/*
 * Shows a long snackbar with the network error message on the given view. Its action opens the
 * Wi-Fi settings screen through the view's own context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.View;

import life.paxira.app.R;

public class NetworkSnackbar {

    public static void showNetworkError(View view) {
        final Context context = view.getContext();
        Snackbar.make(view, context.getString(R.string.error_network_conn), Snackbar.LENGTH_LONG)
                .setAction(context.getString(R.string.settings), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                }).show();
    }
}
