/*
 * Serializable holder of the details a user shares in chat. Each field is a plain string with a
 * getter and setter that do no checks, so any of them may be null or empty. UserInfo carries it as
 * its contact details.
 */
package ctrip.android.imlib.sdk.db.entity;

/**
 * Contact details a user shares in chat: nickname, memo, avatar, place, gender.
 */
public class ContactInfo implements java.io.Serializable {
    /**
     * The contact's id; it is not checked against the owning user's id.
     */
    private String contactId;
    private String nickName;
    private String memoName;
    private String avatar;
    private String location;
    private String gender;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMemoName() {
        return memoName;
    }

    public void setMemoName(String memoName) {
        this.memoName = memoName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
