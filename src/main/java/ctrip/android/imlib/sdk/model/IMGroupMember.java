package ctrip.android.imlib.sdk.model;

import ctrip.android.imlib.sdk.db.entity.ContactInfo;

/**
 * A member of a group chat: user id, nickname in the group, avatar, roles, mute and kick state.
 */
public class IMGroupMember implements java.io.Serializable {
    private String groupId;
    private String userId;
    private String nick;
    private String userName;
    private String portraitUrl;
    private java.util.List<Integer> userRole;
    private int msgBlock;
    private int kickState;
    private ContactInfo contactInfo;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public java.util.List<Integer> getUserRole() {
        return userRole;
    }

    public void setUserRole(java.util.List<Integer> userRole) {
        this.userRole = userRole;
    }

    public int getMsgBlock() {
        return msgBlock;
    }

    public void setMsgBlock(int msgBlock) {
        this.msgBlock = msgBlock;
    }

    public int getKickState() {
        return kickState;
    }

    public void setKickState(int kickState) {
        this.kickState = kickState;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    /** The name shown for the member: nickname in the group, else the account name, else the user id. */
    public String getDisPlayPersonName() {
        if (nick != null && !nick.isEmpty()) {
            return nick;
        }
        return userName != null && !userName.isEmpty() ? userName : userId;
    }

    /** The member's account name, shown when there is no nickname. */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
