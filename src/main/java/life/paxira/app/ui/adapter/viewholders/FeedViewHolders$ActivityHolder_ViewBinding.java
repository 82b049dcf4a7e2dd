/*
 * Looks up all thirteen views of a feed activity card by id and stores each in the holder field of
 * the same type, then releases them in unbind. The like and comment buttons are looked up as
 * CheckableImageButton, and the card container as a plain View. Every lookup is required, so a
 * layout missing any of these ids makes construction throw instead of leaving a null field.
 */
package life.paxira.app.ui.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;
import life.paxira.app.ui.widget.CheckableImageButton;

public class FeedViewHolders$ActivityHolder_ViewBinding<T extends FeedViewHolders.ActivityHolder> implements Unbinder {
  protected T target;

  public FeedViewHolders$ActivityHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // Field names differ from the ids here. For example, txtUsername fills username and
    // txt_timestamp fills timeStamp.
    target.username = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'username'", TextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.txt_timestamp, "field 'timeStamp'", TextView.class);
    target.userMessage = Utils.findRequiredViewAsType(source, R.id.txtUserMessage, "field 'userMessage'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'duration'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'distance'", TextView.class);
    target.avgSpeed = Utils.findRequiredViewAsType(source, R.id.txt_avg_speed, "field 'avgSpeed'", TextView.class);
    target.imgMap = Utils.findRequiredViewAsType(source, R.id.img_map, "field 'imgMap'", ImageView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", CheckableImageButton.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.lbl_like_count, "field 'likeCount'", TextView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", CheckableImageButton.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.lbl_comment_count, "field 'commentCount'", TextView.class);
    // The card is kept untyped, so only View methods are available on it without a cast.
    target.card = Utils.findRequiredView(source, R.id.container_card, "field 'card'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.username = null;
    target.timeStamp = null;
    target.userMessage = null;
    target.duration = null;
    target.distance = null;
    target.avgSpeed = null;
    target.imgMap = null;
    target.btnLike = null;
    target.likeCount = null;
    target.btnComment = null;
    target.commentCount = null;
    target.card = null;

    // Cleared last, after every field, so a later unbind is caught by the null check above.
    this.target = null;
  }
}
