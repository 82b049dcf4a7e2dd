/*
 * Sets up an MPAndroidChart line chart of one week's distance entries supplied by the caller. The
 * x axis labels values from the week_days array. The y axis is hidden but starts at zero, touch
 * and zoom are off, and today's point is highlighted. redraw picks between an instant redraw and
 * an animated first draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.AxisValueFormatter;

import java.util.Calendar;
import java.util.List;

import life.paxira.app.R;

public class WeeklyChartHelper {

    public static void setupWeeklyChart(Context context, LineChart chart,
                                        List<Entry> dataPoints, boolean redraw) {

        // Captured by the formatter below, which maps each x value to one of these labels.
        String[] days = context.getResources().getStringArray(R.array.week_days);

        AxisValueFormatter formatter = new AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values at or past the array length get an empty label. Other values are
                // truncated to an index, so 2.0 labels days[2].
                if (value >= days.length) { // prevent out of index exception
                    return "";
                } else {
                    return days[(int) value];
                }
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        };

        // set the x axis
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setValueFormatter(formatter);
        chart.getXAxis().disableGridDashedLine();
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setTextColor(Color.parseColor("#ffffff"));
        chart.getXAxis().setTextSize(12f);

        // set y axis
        chart.getAxis(YAxis.AxisDependency.LEFT).setEnabled(false);
        chart.getAxis(YAxis.AxisDependency.LEFT).setDrawGridLines(false);
        chart.getAxis(YAxis.AxisDependency.RIGHT).setDrawLabels(false);
        chart.getAxis(YAxis.AxisDependency.RIGHT).setDrawGridLines(false);
        // The left axis is hidden but still scales the data set, which sits on the left axis by
        // default. It starts at zero and leaves 20 percent space above the top value.
        chart.getAxisLeft().setSpaceTop(20f);
        chart.getAxisLeft().setAxisMinValue(0f);

        // set appearance
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setDescription("");
        chart.setHighlightPerTapEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleYEnabled(false);
        // With touch off, the only highlight is the one set in code below.
        chart.setTouchEnabled(false);
        chart.setScaleXEnabled(false);

        // set legend
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setYOffset(20f);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);

        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so this gives 0 for Sunday up to 6 for
        // Saturday. Sunday is then moved to 7. Example: a Wednesday gives 4 - 1 = 3, and a Sunday
        // gives 0, which becomes 7.
        int dayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        int highlightedIndex = dayIndex != 0 ? dayIndex : 7;

        int chartColor = ContextCompat.getColor(context, R.color.colorAccentBlue);

        // set data
        LineDataSet set1 = new LineDataSet(dataPoints, context.getString(R.string.distance));
        set1.setLineWidth(2f);
        set1.setColor(chartColor);
        set1.setFillColor(chartColor);
        set1.setDrawFilled(true);
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setDrawCircles(true);
        set1.setCircleColor(chartColor);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setDrawValues(false);
        set1.setHighlightLineWidth(3f);
        set1.setHighLightColor(Color.parseColor("#eaffffff"));
        set1.setDrawHorizontalHighlightIndicator(false);

        // create data
        LineData data = new LineData();
        data.addDataSet(set1);
        chart.setData(data);
        // Marks the entry at x highlightedIndex in data set 0, drawn as a vertical line only since
        // the horizontal indicator is off.
        chart.highlightValue(highlightedIndex, 0);

        // When redraw is true the chart simply redraws. Otherwise the values rise from zero over
        // 400 ms.
        if (redraw) {
            chart.invalidate();
        } else {
            chart.animateY(400, Easing.EasingOption.EaseInOutQuad);
        }
    }
}
