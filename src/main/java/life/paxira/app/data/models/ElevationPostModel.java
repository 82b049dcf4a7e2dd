/*
 * Holds the list of Double values sent under the JSON key latLngCollection. The list starts empty
 * rather than null.
 */
package life.paxira.app.data.models;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ElevationPostModel {

    @SerializedName("latLngCollection")
    public List<Double> locationList = new ArrayList<>();
}
