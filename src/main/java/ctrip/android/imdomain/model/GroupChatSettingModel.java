/*
 * Holds what the group settings screen shows. The constructor fills every field but top, which
 * stays false until setTop is called. After construction only the member list, the mute flag and
 * the pin flag can change; the user id, group id, name, description, nickname and member count are
 * fixed.
 */
package ctrip.android.imdomain.model;

import java.util.List;

/**
 * What the group settings screen shows: the group, the user's nickname in it, mute and pin
 * state, and the members shown.
 */
public class GroupChatSettingModel {
    private String userId;
    private List<ChatSettingViewModel> groupMembers;
    private String groupId;
    private String groupName;
    private String groupDescription;
    private String groupNickName;
    private boolean messageBlock;
    /**
     * Given apart from groupMembers, so nothing here keeps it equal to that list's size; it can
     * count members the list leaves out.
     */
    private int groupMemberCount;
    /**
     * Not among the constructor's arguments, so it starts false and only setTop changes it.
     */
    private boolean top;

    public GroupChatSettingModel(String userId, List<ChatSettingViewModel> groupMembers, String groupId, String groupName,
                                 String groupDescription, String groupNickName, boolean messageBlock, int groupMemberCount) {
        this.userId = userId;
        // Keeps the caller's list reference as it is, so later changes the caller makes to that
        // list show here too.
        this.groupMembers = groupMembers;
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupDescription = groupDescription;
        this.groupNickName = groupNickName;
        this.messageBlock = messageBlock;
        this.groupMemberCount = groupMemberCount;
    }

    public String getUserId() {
        return userId;
    }

    public List<ChatSettingViewModel> getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(List<ChatSettingViewModel> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public boolean isMessageBlock() {
        return messageBlock;
    }

    public void setMessageBlock(boolean messageBlock) {
        this.messageBlock = messageBlock;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
