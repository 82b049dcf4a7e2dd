/*
 * Groups the holders for feed rows. ActivityHolder keeps the thirteen views of one activity card,
 * which its binding class fills by id when the constructor calls ButterKnife.bind.
 */
package life.paxira.app.ui.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import life.paxira.app.R;
import life.paxira.app.ui.widget.CheckableImageButton;

/**
 * Has no state or members of its own beyond the nested holder, and serves only as a namespace.
 */
public class FeedViewHolders {

    /**
     * The fields are public, so adapters in other packages can read and set the bound views.
     */
    public static class ActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.txtUsername)
        public TextView username;
        @BindView(R.id.txt_timestamp)
        public TextView timeStamp;
        @BindView(R.id.txtUserMessage)
        public TextView userMessage;
        @BindView(R.id.txt_duration)
        public TextView duration;
        @BindView(R.id.txt_distance)
        public TextView distance;
        @BindView(R.id.txt_avg_speed)
        public TextView avgSpeed;
        @BindView(R.id.img_map)
        public ImageView imgMap;
        @BindView(R.id.btn_like)
        public CheckableImageButton btnLike;
        @BindView(R.id.lbl_like_count)
        public TextView likeCount;
        @BindView(R.id.btn_comment)
        public CheckableImageButton btnComment;
        @BindView(R.id.lbl_comment_count)
        public TextView commentCount;
        @BindView(R.id.container_card)
        public View card;

        public ActivityHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. Any missing id throws, so all thirteen
            // views are non-null afterwards.
            ButterKnife.bind(this, itemView);
        }
    }
}
