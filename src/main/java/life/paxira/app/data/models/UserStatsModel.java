/*
 * Holds one row of user statistics: an icon resource id, a title, either a plain or a styled
 * value, and a flag that marks title rows.
 */
package life.paxira.app.data.models;

import android.text.SpannableString;

public class UserStatsModel {

    public UserStatsModel(int resourceId, String title, SpannableString valueSpan, boolean isTitle) {
        this.resourceId = resourceId;
        this.title = title;
        this.valueSpan = valueSpan;
        this.isTitle = isTitle;
    }

    /**
     * This constructor sets value and leaves valueSpan null; the constructor above does the
     * reverse.
     */
    public UserStatsModel(int resourceId, String title, String value, boolean isTitle) {
        this.resourceId = resourceId;
        this.title = title;
        this.value = value;
        this.isTitle = isTitle;
    }

    public int resourceId;
    public String title;
    public String value;
    public SpannableString valueSpan;
    public boolean isTitle;
}
