/*
 * Fills ImageShareActivity's annotated view fields from a root view and routes share and back taps
 * to its handler methods, and unbind undoes both. The constructor looks up each required id, casts
 * the typed ones, and attaches debouncing listeners. It keeps the two clicked views so unbind can
 * detach their listeners after clearing the target's fields.
 */
package life.paxira.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class ImageShareActivity_ViewBinding<T extends ImageShareActivity> implements Unbinder {
  protected T target;

  /**
   * The back button has no field on the target, so this reference exists only to remove its
   * listener in unbind.
   */
  private View btnBackView;

  /**
   * Same view as target.btnShare, kept here because unbind nulls the target field before detaching
   * the listener.
   */
  private View btnShareView;

  public ImageShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the quoted text names the field in that
    // error.
    target.shareView = Utils.findRequiredView(source, R.id.shareView, "field 'shareView'");
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'shareImageView'", ImageView.class);
    target.gradientView = Utils.findRequiredView(source, R.id.gradientView, "field 'gradientView'");
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
    target.txtAvgSpeed = Utils.findRequiredViewAsType(source, R.id.txtAvgSpeed, "field 'txtAvgSpeed'", TextView.class);
    // One lookup serves both the btnShare field and the onShareButtonClick listener.
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onShareButtonClick'");
    target.btnShare = view;
    btnShareView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not trigger two
    // shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareButtonClick();
      }
    });
    target.selectImage = Utils.findRequiredView(source, R.id.selectImage, "field 'selectImage'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareView = null;
    target.shareImageView = null;
    target.gradientView = null;
    target.txtDuration = null;
    target.txtDistance = null;
    target.txtAvgSpeed = null;
    target.btnShare = null;
    target.selectImage = null;
    target.recyclerView = null;

    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
