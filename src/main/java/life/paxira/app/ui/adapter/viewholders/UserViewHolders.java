/*
 * Groups three RecyclerView row holders for lists of users. One is a user row with a follow
 * button, one is a comment row with a remove button and timestamp, and one is a leaderboard row
 * with a value and rank index. Each constructor passes its row view to ButterKnife.bind, which
 * fills the annotated fields from that row. The fields can be used only once construction has
 * finished.
 */
package life.paxira.app.ui.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import life.paxira.app.R;

public class UserViewHolders {
    public static class UserVH extends RecyclerView.ViewHolder {
        /**
         * The fields stay non-private so the binding classes can assign them directly. All three
         * row layouts share the avatar and txtUsername ids.
         */
        @BindView(R.id.avatar) public ImageView avatar;
        @BindView(R.id.txtUsername) public TextView username;
        @BindView(R.id.txtBio) public TextView bio;
        @BindView(R.id.txtLocation) public TextView location;
        @BindView(R.id.btnFollow) public ImageButton btnFollow;

        public UserVH(View itemView) {
            super(itemView);
            // Every annotated id must be present in itemView, or the bind call throws. Any layout
            // inflated for this holder needs all five views.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class UserCommentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar) public ImageView avatar;
        @BindView(R.id.btnRemoveComment) public ImageView btnRemoveComment;
        @BindView(R.id.txtUsername) public TextView username;
        @BindView(R.id.txt_comment) public TextView comment;
        @BindView(R.id.txt_timestamp) public TextView timestamp;

        public UserCommentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class UserLeaderBoardVH extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar) public ImageView avatar;
        @BindView(R.id.txtUsername) public TextView username;
        @BindView(R.id.txtLocation) public TextView location;
        @BindView(R.id.value) public TextView value;
        @BindView(R.id.rankIndex) public TextView rankIndex;

        public UserLeaderBoardVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
