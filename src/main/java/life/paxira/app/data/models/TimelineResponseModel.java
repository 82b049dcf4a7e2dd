package life.paxira.app.data.models;

import java.util.List;

import unnamed.JsonField;

/**
 * Timeline payload. The list comes from the JSON key "activity_list".
 */
public class TimelineResponseModel {

    @JsonField(name = "activity_list")
    public List<ActivityListModel> activityList;
}
