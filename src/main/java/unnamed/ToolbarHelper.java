/*
 * Makes the toolbar the activity's action bar and shows its up arrow; any exception is printed and
 * then ignored.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class ToolbarHelper {
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar) {
        try {
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
