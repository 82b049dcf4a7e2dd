/*
 * Holds one foreground drawable, read from android:foreground at inflation, and draws it after the
 * image so it sits on top. The overrides pass this view's size, drawable state, hotspot and state
 * jumps on to that drawable, and verifyDrawable accepts it so the drawable's own invalidations
 * redraw this view.
 */
package life.paxira.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws a foreground drawable (android:foreground, e.g. a ripple) over its image.
 */
public class ForegroundImageView extends ImageView {
    private Drawable foreground;

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is recycled after reading; a missing attribute yields a null drawable and
        // so no foreground.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.foreground});
        setForeground(a.getDrawable(0));
        a.recycle();
    }

    @Override
    public void setForeground(Drawable drawable) {
        // The same drawable again needs no detaching or relayout.
        if (foreground == drawable) return;
        if (foreground != null) {
            // Dropping the old drawable's callback and its scheduled frames stops it from
            // redrawing this view.
            foreground.setCallback(null);
            unscheduleDrawable(foreground);
        }
        foreground = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            // A new stateful drawable takes the current state at once instead of waiting for the
            // next state change.
            if (drawable.isStateful()) drawable.setState(getDrawableState());
        }
        requestLayout();
        invalidate();
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds span the whole view, so the foreground covers padding as well as the image.
        if (foreground != null) foreground.setBounds(0, 0, w, h);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == foreground;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) foreground.jumpToCurrentState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foreground != null && foreground.isStateful()) foreground.setState(getDrawableState());
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        // Lets a ripple start from the touch point.
        if (foreground != null) foreground.setHotspot(x, y);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (foreground != null) foreground.draw(canvas);
    }
}
