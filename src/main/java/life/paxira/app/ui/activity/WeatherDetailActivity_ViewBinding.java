/*
 * Assigns each view field of WeatherDetailActivity from a root view by resource id, and clears the
 * same fields again on unbind. The constructor does every lookup at once. unbind may run only once
 * per instance: afterwards target is null, and a second call throws.
 */
package life.paxira.app.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class WeatherDetailActivity_ViewBinding<T extends WeatherDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  public WeatherDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type; the quoted
    // text names the field in the error raised when the view is missing or has another type.
    target.txtCurrentSummary = Utils.findRequiredViewAsType(source, R.id.current_summary, "field 'txtCurrentSummary'", TextView.class);
    target.recyclerHourly = Utils.findRequiredViewAsType(source, R.id.recycler_hourly_weather, "field 'recyclerHourly'", RecyclerView.class);
    // dailyWeatherContainer is filled here and again by the activity's own findViewById in
    // showDaily; both use daily_container.
    target.dailyWeatherContainer = Utils.findRequiredViewAsType(source, R.id.daily_container, "field 'dailyWeatherContainer'", LinearLayout.class);
    target.txtCurrentDegree = Utils.findRequiredViewAsType(source, R.id.txt_degree, "field 'txtCurrentDegree'", TextView.class);
    target.imgCurrentWeather = Utils.findRequiredViewAsType(source, R.id.weather_icon, "field 'imgCurrentWeather'", ImageView.class);
    target.imgBgWeather = Utils.findRequiredViewAsType(source, R.id.img_header_bg, "field 'imgBgWeather'", ImageView.class);
    target.txtFeelsLike = Utils.findRequiredViewAsType(source, R.id.txt_feelslike, "field 'txtFeelsLike'", TextView.class);
    target.txtPrecipProb = Utils.findRequiredViewAsType(source, R.id.txt_prob, "field 'txtPrecipProb'", TextView.class);
    target.txtHumidity = Utils.findRequiredViewAsType(source, R.id.txt_humidity, "field 'txtHumidity'", TextView.class);
    target.txtWindSpeed = Utils.findRequiredViewAsType(source, R.id.txt_windspeed, "field 'txtWindSpeed'", TextView.class);
    target.txtPressure = Utils.findRequiredViewAsType(source, R.id.txt_pressure, "field 'txtPressure'", TextView.class);
    target.txtSunrise = Utils.findRequiredViewAsType(source, R.id.txt_sunrise, "field 'txtSunrise'", TextView.class);
    target.txtSunset = Utils.findRequiredViewAsType(source, R.id.txt_sunset, "field 'txtSunset'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree.
    target.txtCurrentSummary = null;
    target.recyclerHourly = null;
    target.dailyWeatherContainer = null;
    target.txtCurrentDegree = null;
    target.imgCurrentWeather = null;
    target.imgBgWeather = null;
    target.txtFeelsLike = null;
    target.txtPrecipProb = null;
    target.txtHumidity = null;
    target.txtWindSpeed = null;
    target.txtPressure = null;
    target.txtSunrise = null;
    target.txtSunset = null;
    target.collapsingToolbar = null;

    this.target = null;
  }
}
