/*
 * Gson target for a timeline reply, mapping the JSON "activity_list" array to activityList.
 */
package life.paxira.app.data.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TimelineResponseModel {

    @SerializedName("activity_list")
    public List<ActivityListModel> activityList;
}
