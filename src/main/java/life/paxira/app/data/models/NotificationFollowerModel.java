/*
 * Follower notification mapped by Gson: the base action and notification id plus the follower's
 * user data, read flag and creation date. The JSON "id" key fills userId.
 */
package life.paxira.app.data.models;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class NotificationFollowerModel extends NotificationBaseModel {

    @SerializedName("id")
    public String userId;

    @SerializedName("username")
    public String username;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("location")
    public String location;

    @SerializedName("creation_date")
    public long date;

    @SerializedName("read")
    public boolean isRead;

}
