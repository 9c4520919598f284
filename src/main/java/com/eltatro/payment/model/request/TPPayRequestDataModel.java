/*
 * Holds the payload of a pay request: order info, payment info, a pay token and router info, each
 * behind a getter and setter. Every accessor first asks ASMUtils for a handler registered under
 * this class's key string and the accessor's own index, 1 to 8. When a handler is returned, the
 * call and its arguments go to that handler and the field is neither read nor written. Only when
 * no handler is found does the accessor fall back to the plain field. There is no validation, so
 * any field may be null until it is set.
 */
package com.eltatro.payment.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.common.TPPaymentInfoModel;
import com.eltatro.payment.model.common.TPPaymentOrderInfoModel;
import com.eltatro.payment.model.common.TPPaymentRouterInfoModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPayRequestDataModel extends TrainPalBaseModel {
    private TPPaymentOrderInfoModel OrderInfo;
    private TPPaymentInfoModel PaymentInfo;
    /**
     * The token is stored exactly as given, with no check for format or emptiness.
     */
    private String PayToken;
    private TPPaymentRouterInfoModel RouterInfo;

    public TPPaymentOrderInfoModel getOrderInfo() {
        // getInterface is called twice, once to test and once to dispatch. The same index, 1,
        // serves as both the lookup index and the accessFunc selector, and the handler's result is
        // cast to the field's type.
        if (ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 1) != null) {
            return (TPPaymentOrderInfoModel) ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 1).accessFunc(1, new Object[0], this);
        }
        return this.OrderInfo;
    }

    public void setOrderInfo(TPPaymentOrderInfoModel tPPaymentOrderInfoModel) {
        if (ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 2) != null) {
            // The return below matters: without it a dispatched setter would also overwrite the
            // field with the argument.
            ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 2).accessFunc(2, new Object[]{tPPaymentOrderInfoModel}, this);
            return;
        }
        this.OrderInfo = tPPaymentOrderInfoModel;
    }

    public TPPaymentInfoModel getPaymentInfo() {
        if (ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 3) != null) {
            return (TPPaymentInfoModel) ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 3).accessFunc(3, new Object[0], this);
        }
        return this.PaymentInfo;
    }

    public void setPaymentInfo(TPPaymentInfoModel tPPaymentInfoModel) {
        if (ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 4) != null) {
            ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 4).accessFunc(4, new Object[]{tPPaymentInfoModel}, this);
            return;
        }
        this.PaymentInfo = tPPaymentInfoModel;
    }

    public String getPayToken() {
        if (ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 5) != null) {
            return (String) ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 5).accessFunc(5, new Object[0], this);
        }
        return this.PayToken;
    }

    public void setPayToken(String str) {
        if (ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 6) != null) {
            ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 6).accessFunc(6, new Object[]{str}, this);
            return;
        }
        this.PayToken = str;
    }

    public TPPaymentRouterInfoModel getRouterInfo() {
        if (ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 7) != null) {
            return (TPPaymentRouterInfoModel) ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 7).accessFunc(7, new Object[0], this);
        }
        return this.RouterInfo;
    }

    public void setRouterInfo(TPPaymentRouterInfoModel tPPaymentRouterInfoModel) {
        if (ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 8) != null) {
            ASMUtils.getInterface("20d24ba764ba98e7637ac154534ed04c", 8).accessFunc(8, new Object[]{tPPaymentRouterInfoModel}, this);
            return;
        }
        this.RouterInfo = tPPaymentRouterInfoModel;
    }
}
