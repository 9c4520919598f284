/*
 * Tests the customer chat page under Robolectric against a fake back end that answers only the
 * startChat and robotMessage paths. Each test first turns a servicechat deep link into the intent
 * the launch flow produces, builds the chat activity from it, and idles the main looper so its
 * posted work runs. Incoming agent messages are handed in with AppHost.receiveImMessage. The
 * RecyclerView is laid out before any search by text, because only rows that have been laid out
 * exist as views. The send test reads outgoing bodies from the shared stored list, which the back
 * end fills from its own thread.
 */
package ctrip.android.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;
import ctrip.android.basebusiness.iconfont.CtripIconFont;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMTextMessage;

/**
 * A chat push's deep link (trainpalglobal://servicechat?...) opens the customer chat: the launch
 * screen hands it to the home, the home routes it to the IM dispatcher, startChat on the back end
 * answers the conversation, and the chat page shows it; a text sent with the keyboard's send key
 * goes to the IM service over HTTP (the long connection's native library can't be had), which keeps
 * it and gives it its id, and the conversation holds it, sent, in the message list; the agent's
 * answer arriving over the IM connection joins the open conversation's list. The agent's picture
 * and order card show in the list, and both show again, from the local store, when the chat is
 * opened anew.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Message bodies the robotMessage path received, in arrival order; the back end appends to it
     * while the test thread polls it, so it is a copy-on-write list that both threads can use
     * without locking.
     */
    private final List<JSONObject> stored = new CopyOnWriteArrayList<>();

    /**
     * Routes by path suffix: startChat gets the conversation answer, robotMessage is recorded into
     * stored, and every other path gets null from this handler.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/13500/json/startChat")) return AppHost.startChatAnswer(body);
        if (path.endsWith("/13500/json/robotMessage")) return AppHost.keepMessage(stored, body);
        return null;
    });

    @Test
    public void pushDeepLinkOpensChatAndSentTextIsStored() throws Exception {
        // The deep link goes through the launch screen and home routing; a null intent here would
        // mean the routing never reached ChatActivity.
        Intent chat = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=1302&imPageId=10650", ChatActivity.class);
        assertNotNull(chat);
        // getIntExtra falls back to 0 when the extra is absent, so this checks that routing chose
        // the group chat page.
        assertEquals(ChatActivity.PAGE.CHAT_GROUP.ordinal(), chat.getIntExtra("goto_page", 0));

        // setup() drives the activity through create, start and resume; idling the looper
        // afterwards runs the fragment and view work those steps posted.
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(page.getCurrentFragment());
        // The expected title carries the business type from the deep link's imBizType, 1302.
        assertEquals("Service 1302", ((TextView) page.findViewById(R.id.chat_title)).getText().toString());

        // Typed and sent with the keyboard's send key.
        EditText input = page.findViewById(R.id.chat_input);
        input.setText("Where is my ticket?");
        // Fires the editor action listener exactly as the keyboard's send key would, with no real
        // keyboard involved.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The send happens off the main thread, so the test polls up to 100 times at 50 ms, about
        // five seconds, and stops as soon as the back end has recorded one body.
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Runs the main-thread callbacks queued when the HTTP reply came back, before the list and
        // the input are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, stored.size());
        JSONObject robotItem = stored.get(0).getJSONObject("robotItem");
        assertEquals("Where is my ticket?", robotItem.getString("userMessage"));
        // A cleared input after a successful send shows that the page reset the field.
        assertEquals("", input.getText().toString());

        // The conversation holds it under the server's id, sent, and the list shows it.
        String localId = stored.get(0).getString("localId");
        // Looks up the message the conversation g1302 holds under the local id from the request
        // body.
        IMMessage sent = AppHost.sentMessage("g1302", localId);
        assertNotNull(sent);
        assertEquals(MessageSendStatus.SENT, sent.getSendStatus());
        // The server side answers with "m-" plus the local id, so a local id "abc" must end up as
        // message id "m-abc"; this proves the server id replaced the local one.
        assertEquals("m-" + localId, sent.getMessageId());
        assertEquals("Where is my ticket?", ((IMTextMessage) sent.getContent()).getText());
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        // findViewsWithText only searches views that exist, and the RecyclerView creates its rows
        // only during layout.
        AppHost.layOut(list);
        ArrayList<View> shown = new ArrayList<>();
        list.findViewsWithText(shown, "Where is my ticket?", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match means the sent text is listed once, not duplicated by the send and the
        // store.
        assertEquals(1, shown.size());

        // The agent's answer arrives over the IM connection (its native library can't be had, so
        // the test hands the server's frame to the connection's event handler) and the open
        // conversation shows it.
        AppHost.receiveImMessage("g1302", 1302, "m-answer-" + localId, 0, "Reply to: " + robotItem.getString("userMessage"));
        // The received frame is applied through main-thread posts; the list then needs a new
        // layout to create the row for the new item.
        ShadowLooper.idleMainLooper();
        AppHost.layOut(list);
        // findViewsWithText adds to the list it is given, so old matches must be cleared first.
        shown.clear();
        list.findViewsWithText(shown, "Reply to: Where is my ticket?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        // The page's icons draw in the IM icon font, the answer's like icon in the app's own.
        assertIconFont(page.findViewById(R.id.chat_back), "ct_font_im_ctrip");
        // The like icon is looked up inside the list, so it belongs to the answer's row, not to
        // the page chrome.
        assertIconFont(list.findViewById(R.id.img_translate_like), "ct_font_im_trip");
    }

    @Test
    public void openedWithNoPageClosesAndWithNoUserGoesToLogin() {
        // An intent that carries no page and no deep-link extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        // With an auth value set, the bare intent has nothing to show and the page finishes during
        // setup.
        SharePreUtils.newInstance().setAuth("auth-1");
        assertTrue(Robolectric.buildActivity(ChatActivity.class, intent).setup().get().isFinishing());
        // With the auth value cleared, the same intent instead makes the page start another
        // activity, which the test name calls login.
        SharePreUtils.newInstance().setAuth("");
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertNotNull(shadowOf(page).getNextStartedActivity());
    }

    private static void assertIconFont(TextView icon, String font) {
        // getIdentifier returns 0 when no raw resource of that name exists in the app package.
        int raw = icon.getResources().getIdentifier(font, "raw", icon.getContext().getPackageName());
        // assertSame passes only when the view holds the very Typeface object that findTypeFace
        // returns for that font resource.
        assertSame(CtripIconFont.instance().findTypeFace(icon.getContext(), raw), icon.getTypeface());
    }

    @Test
    public void receivedPictureAndOrderCardShowAndComeBackFromTheStore() throws Exception {
        Intent intent = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=1302&imPageId=10650", ChatActivity.class);
        // The controller is kept so that this first page can be taken through its full teardown
        // later.
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        // Two frames for the open conversation: one whose content is an image body with an empty
        // url, and one order card with action CBZ03 whose ext carries an order id and the title
        // the test later looks for.
        AppHost.receiveImMessage("g1302", 1302, "m-image-1", 1, "{\"url\":\"\"}");
        AppHost.receiveImMessage("g1302", 1302, "m-order-1", 7, "{\"action\":\"CBZ03\",\"ext\":{\"orderId\":\"8801\",\"title\":\"London to York\"}}");
        ShadowLooper.idleMainLooper();
        assertCardsShown(first.get());
        // Destroying the first page means the second build cannot reuse its views or adapter, so
        // the cards can only come back from the local store.
        first.pause().stop().destroy();

        // The same intent is reused, so the second page reopens the same conversation g1302.
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertCardsShown(again);
    }

    @Test
    public void receivedJoinRequestWithoutHideImageFlagShowsItsTitle() throws Exception {
        Intent intent = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=1302&imPageId=10650", ChatActivity.class);
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The card's ext has only a descList and no flag about hiding the image; the test expects
        // the text entry "Join request" to be shown once.
        AppHost.receiveImMessage("g1302", 1302, "m-apply-1", 7, "{\"action\":\"CBZ12\",\"ext\":{\"descList\":[{\"textType\":\"1\",\"text\":\"Join request\"}]}}");
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        AppHost.layOut(list);
        ArrayList<View> shown = new ArrayList<>();
        list.findViewsWithText(shown, "Join request", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void receivedTransferNoticeWithMalformedExtLaysOut() throws Exception {
        Intent intent = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=1302&imPageId=10650", ChatActivity.class);
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // ext is a string, not a JSON object, and cannot be parsed; the test only checks that the
        // notice row still lays out with its description view.
        AppHost.receiveImMessage("g1302", 1302, "m-moved-1", 1007, "{\"title\":\"Moved\",\"action\":\"NBZ65\",\"ext\":\"{bad\"}");
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        AppHost.layOut(list);
        assertNotNull(list.findViewById(R.id.notice_desc));
    }

    @Test
    public void receivedOrderCardPriceIsLargeToItsLastDigit() throws Exception {
        Intent intent = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=1302&imPageId=10650", ChatActivity.class);
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The price arrives as the currency "£" and the amount "120", so the card should show
        // "£120", four characters long.
        AppHost.receiveImMessage("g1302", 1302, "m-order-2", 7, "{\"action\":\"CBZ03\",\"ext\":{\"orderId\":\"8802\",\"title\":\"Leeds to Hull\",\"currency\":\"\u00a3\",\"price\":\"120\"}}");
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        AppHost.layOut(list);
        Spanned price = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.order_price);
            // Keeps the order_price view whose text is exactly "£120"; contentEquals compares the
            // CharSequence without copying its spans.
            if (shown != null && "\u00a3120".contentEquals(shown.getText())) price = (Spanned) shown.getText();
        }
        assertNotNull(price);
        // Every digit of the price is drawn in the price's large style, the last one too.
        int large = price.getSpans(1, 2, TextAppearanceSpan.class)[0].getTextSize();
        for (int i = 2; i < price.length(); i++) {
            TextAppearanceSpan[] style = price.getSpans(i, i + 1, TextAppearanceSpan.class);
            // Exactly one appearance span per digit, so no second style overrides the large one.
            assertEquals(1, style.length);
            assertEquals(large, style[0].getTextSize());
        }
    }

    @Test
    public void orderCardWithoutItsDetailsShowsNoEarlierOrder() throws Exception {
        Intent intent = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=1302&imPageId=10650", ChatActivity.class);
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        AppHost.receiveImMessage("g1302", 1302, "m-order-3", 7, "{\"action\":\"CBZ03\",\"ext\":{\"orderId\":\"8803\",\"title\":\"York to Bath\"}}");
        ShadowLooper.idleMainLooper();
        // A second order card with no ext at all, arriving after the card for order 8803.
        AppHost.receiveImMessage("g1302", 1302, "m-order-4", 7, "{\"action\":\"CBZ03\"}");
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        AppHost.layOut(list);
        ArrayList<View> shown = new ArrayList<>();
        // If the second row showed the earlier card's details, "8803" would match twice; exactly
        // one match means it did not.
        list.findViewsWithText(shown, "8803", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    private static void assertCardsShown(ChatActivity page) {
        // Lays out the list and checks both cards: an image row exists and the order title is
        // shown exactly once.
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        AppHost.layOut(list);
        assertNotNull(list.findViewById(R.id.chat_message_image));
        ArrayList<View> shown = new ArrayList<>();
        list.findViewsWithText(shown, "London to York", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
