/*
 * Holds the data for one payment click trace event: a click name and value, card status, order and
 * place IDs, and the local payment parameters. It is a plain mutable holder whose getters and
 * setters do no validation or copying. The Robust redirect field is declared but no method here
 * reads it.
 */
package com.eltatro.base.model.payment.ubt;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;

/**
 * 支付点击UBT跟踪TraceModel
 *
 */

public class TPPayClickTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String clickValue;
    private String clickName;
    /**
     * The setter stores the reference as given, so later changes to that parameter model show
     * through the getter.
     */
    private TPLocalPaymentParamModel localPaymentParamModel;
    /**
     * For these capitalised fields the setters assign without this., because each parameter name
     * differs from its field only in case.
     */
    private String CardStatus;
    private String OrderID;
    private String PlaceID;


    public String getCardStatus() {
        return CardStatus;
    }

    public String getClickName() {
        return clickName;
    }

    public String getClickValue() {
        return clickValue;
    }

    public TPLocalPaymentParamModel getLocalPaymentParamModel() {
        return localPaymentParamModel;
    }

    public String getOrderID() {
        return OrderID;
    }

    public String getPlaceID() {
        return PlaceID;
    }

    public void setCardStatus(String cardStatus) {
        CardStatus = cardStatus;
    }

    public void setClickName(String clickName) {
        this.clickName = clickName;
    }

    public void setClickValue(String clickValue) {
        this.clickValue = clickValue;
    }

    public void setLocalPaymentParamModel(TPLocalPaymentParamModel localPaymentParamModel) {
        this.localPaymentParamModel = localPaymentParamModel;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setPlaceID(String placeID) {
        PlaceID = placeID;
    }
}
