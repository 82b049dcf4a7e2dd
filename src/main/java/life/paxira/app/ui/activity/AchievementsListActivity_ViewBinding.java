/*
 * Looks up the toolbar, progress bar and list under the given root and stores them in
 * AchievementsListActivity's fields. unbind nulls them again and works only once per binding.
 */
package life.paxira.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class AchievementsListActivity_ViewBinding<T extends AchievementsListActivity> implements Unbinder {
  /**
   * Cleared by unbind; a second unbind call then finds null and throws IllegalStateException.
   */
  protected T target;

  public AchievementsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.progressBar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
