/*
 * A like notification holding the liking user's id, username, location, avatar and long creation
 * date on top of the base fields.
 */
package life.paxira.app.data.models.notification_models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class NotificationLikeModel extends NotificationBaseModel{
  @SerializedName("id") public String userId;
  @SerializedName("creation_date") public long date;
  @SerializedName("username") public String username;
  @SerializedName("location") public String location;
  @SerializedName("avatar") public String avatar;
}
