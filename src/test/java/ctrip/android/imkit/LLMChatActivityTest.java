package ctrip.android.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import com.eltatro.train.R;
import com.eltatro.testing.AppHost;
import ctrip.android.imkit.fragment.LLMChatFragment;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * A servicechat deep link whose conversation the back end answers with the LLM business type opens
 * the LLM agent chat (LLMChatActivity, its chat in a bottom sheet); a question typed there goes to
 * the LLM agent's robot service, which keeps it, and the conversation holds it as sent; the answer
 * the agent opens over the IM connection is streamed (SSE) from the app's gateway and shows in the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class LLMChatActivityTest {
    private final List<JSONObject> stored = new CopyOnWriteArrayList<>();
    /** The answers the IM server opened, by message id, with the question each answers. */
    private final Map<String, String> opened = new ConcurrentHashMap<>();
    /** The answers whose first stream the server closes before any event. */
    private final Set<String> closesEmptyOnce = ConcurrentHashMap.newKeySet();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/13500/json/startChat")) return AppHost.startChatAnswer(body);
        if (path.endsWith("/34417/robotMessage")) return AppHost.keepMessage(stored, body);
        return null;
    }).serve("/im/sse", exchange -> {
        // The opened answer's stream: one final event carrying the whole answer to its question.
        JSONObject request = JSON.parseObject(AppHost.read(exchange.getRequestBody()));
        if (closesEmptyOnce.remove(request.getString("msgId"))) {
            AppHost.send(exchange, "text/event-stream", new byte[0]);
            return;
        }
        JSONObject body = new JSONObject();
        body.put("answer", "Answer to: " + opened.get(request.getString("msgId")));
        JSONObject messageInfo = new JSONObject();
        messageInfo.put("messageBody", body.toJSONString());
        JSONObject event = new JSONObject();
        event.put("ResponseStatus", JSON.parseObject("{\"Ack\":\"Success\"}"));
        event.put("messageInfo", messageInfo.toJSONString());
        AppHost.send(exchange, "text/event-stream", ("data: " + event.toJSONString() + "\n\n").getBytes(StandardCharsets.UTF_8));
    });

    @Test
    public void servicechatOpensLlmAgentChatAndSendsQuestion() throws Exception {
        Intent chat = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=9001&imPageId=10650", LLMChatActivity.class);
        assertNotNull(chat);
        assertEquals(ChatActivity.PAGE.CHAT_GROUP.ordinal(), chat.getIntExtra("goto_page", 0));

        LLMChatActivity page = Robolectric.buildActivity(LLMChatActivity.class, chat).setup().get();
        ShadowLooper.idleMainLooper();
        LLMChatActivity.Container sheet = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof LLMChatActivity.Container) sheet = (LLMChatActivity.Container) f;
        }
        assertNotNull(sheet);
        assertTrue(sheet.getDialog().isShowing());
        LLMChatFragment llm = (LLMChatFragment) sheet.getChildFragmentManager().getFragments().get(0);
        assertEquals("Service 9001", ((TextView) llm.getView().findViewById(R.id.chat_title)).getText().toString());

        EditText input = llm.getView().findViewById(R.id.chat_input);
        input.setText("Can I change my seat?");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(1, stored.size());
        assertEquals("Can I change my seat?", stored.get(0).getJSONObject("robotItem").getString("userMessage"));

        String localId = stored.get(0).getString("localId");
        IMMessage sent = AppHost.sentMessage("g9001", localId);
        assertNotNull(sent);
        assertEquals("m-" + localId, sent.getMessageId());

        // The agent opens its answer over the IM connection (its native library can't be had, so
        // the test hands the server's frame to the connection's event handler); the chat streams
        // it from the server and shows it.
        String openId = "open-" + sent.getMessageId();
        opened.put(openId, stored.get(0).getJSONObject("robotItem").getString("userMessage"));
        JSONObject body = new JSONObject();
        body.put("title", "");
        body.put("action", "NBZ105");
        body.put("ext", JSON.parseObject("{\"status\":\"open\",\"reqMsgId\":\"" + sent.getMessageId() + "\"}"));
        body.put("isPresent", true);
        AppHost.receiveImMessage("g9001", 9001, openId, 1007, body.toJSONString());

        RecyclerView list = llm.getView().findViewById(R.id.list_recyclerView);
        ArrayList<View> shown = new ArrayList<>();
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            AppHost.layOut(list);
            list.findViewsWithText(shown, "Answer to: Can I change my seat?", View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(1, shown.size());
    }

    @Test
    public void answerShowsAfterItsFirstStreamClosesBeforeAnyText() throws Exception {
        Intent chat = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=9001&imPageId=10650", LLMChatActivity.class);
        LLMChatActivity page = Robolectric.buildActivity(LLMChatActivity.class, chat).setup().get();
        ShadowLooper.idleMainLooper();
        LLMChatFragment llm = AppHost.findFragment(page.getSupportFragmentManager(), LLMChatFragment.class);

        // The agent opens an answer whose first stream the server closes before sending any of
        // it; the chat asks for the stream again and shows the answer.
        opened.put("open-late-1", "Is my train on time?");
        closesEmptyOnce.add("open-late-1");
        JSONObject body = new JSONObject();
        body.put("title", "");
        body.put("action", "NBZ105");
        body.put("ext", JSON.parseObject("{\"status\":\"open\",\"reqMsgId\":\"m-late-1\"}"));
        body.put("isPresent", true);
        AppHost.receiveImMessage("g9001", 9001, "open-late-1", 1007, body.toJSONString());

        RecyclerView list = llm.getView().findViewById(R.id.list_recyclerView);
        ArrayList<View> shown = new ArrayList<>();
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            AppHost.layOut(list);
            list.findViewsWithText(shown, "Answer to: Is my train on time?", View.FIND_VIEWS_WITH_TEXT);
        }
        assertTrue(closesEmptyOnce.isEmpty());
        assertEquals(1, shown.size());
    }
}
