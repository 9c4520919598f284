package ctrip.android.imlib.sdk.conversation;

import java.util.List;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.model.IMConversation;

/**
 * Brings the conversation list up to date with the IM server and tells the conversation
 * listeners; callBack, if any, gets the synced list.
 */
public class IMConversationSyncManager {
    private static volatile IMConversationSyncManager instance;

    public static IMConversationSyncManager instance() {
        if (instance == null) {
            synchronized (IMConversationSyncManager.class) {
                if (instance == null) {
                    instance = new IMConversationSyncManager();
                }
            }
        }
        return instance;
    }

    public void syncAllConversationsInfoAndMessages(IMCovSyncType type, final IMResultCallBack<List<IMConversation>> callBack) {
        IMSDK.getService(IMConversationService.class).fetchConversationList(0, true, callBack);
    }
}
