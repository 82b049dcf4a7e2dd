/*
 * Positions its first child by offsetting it vertically and keeps that offset in sheetTop, the one
 * value that layout, dragging, settle animations and listeners all read. The first layout puts the
 * sheet at half the container height, at the top if expand came first, or below the bottom if
 * dismiss came first; later layouts reapply sheetTop. Touch handling claims vertical drags that
 * start on the sheet, moves it with the finger, and on release hands off to settleTo, which
 * animates to a target and reports dismissal when the animation ends. Once dismissed, touches pass
 * through and dismiss does nothing more.
 */
package life.paxira.app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.TransitionHelper;

/**
 * Holds one child, the sheet, which rests half expanded at first. expand() raises it to the top,
 * dismiss() drops it out of view; dragged down past a fifth of its height it is dismissed, else it
 * settles back.
 */
public class BottomSheet extends FrameLayout {

    public interface Listener {
        void onSheetDismissed();

        /** sheetTop is 0 when the sheet is fully expanded; visible while any of it is on screen. */
        void onSheetPositionChanged(int sheetTop, boolean visible);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final int touchSlop;
    private View sheet;
    /**
     * sheetTop is -1 until the first layout with a child; restingTop is where the sheet returns
     * after a short drag.
     */
    private int sheetTop = -1, restingTop;
    private boolean expanded, dismissed, dragging;
    private float downY;
    private int dragStartTop;
    /**
     * The running settle animation; a new drag or settle cancels it so two sources never move the
     * sheet at once.
     */
    private ValueAnimator settle;

    public BottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void registerListener(Listener listener) {
        listeners.add(listener);
    }

    public void expand() {
        expanded = true;
        // Resetting restingTop keeps later layouts and drag releases anchored at the top.
        restingTop = 0;
        settleTo(0, false);
    }

    public void dismiss() {
        // Without this guard a repeated call would restart the animation and report dismissal
        // twice.
        if (dismissed) return;
        dismissed = true;
        settleTo(getHeight(), true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        sheet = getChildAt(0);
        if (sheet == null) return;
        // Example: a 1000 px container puts restingTop at 500 until expand is called.
        restingTop = expanded ? 0 : getHeight() / 2;
        if (sheetTop < 0) sheetTop = dismissed ? getHeight() : restingTop;
        // super.onLayout puts the child back at its layout position, so the stored top is
        // reapplied as a difference from the current one.
        sheet.offsetTopAndBottom(sheetTop - sheet.getTop());
        dispatchPosition();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (sheet == null || dismissed) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // a downward drag on the sheet is the sheet's, unless the list under it can scroll up
                if (ev.getY() - downY > touchSlop && downY >= sheetTop
                        && !canScrollUp(sheet, ev.getX(), downY - sheetTop)) startDrag();
                break;
        }
        // Returning true takes the gesture from the children; the rest of it then arrives in
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (sheet == null || dismissed) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Unlike interception, this counts a drag up or down once past touchSlop, as long
                // as it began on the sheet.
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop && downY >= sheetTop) startDrag();
                if (dragging) {
                    // The top follows the finger from where the drag began, clamped to
                    // 0..getHeight() so the sheet stays inside the container.
                    setSheetTop(Math.max(0, Math.min(getHeight(), dragStartTop + (int) (ev.getY() - downY))));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Example: resting at 500 with a 500 px sheet, a release below 600 dismisses,
                    // above 500 expands, and anything between settles back to 500.
                    if (sheetTop - restingTop > sheet.getHeight() / 5) dismiss();
                    else if (sheetTop < restingTop) expand();
                    else settleTo(restingTop, false);
                    return true;
                }
                break;
        }
        // a tap outside the sheet still clicks this view
        return super.onTouchEvent(ev);
    }

    private void startDrag() {
        dragging = true;
        dragStartTop = sheetTop;
        if (settle != null) settle.cancel();
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) return true;
        if (!(view instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) view;
        // Children are tried from last to first, the topmost drawn first, with the point moved
        // into each child's frame; any scrollable view under it counts.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()
                    && canScrollUp(child, x - child.getLeft(), y - child.getTop())) return true;
        }
        return false;
    }

    private void settleTo(int top, final boolean thenDismissed) {
        if (settle != null) settle.cancel();
        // With no laid-out sheet there is nothing to animate, so a dismissal is reported at once
        // and onLayout later places the sheet from the flags.
        if (sheet == null) { // not laid out yet
            if (thenDismissed) for (Listener l : listeners) l.onSheetDismissed();
            return;
        }
        settle = ValueAnimator.ofInt(sheetTop, top);
        settle.setDuration(200);
        settle.setInterpolator(TransitionHelper.getFastOutSlowInInterpolator(getContext()));
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSheetTop((Integer) animation.getAnimatedValue());
            }
        });
        settle.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animation still ends, so the flag keeps a superseded dismissal from
                // being reported.
                if (!cancelled && thenDismissed) for (Listener l : listeners) l.onSheetDismissed();
            }
        });
        settle.start();
    }

    private void setSheetTop(int top) {
        sheetTop = top;
        sheet.offsetTopAndBottom(top - sheet.getTop());
        dispatchPosition();
    }

    private void dispatchPosition() {
        // visible turns false only when the top reaches the container's bottom edge.
        for (Listener l : listeners) l.onSheetPositionChanged(sheetTop, sheetTop < getHeight());
    }
}
