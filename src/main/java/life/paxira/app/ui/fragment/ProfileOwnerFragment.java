/*
 * Builds the signed-in rider's profile page from two requests started in onCreateView, one for the
 * profile and one for the latest rides. It also lets the rider edit their name and bio in a
 * dialog. The ButterKnife bindings tie the view fields to the view's lifetime: unbind nulls them,
 * so each display callback first tests a bound field before touching the screen. The loaded
 * profile is kept in a field that editProfile reads and saveProfile updates after the server
 * accepts a change. Every screen opened from here gets the rider's own id from Preferences.
 */
package life.paxira.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityListModel;
import life.paxira.app.data.models.ApiErrorModel;
import life.paxira.app.data.models.FeedResponseModel;
import life.paxira.app.data.models.UserProfileModel;
import life.paxira.app.ui.activity.FollowListActivity;
import life.paxira.app.ui.activity.ProfileActivity;
import life.paxira.app.ui.activity.ProfileStatsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityFeedAdapter;
import unnamed.CircleCropTransformation;
import unnamed.ErrorHandler;
import unnamed.Preferences;
import unnamed.ScreenTrackingFragment;
import unnamed.TimelineRequests;
import unnamed.UnitFormatter;
import unnamed.UserRequests;

/**
 * The signed-in rider's own profile, a page of MainActivity: the header and figures from the
 * server and the latest rides. The counts open the follow lists, the stats card the stats, "show
 * more" the full profile; the fab edits the name and bio.
 */
public class ProfileOwnerFragment extends ScreenTrackingFragment {

    /** How many of the latest rides the page shows. */
    private static final int LATEST_RIDES = 3;

    /**
     * Set by ButterKnife.bind in onCreateView and cleared by unbind in onDestroyView; a null field
     * tells a callback that the view is gone.
     */
    @BindView(R.id.toolbar_layout) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar) AppBarLayout appBarLayout;
    @BindView(R.id.img_background) ImageView imgBackground;
    @BindView(R.id.avatar) ImageView avatar;
    @BindView(R.id.txt_follower_count) TextView followerCount;
    @BindView(R.id.txt_following_count) TextView followingCount;
    @BindView(R.id.txt_user_bio) TextView userBio;
    @BindView(R.id.follower_label) TextView followerLabel;
    @BindView(R.id.txtUsername) TextView txtUsername;
    @BindView(R.id.txtLocation) TextView txtLocation;
    @BindView(R.id.txtActivityCount) TextView txtActivityCount;
    @BindView(R.id.txtDistance) TextView txtDistance;
    @BindView(R.id.txtAvgSpeed) TextView txtAvgSpeed;
    @BindView(R.id.txtDuration) TextView txtDuration;
    @BindView(R.id.container_social) View containerSocial;
    @BindView(R.id.btnShowMore) View btnShowMore;
    @BindView(R.id.h_activities) View titleActivities;
    @BindView(R.id.progressBar) View progressBar;
    @BindView(R.id.statsGrid) View statsGrid;
    @BindView(R.id.fab) FloatingActionButton fab;
    @BindView(R.id.feedRecycler) RecyclerView feedRecycler;
    @BindView(R.id.txtPaxPoints) TextView txtPaxPoints;
    @BindView(R.id.txtExperience) TextView txtExperience;
    @BindColor(R.color.colorAccentNeutral) int colorNeutral;
    @BindColor(R.color.colorAccent) int activeTabColor;
    @BindColor(R.color.disabledTab) int disabledTabColor;

    /**
     * Kept from onCreateView so callbacks can still reach a Context after the view is destroyed.
     */
    private Activity activity;
    private Unbinder unbinder;
    private ActivityFeedAdapter adapter;
    /**
     * Null until the first successful profile load.
     */
    private UserProfileModel profile;
    /**
     * The signed-in rider's id from Preferences, used for every request made and every screen
     * opened here.
     */
    private long userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile_owner, container, false);
        // Binding must happen before any bound field is used below; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        activity = getActivity();
        userId = Preferences.getInstance(activity).getUserId();

        adapter = new ActivityFeedAdapter(activity);
        feedRecycler.setLayoutManager(new LinearLayoutManager(activity));
        feedRecycler.setNestedScrollingEnabled(false);
        feedRecycler.setAdapter(adapter);

        // The two requests run independently and may answer in either order; each one touches only
        // its own views.
        loadProfile();
        loadLatestRides();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound field is null, which the request callbacks check for.
        unbinder.unbind();
    }

    private void loadProfile() {
        UserRequests.getInstance(activity).getUserProfile(userId, new Callback<UserProfileModel>() {
            @Override
            public void onResponse(Call<UserProfileModel> call, Response<UserProfileModel> response) {
                // The views are null once the page's view is gone.
                if (response.isSuccessful() && txtUsername != null) showProfile(response.body());
            }

            @Override
            public void onFailure(Call<UserProfileModel> call, Throwable t) {
                // The load error is reported against the fab.
                ErrorHandler.getInstance(activity).handleError(fab, t);
            }
        });
    }

    private void showProfile(UserProfileModel profile) {
        // Kept so editProfile can prefill the dialog and saveProfile can update it.
        this.profile = profile;
        UnitFormatter units = UnitFormatter.getInstance(activity);
        txtUsername.setText(profile.name);
        txtLocation.setText(profile.location);
        userBio.setText(profile.bio);
        followerCount.setText(String.valueOf(profile.followerCount));
        followingCount.setText(String.valueOf(profile.followingCount));
        txtActivityCount.setText(String.valueOf(profile.totalActivityCount));
        // Distance, speed and duration go through UnitFormatter, while the counts are shown as
        // plain numbers.
        txtDistance.setText(units.formatDistanceSpanned(profile.totalActivityDistance));
        txtAvgSpeed.setText(units.formatSpeed(profile.avgActivitySpeed));
        txtDuration.setText(units.formatDuration(profile.totalActivityDuration));
        txtPaxPoints.setText(String.valueOf(profile.pax));
        txtExperience.setText(String.valueOf(profile.xp));
        Glide.with(activity)
                .load(profile.avatarUrl)
                .transform(new CircleCropTransformation(activity))
                .error(R.drawable.ic_img_broken_24dp)
                .into(avatar);
        // The same avatar, centre-cropped, fills the collapsing header's background.
        Glide.with(activity).load(profile.avatarUrl).centerCrop().into(imgBackground);
    }

    private void loadLatestRides() {
        // Stays visible until either callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        // LATEST_RIDES is passed as the count, and this page never asks for more.
        TimelineRequests.getUserFeedWithCount(activity, userId, LATEST_RIDES, -1, new Callback<List<FeedResponseModel>>() {
            @Override
            public void onResponse(Call<List<FeedResponseModel>> call, Response<List<FeedResponseModel>> response) {
                // A null progressBar means the view was destroyed, so nothing on screen is
                // touched.
                if (progressBar == null) return;
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // As in FeedFragment, only rides (object type 4) are shown.
                    List<ActivityListModel> rides = new ArrayList<>();
                    Gson gson = new Gson();
                    for (FeedResponseModel item : response.body()) {
                        // Items of other types are skipped, so the list can show fewer than
                        // LATEST_RIDES rides: items of types 4, 7 and 4 give two rides.
                        if (item.objectTypeId == 4) rides.add(gson.fromJson(item.data, ActivityListModel.class));
                    }
                    // The footer is hidden because this list never loads a further page.
                    adapter.hideFooter();
                    adapter.addItems(rides);
                }
            }

            @Override
            public void onFailure(Call<List<FeedResponseModel>> call, Throwable t) {
                if (progressBar == null) return;
                progressBar.setVisibility(View.GONE);
                // The error is reported against the progress bar after the bar is hidden.
                ErrorHandler.getInstance(activity).handleError(progressBar, t);
            }
        });
    }

    /** The own profile in full: ProfileActivity shows one's own rides (its type 24 feed). */
    @OnClick(R.id.btnShowMore)
    void openFeedActivity() {
        Intent intent = new Intent(activity, ProfileActivity.class);
        // With the rider's own id, ProfileActivity hides its follow button and duel action.
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    @OnClick(R.id.container_followers)
    void openFollowersActivity() {
        // Type 4 lists followers and type 5 lists followed riders, the same numbers
        // ProfileActivity uses.
        openFollowList(4);
    }

    @OnClick(R.id.container_following)
    void openFollowingActivity() {
        openFollowList(5);
    }

    private void openFollowList(int type) {
        Intent intent = new Intent(activity, FollowListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    @OnClick(R.id.statsCard)
    void openStatsDetails() {
        Intent intent = new Intent(activity, ProfileStatsActivity.class);
        // ProfileStatsActivity reads the id under "user_id".
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }

    /** A dialog to change the name and bio; it stays open until the server has saved them. */
    @OnClick(R.id.fab)
    void editProfile() {
        // Nothing to edit before the profile has loaded.
        if (profile == null) return;
        // Inflated with no parent, since the dialog takes the form as its custom view.
        View form = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_profile, null);
        final TextInputLayout usernameContainer = (TextInputLayout) form.findViewById(R.id.edt_container_username);
        final EditText edtUsername = (EditText) form.findViewById(R.id.edt_username);
        final EditText edtBio = (EditText) form.findViewById(R.id.edt_bio);
        // Prefilled with the values from the last load or the last successful save.
        edtUsername.setText(profile.name);
        edtBio.setText(profile.bio);
        // With autoDismiss off, neither button closes the dialog by itself: cancel dismisses it
        // explicitly, and save closes it only when saveProfile succeeds.
        new MaterialDialog.Builder(activity)
                .title(R.string.edit_profile)
                .customView(form, true)
                .positiveText(R.string.save)
                .negativeText(R.string.cancel)
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The trimmed text is sent, so a name made only of spaces goes as the
                        // empty string.
                        saveProfile(dialog, usernameContainer, edtUsername.getText().toString().trim(),
                                edtBio.getText().toString().trim());
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * updateProfile sends every field: the email, unit, birthday and gender go as the session
     * stored them. A name another rider has shows the server's error on the name field.
     */
    private void saveProfile(final MaterialDialog dialog, final TextInputLayout usernameContainer,
                             final String username, final String bio) {
        final Preferences prefs = Preferences.getInstance(activity);
        UserRequests.getInstance(activity).updateProfile(username, bio, prefs.getString("user_mail"),
                prefs.getInt("unit"), prefs.getLong("user_birthday"), prefs.getInt("user_gender"),
                new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        // On success, the in-memory profile, the stored username and, if the view
                        // still exists, the text on screen all take the new values before the
                        // dialog closes; the bio is not written to Preferences.
                        if (response.isSuccessful()) {
                            profile.name = username;
                            profile.bio = bio;
                            prefs.putString("username", username);
                            if (txtUsername != null) {
                                txtUsername.setText(username);
                                userBio.setText(bio);
                            }
                            dialog.dismiss();
                        } else {
                            // The server's error body is parsed to choose the message shown on the
                            // name field.
                            ApiErrorModel error = ErrorHandler.parseErrorBody(response);
                            // A username_exist field wins, then an empty name, then the server's
                            // own message. Worked case: an empty name with no username_exist field
                            // shows the empty-name message.
                            usernameContainer.setError(error.fields != null && error.fields.contains("username_exist")
                                    ? activity.getString(R.string.error_username_taken) : username.isEmpty()
                                    ? activity.getString(R.string.error_username_empty) : error.message);
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        // A failed request leaves the dialog open with the inputs as typed.
                        ErrorHandler.getInstance(activity).handleError(usernameContainer, t);
                    }
                });
    }
}
