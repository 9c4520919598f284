/*
 * Holds one chat message as mutable, serializable fields with no factory and no checks: where it
 * belongs, who sent it, its ids, delivery and play state, send result, times and the body. The
 * body is the abstract IMMessageContent, so readers learn its kind by testing the subclass. The
 * partner id links a message to its conversation, and the conversation type decides isGroupChat.
 * Values change only through setters, so a fresh instance has null ids and statuses, false for
 * inDb and 0 for every number until the builder fills them.
 */
package ctrip.android.imlib.sdk.model;

import java.io.Serializable;

import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessageDirection;
import ctrip.android.imlib.sdk.constant.MessagePlayStatus;
import ctrip.android.imlib.sdk.constant.MessageReceivedStatus;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;

/**
 * One chat message: where it belongs (partner = conversation id), who sent it, its ids (server
 * messageId, client localId), state, times and body.
 */
public class IMMessage implements Serializable {
    /**
     * A long distinct from both string ids; nothing in this class ties it to messageId or localId.
     */
    private long id;
    private String messageId;
    private String localId;
    private String partnerJId;
    private String senderJId;
    private String threadId;
    private String bizType;
    /**
     * Read by isGroupChat; the conversation itself is named by partnerJId.
     */
    private ConversationType conversationType;
    private MessageDirection messageDirection;
    private MessageSendStatus sendStatus;
    private MessageReceivedStatus receivedStatus;
    private MessagePlayStatus playStatus;
    /**
     * Sent and received times are independent longs; nothing here orders or fills them.
     */
    private long sentTime;
    private long receivedTime;
    private long tcpSendTime;
    private String extend;
    /**
     * Held as the abstract body type. Code reads the kind by testing the subclass, as
     * MessageCenter.isVisibleMessage does, and that method treats a null content as not visible.
     */
    private IMMessageContent content;
    /**
     * A flag that callers set through setInDb and read through getIsInDb; nothing here updates it.
     */
    private boolean inDb;
    private int fromTCP;
    private String source;
    private String sourceGid;
    private int sendResultCode;
    private String sendResultReason;
    private long httpInQueueTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getPartnerJId() {
        return partnerJId;
    }

    /**
     * This id is what IMRevokeMessageNotification passes to the conversation service to find the
     * message's IMConversation.
     */
    public void setPartnerJId(String partnerJId) {
        this.partnerJId = partnerJId;
    }

    public String getSenderJId() {
        return senderJId;
    }

    public void setSenderJId(String senderJId) {
        this.senderJId = senderJId;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    /**
     * Compares by identity with GROUP_CHAT, so a message whose conversationType was never set
     * counts as not a group chat.
     */
    public boolean isGroupChat() {
        return conversationType == ConversationType.GROUP_CHAT;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public MessageSendStatus getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(MessageSendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }

    public MessageReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(MessageReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public MessagePlayStatus getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(MessagePlayStatus playStatus) {
        this.playStatus = playStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    /**
     * The only setter for tcpSendTime; both getTcpSendTime and getTcpSendTimeTime return what it
     * stores.
     */
    public void setTcpSendTimeTime(long tcpSendTime) {
        this.tcpSendTime = tcpSendTime;
    }

    public long getTcpSendTime() {
        return tcpSendTime;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public IMMessageContent getContent() {
        return content;
    }

    public void setContent(IMMessageContent content) {
        this.content = content;
    }

    public boolean getIsInDb() {
        return inDb;
    }

    public void setInDb(boolean inDb) {
        this.inDb = inDb;
    }

    /**
     * An int, not a boolean; nothing here limits its values.
     */
    public int getFromTCP() {
        return fromTCP;
    }

    public void setFromTCP(int fromTCP) {
        this.fromTCP = fromTCP;
    }

    /**
     * Returns the same value as getTcpSendTime.
     */
    public long getTcpSendTimeTime() {
        return tcpSendTime;
    }

    /** Where the message comes from (e.g. the page or channel that sent it). */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** The group the message was forwarded from, if any. */
    public String getSourceGid() {
        return sourceGid;
    }

    public void setSourceGid(String sourceGid) {
        this.sourceGid = sourceGid;
    }

    public int getSendResultCode() {
        return sendResultCode;
    }

    /**
     * The code and the reason of a send attempt are separate fields; setting one does not touch
     * the other or sendStatus.
     */
    public void setSendResultCode(int sendResultCode) {
        this.sendResultCode = sendResultCode;
    }

    public String getSendResultReason() {
        return sendResultReason;
    }

    public void setSendResultReason(String sendResultReason) {
        this.sendResultReason = sendResultReason;
    }

    /** When the message was queued for sending over HTTP (ms). */
    public long getHttpInQueueTime() {
        return httpInQueueTime;
    }

    public void setHttpInQueueTime(long httpInQueueTime) {
        this.httpInQueueTime = httpInQueueTime;
    }
}
