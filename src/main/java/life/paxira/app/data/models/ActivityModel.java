package life.paxira.app.data.models;

import java.util.List;

import org.parceler.Parcel;

import unnamed.JsonField;

/**
 * Fields tagged with JsonField take their values from the JSON key named in the tag; the three
 * list fields carry no tag, so they are filled only by other code or by the parcel reader.
 */
@Parcel
public class ActivityModel {
    @JsonField(value = "feedItemId")
    public long activityFeedId;

    @JsonField(value = "userBasic")
    public UserModel userModel;

    @JsonField(value = "mapUrl")
    public String mapPreviewUrl;

    @JsonField(value = "location")
    public String encodedLocation;

    public List<LocPoint> locationList;

    @JsonField(value = "speed")
    public String encodedSpeed;

    public List<SpeedModel> speedList;

    @JsonField(value = "elevation")
    public String encodedElevation;

    public List<ElevationModel> elevationList;

    @JsonField(value = "message")
    public String userMessage;

    @JsonField(value = "creationDate")
    public long timestamp;

    /**
     * Starts non-null so a model whose JSON has no activity object still has statistics to read,
     * all zero.
     */
    @JsonField(value = "activity")
    public Statistics statistics = new Statistics();

    @JsonField(value = "id")
    public long activityId;

    @JsonField(value = "isLiked")
    public boolean isLiked;

    @JsonField(value = "likeCount")
    public int likeCount;

    @JsonField(value = "commentCount")
    public int commentCount;

    @JsonField(value = "isCommented")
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
