/*
 * Pages through the user's notifications into a NotificationAdapter. The first page loads when the
 * view is created, and each further page is started by the scroll listener. The listener and the
 * request callbacks share loading and nextPage: loading blocks a second request while one is out,
 * and nextPage advances only after a successful page. handlePage picks the model class from each
 * row's action and parses the row's data with Gson.
 */
package life.paxira.app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.NotificationBaseModel;
import life.paxira.app.data.models.NotificationCommentModel;
import life.paxira.app.data.models.NotificationFollowerModel;
import life.paxira.app.data.models.NotificationLikeModel;
import life.paxira.app.data.models.NotificationResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ErrorHandler;
import unnamed.NotificationAdapter;
import unnamed.NotificationRequests;
import unnamed.ScreenTrackingFragment;

/**
 * MainActivity's notifications page: the user's notifications, twenty a page, each turned into
 * the model its action names. The next page is asked for when the footer row comes into view.
 */
public class NotificationsFragment extends ScreenTrackingFragment {

    private final Gson jsonConverter = new Gson();
    private NotificationAdapter<NotificationBaseModel> adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The page to ask for next; starts at 0.
     */
    private int nextPage;
    /**
     * True while a request is out, so scrolling cannot start a second one.
     */
    private boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_notifications, container, false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NotificationAdapter<>(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The footer row sits at position getDataCount, one past the last item. The next
                // page loads when that row is visible, showLoading is true and no request is out.
                if (!loading && adapter.showLoading && layoutManager.findLastVisibleItemPosition() == adapter.getDataCount())
                    loadNextPage();
            }
        });
        loadNextPage();
        return recyclerView;
    }

    private void loadNextPage() {
        loading = true;
        NotificationRequests.getInstance(getActivity()).getNotifications(nextPage, new Callback<List<NotificationResponseModel>>() {
            @Override
            public void onResponse(Call<List<NotificationResponseModel>> call, Response<List<NotificationResponseModel>> response) {
                // Cleared on both paths, so the next scroll to the footer can try again. nextPage
                // is left unchanged, so a failed page is asked for again.
                loading = false;
                if (response.isSuccessful()) handlePage(response.body());
            }

            @Override
            public void onFailure(Call<List<NotificationResponseModel>> call, Throwable t) {
                loading = false;
                // The error is shown only while the fragment is attached, since getActivity
                // returns null otherwise.
                if (isAdded()) ErrorHandler.getInstance(getActivity()).handleError(getView(), t);
            }
        });
    }

    private void handlePage(List<NotificationResponseModel> page) {
        List<NotificationBaseModel> items = new ArrayList<>();
        for (NotificationResponseModel item : page) {
            // Rows with any other action are dropped, so a page of twenty rows may add fewer
            // items.
            switch (item.action) {
                case "activity_like":
                    items.add(jsonConverter.fromJson(item.data, NotificationLikeModel.class));
                    break;
                case "activity_comment":
                    items.add(jsonConverter.fromJson(item.data, NotificationCommentModel.class));
                    break;
                case "new_follower":
                    items.add(jsonConverter.fromJson(item.data, NotificationFollowerModel.class));
                    break;
            }
        }
        // Advanced only here, after a successful page.
        nextPage++;
        // A page short of twenty is the last one.
        if (page.size() < 20) adapter.hideFooter();
        // Worked case: twenty rows with eighteen known actions add eighteen items and keep the
        // footer, so another page follows. A page of fifteen rows hides the footer, because the
        // test uses the raw row count.
        adapter.addItems(items);
    }
}
