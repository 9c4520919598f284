/*
 * Holds the payload of a PayResult response: order identity, old and new totals with a
 * price-changed flag, a result code and message, an interval, and redirect-execution data. The
 * order-ID accessors with Long in their signatures route through PatchProxy and are bracketed by
 * AppMethodBeat enter and exit calls. Every other member reads or writes its field directly. The
 * numeric and boolean fields are primitives, so anything never set reads as 0, 0.0 or false.
 */
package com.eltatro.base.model.payment.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.common.TPRedirectExecutionDataModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPPayResultResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String           businessType; // 业务类型
    private int              orderType; // 订单类型
    private long             orderID;
    private double           originTotalPrice;
    private double           totalPrice;
    private boolean          isPriceChanged;
    private int              interval; // 间隔时间
    private String           message;
    private String           resultCode; // 支付结果码

    /**
     * A nested model held by reference; it is null until setRedirectExecutionData is called, so
     * callers must check it before use.
     */
    private TPRedirectExecutionDataModel redirectExecutionData;

    public String getBusinessType() {
        return this.businessType;
    }

    public int getInterval() {
        return this.interval;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Boxes orderID unless the patch hook reports isSupported. In that case the patch's result is
     * cast to Long and returned, even when it is null. AppMethodBeat.o runs on both paths.
     */
    public Long getOrderID() {
        AppMethodBeat.i(4607);
        // 热修复补丁入口
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23838, new Class[0]);
        if (patchResult.isSupported) {
            Long patchedValue = (Long) patchResult.result;
            AppMethodBeat.o(4607);
            return patchedValue;
        }
        Long value = Long.valueOf(this.orderID);
        AppMethodBeat.o(4607);
        return value;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public double getOriginTotalPrice() {
        return this.originTotalPrice;
    }

    public TPRedirectExecutionDataModel getRedirectExecutionData() {
        return this.redirectExecutionData;
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public double getTotalPrice() {
        return this.totalPrice;
    }

    public boolean isPriceChanged() {
        return this.isPriceChanged;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Overload resolution decides the path. setOrderID(Long.valueOf(42)) comes here and may be
     * taken over by a patch, while setOrderID(42L) goes to the primitive overload, which has no
     * hook. Without a patch, a null Long fails on unboxing.
     */
    public void setOrderID(Long orderID) {
        AppMethodBeat.i(4608);
        // 热修复补丁入口
        if (PatchProxy.proxy(new Object[]{orderID}, this, changeQuickRedirect, false, 23839, new Class[]{Long.class}).isSupported) {
            AppMethodBeat.o(4608);
            return;
        }
        this.orderID = orderID;
        AppMethodBeat.o(4608);
    }

    public void setOrderID(long orderID) {
        this.orderID = orderID;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOriginTotalPrice(double originTotalPrice) {
        this.originTotalPrice = originTotalPrice;
    }

    public void setPriceChanged(boolean isPriceChanged) {
        this.isPriceChanged = isPriceChanged;
    }

    public void setRedirectExecutionData(TPRedirectExecutionDataModel redirectExecutionData) {
        this.redirectExecutionData = redirectExecutionData;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
