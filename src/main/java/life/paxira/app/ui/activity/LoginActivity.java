/*
 * Runs the email and password login screen. setupViews fades in the form and routes both the login
 * button and the Enter key on the password field to attemptLogin. attemptLogin validates both
 * fields, shows a progress dialog and sends the credentials through AccountRequests. On success it
 * saves the session, and on an error it maps the server's message onto the email field. The
 * forgot-password link opens an email dialog whose input callback tracks the last valid address in
 * pendingEmail. Submitting sends that address to requestPasswordReset, which reports success or
 * offers a retry and a contact option.
 */
package life.paxira.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ShareCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.ApiErrorModel;
import life.paxira.app.data.models.RegisterationResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AccountRequests;
import unnamed.BaseActivity;
import unnamed.EmailValidator;
import unnamed.ErrorHandler;
import unnamed.GoogleSignInHelper;
import unnamed.TransitionHelper;
import unnamed.UserRequests;

public class LoginActivity extends BaseActivity {
  @BindView(R.id.edt_container_email) TextInputLayout emailContainer;
  @BindView(R.id.edt_container_password) TextInputLayout passwordContainer;
  @BindView(R.id.edt_email) EditText edtEmail;
  @BindView(R.id.edt_password) EditText edtPassword;
  @BindView(R.id.resetPassContainer) View resetPassContainer;
  @BindView(R.id.btn_back) View btnBack;
  @BindView(R.id.btn_login) View btnLogin;
  @BindView(R.id.message) View welcomeMessage;

  /**
   * Set only by emailInputCallback when the typed text passes validation, and read when the reset
   * dialog's submit button is pressed.
   */
  private String pendingEmail;
  private Context context;
  /**
   * Because the dialog uses alwaysCallInputCallback, this runs on every edit, so the submit button
   * follows validity as the user types. An invalid edit disables the button but leaves
   * pendingEmail at its previous valid value.
   */
  private MaterialDialog.InputCallback emailInputCallback = new MaterialDialog.InputCallback() {
    @Override public void onInput(MaterialDialog dialog, CharSequence input) {
      String emailInputText = input.toString().trim();
      if (!TextUtils.isEmpty(emailInputText) && EmailValidator.isValidEmail(emailInputText)) {
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
        pendingEmail = emailInputText;
      } else {
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
      }
    }
  };
  /**
   * Kept as a field so that a successful reset response can close the dialog that asked for the
   * address.
   */
  MaterialDialog forgotPassDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    TransitionHelper.disableActivityTransition(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);

    context = this;
    setupViews();
  }

  private void setupViews() {
    // These flags lay the content out behind the status and navigation bars, so the layout itself
    // must leave room for them.
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    animateWelcomeViews();
    btnBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finishAfterTransition();
      }
    });

    edtPassword.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_DOWN triggers a login, so one Enter press does not submit again on key up.
        // Returning true consumes the key, while other keys fall through to the field.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          attemptLogin();
          return true;
        } else {
          return false;
        }
      }
    });

    btnLogin.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        attemptLogin();
      }
    });
  }

  // Returns true when the input is invalid and login should be cancelled.
  private boolean validateInputs() {
    // Both checks always run, so an invalid email and an empty password are flagged together.
    // Because the password is trimmed, a password of only spaces counts as empty.
    boolean cancel = false;
    String email = edtEmail.getText().toString().trim();
    String password = edtPassword.getText().toString().trim();

    if (!EmailValidator.isValidEmail(email)) {
      emailContainer.setError(getString(R.string.error_email_invalid));
      cancel = true;
    }

    if (TextUtils.isEmpty(password)) {
      passwordContainer.setError(getString(R.string.error_password_invalid));
      cancel = true;
    }

    return cancel;
  }

  private void attemptLogin() {
    boolean cancel = validateInputs();

    if (!cancel) {
      // autoDismiss(false) keeps the progress dialog open until the callback dismisses it.
      final MaterialDialog dialog = new MaterialDialog.Builder(context).content(
          getString(R.string.logging_in))
          .progress(true, 0)
          .cancelable(true)
          .autoDismiss(false)
          .build();
      dialog.show();

      // The fields are read again here because validateInputs returns only the cancel flag.
      String email = edtEmail.getText().toString().trim();
      String password = edtPassword.getText().toString().trim();
      AccountRequests.login(context, email, password, new Callback<RegisterationResponseModel>() {
        @Override public void onResponse(Call<RegisterationResponseModel> call,
            Response<RegisterationResponseModel> response) {
          if (response.isSuccessful()) {
            GoogleSignInHelper.saveUserSession(LoginActivity.this, response.body().user, "login");
          } else {
            handleLoginError(ErrorHandler.parseErrorBody(response));
          }

          // Dismissal is skipped once the activity has been destroyed, but the success and error
          // handling above run either way.
          if (!LoginActivity.this.isDestroyed()) dialog.dismiss();
        }

        @Override public void onFailure(Call<RegisterationResponseModel> call, Throwable t) {
          // Unlike onResponse, the whole error report is skipped here when the activity is already
          // destroyed.
          if (!LoginActivity.this.isDestroyed()) {
            ErrorHandler.getInstance(context).handleError(btnBack, t);
            dialog.dismiss();
          }
        }
      });
    }
  }

  @OnClick(R.id.btnForgotPass) void forgotPass() {
    forgotPassDialog = new MaterialDialog.Builder(this).title(R.string.dialog_title_what_is_email)
        .alwaysCallInputCallback()
        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        .input(R.string.hint_email, 0, emailInputCallback)
        .positiveText(R.string.submit)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, DialogAction which) {
            // Once the input callback has run, submit is enabled only while the trimmed input is
            // valid, and pendingEmail then equals that input.
            requestPasswordReset(pendingEmail);
          }
        })
        .negativeText(R.string.cancel)
        .show();
  }

  private void requestPasswordReset(String email) {
    final MaterialDialog checkingDialog = new MaterialDialog.Builder(context).content(
        getString(R.string.dialog_progress_checking))
        .progress(true, 0)
        .cancelable(true)
        .autoDismiss(false)
        .show();

    UserRequests.getInstance(context).requestPasswordReset(email, new Callback<Boolean>() {
      @Override public void onResponse(Call<Boolean> call, Response<Boolean> response) {
        // Only a successful response whose body is true counts as sent; any other response opens
        // the failure dialog.
        if (response.isSuccessful() && response.body() == true) {
          if (forgotPassDialog != null) forgotPassDialog.dismiss();
          new MaterialDialog.Builder(context).content(R.string.dialog_content_mail_sent)
              .positiveText(R.string.okay)
              .show();
        } else {
          new MaterialDialog.Builder(context).title(R.string.dialog_title_what_is_email)
              .content(R.string.dialog_content_failed_forgot_pass)
              .positiveText(R.string.okay)
              .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override public void onClick(MaterialDialog dialog,
                    DialogAction which) {
                  // Retry builds a fresh address dialog through forgotPass, which replaces
                  // forgotPassDialog.
                  forgotPass();
                }
              })
              .neutralText(R.string.contact)
              .onNeutral(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                  // The message/rfc822 type limits the chooser to apps that handle email.
                  ShareCompat.IntentBuilder.from(LoginActivity.this)
                      .setType("message/rfc822")
                      .addEmailTo("contact@mail.example")
                      .setSubject("Forgot Password")
                      .setChooserTitle("Select an e-mail provider")
                      .startChooser();
                }
              })
              .negativeText(R.string.cancel)
              .show();
        }

        // The checking dialog is closed after either branch, so the result dialog appears as it
        // goes away.
        checkingDialog.dismiss();
      }

      @Override public void onFailure(Call<Boolean> call, Throwable t) {
        ErrorHandler.getInstance(context).handleError(btnBack, t);
        checkingDialog.dismiss();
      }
    });
  }

  private void handleLoginError(ApiErrorModel model) {
    try {
      // Only the wrong-credentials code is handled, and other messages are ignored. A null model
      // or message makes the switch throw, and the catch turns that into a generic error dialog.
      switch (model.message) {
        case "email_pass_wrong":
          emailContainer.setError(null);
          emailContainer.setError(getString(R.string.error_invalid_input));
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
      ErrorHandler.showErrorDialog(context);
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    finishAfterTransition();
  }

  /**
   * The list order sets the order in which staggerFadeIn receives the views.
   */
  private void animateWelcomeViews() {
    List<View> animatedViews = new ArrayList<>();
    animatedViews.add(welcomeMessage);
    animatedViews.add(emailContainer);
    animatedViews.add(passwordContainer);
    animatedViews.add(btnLogin);
    animatedViews.add(resetPassContainer);

    TransitionHelper.staggerFadeIn(context, animatedViews, 24);
  }
}
