// Stand-in for MPAndroidChart v3.0.0-beta1 (not served by the registry): the members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** A line's points and how it is drawn. */
public interface ILineDataSet {
    String getLabel();

    void setLabel(String label);

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();

    boolean isDrawCirclesEnabled();

    int getCircleColor(int index);

    float getCircleRadius();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
