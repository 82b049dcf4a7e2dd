/*
 * Feed entry that Gson fills from the achievement, feed and user keys. feed starts null here, so
 * getItemId throws NullPointerException until feed is set.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FeedAchievementModel extends FeedItem{

    @SerializedName("achievement")
    public AchievementModel achievement;


    @SerializedName("feed")
    public FeedModel feed;

    @SerializedName("user")
    public UserModel user;

    public boolean hasFadedAvatar = false;


    @Override
    public long getItemId() {
        return feed.id;
    }

    @Override
    public FeedModel getFeedItem() {
        return this.feed;
    }

    @Override
    public void setFeedItem(FeedModel feedModel) {
        this.feed = feedModel;
    }
}
