/*
 * Shows comments in a RecyclerView, with an optional progress footer row after them, and lets the
 * signed-in user delete their own comments. Items arrive through addAllAtStart, which prepends,
 * and addComment, which appends. Every position below the comment count is a comment row, and the
 * one after it is the footer while showFooter is set. Removal is optimistic: the row goes at once
 * and a Snackbar offers undo. Only when the Snackbar is dismissed without undo is the server
 * delete sent, and the row is put back if that delete fails.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.support.design.widget.Snackbar;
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
import life.paxira.app.data.models.UserCommentModel;
import life.paxira.app.data.models.UserModel;
import life.paxira.app.ui.activity.ProfileActivity;
import life.paxira.app.ui.adapter.viewholders.UserViewHolders;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class CommentFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private final Activity activity;
    private List<UserCommentModel> comments;
    /**
     * One circle-crop transformation is built per adapter and reused for every avatar load.
     */
    private CircleCropTransformation avatarTransform;
    /**
     * Starts true, so a fresh adapter reports one row (the footer) before any data arrives. Change
     * it only through showFooter() and hideFooter() so the insert and remove notifications stay in
     * step with it.
     */
    private boolean showFooter = true;
    /**
     * Set by the undo action, then read and cleared by the Snackbar's dismiss callback. It is one
     * flag shared by every row, not one per comment.
     */
    private boolean undoPending = false;
    /**
     * Gets onStarted when a removal begins and onFinished when that removal is undone or its
     * server delete fails; a successful delete calls neither.
     */
    private ProgressListener listener;
    
    public CommentFeedAdapter(Activity activity, ProgressListener listener) {
        this.activity = activity;
        this.listener = listener;
        comments = new ArrayList<>();
        avatarTransform = new CircleCropTransformation(activity);
    }
    
    // view types: 13 = user comment, 14 = progress footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type values come from getItemViewType; any other value leaves holder null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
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
            case 13:
                bindCommentViewHolder((UserViewHolders.UserCommentVH)holder,
                        (UserCommentModel)getItem(position));
                break;
            // The spinner shows only when the footer is not the first row. With 0 comments the
            // footer sits at position 0 and stays INVISIBLE, though it keeps its space; with 20
            // comments it sits at 20 and is VISIBLE.
            case 14:
                ((ProgressViewHolder)holder).progressBar
                        .setVisibility(holder.getAdapterPosition() > 0 && showFooter ? View.VISIBLE : View.INVISIBLE);
                break;
            default:
                break;
        }
    }
    
    /**
     * Fills one comment row and wires its avatar and remove buttons. The listeners capture this
     * holder and this comment, so a later tap acts on the comment bound here.
     */
    private void bindCommentViewHolder(final UserViewHolders.UserCommentVH holder, final UserCommentModel comment) {
        holder.username.setText(comment.username);
        holder.comment.setText(comment.commentModel.comment);
        holder.timestamp.setText(TimeFormatter.formatRelativeTime(comment.commentModel.createTimeStamp));
        // The remove button appears only when the comment's userId equals the stored id of the
        // current user. Both branches set visibility because rows are recycled.
        if (comment.commentModel.userId == Preferences.getInstance(activity)
                                                      .getUserId()) {
            holder.btnRemoveComment.setVisibility(View.VISIBLE);
        } else {
            holder.btnRemoveComment.setVisibility(View.GONE);
        }
        
        // Glide shows a tenth-size thumbnail first, crops the image to a circle, and falls back to
        // a broken-image icon on error.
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
                // The profile screen receives the commenter's id under "userId". The avatar and
                // username views are paired with shared transition names so they carry over into
                // the profile screen.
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
        holder.btnRemoveComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment is looked up again by indexOf because earlier removals or inserts
                // may have moved it since this row was bound.
                final int position = comments.indexOf(comment);
                // a second tap before the row goes finds the comment already removed
                if (position == -1) return;
                comments.remove(position);
                notifyItemRemoved(position);
                
                // Marks the removal as in progress. onFinished follows only on undo or on a failed
                // delete.
                listener.onStarted();
                Snackbar.make(holder.avatar, activity.getString(R.string.inform_removed_comment),
                        Snackbar.LENGTH_LONG)
                        .setAction(R.string.button_undo, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tells the coming dismiss to skip the server delete. The comment
                                // goes back at the index captured when the remove button was
                                // tapped.
                                undoPending = true;
                                comments.add(position, comment);
                                notifyItemInserted(position);
                                
                                listener.onFinished();
                            }
                        })
                        .addCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {
                                // Clicking the action also dismisses the Snackbar, so this runs
                                // after an undo as well; undoPending is what tells the two cases
                                // apart.
                                super.onDismissed(snackbar, event);
                                // the comment is deleted on the server only if undo was not pressed
                                if (!undoPending) {
                                    // A failed delete leaves the comment on the server, so it is
                                    // put back in the list, as undo does, and the error is shown.
                                    TimelineRequests.deleteComment(activity, comment.commentModel.commentId,
                                            new Callback<Boolean>() {
                                                @Override
                                                public void onResponse(Call<Boolean> call,
                                                                       Response<Boolean> response) {
                                                    // A non-successful HTTP status is routed into
                                                    // onFailure, so both kinds of failure restore the
                                                    // row the same way.
                                                    if (!response.isSuccessful()) onFailure(call, new HttpException(response));
                                                }
                                            
                                                @Override
                                                public void onFailure(Call<Boolean> call, Throwable t) {
                                                    // Clamps the index because the list may have shrunk
                                                    // since the removal. For example, a comment removed
                                                    // at 7 from a list that now holds 5 is re-added at
                                                    // 5, the end.
                                                    int restored = Math.min(position, comments.size());
                                                    comments.add(restored, comment);
                                                    notifyItemInserted(restored);
                                                    listener.onFinished();
                                                    ErrorHandler.getInstance(activity).handleError(activity.findViewById(android.R.id.content), t);
                                                }
                                            });
                                } else {
                                    // Clears the flag so that the next removal's dismissal does
                                    // send its delete.
                                    undoPending = false;
                                }
                            }
                        })
                        .show();
            }
        });
    }
    
    @Override
    public int getItemViewType(int position) {
        // For example, with 3 comments, positions 0 to 2 give 13 and position 3 gives 14. With no
        // comments, every position gives 14.
        return position < getDataCount() && getDataCount() > 0
               ? 13
               : 14;
    }
    
    /**
     * Returned as UserModel; callers cast it back to UserCommentModel.
     */
    private UserModel getItem(int position) {
        return comments.get(position);
    }
    
    public int getDataCount() {
        return comments.size();
    }
    
    public void addAllAtStart(List<UserCommentModel> items) {
        comments.addAll(0, items);
        // Every existing row shifts down by items.size(), and the footer moves with them.
        notifyItemRangeInserted(0, items.size());
    }
    
    public void addComment(UserCommentModel comment) {
        // The old comment count is both the new comment's index and the footer's old position, so
        // the footer slides down by one.
        int prevDataCount = getDataCount();
        comments.add(prevDataCount, comment);
        notifyItemInserted(prevDataCount);
    }
    
    @Override
    public int getItemCount() {
        // The footer adds one row while showFooter is set.
        return comments.size() + (showFooter ? 1 : 0);
    }
    
    @Override
    public long getItemId(int position) {
        // The footer has no stable id; comment rows use their commentId.
        long id;
        if (getItemViewType(position) == 14) {
            id = RecyclerView.NO_ID;
        } else {
            id = comments.get(position).commentModel.commentId;
        }
        return id;
    }
    
    /**
     * The footer is always the last row, or NO_POSITION while it is hidden.
     */
    private int getFooterPosition() {
        return showFooter ? getItemCount() - 1 : RecyclerView.NO_POSITION;
    }
    
    public void showFooter() {
        // Guarded so that repeated calls don't announce a second insert.
        if (!showFooter) {
            showFooter = true;
            notifyItemInserted(getFooterPosition());
        }
    }
    
    public void hideFooter() {
        if (showFooter) {
            // The position is read before the flag is cleared, because getFooterPosition returns
            // NO_POSITION once showFooter is false.
            int footerPosition = getFooterPosition();
            showFooter = false;
            notifyItemRemoved(footerPosition);
        }
    }
    
    /**
     * Counts comments only, not the footer.
     */
    public boolean isEmpty() {
        return comments.size() == 0;
    }
    
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        
        public ProgressViewHolder(View v) {
            super(v);
            // The root view of the inflated progress layout must itself be a ProgressBar, or this
            // cast throws.
            progressBar = (ProgressBar)v;
        }
    }
}
