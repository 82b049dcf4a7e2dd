/*
 * Finds the avatar, title, content and time views of a general notification row by id, stores them
 * on the holder, and releases them in unbind. It uses the same four ids as the comment binding.
 */
package life.paxira.app.ui.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class NotificationViewHolders$NotificationVH_ViewBinding<T extends NotificationViewHolders.NotificationVH> implements Unbinder {
  protected T target;

  public NotificationViewHolders$NotificationVH_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups are required and throw if the row layout lacks any of these ids.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.title = null;
    target.content = null;
    target.time = null;

    this.target = null;
  }
}
