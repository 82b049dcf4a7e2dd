/*
 * Connects AchievementDetailActivity's annotated fields to views under the given root. The
 * constructor looks up each id, checks its type, stores the view in the activity, and wires a
 * click on R.id.frame to dismiss. unbind reverses this by nulling every field and removing that
 * listener, and it can succeed only once per binding.
 */
package life.paxira.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class AchievementDetailActivity_ViewBinding<T extends AchievementDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what makes a second unbind call throw.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the frame view.
   */
  private View frameView;

  public AchievementDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, quoting the field name, so a layout that
    // lacks any of these views fails at bind time rather than at first use.
    target.imgAch = Utils.findRequiredViewAsType(source, R.id.imgAch, "field 'imgAch'", ImageView.class);
    target.imgAchieved = Utils.findRequiredViewAsType(source, R.id.imgAchieved, "field 'imgAchieved'", ImageView.class);
    target.txtAchName = Utils.findRequiredViewAsType(source, R.id.txtAchName, "field 'txtAchName'", TextView.class);
    target.txtAchDesc = Utils.findRequiredViewAsType(source, R.id.txtAchDesc, "field 'txtAchDesc'", TextView.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txtProgress, "field 'txtProgress'", TextView.class);
    target.txtXpReward = Utils.findRequiredViewAsType(source, R.id.txtXpReward, "field 'txtXpReward'", TextView.class);
    target.txtPaxReward = Utils.findRequiredViewAsType(source, R.id.txtPaxReward, "field 'txtPaxReward'", TextView.class);
    target.txtRewardBadge = Utils.findRequiredViewAsType(source, R.id.txtRewardBadge, "field 'txtRewardBadge'", TextView.class);
    target.txtEarnDate = Utils.findRequiredViewAsType(source, R.id.txtEarnDate, "field 'txtEarnDate'", TextView.class);
    target.rewardTitle = Utils.findRequiredViewAsType(source, R.id.rewardTitle, "field 'rewardTitle'", TextView.class);
    target.txtProgressDetail = Utils.findRequiredViewAsType(source, R.id.txtProgressDetail, "field 'txtProgressDetail'", TextView.class);
    target.progressAch = Utils.findRequiredViewAsType(source, R.id.progressAch, "field 'progressAch'", ProgressBar.class);
    target.containerAchievementDetail = Utils.findRequiredView(source, R.id.containerAchievementDetail, "field 'containerAchievementDetail'");
    view = Utils.findRequiredView(source, R.id.frame, "method 'dismiss'");
    frameView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so rapid taps call dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAch = null;
    target.imgAchieved = null;
    target.txtAchName = null;
    target.txtAchDesc = null;
    target.txtProgress = null;
    target.txtXpReward = null;
    target.txtPaxReward = null;
    target.txtRewardBadge = null;
    target.txtEarnDate = null;
    target.rewardTitle = null;
    target.txtProgressDetail = null;
    target.progressAch = null;
    target.containerAchievementDetail = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures target.
    frameView.setOnClickListener(null);
    frameView = null;

    this.target = null;
  }
}
