/*
 * Lists a user's notifications of three kinds (likes, comments and new followers), followed by an
 * optional loading footer. getItemViewType picks a type from each item's class; the extra footer
 * position, and any item of another class, fall to the progress type. The three notification types
 * share one layout and holder class and differ only in the bind method used. Unread items get a
 * grey background; tapping one opens the activity summary or the follower's profile with the
 * notification id, marks the model read and clears the background. Callers append pages with
 * addItems, reset with clearItems and toggle the footer with showFooter and hideFooter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.NotificationBaseModel;
import life.paxira.app.data.models.NotificationCommentModel;
import life.paxira.app.data.models.NotificationFollowerModel;
import life.paxira.app.data.models.NotificationLikeModel;
import life.paxira.app.ui.activity.ProfileActivity;
import life.paxira.app.ui.activity.SummaryActivity;
import life.paxira.app.ui.adapter.viewholders.NotificationViewHolders;

/**
 * user notifications adapter
 *
 */
public class NotificationAdapter<T extends NotificationBaseModel> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public flag: when true, one footer row follows the notifications. Change it through
     * showFooter and hideFooter so RecyclerView is notified.
     */
    public boolean showLoading = true;
    private CircleCropTransformation circleTransform;
    private final Activity activity;
    private final LayoutInflater inflater;
    private List<T> items;

    public NotificationAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        circleTransform = new CircleCropTransformation(activity);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // The three notification types inflate the same layout, but their separate type ids mean
        // each kind is recycled only into its own kind.
        switch (viewType) {

            case VIEW_TYPE_LIKE_ITEM: {
                View v = inflater.inflate(R.layout.list_item_notification, parent, false);
                viewHolder = new NotificationViewHolders.NotificationVH(v);
                break;
            }
            case VIEW_TYPE_COMMENT_ITEM: {
                View v = inflater.inflate(R.layout.list_item_notification, parent, false);
                viewHolder = new NotificationViewHolders.NotificationVH(v);
                break;
            }
            case VIEW_TYPE_FOLLOW_ITEM: {
                View v = inflater.inflate(R.layout.list_item_notification, parent, false);
                viewHolder = new NotificationViewHolders.NotificationVH(v);
                break;
            }
            case VIEW_TYPE_LOADING: {
                View v = inflater.inflate(R.layout.list_item_progress, parent, false);
                viewHolder = new ProgressViewHolder(v);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped after the activity is destroyed, so Glide is never started with it.
        if(!activity.isDestroyed()) {
            switch (getItemViewType(position)) {

                case VIEW_TYPE_LIKE_ITEM: {
                    // Each cast below holds because getItemViewType chose the type from the item's
                    // class.
                    bindLikeNotification(((NotificationViewHolders.NotificationVH) holder),
                                         ((NotificationLikeModel) items.get(position)));
                    break;
                }
                case VIEW_TYPE_COMMENT_ITEM: {
                    bindCommentNotification(((NotificationViewHolders.NotificationVH) holder),
                                            ((NotificationCommentModel) items.get(position)));
                    break;
                }
                case VIEW_TYPE_FOLLOW_ITEM: {
                    bindFollowerNotification(((NotificationViewHolders.NotificationVH) holder),
                                             ((NotificationFollowerModel) items.get(position)));
                    break;
                }

                case VIEW_TYPE_LOADING: {
                    ProgressViewHolder pbHolder = (ProgressViewHolder) holder;
                    pbHolder.progressBar.setVisibility(
                            (holder.getAdapterPosition() > 0 && showLoading) ? View.VISIBLE : View.INVISIBLE);
                    break;
                }
            }
        }

    }

    /**
     * Shows the commenter's name and comment text, with a comment icon drawn to the left of the
     * content.
     */
    private void bindCommentNotification(final NotificationViewHolders.NotificationVH holder, final NotificationCommentModel
            model) {
        Glide.with(activity)
                .load(model.avatar)
                .transform(circleTransform)
                .error(ContextCompat.getDrawable(activity, R.drawable.ic_img_broken_24dp))
                .into(holder.avatar);

        holder.title.setText(model.username);
        holder.content.setText(model.comment);
        holder.content.setCompoundDrawablesWithIntrinsicBounds(R.drawable
                                                                       .ic_comment_text_outline_18dp, 0,
                                                               0, 0);
        holder.time.setText(TimeFormatter.formatRelativeTime(model.date));

        /*set click background*/
        if(!model.isRead){
            // Both branches set a colour, so a recycled holder does not keep the previous item's
            // unread shade.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color
                    .greyRipple));
        }else{
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
        }

        // activity_id is held as text and parsed to long on click; a non-numeric value throws
        // NumberFormatException here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SummaryActivity.class);
                intent.putExtra("activity_id", Long.parseLong(model.activity_id));
                intent.putExtra("is_from_notification", true);
                intent.putExtra("notification_id", model.notificationId);
                activity.startActivity(intent);
                // Marking the model read keeps the background transparent when the row is bound
                // again.
                model.isRead = true;
                holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
            }

        });
    }

    /**
     * The title is the notification_like string formatted with the liker's username.
     */
    private void bindLikeNotification(NotificationViewHolders.NotificationVH holder, final NotificationLikeModel model) {
        Glide.with(activity)
                .load(model.avatar)
                .transform(circleTransform)
                .error(ContextCompat.getDrawable(activity, R.drawable.ic_img_broken_24dp))
                .into(holder.avatar);
        holder.title.setText(activity.getString(R.string.notification_like, model.username));
        holder.time.setText(TimeFormatter.formatRelativeTime(model.date));

        /*set click background*/
        if(!model.isRead){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color
                    .greyRipple));
        }else{
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SummaryActivity.class);
                intent.putExtra("activity_id", Long.parseLong(model.activity_id));
                intent.putExtra("is_from_notification", true);
                intent.putExtra("notification_id", model.notificationId);
                activity.startActivity(intent);
                model.isRead = true;
                // v is the clicked itemView, so this clears the same background the comment binder
                // clears through holder.
                v.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
            }

        });

    }

    /**
     * The title is the notification_follower string formatted with the username; a tap opens that
     * follower's profile.
     */
    private void bindFollowerNotification(NotificationViewHolders.NotificationVH holder, final
    NotificationFollowerModel model) {
        Glide.with(activity)
                .load(model.avatar)
                .transform(circleTransform)
                .error(ContextCompat.getDrawable(activity, R.drawable.ic_img_broken_24dp))
                .into(holder.avatar);
        holder.title.setText(activity.getString(R.string.notification_follower, model
                .username));
        holder.time.setText(TimeFormatter.formatRelativeTime(model.date));

        /*set click background*/
        if(!model.isRead){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color
                    .greyRipple));
        }else{
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProfileActivity.class);
                // userId is held as text and parsed to long before it is passed to the profile
                // screen.
                intent.putExtra("userId", Long.parseLong(model.userId));
                intent.putExtra("is_from_notification", true);
                intent.putExtra("notification_id", model.notificationId);
                activity.startActivity(intent);
                model.isRead = true;
                v.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
            }

        });

    }

    /**
     * For example, with items [like, comment] and the footer shown, positions 0, 1 and 2 give 3, 4
     * and 14.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < getDataCount() && getDataCount() > 0) {
            NotificationBaseModel item = getItem(position);
            if (item instanceof NotificationLikeModel) {
                return VIEW_TYPE_LIKE_ITEM;
            } else if (item instanceof NotificationCommentModel) {
                return VIEW_TYPE_COMMENT_ITEM;
            } else if (item instanceof NotificationFollowerModel) {
                return VIEW_TYPE_FOLLOW_ITEM;
            }
        }

        return VIEW_TYPE_LOADING;
    }

    private NotificationBaseModel getItem(int position) {
        return items.get(position);
    }

    /**
     * Counts data items only; the footer is excluded.
     */
    public int getDataCount() {
        return items.size();
    }

    /**
     * Appends items and notifies from the old end. For example, 8 existing plus 4 new calls
     * notifyItemRangeInserted(8, 4).
     */
    public void addItems(List<T> newItems) {
        // The old size is the first new position; for example, 0 existing and 4 new notify an
        // insert of 4 at 0.
        int currentCount = getDataCount();
        items.addAll(newItems);
        notifyItemRangeInserted(currentCount, newItems.size());
    }

    @Override
    public int getItemCount() {
        return items.size() + ((showLoading) ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        // notificationId is text parsed to long; for example, "42" gives id 42. Footer rows report
        // NO_ID.
        return  (getItemViewType(position) ==
                VIEW_TYPE_LOADING) ? RecyclerView.NO_ID :
                Long.parseLong(items.get(position).notificationId);
    }

    /**
     * The footer is the last position: 8 items give 8. When hidden, the result is NO_POSITION.
     */
    private int getFooterPosition() {
        return (showLoading) ? getItemCount() - 1 : RecyclerView.NO_POSITION;
    }

    public void showFooter() {
        if (!showLoading) {
            showLoading = true;
            notifyItemInserted(getFooterPosition());
        }
    }

    public void hideFooter() {
        if (showLoading) {
            // The position is read before the flag is cleared, because afterwards
            // getFooterPosition would return NO_POSITION.
            int pos = getFooterPosition();
            showLoading = false;
            notifyItemRemoved(pos);
        }
    }
    /**
     * Clears the data only; a shown footer stays as the sole row.
     */
    public void clearItems(){
        items.clear();
        notifyDataSetChanged();
    }


    /**
     * Type ids only need to differ from each other within this adapter; 14 sits apart from the
     * three notification types.
     */
    static final int VIEW_TYPE_LOADING = 14;
    public static final int VIEW_TYPE_LIKE_ITEM = 3;
    public static final int VIEW_TYPE_COMMENT_ITEM = 4;
    public static final int VIEW_TYPE_FOLLOW_ITEM = 5;

    /**
     * The root of list_item_progress must itself be a ProgressBar, or the cast below throws
     * ClassCastException.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView;
        }

    }
}
