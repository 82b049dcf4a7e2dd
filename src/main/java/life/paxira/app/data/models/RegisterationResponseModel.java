/*
 * Holds a registration reply: Gson fills user from the JSON "data" object and absentSince from
 * "absent_since", and @Parcel lets both pass between Android components.
 */
package life.paxira.app.data.models;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class RegisterationResponseModel {

    @SerializedName("data")
    public User user;

    @SerializedName("absent_since")
    public long absentSince;

    @Parcel
    public static class User {
        public long id;
        public String username;
        public String bio;
        public String avatar;
        public long birthday;
        public int gender;
        public int unit;
        public String email;
        public String token;
    }
}
