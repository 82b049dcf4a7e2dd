/*
 * Share payload holding a map URL and activity statistics; statistics starts as an empty
 * ActivityStatistics rather than null.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ActivityShareModel {
    @SerializedName("activity_main") public ActivityStatistics statistics = new ActivityStatistics();
    @SerializedName("mapUrl") public String mapPreviewUrl;
}
