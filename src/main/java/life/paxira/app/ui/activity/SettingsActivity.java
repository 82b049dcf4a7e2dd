/*
 * Settings screen where the user picks a unit system and a temperature unit, each stored as 0 or 1
 * in Preferences, with links to licences, terms, privacy policy and feedback. onCreate sets a
 * slide-in window transition before anything else, binds views, sets the version text and toolbar,
 * then checks the radio buttons for the saved values and attaches change listeners. Each change
 * writes the new value at once and shows a snackbar saying the change applies later.
 */
package life.paxira.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.instabug.library.Instabug;

import life.paxira.app.R;

import unnamed.BaseActivity;
import unnamed.TransitionHelper;
import unnamed.CustomTabsLauncher;
import unnamed.Preferences;
import unnamed.ToolbarHelper;

public class SettingsActivity extends BaseActivity {

  private Context context = this;

  private Preferences settingsStore;

  @BindView(R.id.rg_units)
  RadioGroup rgUnits;

  @BindView(R.id.rg_temperature)
  RadioGroup rgTemperature;

  @BindView(R.id.appVersion)
  TextView txtAppVersion;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate and setContentView so the window is configured before its content
    // exists.
    TransitionHelper.setupSlideTransition(getWindow(), Gravity.RIGHT);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    ButterKnife.bind(this);

    initViews();
    bindSettingOptions();
  }

  private void initViews() {
    txtAppVersion.setText("1.0.0-alpha9.5");

    settingsStore = Preferences.getInstance(context);

    ToolbarHelper.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar));
  }

  private void bindSettingOptions() {
    // The saved int is used as a child position in rgUnits, so 0 checks the first child. The
    // listener is attached after this, so restoring the choice neither writes it back nor shows a
    // snackbar.
    int saved = settingsStore.getInt("unit");
    ((RadioButton) rgUnits.getChildAt(saved)).setChecked(true);
    rgUnits.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The button with id radioButton stores 0; any other checked id stores 1.
        if (checkedId == R.id.radioButton)
          settingsStore.putInt("unit", 0);
        else
          settingsStore.putInt("unit", 1);
        Snackbar.make(radioGroup, R.string.inform_changes_will_apply, Snackbar.LENGTH_LONG).show();
      }
    });

    // 0 checks the first child; any other stored value checks the second.
    int temperatureUnit = settingsStore.getInt("temperature_unit");
    ((RadioButton) rgTemperature.getChildAt(temperatureUnit == 0 ? 0 : 1)).setChecked(true);
    rgTemperature.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Celsius stores 0; any other checked id stores 1, matching the restore mapping above.
        if (checkedId == R.id.rb_celsius)
          settingsStore.putInt("temperature_unit", 0);
        else
          settingsStore.putInt("temperature_unit", 1);
        Snackbar.make(radioGroup, R.string.inform_changes_will_apply, Snackbar.LENGTH_LONG).show();
      }
    });

  }

  @OnClick(R.id.btn_licence)
  void openLicences() {
    startActivity(new Intent(this, LicenceListActivity.class));
  }

  @OnClick(R.id.btn_temrs_of_use)
  void openTermsOfUse() {
    CustomTabsLauncher.openCustomTab(this, getString(R.string.url_temrs_of_use));
  }

  @OnClick(R.id.btn_privacy_policy)
  void openPrivacyPolicy() {
    CustomTabsLauncher.openCustomTab(this, getString(R.string.url_privacy_policy));
  }

  @OnClick(R.id.btn_feedback)
  void feedback() {
    // Opens the feedback tool from the library the app includes.
    Instabug.invoke();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after the default back handling, which may already have started finishing the activity.
    finishAfterTransition();
  }
}
