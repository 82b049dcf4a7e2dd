package unnamed;

import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/**
 * Handles some common behaviour on scrolling android elements.
 * This also takes Snackbar into account
 *
 * @param <V> Any View that can scroll
 */
public class SnackbarAwareBehavior<V extends View> extends ScrollingBehavior<V> {

    /**
     * Snack bar animation interpolaotr
     */
    private static final Interpolator INTERPOLATOR = new LinearOutSlowInInterpolator();
    /**
     * Animator animate the snack if needed
     */
    private ViewPropertyAnimatorCompat animator;

    /**
     * Snack Bar has been disabled
     */
    private boolean disabled = false;
    /**
     * If {@link #shifted} is {@code true} means that the views are moved by the Snack Bar, {@code false} otherwise
     */
    private boolean shifted = false;
    /**
     * {@code snackbarHeight} represents snack bar's height, used to align views with the snack bar if needed.
     */
    private int snackbarHeight = -1;
    /**
     * Applies the snack bar offset
     */
    private final OffsetStrategy offsetStrategy;
    /**
     * Starts true, so scroll-driven shifting works before any Snackbar event; cleared when a
     * Snackbar changes and set again when it is removed, unless disabled.
     */
    private boolean snackbarVisible = true;

    /**
     * Extra distance added on top of collapsedOffset when the view is shifted down; also enters
     * the Snackbar padding or margin.
     */
    private final int expandedOffset;
    private final int collapsedOffset;


    /**
     * On Lollipop and later the Snackbar is pushed up with bottom padding, on older versions with
     * a bottom margin; disableTopInset turns off both the offset and the visibility tracking.
     */
    public SnackbarAwareBehavior(int expandedOffset, int collapsedOffset, boolean disableTopInset) {
        this.offsetStrategy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new PaddingOffsetStrategy() : new MarginOffsetStrategy();
        this.expandedOffset = expandedOffset;
        this.collapsedOffset = collapsedOffset;
        this.disabled = disableTopInset;
    }

    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent, final V child, final View dependency) {
        // Runs on every dependency check, so the Snackbar offset is reapplied whenever the layout
        // is scanned, not only for Snackbar views.
        offsetStrategy.applyOffset(parent, dependency, child);
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public void onScrolled(final CoordinatorLayout coordinatorLayout, final V child, final int direction, final int dy, final int scrolledDiff) {
        // Nothing do
    }


    @Override
    public void onDependentViewRemoved(final CoordinatorLayout parent, final V child, final View dependency) {
        updateSnackbarVisibility(dependency, true);
        super.onDependentViewRemoved(parent, child, dependency);
    }

    /**
     * Updates snack bar visibility
     *
     * @param visible Is visible
     * @param dependency Snack bar view
     */
    private void updateSnackbarVisibility(final View dependency, boolean visible) {
        if (!disabled && dependency instanceof Snackbar.SnackbarLayout) {
            snackbarVisible = visible;
        }
    }

    /**
     * Any change of a Snackbar dependency marks it visible in the sense of blocking scroll shifts:
     * snackbarVisible becomes false here.
     */
    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final V child, final View dependency) {
        updateSnackbarVisibility(dependency, false);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onPreScroll(final CoordinatorLayout coordinatorLayout, final V child, final View target, final int dx, final int dy, final int[] consumed, final int diff) {
        updateOffset(child, diff);
    }

    /**
     * Processes the {@code direction}, moving the component if possible.
     *
     * @param child       Component to move
     * @param direction   Direction of movement
     */
    private void updateOffset(final V child, final int direction) {
        // While a Snackbar is showing the child stays where it is, so it cannot slide under or
        // over the Snackbar.
        if (snackbarVisible) {
            // shifted makes each direction fire once; repeated scrolls the same way do not restart
            // the animation.
            if (direction == SCROLL_DIRECTION_UP && shifted) {
                shifted = false;
                animateTo(child, collapsedOffset);
            } else if (direction == SCROLL_DIRECTION_DOWN && !shifted) {
                shifted = true;
                // Example: expandedOffset 56 and collapsedOffset 8 animate to a translation of 64.
                animateTo(child, expandedOffset + collapsedOffset);
            }
        }
    }

    @Override
    protected boolean onFling(final CoordinatorLayout coordinatorLayout, final V child, final View target, final float velocityX, final float velocityY, final int diff) {
        updateOffset(child, diff);
        // Always reports the fling as consumed by this behavior.
        return true;
    }

    /**
     * Animates the component if needed to the correspondent offset
     *
     * @param child  Component to animate
     * @param offset Offset to move {@code component} vertically
     */
    private void animateTo(final V child, final int offset) {
        prepareAnimator(child);
        animator.translationY(offset).start();
    }

    /**
     * Prepares animator for animating {@code component}
     *
     * @param child Component to animate
     */
    private void prepareAnimator(final V child) {
        // The animator is built once for the first child seen and reused; later calls only cancel
        // the running animation so the new target starts from the current position.
        if (animator == null) {
            animator = ViewCompat.animate(child);
            animator.setDuration(300L);
            animator.setInterpolator(INTERPOLATOR);
        } else {
            animator.cancel();
        }
    }

    interface OffsetStrategy {
        void applyOffset(CoordinatorLayout parent, View dependency, View child);
    }

    class PaddingOffsetStrategy implements OffsetStrategy {


        @Override
        public void applyOffset(CoordinatorLayout parent, View dependency, View child) {
            if (disabled || !(dependency instanceof Snackbar.SnackbarLayout)) {
                return;
            }

            // The height is read once from the first Snackbar and reused for every later one.
            if (snackbarHeight == -1) {
                snackbarHeight = dependency.getHeight();
            }

            // Only adjusts the Snackbar while the child is at its resting position, so a shifted
            // child does not change the Snackbar spacing.
            if (ViewCompat.getTranslationY(child) == 0) {
                // Example: height 48, expandedOffset 56, collapsedOffset 8 give a bottom padding
                // of 96.
                int bottomPadding = snackbarHeight + expandedOffset - collapsedOffset;
                dependency.setPadding(dependency.getPaddingLeft(), dependency.getPaddingTop(),
                        dependency.getPaddingRight(), bottomPadding);
            }
        }
    }

    class MarginOffsetStrategy implements OffsetStrategy {

        @Override
        public void applyOffset(CoordinatorLayout parent, View dependency, View child) {
            if (disabled || !(dependency instanceof Snackbar.SnackbarLayout)) {
                return;
            }

            if (snackbarHeight == -1) {
                snackbarHeight = dependency.getHeight();
            }

            if (ViewCompat.getTranslationY(child) == 0) {
                // Same value as the padding variant; assumes the Snackbar's layout params are
                // MarginLayoutParams, otherwise the cast throws.
                int bottomMargin = expandedOffset + snackbarHeight - collapsedOffset;
                ((ViewGroup.MarginLayoutParams) dependency.getLayoutParams()).bottomMargin = bottomMargin;
                // Keeps the child drawn above the Snackbar after the margin change.
                child.bringToFront();
                // re-layout for CoordinatorLayout
                child.getParent().requestLayout();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    // explicit invalidation below API 19
                    View parentView = (View) child.getParent();
                    parentView.invalidate();
                }
            }
        }
    }
}
