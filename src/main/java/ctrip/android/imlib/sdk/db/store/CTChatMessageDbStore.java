/*
 * Holds messages in one list in the order they were stored, with every public method synchronized
 * on the instance. insertMessage adds a message or replaces the one with the same id, then passes
 * it to the conversation service so its conversation shows it as the latest. Lookups match the
 * server id or the local id, ignoring case, optionally within one partner. Deleted server ids are
 * remembered so isMessageHasRemoved can report them later.
 */
package ctrip.android.imlib.sdk.db.store;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.constant.MessageStatus;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMVideoMessage;
import ctrip.android.imlib.sdk.utils.MessageUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;

/**
 * The messages of this run of the app, sent and received, in arrival order. Records are found by
 * conversation (partner id), server message id or client local id.
 */
public class CTChatMessageDbStore {
    private static volatile CTChatMessageDbStore instance;
    /**
     * Order is storage order, not time order; latestMsgInDB and the two scans below depend on it.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    /**
     * Holds lower-cased ids; an id is added on every delete call, even when no message matched.
     */
    private final List<String> removedIds = new ArrayList<>();

    public static CTChatMessageDbStore instance() {
        if (instance == null) {
            synchronized (CTChatMessageDbStore.class) {
                if (instance == null) {
                    instance = new CTChatMessageDbStore();
                }
            }
        }
        return instance;
    }

    /** "-1" is the local id of every received message that had none: no id. */
    private static boolean sameId(String a, String b) {
        // A null, empty or "-1" id never matches, so two messages that both lack an id are not
        // taken as one. "ABC" matches "abc".
        return !TextUtils.isEmpty(a) && !"-1".equals(a) && a.equalsIgnoreCase(b);
    }

    /**
     * A null partnerId searches all conversations; the first stored message whose server id or
     * local id matches wins.
     */
    private IMMessage find(String partnerId, String messageId, String localId) {
        for (IMMessage message : messages) {
            if (partnerId != null && !partnerId.equalsIgnoreCase(message.getPartnerJId())) {
                continue;
            }
            if (sameId(messageId, message.getMessageId()) || sameId(localId, message.getLocalId())) {
                return message;
            }
        }
        return null;
    }

    /** Adds the message, or replaces the stored one with its ids. */
    public synchronized void insertMessage(IMMessage message) {
        if (message == null) {
            return;
        }
        // A replacement takes the old one's place in the list, so storage order is kept.
        IMMessage old = find(message.getPartnerJId(), message.getMessageId(), message.getLocalId());
        if (old != null) {
            messages.set(messages.indexOf(old), message);
        } else {
            messages.add(message);
        }
        message.setInDb(true);
        // Runs on replacement too, so an updated message also becomes the conversation's latest
        // and its activity time may change.
        IMSDK.getService(IMConversationService.class).messageStored(message);
    }

    public synchronized IMMessage messageForId(String messageId) {
        return find(null, messageId, null);
    }

    public synchronized boolean isMessageHasRemoved(String messageId) {
        return messageId != null && removedIds.contains(messageId.toLowerCase());
    }

    public synchronized void deleteMessageWithMessageId(IMMessage message, String messageId) {
        Iterator<IMMessage> it = messages.iterator();
        while (it.hasNext()) {
            IMMessage stored = it.next();
            // Removes the given object itself and any message with the same server id, across
            // every conversation.
            if (stored == message || sameId(messageId, stored.getMessageId())) {
                it.remove();
            }
        }
        if (messageId != null) {
            removedIds.add(messageId.toLowerCase());
        }
    }

    public synchronized List<IMMessage> allMessagesForMsgType(String partnerId, String msgType) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage message : messages) {
            // Unlike find, a null partnerId matches nothing and gives an empty list.
            if (partnerId != null && partnerId.equalsIgnoreCase(message.getPartnerJId())
                    && TextUtils.equals(msgType, MessageUtil.getXmppMessageType(message))) {
                list.add(message);
            }
        }
        return list;
    }

    /** Every stored message of the conversation, in the order they were stored. */
    public synchronized List<IMMessage> messagesForConversation(String partnerId) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage message : messages) {
            if (partnerId != null && partnerId.equalsIgnoreCase(message.getPartnerJId())) {
                list.add(message);
            }
        }
        return list;
    }

    public synchronized IMMessage latestMsgInDB() {
        // The last stored message, which need not be the newest by time.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The newest message of the conversation older than the given message id. */
    public synchronized IMMessage latestHisMsgBeforeIDInConversation(String messageId, String partnerId) {
        // Server ids are compared as numbers; when messageId does not parse, Long.MAX_VALUE lets
        // every message qualify. Scanning from the end returns the last stored match: with ids 10,
        // 20 and 30 and "25", it returns 20.
        long before = StringUtil.toLong(messageId, Long.MAX_VALUE);
        for (int i = messages.size() - 1; i >= 0; i--) {
            IMMessage message = messages.get(i);
            if (partnerId != null && partnerId.equalsIgnoreCase(message.getPartnerJId())
                    && StringUtil.toLong(message.getMessageId(), 0L) < before) {
                return message;
            }
        }
        return null;
    }

    /** The oldest unread message of the conversation older than the given message id. */
    public synchronized IMMessage earliestUnreadMsgBeforeIDInConversation(String messageId, String partnerId) {
        // Scanning from the start returns the first stored match, e.g. the unread 10 ahead of an
        // unread 20 when the id is "25".
        long before = StringUtil.toLong(messageId, Long.MAX_VALUE);
        for (IMMessage message : messages) {
            if (partnerId != null && partnerId.equalsIgnoreCase(message.getPartnerJId())
                    && StringUtil.toLong(message.getMessageId(), 0L) < before
                    && message.getReceivedStatus() != null && message.getReceivedStatus().name().contains("UNREAD")) {
                return message;
            }
        }
        return null;
    }

    public synchronized void updateMsgExtendForConversationAndMsgId(IMMessage message) {
        if (message == null) {
            return;
        }
        IMMessage stored = find(message.getPartnerJId(), message.getMessageId(), message.getLocalId());
        // When the stored message is this same object there is nothing to copy; otherwise only
        // extend and content are copied.
        if (stored != null && stored != message) {
            stored.setExtend(message.getExtend());
            stored.setContent(message.getContent());
        }
    }

    private static void applyStatus(IMMessage message, int status) {
        // An unknown code gives SENT, e.g. 7 acts as 1; SENDING, OTHERREVOKE and SYSTEMREVOKE
        // leave the send status as it is.
        MessageStatus messageStatus = MessageStatus.valueOf(status);
        if (messageStatus == MessageStatus.ERROR) {
            message.setSendStatus(MessageSendStatus.ERROR);
        } else if (messageStatus == MessageStatus.SENT) {
            message.setSendStatus(MessageSendStatus.SENT);
        } else if (messageStatus == MessageStatus.MINEREVOKE) {
            message.setSendStatus(MessageSendStatus.SELF_REVOKE);
        }
    }

    public synchronized void updateLocalMesssageExtendStatusForConversationAndLocalID(String partnerId, String localId, int status) {
        // Looked up by local id only, as a message being sent may not have a server id yet.
        IMMessage stored = find(partnerId, null, localId);
        if (stored != null) {
            applyStatus(stored, status);
        }
    }

    public synchronized void updateLocalMesssageExtendStatusForConversationAndMsgId(String partnerId, String messageId, int status) {
        IMMessage stored = find(partnerId, messageId, null);
        if (stored != null) {
            applyStatus(stored, status);
        }
    }

    /** values: server message id, server create time, status code. */
    public synchronized void updateRecordForConversationId(String partnerId, String localId, List<String> values) {
        // Fewer than three values, or no message with that local id, leaves the store unchanged.
        IMMessage stored = find(partnerId, null, localId);
        if (stored == null || values == null || values.size() < 3) {
            return;
        }
        stored.setMessageId(values.get(0));
        // The current sent time is the default, so an unreadable create time keeps it.
        stored.setSentTime(StringUtil.toLong(values.get(1), stored.getSentTime()));
        // An unreadable status falls back to SENT's code, 1.
        applyStatus(stored, StringUtil.toInt(values.get(2), MessageStatus.SENT.getValue()));
    }

    public synchronized void updateVideoMessageViewSize(String partnerId, String messageId, int width, int height) {
        IMMessage stored = find(partnerId, messageId, null);
        // Only video content has a view size; other content types are left unchanged.
        if (stored != null && stored.getContent() instanceof IMVideoMessage) {
            ((IMVideoMessage) stored.getContent()).setVideoWidth(width);
            ((IMVideoMessage) stored.getContent()).setVideoHeight(height);
        }
    }
}
