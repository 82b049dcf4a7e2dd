/*
 * Connects each AchievementViewHolder field to its view and later releases it. The constructor
 * stores the holder, then looks up each id in the source view. findRequiredViewAsType throws an
 * IllegalStateException naming the field when the id is absent or the view is of another type.
 * unbind nulls each field and the stored target so the views are no longer referenced, and it may
 * run only once per binding.
 */
package life.paxira.app.ui.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;
import life.paxira.app.ui.widget.CheckableImageButton;

public class AchievementViewHolder_ViewBinding<T extends AchievementViewHolder> implements Unbinder {
    protected T target;

    public AchievementViewHolder_ViewBinding(T target, View source) {
        // Stored before the lookups so that unbind has a holder to clear; if a lookup throws, the
        // fields assigned before it stay set.
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'username'", TextView.class);
        target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
        target.timeStamp = Utils.findRequiredViewAsType(source, R.id.txtTimestamp, "field 'timeStamp'", TextView.class);
        target.lblAchievements = Utils.findRequiredViewAsType(source, R.id.lblAchievements, "field 'lblAchievements'", TextView.class);
        target.imgAch = Utils.findRequiredViewAsType(source, R.id.imgAch, "field 'imgAch'", ImageView.class);
        target.txtAch = Utils.findRequiredViewAsType(source, R.id.txtAch, "field 'txtAch'", TextView.class);
        // containerBadge and containerAchievement are checked for presence only, with no type
        // cast.
        target.containerBadge = Utils.findRequiredView(source, R.id.containerBadge, "field 'containerBadge'");
        target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", CheckableImageButton.class);
        target.likeCount = Utils.findRequiredViewAsType(source, R.id.lblLikeCount, "field 'likeCount'", TextView.class);
        target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", CheckableImageButton.class);
        target.commentCount = Utils.findRequiredViewAsType(source, R.id.lbl_comment_count, "field 'commentCount'", TextView.class);
        target.containerAchievement = Utils.findRequiredView(source, R.id.containerAchievement, "field 'containerAchievement'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first one set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.avatar = null;
        target.username = null;
        target.txtLevel = null;
        target.timeStamp = null;
        target.lblAchievements = null;
        target.imgAch = null;
        target.txtAch = null;
        target.containerBadge = null;
        target.btnLike = null;
        target.likeCount = null;
        target.btnComment = null;
        target.commentCount = null;
        target.containerAchievement = null;

        this.target = null;
    }
}
