/*
 * Holds the views of one feed row: a user's avatar, name, level and timestamp, an achievement
 * badge, and like and comment controls. The constructor passes the row to LikeableViewHolder, then
 * ButterKnife.bind fills each @BindView field from the row by resource id. The four getter
 * overrides hand the like button, like count, comment button and comment count to
 * LikeableViewHolder. Those getters return null until binding has run.
 */
package life.paxira.app.ui.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import life.paxira.app.R;
import life.paxira.app.ui.widget.CheckableImageButton;

import unnamed.LikeableViewHolder;

public class AchievementViewHolder extends LikeableViewHolder {
    @BindView(R.id.avatar)
    public ImageView avatar;
    @BindView(R.id.txtUsername)
    public TextView username;
    @BindView(R.id.txtLevel)
    public TextView txtLevel;
    @BindView(R.id.txtTimestamp)
    public TextView timeStamp;
    @BindView(R.id.lblAchievements)
    public TextView lblAchievements;
    @BindView(R.id.imgAch)
    public ImageView imgAch;
    @BindView(R.id.txtAch)
    public TextView txtAch;
    /**
     * Declared as plain View, so a widget of any type with this id is accepted.
     */
    @BindView(R.id.containerBadge)
    public View containerBadge;
    @BindView(R.id.btnLike)
    public CheckableImageButton btnLike;
    @BindView(R.id.lblLikeCount)
    public TextView likeCount;
    @BindView(R.id.btnComment)
    public CheckableImageButton btnComment;
    @BindView(R.id.lbl_comment_count)
    public TextView commentCount;
    @BindView(R.id.containerAchievement)
    public View containerAchievement;

    public AchievementViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public CheckableImageButton getLikeButton() {
        return btnLike;
    }

    @Override
    public TextView getLikeCount() {
        return likeCount;
    }

    @Override
    public CheckableImageButton getCommentButton() {
        return btnComment;
    }

    @Override
    public TextView getCommentCount() {
        return commentCount;
    }
}
