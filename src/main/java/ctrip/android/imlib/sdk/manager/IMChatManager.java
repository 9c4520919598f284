/*
 * A singleton fan-out point. The receive and ack triggers first insert the message into
 * CTChatMessageDbStore and then notify every registered listener, so a listener that reads the
 * store finds the row. Withdrawals and typing events are only forwarded. Listeners sit in a
 * copy-on-write list, so they can be added or removed while an event is being delivered.
 */
package ctrip.android.imlib.sdk.manager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.listener.IMChatManagerListener;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMRevokeMessageNotification;

/**
 * Hands what the connection receives (messages, withdrawals, typing, acks) to the stored
 * messages and to the chat listeners.
 */
public class IMChatManager {
    /**
     * volatile is required by the double-checked locking in instance(): without it, another thread
     * could see a half-built object.
     */
    private static volatile IMChatManager instance;
    /**
     * Iteration runs over a snapshot, so a listener that removes itself inside a callback does not
     * disturb the loop. Each add or remove copies the list.
     */
    private final List<IMChatManagerListener> listeners = new CopyOnWriteArrayList<>();

    public static IMChatManager instance() {
        if (instance == null) {
            synchronized (IMChatManager.class) {
                if (instance == null) {
                    instance = new IMChatManager();
                }
            }
        }
        return instance;
    }

    public void addListener(IMChatManagerListener listener) {
        // A null listener or one already registered is ignored, so no listener is called twice for
        // one event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IMChatManagerListener listener) {
        listeners.remove(listener);
    }

    public void triggerMessageReceiveEvent(IMMessage message) {
        if (message == null) {
            return;
        }
        // The message is stored before listeners are told.
        CTChatMessageDbStore.instance().insertMessage(message);
        // Listeners get an immutable one-item list, so they must not add to it or remove from it.
        List<IMMessage> list = Collections.singletonList(message);
        for (IMChatManagerListener listener : listeners) {
            listener.onReceiveMessage(list);
        }
    }

    /** The server took a sent message: it is stored with the ids the server gave. */
    public void triggerSendMessageAckEvent(IMMessage message) {
        if (message == null) {
            return;
        }
        CTChatMessageDbStore.instance().insertMessage(message);
        for (IMChatManagerListener listener : listeners) {
            // The receipt carries the partner id, the message id and the sent time, all read from
            // the message that was just stored.
            listener.onReceiveMessageReceipt(message.getPartnerJId(), message.getMessageId(), message.getSentTime());
        }
    }

    public void triggerMessageRevoke(IMRevokeMessageNotification notification) {
        if (notification == null) {
            return;
        }
        for (IMChatManagerListener listener : listeners) {
            listener.onRecvRevokeMessageNotification(notification);
        }
    }

    public void triggerTypingMessageReceiveEvent(int status, String jid, IMMessage message) {
        // jid is passed as the sender. The "to" side is the message's partner, or null when the
        // event comes without a message.
        String to = message == null ? null : message.getPartnerJId();
        for (IMChatManagerListener listener : listeners) {
            listener.onReceiveTypingMessage(status, jid, to);
        }
    }
}
