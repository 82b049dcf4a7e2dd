package life.paxira.app.data.models;

import unnamed.ApiField;

/**
 * One leaderboard row. The nested detail object binds to userModel.
 */
public class LeaderBoardUserModel {
    @ApiField(value = "index")
    public long index;

    @ApiField(value = "id")
    public long id;
    @ApiField(value = "detail")
    public UserModel userModel;
    @ApiField(value = "total_distance")
    public double totalDistance;

}
