/*
 * Assigns SummaryChartsFragment's scroll view, two line charts and four summary text views from
 * the inflated layout, and nulls them all on unbind. Every lookup is required, so a missing id or
 * a wrong view type throws while binding. The fragment relies on these fields becoming null after
 * unbind to tell whether its views exist. A second unbind throws because target has already been
 * cleared.
 */
package life.paxira.app.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import life.paxira.app.R;

public class SummaryChartsFragment_ViewBinding<T extends SummaryChartsFragment> implements Unbinder {
  protected T target;

  public SummaryChartsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.speedChart = Utils.findRequiredViewAsType(source, R.id.chart_speed, "field 'speedChart'", LineChart.class);
    target.elevationChart = Utils.findRequiredViewAsType(source, R.id.chart_elevation, "field 'elevationChart'", LineChart.class);
    target.txtMaxSpeed = Utils.findRequiredViewAsType(source, R.id.txtMaxSpeed, "field 'txtMaxSpeed'", TextView.class);
    target.txtAvgSpeed = Utils.findRequiredViewAsType(source, R.id.txtAvgSpeed, "field 'txtAvgSpeed'", TextView.class);
    target.txtAvgSlope = Utils.findRequiredViewAsType(source, R.id.txtAvgSlope, "field 'txtAvgSlope'", TextView.class);
    target.txtElevationGain = Utils.findRequiredViewAsType(source, R.id.txtElevationGain, "field 'txtElevationGain'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only after an earlier unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields is what makes the fragment's show methods just store their data while
    // the view is gone.
    target.nestedScrollView = null;
    target.speedChart = null;
    target.elevationChart = null;
    target.txtMaxSpeed = null;
    target.txtAvgSpeed = null;
    target.txtAvgSlope = null;
    target.txtElevationGain = null;

    this.target = null;
  }
}
