/*
 * Carries the payload of a refund response: an integer result code, an error message, the refund
 * order and a currency string. Accessors use indices 1 to 8 in field order, getters odd and
 * setters even, and use the field only when no handler is found.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRefundResponseDataModel extends TrainPalBaseModel {

    /**
     * ResultCode is a primitive int, so it reads 0 until set.
     */
    private int  ResultCode;
    private String ErrorMessage;
    /**
     * Order holds the full refund order model and stays null until set.
     */
    private TrainPalRefundOrderModel Order;
    private String Currency ;

    public int getResultCode() {
        if (ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 1) != null) {
            // The handler's result is unboxed from Integer, so null throws NullPointerException.
            return ((Integer) ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 1).accessFunc(1, new Object[0], this)).intValue();
        }
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        if (ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 2) != null) {
            // The code is boxed with new Integer for the argument array.
            ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 2).accessFunc(2, new Object[]{new Integer(resultCode)}, this);
            return;
        }
        ResultCode = resultCode;
    }

    public String getErrorMessage() {
        if (ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 3) != null) {
            return ( String) ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 3).accessFunc(3, new Object[0], this);
        }
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        if (ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 4) != null) {
            ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 4).accessFunc(4, new Object[]{errorMessage}, this);
            return;
        }
        ErrorMessage = errorMessage;
    }

    public TrainPalRefundOrderModel getOrder() {
        if (ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 5) != null) {
            return ( TrainPalRefundOrderModel) ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 5).accessFunc(5, new Object[0], this);
        }
        return Order;
    }

    public void setOrder(TrainPalRefundOrderModel order) {
        if (ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 6) != null) {
            ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 6).accessFunc(6, new Object[]{order}, this);
            return;
        }
        Order = order;
    }

    public String getCurrency() {
        if (ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 7) != null) {
            return ( String) ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 7).accessFunc(7, new Object[0], this);
        }
        return Currency;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 8) != null) {
            ASMUtils.getInterface("d1f0a70b25cc1d43dc1b6588487def7a", 8).accessFunc(8, new Object[]{currency}, this);
            return;
        }
        Currency = currency;
    }
}
