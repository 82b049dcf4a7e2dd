/*
 * Connects the profile fragment to its inflated layout and later disconnects it. The constructor
 * looks up each required view by id and writes it into the fragment's fields. It also attaches
 * debounced click listeners that call five fragment methods. For each clickable view it keeps a
 * private reference so that unbind can remove the listener again. Three colors are resolved once
 * against the source view's theme. unbind can run only once per binding, because it clears target
 * at the end and any later call then hits the guard and throws.
 */
package life.paxira.app.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class ProfileOwnerFragment_ViewBinding<T extends ProfileOwnerFragment> implements Unbinder {
  /**
   * These private references exist only so unbind can remove the click listeners. The followers
   * container, the following container and the stats card are not stored on the target at all.
   */
  private View statsCardView;

  private View followersContainerView;

  private View followingContainerView;

  private View fabView;

  private View btnShowMoreView;

  /**
   * Set to null at the end of unbind, so a null value also marks the binding as already released.
   */
  protected T target;

  public ProfileOwnerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // One holder is reused for every view that needs both a lookup and a click listener.
    View view;
    // Each lookup throws if the id is absent or the view has the wrong type. The quoted text names
    // the field in that exception's message.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.followerCount = Utils.findRequiredViewAsType(source, R.id.txt_follower_count, "field 'followerCount'", TextView.class);
    target.followingCount = Utils.findRequiredViewAsType(source, R.id.txt_following_count, "field 'followingCount'", TextView.class);
    target.userBio = Utils.findRequiredViewAsType(source, R.id.txt_user_bio, "field 'userBio'", TextView.class);
    target.followerLabel = Utils.findRequiredViewAsType(source, R.id.follower_label, "field 'followerLabel'", TextView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.txtActivityCount = Utils.findRequiredViewAsType(source, R.id.txtActivityCount, "field 'txtActivityCount'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
    target.txtAvgSpeed = Utils.findRequiredViewAsType(source, R.id.txtAvgSpeed, "field 'txtAvgSpeed'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.containerSocial = Utils.findRequiredView(source, R.id.container_social, "field 'containerSocial'");
    // btnShowMore stays a plain View, so no cast is needed. It is stored both on the target and
    // locally for listener removal.
    view = Utils.findRequiredView(source, R.id.btnShowMore, "field 'btnShowMore' and method 'openFeedActivity'");
    target.btnShowMore = view;
    btnShowMoreView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // them. A rapid double tap therefore calls openFeedActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFeedActivity();
      }
    });
    target.titleActivities = Utils.findRequiredView(source, R.id.h_activities, "field 'titleActivities'");
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.statsGrid = Utils.findRequiredView(source, R.id.statsGrid, "field 'statsGrid'");
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'editProfile'");
    // The fab is first found as a View and then cast to FloatingActionButton, which fails if the
    // type does not match. The uncast reference is the one kept for unbind.
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    target.feedRecycler = Utils.findRequiredViewAsType(source, R.id.feedRecycler, "field 'feedRecycler'", RecyclerView.class);
    target.txtPaxPoints = Utils.findRequiredViewAsType(source, R.id.txtPaxPoints, "field 'txtPaxPoints'", TextView.class);
    target.txtExperience = Utils.findRequiredViewAsType(source, R.id.txtExperience, "field 'txtExperience'", TextView.class);
    // This container has only a method binding, so the target gets no field and just the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.container_followers, "method 'openFollowersActivity'");
    followersContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFollowersActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_following, "method 'openFollowingActivity'");
    followingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFollowingActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.statsCard, "method 'openStatsDetails'");
    statsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStatsDetails();
      }
    });
    // The theme is passed to ResourcesCompat so that theme-dependent colors resolve the same way
    // on every API level.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.colorNeutral = ResourcesCompat.getColor(res, R.color.colorAccentNeutral, theme);
    target.activeTabColor = ResourcesCompat.getColor(res, R.color.colorAccent, theme);
    target.disabledTabColor = ResourcesCompat.getColor(res, R.color.disabledTab, theme);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.imgBackground = null;
    target.avatar = null;
    target.followerCount = null;
    target.followingCount = null;
    target.userBio = null;
    target.followerLabel = null;
    target.txtUsername = null;
    target.txtLocation = null;
    target.txtActivityCount = null;
    target.txtDistance = null;
    target.txtAvgSpeed = null;
    target.txtDuration = null;
    target.containerSocial = null;
    target.btnShowMore = null;
    target.titleActivities = null;
    target.progressBar = null;
    target.statsGrid = null;
    target.fab = null;
    target.feedRecycler = null;
    target.txtPaxPoints = null;
    target.txtExperience = null;

    // Listeners are removed through the private references. This matters because three of the five
    // views were never stored on the target.
    btnShowMoreView.setOnClickListener(null);
    btnShowMoreView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    followersContainerView.setOnClickListener(null);
    followersContainerView = null;
    followingContainerView.setOnClickListener(null);
    followingContainerView = null;
    statsCardView.setOnClickListener(null);
    statsCardView = null;

    // Cleared last, so the guard above trips on any repeated call.
    this.target = null;
  }
}
