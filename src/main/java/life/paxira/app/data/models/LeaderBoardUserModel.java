/*
 * Binds one leaderboard entry: index, id, total_distance as a double, and the nested detail object
 * as a UserModel.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

public class LeaderBoardUserModel {
    @SerializedName("index")
    public long index;

    @SerializedName("id")
    public long id;
    @SerializedName("detail")
    public UserModel userModel;
    @SerializedName("total_distance")
    public double totalDistance;

}
