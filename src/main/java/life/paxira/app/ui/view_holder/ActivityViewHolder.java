/*
 * Holds the views of one feed row for a recorded activity: the author's avatar, name, level and
 * message, the duration, distance and average speed, a map image, and like and comment controls.
 * ButterKnife.bind in the constructor fills each @BindView field from the row by resource id. The
 * getter overrides expose the like and comment views to LikeableViewHolder, and they return null
 * until binding has run.
 */
package life.paxira.app.ui.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import life.paxira.app.R;
import life.paxira.app.ui.widget.CheckableImageButton;
import life.paxira.app.ui.widget.ForegroundImageView;

import unnamed.LikeableViewHolder;

public class ActivityViewHolder extends LikeableViewHolder {
    @BindView(R.id.avatar)
    public ImageView avatar;
    @BindView(R.id.txtUsername)
    public TextView username;
    @BindView(R.id.txtTimestamp)
    public TextView timeStamp;
    @BindView(R.id.txtUserMessage)
    public TextView userMessage;

    @BindView(R.id.txt_duration)
    public TextView duration;
    @BindView(R.id.txt_distance)
    public TextView distance;
    @BindView(R.id.txt_avg_speed)
    public TextView avgSpeed;
    /**
     * The layout's img_map view must be a ForegroundImageView, since the binding casts to that
     * type.
     */
    @BindView(R.id.img_map)
    public ForegroundImageView imgMap;
    @BindView(R.id.btnLike)
    public CheckableImageButton btnLike;
    @BindView(R.id.lblLikeCount)
    public TextView likeCount;
    @BindView(R.id.btnComment)
    public CheckableImageButton btnComment;
    @BindView(R.id.lbl_comment_count)
    public TextView commentCount;
    @BindView(R.id.txtLevel)
    public TextView txtLevel;

    public ActivityViewHolder(View itemView) {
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
