/*
 * Serves group-member lookups by passing them to the group service. The single instance is created
 * lazily, and nothing is kept here, so every call reads the service's current data.
 */
package ctrip.android.imlib.sdk.db.store;

import java.util.List;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.group.IMGroupService;
import ctrip.android.imlib.sdk.model.IMGroupMember;

/**
 * Members of the group chats known on this device, as the group service keeps them.
 */
public class CTChatGroupMemberDbStore {
    private static volatile CTChatGroupMemberDbStore instance;

    /**
     * Double-checked locking on the volatile field creates the instance once, even when first
     * called from several threads.
     */
    public static CTChatGroupMemberDbStore instance() {
        if (instance == null) {
            synchronized (CTChatGroupMemberDbStore.class) {
                if (instance == null) {
                    instance = new CTChatGroupMemberDbStore();
                }
            }
        }
        return instance;
    }

    private static IMGroupService groups() {
        return IMSDK.getService(IMGroupService.class);
    }

    public IMGroupMember getGrogupMember(String groupId, String userId) {
        // The service takes the user id first, the reverse of this method's parameters.
        return groups().groupMember(userId, groupId);
    }

    public void insertGroupMember(IMGroupMember member) {
        groups().saveGroupMember(member);
    }

    /** At most limit members of the group. */
    public List<IMGroupMember> activityMembersForGroupId(String groupId, int limit) {
        List<IMGroupMember> list = groups().fetchGroupExistedMembers(groupId, null);
        // A limit of zero or less returns the full list. A trimmed result is a subList view of the
        // service's list, not a copy.
        return limit > 0 && list.size() > limit ? list.subList(0, limit) : list;
    }
}
