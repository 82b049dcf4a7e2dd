/*
 * Binds the login activity's eight fields to views in its layout and wires the forgot-password
 * view to forgotPass. The activity's own login and back buttons get their listeners in setupViews
 * instead. unbind clears all eight fields, detaches the forgot-password listener and drops the
 * target, and it throws if called again.
 */
package life.paxira.app.ui.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The forgot-password view has no field in the activity, so this is the only reference unbind
   * can use to remove its listener.
   */
  private View forgotPassView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.emailContainer = Utils.findRequiredViewAsType(source, R.id.edt_container_email, "field 'emailContainer'", TextInputLayout.class);
    target.passwordContainer = Utils.findRequiredViewAsType(source, R.id.edt_container_password, "field 'passwordContainer'", TextInputLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.resetPassContainer = Utils.findRequiredView(source, R.id.resetPassContainer, "field 'resetPassContainer'");
    target.btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnLogin = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.welcomeMessage = Utils.findRequiredView(source, R.id.message, "field 'welcomeMessage'");
    // The view is required even though only its click is bound, so a layout without it fails here.
    view = Utils.findRequiredView(source, R.id.btnForgotPass, "method 'forgotPass'");
    forgotPassView = view;
    // Debouncing drops a repeated tap that arrives before the listener is re-armed, so a double
    // tap opens only one address dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPass();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emailContainer = null;
    target.passwordContainer = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.resetPassContainer = null;
    target.btnBack = null;
    target.btnLogin = null;
    target.welcomeMessage = null;

    forgotPassView.setOnClickListener(null);
    forgotPassView = null;

    this.target = null;
  }
}
