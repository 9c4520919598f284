/*
 * Tests that the train line's servicechat chat holds the train AI page and shows the service
 * bulletin that page requests. The fake back end answers startChat. It builds a bulletin for the
 * bizType and locale sent to the bulletin path, and records each such request in bulletins. The
 * test opens the chat, polls until the bulletin request arrives, idles the main looper, and then
 * checks the page's fragment type and the bulletin bar's text.
 */
package ctrip.android.imkit.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import ctrip.android.imkit.ChatActivity;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

/**
 * The servicechat chat of a business line is its AI customer service: for the train line (bizType
 * 1302) the chat page holds the train AI page, which asks the back end for that line's service
 * bulletin and shows it above the messages.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseAIFragmentTest {
    /**
     * Bodies of the bulletin requests; the back end adds to it from its own thread while the test
     * polls it.
     */
    private final List<JSONObject> bulletins = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/13500/json/startChat")) return AppHost.startChatAnswer(body);
        // Any path other than startChat and the bulletin returns null from this handler.
        if (!path.endsWith("/13500/getServiceBulletin.json")) return null;
        JSONObject request = JSON.parseObject(body);
        JSONObject bulletin = new JSONObject();
        bulletin.put("bizType", request.getString("bizType"));
        bulletin.put("title", "Line " + request.getString("bizType") + ":");
        bulletin.put("content", "service notice (" + request.getString("locale") + ")");
        JSONObject answer = new JSONObject();
        answer.put("serviceBulletinList", java.util.Collections.singletonList(bulletin));
        answer.put("status", JSON.parseObject("{\"code\":0}"));
        // The request is recorded only after its answer is built, so a non-empty list means the
        // answer is ready.
        bulletins.add(request);
        return answer.toJSONString();
    });

    @Test
    public void trainLineChatIsItsAiServiceWithBulletin() throws Exception {
        Intent chat = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=1302&imPageId=10650", ChatActivity.class);
        assertNotNull(chat);
        assertEquals(ChatActivity.PAGE.CHAT_GROUP.ordinal(), chat.getIntExtra("goto_page", 0));

        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        // Polls up to 100 times at 50 ms and stops once the first bulletin request has arrived.
        for (int i = 0; i < 100 && bulletins.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Advances the main looper by 200 ms so that delayed posts, such as showing the bar, also
        // run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(page.getCurrentFragment() instanceof TrainAIFragment);
        // Exactly one request means the page asked for the bulletin once.
        assertEquals(1, bulletins.size());
        TextView bar = page.findViewById(R.id.chat_notify_layout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Line 1302: service notice (" + bulletins.get(0).getString("locale") + ")", bar.getText().toString());
    }
}
