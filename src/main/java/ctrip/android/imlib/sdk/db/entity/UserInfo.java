/*
 * Serializable record of one chat user. CTChatUserInfoDbStore fills the id, nickname and avatar
 * from the user service and leaves contactInfo null.
 */
package ctrip.android.imlib.sdk.db.entity;

/**
 * A stored chat user: id, nickname, avatar and shared contact details.
 */
public class UserInfo implements java.io.Serializable {
    private String userID;
    private String nickName;
    private String avatar;
    /**
     * Null unless a caller sets it through setContactInfo.
     */
    private ContactInfo contactInfo;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }
}
