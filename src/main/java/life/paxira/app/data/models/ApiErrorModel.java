package life.paxira.app.data.models;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Error body from the API. Only message and fields are bound through SerializedName.
 */
@Parcel
public class ApiErrorModel {

    /**
     * code carries no SerializedName annotation, but it is still parceled.
     */
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("fields")
    public List<String> fields;
}
