/*
 * Extends TPBaseValueTraceModel with four strings about an order: its ID, its status, its list tab
 * and a carbon figure.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.TPBaseValueTraceModel;

public class TPOrderBaseTraceModel extends TPBaseValueTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 订单ID
     */
    private String OrdId;

    /**
     * 订单状态
     */
    private String OrdStatus;

    /**
     * 订单列表Tab
     */
    private String OrdListStatus;

    /**
     * 碳排放
     */
    private String CarbonEnergy;


    /**
     * The carbon value is kept as text, with no unit or number format enforced.
     */
    public String getCarbonEnergy() {
        return CarbonEnergy;
    }

    /**
     * The ID is a string here, unlike the long in OrderDetailBaseTraceModel and the List<Long> in
     * OrderListBaseTraceModel, so passing values between them needs a conversion.
     */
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
