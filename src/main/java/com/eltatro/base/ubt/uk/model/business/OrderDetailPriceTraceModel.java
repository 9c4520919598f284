/*
 * Adds price data to the shared trace base: a PriceDetailModel reference, a double total and a
 * type String.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.PriceDetailModel;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class OrderDetailPriceTraceModel extends BaseTraceModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private PriceDetailModel PriceDetail;

    /**
     * A primitive double, so it reads 0.0 when unset; it is not derived from PriceDetail, so the
     * two can disagree when they are set separately.
     */
    private double Total;

    private String Type;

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
