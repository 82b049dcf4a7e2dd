package life.paxira.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import life.paxira.app.R;
import life.paxira.app.ui.fragment.GarageFragment;
import life.paxira.app.ui.fragment.NotificationsFragment;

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
        pagerAdapter.addFragment(new NotificationsFragment(), getString(R.string.notifications));
        pager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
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
