package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a plain list of fragments in insertion order; it gives no page titles.
 */
public class FragmentListPagerAdapter extends aw {
    
    private final List<Fragment> fragments = new ArrayList<>();
    
    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    
    /**
     * Add all fragments before the pager first asks for the count, since adding does not notify
     * the pager.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
    
    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }
    
    @Override
    public int b() {
        return fragments.size();
    }
    
    @Override
    public CharSequence c(int position) {
        return null;
    }
}
