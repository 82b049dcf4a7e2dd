/*
 * Base CoordinatorLayout behavior that accepts only vertical nested scrolls and turns the raw
 * callbacks into direction-aware hooks for subclasses. Post-scroll and pre-scroll events each keep
 * their own running total and direction, resetting the total whenever the sign of the movement
 * reverses; onScrolled, onPreScroll and onFling receive the result. Fling writes the pre-scroll
 * direction field, so a fling changes the direction later pre-scrolls report until the next
 * reversal.
 */
package unnamed;

import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

/**
 * Handles some common behaviour on scrolling android elements.
 *
 * @param <V> Any View that can scroll
 */
abstract class ScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Direction values follow the sign of dy, negative for up and positive for down; 0 in the
     * direction fields means no reversal has been seen yet.
     */
    static final int SCROLL_DIRECTION_UP = -1;
    static final int SCROLL_DIRECTION_DOWN = 1;

    private int scrollTotal = 0;
    private int preScrollTotal = 0;
    private int scrollDirection = 0;
    private int preScrollDirection = 0;

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final V child, final View directTargetChild, final View target, final int nestedScrollAxes) {
        // Horizontal-only scrolls are declined, so none of the later nested callbacks fire for
        // them.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(final CoordinatorLayout coordinatorLayout, final V child, final View directTargetChild, final View target, final int nestedScrollAxes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(final CoordinatorLayout coordinatorLayout, final V child, final View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final V child, final View target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        //scroll up below zero resets scrollTotal and sets to scrolling down
        if (dyUnconsumed > 0 && scrollTotal < 0) {
            scrollTotal = 0;
            scrollDirection = SCROLL_DIRECTION_DOWN;
            //scroll down beyond zero resets scrollTotal and sets to scrolling up
        } else if (dyUnconsumed < 0 && scrollTotal > 0) {
            scrollTotal = 0;
            scrollDirection = SCROLL_DIRECTION_UP;
        }
        scrollTotal += dyUnconsumed;

        // The hook gets the consumed dy but the running total of unconsumed dy.
        onScrolled(coordinatorLayout, child, scrollDirection, dyConsumed, scrollTotal);
    }


    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final V child, final View target, final int dx, final int dy, final int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Same reversal logic as onNestedScroll, but on the full pre-scroll dy and in separate
        // fields, so the two totals never affect each other.
        if (dy > 0 && preScrollTotal < 0) {
            preScrollTotal = 0;
            preScrollDirection = SCROLL_DIRECTION_DOWN;
        } else if (dy < 0 && preScrollTotal > 0) {
            preScrollTotal = 0;
            preScrollDirection = SCROLL_DIRECTION_UP;
        }
        preScrollTotal += dy;
        onPreScroll(coordinatorLayout, child, target, dx, dy, consumed, preScrollDirection);
    }

    @Override
    public boolean onNestedFling(final CoordinatorLayout coordinatorLayout, final V child, final View target, final float velocityX, final float velocityY, final boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // Positive velocity means down, while zero and negative both count as up; the subclass
        // result is returned as whether the fling was consumed.
        preScrollDirection = velocityY > 0 ? SCROLL_DIRECTION_DOWN : SCROLL_DIRECTION_UP;
        return onFling(coordinatorLayout, child, target, velocityX, velocityY, preScrollDirection);
    }

    @Override
    public boolean onNestedPreFling(final CoordinatorLayout coordinatorLayout, final V child, final View target, final float velocityX, final float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final CoordinatorLayout coordinatorLayout, final V child, final WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(coordinatorLayout, child, insets);
    }

    @Override
    public Parcelable onSaveInstanceState(final CoordinatorLayout coordinatorLayout, final V child) {
        return super.onSaveInstanceState(coordinatorLayout, child);
    }

    abstract void onScrolled(CoordinatorLayout coordinatorLayout, V child, int direction, int dy, int scrolledDiff);

    abstract void onPreScroll(CoordinatorLayout coordinatorLayout, V child, final View target, final int dx, final int dy, final int[] consumed, int direction);

    abstract boolean onFling(CoordinatorLayout coordinatorLayout, V child, final View target, final float velocityX, final float velocityY, int direction);
}
