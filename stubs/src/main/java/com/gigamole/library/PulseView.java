// Stand-in for PulseView (com.gigamole.library, not served by the Maven registry): an animation view, not rebuilt; keeps what it is given.
package com.gigamole.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/** A view that pulses between a() (start) and b() (finish); here it only keeps its state, nothing is drawn. */
public class PulseView extends View {

    private Interpolator interpolator;
    private boolean pulsing;

    public PulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Starts the pulse. */
    public void a() {
        pulsing = true;
        invalidate();
    }

    /** Finishes the pulse. */
    public void b() {
        pulsing = false;
        invalidate();
    }
}
