/*
 * Holds the payload of a redirect-execution request: an order type, an order ID and an APM model.
 * Each getter and setter checks ASMUtils for a handler under this class's key and its own index, 1
 * to 6. It delegates when a handler exists and otherwise uses the field.
 */
package com.eltatro.payment.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.common.TPPaymentAPMModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPaymentRedirectExecutionRequestDataModel extends TrainPalBaseModel {
    /**
     * APM is null until setAPM is called.
     */
    private TPPaymentAPMModel APM;
    private long OrderID;
    private int OrderType;

    /**
     * Indices follow the order of the methods here, so OrderType uses 1 and 2 and OrderID uses 3
     * and 4. That is the reverse of TPPayResultRequestDataModel, so indices must be matched per
     * class.
     */
    public int getOrderType() {
        if (ASMUtils.getInterface("c9f64585faa2c68a8a69a2981772f3e4", 1) != null) {
            return ((Integer) ASMUtils.getInterface("c9f64585faa2c68a8a69a2981772f3e4", 1).accessFunc(1, new Object[0], this)).intValue();
        }
        return this.OrderType;
    }

    public void setOrderType(int i) {
        if (ASMUtils.getInterface("c9f64585faa2c68a8a69a2981772f3e4", 2) != null) {
            ASMUtils.getInterface("c9f64585faa2c68a8a69a2981772f3e4", 2).accessFunc(2, new Object[]{new Integer(i)}, this);
            return;
        }
        this.OrderType = i;
    }

    public long getOrderID() {
        if (ASMUtils.getInterface("c9f64585faa2c68a8a69a2981772f3e4", 3) != null) {
            // The Long cast and unboxing mean the handler must return a non-null Long here.
            return ((Long) ASMUtils.getInterface("c9f64585faa2c68a8a69a2981772f3e4", 3).accessFunc(3, new Object[0], this)).longValue();
        }
        return this.OrderID;
    }

    public void setOrderID(long j) {
        if (ASMUtils.getInterface("c9f64585faa2c68a8a69a2981772f3e4", 4) != null) {
            ASMUtils.getInterface("c9f64585faa2c68a8a69a2981772f3e4", 4).accessFunc(4, new Object[]{new Long(j)}, this);
            return;
        }
        this.OrderID = j;
    }

    public TPPaymentAPMModel getAPM() {
        if (ASMUtils.getInterface("c9f64585faa2c68a8a69a2981772f3e4", 5) != null) {
            return (TPPaymentAPMModel) ASMUtils.getInterface("c9f64585faa2c68a8a69a2981772f3e4", 5).accessFunc(5, new Object[0], this);
        }
        return this.APM;
    }

    public void setAPM(TPPaymentAPMModel tPPaymentAPMModel) {
        if (ASMUtils.getInterface("c9f64585faa2c68a8a69a2981772f3e4", 6) != null) {
            ASMUtils.getInterface("c9f64585faa2c68a8a69a2981772f3e4", 6).accessFunc(6, new Object[]{tPPaymentAPMModel}, this);
            return;
        }
        this.APM = tPPaymentAPMModel;
    }
}
