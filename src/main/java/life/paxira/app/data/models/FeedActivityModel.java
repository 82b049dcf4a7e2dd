/*
 * Feed entry that Gson fills from the activity, user and feed keys, plus two local fade flags that
 * the Parcelable wrapper also copies.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FeedActivityModel extends FeedItem{

    @SerializedName("activity")
    public ActivityFeedModel activity;

    public boolean hasFadedAvatar = false;

    public boolean hasFadedMap = false;

    @SerializedName("user")
    public UserModel user;

    @SerializedName("feed")
    public FeedModel feed;


    /**
     * user and feed start as empty objects, so getItemId returns 0 instead of throwing when no
     * feed data arrives. Gson or the parcel read then overwrites them.
     */
    public FeedActivityModel(){
        user = new UserModel();
        feed = new FeedModel();
    }

    @Override
    public long getItemId() {
        return feed.id;
    }

    @Override
    public  FeedModel getFeedItem() {
        return this.feed;
    }

    @Override
    public void setFeedItem(FeedModel feedModel) {
        this.feed = feedModel;
    }
}
