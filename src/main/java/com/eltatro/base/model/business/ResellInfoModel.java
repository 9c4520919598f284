/*
 * Holds resale details: status and duration strings, a flag, an int type, a fee and a list of
 * operation records. Values are stored as given, and nothing here checks how they relate.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ResellInfoModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String ResellStatus;
    private String ResellDuration;
    /**
     * A primitive boolean, so it reads as false when never set; its getter is isAutoRefundFlag.
     */
    private boolean AutoRefundFlag;
    /**
     * Holds ResellOperateInfoModel entries by reference; the list may be null, and its order is
     * whatever the caller supplied.
     */
    private List<ResellOperateInfoModel> ResellOperateInfos;

    /**
     * Defaults to 0 when unset; no int values are defined in this class.
     */
    private int CancelType;
    private double AdministrationFee;

    public double getAdministrationFee() {
        return this.AdministrationFee;
    }

    public int getCancelType() {
        return this.CancelType;
    }

    public String getResellDuration() {
        return this.ResellDuration;
    }

    public List<ResellOperateInfoModel> getResellOperateInfos() {
        return this.ResellOperateInfos;
    }

    public String getResellStatus() {
        return this.ResellStatus;
    }

    public boolean isAutoRefundFlag() {
        return this.AutoRefundFlag;
    }

    public void setAdministrationFee(double administrationFee) {
        this.AdministrationFee = administrationFee;
    }

    public void setAutoRefundFlag(boolean autoRefundFlag) {
        this.AutoRefundFlag = autoRefundFlag;
    }

    public void setCancelType(int cancelType) {
        this.CancelType = cancelType;
    }

    public void setResellDuration(String resellDuration) {
        this.ResellDuration = resellDuration;
    }

    public void setResellOperateInfos(List<ResellOperateInfoModel> list) {
        this.ResellOperateInfos = list;
    }

    public void setResellStatus(String resellStatus) {
        this.ResellStatus = resellStatus;
    }
}
