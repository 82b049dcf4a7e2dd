/*
 * Holds the views of a weekly statistics card: the card itself, its title and total label, the
 * weekly distance and duration texts, and an MPAndroidChart LineChart. ButterKnife.bind fills each
 * field from the card by resource id in the constructor.
 */
package life.paxira.app.ui.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;

import life.paxira.app.R;

public class WeeklyStatsVH extends RecyclerView.ViewHolder {
    @BindView(R.id.cardWeeklyStats)
    public View cardWeeklyStats;

    @BindView(R.id.cardTitle)
    public TextView cardTitle;

    @BindView(R.id.lblTotal)
    public TextView lblTotal;

    @BindView(R.id.txtWeeklyDistance)
    public TextView txtWeeklyDistance;

    @BindView(R.id.txtWeeklyDuration)
    public TextView txtWeeklyDuration;

    @BindView(R.id.chartWeekly)
    public LineChart chartWeekly;

    public WeeklyStatsVH(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
