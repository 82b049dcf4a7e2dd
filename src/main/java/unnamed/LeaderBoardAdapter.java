/*
 * Shows ranked leaderboard users in a RecyclerView, with an optional loading footer after them.
 * Each position below the user count is a user row, and the one extra position counted when
 * showLoading is set is a progress row; onCreateViewHolder and onBindViewHolder branch on that
 * type. A user row shows the ordinal rank, total distance, name, location and avatar, colours the
 * rank with the accent when it is the signed-in user, and opens that user's profile on click.
 * Callers append pages with addUsers and toggle the footer with showFooter and hideFooter.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

import life.paxira.app.R;
import life.paxira.app.data.models.LeaderBoardUserModel;
import life.paxira.app.ui.activity.ProfileActivity;
import life.paxira.app.ui.adapter.viewholders.UserViewHolders;

/**
 * user leaderboard adapter
 */

public class LeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * Public flag: when true, one footer row follows the users. Change it through showFooter and
     * hideFooter so RecyclerView is notified.
     */
    public boolean showLoading = true;
    private List<LeaderBoardUserModel> users = new ArrayList<>();

    private CircleCropTransformation circleTransform;
    /**
     * Read once in the constructor, so a later change to the stored user id is not seen by this
     * adapter.
     */
    private long currentUserId;
    private int highlightColor;
    private int defaultColor;
    /**
     * Indexes 0 to 3 hold the suffixes getOrdinalRank uses for ranks ending in 1, 2, 3 and
     * everything else, so the ordinals array must have at least four entries.
     */
    private String[] ordinalSuffixes;
    private SpanFormatter spanFormatter;

    public LeaderBoardAdapter(Activity activity) {
        this.activity = activity;
        currentUserId = Preferences.getInstance(activity).getUserId();
        circleTransform = new CircleCropTransformation(activity);
        highlightColor = ContextCompat.getColor(activity, R.color.colorAccentNeutral);
        defaultColor = ContextCompat.getColor(activity, R.color.secondaryTextColor);
        ordinalSuffixes = activity.getResources().getStringArray(R.array.ordinals);
        spanFormatter = SpanFormatter.getInstance(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_LEADER_BOARD_USER_ITEM: {
                viewHolder = new UserViewHolders.UserLeaderBoardVH(
                        LayoutInflater.from(activity).inflate(R.layout.list_item_user_leaderboard,
                                                              parent, false));
                break;
            }
            case VIEW_TYPE_LOADING: {
                viewHolder = new ProgressViewHolder(
                        LayoutInflater.from(activity).inflate(R.layout.list_item_progress, parent,
                                                              false));
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_LEADER_BOARD_USER_ITEM: {
                bindUserItem(((UserViewHolders.UserLeaderBoardVH) holder), getUser(position));
                break;
            }

            case VIEW_TYPE_LOADING: {
                ProgressViewHolder pbHolder = (ProgressViewHolder) holder;
                // The bar is visible only when the footer is not the first row, so with no users
                // loaded the lone footer at position 0 stays invisible.
                pbHolder.progressBar
                        .setVisibility(
                                holder.getAdapterPosition() > 0 && showLoading ? View.VISIBLE :
                                        View.INVISIBLE);
                break;
            }
        }
    }

    private void bindUserItem(final UserViewHolders.UserLeaderBoardVH holder,
                              final LeaderBoardUserModel model) {
        // The model's index is cast to int and turned into a label; for example, 1 becomes 1
        // followed by the first suffix.
        holder.rankIndex.setText(getOrdinalRank((int) model.index));
        holder.value.setText(UnitFormatter.getInstance(activity)
                                     .formatDistance(model.totalDistance));
        holder.username.setText(model.userModel.username);
        holder.location.setText(model.userModel.location);
        // thumbnail(0.1f) first shows a tenth-size version while the full avatar loads.
        Glide.with(activity).load(model.userModel.avatar).thumbnail(0.1f)
                .transform(circleTransform).error(R.drawable.ic_img_broken_24dp)
                .into(holder.avatar);
        // Both branches set a colour, because a recycled holder keeps the rank colour of its
        // previous user.
        if (currentUserId == model.userModel.id) {
            holder.rankIndex.setTextColor(highlightColor);
        } else {
            holder.rankIndex.setTextColor(defaultColor);
        }
        // Opens the clicked user's profile by id, with the avatar shared through the
        // transition_avatar name.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProfileActivity.class);
                intent.putExtra("userId", model.userModel.id);
                ActivityOptions options = ActivityOptions
                        .makeSceneTransitionAnimation(activity, Pair.create(holder.avatar,
                                                                            activity.getString(R.string
                                                                                                       .transition_avatar)));


                activity.startActivity(intent, options.toBundle());
                AnalyticsLogger
                        .logEvent("interaction", "button_click", "activity_comment_item_avatar");

            }
        });
    }

    /**
     * Appends users and notifies from the old end. For example, 20 existing plus 10 new calls
     * notifyItemRangeInserted(20, 10).
     */
    public void addUsers(List<LeaderBoardUserModel> newUsers) {
        // The old size is the first new position, so existing rows are not rebound.
        int currentCount = getDataCount();
        users.addAll(newUsers);
        notifyItemRangeInserted(currentCount, newUsers.size());
    }

    @Override
    public int getItemCount() {
        return users.size() + ((showLoading) ? 1 : 0);
    }

    public int getDataCount() {
        return users.size();
    }

    private int getFooterPosition() {
        return (showLoading) ? getItemCount() - 1 : RecyclerView.NO_POSITION;
    }

    public void showFooter() {
        if (!showLoading) {
            showLoading = true;
            notifyItemInserted(getFooterPosition());
        }
    }

    /**
     * The position is read before the flag is cleared, because afterwards getFooterPosition would
     * return NO_POSITION.
     */
    public void hideFooter() {
        if (showLoading) {
            int pos = getFooterPosition();
            showLoading = false;
            notifyItemRemoved(pos);
        }
    }

    private LeaderBoardUserModel getUser(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The footer reports NO_ID; user rows use the model id.
        return getItemViewType(position) == VIEW_TYPE_LOADING ? RecyclerView.NO_ID :
                users.get(position).id;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 20 users and the footer shown, positions 0 to 19 are user rows and 20
        // is the footer.
        if (position < getDataCount() && getDataCount() > 0) {
            return VIEW_TYPE_LEADER_BOARD_USER_ITEM;
        } else {
            return VIEW_TYPE_LOADING;
        }
    }

    /**
     * True when no users are loaded, whatever the footer state.
     */
    public boolean isEmpty() {
        return users.isEmpty();
    }

    /**
     * Worked values: 1 takes suffix 0, 22 takes suffix 1, 103 takes suffix 2, and 11, 112, 24 and
     * 0 take suffix 3, because index % 100 falling in 11 to 13 forces the default.
     */
    private String getOrdinalRank(int index) {
        String rank;
        // 11, 12 and 13 take the default suffix
        int lastDigit = (index % 100 >= 11 && index % 100 <= 13) ? 0 : index % 10;
        switch (lastDigit) {
            case 1:
                rank = index + ordinalSuffixes[0];
                break;
            case 2:
                rank = index + ordinalSuffixes[1];
                break;
            case 3:
                rank = index + ordinalSuffixes[2];
                break;
            default:
                rank = index + ordinalSuffixes[3];
        }

        return rank;
    }

    private static final int VIEW_TYPE_LEADER_BOARD_USER_ITEM = 13;
    static final int VIEW_TYPE_LOADING = 14;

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
