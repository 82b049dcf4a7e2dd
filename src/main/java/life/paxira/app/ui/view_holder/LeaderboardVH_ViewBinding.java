/*
 * Binds the three LeaderboardVH fields from the source view in the constructor and nulls them in
 * unbind. Typed lookups throw an IllegalStateException naming the field when the view is absent or
 * of another class. btnAllBoard is only checked for presence.
 */
package life.paxira.app.ui.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class LeaderboardVH_ViewBinding<T extends LeaderboardVH> implements Unbinder {
    protected T target;

    public LeaderboardVH_ViewBinding(T target, View source) {
        this.target = target;

        target.txtOutride = Utils.findRequiredViewAsType(source, R.id.txtOutride, "field 'txtOutride'", TextView.class);
        target.recyclerLeaderBoard = Utils.findRequiredViewAsType(source, R.id.recyclerLeaderBoard, "field 'recyclerLeaderBoard'", RecyclerView.class);
        target.btnAllBoard = Utils.findRequiredView(source, R.id.btnAllBoard, "field 'btnAllBoard'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtOutride = null;
        target.recyclerLeaderBoard = null;
        target.btnAllBoard = null;

        this.target = null;
    }
}
