/*
 * Plain holder for sign-up data, with password and gPlus values next to profile fields; @Parcel
 * lets RegistrationModel$$Parcelable move it between components.
 */
package life.paxira.app.data.models;

import org.parceler.Parcel;

@Parcel
public class RegistrationModel {
    public String email;
    public String username;
    public String password;
    public long birthday;
    public String avatar;
    public int gender;
    public String gPlusAvatarUrl;
    public String gPlusServerAuthCode;
    public String gPlusIdToken;
    public String bio;
    public int weight;
    public int unit;
}
