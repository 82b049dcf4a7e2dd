package unnamed;

import android.app.Activity;
import android.net.Uri;

import life.paxira.app.R;

public class CustomTabsLauncher {

    public static void openCustomTab(Activity activity, String url) {
        // The intent is built before the toolbar colour is set, so the colour is not part of what
        // is launched.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();
        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        customTabsIntent.launchUrl(activity, Uri.parse(url));
    }
}
