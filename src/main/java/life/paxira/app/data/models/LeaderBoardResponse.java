package life.paxira.app.data.models;

import java.util.List;

import unnamed.ApiField;

/**
 * A page of leaderboard results. max_user binds to userCount and max_page to maxPage.
 */
public class LeaderBoardResponse {

    @ApiField(value = "leaderboard")
    public List<LeaderBoardUserModel> leaderBoardUserModelList;
    @ApiField(value = "max_user")
    public int userCount;
    @ApiField(value = "max_page")
    public int maxPage;
}
