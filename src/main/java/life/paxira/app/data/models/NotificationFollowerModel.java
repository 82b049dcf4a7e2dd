package life.paxira.app.data.models;

import org.parceler.Parcel;

import unnamed.JsonField;

/**
 * Same fields as the like notification except activity_id. Its parcel layout differs accordingly.
 */
@Parcel
public class NotificationFollowerModel extends NotificationBaseModel {

    @JsonField(name = "id")
    public String userId;

    @JsonField(name = "username")
    public String username;

    @JsonField(name = "avatar")
    public String avatar;

    @JsonField(name = "location")
    public String location;

    @JsonField(name = "creation_date")
    public long date;

    @JsonField(name = "read")
    public boolean isRead;

}
