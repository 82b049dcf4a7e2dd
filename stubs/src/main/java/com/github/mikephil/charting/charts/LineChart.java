// Stand-in for MPAndroidChart v3.0.0-beta1 (not served by the registry): the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A line chart view. It keeps the data and settings it is given and draws plainly: each data set as a
 * line (filled below when asked, with circles and values when asked), the x labels of the first and last
 * point, the left axis' lowest and highest labels, and the legend's labels under the chart.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * The right axis is kept but never drawn, unlike MPAndroidChart, which draws it by default.
     */
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    /**
     * Stored but never drawn, while MPAndroidChart writes the description in the chart's lower
     * right corner.
     */
    private String description = "Description Label";
    /**
     * These six flags are only stored and nothing reads them, so no touch is handled and no
     * rescaling happens, unlike MPAndroidChart, which drags, zooms and highlights on tap.
     */
    private boolean touchEnabled = true;
    private boolean autoScaleMinMax;
    private boolean highlightPerTap = true;
    private boolean doubleTapToZoom = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float highlightX = Float.NaN;
    private int highlightDataSet = -1;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /** Marks the point at x of the given data set. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightX = x;
        highlightDataSet = dataSetIndex;
        invalidate();
    }

    /** Nothing is animated here: the chart is drawn at once. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = getResources().getDisplayMetrics().scaledDensity * 12;
        paint.setTextSize(textSize);
        if (data == null || data.getDataSets().isEmpty() || data.getDataSets().get(0).getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xff888888);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        viewPortHandler.setContent(textSize * 3, textSize, getWidth() - textSize, getHeight() - textSize * 3);
        // The range comes from the entries alone: a minimum set on an axis and its top space are
        // ignored, whereas MPAndroidChart starts the axis at that minimum and adds space on top.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxX == minX) maxX = minX + 1;
        if (maxY == minY) maxY = minY + 1;
        float left = viewPortHandler.getContentRect().left, top = viewPortHandler.getContentRect().top;
        float width = viewPortHandler.getContentRect().width(), height = viewPortHandler.getContentRect().height();
        float bottom = top + height;
        ValueFormatter valueFormatter = data.getValueFormatter();
        for (int s = 0; s < data.getDataSets().size(); s++) {
            ILineDataSet set = data.getDataSets().get(s);
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - minX) / (maxX - minX) * width;
                float py = bottom - (e.getY() - minY) / (maxY - minY) * height;
                if (i == 0) line.moveTo(px, py);
                else line.lineTo(px, py);
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor(i));
                    // The radius is used as raw pixels and no hole is cut, whereas MPAndroidChart
                    // takes the radius in dp and draws a hole by default.
                    canvas.drawCircle(px, py, set.getCircleRadius(), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(data.getValueTextColor());
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Value text is drawn at the 12sp size set above, not at the value text size
                    // given to LineData, which MPAndroidChart applies.
                    canvas.drawText(valueFormatter != null ? valueFormatter.getFormattedValue(e.getY(), e, s, viewPortHandler)
                            : String.valueOf(e.getY()), px, py - textSize / 2, paint);
                }
                if (s == highlightDataSet && e.getX() == highlightX) {
                    paint.setStyle(Paint.Style.STROKE);
                    // Drawn in the line colour as a hairline, not in the set's highlight colour
                    // and width as MPAndroidChart does.
                    paint.setColor(set.getColor());
                    canvas.drawLine(px, top, px, bottom, paint);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(left + (set.getEntryForIndex(set.getEntryCount() - 1).getX() - minX) / (maxX - minX) * width, bottom);
                fill.lineTo(left + (set.getEntryForIndex(0).getX() - minX) / (maxX - minX) * width, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(line, paint);
            paint.setStrokeWidth(0);
        }
        paint.setStyle(Paint.Style.FILL);
        if (xAxis.isEnabled()) {
            paint.setColor(0xff888888);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(xAxis.getFormattedLabel(minX), left, bottom + textSize, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(xAxis.getFormattedLabel(maxX), left + width, bottom + textSize, paint);
        }
        if (axisLeft.isEnabled()) {
            paint.setColor(0xff888888);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLeft.getFormattedLabel(minY), left - 4, bottom, paint);
            canvas.drawText(axisLeft.getFormattedLabel(maxY), left - 4, top + textSize, paint);
        }
        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            float y = bottom + textSize * 2.5f;
            for (ILineDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), left, y, paint);
                y += textSize * 1.2f;
            }
        }
    }
}
