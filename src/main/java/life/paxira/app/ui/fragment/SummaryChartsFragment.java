/*
 * Shows a recorded activity's speed and elevation over time as two line charts, along with summary
 * texts for max and average speed, average slope and elevation gain. showSpeedData and
 * showElevationData may be called before or after the view exists. Each call stores its arguments
 * and draws only if the views are bound. onCreateView styles the charts and then replays whatever
 * was stored. The unit system is read once in setupCharts and picks the metric or imperial titles.
 * The x-axis labels show the sample time divided by 60.
 */
package life.paxira.app.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.AxisValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import life.paxira.app.R;
import life.paxira.app.data.models.TimeValueModel;

import unnamed.ScreenTrackingFragment;
import unnamed.UnitFormatter;

public class SummaryChartsFragment extends ScreenTrackingFragment {

  @BindView(R.id.nested_scroll_view) NestedScrollView nestedScrollView;
  @BindView(R.id.chart_speed) LineChart speedChart;
  @BindView(R.id.chart_elevation) LineChart elevationChart;

  @BindView(R.id.txtMaxSpeed) TextView txtMaxSpeed;
  @BindView(R.id.txtAvgSpeed) TextView txtAvgSpeed;
  @BindView(R.id.txtAvgSlope) TextView txtAvgSlope;
  @BindView(R.id.txtElevationGain) TextView txtElevationGain;

  private Context context;
  /**
   * A value of 0 means metric. It is read in setupCharts, so titles built before the view exists
   * would see the default 0.
   */
  private int unitSystem;

  /**
   * Holds the last data passed in, so onCreateView can draw it once the views are bound or
   * rebound.
   */
  private List<TimeValueModel> speedSamples;
  private List<TimeValueModel> elevationSamples;
  private double avgSpeed, avgSlope, elevationGain;

  private Unbinder unbinder;
  private double maxValue = 150000.0;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View layout = inflater.inflate(R.layout.fragment_summary_charts, container, false);
    unbinder = ButterKnife.bind(this, layout);
    // The context is taken from the inflater so that styling and formatting work before any
    // drawing.
    context = inflater.getContext();

    // Runs before the replay, so unitSystem is set and the charts are styled before any data is
    // drawn.
    setupCharts();

    // show what was given before the view existed
    if (speedSamples != null) showSpeedData(speedSamples, avgSpeed);
    if (elevationSamples != null) showElevationData(elevationSamples, avgSlope, elevationGain);

    return layout;
  }

  private void setupCharts() {

    nestedScrollView.setNestedScrollingEnabled(true);
    unitSystem = UnitFormatter.getInstance(context).getUnit();

    styleChart(speedChart);
    styleChart(elevationChart);
  }

  private void styleChart(LineChart chart) {

    // With the right axis disabled, only the left axis shows values.
    YAxis rightAxis = chart.getAxis(YAxis.AxisDependency.RIGHT);
    rightAxis.setEnabled(false);

    //x-axis style
    chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    chart.getXAxis().disableGridDashedLine();
    chart.getXAxis().setTextColor(ContextCompat.getColor(context, R.color.secondaryTextColor));
    chart.getXAxis().setTextSize(14f);
    chart.getXAxis().setYOffset(14f);
    // Both axes start at 0, so the charts are anchored at the origin.
    chart.getXAxis().setAxisMinValue(0f);

    //y-axis style
    chart.getAxis(YAxis.AxisDependency.LEFT).setTextColor(ContextCompat.getColor(context, R.color.secondaryTextColor));
    chart.getAxis(YAxis.AxisDependency.LEFT).setTextSize(14f);
    chart.getAxis(YAxis.AxisDependency.LEFT).setXOffset(14f);
    chart.getAxis(YAxis.AxisDependency.LEFT).setAxisMinValue(0f);

    //legend style
    Legend l = chart.getLegend();
    l.setForm(Legend.LegendForm.LINE);
    l.setTextSize(11f);
    l.setTextColor(Color.WHITE);
    l.setYOffset(20f);
    l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);

    // Touch is disabled and auto-scaling is on, so each chart is a static picture that fits the y
    // range to the data.
    chart.setTouchEnabled(false);
    chart.setAutoScaleMinMaxEnabled(true);
    chart.setDescription("");
  }

  /**
   * Zero returns an empty label so the origin shows no number. Other values are divided by 60 and
   * printed without decimals; for example, 120 gives "2" and 150 gives "3", since 2.5 rounds
   * half-up.
   */
  AxisValueFormatter minuteFormatter = new AxisValueFormatter() {
    @Override public String getFormattedValue(float v, AxisBase axisBase) {
      if (v == 0) {
        return "";
      }

      return String.format(Locale.getDefault(), "%.0f", v / 60);
    }

    @Override public int getDecimalDigits() {
      return 0;
    }
  };

  AxisValueFormatter elevationFormatter = new AxisValueFormatter() {
    @Override public String getFormattedValue(float v, AxisBase axisBase) {

      if (unitSystem == 0) {
        // Both unit systems print a whole number with no decimals.
        return String.format(Locale.getDefault(), "%.0f", v);
      }

      return String.format(Locale.getDefault(), "%.0f", v);
    }

    @Override public int getDecimalDigits() {
      return 0;
    }
  };

  AxisValueFormatter speedFormatter = new AxisValueFormatter() {
    @Override public String getFormattedValue(float v, AxisBase axisBase) {

      if (unitSystem == 0) {
        return String.format(Locale.getDefault(), "%.0f", v);
      }

      return String.format(Locale.getDefault(), "%.0f", v);
    }

    @Override public int getDecimalDigits() {
      return 0;
    }
  };

  private void drawSpeedChart(List<TimeValueModel> samples) {

    // Skips null or empty lists, and also skips when the fragment is detached, because getString
    // and the color lookups below need an attached fragment.
    if (samples == null || samples.isEmpty() || !isAdded()) {
      return;
    }

    speedChart.getXAxis().setValueFormatter(minuteFormatter);
    speedChart.getAxis(YAxis.AxisDependency.LEFT).setValueFormatter(speedFormatter);

    ArrayList<Entry> chartEntries = new ArrayList<>();
    double maxSpeed = 0;

    for (TimeValueModel sample : samples) {

      // x is the sample time and y is the value narrowed to float.
      Entry entry = new Entry(sample.getTime(), (float) sample.getValue());

      chartEntries.add(entry);
      // A running maximum that starts at 0. If every sample is 0 or below, the reported max is 0.
      maxSpeed = maxSpeed < sample.getValue() ? sample.getValue() : maxSpeed;
    }

    // The string resource takes two parenthesized arguments: first the value unit for the chosen
    // system, then the minute unit.
    String title = unitSystem == 0 ?
        getString(R.string.desc_chart_speed, "(" +getString(R.string.unit_speed_metric) + ")",
            "(" + getString(R.string.unit_minute) + ")") :
        getString(R.string.desc_chart_speed, "(" + getString(R.string.unit_speed_imperial) + ")",
            "(" + getString(R.string.unit_minute) + ")");

    speedChart.getLegend().setTextColor(ContextCompat.getColor(context, R.color.colorAccentOrange));
    LineDataSet dataset = new LineDataSet(chartEntries, title);
    dataset.setDrawCircles(false);
    dataset.setLineWidth(1f);
    dataset.setDrawFilled(true);
    dataset.setFillColor(ContextCompat.getColor(context, R.color.colorAccentOrange));
    dataset.setDrawValues(false);
    dataset.setColor(ContextCompat.getColor(context, R.color.colorAccentOrange));

    speedChart.getLegend().setEnabled(true);
    speedChart.getLegend().setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
    LineData lineData = new LineData(dataset);
    // invalidate forces a redraw with the new data.
    speedChart.setData(lineData);
    speedChart.invalidate();
    // The max-speed text is updated only when there were samples to chart.
    txtMaxSpeed.setText(UnitFormatter.getInstance(context).formatSpeed(maxSpeed));
  }

  private void drawElevationChart(List<TimeValueModel> samples) {
    // Same guards as the speed chart. An empty list leaves any previous elevation chart as it was.
    if (samples == null || samples.isEmpty() || !isAdded()) {
      return;
    }

    elevationChart.getXAxis().setValueFormatter(minuteFormatter);
    elevationChart.getAxis(YAxis.AxisDependency.LEFT).setValueFormatter(elevationFormatter);

    ArrayList<Entry> chartEntries = new ArrayList<>();

    for (TimeValueModel sample : samples) {
      Entry entry = new Entry(sample.getTime(), (float) sample.getValue());

      chartEntries.add(entry);
    }

    String title = unitSystem == 0 ?
        getString(R.string.desc_chart_elevation, "(" + getString(R.string.unit_elevation_metric) + ")",
            "(" + getString(R.string.unit_minute) + ")") :
        getString(R.string.desc_chart_elevation, "(" + getString(R.string.unit_elevation_imperial) + ")",
            "(" + getString(R.string.unit_minute) + ")");

    elevationChart.getLegend().setTextColor(ContextCompat.getColor(context, R.color.colorAccentBlue));
    LineDataSet dataset = new LineDataSet(chartEntries, title);
    dataset.setDrawCircles(false);
    dataset.setLineWidth(1f);
    dataset.setDrawFilled(true);
    dataset.setFillColor(ContextCompat.getColor(context, R.color.colorAccentBlue));
    dataset.setDrawValues(false);
    dataset.setColor(ContextCompat.getColor(context, R.color.colorAccentBlue));

    elevationChart.getLegend().setEnabled(true);
    elevationChart.getLegend().setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
    LineData lineData = new LineData(dataset);
    elevationChart.setData(lineData);
    elevationChart.invalidate();
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  public void hideCharts() {

    // Does nothing if the views are not bound yet or have been unbound.
    if (elevationChart != null && speedChart != null) {
      elevationChart.setVisibility(View.GONE);
      speedChart.setVisibility(View.GONE);
    }
  }

  /**
   * Kept; when the view is not created yet, onCreateView shows it.
   */
  public void showSpeedData(List<TimeValueModel> samples, double avgSpeed) {
    this.speedSamples = samples;
    this.avgSpeed = avgSpeed;
    // A null view means the layout is not bound. The data stays stored for onCreateView to replay.
    if (txtAvgSpeed == null) return;
    CharSequence avgSpeedValue = UnitFormatter.getInstance(context).formatSpeed(avgSpeed);
    // The average is shown before charting, so it appears even when the sample list is empty.
    txtAvgSpeed.setText(avgSpeedValue);
    drawSpeedChart(samples);
  }

  /**
   * Kept as well; the slope and gain texts are set even when the sample list is empty.
   */
  public void showElevationData(List<TimeValueModel> samples, double avgSlope, double elevationGain) {
    this.elevationSamples = samples;
    this.avgSlope = avgSlope;
    this.elevationGain = elevationGain;
    // Only txtAvgSlope is checked, because all the bound views are set and cleared together.
    if (txtAvgSlope == null) return;
    String avgSlopeValue = UnitFormatter.getInstance(context).formatPercent(avgSlope);
    CharSequence elevationGainValue = UnitFormatter.getInstance(context).formatElevation(elevationGain);
    txtAvgSlope.setText(avgSlopeValue);
    txtElevationGain.setText(elevationGainValue);
    drawElevationChart(samples);
  }
}
