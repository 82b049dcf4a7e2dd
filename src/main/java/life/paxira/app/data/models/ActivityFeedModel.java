/*
 * Feed entry that Gson fills from the JSON keys in SerializedName, and whose public fields
 * ActivityFeedModel$$Parcelable copies one by one.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ActivityFeedModel {
    @SerializedName("id") public long id;
    @SerializedName("userId") public long userId;
    @SerializedName("creationDate") public long creationDate;
    @SerializedName("message") public String message;
    @SerializedName("activity_xp") public String activity_xp;
    @SerializedName("distance") public double distance;
    @SerializedName("duration") public long duration;
    @SerializedName("avgSpeed") public double avgSpeed;
    @SerializedName("mapUrl") public String mapUrl;
}
