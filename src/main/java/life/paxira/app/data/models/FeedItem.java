/*
 * Maps a JSON item's id to feedItemId and its creationDate to a long.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

public class FeedItem {
    @SerializedName("creationDate")
    public long creationDate;

    @SerializedName("id")
    public long feedItemId;
}
