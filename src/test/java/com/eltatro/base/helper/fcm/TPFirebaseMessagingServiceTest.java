/*
 * Delivers a push built from a Bundle to the messaging service and inspects the notification it
 * posts and the intent behind its tap.
 */
package com.eltatro.base.helper.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.eltatro.common.main.TPMainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push with a notification part is shown, and tapping it opens the main page with the push's deeplink. */
@RunWith(RobolectricTestRunner.class)
public class TPFirebaseMessagingServiceTest {

    @Test
    public void pushShowsNotificationThatCarriesItsDeeplink() {
        TPFirebaseMessagingService service = Robolectric.buildService(TPFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        // The gcm.notification keys make up the message's notification part, which is what makes
        // the service show a notification.
        data.putString("gcm.notification.title", "Your train is delayed");
        data.putString("gcm.notification.body", "The 10:05 to Leeds leaves at 10:25");
        data.putString("deeplinkUrl", "trainpalglobal://train/home");
        // link is set alongside deeplinkUrl so the test can show which of the two is used.
        data.putString("link", "https://www.example/other");

        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts under id 1100, so the notification is looked up by that id.
        Notification shown = shadowOf(manager).getNotification(1100);
        assertNotNull(shown);
        assertEquals("Your train is delayed", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("The 10:05 to Leeds leaves at 10:25", shown.extras.getString(NotificationCompat.EXTRA_TEXT));
        // The tap's target is read from the PendingIntent's saved intent.
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(TPMainActivity.class.getName(), opened.getComponent().getClassName());
        // deeplinkUrl wins over link
        assertEquals("trainpalglobal://train/home", opened.getStringExtra("deeplinkUrl"));
        // The tap marks its origin as "notification" for the main page.
        assertEquals("notification", opened.getStringExtra("source"));
    }
}
