/*
 * Top-level Gson body of the garage response: weekly stats, the monthlyUserBoardSummary list as
 * leaderBoardList, and game stats.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GarageResponse {

    @SerializedName("weeklyStats")
    public UserWeeklyStatsModel weeklyStats;

    @SerializedName("monthlyUserBoardSummary")
    public List<LeaderBoardUserModel> leaderBoardList;

    @SerializedName("gameStats")
    public GameStatsModel gameStats;
}
