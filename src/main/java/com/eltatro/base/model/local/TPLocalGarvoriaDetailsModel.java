/*
 * Carries an order's garvoria details together with its order id, order type, source page and page
 * type as one TrainPalBaseModel value. Every field has one plain getter and setter with no checks,
 * so callers fill it through the setters and read it back through the getters.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPOrderGarvoriaModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalGarvoriaDetailsModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    private TPOrderGarvoriaModel garvoriaOrderInfo;
    /**
     * A primitive long, so an unset order id reads as 0 rather than null; the strings and the
     * order info stay null until set.
     */
    private long orderID;
    private int orderType;
    private String sourcePage;
    private String pageType;

    public long getOrderID() {
        return orderID;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPageType() {
        return pageType;
    }

    public TPOrderGarvoriaModel getGarvoriaOrderInfo() {
        return garvoriaOrderInfo;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setOrderID(long orderID) {
        this.orderID = orderID;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setGarvoriaOrderInfo(TPOrderGarvoriaModel garvoriaOrderInfo) {
        this.garvoriaOrderInfo = garvoriaOrderInfo;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

}
