/*
 * Builds payment-page tracking events and sends them through the inherited sendTrace. Each public
 * sender fills a TPPayClickTraceModel with a fixed click name, the place ID and an order ID, and
 * pairs it with a new TPPayTraceModel. It then passes both to sendPayBasicTrace (view events) or
 * sendPayClickTrace (all other events), which choose the trace type. sendPayBase copies the click
 * fields onto the trace, sets the page code, and adds journey, train-list and order-type data
 * through setPayJourney before sending. Every method first asks ASMUtils.getInterface for a
 * handler under its own index; when one is returned, the arguments go to that handler and the
 * local body is skipped.
 */
package com.eltatro.payment.ubt;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.helper.TPPaymentUtils;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.payment.model.ubt.TPPayClickTraceModel;
import com.eltatro.payment.model.ubt.TPPayTraceModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.UbtUtil;
import com.eltatro.ubt.uk.helper.UKTraceBase;
import com.eltatro.ubt.uk.helper.UKTraceInfo;

/**
 * @description: 支付埋点Help
 */
public class TPPaymentTraceHelp extends UKTraceBase {
    /**
     * 支付类型
     * 银行卡=1，PayPal = 3
     */
    public static final String PAY_TYPE_CARD = "1";
    public static final String PAY_TYPE_PAYPAL = "3";

    /**
     * Fills in the given trace and returns that same instance, not a copy. paymentParamModel must
     * be non-null because it is read outside any try here; when called from sendPayBase, that
     * method's catch turns such a failure into an error page trace.
     */
    private static TPPayTraceModel setPayJourney(TPPayTraceModel tpSubmitTrace, TPLocalPaymentParamModel paymentParamModel) {
        // The second argument is this method's index, and it matches the first argument of
        // accessFunc; each method in the class uses a different number, from 1 to 10.
        if (ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 1) != null) {
            return (TPPayTraceModel) ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 1).accessFunc(1, new Object[]{tpSubmitTrace, paymentParamModel}, null);
        }
        if (paymentParamModel.getOutJourneyModel() != null) {
            TPPayTraceModel.JourneysBean outJourneysBean = new TPPayTraceModel.JourneysBean();
            outJourneysBean.setID(paymentParamModel.getOutJourneyModel().getID());
            // Both legs get the same solution ID from the addition model, or null when there is no
            // addition model.
            outJourneysBean.setSolutionID(paymentParamModel.getPaymentAdditionModel() != null ? paymentParamModel.getPaymentAdditionModel().getSolutionID() : null);
            tpSubmitTrace.setOutwardJourney(outJourneysBean);
        }

        // When getInJourneyModel is null, the inward journey stays unset, and the same holds for
        // the outward leg above.
        if (paymentParamModel.getInJourneyModel() != null) {
            TPPayTraceModel.JourneysBean inJourneysBean = new TPPayTraceModel.JourneysBean();
            inJourneysBean.setID(paymentParamModel.getInJourneyModel().getID());
            inJourneysBean.setSolutionID(paymentParamModel.getPaymentAdditionModel() != null ? paymentParamModel.getPaymentAdditionModel().getSolutionID() : null);
            tpSubmitTrace.setInwardJourney(inJourneysBean);
        }

        if (paymentParamModel.getPaymentAdditionModel() != null) {
            // Train info is attached only when the list ID is neither null nor empty, so a blank
            // list ID leaves getTrainInfo unset.
            if (!CommonUtils.isEmptyOrNull(paymentParamModel.getPaymentAdditionModel().getListID())) {
                TPPayTraceModel.TrainInfoBean trainInfoBean = new TPPayTraceModel.TrainInfoBean();
                trainInfoBean.setListID(paymentParamModel.getPaymentAdditionModel().getListID());
                tpSubmitTrace.setTrainInfo(trainInfoBean);
            }
        }

        // The checks run in this order and the first match wins. For example, a payment that is
        // both a garvoria and a split payment is tagged "garvoria". Blind box is tested only for
        // store payments: it gives "magiccase", otherwise "coupon_package". If any check throws,
        // the order type stays unset and the trace is still returned.
        try {
            if (TPPaymentUtils.isGarvoriaPay(paymentParamModel)) {
                tpSubmitTrace.setOrderType("garvoria");
            } else if (TPPaymentUtils.isPalStorePay(paymentParamModel)) {
                if (TPPaymentUtils.isBlindBoxPay(paymentParamModel)) {
                    tpSubmitTrace.setOrderType("magiccase");
                } else {
                    tpSubmitTrace.setOrderType("coupon_package");
                }
            } else if (TPPaymentUtils.isEUTrainPay(paymentParamModel)) {
                tpSubmitTrace.setOrderType("eu");
            } else if (TPPaymentUtils.isGBBusPay(paymentParamModel)) {
                tpSubmitTrace.setOrderType("bus");
            } else if (TPPaymentUtils.isSplitPay(paymentParamModel)) {
                tpSubmitTrace.setOrderType("split");
            } else {
                tpSubmitTrace.setOrderType("normal");
            }
        } catch (Exception e) {

        }
        // The caller may keep using its own reference, because the object it passed in is the one
        // changed here.
        return tpSubmitTrace;
    }

    /**
     * This is the only public sender routed through sendPayBasicTrace, so only "view" events go
     * out with type TP_O_PAY_APP. Clicks use TP_C_PAY_APP.
     */
    public static void sendPayView(final String placeId, final TPLocalPaymentParamModel paymentModel) {
        if (ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 2) != null) {
            ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 2).accessFunc(2, new Object[]{placeId, paymentModel}, null);
            return;
        }
        TPPayTraceModel tpSubmitTrace = new TPPayTraceModel();

        TPPayClickTraceModel clickTraceModel = new TPPayClickTraceModel();
        clickTraceModel.setClickName("view");
        clickTraceModel.setClickValue("");
        clickTraceModel.setPlaceID(placeId);
        // An empty order ID is sent for every event except "complete".
        clickTraceModel.setOrderID("");
        clickTraceModel.setLocalPaymentParamModel(paymentModel);
        sendPayBasicTrace(tpSubmitTrace, clickTraceModel);
    }

    public static void sendPayClickDetail(final String placeId, final TPLocalPaymentParamModel paymentModel) {
        if (ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 3) != null) {
            ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 3).accessFunc(3, new Object[]{placeId, paymentModel}, null);
            return;
        }
        TPPayTraceModel tpSubmitTrace = new TPPayTraceModel();

        TPPayClickTraceModel clickTraceModel = new TPPayClickTraceModel();
        clickTraceModel.setClickName("detail");
        clickTraceModel.setClickValue("");
        clickTraceModel.setPlaceID(placeId);
        clickTraceModel.setOrderID("");
        clickTraceModel.setLocalPaymentParamModel(paymentModel);
        sendPayClickTrace(tpSubmitTrace, clickTraceModel);
    }

    public static void sendPayClickChange(final String placeId, final TPLocalPaymentParamModel paymentModel) {
        if (ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 4) != null) {
            ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 4).accessFunc(4, new Object[]{placeId, paymentModel}, null);
            return;
        }
        TPPayTraceModel tpSubmitTrace = new TPPayTraceModel();

        TPPayClickTraceModel clickTraceModel = new TPPayClickTraceModel();
        clickTraceModel.setClickName("change");
        clickTraceModel.setClickValue("");
        clickTraceModel.setPlaceID(placeId);
        clickTraceModel.setOrderID("");
        clickTraceModel.setLocalPaymentParamModel(paymentModel);
        sendPayClickTrace(tpSubmitTrace, clickTraceModel);
    }

    /**
     * The chosen method, for example PAY_TYPE_CARD "1", is stored on the trace's own clickValue as
     * a PaymentMethod object. The click model's clickValue stays "" and is never copied by
     * sendPayBase, so value reaches the event only through this object.
     */
    public static void sendPayClickPay(final String placeId, final String value, final TPLocalPaymentParamModel paymentModel) {
        if (ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 5) != null) {
            ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 5).accessFunc(5, new Object[]{placeId, value, paymentModel}, null);
            return;
        }
        TPPayTraceModel tpSubmitTrace = new TPPayTraceModel();
        TPPayTraceModel.PaymentMethod paymentMethod = new TPPayTraceModel.PaymentMethod();
        paymentMethod.setPaymentMethod(value);
        tpSubmitTrace.setClickValue(paymentMethod);

        TPPayClickTraceModel clickTraceModel = new TPPayClickTraceModel();
        clickTraceModel.setClickName("pay");
        clickTraceModel.setClickValue("");
        clickTraceModel.setPlaceID(placeId);
        clickTraceModel.setOrderID("");
        clickTraceModel.setLocalPaymentParamModel(paymentModel);
        sendPayClickTrace(tpSubmitTrace, clickTraceModel);
    }

    /**
     * This has the same shape as sendPayClickPay, and only the click name "choose" differs.
     */
    public static void sendPayClickChoose(final String placeId, final String value, final TPLocalPaymentParamModel paymentModel) {
        if (ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 6) != null) {
            ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 6).accessFunc(6, new Object[]{placeId, value, paymentModel}, null);
            return;
        }
        TPPayTraceModel tpSubmitTrace = new TPPayTraceModel();
        TPPayTraceModel.PaymentMethod paymentMethod = new TPPayTraceModel.PaymentMethod();
        paymentMethod.setPaymentMethod(value);
        tpSubmitTrace.setClickValue(paymentMethod);

        TPPayClickTraceModel clickTraceModel = new TPPayClickTraceModel();
        clickTraceModel.setClickName("choose");
        clickTraceModel.setClickValue("");
        clickTraceModel.setPlaceID(placeId);
        clickTraceModel.setOrderID("");
        clickTraceModel.setLocalPaymentParamModel(paymentModel);
        sendPayClickTrace(tpSubmitTrace, clickTraceModel);
    }

    /**
     * This is the only sender that passes a caller-supplied order ID into the event.
     */
    public static void sendPayClickComplete(final String placeId, final String orderId, final TPLocalPaymentParamModel paymentModel) {
        if (ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 7) != null) {
            ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 7).accessFunc(7, new Object[]{placeId, orderId, paymentModel}, null);
            return;
        }
        TPPayTraceModel tpSubmitTrace = new TPPayTraceModel();

        TPPayClickTraceModel clickTraceModel = new TPPayClickTraceModel();
        clickTraceModel.setClickName("complete");
        clickTraceModel.setClickValue("");
        clickTraceModel.setPlaceID(placeId);
        clickTraceModel.setOrderID(orderId);
        clickTraceModel.setLocalPaymentParamModel(paymentModel);
        sendPayClickTrace(tpSubmitTrace, clickTraceModel);
    }

    public static void sendPayBasicTrace(TPPayTraceModel tpSubmitTrace, TPPayClickTraceModel clickTraceModel) {
        if (ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 8) != null) {
            ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 8).accessFunc(8, new Object[]{tpSubmitTrace, clickTraceModel}, null);
            return;
        }
        // The trace type is fixed to TP_O_PAY_APP here, and the page code is added later in
        // sendPayBase.
        sendPayBase(tpSubmitTrace, UKTraceInfo.TP_O_PAY_APP, clickTraceModel);
    }

    public static void sendPayClickTrace(TPPayTraceModel tpSubmitTrace, TPPayClickTraceModel clickTraceModel) {
        if (ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 9) != null) {
            ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 9).accessFunc(9, new Object[]{tpSubmitTrace, clickTraceModel}, null);
            return;
        }
        // The trace type is fixed to TP_C_PAY_APP here, which makes this the path for every click
        // event.
        sendPayBase(tpSubmitTrace, UKTraceInfo.TP_C_PAY_APP, clickTraceModel);
    }

    /**
     * Copies the click model's place ID, order ID and click name (as click key) onto the trace,
     * then enriches it and sends it. Any exception thrown while doing so, such as a null click
     * model, is caught and reported as an "error" page trace instead of reaching the caller.
     */
    public static void sendPayBase(TPPayTraceModel tpSubmitTrace, String traceType, TPPayClickTraceModel clickTraceModel) {
        if (ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 10) != null) {
            ASMUtils.getInterface("51dbf2198882e8d5cedd2ef54aba5b65", 10).accessFunc(10, new Object[]{tpSubmitTrace, traceType, clickTraceModel}, null);
            return;
        }
        try {
            // These copies must run before sendTrace, because the trace object is the only payload
            // that gets sent.
            tpSubmitTrace.setPlaceID(clickTraceModel.getPlaceID());
            tpSubmitTrace.setOrderID(clickTraceModel.getOrderID());
            tpSubmitTrace.setClickKey(clickTraceModel.getClickName());
            tpSubmitTrace.setPageCode(PageInfo.TP_UK_PAY_PAGE);
            // The reassignment keeps the same object, since setPayJourney returns its first
            // argument.
            tpSubmitTrace = setPayJourney(tpSubmitTrace, clickTraceModel.getLocalPaymentParamModel());
            sendTrace(traceType, tpSubmitTrace);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
}
