/*
 * Connects the registration activity's views to its fields and click handlers, then reads the
 * minimum password length from resources. The constructor finds each required view in source,
 * casts it where a type is needed, and stores it on target. For four views it also keeps its own
 * reference and attaches a debounced click listener that calls a method on target. unbind reverses
 * this: it nulls the target's view fields, detaches those four listeners and drops target. Call
 * the constructor once and unbind at most once; a second unbind throws.
 */
package life.paxira.app.ui.activity;

import android.content.res.Resources;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class RegisterFormActivity_ViewBinding<T extends RegisterFormActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is how unbind detects bindings that were
   * already cleared.
   */
  protected T target;

  /**
   * Views that got click listeners are kept only so unbind can detach them; each is set in the
   * constructor and nulled in unbind.
   */
  private View avatarView;

  private View signUpView;

  private View birthdayView;

  /**
   * The back button has no field on target, so this reference is the only handle unbind has to
   * remove its listener.
   */
  private View backView;

  public RegisterFormActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    View view;
    // One lookup serves both the field and the listener. A required lookup fails when the id is
    // absent from source, and the quoted text names what needed it.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'imgAvatar' and method 'showPicker'");
    target.imgAvatar = Utils.castView(view, R.id.avatar, "field 'imgAvatar'", ImageView.class);
    avatarView = view;
    // The debounced listener ignores rapid repeat taps, so a burst of clicks does not open the
    // picker several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPicker();
      }
    });
    target.avatarContainer = Utils.findRequiredViewAsType(source, R.id.avatar_container, "field 'avatarContainer'", ImageView.class);
    target.emailContainer = Utils.findRequiredViewAsType(source, R.id.edt_container_email, "field 'emailContainer'", TextInputLayout.class);
    target.usernameContainer = Utils.findRequiredViewAsType(source, R.id.edt_container_username, "field 'usernameContainer'", TextInputLayout.class);
    target.passwordContainer = Utils.findRequiredViewAsType(source, R.id.edt_container_password, "field 'passwordContainer'", TextInputLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'requestSignIn'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", TextView.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestSignIn();
      }
    });
    // Bound as a plain View with no cast. The target also has a method named birthdayPicker, which
    // the txtBirthday listener below calls.
    target.birthdayPicker = Utils.findRequiredView(source, R.id.container_birthday, "field 'birthdayPicker'");
    target.rgUnits = Utils.findRequiredViewAsType(source, R.id.rg_units, "field 'rgUnits'", RadioGroup.class);
    target.rdFemale = Utils.findRequiredViewAsType(source, R.id.rd_female, "field 'rdFemale'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.txt_birthday, "field 'txtBirthday' and method 'birthdayPicker'");
    target.txtBirthday = Utils.castView(view, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthdayPicker();
      }
    });
    target.txtTerms = Utils.findRequiredViewAsType(source, R.id.btn_terms, "field 'txtTerms'", TextView.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.containerPrefs = Utils.findRequiredView(source, R.id.container_preferences, "field 'containerPrefs'");
    // Bound only to a method, so nothing is assigned on target and unbind clears nothing there for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });

    // Resources come from the source view's context; minPassLength is a primitive, so unbind
    // leaves it alone.
    Resources res = source.getResources();
    target.minPassLength = res.getInteger(R.integer.length_password_minimum);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail later on the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.imgAvatar = null;
    target.avatarContainer = null;
    target.emailContainer = null;
    target.usernameContainer = null;
    target.passwordContainer = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtUsername = null;
    target.btnSignUp = null;
    target.birthdayPicker = null;
    target.rgUnits = null;
    target.rdFemale = null;
    target.txtBirthday = null;
    target.txtTerms = null;
    target.rgGender = null;
    target.containerPrefs = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last arms the check at the top of unbind.
    this.target = null;
  }
}
