/*
 * Shows a paged, swipe-refreshable list of activity entries loaded through one of several timeline
 * requests, chosen by the type argument. setUpViews builds or reuses the adapter, installs an
 * endless scroll listener and a refresh handler, and starts the first load when the list is empty.
 * loadNextPage uses the id of the last loaded item as the since cursor for the chosen request.
 * Every response path and the attached-failure path hide the adapter footer, clear the scroll
 * listener's loading flag and stop the progress indicators. After a response, an empty-state view
 * inflated from a stub is shown or hidden.
 */
package life.paxira.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityListModel;
import life.paxira.app.data.models.FeedResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityFeedAdapter;
import unnamed.EmptyStateViews;
import unnamed.EndlessScrollListener;
import unnamed.ErrorHandler;
import unnamed.ScreenTrackingFragment;
import unnamed.TimelineRequests;

public class FeedFragment extends ScreenTrackingFragment {
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefresh;
    private ViewStub stubEmptyState;

    private Activity activity;
    /**
     * This field survives view recreation because setRetainInstance(true) keeps the fragment
     * instance. setUpViews reuses it instead of reloading.
     */
    private ActivityFeedAdapter adapter;
    private EndlessScrollListener scrollListener;
    private Gson jsonConverter;
    private Unbinder unbinder;
    private View rootView;
    private View emptyStateContainer;
    private ViewStub emptyStateStub;

    /**
     * type selects both the request made in loadNextPage and the empty-state view chosen in
     * updateEmptyState.
     */
    private int type;
    private long userId;

    /**
     * The type picks the request that loadNextPage makes (22, 23, 24 or 25). The userId is read
     * only by the type 23 and 24 requests.
     */
    public static FeedFragment newInstance(int type, long userId) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pulse, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Expects the arguments written by newInstance. They are read again every time the view is
        // created.
        type = getArguments().getInt("type");
        userId = getArguments().getLong("user_id");

        progressBar.setVisibility(View.VISIBLE);

        setUpViews();

        stubEmptyState = (ViewStub) rootView.findViewById(R.id.stub_empty_state);
        // Retaining the instance keeps adapter across configuration changes, which is why
        // setUpViews checks adapter for null.
        setRetainInstance(true);
        return rootView;
    }

    private void setUpViews() {
        activity = getActivity();
        jsonConverter = new Gson();

        if (adapter == null) {
            adapter = new ActivityFeedAdapter(activity);
            // While showLoading is set, updateEmptyState never shows the empty-state view.
            adapter.showLoading = true;
        } else {
            // A retained adapter already holds the earlier rows, so the spinner is hidden and the
            // empty state is recalculated for the new view.
            progressBar.setVisibility(View.GONE);
            updateEmptyState();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);


        // onLoadMore ignores totalItemsCount. The next page is keyed by the id of the last loaded
        // item, not by a count.
        scrollListener = new EndlessScrollListener(activity, 2, layoutManager) {
            @Override
            public void onLoadMore(int totalItemsCount) {
                loadNextPage();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first means loadNextPage takes its since cursor from the emptied list
                // rather than from the last old item.
                adapter.clearItems();
                loadNextPage();
            }
        });

        // A single item means the adapter holds nothing but its loading row
        if (adapter.getItemCount() == 1) {
            loadNextPage();
        }
    }


    private void loadNextPage() {
        adapter.showFooter();
        // With 10 loaded items, since is getItemId(9). With an empty list the index passed is -1.
        long since = adapter.getItemId(adapter.getDataCount() - 1);
        switch (type) {
            case 22:
                loadFeed(since);
                break;
            // Types 23 and 24 share the user-feed request and differ only in the empty-state view
            // they show.
            case 23:
            case 24:
                loadUserActivities(since);
                break;
            case 25:
                loadDiscoverFeed(since);
                break;
        }
    }

    private void loadUserActivities(long since) {
        // userId is used only by this request.
        TimelineRequests.getUserFeed(activity, userId, since, new Callback<List<FeedResponseModel>>() {
            @Override
            public void onResponse(Call<List<FeedResponseModel>> call, Response<List<FeedResponseModel>> response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Call<List<FeedResponseModel>> call, Throwable t) {
                handleError(t);
            }
        });
    }

    private void loadFeed(long since) {
        TimelineRequests.getPulse(activity, since, new Callback<List<FeedResponseModel>>() {
            @Override
            public void onResponse(Call<List<FeedResponseModel>> call, Response<List<FeedResponseModel>> response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Call<List<FeedResponseModel>> call, Throwable t) {
                handleError(t);
            }
        });
    }

    private void loadDiscoverFeed(long since) {
        TimelineRequests.getDiscover(activity, since, new Callback<List<FeedResponseModel>>() {
            @Override
            public void onResponse(Call<List<FeedResponseModel>> call, Response<List<FeedResponseModel>> response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Call<List<FeedResponseModel>> call, Throwable t) {
                handleError(t);
            }
        });
    }

    private void handleResponse(Response<List<FeedResponseModel>> response) {
        if (response.isSuccessful()) {
            List<Object> dataList = new ArrayList();
            for (FeedResponseModel item : response.body()) {
                // Only entries with objectTypeId 4 are kept, each decoded from its JSON data into
                // an ActivityListModel. Any other entry is dropped, so 20 entries holding 15
                // type-4 items add just 15 rows.
                switch (item.objectTypeId) {
                    case 4:
                        ActivityListModel activity = jsonConverter.fromJson(item.data, ActivityListModel.class);
                        dataList.add(activity);
                        break;
                }
            }
            // The footer and the scroll listener's loading flag are reset for a refused page too
            // (below), and for failures in handleError, so the next scroll asks again.
            adapter.hideFooter();
            // An empty page is the end of the feed: the flag stays set so the listener stops asking.
            scrollListener.setLoading(response.body().isEmpty());

            adapter.addItems(dataList);
        } else {
            // An unsuccessful HTTP response adds no rows but still resets the footer and the flag,
            // so scrolling can retry.
            adapter.hideFooter();
            scrollListener.setLoading(false);
        }
        // Both branches stop the spinner and the pull-to-refresh indicator, then check the empty
        // state against the new data count.
        showLoading(false);
        updateEmptyState();
    }

    private void handleError(Throwable error) {
        // Failures that arrive after the fragment has been detached leave the views untouched.
        if (isAdded()) {
            swipeRefresh.setRefreshing(false);

            ErrorHandler.getInstance(activity).handleError(progressBar, error);
            adapter.hideFooter();
            scrollListener.setLoading(false);
            showLoading(false);
        }
    }

    private void showLoading(boolean loading) {
        // progressBar becomes null after unbind in onDestroyView, so it is checked before use.
        if (progressBar != null) progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (!loading && isAdded()) swipeRefresh.setRefreshing(false);
    }

    private void updateEmptyState() {
        // The empty state applies only when loading is finished and the adapter holds no data
        // rows.
        if (!adapter.showLoading && adapter.getDataCount() == 0) {
            // The stub is only found until it has been inflated; afterwards the inflated container is reused
            emptyStateStub = (ViewStub) rootView.findViewById(R.id.stub_empty_state);
            if (emptyStateStub != null) {
                // Type 24 gets a no-activity view with no retry. Types 22, 23 and 25 get a no-feed
                // view whose refresh hides it and loads again.
                switch (type) {
                    case 24:
                        EmptyStateViews.showNoActivity(activity, emptyStateStub);
                        break;
                    case 22:
                    case 23:
                    case 25:
                        EmptyStateViews.showNoFeed(activity, emptyStateStub, new EmptyStateViews.RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                progressBar.setVisibility(View.VISIBLE);
                                // The container exists only after the stub has inflated, so it is
                                // looked up here at refresh time.
                                emptyStateContainer = rootView.findViewById(R.id.empty_state_container);
                                emptyStateContainer.setVisibility(View.GONE);
                                loadNextPage();
                            }
                        });
                        break;
                }
                // After inflation the stub is gone from the hierarchy, so later calls take the
                // else branch and just show this container again.
                emptyStateContainer = rootView.findViewById(R.id.empty_state_container);
            } else if (emptyStateContainer != null) {
                emptyStateContainer.setVisibility(View.VISIBLE);
            }
        } else if (emptyStateContainer != null && adapter.getDataCount() != 0) {
            emptyStateContainer.setVisibility(View.GONE);
        }
    }

    public void scrollToTop() {
        // recyclerView is null between onDestroyView and the next onCreateView.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, bound views are null. showLoading and scrollToTop check for that, and
        // handleError is guarded by isAdded.
        unbinder.unbind();
    }
}
