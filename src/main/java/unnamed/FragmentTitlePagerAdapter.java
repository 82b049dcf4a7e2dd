/*
 * Feeds a ViewPager from two parallel lists, one of fragments and one of their titles, which
 * addFragment fills together. getItem and getPageTitle read the same index from each list, so page
 * i is the i-th fragment added, with its title.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {
    
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    
    public FragmentTitlePagerAdapter(FragmentManager fm) {
        super(fm);
    }
    
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
        // position yet.
        return fragments.get(position);
    }
    
    @Override
    public int getCount() {
        return fragments.size();
    }
    
    /**
     * Both lists must always grow together, or getPageTitle(position) would return a title for the wrong
     * page.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException for a position past the last page added.
        return titles.get(position);
    }
}
