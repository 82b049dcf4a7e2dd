package life.paxira.app.data.models;

import org.parceler.Parcel;

import unnamed.JsonField;

/**
 * Public user data. gender is a boolean here, unlike the int gender in the registration and
 * profile models.
 */
@Parcel
public class UserModel {
    @JsonField(name = "gender")
    public boolean gender;
    @JsonField(name = "id")
    public long id;
    @JsonField(name = "level")
    public long level;
    @JsonField(name = "pax")
    public long pax;
    @JsonField(name = "xp")
    public long xp;
    @JsonField(name = "bio")
    public String bio;
    @JsonField(name = "location")
    public String location;
    @JsonField(name = "username")
    public String username;
    @JsonField(name = "avatar")
    public String avatar;
    @JsonField(name = "isFollowed")
    public boolean isFollowed;


    public UserModel() {
    }

    /**
     * Sets only the avatar, location and username fields. Numeric fields stay 0 and booleans stay
     * false.
     */
    public UserModel(String avatar, String location, String username) {
        this.avatar = avatar;
        this.location = location;
        this.username = username;
    }
}
