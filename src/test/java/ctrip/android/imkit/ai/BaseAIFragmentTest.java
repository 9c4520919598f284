package ctrip.android.imkit.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.common.ServerEnvConfig;
import ctrip.android.imkit.ChatActivity;
import com.eltatro.train.R;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.FoundationContextHolder;

/**
 * The servicechat chat of a business line is its AI customer service: for the train line (bizType
 * 1302) the chat page holds the train AI page, which asks the back end for that line's service
 * bulletin and shows it above the messages.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseAIFragmentTest {
    private HttpServer server;
    private final List<JSONObject> bulletins = new CopyOnWriteArrayList<>();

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
            } else if (path.endsWith("/13500/getServiceBulletin.json")) {
                JSONObject request = JSON.parseObject(body);
                JSONObject bulletin = new JSONObject();
                bulletin.put("bizType", request.getString("bizType"));
                bulletin.put("title", "Line " + request.getString("bizType") + ":");
                bulletin.put("content", "service notice (" + request.getString("locale") + ")");
                answer.put("serviceBulletinList", java.util.Collections.singletonList(bulletin));
                answer.put("status", JSON.parseObject("{\"code\":0}"));
                bulletins.add(request);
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
    public void trainLineChatIsItsAiServiceWithBulletin() throws Exception {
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
        for (int i = 0; i < 100 && bulletins.isEmpty(); i++) {
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(page.getCurrentFragment() instanceof TrainAIFragment);
        assertEquals(1, bulletins.size());
        TextView bar = page.findViewById(R.id.chat_notify_layout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Line 1302: service notice (" + bulletins.get(0).getString("locale") + ")", bar.getText().toString());
    }
}
