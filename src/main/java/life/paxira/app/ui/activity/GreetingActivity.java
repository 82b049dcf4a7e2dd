package life.paxira.app.ui.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.crash.FirebaseCrash;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.RegisterationResponseModel;
import life.paxira.app.data.models.RegistrationModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ErrorHandler;
import unnamed.AccountRequests;
import unnamed.BaseActivity;
import unnamed.TransitionHelper;
import unnamed.GoogleSignInHelper;
import unnamed.GoogleApiClientFactory;

/**
 * Entry screen that offers Google sign-in, mail sign-up and login, and fades its views in once.
 */
public class GreetingActivity extends BaseActivity {

    //region Global Variables
    @BindView(R.id.imgPaxiraLogo)
    ImageView imgPaxiraLogo;
    @BindView(R.id.btn_sign_up_gplus)
    View      btnSignWithGplus;
    @BindView(R.id.or)
    View      or;
    @BindView(R.id.lblHaveAnAccount)
    View      lblHaveAnAccount;
    @BindView(R.id.btn_login)
    View      btnLogin;
    @BindView(R.id.btn_sign_up_mail)
    View      btnSignWithMail;
    private GoogleApiClient signInClient;
    private Context         context;

    private boolean animated = false;
    //endregion

    //region Lifecycle Methods

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_greetings);
        ButterKnife.bind(this);
        context = this;
        setupViews();

    }
    //endregion

    //region Initialisation Methods
    private void setupViews() {

        // Lays content out behind the system bars, so the layout must allow for their insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Glide.with(this)
                .load(R.mipmap.ic_paxira_minimal)
                .into(imgPaxiraLogo);

        signInClient = GoogleApiClientFactory.buildGoogleApiClient(this);
    }
    //endregion

    //region Overridden Methods

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from the Google sign-in intent
        if (requestCode == 14) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignIn(result);
        }
    }

    //endregion

    //region Sign-in Methods

    private void handleGoogleSignIn(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount signInAccount = result.getSignInAccount();
            RegistrationModel model = new RegistrationModel();
            // If the account is null after a successful result, nothing happens: no dialog and no
            // error.
            if (signInAccount != null) {
                model.username = signInAccount.getDisplayName();
                model.email = signInAccount.getEmail();
                // 2 is sent as the gender for Google sign-ups.
                model.gender = 2;
                model.gPlusIdToken = signInAccount.getIdToken();
                model.gPlusServerAuthCode = signInAccount.getServerAuthCode();

                final MaterialDialog dialog = new MaterialDialog.Builder(context)
                        .content(getString(R.string.logging_in))
                        .progress(true, 0)
                        .cancelable(true)
                        .autoDismiss(false)
                        .build();
                // The dialog is cancelable, but cancelling it does not stop the request. The
                // callbacks still run and dismiss it.
                dialog.show();

                AccountRequests.registerWithGoogle(context, model, new Callback<RegisterationResponseModel>() {
                    @Override
                    public void onResponse(Call<RegisterationResponseModel> call, Response<RegisterationResponseModel> response) {
                        if (response.isSuccessful()) {
                            // On success the session is saved. The dialog is not dismissed until
                            // after this line.
                            GoogleSignInHelper.saveUserSession(GreetingActivity.this, response.body().user, "registered_google_plus");
                        } else {
                            ErrorHandler.showErrorDialog(context);
                            // Signing out of Google after a failure lets the next attempt show the
                            // account picker again.
                            Auth.GoogleSignInApi.signOut(signInClient);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<RegisterationResponseModel> call, Throwable t) {
                        ErrorHandler.showErrorDialog(context);
                        FirebaseCrash.report(t);
                        Auth.GoogleSignInApi.signOut(signInClient);
                        dialog.dismiss();
                    }
                });
            }
        } else {
            Toast.makeText(context, getString(R.string.error_gplus_login), Toast.LENGTH_LONG).show();
        }
    }

    //endregion

    //region UI Event Handlers
    @OnClick(R.id.btn_sign_up_gplus)
    void googlePlusSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(signInClient);
        startActivityForResult(signInIntent, 14);
    }

    @OnClick(R.id.btn_sign_up_mail)
    void signUpViaMail() {
        Intent intent = new Intent(context, RegisterFormActivity.class);
        startActivityWithTransition((Activity) context, intent);
    }

    @OnClick(R.id.btn_login)
    void login() {
        Intent login = new Intent(context, LoginActivity.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this,
                Pair.create(findViewById(R.id.imgPaxiraLogo), getString(R.string.transition_paxira_label)));
        startActivity(login, options.toBundle());
    }
    //endregion

    //region Overridden Methods
    @Override
    protected void onResume() {
        super.onResume();
        animateViews();
    }
    //endregion

    //region Private Helper Methods
    private void animateViews() {

        // onResume runs again on every return to this screen. The flag makes the fade-in play only
        // once per instance.
        if (!animated) {
            List<View> views = new ArrayList<>();
            views.add(imgPaxiraLogo);
            views.add(btnSignWithGplus);
            views.add(or);
            views.add(btnSignWithMail);
            views.add(lblHaveAnAccount);
            views.add(btnLogin);

            // The views fade in in list order, from the logo down to the login button.
            TransitionHelper.staggerFadeIn(context, views, 24);

            animated = true;
        }

    }

    //endregion

}
