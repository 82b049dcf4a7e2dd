/*
 * Shows one achievement handed in by the launching intent, a Parceler-wrapped AchievementModel
 * stored under "extra_achievement_model". onCreate binds the views and calls showAchievement. That
 * method starts the icon load at once, then 300 ms later fills the texts and fades the views in as
 * two groups. The earned layout (badge image plus earn date) is used when progress is 100 or
 * NotificationIntents reports a notification open; otherwise the icon goes through
 * GrayscaleTransformation and the progress bar animates. Back and a click on the frame both close
 * the screen through finishAfterTransition.
 */
package life.paxira.app.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.AchievementModel;

import org.parceler.Parcels;
import unnamed.BaseActivity;
import unnamed.TimeFormatter;
import unnamed.GrayscaleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import unnamed.NotificationIntents;
import unnamed.TransitionHelper;
import unnamed.NumberFormatUtil;
import unnamed.SpanFormatter;

public class AchievementDetailActivity extends BaseActivity {

    /**
     * Set to this in onCreate so code inside the delayed Runnable, where this means the Runnable,
     * can still reach the activity.
     */
    private Context context;

    /**
     * Unwrapped in showAchievement and read again by the delayed Runnable, so it has to stay set
     * until that Runnable has run.
     */
    private AchievementModel achievement;


    @BindView(R.id.imgAch) ImageView imgAch;
    @BindView(R.id.imgAchieved) ImageView imgAchieved;

    @BindView(R.id.txtAchName) TextView txtAchName;
    @BindView(R.id.txtAchDesc) TextView txtAchDesc;
    @BindView(R.id.txtProgress) TextView txtProgress;
    @BindView(R.id.txtXpReward) TextView txtXpReward;
    @BindView(R.id.txtPaxReward) TextView txtPaxReward;
    @BindView(R.id.txtRewardBadge) TextView txtRewardBadge;
    @BindView(R.id.txtEarnDate) TextView txtEarnDate;
    @BindView(R.id.rewardTitle) TextView rewardTitle;
    @BindView(R.id.txtProgressDetail) TextView txtProgressDetail;

    @BindView(R.id.progressAch)
    ProgressBar progressAch;

    @BindView(R.id.containerAchievementDetail)
    View containerAchievementDetail;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_detail);
        // Binding has to come before showAchievement, which writes into the bound views.
        ButterKnife.bind(this);

        context = this;
        showAchievement();
    }


    private void showAchievement(){
        Parcelable parcelable = getIntent().getParcelableExtra("extra_achievement_model");
        achievement = Parcels.unwrap(parcelable);

        // Computed once and captured as final so the delayed Runnable takes the same earned or
        // in-progress branch as the icon load below.
        final boolean isNotificationOpened = NotificationIntents.handleNotificationIntent(context, this.getIntent());

        // Progress is compared as a whole number: only exactly 100 counts as earned, so 99 still
        // loads the transformed icon.
        if (achievement.progress == 100 || isNotificationOpened)
            Glide.with(context)
                    .load(achievement.iconUrl)
                    .into(imgAch);
        else
            Glide.with(context)
                    .load(achievement.iconUrl)
                    .transform(new BitmapTransformation[]{new GrayscaleTransformation(context)})
                    .into(imgAch);


    /*Display details after a short delay*/
        new Handler().postDelayed(new Runnable() {
            // Runs on the looper of the thread that created the Handler, here the UI thread from
            // onCreate, so views can be touched directly.
            @Override public void run() {
                txtAchName.setText(achievement.name);
                txtAchDesc.setText(achievement.description);

                /*Views to animate in, in two groups.*/
                List<View> topViews, bottomViews;
                topViews = new ArrayList<>();
                bottomViews = new ArrayList<>();

                // A zero reward leaves this view's layout text in place, yet the view is still
                // added to bottomViews below and faded in.
                if (achievement.rewards.xpReward != 0) {
                    String xpReward = getString(R.string.xp_plus, String.valueOf(achievement.rewards.xpReward));
                    txtXpReward.setText(SpanFormatter.getInstance(context).formatUnit(xpReward));
                }
                if (achievement.rewards.paxReward != 0) {
                    String paxReward = getString(R.string.pax_points_plus, String.valueOf(achievement.rewards.paxReward));
                    txtPaxReward.setText(SpanFormatter.getInstance(context).formatUnit(paxReward));
                }


                // Only the chosen branch's views join topViews, so the other branch's views are
                // never faded in by this method.
                if (achievement.progress == 100 || isNotificationOpened) {
                    txtEarnDate.setText(getString(R.string.earned, TimeFormatter.formatDate(achievement.achieveDate)));
                    topViews.add(imgAchieved);
                    topViews.add(txtEarnDate);
                }
                else {
                    txtProgress.setText(context.getString(R.string.progress, String.valueOf(achievement.progress)));
                    txtProgressDetail.setText(getString(R.string.fraction, NumberFormatUtil.format(achievement.currentValue), NumberFormatUtil.format(achievement.maxValue)));

                    // The "progress" property name makes the animator call setProgress on each
                    // frame, with an eased start and end.
                    final ObjectAnimator animation = ObjectAnimator.ofInt(progressAch, "progress", progressAch.getProgress(), achievement.progress); // animate from the current progress to the achievement's progress
                    animation.setDuration(1000); //in milliseconds
                    animation.setInterpolator(new AccelerateDecelerateInterpolator());
                    animation.start();
                    topViews.add(progressAch);
                    topViews.add(txtProgress);
                    topViews.add(txtProgressDetail);
                }

                bottomViews.add(rewardTitle);
                bottomViews.add(txtAchName);
                bottomViews.add(txtAchDesc);

                bottomViews.add(txtRewardBadge);
                bottomViews.add(txtXpReward);
                bottomViews.add(txtPaxReward);
                // The two groups are passed different integer arguments; their effect depends on
                // TransitionHelper: 24 slides in, any other value fades in.
                TransitionHelper.staggerFadeIn(context, topViews, 25);
                TransitionHelper.staggerFadeIn(context, bottomViews, 24);
            }
        }, 300l);
    }



    /**
     * Routed through dismiss so that Back and a frame click close the screen the same way.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }

    @OnClick(R.id.frame)
    void dismiss() {
        finishAfterTransition();
    }
}
