/*
 * A Gson envelope holding an action string, with its data payload kept as a raw JsonObject.
 */
package life.paxira.app.data.models.notification_models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class NotificationResponseModel {

  @SerializedName("action") public String action;
  @SerializedName("data") public JsonObject data;

}
