/*
 * Shows a recorded activity across three swipeable tabs: an overview, statistics, and charts. The
 * activity's id comes either from a parcelled list item or from an "activity_id" extra. The
 * overview fragment gets the list item at once, so it can draw before the network fetch returns.
 * Once the full activity is fetched, bindActivity decodes its encoded route, elevation and speed
 * data and hands the pieces to all three fragments. Tab icons are tinted to mark the selected
 * page, and going back hides the charts briefly before finishing.
 */
package life.paxira.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityListModel;
import life.paxira.app.data.models.ActivityModel;
import life.paxira.app.data.models.ElevationModel;
import life.paxira.app.data.models.SpeedModel;
import life.paxira.app.ui.fragment.SummaryChartsFragment;
import life.paxira.app.ui.fragment.SummaryOverviewFragment;
import life.paxira.app.ui.fragment.SummaryStatsFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.ErrorHandler;
import unnamed.ActivityRepository;
import unnamed.FragmentListPagerAdapter;
import unnamed.BaseActivity;
import unnamed.TransitionHelper;
import unnamed.LocationEncoder;
import unnamed.NotificationIntents;
import unnamed.ToolbarHelper;
import unnamed.UnitFormatter;
import org.parceler.Parcels;

public class SummaryActivity extends BaseActivity {

  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindView(R.id.tabLayout) TabLayout tabLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindColor(R.color.colorAccent) @ColorInt int activeTabColor;
  @BindColor(R.color.disabledTab) @ColorInt int disabledTabColor;

  private Context context;
  private SummaryOverviewFragment overviewFragment;
  private SummaryStatsFragment statsFragment;
  private SummaryChartsFragment chartsFragment;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The activity transition is disabled before super.onCreate. The enter transition is then
    // postponed until the pager and tabs exist, and resumed at the end of onCreate.
    TransitionHelper.disableActivityTransition(this);
    super.onCreate(savedInstanceState);
    ActivityCompat.postponeEnterTransition(this);
    setContentView(R.layout.activity_summary);
    ButterKnife.bind(this);
    context = this;
    ActivityListModel activity = Parcels.unwrap(getIntent().getParcelableExtra("activity"));
    setupContent(activity);
    setupTabs();
    startPostponedEnterTransition();
    // A parcelled item supplies its activityId. Otherwise the "activity_id" extra is used, which
    // defaults to 0 when absent.
    loadActivity(activity != null ? activity.activityId : getIntent().getLongExtra("activity_id", 0));
  }

  private void setupContent(ActivityListModel activity) {
    ToolbarHelper.setupToolbar(this, toolbar);
    toolbar.setTitle(R.string.title_activity_summary);
    NotificationIntents.handleNotificationIntent(context, getIntent());
    overviewFragment = new SummaryOverviewFragment();
    statsFragment = new SummaryStatsFragment();
    chartsFragment = new SummaryChartsFragment();
    Bundle bundle = new Bundle();
    // Only the overview fragment gets arguments, and only when a list item was passed. The stats
    // and charts fragments are filled later through bindActivity.
    if (activity != null) bundle.putParcelable("activity", Parcels.wrap(activity));
    overviewFragment.setArguments(bundle);
    FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getFragmentManager());
    adapter.addFragment(overviewFragment);
    adapter.addFragment(statsFragment);
    adapter.addFragment(chartsFragment);
    viewPager.setAdapter(adapter);
    viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.spacing_view_pager_pages));
    // With three pages, a limit of 2 keeps both other pages alive while any one page is shown.
    viewPager.setOffscreenPageLimit(2);
    tabLayout.setupWithViewPager(viewPager);
  }

  private void loadActivity(long id) {
    ActivityRepository.getInstance(context).fetchActivity(id, new Callback<ActivityModel>() {
      @Override public void onResponse(Call<ActivityModel> call, Response<ActivityModel> response) {
        // A null response is ignored, with no error shown.
        if (response != null) {
          if (response.isSuccessful() && response.body() != null) {
            bindActivity(response.body());
          } else {
            // A failed or empty response (an unknown id) shows the server error, as a failed call does.
            ErrorHandler.getInstance(SummaryActivity.this).handleError(toolbar, new HttpException(response));
          }
        }
      }

      @Override public void onFailure(Call<ActivityModel> call, Throwable t) {
        ErrorHandler.getInstance(SummaryActivity.this).handleError(toolbar, t);
      }
    });
  }

  private void bindActivity(ActivityModel activity) {
    // The encoded route, elevation and speed fields are decoded into lists before any fragment
    // sees the model.
    activity.locationList = LocationEncoder.decodeLocPoints(activity.encodedLocation);
    activity.elevationList = LocationEncoder.decodeTimeValues(activity.encodedElevation, ElevationModel.class);
    activity.speedList = LocationEncoder.decodeTimeValues(activity.encodedSpeed, SpeedModel.class);
    overviewFragment.setActivity(activity);
    statsFragment.setStatistics(activity.statistics);
    // The raw List cast lets the typed speed and elevation lists pass to the chart methods.
    chartsFragment.showSpeedData((List) activity.speedList, activity.statistics.avgSpeed);
    chartsFragment.showElevationData((List) activity.elevationList, activity.statistics.avgSlope, activity.statistics.ascent);
  }

  private void setupTabs() {
    // The tabs at positions 0 to 2 exist because setupWithViewPager created one per fragment. The
    // first tab starts with the active tint and the other two with the disabled tint.
    tabLayout.getTabAt(0).setIcon(R.drawable.ic_bulletin_board_24dp).getIcon().setTint(activeTabColor);
    tabLayout.getTabAt(1).setIcon(R.drawable.ic_clipboard_24dp).getIcon().setTint(disabledTabColor);
    tabLayout.getTabAt(2).setIcon(R.drawable.ic_chart_areaspline_24dp).getIcon().setTint(disabledTabColor);
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        tab.getIcon().setTint(activeTabColor);
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
        tab.getIcon().setTint(disabledTabColor);
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  /**
   * The charts are hidden first, and the finishing transition starts 70 ms later.
   * super.onBackPressed is not called, so the finish always goes through this delayed path.
   */
  @Override public void onBackPressed() {
    chartsFragment.hideCharts();
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        SummaryActivity.this.finishAfterTransition();
      }
    }, 70);
  }
}
