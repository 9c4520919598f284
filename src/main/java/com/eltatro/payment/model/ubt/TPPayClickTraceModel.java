/*
 * Holds one click trace: a click name and value, a PlaceID, an OrderID and a
 * TPLocalPaymentParamModel, each behind a getter and setter pair. Each accessor first asks
 * ASMUtils.getInterface with the class-wide key and its own index, from 1 to 10, with getters odd
 * and setters even. If that returns non-null, the call goes to accessFunc with the same index, the
 * arguments in an Object array and this as target, and the field is neither read nor written. Only
 * a null result lets the plain field access run, and no call order is required.
 */
package com.eltatro.payment.model.ubt;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;

public class TPPayClickTraceModel {

    private String clickName;

    private String clickValue;

    /**
     * PlaceID and OrderID keep their capitalised names, and their accessors use indexes 5 to 8.
     */
    private String PlaceID;

    private String OrderID;

    private TPLocalPaymentParamModel localPaymentParamModel;

    public String getClickName() {
        // getInterface runs twice with the same arguments, once for the null test and once to
        // invoke; the cast to String throws ClassCastException if accessFunc returns another type.
        if (ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 1) != null) {
            return (String) ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 1).accessFunc(1, new Object[0], this);
        }
        return clickName;
    }

    public void setClickName(String clickName) {
        if (ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 2) != null) {
            // The early return skips the assignment, so clickName keeps its previous value
            // whenever the delegate handles the call.
            ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 2).accessFunc(2, new Object[]{clickName}, this);
            return;
        }
        this.clickName = clickName;
    }

    public String getClickValue() {
        if (ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 3) != null) {
            return (String) ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 3).accessFunc(3, new Object[0], this);
        }
        return clickValue;
    }

    public void setClickValue(String clickValue) {
        if (ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 4) != null) {
            ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 4).accessFunc(4, new Object[]{clickValue}, this);
            return;
        }
        this.clickValue = clickValue;
    }

    public String getPlaceID() {
        if (ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 5) != null) {
            return (String) ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 5).accessFunc(5, new Object[0], this);
        }
        return PlaceID;
    }

    public void setPlaceID(String placeID) {
        if (ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 6) != null) {
            ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 6).accessFunc(6, new Object[]{placeID}, this);
            return;
        }
        // The parameter is the lower-case placeID, so the bare PlaceID names the field and no
        // this. is needed.
        PlaceID = placeID;
    }

    public String getOrderID() {
        if (ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 7) != null) {
            return (String) ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 7).accessFunc(7, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(String orderID) {
        if (ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 8) != null) {
            ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 8).accessFunc(8, new Object[]{orderID}, this);
            return;
        }
        OrderID = orderID;
    }

    public TPLocalPaymentParamModel getLocalPaymentParamModel() {
        if (ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 9) != null) {
            // The delegate's result is cast to TPLocalPaymentParamModel and replaces the stored
            // field for this call.
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 9).accessFunc(9, new Object[0], this);
        }
        return localPaymentParamModel;
    }

    public void setLocalPaymentParamModel(TPLocalPaymentParamModel localPaymentParamModel) {
        if (ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 10) != null) {
            // The model reference is stored without copying, so later changes to that object show
            // through the getter.
            ASMUtils.getInterface("19ba43cb50e11c074befe64211850e10", 10).accessFunc(10, new Object[]{localPaymentParamModel}, this);
            return;
        }
        this.localPaymentParamModel = localPaymentParamModel;
    }
}
