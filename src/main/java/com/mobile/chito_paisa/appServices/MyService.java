/*
 * Handles Firebase Cloud Messaging data messages and token refreshes. onMessageReceived reads
 * notification_type from the data payload and drops a message that has none. A del_add_image type
 * becomes an in-app broadcast with no extras, and any other type goes to sendRequestNotification.
 * That method needs a subject and a body. It stores any balance, raises a stored notification
 * counter, records a KYC state for KYC_Transaction messages and posts a high-importance
 * notification. The helpers that build notifications and load an image with Glide each post with
 * the system NotificationManager.
 */
package com.mobile.chito_paisa.appServices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mobile.chito_paisa.R;

import java.util.Map;

import moc.spn.sbil.lellaw.session.UserSession;

public class MyService extends FirebaseMessagingService {

    private static final String TAG = "MyService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // getData() holds only the data payload, so a message that carries only a notification
        // block has no type and returns here.
        final String notification_type=remoteMessage.getData().get("notification_type");
        Log.d(TAG, "onMessageReceived: "+notification_type);
        if(notification_type==null){
           return;
        }
        // Matching ignores case, so DEL_ADD_IMAGE also matches; the broadcast is implicit, and
        // receivers pick it up by this action string.
        if(notification_type.equalsIgnoreCase("del_add_image")){
            Intent intent=new Intent("com.mobile.chito_paisa");
            sendBroadcast(intent);
        }else {
            sendRequestNotification(remoteMessage.getData());
        }

    }

    /**
     * Builds a plain notification on the default channel, registering the channel on Android 8.0
     * and later before posting.
     */
    private void showNotification(String msgTitle, String msgBody) {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplication(),getResources().getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(msgTitle)
                        .setContentText(msgBody)
                        .setAutoCancel(true)
                        .setProgress(0, 0, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.default_notification_channel_id),
                    getResources().getString(R.string.default_notification_channel_id),
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // The cast keeps the low 32 bits of the millisecond clock, so each post gets a fresh id;
        // two posts in the same millisecond would share an id and the second replaces the first.
        mNotificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

    private void sendRequestNotification(Map<String, String> remoteMessage) {

        String notification_type = remoteMessage.get("notification_type");
        String notification_subject = remoteMessage.get("notification_subject");
        String notification_body = remoteMessage.get("notification_body");

        // Returns before any stored state changes if the type, subject or body is missing.
        if (notification_type == null || notification_subject == null || notification_body == null) {
            return;
        }
        String availableBalance = remoteMessage.get("available_balance");

        // An empty balance is ignored; any other value is stored as the raw string without
        // parsing.
        if (availableBalance != null && !availableBalance.isEmpty()) {
            UserSession userSession = new UserSession(this);
            userSession.setUserBalance(availableBalance);
        }

        UserSession session = new UserSession(this);

        // The counter rises for every message that passes the check above, KYC or not.
        updateNotificationCount(session);

        if (notification_type.equalsIgnoreCase("KYC_Transaction")) {
            // A body without a comma stores "a". The second part is compared
            // ignoring case but without trimming. "Dear user,Your KYC has been Rejected" stores
            // "r", while "Dear user, Your KYC has been Rejected" or any other text stores "a".
            String[] kycParts = notification_body.split(",");
            if (kycParts.length > 1 && kycParts[1].equalsIgnoreCase("Your KYC has been Rejected"))
                session.putString("KEY_KYC", "r");
            else
                session.putString("KEY_KYC", "a");
        }

        String CHANNEL_ID = getResources().getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification_subject)
                .setContentText(notification_body)
                .setNumber(3)
                .setDefaults(Notification.DEFAULT_ALL)
                .setVibrate(new long[]{0L})
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true);

        int notificationId = (int) System.currentTimeMillis();
        Notification notification = mBuilder.build();

        // A pattern of 0 ms wait, then 1000 ms of vibration.
        long[] vibration = {0L,1000L};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel takes the subject of the message that registers it; once the channel
            // exists, its importance is fixed by the system.
            String channelName = notification_subject;
            String channelDescription = "";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            channel.setDescription(channelDescription);
            channel.setShowBadge(true);
            channel.setVibrationPattern(vibration);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // The notification is posted only when the system returns a manager.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
                notificationManager.notify(notificationId, notification);
            }
        } else {
            // Get a NotificationManager object
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Check if a NotificationManager was successfully retrieved
            if (notificationManager != null) {
                // Show the notification
                notificationManager.notify(notificationId, notification);
            }
        }

    }

    private void updateNotificationCount(UserSession session) {
        int notificationCount;
        try {
            // The counter is kept as a string, so "4" becomes "5". A missing or non-numeric value
            // makes parseInt throw, and the counter is then set to "1", counting this message as
            // the first.
            notificationCount = Integer.parseInt(session.getString("notification_count"));
        } catch (Exception e) {
            e.printStackTrace();
            session.putString("notification_count", String.valueOf(1));
            return;
        } catch (Throwable e) {
            // Any other failure resets the counter before being passed on
            session.putString("notification_count", String.valueOf(0));
            throw e;
        }
        // Pre-increment, so the stored value is the old count plus one.
        session.putString("notification_count", String.valueOf(++notificationCount));
    }

    @Override
    public void onNewToken(String token) {
        // Only the event is logged, never the token value.
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(token);
    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Called with each new FCM registration token; currently only logs the event.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        Log.i(TAG, "sendRegistrationToServer");
    }


    private void showImageOnNotification(final String imageUrl, @NonNull NotificationCompat.Builder notificationBuilder,
                                        @NonNull NotificationManager notificationManager, final int notifyId){
        // Glide loads the bitmap asynchronously and passes it to the target. On success, the
        // bitmap becomes both the large icon and the expanded picture, and the notification is
        // re-posted under notifyId, replacing any notification with that id. On failure nothing is
        // posted.
        Glide.with(getApplicationContext()).asBitmap().load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        notificationBuilder.setLargeIcon(bitmap);
                        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
                        final Notification notification = notificationBuilder.build();
                        notificationManager.notify(notifyId, notification);
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                    @Override public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
   }

}
