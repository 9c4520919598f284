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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.common.ServerEnvConfig;
import com.eltatro.train.R;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.communication.json.IMJSONManager;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMTextMessage;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.FoundationContextHolder;

/**
 * A chat push's deep link (trainpalglobal://servicechat?...) opens the customer chat: the launch
 * screen hands it to the home, the home routes it to the IM dispatcher, startChat on the back end
 * answers the conversation, and the chat page shows it; a text sent with the keyboard's send key
 * goes to the IM service over HTTP (the long connection's native library can't be had), which keeps
 * it and gives it its id, and the conversation holds it, sent, in the message list; the agent's
 * answer arriving over the IM connection joins the open conversation's list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private HttpServer server;
    private final List<JSONObject> stored = new CopyOnWriteArrayList<>();

    @Before
    public void startBackEnd() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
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
            } else if (path.endsWith("/13500/json/robotMessage")) {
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
    public void pushDeepLinkOpensChatAndSentTextIsStored() throws Exception {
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
                .putExtra("deeplinkUrl", "trainpalglobal://servicechat?imBizType=1302&imPageId=10650");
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
            chat = next(main, ChatActivity.class);
        }
        assertNotNull(chat);
        assertEquals(ChatActivity.PAGE.CHAT_GROUP.ordinal(), chat.getIntExtra("goto_page", 0));

        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(page.getCurrentFragment());
        assertEquals("Service 1302", ((TextView) page.findViewById(R.id.chat_title)).getText().toString());

        // Typed and sent with the keyboard's send key.
        EditText input = page.findViewById(R.id.chat_input);
        input.setText("Where is my ticket?");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(1, stored.size());
        JSONObject robotItem = stored.get(0).getJSONObject("robotItem");
        assertEquals("Where is my ticket?", robotItem.getString("userMessage"));
        assertEquals("", input.getText().toString());

        // The conversation holds it under the server's id, sent, and the list shows it.
        String localId = stored.get(0).getString("localId");
        IMMessage sent = null;
        for (int i = 0; i < 100 && (sent == null || sent.getSendStatus() != MessageSendStatus.SENT); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            for (IMMessage m : CTChatMessageDbStore.instance().messagesForConversation("g1302")) {
                if (localId.equals(m.getLocalId())) sent = m;
            }
        }
        assertNotNull(sent);
        assertEquals(MessageSendStatus.SENT, sent.getSendStatus());
        assertEquals("m-" + localId, sent.getMessageId());
        assertEquals("Where is my ticket?", ((IMTextMessage) sent.getContent()).getText());
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ArrayList<View> shown = new ArrayList<>();
        list.findViewsWithText(shown, "Where is my ticket?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        // The agent's answer arrives over the IM connection (its native library can't be had, so
        // the test hands the server's frame to the connection's event handler) and the open
        // conversation shows it.
        String me = IMSDK.getService(IMLoginService.class).currentAccount();
        JSONObject info = new JSONObject();
        info.put("type", "groupchat");
        info.put("from", "g1302@conference/agent-7");
        info.put("to", me + "@im");
        info.put("id", "m-answer-" + localId);
        info.put("msgtype", 0);
        info.put("biztype", 1302);
        info.put("msg", "Reply to: " + robotItem.getString("userMessage"));
        info.put("create_time", String.valueOf(System.currentTimeMillis()));
        JSONObject frame = new JSONObject();
        frame.put("type", "message");
        frame.put("info", info.toJSONString());
        IMJSONManager.instance().onMessage(null, frame.toJSONString());
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shown.clear();
        list.findViewsWithText(shown, "Reply to: Where is my ticket?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
