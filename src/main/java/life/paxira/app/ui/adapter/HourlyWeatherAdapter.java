/*
 * Shows a list of hourly forecast points as rows, each with an hour, a whole-degree temperature
 * and a weather icon. The constructor keeps the point list from the given block and builds an hour
 * formatter for the default locale. onCreateViewHolder inflates a row, and ViewHolder binds that
 * row's views. onBindViewHolder then fills them for one point. The daytime flag is set once at
 * construction and chooses the icon set for every row.
 */
package life.paxira.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import life.paxira.app.R;
import life.paxira.app.data.models.weather_models.DataBlock;
import life.paxira.app.data.models.weather_models.DataPoint;

import com.bumptech.glide.Glide;
import unnamed.TransitionHelper;
import unnamed.WeatherAssets;

public class HourlyWeatherAdapter extends RecyclerView.Adapter<HourlyWeatherAdapter.ViewHolder> {

    /**
     * Running position passed to the fade-in helper. It is -1 before any row is bound, and each
     * bind replaces it with the value fadeInIfNeeded returns.
     */
    private int lastPosition = -1;

    private Context context;
    private List<DataPoint> points;
    private final SimpleDateFormat hourFormat;
    private boolean isDaytime;

    public HourlyWeatherAdapter(Context context, DataBlock data, boolean isDaytime) {
        this.context = context;
        this.points = data.data;
        this.isDaytime = isDaytime;
        this.hourFormat = new SimpleDateFormat("h a", Locale.getDefault());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_hourly_weather, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HourlyWeatherAdapter.ViewHolder holder, int position) {
        DataPoint point = points.get(position);

        // Date expects milliseconds, so the point time is scaled by 1000. Multiplying by a long
        // literal keeps the product from overflowing int. The "h a" pattern gives text such as "3
        // PM".
        holder.txtHour.setText(hourFormat.format(new Date(point.time * 1000L)));
        // The int cast truncates toward zero, so 21.7 shows as 21 and -3.6 as -3, followed by the
        // degree symbol resource.
        holder.txtDegree.setText(String.format("%s%s", String.valueOf((int) point.temperature), context.getString(R.string.symbol_degree)));

        Glide
                .with(context)
                .load(WeatherAssets.getWeatherIcon(point.icon, isDaytime))
                .into(holder.imgWeather);

        lastPosition = TransitionHelper.fadeInIfNeeded(holder.itemView, position, lastPosition);
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_hour)
        TextView txtHour;
        @BindView(R.id.txt_degree)
        TextView txtDegree;
        @BindView(R.id.img_weather)
        ImageView imgWeather;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
