/*
 * Binds the settings screen's views to the activity: it looks up the units and temperature radio
 * groups and the app version label, then attaches click handlers to four buttons. The handlers
 * call the activity's licence, terms, privacy policy and feedback methods. The constructor does
 * all lookups at once, and unbind later reverses them. Each clickable view is kept in a field so
 * that unbind can remove its listener.
 */
package life.paxira.app.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener. The termsView,
   * privacyPolicyView and feedbackView fields below serve the same purpose.
   */
  private View openLicencesView;

  private View termsView;

  private View privacyPolicyView;

  private View feedbackView;

  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent from the layout or the
    // view has another type. This makes a layout mismatch fail at bind time instead of later with
    // a null field.
    target.rgUnits = Utils.findRequiredViewAsType(source, R.id.rg_units, "field 'rgUnits'", RadioGroup.class);
    target.rgTemperature = Utils.findRequiredViewAsType(source, R.id.rg_temperature, "field 'rgTemperature'", RadioGroup.class);
    target.txtAppVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'txtAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_licence, "method 'openLicences'");
    openLicencesView = view;
    // The debouncing listener drops repeated taps that arrive before it is re-enabled, so a fast
    // double tap opens the licence screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openLicences();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_temrs_of_use, "method 'openTermsOfUse'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openTermsOfUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "method 'openPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'feedback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgUnits = null;
    target.rgTemperature = null;
    target.txtAppVersion = null;

    // Removing the listener matters because the anonymous listener holds the activity. Without it,
    // a view that outlives the activity would keep the activity in memory.
    openLicencesView.setOnClickListener(null);
    openLicencesView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;

    this.target = null;
  }
}
