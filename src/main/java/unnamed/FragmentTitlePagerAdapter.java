package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose titles sit in a list parallel to the fragments; index i of each list belongs
 * to the same page.
 */
public class FragmentTitlePagerAdapter extends aw {
    
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    
    public FragmentTitlePagerAdapter(FragmentManager fm) {
        super(fm);
    }
    
    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }
    
    @Override
    public int b() {
        return fragments.size();
    }
    
    /**
     * Both lists must always grow together, or c(position) would return a title for the wrong
     * page.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
    
    @Override
    public CharSequence c(int position) {
        return titles.get(position);
    }
}
