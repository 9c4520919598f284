/*
 * Handles incoming Firebase messages. A message with any data entries queues a one-time
 * WorkManager job that runs MyJobService. A message with a notification part is turned into a
 * NotificationMsgModel and shown through NotificationUtils. The two checks are independent, so one
 * message can trigger both, one or neither. New tokens go to sendRegistrationToServer. Each method
 * is wrapped in AppMethodBeat.i/o trace calls with a matching number and can be taken over by a
 * Robust patch.
 */
package com.eltatro.base.fcm;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.fcm.notification.NotificationMsgModel;
import com.eltatro.base.fcm.notification.NotificationUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class MyFirebaseMessagingService extends FirebaseMessagingService{

    private static final String TAG = "MyFirebaseMsgService";
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){
        AppMethodBeat.i(67188);
        if(PatchProxy.proxy(new Object[]{remoteMessage},this,changeQuickRedirect,false,6270,new Class[]{RemoteMessage.class},void.class).isSupported){ AppMethodBeat.o(67188);return;}

        // getData() returns a map, so size > 0 means at least one key-value pair came with the
        // message.
        if(remoteMessage.getData().size() > 0){
            scheduleJob();
        }
        if(remoteMessage.getNotification() != null){
            sendNotification(remoteMessage);
        }
        AppMethodBeat.o(67188);
    }

    @Override
    public void onNewToken(String token) {
        AppMethodBeat.i(67189);
        if(PatchProxy.proxy(new Object[]{token},this,changeQuickRedirect,false,6271,new Class[]{String.class},void.class).isSupported){ AppMethodBeat.o(67189);return;}

        sendRegistrationToServer(token);
        AppMethodBeat.o(67189);
    }

    private void scheduleJob() {
        AppMethodBeat.i(67190);
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6272,new Class[0],void.class).isSupported){ AppMethodBeat.o(67190);return;}

        // The request carries no input data, so the worker never sees the message contents.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyJobService.class).build();
        // getInstance(this) uses the service as its context; beginWith(...).enqueue() queues the
        // single request.
        WorkManager.getInstance(this).beginWith(work).enqueue();
        AppMethodBeat.o(67190);
    }

    private void handleNow() {
        AppMethodBeat.i(67191);
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6273,new Class[0],void.class).isSupported){ AppMethodBeat.o(67191);return;}

        AppMethodBeat.o(67191);
    }

    private void sendRegistrationToServer(String token) {
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        AppMethodBeat.i(67192);
        if(PatchProxy.proxy(new Object[]{remoteMessage},this,changeQuickRedirect,false,6274,new Class[]{RemoteMessage.class},void.class).isSupported){ AppMethodBeat.o(67192);return;}

        // Non-null here because onMessageReceived calls this method only after checking
        // getNotification().
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        NotificationMsgModel notificationMsgModel = new NotificationMsgModel();
        // The same value is used for both the large and the small icon.
        notificationMsgModel.setLargeIcon(2131166238);
        notificationMsgModel.setSmallIcon(2131166238);
        notificationMsgModel.setContentTitle(notification.getTitle());
        notificationMsgModel.setContentText(notification.getBody());
        notificationMsgModel.setTicker("A new message has been received");
        // Map.get returns null for a missing key, so a message without click_action, link or
        // deeplinkUrl passes null into the model.
        notificationMsgModel.setClick_action(remoteMessage.getData().get("click_action"));
        notificationMsgModel.setLink(remoteMessage.getData().get("link"));
        notificationMsgModel.setDeeplinkUrl(remoteMessage.getData().get("deeplinkUrl"));
        NotificationUtils.sendNotification(this,notificationMsgModel);
        AppMethodBeat.o(67192);
    }
}
