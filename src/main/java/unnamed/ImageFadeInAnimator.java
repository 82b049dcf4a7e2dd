package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Fades a freshly loaded image in: it goes from transparent and grey to opaque and full colour,
 * then its colour filter is cleared.
 */
public class ImageFadeInAnimator {

    /**
     * The context is only used to look up the interpolator.
     */
    public static void fadeIn(Context context, final ImageView imageView) {
        final ColorMatrix matrix = new ColorMatrix();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.setInterpolator(TransitionHelper.getFastOutSlowInInterpolator(context));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // Saturation follows the animated value: 0 is fully grey and 1 is the image's own
                // colours.
                matrix.setSaturation(fraction);
                // At the last frame the filter is removed, so the finished image draws with no
                // filter at all.
                imageView.setColorFilter(fraction < 1f ? new ColorMatrixColorFilter(matrix) : null);
                // Alpha runs 0 to 255 with the same value, e.g. 0.5 gives (int) 127.5 = 127.
                imageView.setImageAlpha((int) (255 * fraction));
            }
        });
        animator.start();
    }
}
