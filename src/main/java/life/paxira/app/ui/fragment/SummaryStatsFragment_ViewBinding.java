/*
 * Stores the statistics list view in a SummaryStatsFragment and clears it again in unbind; a
 * second unbind throws because target is already null.
 */
package life.paxira.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

/**
 * Binds the statistics list.
 */
public class SummaryStatsFragment_ViewBinding<T extends SummaryStatsFragment> implements Unbinder {
  protected T target;

  public SummaryStatsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // SummaryStatsFragment's null check on recyclerView relies on this field being nulled once its
    // view is destroyed.
    target.recyclerView = null;

    this.target = null;
  }
}
