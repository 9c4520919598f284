/*
 * Groups a type string, a PriceDetailModel and a numeric total for a price event.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;
import com.eltatro.base.model.business.PriceDetailModel;

public class OrderDetailPriceTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Type;                   //string
    /**
     * Stored by reference, so changes made to the PriceDetailModel after setPriceDetail are seen
     * through getPriceDetail.
     */
    private PriceDetailModel PriceDetail;
    /**
     * Set independently of PriceDetail: nothing here derives it, so the caller must keep the two
     * consistent. It defaults to 0.0.
     */
    private double Total;                  //double

    public PriceDetailModel getPriceDetail() {
        return PriceDetail;
    }

    public double getTotal() {
        return Total;
    }

    public String getType() {
        return Type;
    }

    public void setPriceDetail(PriceDetailModel priceDetail) {
        PriceDetail = priceDetail;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public void setType(String type) {
        Type = type;
    }
}
