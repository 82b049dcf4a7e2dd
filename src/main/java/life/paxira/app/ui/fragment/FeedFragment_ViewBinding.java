/*
 * Fills FeedFragment's progress bar, list and refresh layout from the inflated view, and clears
 * them again in unbind. FeedFragment obtains this binding through ButterKnife.bind in onCreateView
 * and calls unbind in onDestroyView.
 */
package life.paxira.app.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class FeedFragment_ViewBinding<T extends FeedFragment> implements Unbinder {
  protected T target;

  public FeedFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The fragment fields are package-private, which lets this class in the same package assign
    // them.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, so each view creation must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
