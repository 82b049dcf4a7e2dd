/*
 * Gathers animation and transition helpers shared across screens. Three standard interpolators are
 * loaded on first request and cached in static fields, so the context matters only on the first
 * call for each. Window helpers set up Lollipop slide, fade and explode transitions. View helpers
 * fade, scale or slide single views, and staggerFadeIn schedules a list of views to appear one
 * after another.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.transition.Explode;
import android.transition.Fade;
import android.transition.Slide;
import android.util.Property;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.List;

public class TransitionHelper {

    private static Interpolator fastOutSlowInInterpolator;
    private static Interpolator fastOutLinearInInterpolator;
    private static Interpolator linearOutSlowInInterpolator;

    public static Interpolator getFastOutSlowInInterpolator(Context context) {
        if (fastOutSlowInInterpolator == null)
            fastOutSlowInInterpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in);
        return fastOutSlowInInterpolator;
    }

    public static Interpolator getFastOutLinearInInterpolator(Context context) {
        if (fastOutLinearInInterpolator == null)
            fastOutLinearInInterpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_linear_in);
        return fastOutLinearInInterpolator;
    }

    public static Interpolator getLinearOutSlowInInterpolator(Context context) {
        if (linearOutSlowInInterpolator == null)
            linearOutSlowInInterpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.linear_out_slow_in);
        return linearOutSlowInInterpolator;
    }

    public static void disableActivityTransition(Activity activity) {
        // Passing 0 for both animations turns off the enter and exit animations of the pending
        // activity switch.
        activity.overridePendingTransition(0, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setupSlideTransition(Window window, int gravity) {
        window.setAllowEnterTransitionOverlap(true);
        Slide slide = new Slide(gravity);
        Fade fade = new Fade(Fade.MODE_OUT);
        // The status-bar and navigation-bar backgrounds are excluded, so they stay in place while
        // the content slides.
        slide.excludeTarget(android.R.id.statusBarBackground, true);
        slide.excludeTarget(android.R.id.navigationBarBackground, true);
        slide.setDuration(300);
        fade.setDuration(300);
        window.setEnterTransition(slide);
        // Leaving and returning both fade out over the same 300 ms that the slide-in takes.
        window.setReturnTransition(fade);
        window.setExitTransition(fade);
        window.setSharedElementExitTransition(fade);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setupExplodeTransition(Window window) {
        window.setAllowEnterTransitionOverlap(true);
        Explode explode = new Explode();
        // The same 500 ms explode plays on entering and on returning.
        explode.setDuration(500);
        window.setEnterTransition(explode);
        window.setReturnTransition(explode);
    }

    public static void fadeIn(View view) {
        // Starting from alpha 0 makes alphaBy(1) animate the view to fully opaque over 150 ms.
        if (view.getAlpha() != 0)
            view.setAlpha(0f);
        view.animate().alphaBy(1.0f)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(150);
    }

    public static void fadeOut(View view) {
        if (view != null) {
            view.animate().alphaBy(0f)
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(300);
            // Alpha is set to 0 directly, so the view is hidden at once.
            view.setAlpha(0f);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Bundle makeSceneTransitionOptions(Activity activity) {
        // The returned bundle is passed to startActivity to run the scene transition, as
        // saveUserSession does.
        return ActivityOptions.makeSceneTransitionAnimation(activity).toBundle();
    }

    public static int fadeInIfNeeded(View view, int currentElevation, int currentThemeElevation) {
        // Fades the view in only when the current elevation is above the theme's, and returns the
        // larger of the two. Elevation 8 against a theme of 4 fades in and returns 8; 2 against 4
        // returns 4 with no fade.
        if (currentElevation > currentThemeElevation) {
            view.setAlpha(0);
            TransitionHelper.fadeIn(view);
            return currentElevation;
        } else
            return currentThemeElevation;
    }

    public static void animateIconIn(View v) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                    v,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1f)
            );
            // After a 400 ms delay, alpha and both scales grow from 0 to 1 over 300 ms, so the
            // icon pops in from its centre.
            animator.setStartDelay(400);
            animator.setDuration(300);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.start();
        }
    }

    public static void slideInFromOffset(View view, float translation, int duration, Interpolator interp) {
        if (view == null)
            return;

        if (view.getVisibility() == View.GONE
                || view.getVisibility() == View.INVISIBLE)
            view.setVisibility(View.VISIBLE);

        // Offset and alpha are set before animating, so the view starts hidden and displaced and
        // then moves back to its laid-out position.
        view.setTranslationY(translation);
        view.setAlpha(0f);
        // setListener(null) clears any listener left on the view's shared animator by an earlier
        // animation.
        view.animate()
                .translationY(0)
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(interp)
                .setListener(null)
                .start();
    }

    public static void fadeInView(View view, Interpolator fastOutSlowInInterpolator) {
        if (view == null)
            return;

        if (view.getVisibility() == View.GONE
                || view.getVisibility() == View.INVISIBLE)
            view.setVisibility(View.VISIBLE);

        // The view fades from transparent to opaque over 600 ms with the given interpolator.
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .setDuration(600)
                .setInterpolator(fastOutSlowInInterpolator)
                .setListener(null)
                .start();
    }

    public static void staggerFadeIn(Context context, List<View> viewList, int style) {
        final Interpolator interpolator = getFastOutSlowInInterpolator(context);

        try {
            // The first view starts after 35 ms, and each later one starts 60 ms after the one
            // before: 35, 95 and 155 ms for three views.
            int delay = 35;
            for (final View view : viewList) {
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one. Without one, the constructor throws and the catch below stops the
                // loop.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            if (view.getVisibility() == View.GONE
                                    || view.getVisibility() == View.INVISIBLE)
                                view.setVisibility(View.INVISIBLE);
                            // Style 24 slides each view up from 150 px below over 350 ms; any
                            // other value fades it in over 600 ms.
                            if (style == 24)
                                slideInFromOffset(view, 150, 350, interpolator);
                            else
                                fadeInView(view, interpolator);
                        }
                    }
                }, delay);
                delay += 60;
            }
        } catch (Exception e){}
    }

    /**
     * A Property for int values whose boxed set call is routed to the abstract primitive setValue.
     * Subclasses implement that method along with get.
     */
    public static abstract class IntProperty<T> extends Property<T, Integer> {

        @Override
        public void set(T object, Integer value) {
            setValue(object, value);
        }

        public IntProperty(String name) {
            super(Integer.class, name);
        }

        public final void setValue(T object, Integer value) {
            // Unboxing a null value here throws NullPointerException.
            setValue(object, value.intValue());
        }

        public abstract void setValue(T object, int value);
    }

}
