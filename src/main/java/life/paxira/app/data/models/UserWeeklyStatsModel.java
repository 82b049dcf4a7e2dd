package life.paxira.app.data.models;

import java.util.List;

import org.parceler.Parcel;

import unnamed.JsonField;

@Parcel
public class UserWeeklyStatsModel {

    @JsonField(name = "stats")
    public UserProfileStatsModel.WeeklyStats stats;

    @JsonField(name = "daily")
    public List<DayStatistic> dayStatisticList;

    @Parcel
    public static class DayStatistic {

        @JsonField(name = "total_distance")
        public float totalDistance;

        @JsonField(name = "cdate")
        public long date;

    }

}
