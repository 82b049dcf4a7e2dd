/*
 * Holds a user's weekly, monthly and overall statistics. Gson fills it from JSON, and the
 * @SerializedName annotations map the snake_case keys onto these fields. Each class carries
 * Parceler's @Parcel, and its $$Parcelable wrapper copies it through an Android Parcel. The
 * wrappers read and write the public fields directly and create each class through its implicit
 * no-argument constructor. WeeklyStats and MonthlyStats each add only a date string to the totals
 * inherited from GeneralStats.
 */
package life.paxira.app.data.models;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class UserProfileStatsModel {

    /**
     * The wrapper writes and reads the three parts in weekly, monthly, general order.
     */
    @SerializedName("weekly")
    public WeeklyStats weeklyStats;

    @SerializedName("monthly")
    public MonthlyStats monthlyStats;

    @SerializedName("general")
    public GeneralStats generalStats;

    /**
     * The inherited fields follow the date string in the WeeklyStats parcel layout, not the order
     * they are declared in.
     */
    @Parcel
    public static class WeeklyStats extends GeneralStats {
        @SerializedName("week_date")
        public String weekDate;
    }

    @Parcel
    public static class MonthlyStats extends GeneralStats {
        @SerializedName("month_date")
        public String monthDate;
    }

    @Parcel
    public static class GeneralStats {
        /**
         * The JSON key user_id fills this field, which is named id.
         */
        @SerializedName("user_id")
        public long id;

        @SerializedName("total_distance")
        public double distance;

        @SerializedName("total_time")
        public long duration;

        @SerializedName("avg_speed")
        public double avgSpeed;

        @SerializedName("avg_slope")
        public double avgSlope;

        @SerializedName("total_ascent")
        public double ascent;

        @SerializedName("total_descent")
        public double descent;

        @SerializedName("max_ascent")
        public double maxAscent;

        @SerializedName("longest_ride_distance")
        public double longestDistance;

        @SerializedName("longest_ride_time")
        public long longestRideTime;

        @SerializedName("avg_wind_speed")
        public double avgWindSpeed;

        @SerializedName("avg_tire_cycle")
        public double avgTireCycle;

        @SerializedName("activity_count")
        public int activityCount;

        @SerializedName("total_calories")
        public double calories;

        @SerializedName("avg_temperature")
        public double avgTemperature;

        @SerializedName("avg_pace")
        public double avgPace;

        @SerializedName("total_co2")
        public double totalCo2;
    }
}
