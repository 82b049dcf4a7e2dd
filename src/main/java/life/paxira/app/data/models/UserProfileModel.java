package life.paxira.app.data.models;

import unnamed.JsonField;

/**
 * Profile view data. The JSON key "username" maps to name and "followedCount" maps to
 * followingCount.
 */
public class UserProfileModel {

    @JsonField(name = "avatar")
    public String avatarUrl;

    @JsonField(name = "avgActivitySpeed")
    public double avgActivitySpeed;

    @JsonField(name = "bio")
    public String bio;

    @JsonField(name = "birthday")
    public long birthday;

    @JsonField(name = "gender")
    public int gender;

    /**
     * The id here is an int, while UserModel and RegisterationResponseModel.User hold the id as a
     * long.
     */
    @JsonField(name = "id")
    public int id;

    @JsonField(name = "isFollowed")
    public boolean isFollowed;

    @JsonField(name = "location")
    public String location;

    @JsonField(name = "username")
    public String name;

    @JsonField(name = "pax")
    public int pax;

    @JsonField(name = "totalActivityCount")
    public long totalActivityCount;

    @JsonField(name = "totalActivityDistance")
    public double totalActivityDistance;

    @JsonField(name = "totalActivityDuration")
    public long totalActivityDuration;

    @JsonField(name = "xp")
    public int xp;

    @JsonField(name = "followedCount")
    public int followingCount;

    @JsonField(name = "followerCount")
    public int followerCount;

}
