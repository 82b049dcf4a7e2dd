package unnamed;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import life.paxira.app.R;

/**
 * Gives a screen's status bar the app's dark primary colour.
 */
public class StatusBarHelper {

    public static void setupStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The window draws the bar's background itself, in the colour set here.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Window.setStatusBarColor needs API level 21 or later, and it shows only together with
        // the flag above.
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }
}
