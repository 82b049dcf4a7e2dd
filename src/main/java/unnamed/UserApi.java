/*
 * Declares the user endpoints with absolute URLs, grouped into profile and follow calls, settings,
 * stats and the monthly leaderboard. Follow lists page by an index, unlike the cursor paging in
 * TimelineApi. Follow and unfollow share one path, told apart by POST and DELETE. Settings writes
 * send form fields. The stats and leaderboard calls without a user id name no user in the URL.
 */
package unnamed;

import java.util.List;

import life.paxira.app.data.models.LeaderBoardResponse;
import life.paxira.app.data.models.LeaderBoardUserModel;
import life.paxira.app.data.models.UserModel;
import life.paxira.app.data.models.UserProfileModel;
import life.paxira.app.data.models.UserProfileStatsModel;
import life.paxira.app.data.models.UserWeeklyStatsModel;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserApi
{
    /**
     * userId fills the path, e.g. 7 gives .../user/7.
     */
    @GET("https://api.cycling-app.example/dev/v6/user/{userId}")
    Call<UserProfileModel> getUserProfile(@Path("userId") long userId);

    @POST("https://api.cycling-app.example/dev/v6/user/follow/{userId}")
    Call<Boolean> followUser(@Path("userId") long userId);

    @DELETE("https://api.cycling-app.example/dev/v6/user/follow/{userId}")
    Call<Boolean> unfollowUser(@Path("userId") long userId);

    /**
     * pageIndex is a path segment and no item count is sent, e.g. user 7, page 2 gives
     * .../followers/7/2.
     */
    @GET("https://api.cycling-app.example/dev/v6/user/followers/{userId}/{pageIndex}")
    Call<List<UserModel>> getFollowers(@Path("userId") long userId, @Path("pageIndex") int pageIndex);

    @GET("https://api.cycling-app.example/dev/v6/user/followings/{userId}/{pageIndex}")
    Call<List<UserModel>> getFollowings(@Path("userId") long userId, @Path("pageIndex") int pageIndex);

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Settings API calls
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @PUT("https://api.cycling-app.example/dev/v6/user")
    @FormUrlEncoded
    Call<Boolean> updateProfile(@Field("username") String username,
                                @Field("bio") String bio,
                                @Field("email") String email,
                                @Field("unit") int unit,
                                @Field("birthday") long birthday,
                                @Field("gender") int gender);

    /**
     * Sends both the old and the new password as form fields in a PUT.
     */
    @PUT("https://api.cycling-app.example/dev/v6/user/changePassword")
    @FormUrlEncoded
    Call<Boolean> changePassword(@Field("old_password") String oldPassword,
                                 @Field("new_password") String newPassword);

    /**
     * UserRequests fills the token field from its code argument.
     */
    @POST("https://api.cycling-app.example/dev/v6/user/passwordReset")
    @FormUrlEncoded
    Call<Boolean> resetPassword(@Field("email") String email,
                                @Field("token") String token,
                                @Field("new_password") String newPassword);

    /**
     * The avatar travels as one form field, which UserRequests fills from a base64 image string.
     * The response body is read as a String, not a Boolean like the other settings calls.
     */
    @POST("https://api.cycling-app.example/dev/v6/user/updateAvatar")
    @FormUrlEncoded
    Call<String> updateAvatar(@Field("avatar") String avatar);

    @POST("https://api.cycling-app.example/dev/v6/user/location")
    @FormUrlEncoded
    Call<Boolean> updateLocation(@Field("location") String location);

    /**
     * Needs only the email, whereas resetPassword also needs a token and the new password.
     */
    @POST("https://api.cycling-app.example/dev/v6/user/requestPasswordReset")
    @FormUrlEncoded
    Call<Boolean> requestPasswordReset(@Field("email") String email);

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // STATS API calls
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @GET("https://api.cycling-app.example/dev/v6/user/stats/{userId}")
    Call<UserProfileStatsModel> getUserStats(@Path("userId") long userId);

    /**
     * Takes no user id, unlike getUserStats; getWeeklyRoutes below does the same and returns a
     * list of Strings.
     */
    @GET("https://api.cycling-app.example/dev/v6/user/weeklyStats")
    Call<UserWeeklyStatsModel> getWeeklyStats();

    @GET("https://api.cycling-app.example/dev/v6/user/weeklyRoutes")
    Call<List<String>> getWeeklyRoutes();

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // LEADERBOARD API calls
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @GET("https://api.cycling-app.example/dev/v6/user/monthlyLeaderBoard/{pageIndex}/{itemCount}")
    Call<LeaderBoardResponse> getMonthlyLeaderBoard(@Path("pageIndex") int pageIndex,
                                                    @Path("itemCount") int itemCount);

    /**
     * Takes no paging arguments and returns a plain list, unlike getMonthlyLeaderBoard, which
     * wraps its page in LeaderBoardResponse.
     */
    @GET("https://api.cycling-app.example/dev/v6/user/monthlyLeaderBoardSummary")
    Call<List<LeaderBoardUserModel>> getMonthlyLeaderBoardSummary();
}
