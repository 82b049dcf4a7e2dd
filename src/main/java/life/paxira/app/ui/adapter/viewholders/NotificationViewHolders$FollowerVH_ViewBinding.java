/*
 * Looks up the avatar, title and time of a follower notification row by id, assigns them to the
 * holder, and clears them in unbind. This row has no content view.
 */
package life.paxira.app.ui.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class NotificationViewHolders$FollowerVH_ViewBinding<T extends NotificationViewHolders.FollowerVH> implements Unbinder {
  protected T target;

  public NotificationViewHolders$FollowerVH_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups are required, so a layout without any of the three ids throws here.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.title = null;
    target.time = null;

    this.target = null;
  }
}
