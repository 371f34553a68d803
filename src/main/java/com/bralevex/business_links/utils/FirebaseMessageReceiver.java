/*
 * A notification is built from the message's title and body, with the launcher icon as its large
 * icon and a tap action that reopens MainActivity. If the data payload carries a non-empty
 * picture_url, the image is downloaded synchronously and shown in big-picture style. A failed
 * download leaves the plain notification. The "fcm_default_channel" channel is created on every
 * message, just before posting, and the builder targets the same channel id.
 */
package com.bralevex.business_links.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.bralevex.business_links.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.whatsgrouplinks.org.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * Turns every received message with a notification payload into a notification that opens
 * MainActivity.
 */
public class FirebaseMessageReceiver extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // The superclass handler runs before this class's own handling.
        super.onMessageReceived(remoteMessage);

        // getNotification() is null for data-only messages, and sendNotification reads it, so
        // only messages with a notification payload are posted.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification(), remoteMessage.getData());
        }
    }


    private void sendNotification(RemoteMessage.Notification messageBody,
                                  Map<String, String> data) {
        Bitmap remote_picture;
        // Decoded from resources on every message; it is not cached.
        remote_picture = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings back an existing MainActivity by closing activities above it, instead
        // of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        // Request code 0 with an identical intent yields the same PendingIntent each time.
        // FLAG_IMMUTABLE stops other apps from filling in the intent.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // This channel id must match the channel created below, or the notification has no channel
        // to post to.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "fcm_default_channel")
                .setContentTitle(messageBody.getTitle())
                .setContentText(messageBody.getBody())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo(messageBody.getTitle())
                .setLargeIcon(remote_picture)
                .setColor(Color.RED)
                .setLights(Color.RED, 1000, 300)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.logo);

        try {
            // The picture is optional. A missing or empty picture_url skips the download, and the
            // notification keeps its default style.
            String picture_url = data.get("picture_url");
            if (picture_url != null && !"".equals(picture_url)) {
                URL url = new URL(picture_url);
                Bitmap bigPicture;
                // The stream is closed by try-with-resources even if decoding throws.
                try (InputStream in = url.openConnection().getInputStream()) {
                    bigPicture = BitmapFactory.decodeStream(in);
                }
                // The summary text repeats the body, since the big-picture style shows the picture
                // in place of the usual expanded text.
                notificationBuilder.setStyle(
                        new NotificationCompat.BigPictureStyle()
                                .bigPicture(bigPicture)/*Notification with Image*/
                                .setSummaryText(messageBody.getBody()));
            }
        } catch (IOException e) {
            // A bad URL or failed download is only logged, and the notification is still posted
            // without the picture.
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        /*Create the notification channel*/
        int notificationId = 0;
        // For a channel that already exists, createNotificationChannel does not change its
        // importance; only its name and description can be updated.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel notificationChannel = new NotificationChannel("fcm_default_channel",
                "channel_name", importance);
        notificationChannel.setDescription("channel description");
        notificationChannel.setShowBadge(true);
        notificationChannel.canShowBadge();
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});

        // Creating the channel before notify ensures it exists for the first message.
        notificationManager.createNotificationChannel(notificationChannel);

        // A fixed id of 0 means each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
