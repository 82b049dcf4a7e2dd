/*
 * Gson and Parceler model of one feed post's ids, creation date, like and comment counts, and
 * flags. The JSON key hasComment fills isCommented, and every other field uses its own name as the
 * key.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FeedModel {

    @SerializedName("id")
    public long id;

    @SerializedName("creationDate")
    public long creationDate;

    @SerializedName("subjectId")
    public long subjectId;

    @SerializedName("objectId")
    public long objectId;

    @SerializedName("hasComment")
    public boolean isCommented;

    @SerializedName("likeCount")
    public int likeCount;

    @SerializedName("commentCount")
    public int commentCount;

    @SerializedName("isLiked")
    public boolean isLiked;
}
