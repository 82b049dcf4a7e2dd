/*
 * Shows one user's riding statistics as a single scrolling list. onCreate sets up the window,
 * binds the views and the toolbar, then initViews reads the user id and prepares the list before
 * loadStats asks UserRequests for that user's stats. On a successful reply, showStats turns the
 * data into UserStatsModel rows in three sections (single-ride records, this month, all time) and
 * hands them to a new UserStatsAdapter. Every value is turned into display text by the shared
 * UnitFormatter. The progress bar is visible from the request until either callback runs.
 */
package life.paxira.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.UserProfileStatsModel;
import life.paxira.app.data.models.UserStatsModel;
import life.paxira.app.ui.adapter.UserStatsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ErrorHandler;
import unnamed.UserRequests;
import unnamed.HostActivity;
import unnamed.TransitionHelper;
import unnamed.ToolbarHelper;
import unnamed.UnitFormatter;

public class ProfileStatsActivity extends HostActivity {

    /**
     * Id of the user whose stats are loaded, read from the "user_id" extra in initViews; 1 is used
     * when the extra is absent.
     */
    private long userId;
    /**
     * Formatter shared by every add method; it turns raw numbers into duration, distance, pace,
     * speed and other display text.
     */
    private UnitFormatter profileHelper;
    /**
     * Holds this activity so the anonymous network callback can pass it to ErrorHandler.
     */
    private Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the window has its slide transition
        // before any content exists.
        TransitionHelper.setupSlideTransition(getWindow(), Gravity.RIGHT);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_basic_list);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initViews and loadStats both use the bound fields.
        ButterKnife.bind(this);
        ToolbarHelper.setupToolbar(this, toolbar);

        // initViews must run first: loadStats needs userId, and the list needs its layout manager
        // before an adapter is set.
        initViews();
        loadStats();
    }

    private void initViews() {
        context = this;
        // Must be set before a reply can arrive, since showStats and the add methods format
        // through it.
        profileHelper = UnitFormatter.getInstance(this);
        userId = getIntent().getLongExtra("user_id", 1);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize(true) tells RecyclerView that item changes do not change its own size,
        // so it can skip a full layout pass.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Shows the progress bar, then requests the stats asynchronously; the callbacks either fill
     * the list or report the error, and both hide the bar.
     */
    private void loadStats() {
        progressBar.setVisibility(View.VISIBLE);
        UserRequests.getInstance(this).getUserStats(userId, new Callback<UserProfileStatsModel>() {
            @Override
            public void onResponse(Call<UserProfileStatsModel> call,
                                   Response<UserProfileStatsModel> response) {
                // An unsuccessful reply, such as an HTTP 404 or 500, fills nothing and raises no
                // message; it only hides the progress bar below.
                if (response != null) {
                    if (response.isSuccessful()) {
                        showStats(response.body());
                    }
                }

                // Hidden for every response, successful or not.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<UserProfileStatsModel> call, Throwable t) {
                // Network or conversion failures go to ErrorHandler together with the toolbar, and
                // the list stays empty.
                ErrorHandler.getInstance(context).handleError(toolbar, t);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the whole list in one pass and sets a fresh adapter, so calling it again would
     * replace the list rather than append to it. The order is fixed: one-ride records (3 rows),
     * this month (14 rows), all time (14 rows), 31 rows in all. generalStats feeds both the first
     * and the last section.
     */
    private void showStats(UserProfileStatsModel stats) {
        ArrayList<UserStatsModel> dataList = new ArrayList<>();
        addGeneralStats(dataList, stats.generalStats);
        addMonthlyStats(dataList, stats.monthlyStats);
        addAllTimeStats(dataList, stats.generalStats);

        UserStatsAdapter adapter = new UserStatsAdapter(this);
        adapter.addStats(dataList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds the single-ride records section: a title row followed by the longest ride time and the
     * longest distance.
     */
    private void addGeneralStats(List<UserStatsModel> dataList, UserProfileStatsModel.GeneralStats general) {
        // Title rows use icon 0, an empty value and true as the last argument; every value row
        // instead passes a drawable, a formatted value and false.
        dataList.add(new UserStatsModel(
                0,
                getString(R.string.stats_records_in_one_ride),
                "",
                true
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_timer_24dp,
                getString(R.string.longest_duration),
                profileHelper.formatDuration(general.longestRideTime),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_distance_24dp,
                getString(R.string.longest_distance),
                profileHelper.formatDistanceSpanned(general.longestDistance),
                false
        ));
    }

    /**
     * Adds this month's section: a title row, then thirteen value rows with the same labels,
     * formatters and order that addAllTimeStats uses for the all-time totals.
     */
    private void addMonthlyStats(List<UserStatsModel> dataList, UserProfileStatsModel.MonthlyStats monthlyStats) {
        dataList.add(new UserStatsModel(
                0,
                getString(R.string.stats_this_month),
                "",
                true
        ));
        // The activity count is shown as a plain number without going through the formatter.
        dataList.add(new UserStatsModel(
                R.drawable.ic_clipboard_24dp, getString(R.string.sessions),
                String.valueOf(monthlyStats.activityCount),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_timer_24dp,
                getString(R.string.duration),
                profileHelper.formatDuration(monthlyStats.duration),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_distance_24dp,
                getString(R.string.distance),
                profileHelper.formatDistanceSpanned(monthlyStats.distance),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_pace_24dp,
                getString(R.string.stats_avg_pace),
                profileHelper.formatPaceSpanned(monthlyStats.avgPace),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_speedometer_24dp,
                getString(R.string.stats_avg_speed),
                profileHelper.formatSpeed(monthlyStats.avgSpeed),
                false
        ));

        dataList.add(new UserStatsModel(
                R.drawable.ic_ascent_24dp,
                getString(R.string.stats_ascend),
                profileHelper.formatElevation(monthlyStats.ascent),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_descend_24dp,
                getString(R.string.stats_descend),
                profileHelper.formatElevation(monthlyStats.descent),
                false
        ));

        dataList.add(new UserStatsModel(
                R.drawable.ic_percentage_24dp,
                getString(R.string.stats_avg_slope),
                profileHelper.formatPercent(monthlyStats.avgSlope),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_calories_24dp,
                getString(R.string.stats_calories),
                profileHelper.formatCalories(monthlyStats.calories),
                false
        ));
        // Wind speed reuses formatSpeed, so it is shown in the same unit as riding speed.
        dataList.add(new UserStatsModel(
                R.drawable.ic_wind_24dp,
                getString(R.string.stats_wind_speed),
                profileHelper.formatSpeed(monthlyStats.avgWindSpeed),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_thermometer_24dp,
                getString(R.string.stats_temp),
                profileHelper.formatTemperature(monthlyStats.avgTemperature),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_pine_tree_24dp,
                getString(R.string.stats_saved_co2),
                profileHelper.formatGrams(monthlyStats.totalCo2),
                false
        ));
        // The int cast drops any fraction before display, so an average of 3.9 shows as 3.
        dataList.add(new UserStatsModel(
                R.drawable.ic_bikewheel,
                getString(R.string.stats_tire_cycle),
                String.valueOf((int) (monthlyStats.avgTireCycle)),
                false
        ));
    }

    /**
     * Adds the all-time section from the same GeneralStats object used for the one-ride records,
     * matching addMonthlyStats row for row.
     */
    private void addAllTimeStats(List<UserStatsModel> dataList, UserProfileStatsModel.GeneralStats general) {
        dataList.add(new UserStatsModel(
                0,
                getString(R.string.stats_all_time),
                "",
                true
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_clipboard_24dp, getString(R.string.sessions),
                String.valueOf(general.activityCount),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_timer_24dp,
                getString(R.string.duration),
                profileHelper.formatDuration(general.duration),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_distance_24dp,
                getString(R.string.distance),
                profileHelper.formatDistanceSpanned(general.distance),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_pace_24dp,
                getString(R.string.stats_avg_pace),
                profileHelper.formatPaceSpanned(general.avgPace),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_speedometer_24dp,
                getString(R.string.stats_avg_speed),
                profileHelper.formatSpeed(general.avgSpeed),
                false
        ));

        dataList.add(new UserStatsModel(
                R.drawable.ic_ascent_24dp,
                getString(R.string.stats_ascend),
                profileHelper.formatElevation(general.ascent),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_descend_24dp,
                getString(R.string.stats_descend),
                profileHelper.formatElevation(general.descent),
                false
        ));

        dataList.add(new UserStatsModel(
                R.drawable.ic_percentage_24dp,
                getString(R.string.stats_avg_slope),
                profileHelper.formatPercent(general.avgSlope),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_calories_24dp,
                getString(R.string.stats_calories),
                profileHelper.formatCalories(general.calories),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_wind_24dp,
                getString(R.string.stats_wind_speed),
                profileHelper.formatSpeed(general.avgWindSpeed),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_thermometer_24dp,
                getString(R.string.stats_temp),
                profileHelper.formatTemperature(general.avgTemperature),
                false
        ));
        dataList.add(new UserStatsModel(
                R.drawable.ic_pine_tree_24dp,
                getString(R.string.stats_saved_co2),
                profileHelper.formatGrams(general.totalCo2),
                false
        ));
        // Same truncation as the monthly row: any fraction of the all-time average is dropped.
        dataList.add(new UserStatsModel(
                R.drawable.ic_bikewheel,
                getString(R.string.stats_tire_cycle),
                String.valueOf((int) (general.avgTireCycle)),
                false
        ));
    }
}
