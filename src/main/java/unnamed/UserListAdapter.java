/*
 * Shows a list of users, or of comments, which are also UserModels, in a RecyclerView with an
 * optional progress footer, and lets the viewer follow or unfollow listed users. Each element's
 * row type is chosen by its runtime class, so one list can mix users and comments. Pages are
 * appended with addItems and dropped with clear, while showFooter and hideFooter toggle the
 * trailing spinner row. Follow and unfollow flip the button and the model's isFollowed at once,
 * then send the request and flip back if it fails.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

import life.paxira.app.R;
import life.paxira.app.data.models.UserCommentModel;
import life.paxira.app.data.models.UserModel;
import life.paxira.app.ui.activity.ProfileActivity;
import life.paxira.app.ui.adapter.viewholders.UserViewHolders;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T may be any UserModel subtype; elements that are UserCommentModel are drawn as comment rows.
 */
public class UserListAdapter<T extends UserModel> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private final Activity activity;
    private List<T> items;
    private CircleCropTransformation avatarTransform;
    /**
     * Holds the value last returned by TransitionHelper.fadeInIfNeeded, which is fed back on the
     * next bind; it starts at -1.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Read once in the constructor; the follow button is hidden on the row whose id equals it.
     */
    private long currentUserId;
    private int followedColor, unfollowedColor;
    /**
     * Public, but writing it directly skips the insert and remove notifications that showFooter()
     * and hideFooter() send.
     */
    public boolean showFooter = true;
    
    public UserListAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        avatarTransform = new CircleCropTransformation(activity);
        currentUserId = Preferences.getInstance(activity)
                                   .getUserId();
        followedColor = ContextCompat.getColor(activity, R.color.colorAccentRed);
        unfollowedColor = ContextCompat.getColor(activity, R.color.colorAccentOrange);
    }
    
    // view types: 12 = user, 13 = user comment, 14 = progress footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 12:
                holder = new UserViewHolders.UserVH(
                        LayoutInflater.from(activity)
                                      .inflate(R.layout.list_item_user, parent, false));
                break;
            case 13:
                holder = new UserViewHolders.UserCommentVH(
                        LayoutInflater.from(activity)
                                      .inflate(R.layout.list_item_user_comment, parent, false));
                break;
            case 14:
                holder = new ProgressViewHolder(
                        LayoutInflater.from(activity)
                                      .inflate(R.layout.list_item_progress, parent, false));
                break;
            default:
                break;
        }
        
        return holder;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 12:
                bindUserViewHolder((UserViewHolders.UserVH)holder, getItem(position));
                break;
            case 13:
                bindCommentViewHolder((UserViewHolders.UserCommentVH)holder,
                        (UserCommentModel)getItem(position));
                break;
            // The spinner is invisible when the footer sits at position 0, that is, when the list
            // is empty.
            case 14:
                ((ProgressViewHolder)holder).progressBar
                        .setVisibility(holder.getAdapterPosition() > 0 && showFooter ? View.VISIBLE : View.INVISIBLE);
                break;
            default:
                break;
        }
        // Runs after binding for every row type, footer included.
        lastAnimatedPosition = TransitionHelper.fadeInIfNeeded(holder.itemView, position, lastAnimatedPosition);
    }
    
    private void bindUserViewHolder(final UserViewHolders.UserVH holder, final UserModel user) {
        holder.username.setText(user.username);
        holder.location.setText(user.location);
        // Rows are recycled, so the bio is shown or hidden explicitly on every bind.
        if (TextUtils.isEmpty(user.bio)) {
            holder.bio.setVisibility(View.GONE);
        } else {
            holder.bio.setText(user.bio);
            holder.bio.setVisibility(View.VISIBLE);
        }
        // A followed user gets followedColor and a selected button, anyone else gets
        // unfollowedColor and an unselected one. toggleFollowState applies the same pairing
        // whenever the state flips.
        if (user.isFollowed) {
            holder.btnFollow.setBackgroundTintList(ColorStateList.valueOf(followedColor));
        } else {
            holder.btnFollow.setBackgroundTintList(ColorStateList.valueOf(unfollowedColor));
        }
        holder.btnFollow.setSelected(user.isFollowed);
        // The viewer can't follow themselves, so the button is hidden on their own row.
        if (user.id == currentUserId) {
            holder.btnFollow.setVisibility(View.GONE);
        } else {
            holder.btnFollow.setVisibility(View.VISIBLE);
        }
        Glide.with(activity)
          .load(user.avatar)
          .transform(avatarTransform)
          .error(R.drawable.ic_img_broken_24dp)
          .into(holder.avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, ProfileActivity.class);
                // Passes id, name, avatar and follow state; the transition has no shared elements,
                // unlike the one on comment rows.
                i.putExtra("userId", user.id);
                i.putExtra("username", user.username);
                i.putExtra("userAvatar", user.avatar);
                i.putExtra("isFollowed", user.isFollowed);
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                activity.startActivity(i, options.toBundle());
                AnalyticsLogger.logEvent("interaction", "button_click",
                        "activity_user_item_avatar");
            }
        });
        holder.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the model's current isFollowed, which any earlier tap has already
                // flipped.
                if (user.isFollowed) {
                    unfollow(holder.btnFollow, user);
                } else {
                    follow(holder.btnFollow, user);
                }
            }
        });
    }
    
    /**
     * Binds the same fields as the comment feed, but with no remove button.
     */
    private void bindCommentViewHolder(final UserViewHolders.UserCommentVH holder, final UserCommentModel comment) {
        holder.username.setText(comment.username);
        holder.comment.setText(comment.commentModel.comment);
        holder.timestamp.setText(TimeFormatter.formatRelativeTime(comment.commentModel.createTimeStamp));
        
        Glide.with(activity)
          .load(comment.avatar)
          .thumbnail(0.1f)
          .transform(avatarTransform)
          .error(R.drawable.ic_img_broken_24dp)
          .into(holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, ProfileActivity.class);
                i.putExtra("userId", comment.id);
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        Pair.create((View)holder.avatar, activity.getString(R.string.transition_avatar)),
                        Pair.create((View)holder.username, activity.getString(R.string.transition_username))
                                                                                      );
                activity.startActivity(i, options.toBundle());
                AnalyticsLogger.logEvent("interaction",
                        "button_click",
                        "activity_comment_item_avatar"
                                        );
            }
        });
    }
    
    @Override
    public int getItemViewType(int position) {
        // Example: with items [user, comment], position 0 gives 12, position 1 gives 13 and
        // position 2, the footer, gives 14.
        return position < getDataCount() && getDataCount() > 0
               ? (getItem(position) instanceof UserCommentModel ? 13 : 12)
               : 14;
    }
    
    private UserModel getItem(int position) {
        return items.get(position);
    }
    
    public int getDataCount() {
        return items.size();
    }
    
    public void addItems(List<T> items) {
        int prevDataCount = getDataCount();
        this.items.addAll(items);
        // The range starts at the old data count and uses the size of the passed list. For
        // example, 20 existing items plus 10 new ones gives an insert of 10 at 20, ahead of the
        // footer.
        notifyItemRangeInserted(prevDataCount, items.size());
    }
    
    @Override
    public int getItemCount() {
        return items.size() + (showFooter ? 1 : 0);
    }
    
    @Override
    public long getItemId(int position) {
        long id;
        if (getItemViewType(position) == 14) {
            id = RecyclerView.NO_ID;
        } else {
            UserModel user = items.get(position);
            
            // Comment rows take the comment's commentId, and user rows take the user id.
            id = user instanceof UserCommentModel ? ((UserCommentModel)user).commentModel.commentId : user.id;
        }
        return id;
    }
    
    private int getFooterPosition() {
        return showFooter ? getItemCount() - 1 : RecyclerView.NO_POSITION;
    }
    
    public void showFooter() {
        if (!showFooter) {
            showFooter = true;
            notifyItemInserted(getFooterPosition());
        }
    }
    
    public void hideFooter() {
        if (showFooter) {
            // Read before the flag is cleared, since getFooterPosition returns NO_POSITION once
            // showFooter is false.
            int footerPosition = getFooterPosition();
            showFooter = false;
            notifyItemRemoved(footerPosition);
        }
    }
    
    public void clear() {
        items.clear();
        // Redraws every row; the footer flag is left as it is.
        notifyDataSetChanged();
    }
    
    private void unfollow(final ImageButton button, final UserModel user) {
        // Optimistic: the button and model flip before the request is sent, and any non-successful
        // response or network failure flips them back.
        toggleFollowState(button, user);
        UserRequests.getInstance(activity)
                    .unfollowUser(user.id, new Callback<Boolean>() {
                        @Override
                        public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                            // A non-successful status restores the previous state without showing
                            // an error; only onFailure reports one.
                            if (!response.isSuccessful()) toggleFollowState(button, user);
                        }
                        
                        @Override
                        public void onFailure(Call<Boolean> call, Throwable t) {
                            ErrorHandler.getInstance(activity)
                                        .handleError(button, t);
                            toggleFollowState(button, user);
                        }
                    });
    }
    
    private void follow(final ImageButton button, final UserModel user) {
        // Same optimistic flow as unfollow, using followUser.
        toggleFollowState(button, user);
        UserRequests.getInstance(activity)
                    .followUser(user.id, new Callback<Boolean>() {
                        @Override
                        public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                            if (!response.isSuccessful()) toggleFollowState(button, user);
                        }
                        
                        @Override
                        public void onFailure(Call<Boolean> call, Throwable t) {
                            ErrorHandler.getInstance(activity)
                                        .handleError(button, t);
                            toggleFollowState(button, user);
                        }
                    });
    }
    
    private void toggleFollowState(ImageButton button, UserModel user) {
        // The button's selected state takes the new value before the model changes. For example,
        // isFollowed true gives an unselected button, unfollowedColor and isFollowed false.
        button.setSelected(!user.isFollowed);
        if (user.isFollowed) {
            button.setBackgroundTintList(ColorStateList.valueOf(unfollowedColor));
            user.isFollowed = false;
        } else {
            button.setBackgroundTintList(ColorStateList.valueOf(followedColor));
            user.isFollowed = true;
        }
    }
    
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        
        public ProgressViewHolder(View v) {
            super(v);
            // The root view of the inflated progress layout must be a ProgressBar, or this cast
            // throws.
            progressBar = (ProgressBar)v;
        }
    }
}
