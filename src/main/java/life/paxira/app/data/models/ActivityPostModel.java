/*
 * Holds the data gathered for one activity post, covering the map view, route lists, weather and
 * elevation flags and the computed totals; it is Serializable and is also flattened to a Parcel by
 * its Parceler wrapper.
 */
package life.paxira.app.data.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ActivityPostModel implements Serializable {
    public double zoomLevel;
    public String userMessage;
    public double mapCenterLat;
    public double mapCenterLon;
    public boolean gotWeatherData = false;
    public boolean gotElevationData = false;
    public boolean isFinishedProperly = false;
    public boolean isPostSummary = false;

    public double calorieBurned;
    public long duration;
    public double distance;
    public double avgPace;
    public List<LocPoint> locationList;
    /**
     * The constructor does not set this list, so it starts null while the other three lists start
     * empty.
     */
    public List<LocPoint> simplifiedLocationList;
    public List<SpeedModel> speedList;
    public List<ElevationModel> elevationList;

    public double avgSpeed;

    public double ascent;
    public double descent;
    public double avgSlope;

    public double windSpeed;
    public double temperature;

    public double co2Saved;
    public double tireCycle;

    public ActivityPostModel() {
        locationList = new ArrayList<>();
        speedList = new ArrayList<>();
        elevationList = new ArrayList<>();
    }
}
