/*
 * Either sends the user to sign in or builds the tabbed main screen, then keeps the Garage page
 * informed about connectivity while the screen is in front. onCreate fills a
 * FragmentTitlePagerAdapter with five pages, and their order fixes both the tabs and the index the
 * receiver uses. onResume and onPause register and unregister the two broadcast receivers as a
 * pair. Reselecting a feed tab scrolls that feed back to its top.
 */
package life.paxira.app.ui.activity;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import life.paxira.app.R;
import life.paxira.app.broadcast.ConnectionBroadcast;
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

    /**
     * Holds the pages in the order onCreate adds them; index 0 must stay the GarageFragment,
     * because the broadcast receiver casts it.
     */
    FragmentTitlePagerAdapter pagerAdapter;
    /**
     * Registered for the system connectivity-change broadcast, and only between onResume and
     * onPause.
     */
    private final BroadcastReceiver connectivityReceiver = new ConnectionBroadcast();
    /** The app's connectionBroadcast: 551 reloads the dashboard page, 552 shows it the network error. */
    private final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The cast holds only while GarageFragment is the first page added in onCreate;
            // reordering the pages makes this a ClassCastException.
            GarageFragment garage = (GarageFragment) pagerAdapter.getItem(0);
            // An intent without this extra reads as 0, which matches neither state, so nothing
            // happens.
            int state = intent.getIntExtra("intent_broadcast", 0);
            if (state == 551) garage.refresh();
            else if (state == 552) garage.hideWeatherProgress();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Preferences.getInstance(this).getBoolean("has_logged_in")) {
            startActivity(new Intent(this, GreetingActivity.class));
            // Finishing here and returning skips the layout, so pagerAdapter stays null. Android
            // then goes straight to onDestroy without onResume or onPause, so the receivers are
            // never registered.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new FragmentTitlePagerAdapter(getFragmentManager());
        pagerAdapter.addFragment(new GarageFragment(), getString(R.string.title_garage));
        long userId = Preferences.getInstance(this).getUserId();
        // Both feed pages get the same user id and differ only in the type number FeedFragment
        // receives.
        pagerAdapter.addFragment(FeedFragment.newInstance(22, userId), getString(R.string.title_pulse));
        pagerAdapter.addFragment(FeedFragment.newInstance(25, userId), getString(R.string.title_discover));
        pagerAdapter.addFragment(new NotificationsFragment(), getString(R.string.notifications));
        pagerAdapter.addFragment(new ProfileOwnerFragment(), getString(R.string.title_profile));
        pager.setAdapter(pagerAdapter);
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);
        // Only reselection is handled; selecting or leaving a tab is left to the pager.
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
                // Pages that are not feeds ignore reselection.
                if (page instanceof FeedFragment) ((FeedFragment) page).scrollToTop();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each receiver registered here must be unregistered in onPause; unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(connectionReceiver, new IntentFilter("connectionBroadcast"));
    }

    @Override
    protected void onPause() {
        // Both receivers are removed before super.onPause, so no broadcast reaches the Garage page
        // while the screen is not in front.
        unregisterReceiver(connectivityReceiver);
        unregisterReceiver(connectionReceiver);
        super.onPause();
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
