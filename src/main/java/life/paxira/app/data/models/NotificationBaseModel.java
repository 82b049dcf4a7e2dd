package life.paxira.app.data.models;

import org.parceler.Parcel;

import unnamed.JsonField;

/**
 * Fields shared by every notification type. Subclass parcel writers emit these two strings last.
 */
@Parcel
public class NotificationBaseModel {

    @JsonField(name = "action")
    public String action;

    @JsonField(name = "notification_id")
    public String notificationId;

}
