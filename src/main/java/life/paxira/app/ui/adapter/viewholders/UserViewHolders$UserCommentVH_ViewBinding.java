/*
 * Attaches the five views of a comment row to a UserCommentVH and later detaches them. The
 * constructor looks up each view by id inside source and stores it in the matching holder field.
 * unbind sets those fields to null and drops its reference to the holder, so each binding can be
 * unbound only once.
 */
package life.paxira.app.ui.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class UserViewHolders$UserCommentVH_ViewBinding<T extends UserViewHolders.UserCommentVH> implements Unbinder {
    protected T target;

    public UserViewHolders$UserCommentVH_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different class. The quoted field name only identifies the field in that error.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.btnRemoveComment = Utils.findRequiredViewAsType(source, R.id.btnRemoveComment, "field 'btnRemoveComment'", ImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'username'", TextView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'comment'", TextView.class);
        target.timestamp = Utils.findRequiredViewAsType(source, R.id.txt_timestamp, "field 'timestamp'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Once target is null, a second unbind fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.avatar = null;
        target.btnRemoveComment = null;
        target.username = null;
        target.comment = null;
        target.timestamp = null;

        this.target = null;
    }
}
