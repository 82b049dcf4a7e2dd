package life.paxira.app.ui.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import life.paxira.app.R;

/**
 * Groups the holders used for the different notification rows.
 */
public class NotificationViewHolders {

    /**
     * The only holder here whose constructor binds its views.
     */
    public static class NotificationVH extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.time)
        public TextView time;

        public NotificationVH(View itemView) {
            super(itemView);

            // Binds after super so itemView is set. Every annotated id must exist in the layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class FollowerVH extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.time)
        public TextView time;

        /**
         * This constructor binds nothing, so the annotated fields stay null unless a binding is
         * applied to the instance.
         */
        protected FollowerVH() {
            super(null);
        }
    }

    public static class LikeVH extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.time)
        public TextView time;

        /**
         * Binds nothing, so avatar, title and time start null.
         */
        protected LikeVH() {
            super(null);
        }
    }

    public static class CommentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.time)
        public TextView time;

        /**
         * Binds nothing, so all four fields start null.
         */
        protected CommentVH() {
            super(null);
        }
    }
}
