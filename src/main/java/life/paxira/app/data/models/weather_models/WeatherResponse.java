/*
 * Root weather reply, both Serializable and marked @Parcel so that WeatherResponse$$Parcelable can
 * copy its public fields into a Parcel.
 */
package life.paxira.app.data.models.weather_models;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class WeatherResponse implements Serializable {

    public List<AlertsBlock> alerts;

    public DataPoint currently;

    public DataBlock minutely, hourly, daily;

    public String timezone, offset;

    public double latitude, longitude;

    public String weatherLocation;

}
