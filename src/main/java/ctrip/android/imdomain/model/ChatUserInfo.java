package ctrip.android.imdomain.model;

/**
 * The sender shown beside a chat message: name, avatar, and whether they lead the group.
 */
public class ChatUserInfo {
    public String userName;
    public String avatar;
    public boolean isLeader;

    public ChatUserInfo() {
    }

    public ChatUserInfo(String userName, String avatar) {
        this.userName = userName;
        this.avatar = avatar;
    }
}
