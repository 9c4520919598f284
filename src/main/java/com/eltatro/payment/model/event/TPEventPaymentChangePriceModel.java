/*
 * Carries a price-change message together with the TPLocalPaymentParamModel it applies to, on top
 * of TrainPalBaseModel. Each accessor first asks ASMUtils.getInterface for a handler under this
 * class's key and its own index. When one is returned, the call goes to that handler's accessFunc
 * and the field is left untouched; otherwise the plain field is read or written.
 */
package com.eltatro.payment.model.event;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEventPaymentChangePriceModel extends TrainPalBaseModel {

    private String message;                        //价格变动提示语

    private TPLocalPaymentParamModel localPaymentParamModel;

    /**
     * Leaves both fields null, so the getters return null until a setter or a handler supplies a
     * value.
     */
    public TPEventPaymentChangePriceModel() {
    }

    /**
     * Assigns the fields directly, so values given here skip the handler lookup that the setters
     * perform.
     */
    public TPEventPaymentChangePriceModel(String message, TPLocalPaymentParamModel localPaymentParamModel) {
        this.message = message;
        this.localPaymentParamModel = localPaymentParamModel;
    }

    public String getMessage() {
        if (ASMUtils.getInterface("a35df12fd1480d783bf285a5a1b9ba0b", 1) != null)
            return (String) ASMUtils.getInterface("a35df12fd1480d783bf285a5a1b9ba0b", 1).accessFunc(1, new Object[0], this);

        return message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("a35df12fd1480d783bf285a5a1b9ba0b", 2) != null) {
            ASMUtils.getInterface("a35df12fd1480d783bf285a5a1b9ba0b", 2).accessFunc(2, new Object[]{message}, this);
            return;
        }

        this.message = message;
    }

    public TPLocalPaymentParamModel getLocalPaymentParamModel() {
        if (ASMUtils.getInterface("a35df12fd1480d783bf285a5a1b9ba0b", 3) != null)
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("a35df12fd1480d783bf285a5a1b9ba0b", 3).accessFunc(3, new Object[0], this);

        return localPaymentParamModel;
    }

    public void setLocalPaymentParamModel(TPLocalPaymentParamModel localPaymentParamModel) {
        if (ASMUtils.getInterface("a35df12fd1480d783bf285a5a1b9ba0b", 4) != null) {
            ASMUtils.getInterface("a35df12fd1480d783bf285a5a1b9ba0b", 4).accessFunc(4, new Object[]{localPaymentParamModel}, this);
            return;
        }

        this.localPaymentParamModel = localPaymentParamModel;
    }
}
