/*
 * Holds a recording's figures (duration, distance, current and average speed, average pace), along
 * with map display data and lists of speed and location samples. @Parcel lets the wrapper class
 * parcel its public fields, and Serializable allows Java serialization.
 */
package life.paxira.app.data.models;

import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ActivityRecordingModel implements Serializable {

    public int state;

    public double zoomLevel;

    public MapData mapData = new MapData();

    public List<SpeedModel> speedList;
    public List<LocPoint> locationList;

    public String userMessage;


    public long duration;
    public double distance;

    public LatLng polylineCenter;

    public double currentSpeed;
    public double avgPace;
    public double avgSpeed;

    /**
     * Starts with a blank polyline, state 9 and empty lists, so a new model never has null lists.
     * The parcel reader replaces all of these values.
     */
    public ActivityRecordingModel(){
        mapData.polyOptions = new PolylineOptions();
        state = 9;
        speedList = new ArrayList<>();
        locationList = new ArrayList<>();
    }
    @Parcel
    public static class MapData implements Serializable{
        public LatLng latLng;
        public LatLng previousLatLng;

        public PolylineOptions polyOptions;

        public float mapBearing;
    }


}
