/*
 * Wraps UserApi in instance methods that each build one call from their arguments, enqueue it and
 * return at once, so results and failures reach the caller only through the Retrofit Callback. The
 * constructor builds the UserApi from RetrofitClient, and getInstance makes a fresh object every
 * time. As a result, every method of one object uses the service built when that object was made.
 * Apart from the api field, the methods share no state and need no call order.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import life.paxira.app.data.models.LeaderBoardResponse;
import life.paxira.app.data.models.LeaderBoardUserModel;
import life.paxira.app.data.models.UserModel;
import life.paxira.app.data.models.UserProfileModel;
import life.paxira.app.data.models.UserProfileStatsModel;
import life.paxira.app.data.models.UserWeeklyStatsModel;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Made anew on every getInstance call, so its UserApi carries the token saved last.
 */
public class UserRequests
{
    /**
     * Set once in the constructor and used by every method; an instance a caller keeps holds this
     * service even after newer instances are made.
     */
    private UserApi api;

    private static UserRequests instance;

    /**
     * Never reuses the stored instance: each call replaces it, so two callers get different
     * objects.
     */
    public static UserRequests getInstance(Context context)
    {
        instance = new UserRequests(context);

        return instance;
    }

    private UserRequests(Context context)
    {
        this.api = RetrofitClient.getInstance(context).createService(UserApi.class);
    }

    public void getUserProfile(long userId, Callback<UserProfileModel> callback)
    {
        Call<UserProfileModel> call = api.getUserProfile(userId);
        call.enqueue(callback);
    }

    /**
     * Pairs with unfollowUser; both hit the same path, with POST to follow and DELETE to unfollow.
     */
    public void followUser(long userId, Callback<Boolean> callback)
    {
        Call<Boolean> call = api.followUser(userId);
        call.enqueue(callback);
    }

    public void unfollowUser(long userId, Callback<Boolean> callback)
    {
        Call<Boolean> call = api.unfollowUser(userId);
        call.enqueue(callback);
    }

    /**
     * pageIndex is sent as is, with no item count, e.g. userId 7 and pageIndex 0 give
     * .../followers/7/0.
     */
    public void getFollowers(long userId, int pageIndex, Callback<List<UserModel>> callback)
    {
        Call<List<UserModel>> call = api.getFollowers(userId, pageIndex);
        call.enqueue(callback);
    }

    public void getFollowings(long userId, int pageIndex, Callback<List<UserModel>> callback)
    {
        Call<List<UserModel>> call = api.getFollowings(userId, pageIndex);
        call.enqueue(callback);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Settings API calls
    /////////////////////////////////////////////////////////////////////////////////////////////////

    public void updateProfile(String username, String bio, String email, int unit, long birthday,
                              int gender, Callback<Boolean> callback)
    {
        Call<Boolean> call = api.updateProfile(username, bio, email, unit, birthday, gender);
        call.enqueue(callback);
    }

    /**
     * Sends both passwords exactly as given; nothing is compared or checked before the request.
     */
    public void changePassword(String oldPassword, String newPassword, Callback<Boolean> callback)
    {
        Call<Boolean> call = api.changePassword(oldPassword, newPassword);
        call.enqueue(callback);
    }

    /**
     * The code argument fills the token form field of the request.
     */
    public void resetPassword(String email, String code, String password, Callback<Boolean> callback)
    {
        Call<Boolean> call = api.resetPassword(email, code, password);
        call.enqueue(callback);
    }

    /**
     * The image string goes unchanged into the avatar form field, and the Callback receives the
     * response as a String.
     */
    public void updateAvatar(String base64Image, Callback<String> callback)
    {
        Call<String> call = api.updateAvatar(base64Image);
        call.enqueue(callback);
    }

    public void updateLocation(String location, Callback<Boolean> callback)
    {
        Call<Boolean> call = api.updateLocation(location);
        call.enqueue(callback);
    }

    /**
     * Needs only the email; resetPassword is the call that also takes a code and a new password.
     */
    public void requestPasswordReset(String email, Callback<Boolean> callback)
    {
        Call<Boolean> call = api.requestPasswordReset(email);
        call.enqueue(callback);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // STATS API calls
    /////////////////////////////////////////////////////////////////////////////////////////////////

    public void getUserStats(long userId, Callback<UserProfileStatsModel> callback)
    {
        Call<UserProfileStatsModel> call = api.getUserStats(userId);
        call.enqueue(callback);
    }

    /**
     * Sends no user id, so the request names no user, unlike getUserStats.
     */
    public void getWeeklyStats(Callback<UserWeeklyStatsModel> callback)
    {
        Call<UserWeeklyStatsModel> call = api.getWeeklyStats();
        call.enqueue(callback);
    }

    public void getWeeklyRoutes(Callback<List<String>> callback)
    {
        Call<List<String>> call = api.getWeeklyRoutes();
        call.enqueue(callback);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // LEADERBOARD API calls
    /////////////////////////////////////////////////////////////////////////////////////////////////

    public void getMonthlyLeaderBoard(int pageIndex, Callback<LeaderBoardResponse> callback)
    {
        // The item count is fixed at 20 here, so pageIndex 3 requests .../monthlyLeaderBoard/3/20,
        // and callers cannot choose another size.
        Call<LeaderBoardResponse> call = api.getMonthlyLeaderBoard(pageIndex, 20);
        call.enqueue(callback);
    }

    /**
     * Takes no paging, unlike getMonthlyLeaderBoard, and returns the list without a
     * LeaderBoardResponse wrapper.
     */
    public void getMonthlyLeaderBoardSummary(Callback<List<LeaderBoardUserModel>> callback)
    {
        Call<List<LeaderBoardUserModel>> call = api.getMonthlyLeaderBoardSummary();
        call.enqueue(callback);
    }
}
