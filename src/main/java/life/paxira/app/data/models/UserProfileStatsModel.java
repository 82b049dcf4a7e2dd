package life.paxira.app.data.models;

import org.parceler.Parcel;

import unnamed.JsonKey;

/**
 * Three stat blocks keyed by the JSON names "weekly", "monthly" and "general"; each is parcelled
 * by its own wrapper class, in that order.
 */
@Parcel
public class UserProfileStatsModel {

    @JsonKey(name = "weekly")
    public WeeklyStats weeklyStats;

    @JsonKey(name = "monthly")
    public MonthlyStats monthlyStats;

    @JsonKey(name = "general")
    public GeneralStats generalStats;

    @Parcel
    public static class WeeklyStats extends GeneralStats {
        @JsonKey(name = "week_date")
        public String weekDate;
    }

    @Parcel
    public static class MonthlyStats extends GeneralStats {
        @JsonKey(name = "month_date")
        public String monthDate;
    }

    @Parcel
    public static class GeneralStats {
        /**
         * Holds the JSON "user_id" value despite the name id.
         */
        @JsonKey(name = "user_id")
        public long id;

        @JsonKey(name = "total_distance")
        public double distance;

        @JsonKey(name = "total_time")
        public long duration;

        @JsonKey(name = "avg_speed")
        public double avgSpeed;

        @JsonKey(name = "avg_slope")
        public double avgSlope;

        @JsonKey(name = "total_ascent")
        public double ascent;

        @JsonKey(name = "total_descent")
        public double descent;

        @JsonKey(name = "max_ascent")
        public double maxAscent;

        @JsonKey(name = "longest_ride_distance")
        public double longestDistance;

        @JsonKey(name = "longest_ride_time")
        public long longestRideTime;

        @JsonKey(name = "avg_wind_speed")
        public double avgWindSpeed;

        @JsonKey(name = "avg_tire_cycle")
        public double avgTireCycle;

        @JsonKey(name = "activity_count")
        public int activityCount;

        @JsonKey(name = "total_calories")
        public double calories;

        @JsonKey(name = "avg_temperature")
        public double avgTemperature;

        @JsonKey(name = "avg_pace")
        public double avgPace;

        @JsonKey(name = "total_co2")
        public double totalCo2;
    }
}
