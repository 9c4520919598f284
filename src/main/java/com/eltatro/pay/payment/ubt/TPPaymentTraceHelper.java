/*
 * Builds and sends analytics traces for the payment page. Each click helper (change, choose,
 * complete, detail, pay, update) fills a fresh TPPayClickTraceModel with a click name, place ID,
 * order ID and the local payment model, then passes it with a new TPPayTraceModel to
 * sendPayClickTrace; sendPayView uses sendPayBasicTrace instead. Both of these delegate to
 * sendPayBase with a different UKTraceInfo page type. sendPayBase copies the click fields onto the
 * trace model, lets setPayJourney add journey, list and order-type data, and hands the result to
 * the inherited sendTrace. Every method first checks the shared changeQuickRedirect through
 * PatchProxy and returns early when the call is taken over, and wraps its body in AppMethodBeat.i
 * and o calls that use the same number.
 */
package com.eltatro.pay.payment.ubt;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.payment.business.TPPaymentJourneyModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.model.payment.ubt.TPPayClickTraceModel;
import com.eltatro.base.model.payment.ubt.TPPayTraceModel;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.ubt.uk.helper.UKTraceInfo;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPPaymentTraceHelper extends UKTraceBase {

    public static final String PAY_TYPE_CARD = "1";
    public static final String PAY_TYPE_PAYPAL = "3";
    /**
     * Shared by every method's PatchProxy.proxy guard; it is public and static, so it can be
     * assigned from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copies place ID, order ID, card status and click name (as the click key) from the click
     * model onto traceModel, fixes the page code to TP_UK_PAY_PAGE, and sends the enriched model
     * under pageType. traceModel is changed in place, and the shown helpers pass a fresh instance
     * each time.
     */
    public static void sendPayBase(final TPPayTraceModel traceModel, String pageType, TPPayClickTraceModel payClickTraceModel) {
        AppMethodBeat.i(77559);
        // When the proxy reports the call as supported, the redirected handler has run instead.
        // AppMethodBeat.o must still be called before returning so this method's i/o pair stays
        // balanced.
        if (PatchProxy.proxy(new Object[]{traceModel, pageType, payClickTraceModel}, null, changeQuickRedirect, true, 15978, new Class[]{TPPayTraceModel.class, String.class, TPPayClickTraceModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77559);
            return;
        }
        try {
            traceModel.setPlaceID(payClickTraceModel.getPlaceID());
            traceModel.setOrderID(payClickTraceModel.getOrderID());
            traceModel.setCardStatus(payClickTraceModel.getCardStatus());
            traceModel.setClickKey(payClickTraceModel.getClickName());
            traceModel.setPageCode(PageInfo.TP_UK_PAY_PAGE);
            // setPayJourney returns the same traceModel it was given, so the object sent is the
            // one filled above plus the journey, list and order-type fields.
            sendTrace(pageType, setPayJourney(traceModel, payClickTraceModel.getLocalPaymentParamModel()));
        } catch (Exception e) {
            // Any exception above skips sendTrace entirely, for example a NullPointerException
            // from a null payClickTraceModel at its first getter or from a null local payment
            // model inside setPayJourney. Only this fixed error page trace is sent, and nothing is
            // rethrown.
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
        AppMethodBeat.o(77559);
    }

    /**
     * Sends under UKTraceInfo.TP_O_PAY_APP; in the shown code only sendPayView uses it, while the
     * click helpers use sendPayClickTrace.
     */
    public static void sendPayBasicTrace(TPPayTraceModel traceModel, TPPayClickTraceModel payClickTraceModel) {
        AppMethodBeat.i(77568);
        if (PatchProxy.proxy(new Object[]{traceModel, payClickTraceModel}, null, changeQuickRedirect, true, 15987, new Class[]{TPPayTraceModel.class, TPPayClickTraceModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77568);
            return;
        }
        sendPayBase(traceModel, UKTraceInfo.TP_O_PAY_APP, payClickTraceModel);
        AppMethodBeat.o(77568);
    }

    /**
     * The order ID goes out as empty text; only sendPayClickComplete and sendPayClickUpdate supply
     * a real one.
     */
    public static void sendPayClickChange(String placeID, TPLocalPaymentParamModel localPaymentParamModel) {
        AppMethodBeat.i(77563);
        if (PatchProxy.proxy(new Object[]{placeID, localPaymentParamModel}, null, changeQuickRedirect, true, 15982, new Class[]{String.class, TPLocalPaymentParamModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77563);
            return;
        }
        TPPayTraceModel traceModel = new TPPayTraceModel();
        TPPayClickTraceModel payClickTraceModel = new TPPayClickTraceModel();
        payClickTraceModel.setClickName("change");
        // sendPayBase does not copy the click model's clickValue, so this empty value never
        // reaches the sent trace.
        payClickTraceModel.setClickValue("");
        payClickTraceModel.setPlaceID(placeID);
        payClickTraceModel.setOrderID("");
        payClickTraceModel.setLocalPaymentParamModel(localPaymentParamModel);
        sendPayClickTrace(traceModel, payClickTraceModel);
        AppMethodBeat.o(77563);
    }

    /**
     * Unlike change, detail and complete, the payment method is put on the trace model itself
     * through a ClickValue, because sendPayBase carries over only place ID, order ID, card status
     * and click name from the click model. For example, passing PAY_TYPE_PAYPAL puts "3" in
     * paymentMethod.
     */
    public static void sendPayClickChoose(String placeID, String type, TPLocalPaymentParamModel localPaymentParamModel) {
        AppMethodBeat.i(77565);
        if (PatchProxy.proxy(new Object[]{placeID, type, localPaymentParamModel}, null, changeQuickRedirect, true, 15984, new Class[]{String.class, String.class, TPLocalPaymentParamModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77565);
            return;
        }
        TPPayTraceModel traceModel = new TPPayTraceModel();
        TPPayTraceModel.ClickValue paymentMethod = new TPPayTraceModel.ClickValue();
        paymentMethod.setPaymentMethod(type);
        traceModel.setClickValue(paymentMethod);
        TPPayClickTraceModel payClickTraceModel = new TPPayClickTraceModel();
        payClickTraceModel.setClickName("choose");
        payClickTraceModel.setClickValue("");
        payClickTraceModel.setPlaceID(placeID);
        payClickTraceModel.setOrderID("");
        payClickTraceModel.setLocalPaymentParamModel(localPaymentParamModel);
        sendPayClickTrace(traceModel, payClickTraceModel);
        AppMethodBeat.o(77565);
    }

    /**
     * The only helper with an orderID argument; it is passed through unchanged, so a null orderID
     * reaches setOrderID as null.
     */
    public static void sendPayClickComplete(String placeID, String orderID, TPLocalPaymentParamModel localPaymentParamModel) {
        AppMethodBeat.i(77566);
        if (PatchProxy.proxy(new Object[]{placeID, orderID, localPaymentParamModel}, null, changeQuickRedirect, true, 15985, new Class[]{String.class, String.class, TPLocalPaymentParamModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77566);
            return;
        }
        TPPayTraceModel traceModel = new TPPayTraceModel();
        TPPayClickTraceModel payClickTraceModel = new TPPayClickTraceModel();
        payClickTraceModel.setClickName("complete");
        payClickTraceModel.setClickValue("");
        payClickTraceModel.setPlaceID(placeID);
        payClickTraceModel.setOrderID(orderID);
        payClickTraceModel.setLocalPaymentParamModel(localPaymentParamModel);
        sendPayClickTrace(traceModel, payClickTraceModel);
        AppMethodBeat.o(77566);
    }

    /**
     * Same payload as sendPayClickChange except for the click name "detail".
     */
    public static void sendPayClickDetail(String placeID, TPLocalPaymentParamModel localPaymentParamModel) {
        AppMethodBeat.i(77562);
        if (PatchProxy.proxy(new Object[]{placeID, localPaymentParamModel}, null, changeQuickRedirect, true, 15981, new Class[]{String.class, TPLocalPaymentParamModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77562);
            return;
        }
        TPPayTraceModel traceModel = new TPPayTraceModel();
        TPPayClickTraceModel payClickTraceModel = new TPPayClickTraceModel();
        payClickTraceModel.setClickName("detail");
        payClickTraceModel.setClickValue("");
        payClickTraceModel.setPlaceID(placeID);
        payClickTraceModel.setOrderID("");
        payClickTraceModel.setLocalPaymentParamModel(localPaymentParamModel);
        sendPayClickTrace(traceModel, payClickTraceModel);
        AppMethodBeat.o(77562);
    }

    /**
     * Same payload as sendPayClickChoose, including the payment-method ClickValue, except for the
     * click name "pay".
     */
    public static void sendPayClickPay(String placeID, String type, TPLocalPaymentParamModel localPaymentParamModel) {
        AppMethodBeat.i(77564);
        if (PatchProxy.proxy(new Object[]{placeID, type, localPaymentParamModel}, null, changeQuickRedirect, true, 15983, new Class[]{String.class, String.class, TPLocalPaymentParamModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77564);
            return;
        }
        TPPayTraceModel traceModel = new TPPayTraceModel();
        TPPayTraceModel.ClickValue paymentMethod = new TPPayTraceModel.ClickValue();
        paymentMethod.setPaymentMethod(type);
        traceModel.setClickValue(paymentMethod);
        TPPayClickTraceModel payClickTraceModel = new TPPayClickTraceModel();
        payClickTraceModel.setClickName("pay");
        payClickTraceModel.setClickValue("");
        payClickTraceModel.setPlaceID(placeID);
        payClickTraceModel.setOrderID("");
        payClickTraceModel.setLocalPaymentParamModel(localPaymentParamModel);
        sendPayClickTrace(traceModel, payClickTraceModel);
        AppMethodBeat.o(77564);
    }

    /**
     * Same as sendPayBasicTrace but under UKTraceInfo.TP_C_PAY_APP; every click helper above ends
     * here.
     */
    public static void sendPayClickTrace(TPPayTraceModel traceModel, TPPayClickTraceModel payClickTraceModel) {
        AppMethodBeat.i(77569);
        if (PatchProxy.proxy(new Object[]{traceModel, payClickTraceModel}, null, changeQuickRedirect, true, 15988, new Class[]{TPPayTraceModel.class, TPPayClickTraceModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77569);
            return;
        }
        sendPayBase(traceModel, UKTraceInfo.TP_C_PAY_APP, payClickTraceModel);
        AppMethodBeat.o(77569);
    }

    /**
     * Reads place and order IDs from the place response model instead of taking them as arguments,
     * and is the only helper that sets card status. These reads happen before sendPayBase's try
     * block, so a null localPaymentParamModel or place response model throws to the caller instead
     * of producing the error trace.
     */
    public static void sendPayClickUpdate(TPLocalPaymentParamModel localPaymentParamModel, String cardStatus) {
        AppMethodBeat.i(77567);
        if (PatchProxy.proxy(new Object[]{localPaymentParamModel, cardStatus}, null, changeQuickRedirect, true, 15986, new Class[]{TPLocalPaymentParamModel.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77567);
            return;
        }
        TPPayTraceModel traceModel = new TPPayTraceModel();
        TPPayClickTraceModel payClickTraceModel = new TPPayClickTraceModel();
        payClickTraceModel.setClickName("update");
        payClickTraceModel.setClickValue("");
        // Concatenating with empty text turns the ID into a string whatever its type. A number
        // such as 123 becomes "123", and a null object would become the text "null".
        payClickTraceModel.setPlaceID(localPaymentParamModel.getPlaceResponseModel().getPlaceID()+"");
        payClickTraceModel.setOrderID(localPaymentParamModel.getPlaceResponseModel().getOrderID() + "");
        payClickTraceModel.setLocalPaymentParamModel(localPaymentParamModel);
        payClickTraceModel.setCardStatus(cardStatus);
        sendPayClickTrace(traceModel, payClickTraceModel);
        AppMethodBeat.o(77567);
    }

    public static void sendPayView(String placeID, final TPLocalPaymentParamModel localPaymentParamModel) {
        AppMethodBeat.i(77561);
        if (PatchProxy.proxy(new Object[]{placeID, localPaymentParamModel}, null, changeQuickRedirect, true, 15980, new Class[]{String.class, TPLocalPaymentParamModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77561);
            return;
        }

        TPPayTraceModel traceModel = new TPPayTraceModel();
        TPPayClickTraceModel payClickTraceModel = new TPPayClickTraceModel();
        payClickTraceModel.setClickName("view");
        payClickTraceModel.setClickValue("");
        payClickTraceModel.setPlaceID(placeID);
        payClickTraceModel.setOrderID("");
        payClickTraceModel.setLocalPaymentParamModel(localPaymentParamModel);
        // Routing through sendPayBasicTrace rather than sendPayClickTrace is what sends this event
        // under TP_O_PAY_APP instead of TP_C_PAY_APP; swapping the call would change its page
        // type.
        sendPayBasicTrace(traceModel, payClickTraceModel);
        AppMethodBeat.o(77561);
    }

    /**
     * Fills traceModel in place from the local payment model and returns the same instance. The
     * journey and list steps run outside any try block, so a null localPaymentParamModel throws at
     * its first getter and is caught by sendPayBase; only the order-type checks have their own
     * catch.
     */
    private static TPPayTraceModel setPayJourney(TPPayTraceModel traceModel, TPLocalPaymentParamModel localPaymentParamModel) {
            AppMethodBeat.i(77560);
            // When redirected, the returned model comes from the proxy result and none of the
            // steps below run.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{traceModel, localPaymentParamModel}, null, changeQuickRedirect, true, 15979, new Class[]{TPPayTraceModel.class, TPLocalPaymentParamModel.class}, TPPayTraceModel.class);
            if (proxyResult.isSupported) {
                TPPayTraceModel patchedModel = (TPPayTraceModel) proxyResult.result;
                AppMethodBeat.o(77560);
                return patchedModel;
            }

            TPPaymentJourneyModel tpPaymentJourneyModel = localPaymentParamModel.getOutJourneyModel();
            if (tpPaymentJourneyModel != null) {
                TPPayTraceModel.JourneyInfo outJourneysBean = new TPPayTraceModel.JourneyInfo();
                outJourneysBean.setID(localPaymentParamModel.getOutJourneyModel().getID());
                // Both journeys take the same solution ID from the addition model, or null when
                // there is no addition model.
                outJourneysBean.setSolutionID(localPaymentParamModel.getPaymentAdditionModel() == null ? null
                        : localPaymentParamModel.getPaymentAdditionModel().getSolutionID());
                traceModel.setOutwardJourney(outJourneysBean);
            }
            //有回程
            if (localPaymentParamModel.getInJourneyModel() != null) {
                // When getInJourneyModel is null, the inward journey field is left untouched.
                TPPayTraceModel.JourneyInfo inJourneysBean = new TPPayTraceModel.JourneyInfo();
                inJourneysBean.setID(localPaymentParamModel.getInJourneyModel().getID());
                inJourneysBean.setSolutionID(localPaymentParamModel.getPaymentAdditionModel() == null ? null : localPaymentParamModel.getPaymentAdditionModel().getSolutionID());
                traceModel.setInwardJourney(inJourneysBean);
            }

            //记录listId
            if (localPaymentParamModel.getPaymentAdditionModel() != null && !CommonUtils.isEmptyOrNull(localPaymentParamModel.getPaymentAdditionModel().getListID())) {
                // Set only when the addition model exists and CommonUtils.isEmptyOrNull rejects
                // its list ID as neither null nor empty; otherwise trainInfo is not set.
                TPPayTraceModel.TrainInfo trainInfoBean = new TPPayTraceModel.TrainInfo();
                trainInfoBean.setListID(localPaymentParamModel.getPaymentAdditionModel().getListID());
                traceModel.setTrainInfo(trainInfoBean);
            }

            // Order type is decided by the first matching check, so the order of these branches
            // matters. For example, a garvoria order that also matched a later check would still
            // be "garvoria". If any check throws, the exception is swallowed and the order type is
            // left as it was.
            try
            {
                //机车卡
                if (TPPaymentUtils.isGarvoriaPay(localPaymentParamModel)) {
                    traceModel.setOrderType("garvoria");
                } else if (TPPaymentUtils.isPalStorePay(localPaymentParamModel)) {
                    // Within the store branch, blind-box orders get "magiccase" and every other
                    // order gets "coupon_package".
                    if (TPPaymentUtils.isBlindBoxPay(localPaymentParamModel)) {//盲盒
                        traceModel.setOrderType("magiccase");
                    } else {
                        traceModel.setOrderType("coupon_package");
                    }
                } else if (TPPaymentUtils.isEUTrainPay(localPaymentParamModel)) {
                    // An order for which isEUTrainPay and isMultiEUTrainPay are both true yields
                    // "MultiTR"; a single EU train order yields "eu".
                    if (TPPaymentUtils.isMultiEUTrainPay(localPaymentParamModel))
                        traceModel.setOrderType("MultiTR");
                    else
                        traceModel.setOrderType("eu");
                } else if (TPPaymentUtils.isGBBusPay(localPaymentParamModel)) {
                    traceModel.setOrderType("bus");
                } else if (TPPaymentUtils.isSplitPay(localPaymentParamModel))
                {
                    // Ticket monitoring is checked twice. Here, inside the split branch, it gives
                    // "split-ticketMonitor"; further down it gives "normal-ticketMonitor" only
                    // when every earlier check, including isSplitPay, is false. So a split order
                    // with ticket monitoring never becomes "normal-ticketMonitor".
                    if (TPPaymentUtils.isTicketMonitorPay(localPaymentParamModel))
                        traceModel.setOrderType("split-ticketMonitor");
                    else
                        traceModel.setOrderType("split");
                }
                else if(TPPaymentUtils.isSpecialOfferPay(localPaymentParamModel))
                {
                    traceModel.setOrderType("special");
                }
                else if(TPPaymentUtils.isSeasonPay(localPaymentParamModel)) {
                    traceModel.setOrderType("gb_season");
                }
                else if(TPPaymentUtils.isTicketMonitorPay(localPaymentParamModel)) {
                    traceModel.setOrderType("normal-ticketMonitor");
                }
                else
                {
                    // Fallback when none of the checks above match.
                    traceModel.setOrderType("normal");
                }
            }
            catch (Exception e)
            {

            }

        // Reached on every non-redirected path, including after a swallowed order-type exception.
        // An exception from the journey or list steps skips this call and propagates to
        // sendPayBase instead.
        AppMethodBeat.o(77560);
        return traceModel;
    }

}
