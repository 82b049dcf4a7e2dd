package life.paxira.app.ui.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import life.paxira.app.R;
import life.paxira.app.ui.fragment.GarageFragment;
import life.paxira.app.ui.fragment.FeedFragment;
import life.paxira.app.ui.fragment.NotificationsFragment;
import life.paxira.app.ui.fragment.ProfileOwnerFragment;

import unnamed.BaseActivity;
import unnamed.FragmentTitlePagerAdapter;
import unnamed.Preferences;

/**
 * The launcher. A logged-out user is sent to GreetingActivity; a logged-in one sees the main
 * screen, whose pager holds the app's sections.
 */
public class MainActivity extends BaseActivity {

    /** Cleared by RecordActivity once it is open. */
    public static boolean recordActivityOpen;

    FragmentTitlePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Preferences.getInstance(this).getBoolean("has_logged_in")) {
            startActivity(new Intent(this, GreetingActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new FragmentTitlePagerAdapter(getFragmentManager());
        pagerAdapter.addFragment(new GarageFragment(), getString(R.string.title_garage));
        long userId = Preferences.getInstance(this).getUserId();
        pagerAdapter.addFragment(FeedFragment.newInstance(22, userId), getString(R.string.title_pulse));
        pagerAdapter.addFragment(FeedFragment.newInstance(25, userId), getString(R.string.title_discover));
        pagerAdapter.addFragment(new NotificationsFragment(), getString(R.string.notifications));
        pagerAdapter.addFragment(new ProfileOwnerFragment(), getString(R.string.title_profile));
        pager.setAdapter(pagerAdapter);
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Fragment page = pagerAdapter.getItem(tab.getPosition());
                if (page instanceof FeedFragment) ((FeedFragment) page).scrollToTop();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
