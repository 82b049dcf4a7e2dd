/*
 * Binds one feed record from JSON, with numeric type and id fields, creationDate kept as a String,
 * and a data object. subjectTypeId is a long, while actionTypeId and objectTypeId are ints.
 */
package life.paxira.app.data.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class FeedResponseModel {
    @SerializedName("actionTypeId")
    public int actionTypeId;
    @SerializedName("objectTypeId")
    public int objectTypeId;

    @SerializedName("objectId")
    public long objectId;

    @SerializedName("subjectTypeId")
    public long subjectTypeId;

    @SerializedName("subjectId")
    public long subjectId;

    @SerializedName("id")
    public long id;

    /**
     * data is bound as the JsonObject type.
     */
    @SerializedName("data")
    public JsonObject data;

    @SerializedName("creationDate")
    public String creationDate;
}
