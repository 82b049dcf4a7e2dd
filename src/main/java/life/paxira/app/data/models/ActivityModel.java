package life.paxira.app.data.models;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Fields tagged with SerializedName take their values from the JSON key named in the tag; the three
 * list fields carry no tag, so they are filled only by other code or by the parcel reader.
 */
@Parcel
public class ActivityModel {
    @SerializedName("feedItemId")
    public long activityFeedId;

    @SerializedName("userBasic")
    public UserModel userModel;

    @SerializedName("mapUrl")
    public String mapPreviewUrl;

    @SerializedName("location")
    public String encodedLocation;

    public List<LocPoint> locationList;

    @SerializedName("speed")
    public String encodedSpeed;

    public List<SpeedModel> speedList;

    @SerializedName("elevation")
    public String encodedElevation;

    public List<ElevationModel> elevationList;

    @SerializedName("message")
    public String userMessage;

    @SerializedName("creationDate")
    public long timestamp;

    /**
     * Starts non-null so a model whose JSON has no activity object still has statistics to read,
     * all zero.
     */
    @SerializedName("activity")
    public Statistics statistics = new Statistics();

    @SerializedName("id")
    public long activityId;

    @SerializedName("isLiked")
    public boolean isLiked;

    @SerializedName("likeCount")
    public int likeCount;

    @SerializedName("commentCount")
    public int commentCount;

    @SerializedName("isCommented")
    public boolean isCommented;

    @Parcel
    public static class Statistics {
        public double calorieBurned;

        public double windSpeed;
        public double temperature;

        public double co2Saved;
        public double tireCycle;

        public double avgPace;

        public long duration;

        public double distance;

        public double ascent;
        public double descent;
        public double avgSlope;

        public double avgSpeed;

    }
}
