/*
 * Gson target holding a duel's two users and each side's survived count and win rate.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

public class DuelStarterKitModel {
    @SerializedName("user") public UserModel user;
    @SerializedName("opponent") public UserModel opponent;
    @SerializedName("user_stats") public DuelStats userStats;
    /**
     * Unlike user_stats, this key is camel case, so the JSON must use opponentStats.
     */
    @SerializedName("opponentStats") public DuelStats opponentStats;

    public class DuelStats{
        @SerializedName("survived") public int survived;
        @SerializedName("win_rate") public int winRate;
    }
}
