/*
 * Base fragment that logs a screen view, named by the concrete subclass's simple class name, each
 * time setUserVisibleHint is called with true.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;

public class ScreenTrackingFragment extends Fragment {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AnalyticsLogger.logScreenView(this.getClass()
                                                  .getSimpleName());
        }
    }
}
