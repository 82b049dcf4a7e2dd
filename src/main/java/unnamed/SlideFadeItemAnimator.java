/*
 * Replaces the default add animation of a RecyclerView. A new row starts transparent and offset by
 * a third of its size from one edge, then slides and fades into place over 160 ms. animateAdd only
 * prepares the view and queues its holder in pendingHolders. runPendingAnimations starts the
 * queued animations and empties the queue, while endAnimation and endAnimations snap still-queued
 * holders to their final state. Removals, moves and changes are left to DefaultItemAnimator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SlideFadeItemAnimator extends DefaultItemAnimator {
    
    private final int gravity;
    private final List<RecyclerView.ViewHolder> pendingHolders = new ArrayList<>();
    
    public SlideFadeItemAnimator(int slideFromEdge, int layoutDirection) {
        // Resolves relative edges such as START and END into LEFT or RIGHT for the given layout
        // direction. The no-argument constructor passes BOTTOM, which needs no resolving.
        gravity = Gravity.getAbsoluteGravity(slideFromEdge, layoutDirection);
        setAddDuration(160L);
    }
    
    public SlideFadeItemAnimator() {
        this(Gravity.BOTTOM, -1);
    }
    
    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0f);
        switch (gravity) {
            case Gravity.LEFT:
                // The width is divided by 3 in integer arithmetic; for example, a 300 px wide row
                // starts 100 px to the left.
                holder.itemView.setTranslationX(-holder.itemView.getWidth() / 3);
                break;
            case Gravity.RIGHT:
                holder.itemView.setTranslationX(holder.itemView.getWidth() / 3);
                break;
            case Gravity.TOP:
                holder.itemView.setTranslationY(-holder.itemView.getHeight() / 3);
                break;
            // BOTTOM, and any gravity not matched above, slides the row up from below.
            default:
                holder.itemView.setTranslationY(holder.itemView.getHeight() / 3);
                break;
        }
        pendingHolders.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }
    
    @Override
    public void runPendingAnimations() {
        // The base class first starts its own queued animations; the adds here start at once,
        // without waiting for them.
        super.runPendingAnimations();
        if (!pendingHolders.isEmpty()) {
            // Walks from the end so that removing index i doesn't shift the entries still to
            // visit.
            for (int i = pendingHolders.size() - 1; i >= 0; --i) {
                final RecyclerView.ViewHolder holder = pendingHolders.get(i);
                holder.itemView.animate()
                        .alpha(1f)
                        .translationX(0f)
                        .translationY(0f)
                        .setDuration(getAddDuration())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                dispatchAddStarting(holder);
                            }
                            
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                animation.getListeners()
                                         .remove(this);
                                // Reports this add as done, then signals overall completion if
                                // nothing else is left running.
                                dispatchAddFinished(holder);
                                dispatchFinishedIfIdle();
                            }
                            
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                // Snaps the view to its final state when the animation is
                                // cancelled, for example by endAnimation.
                                resetViewState(holder.itemView);
                            }
                        })
                        .setInterpolator(TransitionHelper.getLinearOutSlowInInterpolator(holder.itemView.getContext()));
                pendingHolders.remove(i);
            }
        }
    }
    
    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // Cancels any running slide-in. A holder that is still queued has no animator yet, so it
        // is removed from the queue, reported finished and reset here.
        holder.itemView.animate()
                .cancel();
        if (pendingHolders.remove(holder)) {
            dispatchAddFinished(holder);
            resetViewState(holder.itemView);
        }
        super.endAnimation(holder);
    }
    
    @Override
    public void endAnimations() {
        // Each queued add is finished in its final state before the base class ends its own
        // animations.
        for (int i = pendingHolders.size() - 1; i >= 0; --i) {
            RecyclerView.ViewHolder holder = pendingHolders.get(i);
            resetViewState(holder.itemView);
            dispatchAddFinished(holder);
            pendingHolders.remove(i);
        }
        super.endAnimations();
    }
    
    @Override
    public boolean isRunning() {
        // Only adds that have not started yet are tracked here; started ones have already left
        // pendingHolders.
        return !pendingHolders.isEmpty() || super.isRunning();
    }
    
    private void dispatchFinishedIfIdle() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
    
    private void resetViewState(View v) {
        v.setAlpha(1.0f);
        v.setTranslationX(0f);
        v.setTranslationY(0f);
    }
}
