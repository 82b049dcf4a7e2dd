/*
 * Feeds a RecyclerView with feed items followed by an optional loading footer row. getItemViewType
 * maps each data position holding an ActivityListModel to the activity row, and every other
 * position to the progress row, including the extra one counted by getItemCount when showLoading
 * is set; onCreateViewHolder and onBindViewHolder then switch on that type. Binding fills a row
 * from its model and wires clicks that open the profile, summary or social sheet screens. The like
 * button changes the model and counts at once, sends the request, and undoes the change if the
 * request fails, while one likeInProgress flag shared by all rows blocks further like clicks until
 * the call returns. Callers append pages with addItems, reset with clearItems and toggle the
 * footer with showFooter and hideFooter.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityListModel;
import life.paxira.app.data.models.FeedItem;
import life.paxira.app.ui.activity.ProfileActivity;
import life.paxira.app.ui.activity.SocialSheet;
import life.paxira.app.ui.activity.SummaryActivity;
import life.paxira.app.ui.adapter.viewholders.FeedViewHolders;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * adapter for timeline item feed list model
 * different models are set item view type
 */
public class ActivityFeedAdapter<T extends FeedItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public flag: when true, getItemCount adds one footer row after the data. Change it through
     * showFooter and hideFooter, because setting it directly skips the insert or remove
     * notification RecyclerView needs.
     */
    public boolean showLoading = true;
    private CircleCropTransformation circleTransform;
    private UnitFormatter unitFormatter;
    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * Backing list: positions 0 to size-1 are data rows, and the footer, when shown, sits at index
     * size.
     */
    private List<T> items;

    //request flags, to prevent multiple likes
    private boolean likeInProgress = false;
    private boolean pendingLike = false;

    /**
     * The circle transformation, inflater and unit formatter are built once here from the
     * activity, so every bind reuses them.
     */
    public ActivityFeedAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        circleTransform = new CircleCropTransformation(activity);
        inflater = LayoutInflater.from(activity);
        unitFormatter = UnitFormatter.getInstance(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two handled below.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {

            case VIEW_TYPE_ACTIVITY_ITEM: {
                View v = inflater.inflate(R.layout.list_item_activity, parent, false);
                viewHolder = new FeedViewHolders.ActivityHolder(v);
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
        // Binding is skipped once the activity is destroyed, so Glide is never started with a dead
        // activity and no listeners are set up for it.
        if (!activity.isDestroyed()) {
            switch (getItemViewType(position)) {

                case VIEW_TYPE_ACTIVITY_ITEM: {
                    // The cast holds because getItemViewType returns this type only when the item
                    // at this position is an ActivityListModel.
                    bindActivityItem(((FeedViewHolders.ActivityHolder) holder),
                                     ((ActivityListModel) items.get(position)));
                    break;
                }

                case VIEW_TYPE_LOADING: {
                    ProgressViewHolder pbHolder = (ProgressViewHolder) holder;
                    // The footer's bar is visible only when getAdapterPosition() is above 0 and
                    // loading is shown.
                    pbHolder.progressBar.setVisibility(
                            (holder.getAdapterPosition() > 0 && showLoading) ? View.VISIBLE : View.INVISIBLE);
                    break;
                }
            }
        }

    }

    private void bindActivityItem(final FeedViewHolders.ActivityHolder holder,
                                  final ActivityListModel model) {

        // The avatar is cropped to a circle; if the load fails, the broken-image icon is shown.
        Glide.with(activity)
                .load(model.avatar)
                .transform(circleTransform)
                .error(ContextCompat.getDrawable(activity, R.drawable.ic_img_broken_24dp))
                .into(holder.avatar);

        // The placeholder shows while the map image loads; the broken-image icon replaces it if
        // the load fails.
        Glide.with(activity)
                .load(model.mapUrl)
                .placeholder(R.drawable.map_placeholder)
                .error(ContextCompat.getDrawable(activity, R.drawable.ic_img_broken_24dp))
                .into(holder.imgMap);

        holder.username.setText(model.username);

        // An empty or null message hides the view with GONE so it takes no space. The else branch
        // is needed because a recycled holder may still show the previous item's text.
        if (!TextUtils.isEmpty(model.message)) {
            holder.userMessage.setText(model.message);
            holder.userMessage.setVisibility(View.VISIBLE);
        } else {
            holder.userMessage.setVisibility(View.GONE);
        }

        holder.timeStamp.setText(TimeFormatter.formatRelativeTime(model.creationDate));
        holder.duration.setText(unitFormatter.formatDuration(model.duration));
        holder.distance.setText(unitFormatter.formatDistance(model.distance));
        holder.avgSpeed.setText(unitFormatter.formatSpeed(model.avgSpeed));

        holder.likeCount.setText(String.valueOf(model.likeCount));
        holder.commentCount.setText(String.valueOf(model.commentCount));

        // A count of zero disables its view. For example, likeCount 0 shows "0" disabled and
        // likeCount 2 shows "2" enabled.
        holder.likeCount.setEnabled(model.likeCount > 0);
        holder.commentCount.setEnabled(model.commentCount > 0);
        // Button states are set from the model on every bind, because recycled holders keep the
        // states of the item they showed before.
        holder.btnLike.setChecked(model.isLiked);
        holder.btnComment.setActivated(model.isCommented);

        // The listener is replaced on each bind, so its closure uses the model and holder of this
        // bind only.
        holder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because likeInProgress is one field for the whole adapter, a like or unlike
                // click on any row is ignored while any request is still outstanding.
                if (!likeInProgress) {
                    likeInProgress = true;
                    /*is the post Liked already*/
                    if (model.isLiked) {
                        pendingLike = false;
                        // Optimistic unlike: the model and count change before the request is
                        // sent. For example, likeCount 5 shows 4 at once.
                        model.isLiked = false;
                        model.likeCount--;
                        holder.likeCount.setEnabled(model.likeCount > 0);
                        holder.likeCount.setText(String.valueOf(model.likeCount));
                        /*send the request*/
                        TimelineRequests.unlikePost(activity, model.feedItemId,
                                                    new Callback<Boolean>() {
                                                        @Override
                                                        public void onResponse(Call<Boolean> call,
                                                                               Response<Boolean>
                                                                                       response) {
                                                            /*something went wrong*/
                                                            if (!response.isSuccessful() ||
                                                                (!response.body())) {
                                                                // A non-successful HTTP status, or a body of false,
                                                                // counts as failure. The button is toggled back and
                                                                // the model restored, for example from 4 back to 5.
                                                                holder.btnLike.toggle();
                                                                model.isLiked = true;
                                                                model.likeCount++;
                                                                holder.likeCount.setEnabled(
                                                                        model.likeCount > 0);
                                                                holder.likeCount.setText(
                                                                        String.valueOf(model
                                                                                               .likeCount));
                                                            }
                                                            // The flag is cleared on both outcomes, and the
                                                            // button is then forced to match the model.
                                                            likeInProgress = false;
                                                            holder.btnLike.setChecked(model.isLiked);
                                                        }

                                                        @Override
                                                        public void onFailure(Call<Boolean> call
                            , Throwable t) {
                                                            // A network or conversion failure rolls back the
                                                            // unlike the same way a rejected response does,
                                                            // restoring isLiked and the count before the flag is
                                                            // cleared.
                                                            holder.btnLike.toggle();
                                                            model.isLiked = true;
                                                            model.likeCount++;
                                                            holder.likeCount.setEnabled(
                                                                    model.likeCount > 0);
                                                            holder.likeCount.setText(
                                                                    String.valueOf(model.likeCount));
                                                            likeInProgress = false;

                                                        }
                                                    });
                        AnalyticsLogger
                                .logEvent("interaction", "button_click", "activity_feed_dislike");
                    } else {
                        /*if post is not being liked*/

                        pendingLike = true;
                        // Optimistic like: for example, likeCount 0 becomes 1 and the count view
                        // becomes enabled before the server answers.
                        model.isLiked = true;
                        model.likeCount++;
                        holder.likeCount.setEnabled(model.likeCount > 0);
                        holder.likeCount.setText(String.valueOf(model.likeCount));
                        // The callback below reverses the like if the server rejects it or the
                        // call fails.
                        TimelineRequests.likePost(activity, model.feedItemId,
                                                  new Callback<Boolean>() {
                                                      @Override
                                                      public void onResponse(Call<Boolean> call,
                                                                             Response<Boolean>
                                                                                     response) {
                                                          /*something went wrong*/
                                                          if (!response.isSuccessful() ||
                                                              (!response.body())) {
                                                              // On a rejected like, the button is toggled back and
                                                              // the model restored, for example from 1 back to 0
                                                              // with the count view disabled again.
                                                              holder.btnLike.toggle();
                                                              model.isLiked = false;
                                                              model.likeCount--;
                                                              holder.likeCount.setEnabled(
                                                                      model.likeCount > 0);
                                                              holder.likeCount.setText(
                                                                      String.valueOf(model
                                                                                             .likeCount));
                                                          }
                                                          holder.btnLike.setChecked(model.isLiked);
                                                          likeInProgress = false;
                                                      }

                                                      @Override
                                                      public void onFailure(Call<Boolean> call
                            , Throwable t) {
                                                          // On a failed call, the flag is cleared first and
                                                          // then the like is undone, with the same count
                                                          // rollback as a rejected response.
                                                          likeInProgress = false;
                                                          holder.btnLike.toggle();
                                                          model.isLiked = false;
                                                          model.likeCount--;
                                                          holder.likeCount.setEnabled(
                                                                  model.likeCount > 0);
                                                          holder.likeCount.setText(
                                                                  String.valueOf(model.likeCount));
                                                      }
                                                  });

                        AnalyticsLogger
                                .logEvent("interaction", "button_click", "activity_feed_like");
                    }

                }
            }
        });
        holder.likeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numbers 3, 4 and 5 passed to start select the sheet shown. The like count
                // uses 3, the comment button 5, and the comment count 4.
                SocialSheet.start(activity, 3, model);
                AnalyticsLogger
                        .logEvent("interaction", "button_click", "activity_feed_like_count");

            }
        });
        holder.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialSheet.start(activity, 5, model);
                AnalyticsLogger
                        .logEvent("interaction", "button_click", "activity_feed_comment");


            }
        });
        holder.commentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialSheet.start(activity, 4, model);
                AnalyticsLogger
                        .logEvent("interaction", "button_click", "activity_feed_comment_count");


            }
        });
        // Passes the poster's id, name, avatar URL and follow state to the profile screen, with a
        // scene transition animation.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProfileActivity.class);
                intent.putExtra("userId", model.userId);
                intent.putExtra("username", model.username);
                intent.putExtra("userAvatar", model.avatar);
                intent.putExtra("isFollowed", model.isFollowed);
                ActivityOptions options = ActivityOptions
                        .makeSceneTransitionAnimation(activity);
                activity.startActivity(intent, options.toBundle());
                AnalyticsLogger
                        .logEvent("interaction", "button_click", "activity_feed_avatar");


            }
        });
        // Tapping the whole row opens the summary screen with the model wrapped by Parceler. The
        // map image is paired with the transition_map_image name so it animates into the new
        // screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SummaryActivity.class);
                intent.putExtra("activity", Parcels.wrap(model));
                ActivityOptions options = ActivityOptions
                        .makeSceneTransitionAnimation(activity,
                                                      Pair.create(holder.imgMap, activity
                                                              .getString(R.string
                                                                                 .transition_map_image)));

                activity.startActivity(intent, options.toBundle());
            }
        });

    }

    /**
     * Worked case: with 3 items and the footer shown, positions 0 to 2 give
     * VIEW_TYPE_ACTIVITY_ITEM when they hold ActivityListModel, and position 3 gives
     * VIEW_TYPE_LOADING. The position < getDataCount check keeps the footer position from reaching
     * items.get.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position < getDataCount() && getDataCount() > 0 &&
            (getItem(position) instanceof ActivityListModel)) {
            viewType = VIEW_TYPE_ACTIVITY_ITEM;

        } else {
            viewType = VIEW_TYPE_LOADING;
        }
        return viewType;
    }

    private FeedItem getItem(int position) {
        return items.get(position);
    }

    public int getDataCount() {
        return items.size();
    }

    /**
     * Appends items and notifies from the old end. For example, with 10 items and 5 new ones,
     * notifyItemRangeInserted(10, 5) is called.
     */
    public void addItems(List<T> newItems) {
        int currentCount = getDataCount();
        items.addAll(newItems);
        notifyItemRangeInserted(currentCount, newItems.size());
    }

    /**
     * For example, 10 items with the footer shown give 11; without the footer they give 10.
     */
    @Override
    public int getItemCount() {
        return items.size() + ((showLoading) ? 1 : 0);
    }

    /**
     * The footer, and any data item that is not an ActivityListModel, report NO_ID; activity rows
     * use feedItemId.
     */
    @Override
    public long getItemId(int position) {
        return (getItemViewType(position) == VIEW_TYPE_LOADING) ? RecyclerView.NO_ID :
                items.get(position).feedItemId;
    }

    /**
     * The footer is always the last adapter position: with 10 items it is 10. When hidden, the
     * result is NO_POSITION.
     */
    private int getFooterPosition() {
        return (showLoading) ? getItemCount() - 1 : RecyclerView.NO_POSITION;
    }

    /**
     * The flag is set before notifying so getFooterPosition sees the new count. For example, with
     * 10 items an insert at 10 is notified.
     */
    public void showFooter() {
        if (!showLoading) {
            showLoading = true;
            notifyItemInserted(getFooterPosition());
        }
    }

    /**
     * The position is read before the flag is cleared, because afterwards getFooterPosition would
     * return NO_POSITION. With 10 items, position 10 is removed.
     */
    public void hideFooter() {
        if (showLoading) {
            int pos = getFooterPosition();
            showLoading = false;
            notifyItemRemoved(pos);
        }
    }

    /**
     * Empties the data but leaves showLoading as it is, so a shown footer remains as the only row;
     * a full refresh is signalled.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * View type ids; they only need to differ from each other within this adapter.
     */
    public static final int VIEW_TYPE_ACTIVITY_ITEM = 4;
    static final int VIEW_TYPE_LOADING = 14;

    /**
     * Holder for the footer. The root of list_item_progress must itself be a ProgressBar, or the
     * cast in the constructor throws ClassCastException.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView;
        }
    }
}
