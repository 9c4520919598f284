/*
 * Builds a TPPaymentExtensionModel from a payment-check response by starting from fixed defaults
 * (no fast pay, a maximum of 100.0 in a fixed currency symbol, no e-wallet) and then overlaying
 * whatever the response's bank card, e-wallet and APM parts supply, plus the new-cashier flag and
 * jump URL. A Robust PatchProxy check runs first, and a patch that handles the call returns its
 * own model instead. AppMethodBeat.i and AppMethodBeat.o bracket every exit for method tracing.
 */
package com.eltatro.base.model.payment.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.response.TPPaymentCheckInfoResponseDataModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 支付信息解析帮助类
 */
public class TPPaymentInfoHelper {
    /**
     * Read by PatchProxy on each call; while it is null no patch can take over
     * getCheckPaymentInfo.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TPPaymentExtensionModel getCheckPaymentInfo(TPPaymentCheckInfoResponseDataModel paymentCheckInfoResponseDataModel) {
        AppMethodBeat.i(68301);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paymentCheckInfoResponseDataModel}, null, changeQuickRedirect, true, 7288, new Class[]{TPPaymentCheckInfoResponseDataModel.class}, TPPaymentExtensionModel.class);
        // isSupported means a patch ran the method, so its result is returned and none of the
        // local logic below executes.
        if (proxyResult.isSupported) {
            TPPaymentExtensionModel patchedModel = (TPPaymentExtensionModel) proxyResult.result;
            AppMethodBeat.o(68301);
            return patchedModel;
        }

        // These defaults are what a null response gets, and they stay in place for any part the
        // response leaves null.
        TPPaymentExtensionModel localModel = new TPPaymentExtensionModel();
        localModel.setCanFastPay(false);
        localModel.setFastPayMaxAmount(100.0);
        localModel.setFastPayMaxAmountCurrency("\u00a3");
        localModel.seteWalletInfo(null);

        // A null response skips all copying and returns the untouched defaults.
        if (paymentCheckInfoResponseDataModel == null) {
            AppMethodBeat.o(68301);
            return localModel;
        }
        
        // A null bank card info leaves the fast pay defaults; the remaining fields are still copied.
        // Other exceptions are swallowed, so setters that ran before the failing call keep their
        // values and later ones keep the defaults.
        try {
            if(paymentCheckInfoResponseDataModel.getBankCardInfo() != null){
                localModel.setCanFastPay(paymentCheckInfoResponseDataModel.getBankCardInfo().isCanFastPay());
                localModel.setFastPayMaxAmount(paymentCheckInfoResponseDataModel.getBankCardInfo().getFastPayMaxAmount());
                localModel.setFastPayMaxAmountCurrency(paymentCheckInfoResponseDataModel.getBankCardInfo().getFastPayMaxAmountCurrency());
            }

            // A null e-wallet keeps the null default rather than overwriting it.
            if(paymentCheckInfoResponseDataModel.geteWalletInfo() != null){
                localModel.seteWalletInfo(paymentCheckInfoResponseDataModel.geteWalletInfo());
            }
            // Without APM info setCanPaypal is never called, so canPaypal keeps whatever the model
            // was built with.
            if(paymentCheckInfoResponseDataModel.getApmInfo() != null){
                localModel.setCanPaypal(paymentCheckInfoResponseDataModel.getApmInfo().isCanPaypal());
            }

            // Unlike the nested parts, these two values are copied even when they are null or
            // false.
            localModel.setNewCashier(paymentCheckInfoResponseDataModel.isNewCashier());
            localModel.setCashierJumpUrl(paymentCheckInfoResponseDataModel.getCashierJumpUrl());

        }catch (Exception e){

        }

        AppMethodBeat.o(68301);
        return localModel;
    }

}
