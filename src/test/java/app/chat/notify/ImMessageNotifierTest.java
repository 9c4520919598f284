package app.chat.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.ctrip.ibu.framework.common.push.util.ParserPushDataUtil;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;
import com.eltatro.common.business.home.activity.LaunchActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import app.login.flow.LoginHelper;
import ctrip.android.imdomain.i18n.I18nValetUtil;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.model.IMThreadInfo;
import ctrip.android.imlib.sdk.msg.IMChatService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A chat message arriving over the IM connection for a signed-in user posts a local notification
 * whose deep link is the app's chat link with the native link of the message's thread, which the
 * IM service looks up; a tap opens the app's launch screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ImMessageNotifierTest {

    @Test
    public void receivedMessagePostsNotificationWithThreadLink() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Signed in as the sign-in screen does it; the IM account is the user's id.
        TrainLoginResponseDataModel login = new TrainLoginResponseDataModel();
        login.setTripUid("u-7");
        login.setAuth("auth-1");
        LoginHelper.onLoginSuccess(home, login);
        LoginHelper.handleLoginSource(home, new TPLocalSignInModel(), false, false);

        // A thread made in the conversation, its native link in the query form the notifier takes.
        IMThreadInfo thread = new IMThreadInfo();
        thread.setNativeLink("groupId=g1302&bizType=1302");
        IMSDK.getService(IMChatService.class).createThread(thread, null);

        AppHost.receiveImMessage("g1302", 1302, "m-1", 0, "Your ticket is ready", thread.getThreadId());
        ShadowLooper.idleMainLooper();

        List<Notification> posted = shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Your ticket is ready", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("exampleapp://wireless/hotel_chat?groupId=g1302&bizType=1302",
                tap.getStringExtra(ParserPushDataUtil.KeyNotificationDeepLink));
        // A tap opens the app's launch screen.
        assertEquals(LaunchActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void eachChatNotificationOpensItsOwnThread() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TrainLoginResponseDataModel login = new TrainLoginResponseDataModel();
        login.setTripUid("u-7");
        login.setAuth("auth-1");
        LoginHelper.onLoginSuccess(home, login);
        LoginHelper.handleLoginSource(home, new TPLocalSignInModel(), false, false);
        IMThreadInfo seat = new IMThreadInfo();
        seat.setNativeLink("groupId=g1304&bizType=1302");
        IMSDK.getService(IMChatService.class).createThread(seat, null);
        IMThreadInfo refund = new IMThreadInfo();
        refund.setNativeLink("groupId=g1305&bizType=1302");
        IMSDK.getService(IMChatService.class).createThread(refund, null);

        // Two chats write in turn; both notices carry the app's name as their title and stay shown.
        AppHost.receiveImMessage("g1304", 1302, "m-3", 0, "Your seat is confirmed", seat.getThreadId());
        ShadowLooper.idleMainLooper();
        AppHost.receiveImMessage("g1305", 1302, "m-4", 0, "Your refund is on its way", refund.getThreadId());
        ShadowLooper.idleMainLooper();

        List<Notification> posted = shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, posted.size());
        // A tap on either notice opens its own chat, not the later one.
        for (Notification notice : posted) {
            boolean isSeat = "Your seat is confirmed".equals(String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TEXT)));
            assertEquals("exampleapp://wireless/hotel_chat?groupId=" + (isSeat ? "g1304" : "g1305") + "&bizType=1302",
                    shadowOf(notice.contentIntent).getSavedIntent().getStringExtra(ParserPushDataUtil.KeyNotificationDeepLink));
        }
    }

    @Test
    public void systemMessageOfUnlistedTypeShowsTheFallbackText() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TrainLoginResponseDataModel login = new TrainLoginResponseDataModel();
        login.setTripUid("u-7");
        login.setAuth("auth-1");
        LoginHelper.onLoginSuccess(home, login);
        LoginHelper.handleLoginSource(home, new TPLocalSignInModel(), false, false);
        IMThreadInfo thread = new IMThreadInfo();
        thread.setNativeLink("groupId=g1303&bizType=1302");
        IMSDK.getService(IMChatService.class).createThread(thread, null);

        // A group's settings changed (system type 1004), which the preview has no text of its own for.
        AppHost.receiveImMessage("g1303", 1302, "m-2", 1004, "The group was renamed", thread.getThreadId());
        ShadowLooper.idleMainLooper();

        List<Notification> posted = shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(I18nValetUtil.getString(R.string.key_commons_main_label_message_center_message_cannot_be_shown),
                String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
