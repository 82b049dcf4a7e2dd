/*
 * Binds RecordSummaryActivity's fields to views under a given root, links the upload button to
 * startUploading and reads the map padding in pixels; unbind reverses the view and listener
 * bindings.
 */
package life.paxira.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;

import life.paxira.app.R;

public class RecordSummaryActivity_ViewBinding<T extends RecordSummaryActivity> implements Unbinder {
  protected T target;

  private View viewFabUpload;

  @UiThread
  public RecordSummaryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, so a
    // layout mismatch fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    target.txtAvgSpeed = Utils.findRequiredViewAsType(source, R.id.txt_avg_speed, "field 'txtAvgSpeed'", TextView.class);
    target.edtUserMessage = Utils.findRequiredViewAsType(source, R.id.edt_user_message, "field 'edtUserMessage'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // The button is kept so unbind can remove its listener. The debouncing listener ignores a
    // click that follows another too closely.
    view = Utils.findRequiredView(source, R.id.fab_upload, "method 'startUploading'");
    viewFabUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startUploading();
      }
    });

    target.mapPadding = source.getResources().getDimensionPixelSize(R.dimen.spacing_map_bounds);
    }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.txtDuration = null;
    target.txtDistance = null;
    target.txtAvgSpeed = null;
    target.edtUserMessage = null;
    target.mMapView = null;

    viewFabUpload.setOnClickListener(null);
    viewFabUpload = null;

    this.target = null;
  }
}
