/*
 * Groups the four holder types used for notification rows. NotificationVH and CommentVH bind
 * avatar, title, content and time. FollowerVH and LikeVH bind only avatar, title and time, so code
 * that fills a follower or like row has no content view to set. Each constructor hands its row
 * view to ButterKnife.bind, which fills the annotated fields through the matching binding class.
 */
package life.paxira.app.ui.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import life.paxira.app.R;

public class NotificationViewHolders {

    /**
     * The holder the notification list uses for every row.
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

        /**
         * This constructor is public, unlike those of the other three holders, so code in any
         * package can build this holder directly.
         */
        public NotificationVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The constructor is protected, so only code in this package or a subclass can create this
     * holder.
     */
    public static class FollowerVH extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.time)
        public TextView time;

        /**
         * Binds avatar, title and time from the row's view.
         */
        protected FollowerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
         * Binds avatar, title and time from the row's view.
         */
        protected LikeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the same four ids as NotificationVH but has a protected constructor, so outside this
     * package it can be created only through a subclass.
     */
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
         * Binds all four fields from the row's view.
         */
        protected CommentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
