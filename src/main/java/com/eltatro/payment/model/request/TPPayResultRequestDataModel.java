/*
 * Carries the fields of a pay-result request: an order ID, an order type, a business type and
 * router info. As in the other request models, each accessor looks up a handler by this class's
 * key and an index from 1 to 8. When a handler exists, the accessor delegates to it instead of
 * using the field. Primitive fields are boxed on the way in and unboxed on the way out, so the
 * handler must deal in Long and Integer objects.
 */
package com.eltatro.payment.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.common.TPPaymentRouterInfoModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPayResultRequestDataModel extends TrainPalBaseModel {
    private String BusinessType;
    /**
     * Because OrderID and OrderType are primitives, they default to 0 until set and, unlike the
     * object fields, can never be null.
     */
    private long OrderID;
    private int OrderType;
    private TPPaymentRouterInfoModel RouterInfo;

    public long getOrderID() {
        if (ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 1) != null) {
            // The handler's result is cast to Long and unboxed. A null result would throw a
            // NullPointerException, and any other type a ClassCastException.
            return ((Long) ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 1).accessFunc(1, new Object[0], this)).longValue();
        }
        return this.OrderID;
    }

    public void setOrderID(long j) {
        if (ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 2) != null) {
            // The long is boxed so it can travel in accessFunc's Object array of arguments.
            ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 2).accessFunc(2, new Object[]{new Long(j)}, this);
            return;
        }
        this.OrderID = j;
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 3) != null) {
            return ((Integer) ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 3).accessFunc(3, new Object[0], this)).intValue();
        }
        return this.OrderType;
    }

    public void setOrderType(int i) {
        if (ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 4) != null) {
            ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 4).accessFunc(4, new Object[]{new Integer(i)}, this);
            return;
        }
        this.OrderType = i;
    }

    public String getBusinessType() {
        if (ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 5) != null) {
            return (String) ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 5).accessFunc(5, new Object[0], this);
        }
        return this.BusinessType;
    }

    public void setBusinessType(String str) {
        if (ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 6) != null) {
            ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 6).accessFunc(6, new Object[]{str}, this);
            return;
        }
        this.BusinessType = str;
    }

    public TPPaymentRouterInfoModel getRouterInfo() {
        if (ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 7) != null) {
            return (TPPaymentRouterInfoModel) ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 7).accessFunc(7, new Object[0], this);
        }
        return this.RouterInfo;
    }

    public void setRouterInfo(TPPaymentRouterInfoModel tPPaymentRouterInfoModel) {
        if (ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 8) != null) {
            ASMUtils.getInterface("6a2d8d5224a9716e474784b92febc708", 8).accessFunc(8, new Object[]{tPPaymentRouterInfoModel}, this);
            return;
        }
        this.RouterInfo = tPPaymentRouterInfoModel;
    }
}
