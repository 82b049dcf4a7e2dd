/*
 * Serializable holder of three strings and two longs, carried inside WeatherResponse.
 */
package life.paxira.app.data.models.weather_models;

import java.io.Serializable;

class AlertsBlock implements Serializable {

    private String title, description, uri;

    private long time, expires;

}
