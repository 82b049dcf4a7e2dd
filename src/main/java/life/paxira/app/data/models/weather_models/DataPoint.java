/*
 * One time-stamped set of weather readings, kept as a Java Serializable so it can sit in a
 * DataBlock list or serve as WeatherResponse.currently.
 */
package life.paxira.app.data.models.weather_models;

import java.io.Serializable;

public class DataPoint implements Serializable {

    public long time;

    /**
     * Most readings are held as text; only the fields declared double below are numeric.
     */
    public String summary, icon, sunriseTime, sunsetTime, moonPhase,
        precipType, precipIntensity, precipIntensityMax, precipIntensityMaxTime,
        precipProbability, precipAccumulation,
        dewPoint, windSpeed, windBearing,
        cloudCover, humidity, pressure, visibility,
        nearestStormDistance, nearestStormBearing, ozone;

    public double apparentTemperature, apparentTemperatureMax, temperature, temperatureMax, apparentTemperatureMin, temperatureMin,
        temperatureMaxTime, apparentTemperatureMaxTime, apparentTemperatureMinTime, temperatureMinTime;
}
