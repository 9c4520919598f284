/*
 * Adds order fields to the TPBaseValueTraceModel base for trace events: CarbonEnergy, OrdId,
 * OrdListStatus and OrdStatus, all Strings with plain getters and setters. Nothing is parsed or
 * checked, so CarbonEnergy stays text and the two statuses are set independently. Unset fields
 * read as null.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.TPBaseValueTraceModel;

/**
 * 订单基础的统计埋点类
 **/
public class TPOrderBaseTraceModel extends TPBaseValueTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String CarbonEnergy;// 碳能量（减碳量）
    private String OrdId;//订单ID
    private String OrdListStatus;//列表订单状态
    private String OrdStatus;//订单状态

    public String getCarbonEnergy() {
        return CarbonEnergy;
    }

    public String getOrdId() {
        return OrdId;
    }

    public String getOrdListStatus() {
        return OrdListStatus;
    }

    public String getOrdStatus() {
        return OrdStatus;
    }

    public void setCarbonEnergy(String carbonEnergy) {
        CarbonEnergy = carbonEnergy;
    }

    public void setOrdId(String ordId) {
        OrdId = ordId;
    }

    public void setOrdListStatus(String ordListStatus) {
        OrdListStatus = ordListStatus;
    }

    public void setOrdStatus(String ordStatus) {
        OrdStatus = ordStatus;
    }
}
