/*
 * Serializable row of the chat list. equals matches partner ids case-insensitively, and hashCode
 * lowercases the id so that equal rows hash alike. compareTo parses lastActivityTime as a number
 * and orders rows by it, largest first, whatever their partner ids.
 */
package ctrip.android.imdomain.model;

import android.text.TextUtils;

import java.io.Serializable;

import ctrip.android.imlib.sdk.utils.StringUtil;

/**
 * A row of the chat list: the conversation, its last message as preview text and who sent it,
 * unread count and the link it opens. Rows are the same when their partner ids are; they sort
 * newest first.
 */
public class ChatConversation implements Serializable, Comparable<ChatConversation> {
    private String partnerId;
    private String type;
    private String bizType;
    private String title;
    private String subTitle;
    private String avatar;
    private String nickName;
    private String lastMessage;
    /**
     * Kept as text. compareTo turns it into a long through StringUtil.toLong each time rows are
     * compared.
     */
    private String lastActivityTime;
    private String threadId;
    private String link;
    private int unReadCount;
    private boolean block;
    /**
     * True by default, so previews name the sender unless a setter turns this off.
     */
    private boolean needSender = true;
    private boolean remindMe;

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

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastActivityTime() {
        return lastActivityTime;
    }

    public void setLastActivityTime(String lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    /** Whether the preview names the sender of the last message. */
    public boolean isNeedSender() {
        return needSender;
    }

    public void setNeedSender(boolean needSender) {
        this.needSender = needSender;
    }

    /** The last message mentions the signed-in user. */
    public boolean isRemindMe() {
        return remindMe;
    }

    public void setRemindMe(boolean remindMe) {
        this.remindMe = remindMe;
    }

    @Override
    public int compareTo(ChatConversation other) {
        // The arguments are swapped, with other's time before this one's, so larger times sort
        // first. For example, if this row's time is "200" and the other's is "100",
        // Long.compare(100, 200) is -1 and this row comes first. Equal times compare 0 even for
        // different partners.
        return Long.compare(StringUtil.toLong(other.lastActivityTime), StringUtil.toLong(lastActivityTime));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatConversation)) {
            return false;
        }
        // The ids match regardless of case, so "AbC" equals "abc". A row with a null partnerId
        // equals only itself, not another row whose partnerId is also null.
        return partnerId != null && partnerId.equalsIgnoreCase(((ChatConversation) o).partnerId);
    }

    @Override
    public int hashCode() {
        // Lowercasing keeps the hash the same for ids that differ only in case. A null or empty id
        // hashes to 0.
        return TextUtils.isEmpty(partnerId) ? 0 : partnerId.toLowerCase().hashCode();
    }
}
