/*
 * Carries the boolean status from a JSON response and can be parceled through Parceler.
 */
package life.paxira.app.data.models;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class BasicResponseModel {

    @SerializedName("status")
    public boolean status;
}
