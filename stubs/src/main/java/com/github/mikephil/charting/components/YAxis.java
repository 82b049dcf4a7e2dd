// Stand-in for MPAndroidChart v3.0.0-beta1 (not served by the registry): the members the app calls.
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right; space on top is a percentage of the value range. */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    protected final AxisDependency dependency;
    /**
     * Space on top is ignored.
     */
    protected float spaceTop = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
