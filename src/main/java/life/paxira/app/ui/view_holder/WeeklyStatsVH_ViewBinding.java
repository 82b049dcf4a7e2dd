/*
 * Connects each WeeklyStatsVH field to its view and clears them again. The constructor resolves
 * six ids against the source view. Typed lookups throw an IllegalStateException naming the field
 * when the view is missing or not the requested class. unbind nulls the fields and target, and it
 * may be called only once.
 */
package life.paxira.app.ui.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import life.paxira.app.R;

public class WeeklyStatsVH_ViewBinding<T extends WeeklyStatsVH> implements Unbinder {
    protected T target;

    public WeeklyStatsVH_ViewBinding(T target, View source) {
        this.target = target;

        // cardWeeklyStats is typed View, so only its presence is checked.
        target.cardWeeklyStats = Utils.findRequiredView(source, R.id.cardWeeklyStats, "field 'cardWeeklyStats'");
        target.cardTitle = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'cardTitle'", TextView.class);
        target.lblTotal = Utils.findRequiredViewAsType(source, R.id.lblTotal, "field 'lblTotal'", TextView.class);
        target.txtWeeklyDistance = Utils.findRequiredViewAsType(source, R.id.txtWeeklyDistance, "field 'txtWeeklyDistance'", TextView.class);
        target.txtWeeklyDuration = Utils.findRequiredViewAsType(source, R.id.txtWeeklyDuration, "field 'txtWeeklyDuration'", TextView.class);
        // The layout's chartWeekly view must be a LineChart, or this cast lookup fails.
        target.chartWeekly = Utils.findRequiredViewAsType(source, R.id.chartWeekly, "field 'chartWeekly'", LineChart.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cardWeeklyStats = null;
        target.cardTitle = null;
        target.lblTotal = null;
        target.txtWeeklyDistance = null;
        target.txtWeeklyDuration = null;
        target.chartWeekly = null;

        this.target = null;
    }
}
