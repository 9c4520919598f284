package ctrip.android.imlib.sdk.db.store;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.group.IMGroupService;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMGroupInfo;

/**
 * The group chats known on this device, as the group service keeps them.
 */
public class CTChatGroupInfoDbStore {
    private static volatile CTChatGroupInfoDbStore instance;

    public static CTChatGroupInfoDbStore instance() {
        if (instance == null) {
            synchronized (CTChatGroupInfoDbStore.class) {
                if (instance == null) {
                    instance = new CTChatGroupInfoDbStore();
                }
            }
        }
        return instance;
    }

    public IMGroupInfo recordForGroupId(String groupId) {
        return IMSDK.getService(IMGroupService.class).groupInfoById(groupId);
    }

    /**
     * The group's record with its push setting: muted (0) when its conversation is blocked. An
     * unknown group gives a record with only its id, pushed.
     */
    public IMGroupInfo getGroupInfoByGroupId(String groupId) {
        IMGroupInfo info = recordForGroupId(groupId);
        if (info == null) {
            info = new IMGroupInfo();
            info.setGroupId(groupId);
        }
        IMConversation conversation = IMSDK.getService(IMConversationService.class).converstaionInfo(groupId, false);
        info.setIsPush(conversation != null && conversation.getIsBlock() ? 0 : 1);
        return info;
    }
}
