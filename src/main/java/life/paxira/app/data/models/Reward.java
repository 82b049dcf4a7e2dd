/*
 * Gson and Parceler model in which the JSON keys pax, badge and xp fill paxReward,
 * badgeRewardImageURL and xpReward.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Reward {
    @SerializedName("pax")
    public int paxReward;

    @SerializedName("badge")
    public String badgeRewardImageURL;

    @SerializedName("xp")
    public int xpReward;
}
