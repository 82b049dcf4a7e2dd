/*
 * Connects GarageFragment's bound fields and click handlers to the views under a root view, and
 * later disconnects them. The constructor looks up each view by id, stores it in the matching
 * target field, sets a click listener on each of the four cards that forwards to the fragment's
 * handler, and resolves the chart color from the view's context. unbind nulls every view field,
 * removes the card listeners and clears the target, and a second call throws. The fragment keeps
 * this object as its Unbinder and calls unbind when its view is destroyed.
 */
package life.paxira.app.ui.fragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import life.paxira.app.R;

public class GarageFragment_ViewBinding<T extends GarageFragment> implements Unbinder {
  /**
   * Held from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The four card views are kept only so unbind can remove their listeners.
   */
  private View cardWeatherView;
  private View cardWeeklyStatsView;
  private View cardLeaderBoardView;
  private View cardRecordView;

  public GarageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout, so a layout must contain every one of these ids.
    target.weatherImage = Utils.findRequiredViewAsType(source, R.id.weatherImage, "field 'weatherImage'", ImageView.class);
    target.progressWeather = Utils.findRequiredView(source, R.id.progress_weather, "field 'progressWeather'");
    target.progressWeeklyStats = Utils.findRequiredView(source, R.id.progressWeeklyStats, "field 'progressWeeklyStats'");
    target.weatherDegree = Utils.findRequiredViewAsType(source, R.id.txt_weather_degree, "field 'weatherDegree'", TextView.class);
    target.weatherPlaceholder = Utils.findRequiredViewAsType(source, R.id.weather_placeholder, "field 'weatherPlaceholder'", TextView.class);
    target.weatherLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'weatherLocation'", TextView.class);
    target.weatherFeelsLike = Utils.findRequiredViewAsType(source, R.id.txtFeelsLike, "field 'weatherFeelsLike'", TextView.class);
    target.weatherPrecipChance = Utils.findRequiredViewAsType(source, R.id.txtPrecipChance, "field 'weatherPrecipChance'", TextView.class);
    target.weatherWindSpeed = Utils.findRequiredViewAsType(source, R.id.txtWindSpeed, "field 'weatherWindSpeed'", TextView.class);
    target.stubConnection = Utils.findRequiredViewAsType(source, R.id.stub_connection_state, "field 'stubConnection'", ViewStub.class);
    target.weatherCard = Utils.findRequiredView(source, R.id.weather_card, "field 'weatherCard'");
    target.lblTotal = Utils.findRequiredView(source, R.id.lblTotal, "field 'lblTotal'");
    target.chart = Utils.findRequiredViewAsType(source, R.id.chartWeekly, "field 'chart'", LineChart.class);
    target.txtWeeklyDistance = Utils.findRequiredViewAsType(source, R.id.txtWeeklyDistance, "field 'txtWeeklyDistance'", TextView.class);
    target.txtWeeklyDuration = Utils.findRequiredViewAsType(source, R.id.txtWeeklyDuration, "field 'txtWeeklyDuration'", TextView.class);
    target.txtOutride = Utils.findRequiredViewAsType(source, R.id.txtOutride, "field 'txtOutride'", TextView.class);
    target.recyclerLeaderBoard = Utils.findRequiredViewAsType(source, R.id.recyclerLeaderBoard, "field 'recyclerLeaderBoard'", RecyclerView.class);
    target.progressLeaderBoard = Utils.findRequiredView(source, R.id.progressLeaderBoard, "field 'progressLeaderBoard'");
    target.nestedScrollView = Utils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");

    View view;
    view = Utils.findRequiredView(source, R.id.card_weather, "method 'openWeatherDetail'");
    cardWeatherView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked card is passed through because openWeatherDetail uses it as the snackbar's
        // anchor.
        target.openWeatherDetail(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardWeeklyStats, "method 'openWeeklyStatsDetails'");
    cardWeeklyStatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openWeeklyStatsDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardLeaderBoard, "method 'openLeaderBoardDetails'");
    cardLeaderBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openLeaderBoardDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardRecord, "method 'startRecording'");
    cardRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startRecording();
      }
    });

    Context context = source.getContext();
    // The color is resolved once, at bind time, from the root view's context.
    target.weeklyChartColor = ContextCompat.getColor(context, R.color.colorAccentBlue);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the target is null once unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weatherImage = null;
    target.progressWeather = null;
    target.progressWeeklyStats = null;
    target.weatherDegree = null;
    target.weatherPlaceholder = null;
    target.weatherLocation = null;
    target.weatherFeelsLike = null;
    target.weatherPrecipChance = null;
    target.weatherWindSpeed = null;
    target.stubConnection = null;
    target.weatherCard = null;
    target.lblTotal = null;
    target.chart = null;
    target.txtWeeklyDistance = null;
    target.txtWeeklyDuration = null;
    target.txtOutride = null;
    target.recyclerLeaderBoard = null;
    target.progressLeaderBoard = null;
    target.nestedScrollView = null;

    // Removing the listeners keeps the card views from holding a reference to the fragment after
    // unbind.
    cardWeatherView.setOnClickListener(null);
    cardWeatherView = null;
    cardWeeklyStatsView.setOnClickListener(null);
    cardWeeklyStatsView = null;
    cardLeaderBoardView.setOnClickListener(null);
    cardLeaderBoardView = null;
    cardRecordView.setOnClickListener(null);
    cardRecordView = null;

    this.target = null;
  }
}
