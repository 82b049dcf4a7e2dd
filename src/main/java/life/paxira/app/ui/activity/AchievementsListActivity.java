/*
 * Shows a user's achievements in a three-column grid. onCreate binds the views, sets up the
 * toolbar and a RecyclerView backed by AchievementAdapter, then starts an AchievementService fetch
 * for the user id from the intent. The progress bar stays visible while the request is pending. It
 * is hidden on success, failure or an empty result, and only a successful, non-empty list reaches
 * the adapter.
 */
package life.paxira.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.AchievementModel;
import life.paxira.app.ui.adapter.AchievementAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AchievementService;
import unnamed.BaseActivity;
import unnamed.ToolbarHelper;

public class AchievementsListActivity extends BaseActivity {


    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Created in setupRecyclerView, which runs before loadAchievements, so the fetch callback
     * always finds it set.
     */
    private AchievementAdapter adapter;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collapsing_list);
        ButterKnife.bind(this);


        setupRecyclerView();
        loadAchievements();
    }



    /**
     * Must run before loadAchievements because the callback adds results to the adapter made here.
     */
    private void setupRecyclerView() {
        ToolbarHelper.setupToolbar(this, toolbar);
        adapter = new AchievementAdapter(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        GridLayoutManager glMgr = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(glMgr);

        recyclerView.setAdapter(adapter);
    }


    private void loadAchievements(){
        progressBar.setVisibility(View.VISIBLE);
        // A missing extra yields -1, which is passed to the service unchanged.
        long userId = getIntent().getLongExtra("extra_user_id", -1);
        AchievementService.fetchAchievements(this, userId, new Callback<List<AchievementModel>>() {
            @Override
            public void onResponse(Call<List<AchievementModel>> call, Response<List<AchievementModel>> response) {
                // An empty list is skipped, leaving the adapter's contents as they were.
                if (response.isSuccessful() && !response.body().isEmpty())
                    adapter.addAchievements(response.body());

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<AchievementModel>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
