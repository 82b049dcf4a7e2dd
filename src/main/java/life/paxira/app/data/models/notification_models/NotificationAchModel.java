/*
 * A notification that carries an achievement, which Gson decodes from the achievement key
 * alongside the inherited notification fields.
 */
package life.paxira.app.data.models.notification_models;

import com.google.gson.annotations.SerializedName;

import life.paxira.app.data.models.AchievementModel;

import org.parceler.Parcel;

@Parcel
public class NotificationAchModel extends NotificationBaseModel{
  @SerializedName("achievement") public AchievementModel achievementModel;

}
