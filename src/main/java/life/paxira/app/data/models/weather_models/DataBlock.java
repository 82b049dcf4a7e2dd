/*
 * Serializable list of DataPoint readings with a summary and an icon string.
 */
package life.paxira.app.data.models.weather_models;

import java.io.Serializable;
import java.util.List;

public class DataBlock implements Serializable {

    public List<DataPoint> data;

    public String summary;

    public String icon;

}
