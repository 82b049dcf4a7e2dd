/*
 * Lets the user set up a duel against the opponent whose id arrives in the intent extra, and then
 * submits it. onCreate binds the views, fills the labels, wires three groups of four toggle
 * options and requests a starter kit whose user and opponent profiles fill the two header cards.
 * Each group writes into the shared createModel: the first three options parse their own label,
 * while the fourth opens DuelCustomInputDialog and its value comes back through onActivityResult.
 * After each accepted choice the contend button's enabled state is set from createModel.isValid().
 * Pressing the button asks for confirmation, hides the inputs and posts the duel, and on success
 * the screen closes two seconds later.
 */
package life.paxira.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gigamole.library.PulseView;

import java.util.concurrent.TimeUnit;

import life.paxira.app.R;
import life.paxira.app.data.models.DuelCreateModel;
import life.paxira.app.data.models.DuelStarterKitModel;
import life.paxira.app.ui.activity.dialog.DuelCustomInputDialog;
import life.paxira.app.ui.widget.ToggleTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ErrorHandler;
import unnamed.DuelApi;
import unnamed.BaseActivity;
import unnamed.TransitionHelper;
import unnamed.SpanFormatter;
import unnamed.CircleCropTransformation;
import unnamed.ImageFadeInAnimator;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import android.support.v4.content.ContextCompat;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class DuelCreateActivity extends BaseActivity {

    @BindView(R.id.swordsPulse) PulseView swordsPulse;

    @BindView(R.id.challengerAvatar) ImageView challengerAvatar;
    @BindView(R.id.opponentAvatar) ImageView opponentAvatar;
    @BindView(R.id.txtChallengerName) TextView txtChallengerName;
    @BindView(R.id.txtChallengerLevel) TextView txtChallengerLevel;
    @BindView(R.id.txtChallengerWinRate) TextView txtChallengerWinRate;
    @BindView(R.id.txtChallengerSurvived) TextView txtChallengerSurvived;

    @BindView(R.id.txtOpponentName) TextView txtOpponentName;
    @BindView(R.id.txtOpponentLevel) TextView txtOpponentLevel;
    @BindView(R.id.txtOpponentWinRate) TextView txtOpponentWinRate;
    @BindView(R.id.txtOpponentSurvived) TextView txtOpponentSurvived;

    @BindView(R.id.lblKmDuring) TextView lblKmDuring;
    @BindView(R.id.lblDays) TextView lblDays;
    @BindView(R.id.lblPax) TextView lblPax;

    @BindView(R.id.distance1) ToggleTextView distance1;
    @BindView(R.id.distance2) ToggleTextView distance2;
    @BindView(R.id.distance3) ToggleTextView distance3;
    @BindView(R.id.distance4) ToggleTextView distance4;
    /**
     * Option currently checked in the duration group, set by durationClickListener so that the
     * next click can uncheck it; null until the first duration click.
     */
    private ToggleTextView selectedDuration;

    @BindView(R.id.duration1) ToggleTextView duration1;
    @BindView(R.id.duration2) ToggleTextView duration2;
    @BindView(R.id.duration3) ToggleTextView duration3;
    @BindView(R.id.duration4) ToggleTextView duration4;
    /**
     * Option currently checked in the distance group, kept by distanceClickListener for the same
     * uncheck-on-next-click step.
     */
    private ToggleTextView selectedDistance;

    @BindView(R.id.bet1) ToggleTextView bet1;
    @BindView(R.id.bet2) ToggleTextView bet2;
    @BindView(R.id.bet3) ToggleTextView bet3;
    @BindView(R.id.bet4) ToggleTextView bet4;
    /**
     * Option currently checked in the bet group; null until the first bet click.
     */
    private ToggleTextView selectedBet;

    @BindView(R.id.containerInput) View containerInput;
    @BindView(R.id.btnContend) View btnContend;
    @BindView(R.id.containerOpponent) View containerOpponent;
    @BindView(R.id.containerUser) View containerUser;
    @BindView(R.id.lblSent) View lblSent;

    @BindView(R.id.nestedScrollView) NestedScrollView nestedScrollView;

    /**
     * Holds opponentId, goal, duration in seconds and bet; it is filled by the listeners and
     * onActivityResult and passed to DuelApi.createDuel by submitDuel.
     */
    private DuelCreateModel createModel;
    private CircleCropTransformation avatarTransformation;
    private Context context;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_duel);
        ButterKnife.bind(this);

        // Must be set before setupViews, which builds the avatar transformation and the label
        // spans from context.
        this.context = this;

        setupViews();
        bindListeners();
        // Runs after setupViews because it reads createModel.opponentId, and createModel is only
        // created there.
        loadStarterKit();
    }

    private void setupViews() {
        swordsPulse.setInterpolator(TransitionHelper.getFastOutSlowInInterpolator(this));
        // a() is called here, b() 500 ms later from the posted runnable, and a() again in
        // finishAfterDelay.
        swordsPulse.a();

        createModel = new DuelCreateModel();
        avatarTransformation = new CircleCropTransformation(context);
        // Without the extra the id is -1, and that value is passed unchanged to getStarterKit and
        // later to createDuel.
        createModel.opponentId = getIntent().getLongExtra("extra_opponent_id", -1);

        lblKmDuring.setText(SpanFormatter.infixSuffixColor(context, getString(R.string.kilometers_during)));
        lblDays.setText(SpanFormatter.infixSuffixColor(context, getString(R.string.days_and_bet)));
        lblPax.setText(SpanFormatter.infixSuffixColor(context, getString(R.string.pax_for_duel)));

        // A Handler made with no arguments uses the looper of the calling thread, so the runnable
        // runs on the UI thread that runs onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                swordsPulse.b();
            }
        }, 500);
    }

    private void bindListeners() {
        distance1.setOnClickListener(distanceClickListener);
        distance2.setOnClickListener(distanceClickListener);
        distance3.setOnClickListener(distanceClickListener);
        distance4.setOnClickListener(distanceClickListener);

        duration1.setOnClickListener(durationClickListener);
        duration2.setOnClickListener(durationClickListener);
        duration3.setOnClickListener(durationClickListener);
        duration4.setOnClickListener(durationClickListener);

        bet1.setOnClickListener(betClickListener);
        bet2.setOnClickListener(betClickListener);
        bet3.setOnClickListener(betClickListener);
        bet4.setOnClickListener(betClickListener);
    }

    /**
     * Single-choice logic shared by the four distance options. It unchecks the previous choice and
     * records the clicked view. For the first three options it parses the visible label as the
     * goal, so label 25 gives goal 25, which means these labels must be plain integers.
     */
    View.OnClickListener distanceClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (selectedDistance != null) {
                selectedDistance.setChecked(false);
            }

            selectedDistance = (ToggleTextView) v;

            // The fourth option is not checked here; it becomes checked only when request 513
            // returns RESULT_OK, so goal keeps its earlier value if the dialog is dismissed.
            if (v.getId() != R.id.distance4) {
                ((ToggleTextView) v).setChecked(true);
                createModel.goal = Integer.parseInt(((ToggleTextView) v).getText().toString());
                // Puts the placeholder text back on the fourth option so that a custom value
                // entered earlier stops showing once a preset is picked.
                distance4.setText(getString(R.string.tree_dots));
                btnContend.setEnabled(createModel.isValid());
            } else {
                // The last option asks for a custom value
                startActivityForResult(DuelCustomInputDialog.newIntent(DuelCreateActivity.this, 5), 513);
            }
        }
    };

    View.OnClickListener durationClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (selectedDuration != null) {
                selectedDuration.setChecked(false);
            }

            selectedDuration = (ToggleTextView) v;

            if (v.getId() != R.id.duration4) {
                ((ToggleTextView) v).setChecked(true);
                // The label is read as days and stored in seconds: label 7 gives 7 × 86400 =
                // 604800.
                createModel.duration = TimeUnit.DAYS.toSeconds(Integer.parseInt(((ToggleTextView) v).getText().toString()));
                duration4.setText(getString(R.string.tree_dots));
                btnContend.setEnabled(createModel.isValid());
            } else {
                // The fourth duration option opens the custom dialog with argument 6; its result
                // comes back as request 514.
                startActivityForResult(DuelCustomInputDialog.newIntent(DuelCreateActivity.this, 6), 514);
            }
        }
    };

    View.OnClickListener betClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (selectedBet != null) {
                selectedBet.setChecked(false);
            }

            selectedBet = (ToggleTextView) v;

            // Same scheme for bets: presets are parsed from their labels, and the fourth option
            // returns through request 515.
            if (v.getId() != R.id.bet4) {
                ((ToggleTextView) v).setChecked(true);
                createModel.bet = Integer.parseInt(((ToggleTextView) v).getText().toString());
                bet4.setText(getString(R.string.tree_dots));
                btnContend.setEnabled(createModel.isValid());
            } else {
                startActivityForResult(DuelCustomInputDialog.newIntent(DuelCreateActivity.this, 7), 515);
            }
        }
    };

    /**
     * Requests profile and stats for the current user and createModel.opponentId, and registers
     * the call with the inherited disposables collection. Data is shown only when ErrorHandler
     * accepts the response. A failure is reported anchored on challengerAvatar unless the call was
     * cancelled.
     */
    private void loadStarterKit() {
        disposables.add(DuelApi.getStarterKit(this, createModel.opponentId, new Callback<DuelStarterKitModel>() {
            @Override public void onResponse(Call<DuelStarterKitModel> call, Response<DuelStarterKitModel> response) {
                if (ErrorHandler.getInstance(context).isSuccessful(response)) {
                    showStarterKit(response.body());
                }
            }

            @Override public void onFailure(Call<DuelStarterKitModel> call, Throwable t) {
                // A cancelled call also arrives in onFailure, and it is not reported as an error.
                if (!call.isCanceled()) {
                    ErrorHandler.getInstance(context).handleError(challengerAvatar, t);
                }
            }
        }));
    }

    /**
     * Reads kit.user, kit.userStats, kit.opponent and kit.opponentStats without null checks, so a
     * successful response must carry all four.
     */
    private void showStarterKit(DuelStarterKitModel kit) {
        loadAvatar(kit.user.avatar, challengerAvatar);
        txtChallengerName.setText(kit.user.username);
        txtChallengerLevel.setText(getString(R.string.level, kit.user.level));
        txtChallengerWinRate.setText(getString(R.string.symbol_percentage, String.valueOf(kit.userStats.winRate)));
        txtChallengerSurvived.setText(String.valueOf(kit.userStats.survived));

        loadAvatar(kit.opponent.avatar, opponentAvatar);
        txtOpponentName.setText(kit.opponent.username);
        txtOpponentLevel.setText(getString(R.string.level, kit.opponent.level));
        txtOpponentWinRate.setText(getString(R.string.symbol_percentage, String.valueOf(kit.opponentStats.winRate)));
        txtOpponentSurvived.setText(String.valueOf(kit.opponentStats.survived));
    }

    /**
     * Loads the avatar URL through the shared circle-crop transformation, caches the source on
     * disk, and shows the broken-image drawable on error. Both listener callbacks return false, so
     * Glide still places the result into the target itself; onResourceReady only adds the fade-in.
     */
    private void loadAvatar(String avatar, final ImageView imageView) {
        Glide.with(context)
            .load(avatar)
            .transform(avatarTransformation)
            .error(ContextCompat.getDrawable(context, R.drawable.ic_img_broken_24dp))
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .listener(new RequestListener<String, GlideDrawable>() {
                @Override public boolean onResourceReady(GlideDrawable drawable, String model, Target<GlideDrawable> target, boolean fromMemoryCache, boolean isFirstResource) {
                    ImageFadeInAnimator.fadeIn(context, imageView);
                    return false;
                }

                @Override public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }
            })
            .into(new GlideDrawableImageViewTarget(imageView));
    }

    /**
     * Handles the three custom-input dialogs by request code: 513 sets the goal, 514 the duration
     * and 515 the bet. Only RESULT_OK is handled, and a missing extra_input reads as 0. Goal and
     * bet are cast from long to int, and duration is converted from days to seconds, so 10 becomes
     * 864000.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            long input = data.getLongExtra("extra_input", 0);

            switch (requestCode) {
                case 513:
                    distance4.setText(String.valueOf(input));
                    distance4.setChecked(true);
                    TransitionHelper.fadeIn(distance4);
                    createModel.goal = (int) input;
                    break;
                case 514:
                    duration4.setText(String.valueOf(input));
                    duration4.setChecked(true);
                    TransitionHelper.fadeIn(duration4);
                    createModel.duration = TimeUnit.DAYS.toSeconds(input);
                    break;
                case 515:
                    bet4.setText(String.valueOf(input));
                    bet4.setChecked(true);
                    TransitionHelper.fadeIn(bet4);
                    createModel.bet = (int) input;
                    break;
            }
            // Validity is rechecked after every OK result, whatever the request code.
            btnContend.setEnabled(createModel.isValid());
        }
    }

    /**
     * Scrolls to the top so that both cards are in view, then asks for confirmation with the bet
     * in the message. Only the positive button leads to submitDuel.
     */
    @OnClick(R.id.btnContend)
    void attemptContend() {
        nestedScrollView.smoothScrollTo(0, 0);

        new MaterialDialog.Builder(this)
            .content(getString(R.string.dialog_content_create_duel, String.valueOf(createModel.bet)))
            .positiveText(R.string.action_accept)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                    submitDuel();
                }
            })
            .negativeText(R.string.cancel)
            .show();
    }

    private void submitDuel() {
        // Inputs are hidden before the request; every failure path shows them again for a retry.
        TransitionHelper.fadeOut(btnContend);
        TransitionHelper.fadeOut(containerInput);

        // Paths: a successful response whose body is true ends the screen; a body of false shows a
        // snackbar and restores the inputs; a response ErrorHandler rejects restores the inputs; a
        // failure is reported on btnContend and then restores the inputs.
        disposables.add(DuelApi.createDuel(this, createModel, new Callback<Boolean>() {
            @Override public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (ErrorHandler.getInstance(context).isSuccessful(response)) {

                    if (response.body()) {
                        finishAfterDelay();
                    } else {
                        Snackbar.make(containerInput, R.string.error_failed_operation, Snackbar.LENGTH_LONG).show();
                        showInputs();
                    }
                } else {
                    showInputs();
                }
            }

            @Override public void onFailure(Call<Boolean> call, Throwable t) {
                ErrorHandler.getInstance(context).handleError(btnContend, t);
                showInputs();
            }
        }));
    }

    private void showInputs() {
        TransitionHelper.fadeIn(btnContend);
        TransitionHelper.fadeIn(containerInput);
    }

    /**
     * Swaps the two cards for the sent label and finishes with the exit transition 2000 ms later.
     * The isDestroyed check skips finishing when the activity was already destroyed during the
     * wait, for example after the back button.
     */
    private void finishAfterDelay() {
        swordsPulse.a();
        TransitionHelper.fadeIn(lblSent);
        TransitionHelper.fadeOut(containerUser);
        TransitionHelper.fadeOut(containerOpponent);
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if (!isDestroyed()) {
                    finishAfterTransition();
                }
            }
        }, 2000);
    }

    /**
     * Wired to btnBack by the binding class and closes the screen with the activity's exit
     * transition.
     */
    @OnClick(R.id.btnBack) void close() {
        finishAfterTransition();
    }
}
