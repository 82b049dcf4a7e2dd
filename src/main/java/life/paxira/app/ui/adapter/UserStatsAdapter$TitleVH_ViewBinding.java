/*
 * Finds the single title text view of a section header row and stores it on the holder, then
 * clears it in unbind. A missing id throws, and a second unbind fails because target is already
 * null.
 */
package life.paxira.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class UserStatsAdapter$TitleVH_ViewBinding<T extends UserStatsAdapter.TitleVH> implements Unbinder {
  protected T target;

  public UserStatsAdapter$TitleVH_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
