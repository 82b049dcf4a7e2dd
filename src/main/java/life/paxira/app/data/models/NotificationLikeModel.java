/*
 * Like notification mapped by Gson: the base action and notification id plus the liker's user
 * data, the liked activity, a read flag and a creation date. The JSON "id" key fills userId.
 */
package life.paxira.app.data.models;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class NotificationLikeModel extends NotificationBaseModel {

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

}
