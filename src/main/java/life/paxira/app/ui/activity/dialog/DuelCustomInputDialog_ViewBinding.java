/*
 * Fills DuelCustomInputDialog's annotated views from a root view and sends save and cancel taps to
 * its methods through debouncing listeners. It keeps both clicked views so unbind can detach their
 * listeners, and a second unbind throws.
 */
package life.paxira.app.ui.activity.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class DuelCustomInputDialog_ViewBinding<T extends DuelCustomInputDialog> implements Unbinder {
  protected T target;

  private View btnSaveView;

  /**
   * The cancel button has no field on the target; this reference exists only so unbind can clear
   * its listener.
   */
  private View btnCancelView;

  public DuelCustomInputDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtExplanation = Utils.findRequiredViewAsType(source, R.id.txtExplanation, "field 'txtExplanation'", TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edtInput, "field 'edtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'saveAndClose'");
    // The view found for btnSave is cast to Button for the field, and the same uncast view also
    // gets the click listener.
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveAndClose();
      }
    });
    // Looked up only to attach the cancel handler.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.txtExplanation = null;
    target.edtInput = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    this.target = null;
  }
}
