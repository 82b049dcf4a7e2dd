/*
 * Shows a ride's statistics as a fixed list of formatted rows in a RecyclerView. The statistics
 * may arrive before or after the view is created: setStatistics stores them and draws at once only
 * when recyclerView is bound, otherwise onCreateView draws them. Each draw builds a fresh adapter
 * with twelve rows, so a later setStatistics replaces the whole list. onDestroyView unbinds, which
 * nulls recyclerView and makes setStatistics store without drawing.
 */
package life.paxira.app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityModel;
import life.paxira.app.data.models.UserStatsModel;
import life.paxira.app.ui.adapter.UserStatsAdapter;

import unnamed.ScreenTrackingFragment;
import unnamed.UnitFormatter;

/**
 * Second page of a ride's summary: every figure of the ride's statistics, one row each.
 */
public class SummaryStatsFragment extends ScreenTrackingFragment {

  @BindView(R.id.recyclerView) RecyclerView recyclerView;

  private Unbinder unbinder;
  /**
   * Survives view destruction, so a recreated view lists the same figures without another call.
   */
  private ActivityModel.Statistics statistics;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.fragment_summary_stats, container, false);
    unbinder = ButterKnife.bind(this, layout);
    // Set before showStatistics can attach an adapter, since a RecyclerView without a layout
    // manager lays out no rows.
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    if (statistics != null) showStatistics();
    return layout;
  }

  /**
   * Lists the statistics; when the view is not created yet, onCreateView lists them.
   */
  public void setStatistics(ActivityModel.Statistics statistics) {
    this.statistics = statistics;
    // recyclerView is null before onCreateView and after onDestroyView; the next onCreateView then
    // lists the stored statistics.
    if (recyclerView != null) showStatistics();
  }

  private void showStatistics() {
    UnitFormatter formatter = UnitFormatter.getInstance(getActivity());
    // Rows appear in the order they are added here, so reordering these calls reorders the screen.
    List<UserStatsModel> rows = new ArrayList<>();
    rows.add(new UserStatsModel(R.drawable.ic_timer_24dp, getString(R.string.duration),
        formatter.formatDuration(statistics.duration), false));
    rows.add(new UserStatsModel(R.drawable.ic_distance_24dp, getString(R.string.distance),
        formatter.formatDistanceSpanned(statistics.distance), false));
    rows.add(new UserStatsModel(R.drawable.ic_pace_24dp, getString(R.string.stats_avg_pace),
        formatter.formatPaceSpanned(statistics.avgPace), false));
    rows.add(new UserStatsModel(R.drawable.ic_speedometer_24dp, getString(R.string.stats_avg_speed),
        formatter.formatSpeed(statistics.avgSpeed), false));
    rows.add(new UserStatsModel(R.drawable.ic_ascent_24dp, getString(R.string.stats_ascend),
        formatter.formatElevation(statistics.ascent), false));
    rows.add(new UserStatsModel(R.drawable.ic_descend_24dp, getString(R.string.stats_descend),
        formatter.formatElevation(statistics.descent), false));
    rows.add(new UserStatsModel(R.drawable.ic_percentage_24dp, getString(R.string.stats_avg_slope),
        formatter.formatPercent(statistics.avgSlope), false));
    rows.add(new UserStatsModel(R.drawable.ic_calories_24dp, getString(R.string.stats_calories),
        formatter.formatCalories(statistics.calorieBurned), false));
    // Scaled by 3.6 before formatting, e.g. a windSpeed of 5 is passed to formatSpeed as 18.0.
    rows.add(new UserStatsModel(R.drawable.ic_wind_24dp, getString(R.string.stats_wind_speed),
        formatter.formatSpeed(statistics.windSpeed * 3.6), false));
    rows.add(new UserStatsModel(R.drawable.ic_thermometer_24dp, getString(R.string.stats_temp),
        formatter.formatTemperature(statistics.temperature), false));
    rows.add(new UserStatsModel(R.drawable.ic_pine_tree_24dp, getString(R.string.stats_saved_co2),
        formatter.formatGrams(statistics.co2Saved), false));
    // The cast truncates toward zero, so a tireCycle of 12.9 shows as "12".
    rows.add(new UserStatsModel(R.drawable.ic_bikewheel, getString(R.string.stats_tire_cycle),
        String.valueOf((int) statistics.tireCycle), false));

    UserStatsAdapter adapter = new UserStatsAdapter(getActivity());
    adapter.addStats(rows);
    // Setting a new adapter replaces any list left by an earlier call.
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
