/*
 * Connects the greeting screen's views to its activity. The constructor looks up each required
 * view in the source layout and stores it in the activity's fields. It also wires three buttons to
 * signUpViaMail, googlePlusSignIn and login. The three clicked views are kept in private fields as
 * well, so unbind can detach their listeners after clearing the activity's references. unbind runs
 * once after construction, and a second call throws.
 */
package life.paxira.app.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class GreetingActivity_ViewBinding<T extends GreetingActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately from the activity's field so unbind can still reach the view after nulling
   * that field.
   */
  private View mailSignUpView;

  private View googlePlusSignUpView;

  private View loginView;

  public GreetingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgPaxiraLogo = Utils.findRequiredViewAsType(source, R.id.imgPaxiraLogo, "field 'imgPaxiraLogo'", ImageView.class);
    // findRequiredView throws if the id is absent from the layout, so a missing button fails at
    // bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.btn_sign_up_mail, "field 'btnSignWithMail' and method 'signUpViaMail'");
    target.btnSignWithMail = view;
    mailSignUpView = view;
    // The debouncing listener ignores a repeated click that arrives before it is re-armed, so a
    // double tap starts mail sign-up only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpViaMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up_gplus, "field 'btnSignWithGplus' and method 'googlePlusSignIn'");
    target.btnSignWithGplus = view;
    googlePlusSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googlePlusSignIn();
      }
    });
    target.lblHaveAnAccount = Utils.findRequiredView(source, R.id.lblHaveAnAccount, "field 'lblHaveAnAccount'");
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = view;
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.or = Utils.findRequiredView(source, R.id.or, "field 'or'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPaxiraLogo = null;
    target.btnSignWithMail = null;
    target.btnSignWithGplus = null;
    target.lblHaveAnAccount = null;
    target.btnLogin = null;
    target.or = null;

    mailSignUpView.setOnClickListener(null);
    mailSignUpView = null;
    googlePlusSignUpView.setOnClickListener(null);
    googlePlusSignUpView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
