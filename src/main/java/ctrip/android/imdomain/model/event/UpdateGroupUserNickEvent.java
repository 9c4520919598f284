package ctrip.android.imdomain.model.event;

/**
 * The user changed their nickname in a group.
 */
public class UpdateGroupUserNickEvent {
    public String groupId;
    public String nickName;

    public UpdateGroupUserNickEvent(String groupId, String nickName) {
        this.groupId = groupId;
        this.nickName = nickName;
    }
}
