/*
 * Declares the timeline endpoints with absolute URLs: user feed, pulse and discover lists, plus
 * likes and comments on a feed item. Lists page by cursor, taking the last item id already shown
 * and a count in the path rather than a page index. Single-item actions use POST or DELETE on the
 * same path to add or remove.
 */
package unnamed;

import java.util.List;

import life.paxira.app.data.models.FeedResponseModel;
import life.paxira.app.data.models.UserCommentModel;
import life.paxira.app.data.models.UserModel;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TimelineApi
{
    /**
     * Segments fill in order, e.g. userId 7, lastItemId 120 and itemCount 15 give
     * .../user/feed/7/120/15.
     */
    @GET("https://api.cycling-app.example/dev/v6/user/feed/{userId}/{lastItemId}/{itemCount}")
    Call<List<FeedResponseModel>> getUserFeed(@Path("userId") long userId,
                                              @Path("lastItemId") long lastItemId,
                                              @Path("itemCount") int itemCount);

    @GET("https://api.cycling-app.example/dev/v6/timeline/pulse/{lastItemId}/{itemCount}")
    Call<List<FeedResponseModel>> getPulse(@Path("lastItemId") long lastItemId,
                                           @Path("itemCount") int itemCount);

    @GET("https://api.cycling-app.example/dev/v6/timeline/discover/{lastItemId}/{itemCount}")
    Call<List<FeedResponseModel>> getDiscover(@Path("lastItemId") long lastItemId,
                                              @Path("itemCount") int itemCount);

    /**
     * likePost and unlikePost share this path; the HTTP method decides which action is sent.
     */
    @POST("https://api.cycling-app.example/dev/v6/timeline/like/{feedItemId}")
    Call<Boolean> likePost(@Path("feedItemId") long feedItemId);

    @DELETE("https://api.cycling-app.example/dev/v6/timeline/like/{feedItemId}")
    Call<Boolean> unlikePost(@Path("feedItemId") long feedItemId);

    @GET("https://api.cycling-app.example/dev/v6/timeline/likes/{feedItemId}/{lastItemId}/{itemCount}")
    Call<List<UserModel>> getLikes(@Path("feedItemId") long feedItemId,
                                   @Path("lastItemId") long lastItemId,
                                   @Path("itemCount") int itemCount);

    /**
     * The comment text goes in the form body as the field body, while the feed item id stays in
     * the path.
     */
    @FormUrlEncoded
    @POST("https://api.cycling-app.example/dev/v6/timeline/comment/{feedItemId}")
    Call<Boolean> postComment(@Path("feedItemId") long feedItemId,
                              @Field("body") String commentBody);

    /**
     * Takes a comment id, not a feed item id, unlike the other comment calls.
     */
    @DELETE("https://api.cycling-app.example/dev/v6/timeline/comment/{commentId}")
    Call<Boolean> deleteComment(@Path("commentId") long commentId);

    @GET("https://api.cycling-app.example/dev/v6/timeline/comments/{feedItemId}/{lastItemId}/{itemCount}")
    Call<List<UserCommentModel>> getComments(@Path("feedItemId") long feedItemId,
                                             @Path("lastItemId") long lastItemId,
                                             @Path("itemCount") int itemCount);
}
