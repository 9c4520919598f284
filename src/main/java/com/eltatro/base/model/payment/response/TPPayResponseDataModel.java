/*
 * Holds the payload of a Pay response: order identity, error code and message, and the old and new
 * totals with a price-changed flag. Most members are plain accessors, but the Long-typed
 * getOrderID and setOrderID(Long) first ask PatchProxy whether a patch handles the call. Both also
 * bracket their work with AppMethodBeat enter and exit calls. The order ID is stored as a
 * primitive long, and both setOrderID overloads write that same field when no patch intervenes.
 */
package com.eltatro.base.model.payment.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPPayResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 业务类型
    private String businessType;
    // 错误码
    private String errorCode;
    // 错误描述
    private String message;
    // 订单号
    private long   orderID;
    // 订单类型
    private int    orderType;
    // 原总价
    private double originTotalPrice;
    // 是否涨价
    private boolean isPriceChanged;
    // 订单总价
    private double  totalPrice;

    public String getBusinessType() {
        return this.businessType;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Returns the order ID boxed. When PatchProxy reports isSupported, the patch's result is
     * returned instead and the field is not read; AppMethodBeat.o is called on either path before
     * returning.
     */
    public Long getOrderID() {
        AppMethodBeat.i(4605);
        // 热修复补丁入口
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23836, new Class[0]);
        if (patchResult.isSupported) {
            Long patchedValue = (Long) patchResult.result;
            AppMethodBeat.o(4605);
            return patchedValue;
        }
        Long value = Long.valueOf(this.orderID);
        AppMethodBeat.o(4605);
        return value;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public double getOriginTotalPrice() {
        return this.originTotalPrice;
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

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Chosen for Long arguments, while a primitive long picks the overload below, which has no
     * patch hook. If no patch takes the call, unboxing a null argument throws
     * NullPointerException.
     */
    public void setOrderID(Long orderID) {
        AppMethodBeat.i(4606);
        // 热修复补丁入口
        if (PatchProxy.proxy(new Object[]{orderID}, this, changeQuickRedirect, false, 23837, new Class[]{Long.class}).isSupported) {
            AppMethodBeat.o(4606);
            return;
        }
        this.orderID = orderID;
        AppMethodBeat.o(4606);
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

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
