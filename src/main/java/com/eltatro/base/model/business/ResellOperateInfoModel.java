/*
 * Holds three strings describing one operation: its type, time and result, stored without parsing.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class ResellOperateInfoModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String OperateType;
    /**
     * The time is kept as text, so sorting these strings orders them by character, not by time,
     * unless the format makes the two agree.
     */
    private String OperateTime;
    private String OperateResult;

    public String getOperateResult() {
        return this.OperateResult;
    }

    public String getOperateTime() {
        return this.OperateTime;
    }

    public String getOperateType() {
        return this.OperateType;
    }

    public void setOperateResult(String operateResult) {
        this.OperateResult = operateResult;
    }

    public void setOperateTime(String operateTime) {
        this.OperateTime = operateTime;
    }

    public void setOperateType(String operateType) {
        this.OperateType = operateType;
    }
}
