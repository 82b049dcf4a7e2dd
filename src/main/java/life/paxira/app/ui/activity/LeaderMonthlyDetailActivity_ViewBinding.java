/*
 * Binds the monthly leaderboard activity's toolbar and list from its layout, and fails at bind
 * time if either id is missing. unbind clears both references, and a second call to unbind throws
 * an IllegalStateException.
 */
package life.paxira.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class LeaderMonthlyDetailActivity_ViewBinding<T extends LeaderMonthlyDetailActivity> implements Unbinder {
  protected T target;

  public LeaderMonthlyDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
