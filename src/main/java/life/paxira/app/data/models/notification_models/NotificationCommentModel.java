/*
 * A comment notification that adds the commenter's id, username, avatar, location, creation date
 * as a long, and comment text to the base notification fields.
 */
package life.paxira.app.data.models.notification_models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class NotificationCommentModel extends NotificationBaseModel {
  @SerializedName("id") public String userId;
  @SerializedName("creation_date") public long date;
  @SerializedName("username") public String username;
  @SerializedName("avatar") public String avatar;
  @SerializedName("location") public String location;
  @SerializedName("comment") public String comment;
}
