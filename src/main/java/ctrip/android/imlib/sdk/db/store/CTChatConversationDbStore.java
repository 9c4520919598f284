package ctrip.android.imlib.sdk.db.store;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.model.IMConversation;

/**
 * The conversations known on this device, as the conversation service keeps them.
 */
public class CTChatConversationDbStore {
    private static volatile CTChatConversationDbStore instance;

    public static CTChatConversationDbStore instance() {
        if (instance == null) {
            synchronized (CTChatConversationDbStore.class) {
                if (instance == null) {
                    instance = new CTChatConversationDbStore();
                }
            }
        }
        return instance;
    }

    private static IMConversationService conversations() {
        return IMSDK.getService(IMConversationService.class);
    }

    /** Pins the conversation at topTime (milliseconds as text), or unpins it for null. */
    public void updateTopTimeForConversationId(String partnerId, String topTime) {
        IMConversation conversation = conversations().converstaionInfo(partnerId, false);
        if (conversation != null) {
            conversation.setTopAtTime(topTime);
            conversations().saveConversation(conversation);
        }
    }

    /** The conversation with this partner (or group) id, asking the server when fromRemote. */
    public IMConversation conversationInfo(String partnerId, boolean fromRemote) {
        return conversations().converstaionInfo(partnerId, fromRemote);
    }

    public void updateConversationBizType(IMConversation conversation) {
        conversations().saveConversation(conversation);
    }

    /**
     * The latest conversations, newest first, at most limit of them; type, when given, keeps only
     * conversations of that type; withEmpty keeps conversations that have no message yet.
     */
    public List<IMConversation> getLatestConversationsWithLimit(final String type, int limit, final boolean withEmpty) {
        final List<IMConversation> result = new ArrayList<>();
        conversations().fetchConversationList(0, false, new IMResultCallBack<List<IMConversation>>() {
            @Override
            public void onResult(ErrorCode errorCode, List<IMConversation> list, Exception e) {
                if (list == null) {
                    return;
                }
                for (IMConversation conversation : list) {
                    if (type != null && !type.equalsIgnoreCase(conversation.getType())) {
                        continue;
                    }
                    if (!withEmpty && conversation.getChatMessage() == null) {
                        continue;
                    }
                    result.add(conversation);
                }
            }
        });
        return limit > 0 && result.size() > limit ? new ArrayList<>(result.subList(0, limit)) : result;
    }
}
