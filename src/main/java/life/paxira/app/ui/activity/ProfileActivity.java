package life.paxira.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import life.paxira.app.R;
import life.paxira.app.data.models.UserProfileModel;
import life.paxira.app.ui.fragment.FeedFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BaseActivity;
import unnamed.CircleCropTransformation;
import unnamed.ErrorHandler;
import unnamed.NotificationIntents;
import unnamed.Preferences;
import unnamed.ToolbarHelper;
import unnamed.UserRequests;

/**
 * A rider's profile: the header from the server and the rider's rides below. Opened with the long
 * "userId"; feed and list rows add "username", "userAvatar" and "isFollowed", shown until the
 * profile arrives; a notification adds "is_from_notification" and "notification_id".
 */
public class ProfileActivity extends BaseActivity {

    ImageView avatar;
    TextView username, location, bio, followerCount, followingCount;
    Button btnFollow;

    private long userId;
    private boolean isFollowed;
    private int followers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ToolbarHelper.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar));
        avatar = (ImageView) findViewById(R.id.avatar);
        username = (TextView) findViewById(R.id.txtUsername);
        location = (TextView) findViewById(R.id.txtLocation);
        bio = (TextView) findViewById(R.id.txt_user_bio);
        followerCount = (TextView) findViewById(R.id.txt_follower_count);
        followingCount = (TextView) findViewById(R.id.txt_following_count);
        btnFollow = (Button) findViewById(R.id.btnFollow);

        Intent intent = getIntent();
        NotificationIntents.handleNotificationIntent(this, intent);
        userId = intent.getLongExtra("userId", -1);
        showName(intent.getStringExtra("username"), intent.getStringExtra("userAvatar"));
        showFollowed(intent.getBooleanExtra("isFollowed", false));

        // one's own profile has no follow button; its feed is type 24, whose empty state offers a ride
        boolean own = userId == Preferences.getInstance(this).getUserId();
        btnFollow.setVisibility(own ? View.GONE : View.VISIBLE);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow();
            }
        });
        findViewById(R.id.container_followers).setOnClickListener(openFollowList(4));
        findViewById(R.id.container_following).setOnClickListener(openFollowList(5));
        findViewById(R.id.btnStats).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProfileActivity.this, ProfileStatsActivity.class).putExtra("user_id", userId));
            }
        });
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.feed_container, FeedFragment.newInstance(own ? 24 : 23, userId))
                    .commit();
        }
        loadProfile();
    }

    /** Opens the rider's followers (type 4) or the riders they follow (5). */
    private View.OnClickListener openFollowList(final int type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProfileActivity.this, FollowListActivity.class)
                        .putExtra("type", type).putExtra("userId", userId));
            }
        };
    }

    private void loadProfile() {
        UserRequests.getInstance(this).getUserProfile(userId, new Callback<UserProfileModel>() {
            @Override
            public void onResponse(Call<UserProfileModel> call, Response<UserProfileModel> response) {
                if (isDestroyed() || !response.isSuccessful()) return;
                UserProfileModel profile = response.body();
                showName(profile.name, profile.avatarUrl);
                location.setText(profile.location);
                bio.setText(profile.bio);
                followers = profile.followerCount;
                followerCount.setText(String.valueOf(followers));
                followingCount.setText(String.valueOf(profile.followingCount));
                showFollowed(profile.isFollowed);
            }

            @Override
            public void onFailure(Call<UserProfileModel> call, Throwable t) {
                ErrorHandler.getInstance(ProfileActivity.this).handleError(username, t);
            }
        });
    }

    private void showName(String name, String avatarUrl) {
        if (TextUtils.isEmpty(name)) return;
        username.setText(name);
        setTitle(name);
        Glide.with(this)
                .load(avatarUrl)
                .transform(new CircleCropTransformation(this))
                .error(R.drawable.ic_img_broken_24dp)
                .into(avatar);
    }

    private void showFollowed(boolean followed) {
        isFollowed = followed;
        btnFollow.setSelected(followed);
        btnFollow.setText(followed ? R.string.unfollow : R.string.follow);
    }

    /** Changes the button and the follower count at once, and turns both back when the request fails. */
    private void toggleFollow() {
        final boolean follow = !isFollowed;
        showFollowed(follow);
        changeFollowers(follow ? 1 : -1);
        Callback<Boolean> callback = new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (!response.isSuccessful()) undo();
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                ErrorHandler.getInstance(ProfileActivity.this).handleError(btnFollow, t);
                undo();
            }

            private void undo() {
                showFollowed(!follow);
                changeFollowers(follow ? -1 : 1);
            }
        };
        if (follow) UserRequests.getInstance(this).followUser(userId, callback);
        else UserRequests.getInstance(this).unfollowUser(userId, callback);
    }

    private void changeFollowers(int by) {
        followers += by;
        followerCount.setText(String.valueOf(followers));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
