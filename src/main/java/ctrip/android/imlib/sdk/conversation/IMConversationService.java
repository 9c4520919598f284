/*
 * Keeps the conversation list in memory, keyed by lower-cased partner id. The message store calls
 * messageStored for each stored message: it creates or updates that partner's conversation, with
 * the message as the latest and its activity time, then saveConversation tells every listener. The
 * fetch methods sort by activity time, newest first, and answer at once through the callback on
 * the calling thread. deleteRemoteConversation tells the listeners and then the callback, with
 * SUCCESS or FAILED.
 */
package ctrip.android.imlib.sdk.conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessagePlayStatus;
import ctrip.android.imlib.sdk.listener.IMConversationManagerListener;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMThreadInfo;
import ctrip.android.imlib.sdk.msg.IMChatService;
import ctrip.android.imlib.sdk.utils.StringUtil;

/**
 * The signed-in user's conversations, newest activity first. The IM server can't be had here, so
 * the list is what this run of the app has sent and received.
 */
public class IMConversationService {
    /**
     * Keys are lower-cased partner ids, so "Alice@x" and "alice@x" share one entry; the concurrent
     * map lets several threads read and write it.
     */
    private final Map<String, IMConversation> conversations = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so a listener may add or remove listeners while a notification loop is
     * running without breaking that loop.
     */
    private final List<IMConversationManagerListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * A null listener or one already added is ignored; the tag plays no part in the list.
     */
    public void addConversationListener(IMConversationManagerListener listener, String tag) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(IMConversationManagerListener listener, String tag) {
        listeners.remove(listener);
    }

    /** Puts a conversation in the list (or updates it) and tells the listeners. */
    public void saveConversation(IMConversation conversation) {
        // A null partner id would make toLowerCase throw, so such conversations are dropped
        // without telling the listeners.
        if (conversation == null || conversation.getPartnerId() == null) {
            return;
        }
        // Saving the same object again still notifies the listeners, even if nothing in it
        // changed.
        conversations.put(conversation.getPartnerId().toLowerCase(), conversation);
        List<IMConversation> changed = Collections.singletonList(conversation);
        for (IMConversationManagerListener listener : listeners) {
            listener.onConversationChanged(changed);
        }
    }

    /** A message was stored: its conversation (new ones made from the message) is listed with it as the latest. */
    public void messageStored(IMMessage message) {
        // With a null partner id the lookup gives null, and the new conversation then has a null
        // partner id, so saveConversation drops it.
        IMConversation conversation = converstaionInfo(message.getPartnerJId(), false);
        if (conversation == null) {
            conversation = new IMConversation();
            conversation.setPartnerId(message.getPartnerJId());
            // The type is kept as text: GROUP_CHAT gives "groupchat", CHAT gives "chat", anything
            // else gives "normal"; fetchSpecialConversationList filters on these strings.
            conversation.setType(message.getConversationType() == ConversationType.GROUP_CHAT ? "groupchat"
                    : message.getConversationType() == ConversationType.CHAT ? "chat" : "normal");
            conversation.setBizType(message.getBizType());
        }
        conversation.setChatMessage(message);
        // Uses the later of the two times, e.g. sent 1000 and received 1500 give "1500", so both
        // sent and received messages move the conversation up.
        conversation.setLastActivityTime(String.valueOf(Math.max(message.getSentTime(), message.getReceivedTime())));
        saveConversation(conversation);
    }

    /**
     * The lookup ignores case; fromRemote plays no part in it, and a null id gives null.
     */
    public IMConversation converstaionInfo(String partnerId, boolean fromRemote) {
        return partnerId == null ? null : conversations.get(partnerId.toLowerCase());
    }

    private List<IMConversation> sorted() {
        List<IMConversation> list = new ArrayList<>(conversations.values());
        // Compares b to a, so larger times come first; with 0 given as toLong's default, a
        // conversation whose time falls back to it sorts after ones with positive times.
        Collections.sort(list, (a, b) -> Long.compare(StringUtil.toLong(b.getLastActivityTime(), 0L),
                StringUtil.toLong(a.getLastActivityTime(), 0L)));
        return list;
    }

    public void fetchConversationList(int count, boolean fromRemote, IMResultCallBack<List<IMConversation>> callBack) {
        List<IMConversation> list = sorted();
        // A count of zero or less returns every conversation; the sublist is copied so the caller
        // gets a list of its own.
        if (count > 0 && list.size() > count) {
            list = new ArrayList<>(list.subList(0, count));
        }
        if (callBack != null) {
            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, list, null);
        }
    }

    /** Conversations a message can be forwarded to: the single and group chats. */
    public void fetchSpecialConversationList(int count, boolean fromRemote, IMResultCallBack<List<IMConversation>> callBack) {
        List<IMConversation> list = new ArrayList<>();
        for (IMConversation conversation : sorted()) {
            // The count limits how many are returned, not how many are scanned; the loop stops
            // once the list is full.
            if (count > 0 && list.size() >= count) {
                break;
            }
            // Compared ignoring case; "normal" conversations are left out.
            if ("chat".equalsIgnoreCase(conversation.getType()) || "groupchat".equalsIgnoreCase(conversation.getType())) {
                list.add(conversation);
            }
        }
        if (callBack != null) {
            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, list, null);
        }
    }

    /**
     * Answers SUCCESS even when no conversation has this partner id; type plays no part.
     */
    public void muteConversation(String partnerId, String type, boolean block, IMResultCallBack callBack) {
        IMConversation conversation = converstaionInfo(partnerId, false);
        if (conversation != null) {
            conversation.setIsBlock(block);
        }
        if (callBack != null) {
            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, null, null);
        }
    }

    public void deleteRemoteConversation(String partnerId, boolean deleteMessages, IMResultCallBack callBack) {
        // FAILED when the id is null or not listed. The listeners are told in either case, before
        // the callback.
        IMResultCallBack.ErrorCode code = partnerId != null && conversations.remove(partnerId.toLowerCase()) != null
                ? IMResultCallBack.ErrorCode.SUCCESS : IMResultCallBack.ErrorCode.FAILED;
        for (IMConversationManagerListener listener : listeners) {
            listener.onConversationRemove(partnerId, code);
        }
        if (callBack != null) {
            callBack.onResult(code, null, null);
        }
    }

    public void latestMessageThreadInfoInConversation(String partnerId, IMResultCallBack<IMThreadInfo> callBack) {
        IMConversation conversation = converstaionInfo(partnerId, false);
        IMThreadInfo info = conversation == null ? null : conversation.getMessageThreadInfo();
        // Falls back to the latest message's thread only when the conversation has no stored
        // thread info.
        if (info == null && conversation != null && conversation.getChatMessage() != null) {
            // The server answers the thread of the conversation's latest message.
            info = IMSDK.getService(IMChatService.class).threadInfo(conversation.getChatMessage().getThreadId());
        }
        if (callBack != null) {
            callBack.onResult(info != null ? IMResultCallBack.ErrorCode.SUCCESS : IMResultCallBack.ErrorCode.FAILED, info, null);
        }
    }

    /**
     * Only changes the given message object; partnerId plays no part in it.
     */
    public void updateMessageLocalExtStatusInConversation(String partnerId, IMMessage message, MessagePlayStatus status) {
        if (message != null) {
            message.setPlayStatus(status);
        }
    }
}
