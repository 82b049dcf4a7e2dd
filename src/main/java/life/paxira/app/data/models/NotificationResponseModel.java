/*
 * Notification payload parsed by Gson: an action string plus the data object, kept as raw JSON.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

public class NotificationResponseModel {

    @SerializedName("data")
    public JsonObject data;

    @SerializedName("action")
    public String action;

}
