package life.paxira.app.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.instabug.library.Instabug;

import java.util.Map;

import life.paxira.app.R;
import life.paxira.app.ui.activity.MainActivity;
import life.paxira.app.ui.activity.ProfileActivity;
import life.paxira.app.ui.activity.SummaryActivity;

import unnamed.CircleCropTransformation;

/**
 * Receives Firebase Cloud Messaging pushes and turns their data payloads into local notifications.
 * Messages that carry a notification part are posted as well.
 */
public class FCMService extends FirebaseMessagingService {

    private Context context;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Set on every message because the posted runnables and image callbacks read this field
        // later.
        context = getApplicationContext();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            String action = remoteMessage.getData().get("action");

            // A payload with no "action" key (such as Instabug's) or an unknown action matches no
            // case and posts nothing.
            switch (String.valueOf(action)) {
                case "new_follower":
                    // A user just followed our user
                    sendFollowerNotification(remoteMessage.getData());
                    break;
                case "activity_like":
                    // A user just liked an activity of our user
                    sendLikeNotification(remoteMessage.getData());
                    break;
                case "activity_comment":
                    // A user just commented on an activity of our user
                    sendCommentNotification(remoteMessage.getData());
                    break;
                case "activity_upload":
                    // User had uploaded a new activity
                    sendUploadNotification(remoteMessage.getData());
                    break;
            }

            Log.d("FCMService", "Message data payload: " + remoteMessage.getData());
        }
        // Runs for every message, whatever action branch was taken above.
        if (Instabug.isInstabugNotification(remoteMessage.getData())) {
            Instabug.showNotification(remoteMessage.getData());
        }

        // Runs independently of the data branch, so one message can post two notifications.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage);
        }
    }

    /**
     * Posts the message's own title and body. A click opens MainActivity on top of any existing
     * copy, because of CLEAR_TOP.
     */
    private void showNotification(RemoteMessage remoteMessage) {

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is shared by every PendingIntent in this class. With FLAG_ONE_SHOT, each
        // one can be fired only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getNotification().getBody()))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The id is the current time truncated to int, so these notifications usually stack rather
        // than replace each other. They also never collide with the fixed id used below.
        notificationManager.notify((int) System.currentTimeMillis(),
                notificationBuilder.build());
    }

    /**
     * Builds the notification once the avatar bitmap is ready. If the image fails to load, it is
     * built without the large icon.
     */
    private void sendLikeNotification(final Map<String, String> data) {

        // Posted to the main looper so the image load is started from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.with(getApplicationContext())
                        .load(data.get("avatar"))
                        .asBitmap()
                        .transform(new CircleCropTransformation(context))
                        .into(new SimpleTarget<Bitmap>(256, 256) {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                onResourceReady(null, null); // posted without the large icon
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation animation) {

                                Intent intent = new Intent(context, SummaryActivity.class);
                                // Throws NumberFormatException if "activity_id" is missing or not
                                // numeric. Because this runs inside the callback, no notification
                                // is shown in that case.
                                intent.putExtra("activity_id", Long.parseLong(data.get("activity_id")));
                                intent.putExtra("is_from_notification", true);
                                intent.putExtra("notification_id", data.get("notification_id"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

                                NotificationCompat.Builder notificationBuilder =
                                        new NotificationCompat.Builder(context)
                                                .setSmallIcon(R.drawable.ic_notification)
                                                .setContentTitle(getString(R.string.notification_like, data.get("username")))
                                                .setContentText(getString(R.string.notification_like_content))
                                                .setLargeIcon(resource)
                                                .setAutoCancel(true)
                                                .setContentIntent(pendingIntent);

                                // Priority 0 is the default level. Comment, upload and follower
                                // notifications use 1, which is high.
                                notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

                                NotificationManager notificationManager =
                                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                                // Like, comment, upload and follower notifications all share id
                                // 5511, so each new one replaces the previous one.
                                notificationManager.notify(5511,
                                        notificationBuilder.build());

                            }
                        });

            }
        });

    }

    /**
     * Same flow as likes, but the comment text is used as both the content and the expanded body.
     */
    private void sendCommentNotification(final Map<String, String> data) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.with(getApplicationContext())
                        .load(data.get("avatar"))
                        .asBitmap()
                        .transform(new CircleCropTransformation(context))
                        .into(new SimpleTarget<Bitmap>(256, 256) {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                onResourceReady(null, null); // posted without the large icon
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation animation) {

                                Intent intent = new Intent(context, SummaryActivity.class);
                                intent.putExtra("activity_id", Long.parseLong(data.get("activity_id")));
                                intent.putExtra("is_from_notification", true);
                                intent.putExtra("notification_id", data.get("notification_id"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

                                NotificationCompat.Builder notificationBuilder =
                                        new NotificationCompat.Builder(context)
                                                .setSmallIcon(R.drawable.ic_notification)
                                                .setContentTitle(getString(R.string.notification_comment, data.get("username")))
                                                .setContentText(data.get("comment"))
                                                .setLargeIcon(resource)
                                                .setAutoCancel(true)
                                                .setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("comment")))
                                                .setContentIntent(pendingIntent);

                                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

                                NotificationManager notificationManager =
                                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                                notificationManager.notify(5511 /* ID of notification */,
                                        notificationBuilder.build());

                            }
                        });

            }
        });

    }

    /**
     * Has no avatar, so the notification is built directly on the main thread without waiting for
     * an image load.
     */
    private void sendUploadNotification(final Map<String, String> data) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(context, SummaryActivity.class);
                intent.putExtra("activity_id", Long.parseLong(data.get("activity_id")));
                intent.putExtra("is_from_notification", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(context)
                                .setSmallIcon(R.drawable.ic_notification)
                                .setContentTitle(getString(R.string.notification_activity_uploaded))
                                .setContentText(getString(R.string.notification_activity_content))
                                .setAutoCancel(true)
                                .setContentIntent(pendingIntent);

                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                notificationManager.notify(5511 /* ID of notification */,
                        notificationBuilder.build());

            }
        });

    }

    /**
     * A click opens the follower's profile. The "id" payload key becomes the "userId" extra, and
     * both must parse as a long.
     */
    private void sendFollowerNotification(final Map<String, String> data) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.with(getApplicationContext())
                        .load(data.get("avatar"))
                        .asBitmap()
                        .transform(new CircleCropTransformation(context))
                        .into(new SimpleTarget<Bitmap>(256, 256) {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                onResourceReady(null, null); // posted without the large icon
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation animation) {

                                Intent intent = new Intent(context, ProfileActivity.class);
                                intent.putExtra("userId", Long.parseLong(data.get("id")));
                                intent.putExtra("is_from_notification", true);
                                intent.putExtra("notification_id", data.get("notification_id"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

                                NotificationCompat.Builder notificationBuilder =
                                        new NotificationCompat.Builder(context)
                                                .setSmallIcon(R.drawable.ic_notification)
                                                .setContentTitle(getString(R.string.notification_follower, data.get("username")))
                                                .setContentText(getString(R.string.notification_follower_content))
                                                .setLargeIcon(resource)
                                                .setAutoCancel(true)
                                                .setContentIntent(pendingIntent);

                                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

                                NotificationManager notificationManager =
                                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                                notificationManager.notify(5511 /* ID of notification */,
                                        notificationBuilder.build());

                            }
                        });

            }
        });

    }

}
