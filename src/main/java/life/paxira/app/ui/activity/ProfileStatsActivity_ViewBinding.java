/*
 * Connects ProfileStatsActivity's toolbar, progress bar and list fields to views found in the
 * given source view, and unbind later sets them back to null. The lookups are required, so a
 * layout missing any of the three ids makes the constructor throw instead of leaving a field null.
 */
package life.paxira.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class ProfileStatsActivity_ViewBinding<T extends ProfileStatsActivity> implements Unbinder {
  protected T target;

  public ProfileStatsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.recyclerView = null;
  }
}
