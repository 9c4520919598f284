package ctrip.android.imkit.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import ctrip.android.imkit.ChatActivity;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;

/**
 * An agent's text in an open chat is translated from its pop menu: the long press offers the
 * translate action, the first use shows the translation notice, and once it is confirmed the
 * message goes by id to the IM back end's translation service, whose answer the chat shows
 * under the original.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTranslateTest {
    /** What the IM server delivered, by message id: the translation service reads these. */
    private final Map<String, String> delivered = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/13500/json/startChat")) return AppHost.startChatAnswer(body);
        if (path.contains("batchTranslateByMsgIds")) return translate(body);
        return null;
    });

    private String translate(String body) {
        JSONObject request = JSON.parseObject(body);
        JSONArray translated = new JSONArray();
        for (Object id : request.getJSONArray("messageIdList")) {
            JSONObject bean = new JSONObject();
            bean.put("msgId", id);
            bean.put("msgtype", 0);
            bean.put("messageBody", "[" + request.getString("target") + "] " + delivered.get(id) + " (" + request.getString("groupId") + ")");
            translated.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("status", JSON.parseObject("{\"code\":0}"));
        answer.put("translateMessageList", translated);
        return answer.toJSONString();
    }

    @Test
    public void agentTextIsTranslatedFromItsMenu() throws Exception {
        Intent chat = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=1302&imPageId=10650", ChatActivity.class);
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ShadowLooper.idleMainLooper();

        delivered.put("m-agent-1", "Ihr Ticket ist bereit");
        AppHost.receiveImMessage("g1302", 1302, "m-agent-1", 0, delivered.get("m-agent-1"));
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        AppHost.layOut(list);
        ArrayList<View> shown = new ArrayList<>();
        list.findViewsWithText(shown, "Ihr Ticket ist bereit", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        // Long press: the pop menu offers the translate action.
        assertTrue(shown.get(0).performLongClick());
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        ArrayList<View> items = new ArrayList<>();
        menu.getContentView().findViewsWithText(items, ChatMessageManager.PopActions.TRANSLATE.getActionName(), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, items.size());
        items.get(0).performClick();
        ShadowLooper.idleMainLooper();

        // The first translation shows the notice; confirming it sends the request.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.dialog_ok).performClick();

        // The service's answer is shown under the original.
        String translation = "[" + IMLocaleUtil.getLocaleHyphen() + "] Ihr Ticket ist bereit (g1302)";
        shown.clear();
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            AppHost.layOut(list);
            shown.clear();
            list.findViewsWithText(shown, translation, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(1, shown.size());
    }
}
