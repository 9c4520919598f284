package app.chat.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.framework.common.push.util.ParserPushDataUtil;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;

import app.login.flow.LoginHelper;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.communication.json.IMJSONManager;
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
 * IM service looks up.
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

        // The thread made in the conversation (as the AI chat's order pick makes it).
        IMThreadInfo thread = new IMThreadInfo();
        thread.setNativeLink("groupId=g1302&bizType=1302");
        IMSDK.getService(IMChatService.class).createThread(thread, null);

        JSONObject info = new JSONObject();
        info.put("type", "groupchat");
        info.put("from", "g1302@conference/agent-7");
        info.put("to", "u-7@im");
        info.put("id", "m-1");
        info.put("msgtype", 0);
        info.put("biztype", 1302);
        info.put("msg", "Your ticket is ready");
        info.put("threadid", thread.getThreadId());
        JSONObject frame = new JSONObject();
        frame.put("type", "message");
        frame.put("info", info.toJSONString());
        IMJSONManager.instance().onMessage(null, frame.toJSONString());
        ShadowLooper.idleMainLooper();

        List<Notification> posted = shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Your ticket is ready", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("exampleapp://wireless/hotel_chat?groupId=g1302&bizType=1302",
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getStringExtra(ParserPushDataUtil.KeyNotificationDeepLink));
    }
}
