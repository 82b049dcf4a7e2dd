package life.paxira.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import life.paxira.app.R;
import life.paxira.app.data.models.UserCommentModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.ErrorHandler;
import unnamed.TimelineRequests;
import unnamed.ProgressListener;
import unnamed.CommentFeedAdapter;
import unnamed.EndlessScrollListener;
import unnamed.BaseActivity;
import unnamed.TransitionHelper;
import unnamed.NetworkStatus;
import unnamed.KeyboardUtils;
import unnamed.Preferences;
import unnamed.NetworkSnackbar;
import unnamed.ToolbarHelper;
import unnamed.AnalyticsLogger;

/**
 * Shows a comment thread with the oldest comments at the top, loads older pages as the user
 * scrolls, and posts new comments optimistically.
 */
public class CommentsActivity extends BaseActivity {

    //region Global Variables
    @BindView(R.id.toolbar)
    Toolbar       toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView  recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar   progressBar;
    @BindView(R.id.edt_comment)
    EditText      edtComment;
    @BindView(R.id.post_comment)
    ImageView     postComment;
    private BaseActivity        activity;
    private CommentFeedAdapter  adapter;

    private long feedId;

    ProgressListener listener = new ProgressListener() {
        @Override
        public void onStarted() {
        }

        @Override
        public void onFinished() {
        }
    };
    //endregion

    //region Lifecycle Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setup transitions
        TransitionHelper.setupSlideTransition(getWindow(), Gravity.RIGHT);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comments);
        ButterKnife.bind(this);
        ToolbarHelper.setupToolbar(this, toolbar);
        setupViews();
    }
    //endregion

    //region Initialisation Methods
    private void setupViews() {

        activity = this;
        // Defaults to 0 when the extra is absent.
        feedId = getIntent().getLongExtra("activity_feed_id", 0);

        progressBar.setVisibility(View.VISIBLE);

        // bottom-stacked list
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest comments in view at the bottom.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new CommentFeedAdapter(this,listener);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener(this, 1, layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Pages by id rather than page number: item 0 is the oldest comment loaded so far,
                // and older comments are fetched from there.
                loadComments(adapter.getItem(0));
            }
        });

        // A starting id of 0 requests the first page.
        loadComments(0);
    }
    //endregion

    //region Private Helper Methods
    private void loadComments(long startingId) {

        TimelineRequests.getComments(this, feedId, startingId, new Callback<List<UserCommentModel>>() {
            @Override
            public void onResponse(Call<List<UserCommentModel>> call, Response<List<UserCommentModel>> response) {

                if (response.isSuccessful()) {

                    adapter.hideFooter();
                    // Inserts at the start because each response holds comments older than those
                    // already shown.
                    adapter.addAllAtStart(response.body());
                }

                // Hidden on both success and error responses.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<UserCommentModel>> call, Throwable t) {
                ErrorHandler.getInstance(activity).handleError(progressBar, t);
                progressBar.setVisibility(View.GONE);
            }
        });
    }
    //endregion

    //region UI Event Handlers

    @OnClick(R.id.post_comment)
    void postComment(View view) {

        KeyboardUtils.hideKeyboard(view);

        if (NetworkStatus.getInstance(this).isNetworkConnected()) {

            String comment = edtComment.getText().toString().trim();
            // an empty comment is not sent
            if (TextUtils.isEmpty(comment)) return;

            // The comment is shown locally before the server confirms it, and nothing is rolled
            // back if posting fails. The empty second argument is passed as it stands.
            UserCommentModel model = new UserCommentModel(
                    Preferences.getInstance(this).getString("user_avatar"),
                    "",
                    Preferences.getInstance(this).getString("username"),
                    comment,
                    Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis() + TimeZone.getDefault().getDSTSavings() - 1000L);

            adapter.addComment(model);
            // Scrolls to the data count, one past the last data index, which keeps the new comment
            // in view.
            recyclerView.scrollToPosition(adapter.getDataCount());

            edtComment.clearFocus();
            edtComment.setText("");

            TimelineRequests.postComment(activity, feedId, comment, new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (!response.isSuccessful()) {
                        ErrorHandler.getInstance(activity).handleError(view, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    ErrorHandler.getInstance(activity).handleError(view, t);
                }
            });

        } else {

            NetworkSnackbar.showNetworkError(view);
        }

        // log button press event
        AnalyticsLogger.logEvent("interaction","button_click","activity_social_sheet_comment");
    }

    //endregion

}
