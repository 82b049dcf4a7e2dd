/*
 * Shows the monthly leaderboard as a paged list. onCreate binds views, configures the list and
 * requests page 0, and an endless scroll listener asks for later pages as the user scrolls. Each
 * request shows the adapter's footer until the callback returns. The callback then appends the
 * received users and updates the listener's loading flag.
 */
package life.paxira.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import life.paxira.app.R;
import life.paxira.app.data.models.LeaderBoardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BaseActivity;
import unnamed.EndlessScrollListener;
import unnamed.ErrorHandler;
import unnamed.LeaderBoardAdapter;
import unnamed.ToolbarHelper;
import unnamed.UserRequests;

public class LeaderMonthlyDetailActivity extends BaseActivity {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;

  private LeaderBoardAdapter adapter;
  private EndlessScrollListener scrollListener;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_leaderboard);
    ButterKnife.bind(this);

    setupViews();
    // Runs after setupViews, because loadLeaderBoard uses adapter and scrollListener, which are
    // null until then.
    loadLeaderBoard(0);
  }

  private void setupViews() {
    ToolbarHelper.setupToolbar(this, toolbar);
    adapter = new LeaderBoardAdapter(this);
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    // Assigning the field inside the call keeps a reference for the request callbacks, which set
    // its loading flag.
    recyclerView.addOnScrollListener(scrollListener = new EndlessScrollListener(this, 2, layoutManager) {
      @Override public void onLoadMore(int page) {
        loadLeaderBoard(page);
      }
    });
  }

  private void loadLeaderBoard(final int page) {
    adapter.showFooter();
    UserRequests.getInstance(this).getMonthlyLeaderBoard(page, new Callback<LeaderBoardResponse>() {
      @Override public void onResponse(Call<LeaderBoardResponse> call,
          Response<LeaderBoardResponse> response) {
        adapter.hideFooter();
        if (response == null || !response.isSuccessful()) return;
        // The flag is true only when the page came back with no users, so an empty page leaves the
        // listener marked as loading.
        scrollListener.setLoading(response.body().leaderBoardUserModelList.isEmpty());
        adapter.addUsers(response.body().leaderBoardUserModelList);
      }

      @Override public void onFailure(Call<LeaderBoardResponse> call, Throwable t) {
        ErrorHandler.getInstance(LeaderMonthlyDetailActivity.this).handleError(recyclerView, t);
        // Resets the loading flag so a failed request does not leave it set.
        scrollListener.setLoading(false);
        adapter.hideFooter();
      }
    });
  }
}
