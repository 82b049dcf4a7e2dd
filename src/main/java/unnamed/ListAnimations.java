package unnamed;

import android.view.View;

/**
 * Animations for rows of a list.
 */
public class ListAnimations {

    /**
     * Slides a row in the first time its position is shown, so rows appear one after the other once,
     * not again when they scroll back in. Returns the last position animated.
     */
    public static int animateNewItem(View view, int position, int lastAnimatedPosition) {
        if (position <= lastAnimatedPosition) return lastAnimatedPosition;
        TransitionHelper.slideInFromOffset(view, view.getResources().getDisplayMetrics().density * 48, 350,
                TransitionHelper.getFastOutSlowInInterpolator(view.getContext()));
        return position;
    }
}
