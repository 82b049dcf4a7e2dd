package life.paxira.app.data.models;

import org.parceler.Parcel;

import unnamed.JsonField;

/**
 * Like notification. The JSON "id" key fills userId.
 */
@Parcel
public class NotificationLikeModel extends NotificationBaseModel {

    @JsonField(name = "id")
    public String userId;

    @JsonField(name = "username")
    public String username;

    @JsonField(name = "avatar")
    public String avatar;

    @JsonField(name = "location")
    public String location;

    @JsonField(name = "activity_id")
    public String activity_id;

    @JsonField(name = "creation_date")
    public long date;

    @JsonField(name = "read")
    public boolean isRead;

}
