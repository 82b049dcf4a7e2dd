/*
 * Provides static helpers over TimelineApi: each builds the service from RetrofitClient for the
 * given Context, fills in the paging count, enqueues the call and returns, leaving the result to
 * the Callback. The list calls read the page size from the integer resource feed_pull_item_count
 * on every call, so changing that resource changes every page request. Only getUserFeedWithCount
 * takes the count from its caller. No state is kept between calls.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.FeedResponseModel;
import life.paxira.app.data.models.UserCommentModel;
import life.paxira.app.data.models.UserModel;

import retrofit2.Call;
import retrofit2.Callback;

public class TimelineRequests
{
    public static void getUserFeed(Context context, long userId, long lastItemId, Callback<List<FeedResponseModel>> callback)
    {
        TimelineApi api = RetrofitClient.getInstance(context).createService(TimelineApi.class);
        // With userId 7, lastItemId 120 and a resource value of 15, this requests
        // .../user/feed/7/120/15.
        Call<List<FeedResponseModel>> call = api.getUserFeed(userId, lastItemId, context.getResources().getInteger(R.integer.feed_pull_item_count));
        call.enqueue(callback);
    }

    /**
     * The count comes before lastItemId in this signature but after it in the request, so callers
     * must not swap them: count 5 and lastItemId 120 give .../user/feed/userId/120/5.
     */
    public static void getUserFeedWithCount(Context context, long userId, int count, long lastItemId, Callback<List<FeedResponseModel>> callback)
    {
        TimelineApi api = RetrofitClient.getInstance(context).createService(TimelineApi.class);
        Call<List<FeedResponseModel>> call = api.getUserFeed(userId, lastItemId, count);
        call.enqueue(callback);
    }

    public static void getPulse(Context context, long lastItemId, Callback<List<FeedResponseModel>> callback)
    {
        TimelineApi api = RetrofitClient.getInstance(context).createService(TimelineApi.class);
        Call<List<FeedResponseModel>> call = api.getPulse(lastItemId, context.getResources().getInteger(R.integer.feed_pull_item_count));
        call.enqueue(callback);
    }

    public static void getDiscover(Context context, long lastItemId, Callback<List<FeedResponseModel>> callback)
    {
        TimelineApi api = RetrofitClient.getInstance(context).createService(TimelineApi.class);
        Call<List<FeedResponseModel>> call = api.getDiscover(lastItemId, context.getResources().getInteger(R.integer.feed_pull_item_count));
        call.enqueue(callback);
    }

    /**
     * Pairs with unlikePost, which sends DELETE to the same path. Both enqueue and return at once
     * without waiting for the server.
     */
    public static void likePost(Context context, long feedItemId, Callback<Boolean> callback)
    {
        TimelineApi api = RetrofitClient.getInstance(context).createService(TimelineApi.class);
        Call<Boolean> call = api.likePost(feedItemId);
        call.enqueue(callback);
    }

    public static void unlikePost(Context context, long feedItemId, Callback<Boolean> callback)
    {
        TimelineApi api = RetrofitClient.getInstance(context).createService(TimelineApi.class);
        Call<Boolean> call = api.unlikePost(feedItemId);
        call.enqueue(callback);
    }

    /**
     * Pages likers the same way as the feeds, by lastItemId and the resource page size.
     */
    public static void getLikes(Context context, long feedItemId, long lastItemId, Callback<List<UserModel>> callback)
    {
        TimelineApi api = RetrofitClient.getInstance(context).createService(TimelineApi.class);
        Call<List<UserModel>> call = api.getLikes(feedItemId, lastItemId, context.getResources().getInteger(R.integer.feed_pull_item_count));
        call.enqueue(callback);
    }

    public static void postComment(Context context, long feedItemId, String comment, Callback<Boolean> callback)
    {
        TimelineApi api = RetrofitClient.getInstance(context).createService(TimelineApi.class);
        Call<Boolean> call = api.postComment(feedItemId, comment);
        call.enqueue(callback);
    }

    /**
     * Takes a comment id, while postComment and getComments take the feed item id.
     */
    public static void deleteComment(Context context, long commentId, Callback<Boolean> callback)
    {
        TimelineApi api = RetrofitClient.getInstance(context).createService(TimelineApi.class);
        Call<Boolean> call = api.deleteComment(commentId);
        call.enqueue(callback);
    }

    /**
     * Uses the same page size resource as the feeds, so comments arrive in pages of
     * feed_pull_item_count.
     */
    public static void getComments(Context context, long feedItemId, long lastItemId, Callback<List<UserCommentModel>> callback)
    {
        TimelineApi api = RetrofitClient.getInstance(context).createService(TimelineApi.class);
        Call<List<UserCommentModel>> call = api.getComments(feedItemId, lastItemId, context.getResources().getInteger(R.integer.feed_pull_item_count));
        call.enqueue(callback);
    }
}
