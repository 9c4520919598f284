/*
 * Models one chat-list row and decides its identity and its order. Identity is the partner id
 * without regard to case: equals and hashCode both fold case, so hash-based collections treat
 * differently cased ids as one conversation. Order comes from compareTo, which parses the pin time
 * and then the last activity time from their string fields, so sorting a list with it puts pinned
 * rows first.
 */
package ctrip.android.imlib.sdk.model;

/**
 * A conversation in the chat list: partner (user or group) id, type, title, avatar, last message and state.
 */
public class IMConversation implements java.io.Serializable, Comparable<IMConversation>, Cloneable {
    private String partnerId;
    private String type;
    private String title;
    private String avatarUrl;
    private String bizType;
    /**
     * Times are kept as strings and compareTo reads them through toLong, so only decimal digits
     * (spaces trimmed) order as a time.
     */
    private String lastActivityTime;
    private String createTime;
    private String topAtTime;
    private boolean isBlock;
    private int unReadCount;
    private IMMessage chatMessage;
    private IMThreadInfo messageThreadInfo;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getLastActivityTime() {
        return lastActivityTime;
    }

    public void setLastActivityTime(String lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTopAtTime() {
        return topAtTime;
    }

    public void setTopAtTime(String topAtTime) {
        this.topAtTime = topAtTime;
    }

    public boolean getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(boolean isBlock) {
        this.isBlock = isBlock;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public IMMessage getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(IMMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public IMThreadInfo getMessageThreadInfo() {
        return messageThreadInfo;
    }

    public void setMessageThreadInfo(IMThreadInfo messageThreadInfo) {
        this.messageThreadInfo = messageThreadInfo;
    }

    /** The title shown in the list: the title, else the partner id. */
    public String getDisplayTitle() {
        // An empty or null title falls back: title "" with partnerId "u1" shows "u1", and if both
        // are null the result is null.
        return title != null && !title.isEmpty() ? title : partnerId;
    }

    /** A copy of this conversation's fields (the last message and thread info are shared). */
    @Override
    public IMConversation clone() throws CloneNotSupportedException {
        return (IMConversation) super.clone();
    }

    /** Pinned conversations first (latest pin first), then the most recently active. */
    @Override
    public int compareTo(IMConversation other) {
        // A larger pin time sorts first: A with topAtTime "200" and B with "100" gives
        // Long.compare(100, 200) = -1, so A comes before B. An unpinned row reads as 0 and falls
        // after any positive pin.
        long top = toLong(topAtTime);
        long otherTop = toLong(other.topAtTime);
        if (top != otherTop) {
            return Long.compare(otherTop, top);
        }
        // Reached only on equal pin times, including both 0, and here too the larger value sorts
        // first. Two different partners with equal times compare as 0, although equals tells them
        // apart.
        return Long.compare(toLong(other.lastActivityTime), toLong(lastActivityTime));
    }

    private static long toLong(String value) {
        try {
            // A null, blank or non-numeric value becomes 0 instead of throwing, so a malformed
            // time sorts like an absent one.
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The same conversation: the same partner (user or group) id, ignoring case. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IMConversation)) {
            return false;
        }
        String other = ((IMConversation) o).partnerId;
        return partnerId == null ? other == null : partnerId.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() {
        // Lower-cases before hashing so that ids equal under equalsIgnoreCase, such as "AB" and
        // "ab", land in the same bucket; MessageCenter.getNotifyId folds case the same way.
        return partnerId == null ? 0 : partnerId.toLowerCase().hashCode();
    }
}
