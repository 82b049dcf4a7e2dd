/*
 * Looks up the three row views of an hourly weather holder by id, stores them on the holder, and
 * clears them again in unbind.
 */
package life.paxira.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class HourlyWeatherAdapter$ViewHolder_ViewBinding<T extends HourlyWeatherAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HourlyWeatherAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups are optional, so a layout that lacks an id leaves that field null instead of
    // throwing.
    target.txtHour = Utils.findOptionalViewAsType(source, R.id.txt_hour, "field 'txtHour'", TextView.class);
    target.txtDegree = Utils.findOptionalViewAsType(source, R.id.txt_degree, "field 'txtDegree'", TextView.class);
    target.imgWeather = Utils.findOptionalViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtHour = null;
    target.txtDegree = null;
    target.imgWeather = null;

    this.target = null;
  }
}
