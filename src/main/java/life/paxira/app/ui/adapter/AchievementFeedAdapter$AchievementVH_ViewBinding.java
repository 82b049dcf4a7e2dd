/*
 * Finds the icon, name and container views of an unlocked-achievement row by id and assigns them
 * to the holder's fields, then clears them on unbind. A second unbind call throws because the
 * first one drops the target reference.
 */
package life.paxira.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class AchievementFeedAdapter$AchievementVH_ViewBinding<T extends AchievementFeedAdapter.AchievementVH>
        implements Unbinder {
    protected T target;

    public AchievementFeedAdapter$AchievementVH_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a view of a different type fails here, with the quoted field name in the
        // message.
        target.imgAch = Utils.findRequiredViewAsType(source, R.id.imgAch, "field 'imgAch'", ImageView.class);
        target.txtAch = Utils.findRequiredViewAsType(source, R.id.txtAch, "field 'txtAch'", TextView.class);
        target.containerAchievement = Utils.findRequiredView(source, R.id.containerAchievement, "field 'containerAchievement'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.imgAch = null;
        target.txtAch = null;
        target.containerAchievement = null;

        this.target = null;
    }
}
