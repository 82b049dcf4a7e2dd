/*
 * Common notification fields, filled by Gson from notification_id, type, object_id and read, that
 * each notification subclass here inherits.
 */
package life.paxira.app.data.models.notification_models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class NotificationBaseModel {
  @SerializedName("notification_id") public String notificationId;
  @SerializedName("type") public String type;
  @SerializedName("object_id") public long objectId;
  @SerializedName("read") public boolean isRead;
}
