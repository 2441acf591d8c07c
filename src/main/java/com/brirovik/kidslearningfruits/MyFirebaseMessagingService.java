/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived logs the payload, takes the title text from the notification body, and
 * downloads an optional image named by the data key "image". It then stores the data key "Link" in
 * a field before calling sendNotification, which reads that field. Tapping the notification opens
 * Levels_Activity with the link as its "Link" extra, and that activity then opens the link in a
 * viewer.
 */
package com.brirovik.kidslearningfruits;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FirebaseMessageService";
    /**
     * bitmap, message and Linkvalue are written in onMessageReceived and read by sendNotification
     * within the same call.
     */
    Bitmap bitmap;
    String logfirebase;
    String message;
    String Linkvalue;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            logfirebase = remoteMessage.getData().toString();
            // The key checked here includes the equals sign, so it matches only a data key
            // literally named "Link="; the link that is forwarded is read from "Link" further
            // down.
            if (remoteMessage.getData().containsKey("Link=")) {
                String str = remoteMessage.getData().get("Link=");
                Log.d(TAG, "Message data Link: " + str);
            }
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

        }

        try {

            // Null when the message has no notification part, which leaves the notification
            // without a title.
            message = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null;
            Log.e("messagee", String.valueOf(message));
            String img_url = remoteMessage.getData().get("image");
            // A missing "image" key gives a null URL; getBitmapfromUrl catches the resulting
            // exception and returns null, so the notification is built without a picture.
            bitmap = getBitmapfromUrl(img_url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String intendActivity = remoteMessage.getData().get("AnotherActivity");
        // Must be set before sendNotification runs, because that method copies it into the tap
        // intent.
        Linkvalue = remoteMessage.getData().get("Link");
        sendNotification(message, bitmap, intendActivity);
    }

    private void sendNotification(String messageBody, Bitmap image, String TargetActivity) {
        Intent intent = new Intent(this, Levels_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Link", Linkvalue);
        // Request code 0 with FLAG_UPDATE_CURRENT means a newer notification replaces the extras
        // of an earlier pending intent, and FLAG_ONE_SHOT lets the intent be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Notification id 0 is reused, so each new message replaces the notification already
        // shown; setAutoCancel removes it once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setLargeIcon(image)
                .setSmallIcon(R.drawable.ic_launcher).setContentTitle(messageBody)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image)).setAutoCancel(true)
                .setSound(defaultUri)
                .setContentIntent(pendingIntent);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, builder.build());
    }

    /**
     * Fetches the image synchronously. It returns null on any exception or when BitmapFactory
     * cannot decode the data. The stream is closed through try-with-resources, and the finally
     * block disconnects the connection on every path.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
