// Stand-in for MPAndroidChart v3.0.0-beta1 (not served by the registry): the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of the chart view the data is drawn in. */
public class ViewPortHandler {
    private final RectF content = new RectF();

    public void setContent(float left, float top, float right, float bottom) {
        content.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return content;
    }
}
