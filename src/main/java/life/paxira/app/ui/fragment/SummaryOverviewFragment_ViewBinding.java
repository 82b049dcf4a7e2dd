/*
 * Wires a SummaryOverviewFragment to its inflated layout: the constructor looks up each view by id
 * and stores it in the fragment's fields, and unbind reverses this. The share button also gets a
 * click listener that calls the fragment's shareImage. A binding is used once: after unbind its
 * target is null and a second unbind throws.
 */
package life.paxira.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;

/**
 * Binds the overview's views and its share button.
 */
public class SummaryOverviewFragment_ViewBinding<T extends SummaryOverviewFragment> implements Unbinder {
  protected T target;

  private View btnShareView;

  public SummaryOverviewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.imgMap = Utils.findRequiredViewAsType(source, R.id.img_map, "field 'imgMap'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtUserMessage = Utils.findRequiredViewAsType(source, R.id.txtUserMessage, "field 'txtUserMessage'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    target.txtAvgSpeed = Utils.findRequiredViewAsType(source, R.id.txt_avg_speed, "field 'txtAvgSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'shareImage'");
    target.btnShare = view;
    // Kept apart from the fragment's field so unbind can still remove the listener after that
    // field is nulled.
    btnShareView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // starts a single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareImage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgMap = null;
    target.avatar = null;
    target.txtUsername = null;
    target.txtDate = null;
    target.txtUserMessage = null;
    target.txtDuration = null;
    target.txtDistance = null;
    target.txtAvgSpeed = null;
    target.btnShare = null;

    // Detaching the listener stops a late click from calling shareImage on a fragment whose views
    // are gone.
    btnShareView.setOnClickListener(null);
    btnShareView = null;

    this.target = null;
  }
}
