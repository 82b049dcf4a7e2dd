/*
 * Feeds a ViewPager from a plain list of fragments added in order with addFragment. Page i is the
 * i-th fragment added, and pages have no titles.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    
    private final List<Fragment> fragments = new ArrayList<>();
    
    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    
    public void addFragment(Fragment fragment) {
        // No change notification is sent, so fragments added after the adapter is attached are not
        // announced.
        fragments.add(fragment);
    }
    
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    
    @Override
    public int getCount() {
        return fragments.size();
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        // Every page has a null title.
        return null;
    }
}
