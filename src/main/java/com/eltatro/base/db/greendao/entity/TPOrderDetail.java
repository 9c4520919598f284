/*
 * Pairs an order id with one opaque string of order data, stored exactly as passed. Unlike the
 * other entities here, it extends no base model. The id is a boxed Long and so can be null.
 */
package com.eltatro.base.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class TPOrderDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Long orderId;
    private String data;

    public TPOrderDetail(final Long orderId, final String data) {
        this.orderId = orderId;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public TPOrderDetail() {
    }
}
