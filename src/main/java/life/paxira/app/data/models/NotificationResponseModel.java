package life.paxira.app.data.models;

import unnamed.JsonField;
import unnamed.NotificationDataModel;

public class NotificationResponseModel {

    @JsonField(name = "data")
    public NotificationDataModel data;

    @JsonField(name = "action")
    public String action;

}
