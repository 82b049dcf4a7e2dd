/*
 * Assigns the view fields and map padding of WeeklyStatsDetailActivity from a root view, and
 * clears the view fields on unbind, which may run only once per instance.
 */
package life.paxira.app.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.mapbox.mapboxsdk.maps.MapView;

import life.paxira.app.R;

public class WeeklyStatsDetailActivity_ViewBinding<T extends WeeklyStatsDetailActivity> implements Unbinder {
  protected T target;

  public WeeklyStatsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing under source or
    // the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chartWeekly, "field 'chart'", LineChart.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtWeeklyDistance = Utils.findRequiredViewAsType(source, R.id.txtWeeklyDistance, "field 'txtWeeklyDistance'", TextView.class);
    target.txtWeeklyDuration = Utils.findRequiredViewAsType(source, R.id.txtWeeklyDuration, "field 'txtWeeklyDuration'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // The padding comes from the root view's resources as whole pixels, through
    // getDimensionPixelSize, which rounds the dimension.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mapPadding = res.getDimensionPixelSize(R.dimen.spacing_map_bounds);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // mapPadding is a plain int and is left as it is; only the view references are dropped.
    target.recyclerView = null;
    target.chart = null;
    target.toolbar = null;
    target.txtWeeklyDistance = null;
    target.txtWeeklyDuration = null;
    target.mMapView = null;

    this.target = null;
  }
}
