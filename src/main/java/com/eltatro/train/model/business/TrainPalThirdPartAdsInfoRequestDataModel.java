/*
 * Holds the order ID, order type and business code of a third-party ads info request, each read
 * and written through an accessor. Every accessor first asks ASMUtils.getInterface for a handler
 * under this class's key string and the accessor's own index, 1 to 6. When a handler is returned,
 * the call goes to its accessFunc with that index, the arguments as an Object array and this
 * instance, and the field is left untouched.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalThirdPartAdsInfoRequestDataModel extends TrainPalBaseModel {

    /**
     * OrderID
     */
    private int OrderID;
    /**
     * OrderType
     */
    private String OrderType;
    /**
     * BizCode
     */
    private String BizCode;

    public int getOrderID() {
        // The handler's result is cast to Integer and unboxed, so the handler must return a
        // non-null Integer or this getter throws.
        if (ASMUtils.getInterface("a7cc78efd3399be0e482d749b5f43d91", 1) != null)
            return ((Integer) ASMUtils.getInterface("a7cc78efd3399be0e482d749b5f43d91", 1).accessFunc(1, new Object[0], this)).intValue();
        return this.OrderID;
    }

    public void setOrderID(int OrderID) {
        if (ASMUtils.getInterface("a7cc78efd3399be0e482d749b5f43d91", 2) != null) {
            // The int is boxed into the Object array that accessFunc takes; when a handler runs,
            // OrderID keeps whatever value it had before.
            ASMUtils.getInterface("a7cc78efd3399be0e482d749b5f43d91", 2).accessFunc(2, new Object[]{new Integer(OrderID)}, this);
            return;
        }
        this.OrderID = OrderID;
    }

    public String getOrderType() {
        if (ASMUtils.getInterface("a7cc78efd3399be0e482d749b5f43d91", 3) != null)
            return (String) ASMUtils.getInterface("a7cc78efd3399be0e482d749b5f43d91", 3).accessFunc(3, new Object[0], this);
        return this.OrderType;
    }

    public void setOrderType(String OrderType) {
        if (ASMUtils.getInterface("a7cc78efd3399be0e482d749b5f43d91", 4) != null) {
            ASMUtils.getInterface("a7cc78efd3399be0e482d749b5f43d91", 4).accessFunc(4, new Object[]{OrderType}, this);
            return;
        }
        this.OrderType = OrderType;
    }

    public String getBizCode() {
        if (ASMUtils.getInterface("a7cc78efd3399be0e482d749b5f43d91", 5) != null)
            return (String) ASMUtils.getInterface("a7cc78efd3399be0e482d749b5f43d91", 5).accessFunc(5, new Object[0], this);
        return this.BizCode;
    }

    public void setBizCode(String BizCode) {
        if (ASMUtils.getInterface("a7cc78efd3399be0e482d749b5f43d91", 6) != null) {
            ASMUtils.getInterface("a7cc78efd3399be0e482d749b5f43d91", 6).accessFunc(6, new Object[]{BizCode}, this);
            return;
        }
        this.BizCode = BizCode;
    }

}
