/*
 * Weekly statistics model that Gson fills from the JSON keys stats and daily, and that the
 * Parceler wrappers copy through its public fields and no-arg constructors.
 */
package life.paxira.app.data.models;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class UserWeeklyStatsModel {

    @SerializedName("stats")
    public UserProfileStatsModel.WeeklyStats stats;

    @SerializedName("daily")
    public List<DayStatistic> dayStatisticList;

    @Parcel
    public static class DayStatistic {

        @SerializedName("total_distance")
        public float totalDistance;

        @SerializedName("cdate")
        public long date;

    }

}
