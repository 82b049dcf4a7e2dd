/*
 * Holds the two fields shared by notification types: an action string and the notification id,
 * which Gson reads from "notification_id".
 */
package life.paxira.app.data.models;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class NotificationBaseModel {

    @SerializedName("action")
    public String action;

    @SerializedName("notification_id")
    public String notificationId;

}
