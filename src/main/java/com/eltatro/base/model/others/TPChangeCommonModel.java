/*
 * Groups an order's long ID, an int type code, a business-type string and a
 * TrainPalOrderDetailModel as one TrainPalBaseModel subtype. Each setter writes one field on its
 * own, with no check that links them. OrderID and OrderType read 0 until set, and the other two
 * fields read null.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPChangeCommonModel extends TrainPalBaseModel {
   public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held as a long, so IDs beyond the int range are kept whole.
     */
    private long OrderID;
    private TrainPalOrderDetailModel OrderDetailModel;
    /**
     * Plain int code with no fixed set of values enforced here.
     */
    private int OrderType;
    private String BusinessType;

    public String getBusinessType() {
        return this.BusinessType;
    }

    public TrainPalOrderDetailModel getOrderDetailModel() {
        return this.OrderDetailModel;
    }

    public long getOrderID() {
        return this.OrderID;
    }

    public int getOrderType() {
        return this.OrderType;
    }

    public void setBusinessType(String businessType) {
        this.BusinessType = businessType;
    }

    public void setOrderDetailModel(TrainPalOrderDetailModel orderDetailModel) {
        this.OrderDetailModel = orderDetailModel;
    }

    public void setOrderID(long orderID) {
        this.OrderID = orderID;
    }

    public void setOrderType(int orderType) {
        this.OrderType = orderType;
    }
}
