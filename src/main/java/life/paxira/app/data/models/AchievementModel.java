/*
 * Achievement record that Gson fills from the JSON keys named in SerializedName, and that
 * AchievementModel$$Parcelable copies field by field.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AchievementModel {
    @SerializedName("id") public int id;
    @SerializedName("name_key") public String nameResource;
    @SerializedName("desc_key") public String descResource;
    @SerializedName("icon") public String iconUrl;
    @SerializedName("max_val") public double maxValue;
    @SerializedName("current_val") public double currentValue;
    @SerializedName("default_name") public String name;
    @SerializedName("won_date") public long achieveDate;
    @SerializedName("default_desc") public String description;
    @SerializedName("progress") public int progress;
    @SerializedName("reward") public Reward rewards;
    /**
     * Has no SerializedName, so Gson matches it by its field name; it stays false unless set.
     */
    public boolean hasFadedImage = false;
}
