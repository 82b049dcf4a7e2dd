package life.paxira.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;

/**
 * ButterKnife binding: wires the views and the post_comment click listener, then clears them in
 * unbind().
 */
public class CommentsActivity_ViewBinding<T extends CommentsActivity> implements Unbinder {
  protected T target;

  private View viewPostComment;

  public CommentsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // Kept as a view so the click listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.post_comment, "field 'postComment' and method 'postComment'");
    target.postComment = Utils.castView(view, R.id.post_comment, "field 'postComment'", ImageView.class);
    viewPostComment = view;
    // A debouncing listener drops rapid repeat taps, so a double tap does not post a comment
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.postComment(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.edtComment = null;
    target.postComment = null;

    // Detaches the listener so the view no longer refers to the activity.
    viewPostComment.setOnClickListener(null);
    viewPostComment = null;

    this.target = null;
  }
}
