// Stand-in for MPAndroidChart v3.0.0-beta1 (not served by the registry): the members the app calls.
package com.github.mikephil.charting.animation;

/** Names of the easing curves a chart animation may use. */
public class Easing {
    /**
     * Only one of MPAndroidChart's many curves.
     */
    public enum EasingOption {
        EaseInOutQuad
    }
}
