/*
 * Fills the avatar, username, location, value and rank views of a leaderboard row into a
 * UserLeaderBoardVH, and clears them in unbind. The constructor and unbind cover the same five
 * fields. Adding a view to the holder therefore means adding both a lookup and a reset here.
 */
package life.paxira.app.ui.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class UserViewHolders$UserLeaderBoardVH_ViewBinding<T extends UserViewHolders.UserLeaderBoardVH> implements Unbinder {
    protected T target;

    public UserViewHolders$UserLeaderBoardVH_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so the row layout must contain every id listed here with the
        // stated view class.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'username'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'location'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
        target.rankIndex = Utils.findRequiredViewAsType(source, R.id.rankIndex, "field 'rankIndex'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // This guard lets unbind run only once for each binding instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.avatar = null;
        target.username = null;
        target.location = null;
        target.value = null;
        target.rankIndex = null;

        this.target = null;
    }
}
