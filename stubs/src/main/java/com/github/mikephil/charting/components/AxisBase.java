// Stand-in for MPAndroidChart v3.0.0-beta1 (not served by the registry): the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.AxisValueFormatter;

/** An axis: its lowest value (when set), its label formatter and which of its parts are drawn. */
public abstract class AxisBase extends ComponentBase {
    protected Float axisMinimum;
    protected AxisValueFormatter valueFormatter;
    /**
     * Stored only: no axis line or grid is drawn, unlike MPAndroidChart.
     */
    protected boolean drawLabels = true;
    protected boolean drawAxisLine = true;
    protected boolean drawGridLines = true;

    public void setAxisMinValue(float min) {
        axisMinimum = min;
    }

    public void setValueFormatter(AxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Nothing is dashed here: the chart draws no grid. */
    public void disableGridDashedLine() {
    }

    /** The label of a value: the formatter's text, else the value with no decimals. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.valueOf(Math.round(value));
    }
}
