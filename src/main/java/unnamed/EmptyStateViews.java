/*
 * Fills a shared empty-state layout with an image, a title, a subtitle and sometimes an action
 * button, for the no-internet, no-activity, notification, no-feed and no-user-activity cases. The
 * show methods inflate a ViewStub on first use and wire the button to settings, recording or a
 * refresh callback. The fill methods work on a view the caller has already inflated. Every method
 * looks up the same state_title, state_subtitle and state_image ids, and the show methods also
 * look up btn_content.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import life.paxira.app.R;
import life.paxira.app.ui.activity.RecordActivity;

public class EmptyStateViews {

    /**
     * Supplied by the screen that shows the notification or feed empty state, and called when its
     * Refresh button is clicked.
     */
    public interface RefreshCallback {
        void onRefresh();
    }

    public static void showNoInternet(final Context context, ViewStub emptyStateStub) {
        // A ViewStub has a parent only until it is inflated, since inflating replaces it in the
        // layout. So the first call builds the view, and later calls take the else branch.
        if (emptyStateStub.getParent() != null) {
            View view = emptyStateStub.inflate();

            TextView tvTitle = (TextView) view.findViewById(R.id.state_title);
            TextView tvContent = (TextView) view.findViewById(R.id.state_subtitle);
            TextView btContent = (TextView) view.findViewById(R.id.btn_content);
            ImageView imageView = (ImageView) view.findViewById(R.id.state_image);

            Glide.with(context).load(R.drawable.empty_state_no_internet).into(imageView);

            tvTitle.setText(context.getString(R.string.empty_state_no_internet_title));
            tvContent.setText(context.getString(R.string.empty_state_no_internet_content));
            btContent.setText(context.getString(R.string.settings));
            btContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system Wi-Fi settings screen.
                    context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });
        } else {
            // After inflation, setVisibility on the stub is passed on to the view it inflated, so
            // this shows the view built by the first call again.
            if (emptyStateStub != null)
                emptyStateStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a view the caller has already inflated and returns that same view, so the call can be
     * chained. Unlike the show methods, it sets no button.
     */
    public static View fillNoLocation(Context context, View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.state_title);
        TextView tvContent = (TextView) view.findViewById(R.id.state_subtitle);
        ImageView imageView = (ImageView) view.findViewById(R.id.state_image);

        Glide.with(context).load(R.drawable.empty_state_no_location).into(imageView);

        tvTitle.setText(context.getString(R.string.empty_state_no_location_title));
        tvContent.setText(context.getString(R.string.empty_state_no_location_content));
        return view;
    }

    public static void showNoActivity(final Context context, ViewStub emptyStateStub) {
        // With a null context the else branch makes the stub visible, and that inflates the layout
        // with its default content, without these texts or the button listener.
        if(emptyStateStub != null && emptyStateStub.getParent() != null && context != null) {
            View view = emptyStateStub.inflate();

            TextView tvTitle = (TextView) view.findViewById(R.id.state_title);
            TextView tvContent = (TextView) view.findViewById(R.id.state_subtitle);
            TextView btContent = (TextView) view.findViewById(R.id.btn_content);
            ImageView imageView = (ImageView) view.findViewById(R.id.state_image);

            Glide.with(context).load(R.drawable.empty_state_no_activity).into(imageView);

            tvTitle.setText(context.getString(R.string.empty_state_activity_title));
            tvContent.setText(context.getString(R.string.empty_state_activity_content));
            btContent.setText(context.getString(R.string.button_start_activity));

            btContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the recording screen so the user can start a new activity.
                    context.startActivity(new Intent(context, RecordActivity.class));
                }
            });
        } else {
            if (emptyStateStub != null)
                emptyStateStub.setVisibility(View.VISIBLE);
        }
    }

    public static void showNotification(Context context, ViewStub emptyStateStub, final RefreshCallback callback) {
        // Unlike the other show methods, this one has no else branch, so a second call leaves the
        // inflated view's visibility as it is.
        if(emptyStateStub != null && emptyStateStub.getParent() != null) {
            View view = emptyStateStub.inflate();

            TextView tvTitle = (TextView) view.findViewById(R.id.state_title);
            TextView tvContent = (TextView) view.findViewById(R.id.state_subtitle);
            TextView btContent = (TextView) view.findViewById(R.id.btn_content);
            ImageView imageView = (ImageView) view.findViewById(R.id.state_image);

            Glide.with(context).load(R.drawable.empty_state_notification).into(imageView);

            tvTitle.setText(context.getString(R.string.empty_state_notification));
            tvContent.setText(context.getString(R.string.empty_state_notification_content));
            btContent.setText(context.getString(R.string.refresh));

            btContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The screen that passed the callback decides what refreshing means.
                    callback.onRefresh();
                }
            });
        }
    }

    public static void showNoFeed(Context context, ViewStub emptyStateStub, final RefreshCallback callback) {
        // Same stub handling as showNoActivity, minus the context check. The button calls back
        // instead of starting a screen.
        if(emptyStateStub != null && emptyStateStub.getParent() != null) {
            View view = emptyStateStub.inflate();

            TextView tvTitle = (TextView) view.findViewById(R.id.state_title);
            TextView tvContent = (TextView) view.findViewById(R.id.state_subtitle);
            TextView btContent = (TextView) view.findViewById(R.id.btn_content);
            ImageView imageView = (ImageView) view.findViewById(R.id.state_image);

            Glide.with(context).load(R.drawable.empty_state_no_feed).into(imageView);

            tvTitle.setText(context.getString(R.string.empty_state_no_feed_title));
            tvContent.setText(context.getString(R.string.empty_state_no_feed_content));
            btContent.setText(context.getString(R.string.refresh));

            btContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onRefresh();
                }
            });
        } else {
            if (emptyStateStub != null)
                emptyStateStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the no-activity title with the feed image and a subtitle that names the user. The
     * action button is hidden here.
     */
    public static void showNoUserActivity(final Context context, ViewStub emptyStateStub, String name, int gender) {
        if(emptyStateStub != null && emptyStateStub.getParent() != null) {
            View view = emptyStateStub.inflate();

            TextView tvTitle = (TextView) view.findViewById(R.id.state_title);
            TextView tvContent = (TextView) view.findViewById(R.id.state_subtitle);
            TextView btContent = (TextView) view.findViewById(R.id.btn_content);
            ImageView imageView = (ImageView) view.findViewById(R.id.state_image);

            Glide.with(context).load(R.drawable.empty_state_no_feed).into(imageView);

            tvTitle.setText(context.getString(R.string.empty_state_activity_title));

            String pronoun;
            if(gender == 0) {
                pronoun = context.getString(R.string.her);
            } else {
                pronoun = context.getString(R.string.his);
            }

            // name fills the format placeholder of empty_state_no_user_activity_content.
            tvContent.setText(context.getString(R.string.empty_state_no_user_activity_content, name));
            // Hidden with GONE, so it takes no space and cannot be clicked.
            btContent.setVisibility(View.GONE);

            btContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, RecordActivity.class));
                }
            });
        } else {
            if (emptyStateStub != null)
                emptyStateStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like fillNoLocation, but with the location-permission image and texts. It also sets no
     * button.
     */
    public static View fillLocationPermission(Context context, View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.state_title);
        TextView tvContent = (TextView) view.findViewById(R.id.state_subtitle);
        ImageView imageView = (ImageView) view.findViewById(R.id.state_image);

        Glide.with(context).load(R.drawable.empty_state_no_location_permission).into(imageView);

        tvTitle.setText(context.getString(R.string.empty_state_location_permission_title));
        tvContent.setText(context.getString(R.string.empty_state_location_permission_content));
        return view;
    }
}
