package ctrip.android.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetDialog;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import ctrip.android.imkit.manager.ChatMessageManager;

/**
 * The open chat's own actions: an agent's message is forwarded from its pop menu to a conversation
 * picked from the list (the IM service gets it), and the call button that the service's call
 * configuration shows opens the service's call sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActionsTest {
    private final List<JSONObject> sent = new CopyOnWriteArrayList<>();
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/13500/json/startChat")) {
            // The service's group carries a call configuration.
            JSONObject answer = JSON.parseObject(AppHost.startChatAnswer(body));
            answer.getJSONObject("group").put("configMode", JSON.parseObject("{\"chatMode\":1,\"agentMode\":1,\"ext\":\"{\\\"callConfig\\\":\\\"{}\\\"}\"}"));
            return answer.toJSONString();
        }
        if (path.endsWith("/13500/sendMessage.json")) return AppHost.keepMessage(sent, body);
        asked.add(path.toLowerCase());
        return null;
    });

    private ChatActivity openChat() throws Exception {
        Intent chat = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=1302&imPageId=10650", ChatActivity.class);
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void agentMessageIsForwardedToAPickedConversation() throws Exception {
        ChatActivity page = openChat();
        AppHost.receiveImMessage("g1302", 1302, "m-agent-1", 0, "Your ticket is ready");
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        AppHost.layOut(list);
        ArrayList<View> shown = new ArrayList<>();
        list.findViewsWithText(shown, "Your ticket is ready", View.FIND_VIEWS_WITH_TEXT);

        // Long press, then forward from the pop menu: the conversations are listed.
        assertTrue(shown.get(0).performLongClick());
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> items = new ArrayList<>();
        menu.getContentView().findViewsWithText(items, ChatMessageManager.PopActions.FORWARD.getActionName(), View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        RecyclerView targets = page.findViewById(R.id.share_list_view);
        AppHost.layOut(targets);
        ArrayList<View> rows = new ArrayList<>();
        targets.findViewsWithText(rows, "g1302", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());

        // The picked conversation, once confirmed, gets the message.
        ((View) rows.get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(1, sent.size());
        assertEquals("g1302", sent.get(0).getString("partnerJid"));
        assertEquals("Your ticket is ready", sent.get(0).getString("messageBody"));
    }

    @Test
    public void callButtonOpensTheServiceCallSheet() throws Exception {
        ChatActivity page = openChat();
        View call = page.findViewById(R.id.call_agent_layout);
        assertEquals(View.VISIBLE, call.getVisibility());

        // The sheet comes up shortly after the tap and asks for the service's numbers.
        call.performClick();
        Dialog sheet = null;
        for (int i = 0; i < 50 && sheet == null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof BottomSheetDialog) sheet = shown;
            }
        }
        assertNotNull(sheet);
        for (int i = 0; i < 100 && asked.stream().noneMatch(p -> p.endsWith("/getlocaleservicetel")); i++) {
            Thread.sleep(20);
        }
        assertTrue(asked.stream().anyMatch(p -> p.endsWith("/getlocaleservicetel")));
    }
}
