/*
 * Runs the web router against a fake back end. Its config answer turns on im.redirection.enabled
 * in the TrainIMConfig category, and its startChat handler records each request body. Each test
 * first fetches the mobile configs and waits for success, starts WorkManager and sets an auth, and
 * only then launches the web link, so the router sees the switch on and the chat request has a
 * signed-in user. The first test scans started activities for ChatActivity and checks the
 * startChat body and the chat page's title. The second checks that a link without pageCode sends
 * an empty one.
 */
package app.redirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import app.router.UrlRouter2;
import ctrip.android.imkit.ChatActivity;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * With the IM switch of the app's config on, a web page's link to the service chat
 * (/webapp/servicechat) opens the native chat: the web router turns it into the chat's link, and
 * the chat starts with the page's business line, page and order.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainWebRouterTest {
    private final List<JSONObject> started = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("mobileconfig/getAppConfigs")) {
            return new org.json.JSONObject().put("configs", new JSONArray().put(new org.json.JSONObject()
                    .put("configCategory", "TrainIMConfig").put("configContent", "{\"im.redirection.enabled\":true}"))).toString();
        }
        if (path.endsWith("/13500/json/startChat")) {
            started.add(JSON.parseObject(body));
            return AppHost.startChatAnswer(body);
        }
        return null;
    });

    @Test
    public void webServiceChatLinkOpensNativeChat() throws Exception {
        // A one-element array lets the lambda set the flag from inside the callback.
        boolean[] fetched = new boolean[1];
        CtripMobileConfigManager.sendGetMobileConfigs(success -> fetched[0] = success);
        AppHost.runUntil(() -> fetched[0], 40);
        AppHost.startWorkManager();
        SharePreUtils.newInstance().setAuth("auth-1");

        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        // The order JSON is URL-encoded so its braces and quotes survive as a single query value.
        String orderInfo = URLEncoder.encode("{\"bizType\":\"TRN\",\"orderId\":\"90004711\"}", "UTF-8");
        UrlRouter2.newBuilder(web).setPage("https://m.rail-shop.example/webapp/servicechat/index?bizType=1302&pageCode=10650&orderInfo=" + orderInfo).launch();

        Intent chat = null;
        // Up to 60 started activities are checked, since others may start before the chat; the
        // loop stops at the first ChatActivity.
        for (int i = 0; i < 60 && chat == null; i++) {
            Intent next = AppHost.nextStartedActivity();
            if (next != null && ChatActivity.class.getName().equals(next.getComponent().getClassName())) chat = next;
        }
        assertNotNull("chat opened; asked " + backEnd.paths, chat);
        // Exactly one startChat body means the link led to a single chat request.
        assertEquals(1, started.size());
        assertEquals(1302, started.get(0).getJSONObject("bu").getIntValue("bizType"));
        assertEquals("10650", started.get(0).getJSONObject("bu").getString("pageCode"));
        // The page's order, its "bizType" key read as "buType".
        assertEquals("90004711", started.get(0).getJSONObject("item").getString("orderId"));
        assertEquals("TRN", started.get(0).getJSONObject("item").getString("buType"));
        // The intent's goto_page must hold the CHAT_GROUP ordinal; 0 is the fallback when the
        // extra is missing.
        assertEquals(ChatActivity.PAGE.CHAT_GROUP.ordinal(), chat.getIntExtra("goto_page", 0));

        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Service 1302", ((TextView) page.findViewById(R.id.chat_title)).getText().toString());
    }

    @Test
    public void webServiceChatLinkWithoutPageCodeSendsNoPage() throws Exception {
        boolean[] fetched = new boolean[1];
        CtripMobileConfigManager.sendGetMobileConfigs(success -> fetched[0] = success);
        AppHost.runUntil(() -> fetched[0], 40);
        AppHost.startWorkManager();
        SharePreUtils.newInstance().setAuth("auth-1");

        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter2.newBuilder(web).setPage("https://m.rail-shop.example/webapp/servicechat/index?bizType=1302").launch();
        AppHost.runUntil(() -> !started.isEmpty(), 100);

        assertEquals("asked " + backEnd.paths, 1, started.size());
        assertEquals(1302, started.get(0).getJSONObject("bu").getIntValue("bizType"));
        // With no pageCode in the link, the body still has the key, set to an empty string.
        assertEquals("", started.get(0).getJSONObject("bu").getString("pageCode"));
    }
}
