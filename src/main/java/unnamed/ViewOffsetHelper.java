/*
 * Moves a view away from its laid-out position by a vertical and a horizontal offset, and keeps
 * that offset applied. captureOffsets records the position left by layout, and every change
 * reapplies the offsets relative to it. Call captureOffsets after each layout of the view, since
 * layout puts the view back. Before the first call the base position is 0, 0.
 */
package unnamed;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.Property;
import android.view.View;
import android.view.ViewParent;

/**
 * Utility class for manipulating the offset of a {@link View}.
 */
public class ViewOffsetHelper {

    private final View view;

    private int initialTop;
    private int initialLeft;

    private int topAndBottomOffset;
    private int leftOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void captureOffsets() {
        initialTop = view.getTop();
        initialLeft = view.getLeft();
        applyOffsets();
    }

    /**
     * Returns true only when the offset differed from the current one and the view was moved.
     */
    public boolean setTopAndBottomOffset(int offset) {
        boolean changed = false;
        if (topAndBottomOffset != offset) {
            topAndBottomOffset = offset;
            applyOffsets();
            changed = true;
        }
        return changed;
    }

    public void offsetTopAndBottom(int delta) {
        topAndBottomOffset += delta;
        applyOffsets();
    }

    public int getTopAndBottomOffset() {
        return topAndBottomOffset;
    }

    /**
     * Reads the offsets back from where the view is now, without moving it.
     */
    public void syncOffsets() {
        topAndBottomOffset = view.getTop() - initialTop;
        leftOffset = view.getLeft() - initialLeft;
    }

    private void applyOffsets() {
        // Moves by the difference between the wanted offset and the current one, so applying twice
        // moves nothing more. Example: initialTop 100, a top now at 110 and an offset of 25 move
        // the view down by 15.
        ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.getTop() - initialTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - initialLeft));

        if (Build.VERSION.SDK_INT < 23) {
            // Before API 23 the view and its parent are forced to redraw after offsetting.
            forceRedraw(view);

            final ViewParent vpParent = view.getParent();
            if (vpParent instanceof View) {
                forceRedraw((View) vpParent);
            }
        }
    }

    private static void forceRedraw(View view) {
        // Changing the value and restoring it marks the view as needing a redraw.
        float value = ViewCompat.getTranslationY(view);
        ViewCompat.setTranslationY(view, 1.0f + value);
        ViewCompat.setTranslationY(view, value);
    }

    /**
     * Lets an animator drive the vertical offset through setTopAndBottomOffset.
     */
    public static final Property<ViewOffsetHelper, Integer> TOP_AND_BOTTOM_OFFSET =
            new TransitionHelper.IntProperty<ViewOffsetHelper>("topAndBottomOffset") {
                @Override
                public void setValue(ViewOffsetHelper object, int value) {
                    object.setTopAndBottomOffset(value);
                }

                @Override
                public Integer get(ViewOffsetHelper object) {
                    return object.getTopAndBottomOffset();
                }
            };
}
