/*
 * Extends UserModel with the comment a user wrote, which Gson fills from a nested "comment"
 * object. The five-argument constructor builds an entry with only the body text and creation time
 * set, so the comment's ids, reply target and update time stay at zero.
 */
package life.paxira.app.data.models;

import com.google.gson.annotations.SerializedName;

public class UserCommentModel extends UserModel {

    @SerializedName("comment")
    public Comment commentModel;

    public static class Comment {

        @SerializedName("body")
        public String comment;

        @SerializedName("id")
        public long commentId;

        @SerializedName("create_date")
        public long createTimeStamp;

        @SerializedName("feed_item_id")
        public long feedItemId;

        @SerializedName("reply_to")
        public long replyTo;

        @SerializedName("update_date")
        public long updateTimeStamp;

        @SerializedName("user_id")
        public long userId;
    }

    public boolean isProgress;

    public UserCommentModel(String avatar, String location, String username, String comment, long createTimeStamp) {
        super(avatar, location, username);
        this.commentModel = new Comment();
        this.commentModel.comment = comment;
        this.commentModel.createTimeStamp = createTimeStamp;
    }

    public UserCommentModel() {

    }

}
