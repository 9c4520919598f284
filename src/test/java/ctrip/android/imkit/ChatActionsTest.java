package ctrip.android.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import com.ctrip.helper.url.ChatFloatingWebView;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.view.h5v2.view.H5Fragment;

/**
 * The open chat's own actions: an agent's message is copied, deleted, or forwarded from its pop
 * menu to a conversation picked from the list (the IM service gets it); the quick-input row that
 * the start's config asks for sends its question, calls an agent and opens the business-line
 * chooser, whose pick is asked of the AI service; a score picked on a rating card is posted from
 * the rating dialog; the call button that the service's call configuration shows opens the
 * service's call sheet; a reply card's source link opens its page in the pop-up web page over the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActionsTest {
    private final List<JSONObject> sent = new CopyOnWriteArrayList<>();
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/13500/json/startChat")) {
            // The service's group carries a call configuration; its config asks for the footer's tools.
            JSONObject answer = JSON.parseObject(AppHost.startChatAnswer(body));
            answer.getJSONObject("group").put("configMode", JSON.parseObject("{\"chatMode\":1,\"agentMode\":1,\"ext\":\"{\\\"callConfig\\\":\\\"{}\\\"}\"}"));
            answer.put("config", JSON.parseObject("{\"isNeedCommToolsFoot\":1}"));
            return answer.toJSONString();
        }
        // The robot serves the chat.
        if (path.endsWith("/13500/checkChatStatus.json")) return "{\"status\":{\"code\":0},\"mode\":1}";
        if (path.endsWith("/13500/getQuickInputs.json")) {
            return "{\"status\":{\"code\":0},\"actions\":[{\"actionType\":6,\"category\":\"common\",\"title\":\"Agent\"},"
                    + "{\"actionType\":10,\"category\":\"common\",\"title\":\"Lines\"},"
                    + "{\"category\":\"faq\",\"title\":\"Refunds\",\"aiInfo\":{\"relationGuid\":\"q-9\",\"question\":\"How do I get a refund?\"}}]}";
        }
        if (path.endsWith("/13500/json/robotMessage") || path.endsWith("/13500/sendMessage.json")) return AppHost.keepMessage(sent, body);
        if (path.endsWith("/13500/getBuSelectItems.json")) {
            return "{\"status\":{\"code\":0},\"buSelectGroupList\":[{\"grouptitle\":\"Travel\",\"buSelectItemList\":"
                    + "[{\"bizType\":1330,\"bizTypeTitle\":\"Flights\",\"botInputItem\":{\"txt\":\"Flight help\"}}]}]}";
        }
        if (path.endsWith("/13500/postScore.json")) {
            sent.add(JSON.parseObject(body));
            return "{\"status\":{\"code\":0}}";
        }
        asked.add(path.toLowerCase());
        return null;
    });

    private ActivityController<ChatActivity> chat;

    private ChatActivity openChat() throws Exception {
        Intent intent = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=1302&imPageId=10650", ChatActivity.class);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return chat.get();
    }

    /** Closes the page, so that it hears no later test's chat events. */
    @After
    public void closeChat() {
        chat.pause().stop().destroy();
    }

    /** Long-presses the shown text and taps the pop menu's action. */
    private static void pick(View shown, ChatMessageManager.PopActions action) {
        assertTrue(shown.performLongClick());
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> items = new ArrayList<>();
        menu.getContentView().findViewsWithText(items, action.getActionName(), View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
    }

    private static ArrayList<View> shown(View in, String text) {
        AppHost.layOut(in);
        ArrayList<View> found = new ArrayList<>();
        in.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void agentMessageIsCopiedAndDeletedFromItsMenu() throws Exception {
        ChatActivity page = openChat();
        AppHost.receiveImMessage("g1302", 1302, "m-agent-2", 0, "Platform 4");
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        pick(shown(list, "Platform 4").get(0), ChatMessageManager.PopActions.COPY);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Platform 4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Deleted once confirmed: gone from the list and the conversation's store.
        pick(shown(list, "Platform 4").get(0), ChatMessageManager.PopActions.DELETE);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive_h).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, shown(list, "Platform 4").size());
        assertTrue(CTChatMessageDbStore.instance().messagesForConversation("g1302").stream().noneMatch(m -> "m-agent-2".equals(m.getMessageId())));
    }

    @Test
    public void textCopiedAfterAnImagePastesAsText() throws Exception {
        // A fresh manager, as in a newly started app: the singleton would outlive this test's clipboard.
        ReflectionHelpers.setStaticField(ChatMessageManager.class, "instance", null);
        ChatActivity page = openChat();
        AppHost.receiveImMessage("g1302", 1302, "m-image-3", 1, "{\"url\":\"\"}");
        AppHost.receiveImMessage("g1302", 1302, "m-agent-3", 0, "Coach C");
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        AppHost.layOut(list);
        pick(list.findViewById(R.ViewIds.chat_message_image), ChatMessageManager.PopActions.COPY);
        ShadowLooper.idleMainLooper();
        pick(shown(list, "Coach C").get(0), ChatMessageManager.PopActions.COPY);

        // The later text copy replaces the image: pasting in the input gives the text.
        EditText input = page.findViewById(R.id.chat_input);
        input.onTextContextMenuItem(android.R.id.paste);
        assertEquals("Coach C", input.getText().toString());
    }

    @Test
    public void quickInputRowAsksItsQuestionAndCallsAnAgent() throws Exception {
        ChatActivity page = openChat();
        View row = page.findViewById(R.id.quick_input);
        AppHost.runUntil(() -> row.getVisibility() == View.VISIBLE, 50);
        assertEquals(View.VISIBLE, row.getVisibility());

        // A question of the row is sent to the AI service as the user's message.
        shown(row, "Refunds").get(0).performClick();
        AppHost.runUntil(() -> !sent.isEmpty(), 50);
        assertEquals(1, sent.size());
        JSONObject robotItem = sent.get(0).getJSONObject("robotItem");
        assertEquals("How do I get a refund?", robotItem.getString("userMessage"));

        // The agent button asks the service for an agent.
        ((View) shown(row, "Agent").get(0).getParent()).performClick();
        AppHost.runUntil(() -> asked.stream().anyMatch(p -> p.endsWith("/13500/callctripagent.json")), 50);
        assertTrue(asked.stream().anyMatch(p -> p.endsWith("/13500/callctripagent.json")));
    }

    @Test
    public void footerBusinessLineChooserSendsThePickedLine() throws Exception {
        ChatActivity page = openChat();
        View row = page.findViewById(R.id.quick_input);
        AppHost.runUntil(() -> row.getVisibility() == View.VISIBLE, 50);
        ((View) shown(row, "Lines").get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();

        // The chooser lists the lines the service offers; the picked one is asked of the AI service.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppHost.runUntil(() -> !shown(sheet, "Flights").isEmpty(), 50);
        View line = shown(sheet, "Flights").get(0);
        while (!line.hasOnClickListeners()) line = (View) line.getParent();
        line.performClick();
        AppHost.runUntil(() -> !sent.isEmpty(), 50);
        assertEquals(1, sent.size());
        assertEquals("Flight help", sent.get(0).getJSONObject("robotItem").getString("userMessage"));
    }

    @Test
    public void ratingCardScoreIsPostedAndTheCardLeaves() throws Exception {
        ChatActivity page = openChat();
        AppHost.receiveImMessage("g1302", 1302, "m-rate-1", 1007,
                "{\"title\":\"Rate us\",\"action\":\"NBZ22\",\"ext\":{\"id\":71,\"sessionId\":\"s-9\",\"scoreType\":\"AGENT\"}}");
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        AppHost.layOut(list);
        RecyclerView stars = list.findViewById(R.id.score_stars);
        AppHost.layOut(stars);
        stars.getChildAt(stars.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();

        // The rating dialog, once the question is marked solved, sends the picked score for the card's rating.
        Dialog rate = ShadowDialog.getLatestDialog();
        shown(rate.getWindow().getDecorView(), IMTextUtil.getString(R.string.key_common_hotelchat_comment_solve)).get(0).performClick();
        rate.findViewById(R.id.rate_submit).performClick();
        AppHost.runUntil(() -> !sent.isEmpty(), 50);
        assertEquals(1, sent.size());
        assertEquals("71", sent.get(0).getString("workSheetId"));
        assertEquals("AGENT", sent.get(0).getString("scoreType"));
        assertEquals("g1302", sent.get(0).getString("groupId"));
        assertEquals(5, sent.get(0).getIntValue("score"));
        AppHost.runUntil(() -> list.findViewById(R.id.score_stars) == null, 20);
        assertEquals(0, shown(list, "Rate us").size());
    }

    @Test
    public void agentMessageIsForwardedToAPickedConversation() throws Exception {
        ChatActivity page = openChat();
        AppHost.receiveImMessage("g1302", 1302, "m-agent-1", 0, "Your ticket is ready");
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.list_recyclerView);

        // Long press, then forward from the pop menu: the conversations are listed.
        pick(shown(list, "Your ticket is ready").get(0), ChatMessageManager.PopActions.FORWARD);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ArrayList<View> rows = shown(page.findViewById(R.id.share_list_view), "g1302");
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
    public void replysSourceLinkOpensOverTheChat() throws Exception {
        ChatActivity page = openChat();
        String notice = backEnd.url() + "/notices/brighton.html";
        AppHost.receiveImMessage("g1302", 1302, "m-reply-1", 7, "{\"title\":\"Reply\",\"action\":\"CBZ75\",\"ext\":{\"title\":\"Your question\","
                + "\"reply\":{\"title\":\"Our reply\",\"reply\":\"Trains run again from 10:00.\",\"origin\":\"Station notice\","
                + "\"originUrl\":{\"app\":\"" + notice + "\"},\"floatTitle\":\"Brighton notice\"}}}");
        ShadowLooper.idleMainLooper();

        // The reply's source link opens its page in the pop-up over the chat, titled as the reply says.
        shown(page.findViewById(R.id.list_recyclerView), "Station notice").get(0).performClick();
        ChatFloatingWebView popUp = AppHost.show(ChatFloatingWebView.class);
        assertEquals("Brighton notice", ((TextView) popUp.findViewById(R.id.float_title)).getText().toString());
        assertEquals(notice, popUp.getIntent().getStringExtra("load url"));
        assertTrue(popUp.getSupportFragmentManager().findFragmentById(R.id.float_web_view) instanceof H5Fragment);
        popUp.findViewById(R.id.float_close).performClick();
        assertTrue(popUp.isFinishing());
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
