/*
 * Resolves and clears the ten view fields of a GameStatsVH. Each lookup in the constructor
 * searches the source view for one id. A missing view, or one that is not the requested class,
 * raises an IllegalStateException naming the field. unbind nulls the fields and then target, so a
 * second call hits the null check and throws.
 */
package life.paxira.app.ui.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class GameStatsVH_ViewBinding<T extends GameStatsVH> implements Unbinder {
    protected T target;

    public GameStatsVH_ViewBinding(T target, View source) {
        // Set first so that unbind can clear the holder; a failed lookup leaves the earlier fields
        // assigned.
        this.target = target;

        // containerLevel and btnAllAch are fetched as plain View without a type check, so any
        // widget with these ids satisfies them.
        target.containerLevel = Utils.findRequiredView(source, R.id.containerLevel, "field 'containerLevel'");
        target.lvlProgress = Utils.findRequiredViewAsType(source, R.id.lvlProgress, "field 'lvlProgress'", ProgressBar.class);
        target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
        target.txtXpDetail = Utils.findRequiredViewAsType(source, R.id.txtXpDetail, "field 'txtXpDetail'", TextView.class);
        target.txtPaxAmount = Utils.findRequiredViewAsType(source, R.id.txtPaxAmount, "field 'txtPaxAmount'", TextView.class);
        target.txtXpFromLast = Utils.findRequiredViewAsType(source, R.id.txtXpFromLast, "field 'txtXpFromLast'", TextView.class);
        target.txtPaxFromLast = Utils.findRequiredViewAsType(source, R.id.txtPaxFromLast, "field 'txtPaxFromLast'", TextView.class);
        target.titleFromLast = Utils.findRequiredViewAsType(source, R.id.titleFromLast, "field 'titleFromLast'", TextView.class);
        // recyclerAch must be a support-library RecyclerView, matching the import, or the typed
        // lookup fails.
        target.recyclerAch = Utils.findRequiredViewAsType(source, R.id.recyclerAch, "field 'recyclerAch'", RecyclerView.class);
        target.btnAllAch = Utils.findRequiredView(source, R.id.btnAllAch, "field 'btnAllAch'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.containerLevel = null;
        target.lvlProgress = null;
        target.txtLevel = null;
        target.txtXpDetail = null;
        target.txtPaxAmount = null;
        target.txtXpFromLast = null;
        target.txtPaxFromLast = null;
        target.titleFromLast = null;
        target.recyclerAch = null;
        target.btnAllAch = null;

        this.target = null;
    }
}
