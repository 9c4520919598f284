package ctrip.android.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.common.business.home.activity.LaunchActivity;
import com.eltatro.common.main.TPMainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.common.ServerEnvConfig;
import com.eltatro.train.R;
import ctrip.android.imkit.fragment.LLMChatFragment;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.communication.json.IMJSONManager;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.FoundationContextHolder;

/**
 * A servicechat deep link whose conversation the back end answers with the LLM business type opens
 * the LLM agent chat (LLMChatActivity, its chat in a bottom sheet); a question typed there goes to
 * the LLM agent's robot service, which keeps it, and the conversation holds it as sent; the answer
 * the agent opens over the IM connection is streamed (SSE) from the app's gateway and shows in the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class LLMChatActivityTest {
    private HttpServer server;
    private final List<JSONObject> stored = new CopyOnWriteArrayList<>();
    /** The answers the IM server opened, by message id, with the question each answers. */
    private final Map<String, String> opened = new ConcurrentHashMap<>();

    @Before
    public void startBackEnd() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/im/sse", exchange -> {
            // The opened answer's stream: one final event carrying the whole answer to its question.
            JSONObject request = JSON.parseObject(read(exchange.getRequestBody()));
            JSONObject body = new JSONObject();
            body.put("answer", "Answer to: " + opened.get(request.getString("msgId")));
            JSONObject messageInfo = new JSONObject();
            messageInfo.put("messageBody", body.toJSONString());
            JSONObject event = new JSONObject();
            event.put("ResponseStatus", JSON.parseObject("{\"Ack\":\"Success\"}"));
            event.put("messageInfo", messageInfo.toJSONString());
            byte[] bytes = ("data: " + event.toJSONString() + "\n\n").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/event-stream");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = read(exchange.getRequestBody());
            JSONObject answer = new JSONObject();
            if (path.endsWith("/13500/json/startChat")) {
                JSONObject request = JSON.parseObject(body);
                JSONObject bu = request.getJSONObject("bu");
                JSONObject group = new JSONObject();
                String groupId = request.getString("groupId");
                group.put("id", groupId == null || groupId.isEmpty() ? "g" + bu.getIntValue("bizType") : groupId);
                group.put("name", "Service " + bu.getIntValue("bizType"));
                group.put("bizType", bu.getIntValue("bizType"));
                answer.put("group", group);
                answer.put("status", JSON.parseObject("{\"code\":0}"));
            } else if (path.endsWith("/34417/robotMessage")) {
                // The IM server keeps the user's question and gives it its id and time.
                JSONObject message = JSON.parseObject(body);
                stored.add(message);
                answer.put("status", JSON.parseObject("{\"code\":0}"));
                answer.put("msgId", "m-" + message.getString("localId"));
                answer.put("msgCreateTime", System.currentTimeMillis());
            }
            byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ServerEnvConfig.INSTANCE.saveLocalHost("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackEnd() {
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static Intent next(Activity from, Class<?> target) {
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (target.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void servicechatOpensLlmAgentChatAndSendsQuestion() throws Exception {
        // WorkManager is started by androidx.startup's provider, which the host doesn't run (once a JVM).
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        SharePreUtils.newInstance().setAuth("auth-1");
        // A returning user: the feature guide was seen on an earlier run.
        CTKVStorage.getInstance().setBoolean("_domain_rate", "home_guid_page_show", true);

        Intent push = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
                .putExtra("deeplinkUrl", "trainpalglobal://servicechat?imBizType=9001&imPageId=10650");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, push).setup().get();
        ShadowLooper.idleMainLooper();
        Intent home = next(launch, TPMainActivity.class);
        assertNotNull(home);

        // Created and resumed, not drawn: its tab pages belong to the home, not to this job.
        TPMainActivity main = Robolectric.buildActivity(TPMainActivity.class, home).create().start().postCreate(null).resume().get();
        FoundationContextHolder.correctCurrentActivity(main);
        Intent chat = null;
        for (int i = 0; i < 100 && chat == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            chat = next(main, LLMChatActivity.class);
        }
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
        IMMessage sent = null;
        for (int i = 0; i < 100 && (sent == null || sent.getSendStatus() != MessageSendStatus.SENT); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            for (IMMessage m : CTChatMessageDbStore.instance().messagesForConversation("g9001")) {
                if (localId.equals(m.getLocalId())) sent = m;
            }
        }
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
        JSONObject info = new JSONObject();
        info.put("type", "groupchat");
        info.put("from", "g9001@conference/agent-7");
        info.put("to", IMSDK.getService(IMLoginService.class).currentAccount() + "@im");
        info.put("id", openId);
        info.put("msgtype", 1007);
        info.put("biztype", 9001);
        info.put("msg", body.toJSONString());
        info.put("create_time", String.valueOf(System.currentTimeMillis()));
        JSONObject frame = new JSONObject();
        frame.put("type", "message");
        frame.put("info", info.toJSONString());
        IMJSONManager.instance().onMessage(null, frame.toJSONString());

        RecyclerView list = llm.getView().findViewById(R.id.list_recyclerView);
        ArrayList<View> shown = new ArrayList<>();
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.findViewsWithText(shown, "Answer to: Can I change my seat?", View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(1, shown.size());
    }
}
