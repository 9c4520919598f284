/*
 * Runs one chat page's message list and its traffic with the IM services, with the fragment acting
 * as both view and source of the chat id and conversation type. Messages loaded from the store,
 * arrived from the chat service, sent by the user or built as local UI rows all land in one list
 * and are kept in sent-time order. The exception is UI rows asked to stay at the bottom, which are
 * only reordered at the next sort. After each change the fragment is told to redraw. Group results
 * and translations come back through callbacks: group info goes out as event-bus events, and a
 * finished translation triggers a redraw.
 */
package ctrip.android.imkit.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import ctrip.android.imdomain.model.UIMessageParams;
import ctrip.android.imdomain.model.event.LoadGroupInfoEvent;
import ctrip.android.imdomain.model.event.LoadMemberInfoEvent;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.dependent.ChatUserManager;
import ctrip.android.imkit.fragment.BaseChatFragment;
import ctrip.android.imkit.manager.ChatTranslateManager;
import ctrip.android.imkit.manager.IMPlusManager;
import ctrip.android.imkit.mbconfig.SpecialNickConfig;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.widget.listener.ChatTransferListener;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.callback.IMSendMessageCallBack;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessageDirection;
import ctrip.android.imlib.sdk.constant.MessageReceivedStatus;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.group.IMGroupService;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.listener.IMChatManagerListener;
import ctrip.android.imlib.sdk.llm.SendMessage;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCardMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMGroupInfo;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMRevokeMessageNotification;
import ctrip.android.imlib.sdk.msg.IMChatService;
import ctrip.android.imlib.sdk.msg.MessageBuilder;
import ctrip.android.imlib.sdk.msg.MessageBuilderException;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

/**
 * The presenter of a chat detail page: it keeps the page's message list (loaded from the message
 * store, added to by sends and by the page's local UI messages), sends messages through the chat
 * service and loads the group's info for group chats. It hears the chat service while the page
 * lives, and a message received for this conversation joins the list. A message's translation is
 * asked of the IM service through the translate manager, and the list is redrawn when it comes.
 */
public class ChatDetailPresenter extends BasePresenter<ChatDetailContact.IView> implements ChatDetailContact.IPresenter, IMChatManagerListener {

    /** The local id of the "change agent" bar, so a newer one replaces it. */
    private static final String CHANGE_AGENT_LOCAL_ID = "android_ui_change_agent_message_local_id";
    /**
     * Passed as the count argument of fetchGroupSettingInfos in loadGroupChatInfo.
     */
    private static final int GROUP_MEMBER_COUNT = 50;

    /**
     * The same object as mView, kept with its BaseChatFragment type so the calls beyond the
     * contract view can be made on it.
     */
    private final BaseChatFragment fragment;
    /**
     * Built in the constructor from the page's business type, chat kind and chat id.
     */
    private final ChatTranslateManager translateManager;
    /**
     * Created with the translate manager, and read and changed everywhere through getMessages.
     */
    private final ChatMessageList messages;
    /**
     * Set by shareChatMessage before the send is built, so hasSharedMessage turns true even when
     * building fails.
     */
    private IMMessage sharedMessage;

    public ChatDetailPresenter(BaseChatFragment view) {
        super(view);
        this.fragment = view;
        ChatTranslateManager.ChatTranslateParams params = new ChatTranslateManager.ChatTranslateParams();
        params.bizType = view.getBizType();
        // The same "groupchat" and "chat" strings that ChatListUtil tests; the chat id serves as
        // groupId for both kinds.
        params.chatType = view.generateConversationType() == ConversationType.GROUP_CHAT ? "groupchat" : "chat";
        params.groupId = view.generateChatId();
        translateManager = new ChatTranslateManager(params, view, this);
        // A translation that came back (or failed) redraws the list, so the holders show it.
        translateManager.setOnTranslateFinishListener(new ChatTranslateManager.OnTranslateFinishListener() {
            @Override
            public void onTranslateFinished(boolean refresh, boolean succeed) {
                if (refresh) {
                    refreshMessages();
                }
            }
        });
        // Created after the finish listener is set, so no translation can finish before the
        // refresh path is in place.
        messages = new ChatMessageList(translateManager);
    }

    /** The page's message list, in display order; the adapter shows this list. */
    @SuppressWarnings("unchecked")
    public List<ImkitChatMessage> getMessages() {
        // The double cast through List<?> lets the list be handed out as List<ImkitChatMessage>;
        // it is unchecked, so element types are not verified here.
        return (List<ImkitChatMessage>) (List<?>) messages;
    }

    private String chatId() {
        return fragment.generateChatId();
    }

    private ConversationType conversationType() {
        return fragment.generateConversationType();
    }

    @Override
    public String getSessionId() {
        return mView.getSessionId();
    }

    @Override
    public String getPartnerId() {
        return chatId();
    }

    // ------------------------------------------------------------------ the list

    @Override
    public void reLoadChatMessages() {
        // Only stored messages are added back, so local UI rows (dividers, custom bars) are
        // dropped by a reload.
        messages.clear();
        for (IMMessage message : CTChatMessageDbStore.instance().messagesForConversation(chatId())) {
            messages.add(ImkitChatMessage.parse(message));
        }
        // Sorted before the redraw so the page never shows the store's order.
        sortOrigMessages();
        refreshMessages();
    }

    @Override
    public void refreshMessages() {
        fragment.onMessagesChanged();
    }

    @Override
    public void sortOrigMessages() {
        // Ascending by sent time; Collections.sort is stable, so messages with equal times keep
        // their current relative order.
        Collections.sort(getMessages(), new Comparator<ImkitChatMessage>() {
            @Override
            public int compare(ImkitChatMessage a, ImkitChatMessage b) {
                return Long.compare(a.getSentTime(), b.getSentTime());
            }
        });
    }

    private void addLocalMessage(ImkitChatMessage message, boolean refresh) {
        // A message with the same local id replaces the one shown.
        Iterator<ImkitChatMessage> it = getMessages().iterator();
        while (it.hasNext()) {
            // Only a non-empty local id can match, so rows without one never replace anything.
            // Every earlier row with the id is removed, e.g. a second change-agent bar leaves just
            // the new one.
            if (TextUtils.equals(it.next().getLocalId(), message.getLocalId()) && !TextUtils.isEmpty(message.getLocalId())) {
                it.remove();
            }
        }
        // Appended at the end without sorting; callers decide whether to sort.
        messages.add(message);
        if (refresh) {
            refreshMessages();
        }
    }

    private ImkitChatMessage localMessage(String localId, String senderId, boolean isSelf, long timestamp) {
        ImkitChatMessage message = new ImkitChatMessage();
        // A missing id is replaced by one built from System.nanoTime, so such a row normally
        // replaces nothing.
        message.setLocalId(TextUtils.isEmpty(localId) ? "android_ui_" + System.nanoTime() : localId);
        message.setPartnerJId(chatId());
        message.setSenderJId(isSelf ? ChatUserManager.getLoginUid() : senderId);
        message.setConversationType(conversationType());
        message.setMessageDirection(isSelf ? MessageDirection.SEND : MessageDirection.RECEIVE);
        // Local rows skip the send path and unread counting, so they start as sent and read.
        message.setSendStatus(MessageSendStatus.SENT);
        message.setReceivedStatus(MessageReceivedStatus.READ);
        // A timestamp of 0 or below means now; the received time copies the sent time.
        message.setSentTime(timestamp > 0 ? timestamp : System.currentTimeMillis());
        message.setReceivedTime(message.getSentTime());
        return message;
    }

    /**
     * Builds {"title":…,"action":…,"ext":…}, with an empty object for a null ext. E.g.
     * ("Hi","A",null) gives {"title":"Hi","action":"A","ext":{}}. On a JSONException the error is
     * logged and whatever was put so far is returned.
     */
    private static String customContent(String title, String action, JSONObject ext) {
        JSONObject content = new JSONObject();
        try {
            content.put("title", title);
            content.put("action", action);
            content.put("ext", ext != null ? ext : new JSONObject());
        } catch (JSONException e) {
            LogUtil.e("ChatDetailPresenter", e.getMessage());
        }
        return content.toString();
    }

    @Override
    public void addUICustomMessage(UIMessageParams params) {
        // A null params object adds nothing.
        if (params == null) {
            return;
        }
        // params.isSelf is passed both as isSelf and as isFromUser.
        addUICustomMessage(params.title, params.action, params.isSelf, params.senderID, params.timeStamp, params.localId, params.ext,
                params.isSelf, params.replaceToBottom, params.refresh, params.keepOnBottom);
    }

    @Override
    public void addUICustomMessage(String title, String action, JSONObject ext) {
        // Defaults: not the user's own, no sender, a generated local id, and a redraw.
        addUICustomMessage(title, action, false, null, null, ext, true);
    }

    @Override
    public void addUICustomMessage(String title, String action, boolean isSelf, String senderId, String localId, JSONObject ext, boolean refresh) {
        // A timestamp of 0 becomes now, and replaceToBottom is true, so the row stays appended at
        // the end.
        addUICustomMessage(title, action, isSelf, senderId, 0, localId, ext, isSelf, true, refresh, false);
    }

    @Override
    public void addUICustomMessage(String title, String action, boolean isSelf, String senderId, long timestamp, String localId, JSONObject ext,
                                   boolean isFromUser, boolean replaceToBottom, boolean refresh, boolean keepOnBottom) {
        ImkitChatMessage message = localMessage(localId, senderId, isSelf, timestamp);
        message.setContent(IMCustomMessage.obtain(customContent(title, action, ext)));
        // Added without a redraw, because sorting may still follow and refresh decides the redraw.
        addLocalMessage(message, false);
        // Either bottom flag skips the sort, leaving the row last even if its time is older. The
        // next sort, e.g. on a received message, moves it to its time slot.
        if (!replaceToBottom && !keepOnBottom) {
            sortOrigMessages();
        }
        if (refresh) {
            refreshMessages();
        }
    }

    @Override
    public void addUIDividerSysMessage(String title, String action, long timestamp, boolean refresh) {
        // A divider gets a generated local id, so it never replaces an earlier divider.
        ImkitChatMessage message = localMessage(null, null, false, timestamp);
        message.setContent(IMCustomSysMessage.obtain(title, action, null, true));
        addLocalMessage(message, false);
        // Dividers are always sorted into place by their timestamp.
        sortOrigMessages();
        if (refresh) {
            refreshMessages();
        }
    }

    @Override
    public void addUIChangeAgentMessage(String title, String buttonText) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("btnText", buttonText);
        } catch (JSONException e) {
            LogUtil.e("ChatDetailPresenter", e.getMessage());
        }
        // The fixed local id makes a newer bar replace the old one, keepOnBottom keeps it last,
        // and the page redraws at once.
        addUICustomMessage(title, "CBZ46", false, null, 0, CHANGE_AGENT_LOCAL_ID, ext, false, true, true, true);
    }

    @Override
    public void removeUIChangeAgentMessage() {
        Iterator<ImkitChatMessage> it = getMessages().iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (CHANGE_AGENT_LOCAL_ID.equals(it.next().getLocalId())) {
                it.remove();
                removed = true;
            }
        }
        // The page redraws only when a bar was actually removed.
        if (removed) {
            refreshMessages();
        }
    }

    @Override
    public void actionDeleteMessage(ImkitChatMessage message) {
        if (message == null) {
            return;
        }
        // Removed from the list by equals, then deleted from the store by its message id, so a
        // reload does not bring it back.
        getMessages().remove(message);
        CTChatMessageDbStore.instance().deleteMessageWithMessageId(message, message.getMessageId());
        refreshMessages();
    }

    // ------------------------------------------------------------------ receiving

    @Override
    public void onReceiveMessage(List<IMMessage> received) {
        final List<ImkitChatMessage> arrived = new ArrayList<>();
        for (IMMessage message : received) {
            // Nulls are skipped, and only messages whose partner id equals this chat's id,
            // ignoring case, are kept.
            if (message != null && chatId().equalsIgnoreCase(message.getPartnerJId())) {
                arrived.add(ImkitChatMessage.parse(message));
            }
        }
        // When nothing belongs to this chat, no work is posted to the UI thread.
        if (arrived.isEmpty()) {
            return;
        }
        // Parsing happens on the calling thread; the list is changed and redrawn only on the UI
        // thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messages.addAll(arrived);
                sortOrigMessages();
                refreshMessages();
            }
        });
    }

    @Override
    public void onMessageSyncStatusChange(int status, boolean finished) {
    }

    @Override
    public void onRecvRevokeMessageNotification(IMRevokeMessageNotification notification) {
    }

    @Override
    public void onReceiveTypingMessage(int type, String from, String to) {
    }

    @Override
    public void onReceiveMessageReceipt(String partnerId, String messageId, long timestamp) {
    }

    // ------------------------------------------------------------------ sending

    private void send(IMMessage message) {
        // Shown at once, with no robot or LLM request and no caller callback.
        sendMessage(message, true, null, null, null);
    }

    /**
     * Sends a message the page built: it is shown at once (when addToList) and its state follows
     * the send. A robot request sends it to the AI service instead of the chat's members.
     */
    public void sendMessage(IMMessage message, boolean addToList, RobotMessageAPI.RobotMessageRequest robotRequest,
                            SendMessage.Request llmRequest, final IMSendMessageCallBack callBack) {
        // The fragment fills in the message before the parse, so the shown copy carries those
        // values.
        fragment.setMessageParams(message);
        // Status updates go to this parsed copy, which is the object in the list, not to message.
        final ImkitChatMessage shown = ImkitChatMessage.parse(message);
        if (addToList) {
            addLocalMessage(shown, true);
        }
        IMSDK.getService(IMChatService.class).sendMessage(message, false, false, null, robotRequest, llmRequest, new IMSendMessageCallBack() {
            @Override
            public void onSent(IMMessage sent, MessageSendStatus status, String error) {
                // The copy is updated even when addToList was false and it is not in the list.
                shown.setSendStatus(status);
                // The id from the send result is taken only when non-empty, so an earlier id is
                // not wiped.
                if (sent != null && !TextUtils.isEmpty(sent.getMessageId())) {
                    shown.setMessageId(sent.getMessageId());
                }
                // The list redraws first, then the fragment hears of the send, then the caller's
                // callback runs.
                refreshMessages();
                fragment.messageSent(sent, status);
                if (callBack != null) {
                    callBack.onSent(sent, status, error);
                }
            }
        });
    }

    @Override
    public void sendCustomMessage(String title, String action, JSONObject ext) {
        try {
            // If building fails, only a log is written; nothing is shown, since the row is added
            // only inside send.
            send(MessageBuilder.creatCustomMessage(conversationType(), chatId(), customContent(title, action, ext)));
        } catch (MessageBuilderException e) {
            LogUtil.e("ChatDetailPresenter", "custom message not sent: " + e.getMessage());
        }
    }

    @Override
    public void sendCardMessage(String title, String content, String imageUrl, String clickUrl, String ext) {
        try {
            send(MessageBuilder.createSendMessage(conversationType(), chatId(), IMCardMessage.obtain(title, content, imageUrl, clickUrl, null, ext)));
        } catch (MessageBuilderException e) {
            LogUtil.e("ChatDetailPresenter", "card message not sent: " + e.getMessage());
        }
    }

    @Override
    public boolean hasSharedMessage() {
        return sharedMessage != null;
    }

    /** Sends the shared message's content to this chat, once. */
    @Override
    public void shareChatMessage(IMMessage message) {
        // A null message or one with no content is ignored, and sharedMessage stays as it was.
        if (message == null || message.getContent() == null) {
            return;
        }
        sharedMessage = message;
        try {
            // Only the content is reused; the new message is addressed to this chat.
            send(MessageBuilder.createSendMessage(conversationType(), chatId(), message.getContent()));
        } catch (MessageBuilderException e) {
            LogUtil.e("ChatDetailPresenter", "shared message not sent: " + e.getMessage());
        }
    }

    @Override
    public void transferToChat(Context context, String chatMsg, ChatTransferListener listener) {
        // An empty text is not sent.
        if (TextUtils.isEmpty(chatMsg)) {
            return;
        }
        // Goes through the fragment's own text send.
        fragment.sendTextMessage(chatMsg, false, false);
    }

    @Override
    public void onCloseBtnClick(boolean fromUser, String reason) {
        // The waiting row is removed before the input bar is disabled.
        mView.removeWaitingMsg();
        fragment.enableInputBar(false, true);
    }

    @Override
    public void browseImages(View clickedView, String messageId, List<String> urls, int index) {
    }

    @Override
    public void reGenerateAnswer(String reqMsgId, ChatDetailContact.TriConsumer<Boolean, Boolean, String> callback) {
        // Nothing is sent without a request id or a callback. The id only gates the call; the
        // request itself is keyed by the session id.
        if (TextUtils.isEmpty(reqMsgId) || callback == null) {
            return;
        }
        IMPlusManager.reGenerateLLMAnswer(getSessionId(), callback);
    }

    // ------------------------------------------------------------------ group

    @Override
    public void getMembersInfo() {
        IMGroupService service = IMSDK.getService(IMGroupService.class);
        // The current user's membership is looked up synchronously, then posted as an event on the
        // UI thread.
        EventBusManager.postOnUiThread(new LoadMemberInfoEvent(service.groupMember(ChatUserManager.getLoginUid(), chatId())));
    }

    @Override
    public void loadGroupChatInfo() {
        IMSDK.getService(IMGroupService.class).fetchGroupSettingInfos(chatId(), GROUP_MEMBER_COUNT, new IMResultCallBack<IMGroupInfo>() {
            @Override
            public void onResult(ErrorCode errorCode, IMGroupInfo result, Exception exception) {
                // The flag is true only for SUCCESS; the result is passed even on failure.
                EventBusManager.postOnUiThread(new LoadGroupInfoEvent(errorCode == ErrorCode.SUCCESS, result));
            }
        });
    }

    // ------------------------------------------------------------------ nick and translation

    @Override
    public SpecialNickConfig.SpecialNickModel specializeMsgSenderNick() {
        // Null means no special sender nick is applied.
        return null;
    }

    @Override
    public ChatTranslateManager.ChatTranslatedMessage getTranslatedMessage(ImkitChatMessage message) {
        // A message without an id has no cache key, so null is returned.
        if (message == null || TextUtils.isEmpty(message.getMessageId())) {
            return null;
        }
        // Read from the manager's static cache, which is shared by every presenter in the process.
        return ChatTranslateManager.mTranslatedMessage.get(translateManager.getTranslateCacheKey(message));
    }

    @Override
    public void translateSingleMessage(ImkitChatMessage message) {
        // When the translation finishes, the listener set in the constructor redraws the list.
        translateManager.translateSingleMessage(message);
    }
}
