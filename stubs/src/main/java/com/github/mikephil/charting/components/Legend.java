// Stand-in for MPAndroidChart v3.0.0-beta1 (not served by the registry): the members the app calls.
package com.github.mikephil.charting.components;

/** The legend: one line per data set with its label; its form and where it sits. */
public class Legend extends ComponentBase {
    public enum LegendForm {
        SQUARE, LINE
    }

    public enum LegendPosition {
        BELOW_CHART_LEFT
    }

    /**
     * Form and position are never used.
     */
    protected LegendForm form = LegendForm.SQUARE;
    protected LegendPosition position = LegendPosition.BELOW_CHART_LEFT;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }
}
