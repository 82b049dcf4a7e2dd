/*
 * Game statistics within a garage response. Gson fills pax, level and the achievements list, and
 * fills the nested LastActivityRewards, with its own pax and xp, from the last_activity object.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameStatsModel extends GarageItem {

    @SerializedName("last_activity")
    public  LastActivityRewards lastRewards;

    @SerializedName("pax")
    public int pax;

    @SerializedName("level")
    public LevelModel level;

    @SerializedName("achievements")
    public List<AchievementModel> achievementList;

    public class LastActivityRewards{

        @SerializedName("pax")
        public int pax;

        @SerializedName("xp")
        public int xp;
    }


}
