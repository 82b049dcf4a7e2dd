// Stand-in for the Mapbox Android map SDK (a renderer, not rebuilt here): keeps what it is given.
package com.mapbox.mapboxsdk.annotations;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

/** The points, width and color of a line to draw, held in the Polyline that MapboxMap.addPolyline adds. */
public class PolylineOptions implements Parcelable {

    private final Polyline polyline = new Polyline();

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng point) {
        polyline.points.add(point);
        return this;
    }

    public List<LatLng> getPoints() {
        return polyline.points;
    }

    public PolylineOptions width(float width) {
        polyline.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        polyline.color = color;
        return this;
    }

    public Polyline getPolyline() {
        return polyline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(polyline.points);
        out.writeFloat(polyline.width);
        out.writeInt(polyline.color);
    }

    public static final Creator<PolylineOptions> CREATOR = new Creator<PolylineOptions>() {
        @Override
        public PolylineOptions createFromParcel(Parcel in) {
            PolylineOptions options = new PolylineOptions();
            in.readTypedList(options.polyline.points, LatLng.CREATOR);
            options.polyline.width = in.readFloat();
            options.polyline.color = in.readInt();
            return options;
        }

        @Override
        public PolylineOptions[] newArray(int size) {
            return new PolylineOptions[size];
        }
    };
}
