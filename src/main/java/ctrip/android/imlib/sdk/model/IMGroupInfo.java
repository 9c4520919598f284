/*
 * Holds a group's details as mutable, serializable fields filled through setters. Only isPush
 * starts at a non-default value, so a group built without setIsPush counts as notified; every
 * other field begins null or 0. Nothing here checks or links the fields.
 */
package ctrip.android.imlib.sdk.model;

/**
 * A group chat: id, name, type, notice (bulletin) and member count.
 */
public class IMGroupInfo implements java.io.Serializable {
    private String groupId;
    private String groupName;
    private String groupType;
    /**
     * The notice text and its title are separate fields and may be set independently.
     */
    private String bulletin;
    private String bulletinTitle;
    private String desc;
    private String extend;
    /**
     * A stored count set through setMemberCount; nothing here counts members, so it changes only
     * when a caller sets it.
     */
    private int memberCount;
    /** 1 when the group's messages are notified, 0 when the group is muted. */
    private int isPush = 1;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public String getBulletinTitle() {
        return bulletinTitle;
    }

    public void setBulletinTitle(String bulletinTitle) {
        this.bulletinTitle = bulletinTitle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getIsPush() {
        return isPush;
    }

    /**
     * Accepts any int; nothing limits it to the 1 and 0 described on the field.
     */
    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }
}
