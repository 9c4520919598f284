/*
 * Holds one message record as a plain bean. Every field is private with a matching getter and
 * setter, and nothing here validates or converts values. Ids, status and type codes, the send time
 * string and the redirect target come back exactly as they were set. The static
 * changeQuickRedirect field is a Robust hook declared on each model in this package; this class
 * never reads it.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPMessageModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Primitive fields default to 0 and String fields to null until a setter runs, so a caller
     * reading an unset message gets those values rather than an error.
     */
    private String MessageBody;
    private long MessageRecordId;
    private String MessageSendTime;
    private int MessageStatus;
    private String MessageTitle;
    private int MessageType;
    private String RedirectUrl;
    /**
     * eventUrlType is an independent int that defaults to 0; nothing in this class ties it to
     * RedirectUrl or checks that the two agree.
     */
    private int eventUrlType;

    public int getEventUrlType() {
        return eventUrlType;
    }

    public void setEventUrlType(int eventUrlType) {
        this.eventUrlType = eventUrlType;
    }

    public String getMessageBody() {
        return MessageBody;
    }

    public void setMessageBody(String MessageBody) {
        this.MessageBody = MessageBody;
    }

    public long getMessageRecordId() {
        return MessageRecordId;
    }

    public void setMessageRecordId(long MessageRecordId) {
        this.MessageRecordId = MessageRecordId;
    }

    public String getMessageSendTime() {
        return MessageSendTime;
    }

    public void setMessageSendTime(String MessageSendTime) {
        this.MessageSendTime = MessageSendTime;
    }

    public int getMessageStatus() {
        return MessageStatus;
    }

    public void setMessageStatus(int MessageStatus) {
        this.MessageStatus = MessageStatus;
    }

    public String getMessageTitle() {
        return MessageTitle;
    }

    public void setMessageTitle(String MessageTitle) {
        this.MessageTitle = MessageTitle;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int MessageType) {
        this.MessageType = MessageType;
    }

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String RedirectUrl) {
        this.RedirectUrl = RedirectUrl;
    }
}
