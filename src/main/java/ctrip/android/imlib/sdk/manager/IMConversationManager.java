/*
 * A singleton that passes connection reports into storage. Changed conversations are saved one by
 * one through the conversation service, and a message's local like state goes to the message
 * store. It keeps no state besides the instance.
 */
package ctrip.android.imlib.sdk.manager;

import java.util.List;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * Applies changes the connection reports to the conversation list.
 */
public class IMConversationManager {
    private static volatile IMConversationManager instance;

    public static IMConversationManager instance() {
        if (instance == null) {
            synchronized (IMConversationManager.class) {
                if (instance == null) {
                    instance = new IMConversationManager();
                }
            }
        }
        return instance;
    }

    public void triggerConversationChangeEvent(List<IMConversation> conversations) {
        // A null list is ignored, and an empty list saves nothing.
        if (conversations == null) {
            return;
        }
        for (IMConversation conversation : conversations) {
            // The service is looked up for each conversation, and each conversation is saved on
            // its own, in list order.
            IMSDK.getService(IMConversationService.class).saveConversation(conversation);
        }
    }

    /** A message's local state (e.g. liked) changed: the stored copy takes it. */
    public void updateMsgLocalExtLikeStatusInConversation(IMMessage message) {
        // The message goes straight to the store with no null check here.
        CTChatMessageDbStore.instance().updateMsgExtendForConversationAndMsgId(message);
    }
}
