/*
 * Passes the flag straight to the fragment's setUserVisibleHint.
 */
package unnamed;

import android.app.Fragment;

class FragmentVisibility {
    public static void setVisibleHint(Fragment fragment, boolean state) {
        fragment.setUserVisibleHint(state);
    }
}
