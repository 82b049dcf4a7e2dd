/*
 * Fills and clears the view fields of an ActivityViewHolder. The constructor keeps the holder in
 * target and resolves each resource id against the source view. It throws an IllegalStateException
 * that names the field when a view is missing or has the wrong type. unbind reverses this by
 * nulling all thirteen fields and then target.
 */
package life.paxira.app.ui.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;
import life.paxira.app.ui.widget.CheckableImageButton;
import life.paxira.app.ui.widget.ForegroundImageView;

public class ActivityViewHolder_ViewBinding<T extends ActivityViewHolder> implements Unbinder {
    protected T target;

    public ActivityViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'username'", TextView.class);
        target.timeStamp = Utils.findRequiredViewAsType(source, R.id.txtTimestamp, "field 'timeStamp'", TextView.class);
        // Field names differ from ids in several places. For example, txtUserMessage fills
        // userMessage and lbl_comment_count fills commentCount. The quoted text names the field in
        // the failure message.
        target.userMessage = Utils.findRequiredViewAsType(source, R.id.txtUserMessage, "field 'userMessage'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'duration'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'distance'", TextView.class);
        target.avgSpeed = Utils.findRequiredViewAsType(source, R.id.txt_avg_speed, "field 'avgSpeed'", TextView.class);
        target.imgMap = Utils.findRequiredViewAsType(source, R.id.img_map, "field 'imgMap'", ForegroundImageView.class);
        target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", CheckableImageButton.class);
        target.likeCount = Utils.findRequiredViewAsType(source, R.id.lblLikeCount, "field 'likeCount'", TextView.class);
        target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", CheckableImageButton.class);
        target.commentCount = Utils.findRequiredViewAsType(source, R.id.lbl_comment_count, "field 'commentCount'", TextView.class);
        target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice: after the first call target is null, so a repeat call
        // throws instead of silently doing nothing.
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
        target.txtLevel = null;

        // Dropping target last lets the guard above detect a repeat call.
        this.target = null;
    }
}
