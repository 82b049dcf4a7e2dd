/*
 * Runs the sign-up form, gathering username, email, password, gender, units, birthday and an
 * optional cropped avatar into one RegistrationModel. Listeners, the date callback and
 * validateInput each write into that model. Tapping sign up runs validateInput, which marks every
 * bad field and returns true if any failed; only when it returns false is the model sent, and a
 * successful reply saves the session. The avatar comes in two steps through onActivityResult: the
 * picked image is cropped, then the crop is shown and encoded into the model. Server field codes
 * are mapped back onto the matching inputs.
 */
package life.paxira.app.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Calendar;

import life.paxira.app.R;
import life.paxira.app.data.models.ApiErrorModel;
import life.paxira.app.data.models.RegisterationResponseModel;
import life.paxira.app.data.models.RegistrationModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AccountRequests;
import unnamed.ErrorHandler;
import unnamed.BaseActivity;
import unnamed.DatePickerFragment;
import unnamed.TransitionHelper;
import unnamed.GoogleSignInHelper;
import unnamed.FileEncoder;
import unnamed.CropOptionsFactory;
import unnamed.CustomTabsLauncher;
import unnamed.TimeFormatter;
import unnamed.KeyboardUtils;
import unnamed.TextCase;
import unnamed.EmailValidator;
import unnamed.CircleCropTransformation;
import unnamed.ImagePicker;

public class RegisterFormActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.btn_terms)
    TextView txtTerms;
    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_sign_up)
    TextView btnSignUp;
    @BindView(R.id.rd_female)
    RadioButton rdFemale;
    @BindView(R.id.avatar)
    ImageView imgAvatar;
    @BindView(R.id.avatar_container)
    ImageView avatarContainer;
    @BindView(R.id.txt_birthday)
    TextView txtBirthday;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.rg_units)
    RadioGroup rgUnits;
    @BindView(R.id.edt_container_username)
    TextInputLayout usernameContainer;
    @BindView(R.id.edt_container_email)
    TextInputLayout emailContainer;
    @BindView(R.id.edt_container_password)
    TextInputLayout passwordContainer;

    /**
     * Compared with the trimmed password. The username minimum is read directly from resources in
     * validateInput.
     */
    @BindInt(R.integer.length_password_minimum)
    int minPassLength;

    @BindView(R.id.container_birthday)
    View birthdayPicker;
    @BindView(R.id.container_preferences)
    View containerPrefs;

    /**
     * Single model written by all handlers. It is created in setupListeners, so that must run
     * before any callback fires.
     */
    private RegistrationModel registration;
    /**
     * Holds this, for use inside anonymous classes.
     */
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TransitionHelper.setupSlideTransition(getWindow(), Gravity.BOTTOM);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        activity = this;

        // setupListeners runs first because it creates the model that the other handlers write
        // into.
        setupListeners();
        addTextWatchers();
        setupTerms();
    }

    private void setupListeners() {
        registration = new RegistrationModel();

        // Enter on the password field hides the keyboard and is consumed, for both key-down and
        // key-up, so no further editor action follows.
        edtPassword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    KeyboardUtils.hideKeyboard(v);
                    handled = true;
                }
                return handled;
            }
        });

        // Checked before the listener is attached, so this default does not run the callback.
        // registration.unit keeps the model's initial value until the user changes it.
        rgUnits.check(R.id.rd_metric);
        rgUnits.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Metric maps to 0 and any other checked button to 1.
                registration.unit = (checkedId == R.id.rd_metric) ?
                        0 : 1;
            }
        });

        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Female maps to 1 and any other button to 0. Either choice clears the error that
                // validateInput puts on the female button.
                registration.gender = (checkedId == R.id.rd_female) ?
                        1 : 0;
                rdFemale.setError(null);
            }
        });
    }

    private void setupTerms() {
        SpannableString termsAndConditions = new SpannableString(getString(R.string.privacy_terms_use));

        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                CustomTabsLauncher.openCustomTab(activity, getString(R.string.url_privacy_policy));
            }
        };
        // The text is split at its first slash: privacy runs from 0 to one before it, and terms
        // from one after it to the end. For "Privacy / Terms" the slash is at index 8, so the
        // spans cover "Privacy" (0 to 7) and " Terms" (9 to 15).
        termsAndConditions.setSpan(privacyPolicy, 0,
                termsAndConditions.toString().indexOf("/") - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan termsOfUse = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                CustomTabsLauncher.openCustomTab(activity, getString(R.string.url_temrs_of_use));
            }
        };
        termsAndConditions.setSpan(termsOfUse, termsAndConditions.toString().indexOf("/") + 1,
                termsAndConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtTerms.setText(termsAndConditions, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what lets the clickable spans receive taps.
        txtTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Second step of the avatar flow: a successful crop is shown as a circular image and its
        // encoded file is stored in the model.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            final File resultFile = new File(resultUri.getPath());

            Glide.with(activity)
                    .load(resultFile)
                    .transform(new CircleCropTransformation(this))
                    .into(imgAvatar);

            registration.avatar = FileEncoder.encode(resultFile);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Snackbar.make(imgAvatar, R.string.error_failed_operation, Snackbar.LENGTH_LONG).show();
        }

        // First step: every result also reaches the picker. A picked image is cropped with the
        // same URI as source and destination, so the crop overwrites the picked file and comes
        // back as UCrop.REQUEST_CROP above. Picker errors and cancels do nothing.
        ImagePicker.handleActivityResult(requestCode, resultCode, data, this, new ImagePicker.PickerCallback() {
            @Override
            public void onImagePickerError(Exception e, ImagePicker.ImageSource source, int type) {
            }

            @Override
            public void onImagePicked(File imageFile, ImagePicker.ImageSource source, int type) {
                Uri resultUri = Uri.fromFile(imageFile);
                UCrop.of(resultUri, resultUri)
                        .withOptions(CropOptionsFactory.buildCropOptions(activity))
                        .start(activity);
            }

            @Override
            public void onCanceled(ImagePicker.ImageSource source, int type) {
            }
        });
    }

    @OnClick(R.id.btn_sign_up)
    void requestSignIn() {
        // validateInput returns true on error, so the request is sent only when every check
        // passes.
        if (!validateInput()) {
            // Not cancelable, so the form stays blocked until the response or failure handler
            // dismisses it.
            final MaterialDialog loadingDialog = new MaterialDialog.Builder(activity)
                    .content(getString(R.string.logging_in))
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .cancelable(false)
                    .build();
            loadingDialog.show();

            edtPassword.clearFocus();
            edtUsername.clearFocus();
            edtEmail.clearFocus();
            // Focus is cleared and the form scrolled to the top so that server field errors are in
            // view.
            scrollView.smoothScrollTo(0, 0);
            AccountRequests.register(activity, registration, new Callback<RegisterationResponseModel>() {
                @Override
                public void onResponse(Call<RegisterationResponseModel> call, Response<RegisterationResponseModel> response) {
                    if (response.isSuccessful()) {
                        // On success the returned user is saved as the session; the form does not
                        // finish itself here.
                        GoogleSignInHelper.saveUserSession(activity, response.body().user, "registered_with_mail");
                    } else if (!isDestroyed()) {
                        // Server field codes are parsed and shown only while the activity still
                        // exists.
                        showServerErrors(ErrorHandler.parseErrorBody(response));
                    }
                    // As on failure, a destroyed activity's dialog and views are left alone.
                    if (!isDestroyed()) loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<RegisterationResponseModel> call, Throwable t) {
                    if (!isDestroyed()) {
                        ErrorHandler.getInstance(activity).handleError(imgAvatar, t);
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    @OnClick(R.id.btn_action_back)
    public void onBackPressed() {
        // Also bound to the back button view. finishAfterTransition runs after the default back
        // handling.
        super.onBackPressed();
        finishAfterTransition();
    }

    private boolean validateInput() {
        // All checks run without returning early, so every bad field is marked in one pass; the
        // result is true if any check failed.
        boolean error = false;

        // Copied into the model on each call and trimmed, including the password, so surrounding
        // spaces are never sent.
        registration.username = edtUsername.getText().toString().trim();
        registration.email = edtEmail.getText().toString().trim();
        registration.password = edtPassword.getText().toString().trim();

        if (TextUtils.isEmpty(registration.username)) {
            usernameContainer.setErrorEnabled(true);
            usernameContainer.setError(getString(R.string.error_username_empty));
            error = true;
        } else if (registration.username.length() < getResources().getInteger(R.integer.length_username_minimum)) {
            usernameContainer.setErrorEnabled(true);
            usernameContainer.setError(getString(R.string.error_username_invalid));
            error = true;
        } else {
            usernameContainer.setErrorEnabled(false);

            // Only a valid username is lower-cased and then passed to toTitleCase before sending.
            registration.username = registration.username.toLowerCase();
            registration.username = TextCase.toTitleCase(registration.username);
        }

        // This check only sets the email error. The email field's text watcher is what turns it
        // off.
        if (!EmailValidator.isValidEmail(registration.email)) {
            emailContainer.setErrorEnabled(true);
            emailContainer.setError(getString(R.string.error_email_invalid));
            error = true;
        }

        if (TextUtils.isEmpty(registration.password)) {
            passwordContainer.setErrorEnabled(true);
            passwordContainer.setError(getString(R.string.error_password_empty));
            error = true;
        } else if (registration.password.length() < minPassLength) {
            passwordContainer.setErrorEnabled(true);
            passwordContainer.setError(getString(R.string.error_password_invalid));
            error = true;
        }

        // getCheckedRadioButtonId returns -1 when no gender is checked.
        if (rgGender.getCheckedRadioButtonId() <= 0) {
            rdFemale.setError("Select Item");
            error = true;
        }

        // Zero means no date has been picked yet; onDateSet is the only place in this form that
        // sets it.
        if (registration.birthday == 0L) {
            // An empty error string still shows the error icon on the birthday text.
            txtBirthday.setError("");
            error = true;
        }

        return error;
    }

    /**
     * Any edit to a field turns its error off until the next validation.
     */
    private void addTextWatchers() {
        edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                usernameContainer.setErrorEnabled(false);
            }
        });

        edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                emailContainer.setErrorEnabled(false);

            }
        });

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordContainer.setErrorEnabled(false);
            }
        });
    }


    @OnClick(R.id.avatar)
    void showPicker() {
        ImagePicker.openChooser(activity, getString(R.string.choose_avatar), 0);
    }

    @OnClick(R.id.container_birthday)
    void birthdayPicker() {
        // This activity implements OnDateSetListener, and onDateSet stores the chosen date.
        new DatePickerFragment().show(getFragmentManager(), "");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // getInstance starts from the current moment, and set replaces only year, month and day,
        // so the stored millis keep today's time of day in the default time zone. The month is
        // zero-based, as DatePicker passes it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        registration.birthday = calendar.getTimeInMillis();

        txtBirthday.setText(TimeFormatter.formatDate(registration.birthday));
        txtBirthday.setError(null);
    }

    private void showServerErrors(ApiErrorModel error) {

        // Each known field code replaces that input's error, and unknown codes are ignored. Any
        // exception while reading the fields falls back to a generic error dialog.
        try {
            for (String s : error.fields) {
                switch (s) {
                    case "username_exist":
                        usernameContainer.setError(null);
                        usernameContainer.setError(getString(R.string.error_username_taken));
                        break;

                    case "email_exist":
                        emailContainer.setError(null);
                        emailContainer.setError(getString(R.string.error_email_registered));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.showErrorDialog(activity);
        }
    }
}
