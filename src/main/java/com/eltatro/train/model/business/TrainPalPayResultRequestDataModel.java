/*
 * Carries only an order id and, unlike the other data models here, extends nothing but Object.
 * Both accessors defer to a handler at index 1 or 2 when one exists, and otherwise use the boxed
 * OrderID, which starts as null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalPayResultRequestDataModel {

    private Long OrderID;

    public Long getOrderID() {
        if (ASMUtils.getInterface("4a7fcc8df108040b8bc1b7f04998cc03", 1) != null) {
            return (Long) ASMUtils.getInterface("4a7fcc8df108040b8bc1b7f04998cc03", 1).accessFunc(1, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(Long orderID) {
        if (ASMUtils.getInterface("4a7fcc8df108040b8bc1b7f04998cc03", 2) != null) {
            ASMUtils.getInterface("4a7fcc8df108040b8bc1b7f04998cc03", 2).accessFunc(2, new Object[]{orderID}, this);
            return;
        }
        OrderID = orderID;
    }

}
