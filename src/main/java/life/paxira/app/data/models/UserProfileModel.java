/*
 * Gson target for a user's profile, including activity count, distance, duration and average
 * speed. Most JSON keys match the field names, but three are renamed: "avatar" to avatarUrl,
 * "username" to name, and "followedCount" to followingCount.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

public class UserProfileModel {

    @SerializedName("avatar")
    public String avatarUrl;

    @SerializedName("avgActivitySpeed")
    public double avgActivitySpeed;

    @SerializedName("bio")
    public String bio;

    @SerializedName("birthday")
    public long birthday;

    @SerializedName("gender")
    public int gender;

    @SerializedName("id")
    public int id;

    @SerializedName("isFollowed")
    public boolean isFollowed;

    @SerializedName("location")
    public String location;

    @SerializedName("username")
    public String name;

    @SerializedName("pax")
    public int pax;

    @SerializedName("totalActivityCount")
    public long totalActivityCount;

    @SerializedName("totalActivityDistance")
    public double totalActivityDistance;

    @SerializedName("totalActivityDuration")
    public long totalActivityDuration;

    @SerializedName("xp")
    public int xp;

    @SerializedName("followedCount")
    public int followingCount;

    @SerializedName("followerCount")
    public int followerCount;

}
