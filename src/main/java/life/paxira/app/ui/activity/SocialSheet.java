/*
 * Shows a bottom sheet that lists either the users who liked a feed item (type 3) or its comments
 * (types 4 and 5). Both lists are paged through the server using the id of an item already shown
 * as a cursor. setupViews reads the type and the item from the intent, picks an adapter, and then
 * loads the first page. Later pages come from an endless-scroll listener; likes are appended at
 * the end, while comments are prepended at the start. Posting a comment adds it locally and
 * updates the count in the title. On success, the adapter is rebuilt and the list reloaded. The
 * sheet's drag position switches the header icon between a down arrow and a close cross.
 */
package life.paxira.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityListModel;
import life.paxira.app.data.models.UserCommentModel;
import life.paxira.app.data.models.UserModel;
import life.paxira.app.ui.widget.BottomSheet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.ErrorHandler;
import unnamed.TimelineRequests;
import unnamed.ProgressListener;
import unnamed.UserListAdapter;
import unnamed.CommentFeedAdapter;
import unnamed.EndlessScrollListener;
import unnamed.BaseActivity;
import unnamed.TransitionHelper;
import unnamed.NetworkStatus;
import unnamed.KeyboardUtils;
import unnamed.Preferences;
import unnamed.NetworkSnackbar;
import unnamed.AnalyticsLogger;
import org.parceler.Parcels;
import android.support.v4.content.ContextCompat;

public class SocialSheet extends BaseActivity {

  @BindView(R.id.bottom_sheet) BottomSheet bottomSheet;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.title_bar) View sheetHeader;
  @BindView(R.id.close_sheet) ImageView close;
  @BindView(R.id.title) TextView sheetTitle;
  @BindView(R.id.noComments) TextView noComments;
  @BindView(R.id.container_comment) View commentContainer;
  @BindView(R.id.edt_comment) EditText edtComment;
  @BindView(R.id.post_comment) ImageView postComment;
  @BindView(R.id.progressBar) View progressBar;

  private Activity activity;
  private Preferences session;
  // sheetType: 3 lists likes, 4 and 5 list comments; sheetState: 1 once the close icon is shown, 0 for the down icon
  private int sheetType, sheetState = 0;
  private UserListAdapter likesAdapter;
  private CommentFeedAdapter commentsAdapter;
  /**
   * The single paging listener for whichever list is shown. Both load callbacks and showError set
   * its loading flag. It stays null for sheet types other than 3, 4 and 5.
   */
  private EndlessScrollListener pageScrollListener;
  private ActivityListModel activityModel;

  /**
   * The extras "sheet_type" and "activity" written here are read back in setupViews. For a type
   * other than 3, 4 or 5, the sheet gets an empty title, no adapter, and loadNextPage does
   * nothing.
   */
  public static void start(Activity activity, int type, ActivityListModel model) {
    Intent intent = new Intent(activity, SocialSheet.class);
    intent.putExtra("sheet_type", type);
    intent.putExtra("activity", Parcels.wrap(model));
    activity.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bottom_sheet_social);
    ButterKnife.bind(this);
    activity = this;
    setupViews();
  }

  private void setupViews() {
    session = Preferences.getInstance(this);
    Intent intent = getIntent();
    // A missing extra gives 0, which matches no branch below.
    sheetType = intent.getIntExtra("sheet_type", 0);
    activityModel = Parcels.unwrap(intent.getParcelableExtra("activity"));
    sheetTitle.setText(getSheetTitleText());

    bottomSheet.registerListener(new BottomSheet.Listener() {
      @Override public void onSheetDismissed() {
        finishAfterTransition();
      }

      // On the first visible report, the close icon fades in over 400 ms. After that, a ratio of 0
      // selects the close cross and any other ratio selects the down arrow. The sheetState guards
      // stop either animation from replaying on every position change.
      @Override public void onSheetPositionChanged(int halfExpandedRatio, boolean visible) {
        if (visible && close.getVisibility() != View.VISIBLE) {
          close.setVisibility(View.VISIBLE);
          close.setAlpha(0f);
          close.animate().alpha(1f)
              .setDuration(400)
              .setInterpolator(TransitionHelper.getLinearOutSlowInInterpolator(SocialSheet.this))
              .start();
        }
        if (halfExpandedRatio == 0) showCloseIcon();
        else showDownIcon();
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    // The header scroll listener is added for every sheet type, before the paging listener.
    recyclerView.addOnScrollListener(scrollListener);
    if (sheetType == 4 || sheetType == 5) {
      commentContainer.setVisibility(View.VISIBLE);
      commentsAdapter = new CommentFeedAdapter(this, commentCountListener);
      recyclerView.setAdapter(commentsAdapter);
      // Comments stack from the bottom, so the newest comment sits above the input field. Older
      // pages are then prepended at the start.
      layoutManager.setStackFromEnd(true);
      recyclerView.addOnScrollListener(pageScrollListener = new EndlessScrollListener(this, 1, layoutManager) {
        @Override public void onLoadMore(int page) {
          loadNextPage();
        }
      });
      // Only the comment sheet is expanded, 300 ms after setup. The likes sheet keeps its initial
      // position.
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          bottomSheet.expand();
        }
      }, 300);
    } else if (sheetType == 3) {
      likesAdapter = new UserListAdapter<>(this);
      recyclerView.setAdapter(likesAdapter);
      recyclerView.addOnScrollListener(pageScrollListener = new EndlessScrollListener(this, 2, layoutManager) {
        @Override public void onLoadMore(int page) {
          loadNextPage();
        }
      });
    }

    edtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        // postComment is null once the bindings are cleared, so a late focus change does nothing.
        if (postComment != null) postComment.setActivated(hasFocus);
      }
    });
    loadNextPage();
  }

  /**
   * The count is passed both as the plural quantity and as the format argument. For example, a
   * commentCount of 1 selects the singular form and prints 1. Any other sheet type returns an
   * empty string.
   */
  private String getSheetTitleText() {
    String title = "";
    if (sheetType == 4 || sheetType == 5) {
      title = activity.getResources().getQuantityString(R.plurals.comments, activityModel.commentCount, activityModel.commentCount);
    } else if (sheetType == 3) {
      title = activity.getResources().getQuantityString(R.plurals.likes, activityModel.likeCount, activityModel.likeCount);
    }
    return title;
  }

  private void loadNextPage() {
    switch (sheetType) {
      case 4:
      case 5:
        // Comments are prepended, so item 0 is the oldest one shown, and its id is the cursor for
        // the next older page. For example, with 20 comments loaded, the id of the top comment is
        // sent; an empty adapter sends 0 for the first page.
        commentsAdapter.showFooter();
        loadComments(commentsAdapter.getDataCount() == 0 ? 0 : commentsAdapter.getItemId(0));
        break;
      case 3:
        likesAdapter.showFooter();
        // Likes are appended, so the last item's id is the cursor. An empty list again sends 0.
        loadLikes(likesAdapter.getDataCount() == 0 ? 0 : likesAdapter.getItemId(likesAdapter.getDataCount() - 1));
        break;
    }
  }

  private void loadLikes(long lastItemId) {
    TimelineRequests.getLikes(this, activityModel.feedItemId, lastItemId, new Callback<List<UserModel>>() {
      @Override public void onResponse(Call<List<UserModel>> call, Response<List<UserModel>> response) {
        // Only a successful response is handled here. The footer is hidden, and setLoading
        // receives true for an empty page and false otherwise.
        if (response.isSuccessful()) {
          likesAdapter.hideFooter();
          pageScrollListener.setLoading(response.body().isEmpty());
          likesAdapter.addItems(response.body());
          setProgressVisible(false);
        }
      }

      @Override public void onFailure(Call<List<UserModel>> call, Throwable t) {
        showError(t);
      }
    });
  }

  private void loadComments(long lastItemId) {
    TimelineRequests.getComments(this, activityModel.feedItemId, lastItemId, new Callback<List<UserCommentModel>>() {
      @Override public void onResponse(Call<List<UserCommentModel>> call, Response<List<UserCommentModel>> response) {
        if (response.isSuccessful()) {
          commentsAdapter.hideFooter();
          pageScrollListener.setLoading(response.body().isEmpty());
          // A successful load can show the "no comments" label but never hides it; postComment
          // does that.
          commentsAdapter.addAllAtStart(response.body());
          setProgressVisible(false);
          if (commentsAdapter.isEmpty()) noComments.setVisibility(View.VISIBLE);
        }
      }

      @Override public void onFailure(Call<List<UserCommentModel>> call, Throwable t) {
        showError(t);
      }
    });
  }

  /**
   * Resetting loading to false allows a later scroll to request the same page again.
   */
  private void showError(Throwable t) {
    ErrorHandler.getInstance(this).handleError(progressBar, t);
    pageScrollListener.setLoading(false);
    setProgressVisible(false);
  }

  private void setProgressVisible(boolean visible) {
    // The null check covers a callback that arrives after the bindings are cleared.
    if (progressBar != null) {
      progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * When offline, only a network snackbar is shown. When online but the trimmed text is empty, the
   * field just regains focus. Either online path logs the analytics event.
   */
  @OnClick(R.id.post_comment)
  void postComment(View v) {
    KeyboardUtils.hideKeyboard(v);
    if (NetworkStatus.getInstance(this).isNetworkConnected()) {
      noComments.setVisibility(View.GONE);
      String comment = edtComment.getText().toString().trim();
      if (!TextUtils.isEmpty(comment)) {
        // The timestamp is the current time plus the default zone's DST savings minus one second.
        // getDSTSavings returns the zone's fixed DST amount whether or not DST is in effect now.
        // In a zone with a one hour offset, that is now + 3,600,000 − 1,000 ms.
        UserCommentModel commentModel = new UserCommentModel(session.getString("user_avatar"),
            "", session.getString("username"), comment, Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis() + TimeZone.getDefault().getDSTSavings() - 1000);
        commentModel.commentModel.userId = session.getUserId();
        // The comment is added and the count bumped locally before the request; a failed or
        // refused post reports the error but does not undo either change.
        commentsAdapter.addComment(commentModel);
        // Scrolls to the new comment at the bottom of the list.
        recyclerView.scrollToPosition(commentsAdapter.getDataCount());
        edtComment.clearFocus();
        edtComment.setText("");
        activityModel.commentCount++;
        sheetTitle.setText(getSheetTitleText());
        TimelineRequests.postComment(activity, activityModel.feedItemId, comment, new Callback<Boolean>() {
          @Override public void onResponse(Call<Boolean> call, Response<Boolean> response) {
            if (response.isSuccessful()) {
              // reloaded, the posted comment gets its id from the server, which deleting it needs
              commentsAdapter = new CommentFeedAdapter(activity, commentCountListener);
              recyclerView.setAdapter(commentsAdapter);
              loadNextPage();
            } else {
              // A non-success response is wrapped in an HttpException so that it goes through the
              // same error handler as a failed call.
              ErrorHandler.getInstance(activity).handleError(v, new HttpException(response));
            }
          }

          @Override public void onFailure(Call<Boolean> call, Throwable t) {
            ErrorHandler.getInstance(activity).handleError(v, t);
          }
        });
      } else {
        edtComment.requestFocus();
      }
      AnalyticsLogger.logEvent("interaction", "button_click", "activity_social_sheet_comment");
    } else {
      NetworkSnackbar.showNetworkError(v);
    }
  }

  /**
   * The sheetState check makes the down-to-close morph run only on a change of state, not on every
   * position update.
   */
  private void showCloseIcon() {
    if (sheetState != 1) {
      sheetState = 1;
      AnimatedVectorDrawable downArrowDrawable = (AnimatedVectorDrawable) ContextCompat.getDrawable(this, R.drawable.avd_down_to_close);
      close.setImageDrawable(downArrowDrawable);
      downArrowDrawable.start();
    }
  }

  /**
   * This is the reverse morph, from close to down, with the same guard.
   */
  private void showDownIcon() {
    if (sheetState != 0) {
      sheetState = 0;
      AnimatedVectorDrawable downArrowDrawable = (AnimatedVectorDrawable) ContextCompat.getDrawable(this, R.drawable.avd_close_to_down);
      close.setImageDrawable(downArrowDrawable);
      downArrowDrawable.start();
    }
  }

  /**
   * The clicked view must be visible. A tap on the close icon before it has faded in does nothing,
   * while a tap on the sheet background dismisses it.
   */
  @OnClick({ R.id.bottom_sheet, R.id.close_sheet }) public void dismiss(View v) {
    if (v.getVisibility() == View.VISIBLE) {
      bottomSheet.dismiss();
    }
  }

  /**
   * Passed to each CommentFeedAdapter. onStarted lowers the comment count by one and onFinished
   * raises it back, with the title redrawn each time.
   */
  ProgressListener commentCountListener = new ProgressListener() {
    @Override public void onStarted() {
      activityModel.commentCount--;
      sheetTitle.setText(getSheetTitleText());
    }

    @Override public void onFinished() {
      activityModel.commentCount++;
      sheetTitle.setText(getSheetTitleText());
    }
  };

  private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // The header is marked active while scrolling downward or whenever the list is away from its
      // top, using a scroll offset other than 0.
      boolean active = dy > 0 || SocialSheet.this.recyclerView.computeVerticalScrollOffset() != 0;
      sheetHeader.setActivated(active);
    }
  };
}
