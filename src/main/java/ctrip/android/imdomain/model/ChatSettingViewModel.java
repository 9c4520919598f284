/*
 * Mutable holder for one person on a chat settings screen. groupId and userId are set only by the
 * constructors, and the longer constructor delegates to the shorter one for them. The remaining
 * fields change through setters; top, master and leader stay false until set.
 */
package ctrip.android.imdomain.model;

import java.util.List;

/**
 * A person on a chat settings screen: the chat (partner or group) id, the user and how they show,
 * with mute/pin state and, in groups, their roles.
 */
public class ChatSettingViewModel {
    /**
     * No setter exists, so the chat id is fixed for the object's life.
     */
    private String groupId;
    private String userId;
    private String userAvatar;
    private String userNickName;
    private boolean messageBlock;
    private boolean top;
    /**
     * Set only by the longer constructor; the short one leaves it 0.
     */
    private int type;
    private List<Integer> userRole;
    private boolean master;
    private boolean leader;

    public ChatSettingViewModel(String groupId, String userId) {
        this.groupId = groupId;
        this.userId = userId;
    }

    public ChatSettingViewModel(String groupId, String userId, String userAvatar, String userNickName,
                                boolean messageBlock, int type) {
        // Delegating keeps the id assignment in one place.
        this(groupId, userId);
        this.userAvatar = userAvatar;
        this.userNickName = userNickName;
        this.messageBlock = messageBlock;
        this.type = type;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    /**
     * Reports whether the chat is muted, as the constructor or setMessageBlock left it.
     */
    public boolean getMessageBlock() {
        return messageBlock;
    }

    public void setMessageBlock(boolean messageBlock) {
        this.messageBlock = messageBlock;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * The list reference is stored as given, so changes made to it later by the caller also show
     * here.
     */
    public void setUserRole(List<Integer> userRole) {
        this.userRole = userRole;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    /**
     * False unless setLeader was called, since neither constructor sets it.
     */
    public boolean isLeader() {
        return leader;
    }

    public void setLeader(boolean leader) {
        this.leader = leader;
    }
}
