/*
 * Formats timestamps and durations for display: a day-month-year date, a time relative to now, and
 * an elapsed time as hours:minutes:seconds.
 */
package unnamed;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatter {

    public static String formatDate(long time) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(time);
    }

    public static String formatRelativeTime(long time) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        long timeInMillis = calendar.getTimeInMillis();
        // The relative string is measured against the current time, with seconds as the smallest
        // unit reported.
        CharSequence timeSpanString = DateUtils.getRelativeTimeSpanString(time, timeInMillis, DateUtils.SECOND_IN_MILLIS);
        return (String) timeSpanString;
    }

    public static String formatDuration(long time) {
        return formatElapsed(null, time);
    }

    public static String formatElapsed(StringBuilder recycle, long duration) {
        // Hours are neither padded nor capped at 24. For example, 3,725,000 ms gives 1 h, 2 min
        // and 5 s, which prints as "1:02:05".
        int hours = (int) (duration / (1000 * 60 * 60));
        int minutes = (int) (duration - (hours * 1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) (duration - (hours * 1000 * 60 * 60) - (minutes * 1000 * 60)) / 1000;
        // A negative duration prints each of its parts as a positive number.
        if (hours < 0)
            hours = Math.abs(hours);
        if (minutes < 0)
            minutes = Math.abs(minutes);
        if (seconds < 0)
            seconds = Math.abs(seconds);

        String minutesString = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String secondsString = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        // A builder passed in by the caller is cleared and reused; without one, a new builder is
        // made.
        if (recycle == null)
            recycle = new StringBuilder(8);
        else
            recycle.setLength(0);
        recycle.append(hours).append(":").append(minutesString).append(":").append(secondsString);
        return recycle.toString();
    }
}
