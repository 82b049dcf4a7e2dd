/*
 * Formats distances, speeds, paces, elevations, temperatures, durations, calories and percentages
 * as text. Styled results go through SpanFormatter.formatUnit, which shrinks the part after the
 * first space, so every such string is built as value, space, label. One shared instance keeps the
 * application context. getInstance reloads both unit settings from Preferences on every call, and
 * the new values then apply to everyone holding the instance.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;

import java.util.Locale;

import life.paxira.app.R;

/**
 * Formats measurements in metric or, when the "unit" preference is 1, imperial; temperatures in
 * Celsius or, when the "temperature_unit" preference is 1, Fahrenheit.
 */
public class UnitFormatter {

    /**
     * 1 selects imperial; any other value, including the default 0 for a missing key, selects
     * metric.
     */
    private int unit;
    private int temperatureUnit;
    private Context context;
    private static UnitFormatter instance;

    public static UnitFormatter getInstance(Context context) {
        if (null == instance) {
            instance = new UnitFormatter(context);
        }
        // Read each time a screen asks, so the next screen opened follows a unit changed in settings.
        instance.unit = Preferences.getInstance(context).getInt("unit");
        instance.temperatureUnit = Preferences.getInstance(context).getInt("temperature_unit");
        return instance;
    }

    private UnitFormatter(Context context) {
        this.context = context.getApplicationContext();
    }

    public int getUnit() {
        return unit;
    }
    /**
     * Three decimals and no label, so 1500 m gives "1.500" in metric or "0.932" in imperial.
     */
    public String formatDistanceValue(double meters) {
        if (unit == 1) {
            return String.format(Locale.getDefault(), "%.3f", (meters * 0.000621371192));
        } else {
            return String.format(Locale.getDefault(), "%.3f", (meters * 0.001));
        }
    }
    /**
     * rawPace is in minutes. 5.5 in metric gives 330 s, shown as "5:30"; in imperial, 5.5 ×
     * 1.60934 × 60 ≈ 531.1, rounded to 531, shown as "8:51".
     */
    public String formatPace(double rawPace) {
        // Pace per km times 1.60934 gives pace per mile, printed as whole minutes and seconds.
        long seconds = Math.round((unit == 1 ? rawPace * 1.60934 : rawPace) * 60);
        // The minutes are not capped, so 75 minutes shows as "75:00".
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }
    public String formatSpeedValue(double speedKmh) {
        if (unit == 1) {
            // The factor converts km/h to mph.
            return String.format(Locale.getDefault(), "%.2f", (speedKmh * 0.621371192));
        } else {
            return String.format(Locale.getDefault(), "%.2f", speedKmh);
        }
    }
    /**
     * Two decimals, then the speed label: 20 km/h in imperial gives "12.43".
     */
    public SpannableString formatSpeed(double speedKmh) {
        if (unit == 1) {
            return SpanFormatter.getInstance(context)
                    .formatUnit(String.format("%s %s", String.format(Locale.getDefault(), "%.2f", (speedKmh * 0.621371192)), context.getString(R.string.unit_speed_imperial)));
        } else {
            return SpanFormatter.getInstance(context)
                    .formatUnit(String.format("%s %s", String.format(Locale.getDefault(), "%.2f", speedKmh), context.getString(R.string.unit_speed_metric)));
        }
    }
    /**
     * The int cast drops the fraction instead of rounding, so 19.9 km/h shows "19".
     */
    public SpannableString formatSpeedRounded(double speedKmh) {
        if (unit == 1) {
            return SpanFormatter.getInstance(context)
                    .formatUnit(String.format("%s %s", String.valueOf((int) (speedKmh * 0.621371192)), context.getString(R.string.unit_speed_imperial)));
        } else {
            return SpanFormatter.getInstance(context)
                    .formatUnit(String.format("%s %s", String.valueOf((int) speedKmh), context.getString(R.string.unit_speed_metric)));
        }
    }
    /**
     * Plain text rather than spans, two decimals plus the label: 1500 m gives "1.50" in metric.
     */
    public String formatDistance(double meters) {
        if (unit == 1) {
            return String.format("%s %s", String.format(Locale.getDefault(), "%.2f", (meters * 0.000621371192)), context.getString(R.string.unit_distance_imperial));
        } else {
            return String.format("%s %s", String.format(Locale.getDefault(), "%.2f", (meters * 0.001)), context.getString(R.string.unit_distance_metric));
        }
    }
    public SpannableString formatDistanceSpanned(double meters) {
        if (unit == 1) {
            return SpanFormatter.getInstance(context)
                    .formatUnit(String.format("%s %s", String.format(Locale.getDefault(), "%.2f", (meters * 0.000621371192)),
                            context.getString(R.string.unit_distance_imperial)));
        } else {
            return SpanFormatter.getInstance(context)
                    .formatUnit(String.format("%s %s", String.format(Locale.getDefault(), "%.2f", (meters * 0.001)),
                            context.getString(R.string.unit_distance_metric)));
        }
    }
    /**
     * Imperial multiplies metres by about 3.2808 to get feet, so 100 m shows "328.08".
     */
    public SpannableString formatElevation(double meters) {
        if (unit == 1) {
            return SpanFormatter.getInstance(context)
                    .formatUnit(String.format("%s %s", String.format(Locale.getDefault(), "%.2f", (meters * 3.28083989376)),
                            context.getString(R.string.unit_elevation_imperial)));
        } else {
            return SpanFormatter.getInstance(context)
                    .formatUnit(String.format("%s %s", String.format(Locale.getDefault(), "%.2f", meters), context.getString(R.string.unit_elevation_metric)));
        }
    }
    /**
     * Any pace above 1000000 shows the "-:--" placeholder instead of a number.
     */
    public SpannableString formatPaceSpanned(double rawPace) {
        if (unit == 1) {
            if (rawPace > 1000000) {
                return SpanFormatter.getInstance(context).formatUnit("-:-- " +
                        context.getString(R.string.unit_pace_imperial));
            } else {
                return SpanFormatter.getInstance(context)
                        .formatUnit(String.format("%s %s", formatPace(rawPace),
                                context.getString(R.string.unit_pace_imperial)));
            }
        } else {
            if (rawPace > 1000000) {
                return SpanFormatter.getInstance(context).formatUnit("-:-- " +
                        context.getString(R.string.unit_pace_metric));
            } else {
                return SpanFormatter.getInstance(context)
                        .formatUnit(String.format("%s %s", formatPace(rawPace),
                                context.getString(R.string.unit_pace_metric)));
            }
        }

    }

    /**
     * Scales by the screen density and truncates toward zero: 12dp at density 1.5 gives 18px.
     */
    public int dpToPx(float dp) {
        return ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
    /**
     * Divides the input by 100, so 12345 shows "123.45 kCal".
     */
    public SpannableString formatCalories(double value) {
        return SpanFormatter.getInstance(context)
                .formatUnit(String.format(Locale.getDefault(), "%.2f", (value / 100)) + " kCal");
    }
    public SpannableString formatGrams(double value) {
        return SpanFormatter.getInstance(context)
                .formatUnit(String.format(Locale.getDefault(), "%.2f", value) + " g");
    }

    /**
     * Fahrenheit is C × 1.8 + 32, so 20 shows "68.00" followed by the degree symbol; neither
     * format adds a C or F letter.
     */
    public String formatTemperature(double temperatureCelsius) {
        if (temperatureUnit == 1) {
            return String.format(Locale.getDefault(), "%.2f%s", (temperatureCelsius * 1.8 + 32.0), context.getString(R.string.symbol_degree));
        }

        return String.format(Locale.getDefault(), "%.2f%s", temperatureCelsius, context.getString(R.string.symbol_degree));
    }
    /**
     * 3725000 ms splits into 1 h, 2 min and 5 s; hours are not wrapped at 24. The string lists
     * hours, minutes and seconds, each followed by its label, for SpanFormatter.formatDuration to
     * style.
     */
    public SpannableString formatDuration(long millis) {
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        int hours = (int) (millis / (1000 * 60 * 60));
        return SpanFormatter.getInstance(context)
                .formatDuration(String.format(Locale.getDefault(), "%d%s %d%s %d%s", hours, context.getString(R.string.unit_hour),
                        minutes, context.getString(R.string.unit_minute_short), seconds, context.getString(R.string.unit_second)));
    }

    /**
     * Two decimals followed by a literal percent sign, written as the doubled %% in the pattern.
     */
    public String formatPercent(double percent) {
        return String.format("%s%%", String.format(Locale.getDefault(), "%.2f", percent));
    }
}
