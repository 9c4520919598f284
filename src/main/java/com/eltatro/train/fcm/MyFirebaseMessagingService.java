/*
 * Receives Firebase Cloud Messaging callbacks and acts on them. An incoming message is logged. A
 * non-empty data payload enqueues a one-time WorkManager job for MyJobService, and a notification
 * payload is copied into a NotificationMsgModel and shown through NotificationUtils; a message
 * carrying both takes both paths. A refreshed token is logged and passed to
 * sendRegistrationToServer. Each method first checks ASMUtils for a handler under its index, 1 to
 * 6, and if one is found, forwards its arguments and this instance and skips its own body.
 */
package com.eltatro.train.fcm;

import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.fcm.notification.NotificationMsgModel;
import com.eltatro.train.fcm.notification.NotificationUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (ASMUtils.getInterface("1397a70df873abcebac6a4c1d3960cb9", 1) != null) {
            ASMUtils.getInterface("1397a70df873abcebac6a4c1d3960cb9", 1).accessFunc(1, new Object[]{remoteMessage}, this);
            return;
        }

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // The data payload itself is not passed to the job; only the fact that one arrived
            // triggers it.
            scheduleJob();
        }

        // Check if message contains a notification payload
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // Reached only when getNotification() is non-null, which sendNotification relies on
            // when it reads the title and body without a check.
            sendNotification(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String token) {

        if (ASMUtils.getInterface("1397a70df873abcebac6a4c1d3960cb9", 2) != null) {
            ASMUtils.getInterface("1397a70df873abcebac6a4c1d3960cb9", 2).accessFunc(2, new Object[]{token}, this);
            return;
        }

        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void scheduleJob() {

        if (ASMUtils.getInterface("1397a70df873abcebac6a4c1d3960cb9", 3) != null) {
            ASMUtils.getInterface("1397a70df873abcebac6a4c1d3960cb9", 3).accessFunc(3, new Object[0], this);
            return;
        }

        OneTimeWorkRequest mRequest = new OneTimeWorkRequest.Builder(MyJobService.class).build();
        // The service itself serves as the Context, and the chain holds just this one request,
        // with no constraints set on the builder.
        WorkManager.getInstance(this).beginWith(mRequest).enqueue();
    }

    private void handleNow() {

        if (ASMUtils.getInterface("1397a70df873abcebac6a4c1d3960cb9", 4) != null) {
            ASMUtils.getInterface("1397a70df873abcebac6a4c1d3960cb9", 4).accessFunc(4, new Object[0], this);
            return;
        }

        Log.d(TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer(String token) {

        if (ASMUtils.getInterface("1397a70df873abcebac6a4c1d3960cb9", 5) != null) {
            ASMUtils.getInterface("1397a70df873abcebac6a4c1d3960cb9", 5).accessFunc(5, new Object[]{token}, this);
            return;
        }

        // The token is not sent anywhere.
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(RemoteMessage remoteMessage) {

        if (ASMUtils.getInterface("1397a70df873abcebac6a4c1d3960cb9", 6) != null) {
            ASMUtils.getInterface("1397a70df873abcebac6a4c1d3960cb9", 6).accessFunc(6, new Object[]{remoteMessage}, this);
            return;
        }

        // Not null-checked, so callers must pass a message with a notification payload, as
        // onMessageReceived does.
        RemoteMessage.Notification source = remoteMessage.getNotification();

        NotificationMsgModel model = new NotificationMsgModel();
        // The same launcher drawable resource ID is used for both the large and the small icon.
        model.setLargeIcon(R.drawable.ic_launcher);
        model.setSmallIcon(R.drawable.ic_launcher);
        model.setContentTitle(source.getTitle());
        model.setContentText(source.getBody());
        model.setTicker("A new message has been received");
        // Map.get returns null when the data payload lacks the key, so click_action and link may
        // be null in the model.
        model.setClick_action(remoteMessage.getData().get("click_action"));
        model.setLink(remoteMessage.getData().get("link"));
        NotificationUtils.sendNotification(this, model);

    }
}
