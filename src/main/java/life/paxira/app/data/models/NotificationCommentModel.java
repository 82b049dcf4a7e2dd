/*
 * Comment notification mapped by Gson. It adds to the base action and notification id the
 * commenter's user data, the activity, a read flag and the comment text. The JSON "id" key fills
 * userId, and "creation_date" fills a long.
 */
package life.paxira.app.data.models;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class NotificationCommentModel extends NotificationBaseModel {

    @SerializedName("id")
    public String userId;

    @SerializedName("username")
    public String username;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("location")
    public String location;

    @SerializedName("activity_id")
    public String activity_id;

    @SerializedName("creation_date")
    public long date;

    @SerializedName("read")
    public boolean isRead;

    @SerializedName("comment")
    public String comment;

}
