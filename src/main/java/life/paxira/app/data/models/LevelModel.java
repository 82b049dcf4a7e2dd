/*
 * Gson and Parceler model of a level. The JSON key current fills currentLevel. max_xp is a long,
 * while xp is an int.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class LevelModel {

    @SerializedName("current")
    public int currentLevel;

    @SerializedName("xp")
    public int xp;

    @SerializedName("progress")
    public int progress;

    @SerializedName("max_xp")
    public long max_xp;

}
