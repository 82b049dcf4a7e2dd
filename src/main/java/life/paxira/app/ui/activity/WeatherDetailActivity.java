/*
 * Shows a detailed forecast for one place, using a weather response and a place name passed in the
 * launching intent. onCreate binds the views, creates the date formats and calls loadWeather,
 * which unwraps the response and hands it to bindWeather. bindWeather first decides day or night
 * from the first daily entry's sunrise and sunset. Only then does it fill the hourly strip, the
 * daily list and the current conditions, all of which read that flag to pick icons and images.
 * Daily rows are built on a separate thread, and each one is added to the container back on the UI
 * thread.
 */
package life.paxira.app.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import life.paxira.app.R;
import life.paxira.app.data.models.weather_models.DataBlock;
import life.paxira.app.data.models.weather_models.DataPoint;
import life.paxira.app.data.models.weather_models.WeatherResponse;
import life.paxira.app.manager.HorizontalLayoutManager;
import life.paxira.app.ui.adapter.HourlyWeatherAdapter;

import org.parceler.Parcels;
import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import unnamed.SpanFormatter;
import unnamed.ToolbarHelper;
import unnamed.TransitionHelper;
import unnamed.UnitFormatter;
import unnamed.WeatherAssets;
import unnamed.WeatherFetcher;

public class WeatherDetailActivity extends BaseActivity {

    @BindView(R.id.current_summary) TextView txtCurrentSummary;
    @BindView(R.id.recycler_hourly_weather) RecyclerView recyclerHourly;
    @BindView(R.id.daily_container) LinearLayout dailyWeatherContainer;
    @BindView(R.id.txt_degree) TextView txtCurrentDegree;
    @BindView(R.id.weather_icon) ImageView imgCurrentWeather;
    @BindView(R.id.img_header_bg) ImageView imgBgWeather;
    @BindView(R.id.txt_feelslike) TextView txtFeelsLike;
    @BindView(R.id.txt_prob) TextView txtPrecipProb;
    @BindView(R.id.txt_humidity) TextView txtHumidity;
    @BindView(R.id.txt_windspeed) TextView txtWindSpeed;
    @BindView(R.id.txt_pressure) TextView txtPressure;
    @BindView(R.id.txt_sunrise) TextView txtSunrise;
    @BindView(R.id.txt_sunset) TextView txtSunset;
    @BindView(R.id.toolbar_layout) CollapsingToolbarLayout collapsingToolbar;

    /**
     * Set at construction to the activity itself, so the anonymous runnables and adapters can
     * reach a Context without qualifying the outer class.
     */
    private Context context = this;
    private SimpleDateFormat dayFormat;
    private SimpleDateFormat timeFormat;
    private boolean isDaytime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the window transition is configured
        // before any content is attached.
        TransitionHelper.setupExplodeTransition(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_detail);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ToolbarHelper.setupToolbar(this, toolbar);
        // Full weekday name and 24-hour time in the device locale, e.g. "Monday" and "06:42"; both
        // must exist before loadWeather, since the daily rows and the sunrise and sunset texts use
        // them.
        dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        loadWeather();
    }

    private void loadWeather() {
        // Expects the intent to carry a Parceler-wrapped WeatherResponse under "weather_data" and
        // a place name under "location", which becomes the collapsing toolbar title.
        WeatherResponse weatherResponse = Parcels
                .unwrap(getIntent().getParcelableExtra("weather_data"));
        String loc = getIntent().getStringExtra("location");
        bindWeather(weatherResponse);
        collapsingToolbar.setTitle(loc);
    }

    private void bindWeather(WeatherResponse w) {
        // Sunrise and sunset arrive as strings of Unix seconds; parseLong throws
        // NumberFormatException on anything non-numeric, and multiplying by 1000 gives the
        // milliseconds Date expects. An empty daily list fails here with
        // IndexOutOfBoundsException.
        Date sunrise = new Date(Long.parseLong(w.daily.data.get(0).sunriseTime) * 1000);
        Date sunset = new Date(Long.parseLong(w.daily.data.get(0).sunsetTime) * 1000);
        Date currentTime = Calendar.getInstance().getTime();
        // The comparisons are strict, so the exact sunrise or sunset instant counts as night. Only
        // the first daily entry is used, so every view shares one day or night choice.
        isDaytime = currentTime.after(sunrise) && currentTime.before(sunset);
        // The three show calls come after isDaytime is set because each one passes it on for icon
        // or image selection.
        showHourly(w.hourly);
        showDaily(w.daily);
        showCurrent(w.currently);
    }

    private void showHourly(DataBlock dataBlock) {
        HourlyWeatherAdapter adapter = new HourlyWeatherAdapter(context, dataBlock, isDaytime);
        HorizontalLayoutManager horizontalLayoutManager = new HorizontalLayoutManager(context);
        recyclerHourly.setLayoutManager(horizontalLayoutManager);
        recyclerHourly.setAdapter(adapter);
        // Turned off so the horizontal list does not pass its scrolls on to the scrolling parent.
        recyclerHourly.setNestedScrollingEnabled(false);
    }

    private void showDaily(final DataBlock dataBlock) {
        // Looks up the same id that the view binding has already filled in.
        dailyWeatherContainer = (LinearLayout) findViewById(R.id.daily_container);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (DataPoint dp : dataBlock.data) {
                    // Rows are inflated without a parent, so the container gets them only through
                    // addView below.
                    final View view = View.inflate(context, R.layout.list_item_daily_weather, null);
                    TextView dayName = (TextView) view.findViewById(R.id.day_name);
                    // The 1000L keeps the multiplication in long arithmetic, so a seconds value
                    // such as 1500000000 becomes 1500000000000 ms without overflowing int.
                    dayName.setText(dayFormat.format(new Date(dp.time * 1000L)));
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    icon.setImageResource(WeatherAssets.getWeatherIcon(dp.icon, isDaytime));
                    TextView textDegree = (TextView) view.findViewById(R.id.txtDegrees);
                    // The int cast drops the fraction toward zero, so 12.8 shows as "12" and -2.7
                    // as "-2", each followed by the degree string.
                    String minTemp = String.valueOf((int) dp.temperatureMin + getString(R.string.symbol_degree));
                    String maxTemp = String.valueOf(String.format("%s%s",
                            String.valueOf((int) dp.temperatureMax),
                            getString(R.string.symbol_degree)
                    ));
                    // Builds "max min", e.g. "21° 12°"; the span runs from the first space to the
                    // end, so " 12°" takes colour #868686 and the maximum keeps the default
                    // colour.
                    SpannableString spanMax = new SpannableString(String.format("%s %s", maxTemp, minTemp));
                    spanMax.setSpan(new ForegroundColorSpan(Color.parseColor("#868686")),
                            spanMax.toString().indexOf(" "),
                            spanMax.toString().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    textDegree.setText(spanMax);
                    // Each row is posted separately, so the rows appear one by one in the order of
                    // the list.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dailyWeatherContainer.addView(view);
                        }
                    });
                }
            }
        });

        thread.start();

        // The first entry supplies today's sunrise and sunset, shown as HH:mm.
        DataPoint dp = dataBlock.data.get(0);
        txtSunrise.setText(timeFormat.format(new Date(Long.parseLong(dp.sunriseTime) * 1000)));
        txtSunset.setText(timeFormat.format(new Date(Long.parseLong(dp.sunsetTime) * 1000)));
        txtCurrentSummary.setText(dataBlock.summary);
        // alphaBy adds 1 to the current alpha over 300 ms; the animator starts by itself on the
        // next frame without a start call.
        txtCurrentSummary.animate().alphaBy(1).setInterpolator(new AccelerateInterpolator()).setDuration(300);
    }

    private void showCurrent(DataPoint dp) {
        // Uses the same truncating cast as the daily rows, so 18.9 becomes "18" plus the degree
        // string.
        txtCurrentDegree.setText(String.valueOf((int) dp.temperature + getString(R.string.symbol_degree)));
        imgCurrentWeather.setImageResource(WeatherAssets.getWeatherIcon(dp.icon, isDaytime));
        // Glide loads a header background whose URL depends on the icon and isDaytime, and
        // cross-fades it in.
        Glide.with(this)
                .load(WeatherAssets.getWeatherImageUrl(dp.icon, isDaytime))
                .crossFade()
                .into(imgBgWeather);
        txtFeelsLike.setText(String.valueOf((int) dp.apparentTemperature + getString(R.string.symbol_degree)));
        // The probability and humidity come as fractions, so 0.3 is shown as "30%".
        txtPrecipProb.setText(String.format("%s%%", Math.round(Double.parseDouble(dp.precipProbability) * 100)));
        // Math.round of the scaled fraction, e.g. 0.456 → 45.6 → 46, shown as "46%".
        txtHumidity.setText(String.format("%s%%", Math.round(Double.parseDouble(dp.humidity) * 100)));
        // Appends " mBar" to the pressure string as received, e.g. "1013.2 mBar", before
        // formatUnit styles it.
        txtPressure.setText(SpanFormatter.getInstance(context).formatUnit(String.format("%s mBar", dp.pressure)));
        // windSpeed is a string; a non-numeric value throws NumberFormatException. It comes in m/s,
        // or in mph when the forecast was asked in US units (WeatherFetcher); formatSpeed takes km/h.
        double windSpeed = Double.parseDouble(dp.windSpeed);
        boolean usUnits = WeatherFetcher.getInstance(context).asksUsUnits();
        // Worked values: 10 m/s × 3.6 = 36 km/h, and 10 mph × 1.609344 ≈ 16.09 km/h.
        txtWindSpeed.setText(UnitFormatter.getInstance(context).formatSpeed(windSpeed * (usUnits ? 1.609344 : 3.6)));
    }
}
