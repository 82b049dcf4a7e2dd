package life.paxira.app.data.models;

import org.parceler.Parcel;

import unnamed.JsonKey;

/**
 * Field names differ from several JSON keys: "subjectId" fills userId, "objectId" fills activityId
 * and "hasComment" fills isCommented.
 */
@Parcel
public class ActivityListModel extends FeedItem {
	@JsonKey(value = "message")
	public String message;
	@JsonKey(value = "likeCount")
	public int likeCount;
	@JsonKey(value = "location")
	public String location;
	@JsonKey(value = "distance")
	public double distance;
	@JsonKey(value = "duration")
	public long duration;
	@JsonKey(value = "mapUrl")
	public String mapUrl;
	@JsonKey(value = "subjectId")
	public long userId;
	@JsonKey(value = "username")
	public String username;
	@JsonKey(value = "objectId")
	public long activityId;
	@JsonKey(value = "avatar")
	public String avatar;

	@JsonKey(value = "isLiked")
	public boolean isLiked;
	@JsonKey(value = "commentCount")
	public int commentCount;
	@JsonKey(value = "avgSpeed")
	public double avgSpeed;
	@JsonKey(value = "isFollowed")
	public boolean isFollowed;
	@JsonKey(value = "hasComment")
	public boolean isCommented;
}
