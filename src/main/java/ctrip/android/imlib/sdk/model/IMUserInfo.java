/*
 * Holds one chat user's id, names, portrait and contact record as a serializable bean, and picks
 * the name to show from them. getDisPlayPersonName is the only logic; the other members just store
 * and return their fields.
 */
package ctrip.android.imlib.sdk.model;

import ctrip.android.imlib.sdk.db.entity.ContactInfo;

/**
 * A chat user as the IM server knows them.
 */
public class IMUserInfo implements java.io.Serializable {
    private String userID;
    private String nick;
    private String nickName;
    private String portraitUrl;
    private ContactInfo contactInfo;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    /** The name shown for the user: contact nickname, then nickname, then nick, then id. */
    public String getDisPlayPersonName() {
        // A name counts only when it is non-null and non-empty, so a contact nickname of "" falls
        // through to the user's own nickName.
        if (contactInfo != null && contactInfo.getNickName() != null && !contactInfo.getNickName().isEmpty()) {
            return contactInfo.getNickName();
        }
        if (nickName != null && !nickName.isEmpty()) {
            return nickName;
        }
        // With nick null or empty the raw userID is returned, and that may itself be null, so null
        // comes back only when every name is unset and userID is null.
        return nick != null && !nick.isEmpty() ? nick : userID;
    }
}
