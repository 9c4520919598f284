package com.eltatro.base.model.ticketrefresh;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Refresh Ticket Response Data Voucher Info
 *
 */
public class TPTicketRefreshResponseVoucherInfo extends TrainPalBaseModel {
    /**
     * Robust hot-fix hook. Keep the name and the public static modifiers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * direction Id
     */
    private int directionId;
    /**
     * priority
     */
    private int priority;
    /**
     * Backup Type
     */
    private String backupType;
    /**
     * File Type
     */
    private String fileType;
    /**
     * Sub Type
     */
    private String subType;
    /**
     * Ticket Url
     */
    private String url;
    /**
     * Type
     */
    private String type;
    /**
     * Effective End Time
     */
    private String effectiveEndTime;
    /**
     * Effective Start Time
     */
    private String effectiveStartTime;
    /**
     * valid
     */
    private boolean valid;

    /**
     * get backupType
     *
     * @return backupType
     */
    public String getBackupType() {
        return backupType;
    }

    /**
     * get directionId
     *
     * @return directionId
     */
    public int getDirectionId() {
        // Defaults to 0 when never set. No range check is done on it.
        return directionId;
    }

    /**
     * get effectiveEndTime
     *
     * @return effectiveEndTime
     */
    public String getEffectiveEndTime() {
        // Start and end times are kept as raw strings. Nothing here parses them or checks that
        // start precedes end, so callers must do both.
        return effectiveEndTime;
    }

    /**
     * get effectiveStartTime
     *
     * @return effectiveStartTime
     */
    public String getEffectiveStartTime() {
        return effectiveStartTime;
    }

    /**
     * get fileType
     *
     * @return fileType
     */
    public String getFileType() {
        return fileType;
    }

    /**
     * get priority
     *
     * @return priority
     */
    public int getPriority() {
        // Plain int that defaults to 0. Any ordering among vouchers is left to the caller.
        return priority;
    }

    /**
     * get subType
     *
     * @return subType
     */
    public String getSubType() {
        return subType;
    }

    /**
     * get type
     *
     * @return type
     */
    public String getType() {
        return type;
    }

    /**
     * get url
     *
     * @return url
     */
    public String getUrl() {
        // Returned as stored. It is null unless set, so check it before loading the ticket.
        return url;
    }

    /**
     * get valid
     *
     * @return valid
     */
    public boolean isValid() {
        // Defaults to false, so a voucher reads as not valid unless the flag was set.
        return valid;
    }

    /**
     * set backupType
     */
    public void setBackupType(String backupType) {
        this.backupType = backupType;
    }

    /**
     * set directionId
     */
    public void setDirectionId(int directionId) {
        this.directionId = directionId;
    }

    /**
     * set effectiveEndTime
     */
    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    /**
     * set effectiveStartTime
     */
    public void setEffectiveStartTime(String effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    /**
     * set fileType
     */
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * set priority
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * set subType
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * set type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * set url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * set valid
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
