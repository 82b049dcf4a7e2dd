/*
 * Holds one activity entry of a feed. Gson fills it from JSON through the SerializedName keys, and
 * Parceler's generated wrapper carries it between Android components.
 */
package life.paxira.app.data.models;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ActivityListModel extends FeedItem {
	@SerializedName("message")
	public String message;
	@SerializedName("likeCount")
	public int likeCount;
	@SerializedName("location")
	public String location;
	@SerializedName("distance")
	public double distance;
	@SerializedName("duration")
	public long duration;
	@SerializedName("mapUrl")
	public String mapUrl;
	/**
	 * Gson reads the JSON key subjectId into userId, so renaming this Java field leaves the JSON
	 * key unchanged.
	 */
	@SerializedName("subjectId")
	public long userId;
	@SerializedName("username")
	public String username;
	/**
	 * The JSON key objectId fills activityId.
	 */
	@SerializedName("objectId")
	public long activityId;
	@SerializedName("avatar")
	public String avatar;

	@SerializedName("isLiked")
	public boolean isLiked;
	@SerializedName("commentCount")
	public int commentCount;
	@SerializedName("avgSpeed")
	public double avgSpeed;
	@SerializedName("isFollowed")
	public boolean isFollowed;
	/**
	 * The JSON key hasComment fills isCommented.
	 */
	@SerializedName("hasComment")
	public boolean isCommented;
}
