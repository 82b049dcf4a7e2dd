/*
 * Binds a leaderboard page from JSON: the entries under leaderboard, max_user as userCount and
 * max_page as maxPage.
 */
package life.paxira.app.data.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LeaderBoardResponse {

    @SerializedName("leaderboard")
    public List<LeaderBoardUserModel> leaderBoardUserModelList;
    @SerializedName("max_user")
    public int userCount;
    @SerializedName("max_page")
    public int maxPage;
}
