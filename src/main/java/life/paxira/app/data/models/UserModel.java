/*
 * Public user summary that Gson fills from JSON keys matching the field names, and that
 * UserModel$$Parcelable moves through a Parcel. The three-argument constructor sets only avatar,
 * location and username; every other field stays zero, false or null.
 */
package life.paxira.app.data.models;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class UserModel {
    @SerializedName("gender")
    public boolean gender;
    @SerializedName("id")
    public long id;
    @SerializedName("level")
    public long level;
    @SerializedName("pax")
    public long pax;
    @SerializedName("xp")
    public long xp;
    @SerializedName("bio")
    public String bio;
    @SerializedName("location")
    public String location;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("isFollowed")
    public boolean isFollowed;


    public UserModel() {
    }

    public UserModel(String avatar, String location, String username) {
        this.avatar = avatar;
        this.location = location;
        this.username = username;
    }
}
