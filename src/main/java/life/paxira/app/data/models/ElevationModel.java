/*
 * Pairs an elevation value with a long time and exposes them through TimeValueModel, where the
 * value maps to the elevation field. The parcel reader builds instances through the empty
 * constructor and then sets the public fields.
 */
package life.paxira.app.data.models;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class ElevationModel implements Serializable, TimeValueModel {
    public double elevation;
    public long time;

    public ElevationModel(double elevation, long time) {
        this.elevation = elevation;
        this.time = time;
    }

    /**
     * ElevationModel$$Parcelable.read creates instances through this constructor and then fills
     * elevation and time.
     */
    public ElevationModel() {
    }

    @Override
    public double getValue() {
        return elevation;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setValue(double value) {
        this.elevation = value;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }
}
