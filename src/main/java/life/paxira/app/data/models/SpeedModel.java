/*
 * A speed sample at a time, exposed through TimeValueModel, where getValue and setValue use speed.
 * It is Serializable and @Parcel, and the empty constructor allows creation before the fields are
 * set.
 */
package life.paxira.app.data.models;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class SpeedModel implements Serializable, TimeValueModel {
    public double speed;
    public long time;

    public SpeedModel() {
    }

    public SpeedModel(double speed, long time) {
        this.speed = speed;
        this.time = time;
    }

    @Override
    public double getValue() {
        return speed;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setValue(double value) {
        speed = value;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }
}
