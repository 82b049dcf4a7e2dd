/*
 * Binds the comment sheet's views to SocialSheet and routes clicks to it. The close icon and the
 * sheet background both call dismiss, and the send icon calls postComment. The constructor fills
 * every field and listener, and unbind nulls the fields, removes the listeners, and clears the
 * target. Three views are kept in fields only so that their listeners can be removed.
 */
package life.paxira.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;
import life.paxira.app.ui.widget.BottomSheet;

public class SocialSheet_ViewBinding<T extends SocialSheet> implements Unbinder {
  protected T target;

  private View closeView;

  private View postCommentView;

  private View bottomSheetView;

  public SocialSheet_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sheetHeader = Utils.findRequiredView(source, R.id.title_bar, "field 'sheetHeader'");
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.commentContainer = Utils.findRequiredView(source, R.id.container_comment, "field 'commentContainer'");
    // The same view serves as both the close field and a click target. It is looked up once as a
    // plain View, then cast for the field, so the listener sits on the very view the activity
    // holds.
    view = Utils.findRequiredView(source, R.id.close_sheet, "field 'close' and method 'dismiss'");
    target.close = Utils.castView(view, R.id.close_sheet, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss(v);
      }
    });
    target.sheetTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'sheetTitle'", TextView.class);
    target.noComments = Utils.findRequiredViewAsType(source, R.id.noComments, "field 'noComments'", TextView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // A debounced tap calls postComment with this view. The activity uses that view to hide the
    // keyboard and to anchor error messages.
    view = Utils.findRequiredView(source, R.id.post_comment, "field 'postComment' and method 'postComment'");
    target.postComment = Utils.castView(view, R.id.post_comment, "field 'postComment'", ImageView.class);
    postCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.postComment(v);
      }
    });
    // Taps on the sheet container also go to dismiss, which checks that the tapped view is visible
    // before closing.
    view = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet' and method 'dismiss'");
    target.bottomSheet = Utils.castView(view, R.id.bottom_sheet, "field 'bottomSheet'", BottomSheet.class);
    bottomSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sheetHeader = null;
    target.progressBar = null;
    target.commentContainer = null;
    target.close = null;
    target.sheetTitle = null;
    target.noComments = null;
    target.edtComment = null;
    target.postComment = null;
    target.bottomSheet = null;
    target.recyclerView = null;

    // The listeners are removed so that the views no longer reference the activity through the
    // anonymous listeners.
    closeView.setOnClickListener(null);
    closeView = null;
    postCommentView.setOnClickListener(null);
    postCommentView = null;
    bottomSheetView.setOnClickListener(null);
    bottomSheetView = null;

    this.target = null;
  }
}
