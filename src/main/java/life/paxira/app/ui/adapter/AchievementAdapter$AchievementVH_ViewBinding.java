/*
 * Looks up the five child views of an achievement list row by resource id and stores them in the
 * holder's fields, then sets those fields back to null on unbind. The constructor must run before
 * the holder's fields are read, and each binding can be unbound only once.
 */
package life.paxira.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class AchievementAdapter$AchievementVH_ViewBinding<T extends AchievementAdapter.AchievementVH>
        implements Unbinder {
    protected T target;

    public AchievementAdapter$AchievementVH_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field in the quoted string if the id is
        // missing from the row layout or the view has another type. containerAchievement is taken
        // as a plain View.
        target.imgAch = Utils.findRequiredViewAsType(source, R.id.imgAch, "field 'imgAch'", ImageView.class);
        target.txtAch = Utils.findRequiredViewAsType(source, R.id.txtAch, "field 'txtAch'", TextView.class);
        target.txtEarnDate = Utils.findRequiredViewAsType(source, R.id.txtEarnDate, "field 'txtEarnDate'", TextView.class);
        target.achProgress = Utils.findRequiredViewAsType(source, R.id.achProgress, "field 'achProgress'", ProgressBar.class);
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
        target.txtEarnDate = null;
        target.achProgress = null;
        target.containerAchievement = null;

        // Clearing target here is what makes a second unbind call throw the IllegalStateException
        // above.
        this.target = null;
    }
}
