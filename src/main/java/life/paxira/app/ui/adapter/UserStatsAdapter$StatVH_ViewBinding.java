/*
 * Finds the title and value text views of a statistic row by id, stores them on the holder, and
 * sets them back to null in unbind.
 */
package life.paxira.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class UserStatsAdapter$StatVH_ViewBinding<T extends UserStatsAdapter.StatVH> implements Unbinder {
  protected T target;

  public UserStatsAdapter$StatVH_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups are required and throw when the inflated layout lacks either id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.value = null;

    this.target = null;
  }
}
