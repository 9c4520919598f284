/*
 * Static helpers for the payment flow: predicates classify a TPLocalPaymentParamModel by business
 * type, exchange, split and store variants; price helpers choose between the order price and the
 * exchange fee; and fast-pay and card-status checks combine login state, extension flags and card
 * fields. Other helpers turn a business-type string plus a JSON payload into either a
 * payment-check request or a typed helper model handed to TPBusObjectHelper.callManagerPay.
 * goToPaymentPage builds a split-ticket helper model from booking data. getCheckPaymentInfo sends
 * the check request asynchronously, stores returned bank cards through TrainDBUtil and reports to
 * a listener. Every method first offers its arguments to PatchProxy with the shared
 * changeQuickRedirect field, and brackets each exit with a matching AppMethodBeat.i/o id pair.
 */
package com.eltatro.base.util.payment;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.helper.TPBusObjectHelper;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseDataModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.base.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.base.model.business.split.TrainSplitTicketModeModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainLocalSplitModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.payment.business.TPPayTicketModel;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.model.payment.business.TPPaymentJourneyModel;
import com.eltatro.base.model.payment.business.TPPaymentPriceModel;
import com.eltatro.base.model.payment.common.TPPaymentCheckOrderInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.helper.TPBUSPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPEUPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPPalStorePaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPPaymentInfoHelper;
import com.eltatro.base.model.payment.helper.TPGarvoRiaPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPUKPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPUKSplitPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPWalletPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TrainPalCardPaymentHelperModel;
import com.eltatro.base.model.payment.listener.OnCheckPaymentInfoListener;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestDataModel;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestModel;
import com.eltatro.base.model.payment.response.TPPaymentCheckInfoResponseModel;
import com.eltatro.base.network.TPPaymentRequestHelper;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.BusinessUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so callers use it without an instance. The string keys "common",
 * "split", "season", "uk_bus", "eu_train", "pal_store", "pal_railcards", "pal_ewallet", "tp_card"
 * and "tp_rcplus" appear in both getCheckToPaymentRequest and gotoPaymentByRouter, so a new
 * business type must be added to both chains to be checked and routed alike.
 */
public class TPPaymentUtils {

    /**
     * 银行卡支付
     */
    public static final int PAYMENT_METHOD_BANK_CARD = 1;
    /**
     * paypal支付
     */
    public static final int PAYMENT_METHOD_PAYPAL = 2;
    /**
     * 钱包支付
     */
    public static final int PAYMENT_METHOD_WALLET = 3;
    /**
     * 组合支付
     */
    public static final int PAYMENT_METHOD_COMBINE = 4;

    /**
     * Shared by every PatchProxy.proxy call in this class. When the proxy result reports
     * isSupported, the method returns that result and skips its own body, still calling
     * AppMethodBeat.o first so the trace pair stays closed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * True only for a non-null param model whose business model reports a GB train business type.
     * isGBBusPay, isEUTrainPay and isWalletChargePay use the same null-guard shape.
     */
    public static boolean isUKTrainPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69644);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8526, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69644);
            return (boolean) proxyResult.result;
        }
        // The && chain stops at the first null, so a missing param or business model yields false.
        // getBusinessType() itself is not null-checked, so a business model must always carry a
        // business type.
        boolean result = paramModel != null && paramModel.getPaymentBusinessModel() != null &&
                paramModel.getPaymentBusinessModel().getBusinessType().isGbTrain();
        AppMethodBeat.o(69644);
        return result;
    }

    //季票支付
    public static boolean isSeasonPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69645);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8527, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69645);
            return (boolean) proxyResult.result;
        }
        // Same guard chain as isUKTrainPay, but tests the GB season business type.
        // isSeasonSplitPay builds on this result.
        boolean result = paramModel != null && paramModel.getPaymentBusinessModel() != null &&
                paramModel.getPaymentBusinessModel().getBusinessType().isGBSeason();
        AppMethodBeat.o(69645);
        return result;
    }

    //季票分拆
    public static boolean isSeasonSplitPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69646);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8528, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69646);
            return (boolean) proxyResult.result;
        }
        // A season split payment needs both conditions: the business type is GB season and the
        // business model is flagged as a split ticket. A split train ticket on a non-season type
        // returns false here.
        boolean result = isSeasonPay(paramModel) && isSplitPay(paramModel);
        AppMethodBeat.o(69646);
        return result;
    }

    //判断是否是分拆
    public static boolean isSplitPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69647);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8529, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69647);
            return (boolean) proxyResult.result;
        }
        // Reads the split flag from the business model, not from the business type. A payment can
        // therefore be both isUKTrainPay and isSplitPay at once.
        boolean result = paramModel != null && paramModel.getPaymentBusinessModel() != null &&
                paramModel.getPaymentBusinessModel().isSplitTicket();
        AppMethodBeat.o(69647);
        return result;
    }

    //判断是否是改签
    public static boolean isExchangePay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69648);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8530, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69648);
            return (boolean) proxyResult.result;
        }
        // Exchange is read from the separate exchange model, so any business type can count as an
        // exchange. getOrderPrice and getOrderPriceWithCurrency use this result to decide which
        // amount to report.
        boolean result = paramModel != null && paramModel.getPaymentExchangeModel() != null &&
                paramModel.getPaymentExchangeModel().isExchange();
        AppMethodBeat.o(69648);
        return result;
    }

    /**
     * Combines the business-type test with the exchange-model test, so an EU order counts as an EU
     * exchange only when its exchange model is present and flagged as an exchange.
     */
    public static boolean isEUExchangePay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69649);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8531, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69649);
            return (boolean) proxyResult.result;
        }
        boolean result = isEUTrainPay(paramModel) && isExchangePay(paramModel);
        AppMethodBeat.o(69649);
        return result;
    }

    //判断是否是改签
    public static boolean isHighExchangePay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69650);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8532, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69650);
            return (boolean) proxyResult.result;
        }
        // Uses the exchange model's high-exchange flag, which is independent of isExchange; the
        // two predicates can disagree for the same model.
        boolean result = paramModel != null && paramModel.getPaymentExchangeModel() != null &&
                paramModel.getPaymentExchangeModel().isHighExchange();
        AppMethodBeat.o(69650);
        return result;
    }

    public static boolean isPalStorePay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69651);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8533, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69651);
            return (boolean) proxyResult.result;
        }
        // Needs the store business type and a non-null store model. With the type set but no store
        // model, this returns false, and isBlindBoxPay returns false too.
        boolean result = paramModel != null && paramModel.getPaymentBusinessModel() != null &&
                paramModel.getPaymentBusinessModel().getBusinessType().isPalStore() && paramModel.getPaymentPalStoreModel() != null;
        AppMethodBeat.o(69651);
        return result;
    }

    public static boolean isBlindBoxPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69652);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8534, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69652);
            return (boolean) proxyResult.result;
        }
        // A blind box is detected from the store product's type string, compared
        // case-insensitively against Constants.PAL_STORE_PRODUCT_TYPE_LUCKYBOX. Each nested getter
        // is null-guarded, so a missing product model gives false instead of throwing.
        boolean isLuckBox = paramModel != null && paramModel.getPaymentPalStoreModel() != null &&
                paramModel.getPaymentPalStoreModel().getProductModel() != null &&
                Constants.PAL_STORE_PRODUCT_TYPE_LUCKYBOX.equalsIgnoreCase(paramModel.getPaymentPalStoreModel().getProductModel().getProductType());

        // Both checks must hold: the product type alone is not enough without the store business
        // type.
        boolean result = isPalStorePay(paramModel) && isLuckBox;
        AppMethodBeat.o(69652);
        return result;
    }

    public static boolean isGarvoriaPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69653);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8535, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69653);
            return (boolean) proxyResult.result;
        }
        // Requires the GarvoRia business type and its own GarvoRia payment model. A GarvoRia-typed
        // order without that model is not treated as this payment kind.
        boolean result = paramModel != null && paramModel.getPaymentBusinessModel() != null &&
                paramModel.getPaymentBusinessModel().getBusinessType().isGarvoria() && paramModel.getPaymentGarvoRiaModel() != null;
        AppMethodBeat.o(69653);
        return result;
    }

    public static boolean isTrainPalCardPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69654);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8536, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69654);
            return (boolean) proxyResult.result;
        }
        // Besides the card business type, this requires the store payment model
        // (getPaymentPalStoreModel), not a card-specific model. isRCPlusPay has the same
        // requirement.
        boolean result = paramModel != null && paramModel.getPaymentBusinessModel() != null &&
                paramModel.getPaymentBusinessModel().getBusinessType().isTrainPalCard() && paramModel.getPaymentPalStoreModel() != null;
        AppMethodBeat.o(69654);
        return result;
    }

    public static boolean isRCPlusPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69655);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8537, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69655);
            return (boolean) proxyResult.result;
        }
        // Mirrors isTrainPalCardPay, but checks the RC plus business type. The store payment model
        // must still be non-null.
        boolean result = paramModel != null && paramModel.getPaymentBusinessModel() != null &&
                paramModel.getPaymentBusinessModel().getBusinessType().isRCPlus() && paramModel.getPaymentPalStoreModel() != null;
        AppMethodBeat.o(69655);
        return result;
    }

    public static boolean isEUTrainPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69656);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8538, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69656);
            return (boolean) proxyResult.result;
        }
        // Plain business-type test with no extra model requirement. isEUExchangePay reuses it.
        boolean result = paramModel != null && paramModel.getPaymentBusinessModel() != null &&
                paramModel.getPaymentBusinessModel().getBusinessType().isEuTrain();
        AppMethodBeat.o(69656);
        return result;
    }

    public static boolean isMultiEUTrainPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69657);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8539, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69657);
            return (boolean) proxyResult.result;
        }
        // Reads only the param model's multiple-tickets flag. It does not check that the business
        // type is EU train, so callers that need both must also call isEUTrainPay.
        boolean result = paramModel != null && paramModel.isMultipleTickets();
        AppMethodBeat.o(69657);
        return result;
    }

    public static boolean isGBBusPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69658);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8540, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69658);
            return (boolean) proxyResult.result;
        }
        // Same guard chain as the other type predicates, testing the GB bus business type.
        boolean result = paramModel != null && paramModel.getPaymentBusinessModel() != null &&
                paramModel.getPaymentBusinessModel().getBusinessType().isGbBus();
        AppMethodBeat.o(69658);
        return result;
    }

    public static boolean isWalletChargePay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69659);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8541, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69659);
            return (boolean) proxyResult.result;
        }
        // Detects a wallet top-up order through the business type's isPal_WALLET flag. This is
        // separate from isShowWalletPay, which decides whether the wallet may be offered as a
        // payment method.
        boolean result = paramModel != null && paramModel.getPaymentBusinessModel() != null &&
                paramModel.getPaymentBusinessModel().getBusinessType().isPal_WALLET();
        AppMethodBeat.o(69659);
        return result;
    }

    public static boolean isTicketMonitorPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69661);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8543, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69661);
            return (boolean) proxyResult.result;
        }
        // Reads the monitored-train flag from the place response model. Without a place response
        // the payment is not treated as a ticket-monitor one.
        boolean result = paramModel != null && paramModel.getPlaceResponseModel() != null &&
                paramModel.getPlaceResponseModel().isMonitoredTrain();
        AppMethodBeat.o(69661);
        return result;
    }

    public static boolean isSpecialOfferPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69660);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8542, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69660);
            return (boolean) proxyResult.result;
        }
        // Any non-null special-offer save model on the price model counts as a special offer; its
        // contents are not inspected.
        boolean result = paramModel != null && paramModel.getPaymentPriceModel() != null &&
                paramModel.getPaymentPriceModel().getSpecialOfferSaveModel() != null;
        AppMethodBeat.o(69660);
        return result;
    }

    //获取订单退改签费用
    public static double getChangeAdditionFee(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69662);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8544, new Class[]{TPLocalPaymentParamModel.class}, double.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69662);
            return (double) proxyResult.result;
        }
        // Starts at 0, so a missing exchange model gives a fee of 0. Otherwise the amount due is
        // fare difference plus exchange fee; for example, 12.50 + 5.00 gives 17.50. paramModel
        // itself must be non-null.
        double changeFare = 0;
        TPPaymentExchangeModel paymentRefundModel = paramModel.getPaymentExchangeModel();
        if (paymentRefundModel != null) {
            changeFare = paymentRefundModel.getFareDifference() + paymentRefundModel.getExchangeFee();
        }
        AppMethodBeat.o(69662);
        return changeFare;
    }

    public static String getOrderPriceWithCurrency(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69664);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8546, new Class[]{TPLocalPaymentParamModel.class}, String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69664);
            return (String) proxyResult.result;
        }
        TPPaymentPriceModel mPaymentPriceModel = paramModel.getPaymentPriceModel();
        // For an exchange, the amount shown is the exchange fee from getChangeAdditionFee rather
        // than the order price. The currency always comes from the price model, so that model must
        // be non-null even for exchanges.
        double price = isExchangePay(paramModel) ? getChangeAdditionFee(paramModel) : mPaymentPriceModel.getOrderPrice();
        String result = PriceUtils.toFixedPrice(price, mPaymentPriceModel.getCurrency());
        AppMethodBeat.o(69664);
        return result;
    }

    public static double getOrderPrice(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69663);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8545, new Class[]{TPLocalPaymentParamModel.class}, double.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69663);
            return (double) proxyResult.result;
        }
        TPPaymentPriceModel mPaymentPriceModel = paramModel.getPaymentPriceModel();
        // Same choice as getOrderPriceWithCurrency but unformatted. Callers that compare against
        // limits, such as isFastPayAllowAmount, should pass this value so exchanges use the fee,
        // not the full order price.
        double result = isExchangePay(paramModel) ? getChangeAdditionFee(paramModel) : mPaymentPriceModel.getOrderPrice();
        AppMethodBeat.o(69663);
        return result;
    }

    //查询支付信息，并缓存返回的银行卡列表
    public static void getCheckPaymentInfo(TPPaymentCheckInfoRequestModel requestModel, final OnCheckPaymentInfoListener listener) {
        AppMethodBeat.i(69685);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestModel, listener}, null, changeQuickRedirect,
                true, 8567, new Class[]{TPPaymentCheckInfoRequestModel.class, OnCheckPaymentInfoListener.class}, void.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69685);
            return;
        }
        // Records the "start" step. The callbacks below record "suc" or "failed", so each request
        // leaves a start/outcome pair under the same action name.
        ServiceInfoUtil.pushActionControl("getCheckPaymentInfo", "start");
        // The request runs asynchronously with the application context. This method returns before
        // either callback runs, so the listener is the only way to get the result.
        TPPaymentRequestHelper.getInstance().requestCheckPaymentInfo(PalApplication.getInstance().getApplicationContext(), requestModel, new CallBack<TPPaymentCheckInfoResponseModel>() {
            @Override
            public void onSuccess(String url, TPPaymentCheckInfoResponseModel responseModel) {
                AppMethodBeat.i(69639);
                ServiceInfoUtil.pushActionControl("getCheckPaymentInfo", "suc");
                // Only a non-empty card list is written through TrainDBUtil.insertCardList. An
                // empty or missing list leaves the stored cards untouched. The cast to ArrayList
                // assumes the response list is an ArrayList.
                if (responseModel != null && responseModel.getData() != null && responseModel.getData().getBankCardInfo() != null &&
                        responseModel.getData().getBankCardInfo().getCardList() != null && responseModel.getData().getBankCardInfo().getCardList().size() != 0) {
                    TrainDBUtil.insertCardList((ArrayList<TrainPalCardInfoModel>) responseModel.getData().getBankCardInfo().getCardList());
                }
                // The listener is called on every successful response. It receives null when the
                // response model is null, otherwise the data mapped by TPPaymentInfoHelper, even
                // when that data is null.
                listener.onCheckPaymentInfo(responseModel != null
                        ? TPPaymentInfoHelper.getCheckPaymentInfo(responseModel.getData()) : null);
                AppMethodBeat.o(69639);
            }

            @Override
            public void onFail(int type, String errorMsg) {
                AppMethodBeat.i(69640);
                ServiceInfoUtil.pushActionControl("getCheckPaymentInfo", "failed");
                // On failure the error type and message are dropped, and the listener gets null.
                // Listeners therefore cannot tell a failed request from a success with a null
                // response.
                listener.onCheckPaymentInfo(null);
                AppMethodBeat.o(69640);
            }
        });
        AppMethodBeat.o(69685);
    }

    public static TPPaymentCheckInfoRequestModel getCheckToPaymentRequest(String businessType, String paramsJsonStr) {
        AppMethodBeat.i(69665);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, paramsJsonStr}, null, changeQuickRedirect,
                true, 8547, new Class[]{String.class, String.class}, TPPaymentCheckInfoRequestModel.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69665);
            return (TPPaymentCheckInfoRequestModel) proxyResult.result;
        }
        // Builds request, data and order-info objects up front. An unmatched businessType still
        // returns a request whose order info has no type, business type or order id set.
        // businessType must be non-null, because equalsIgnoreCase is called on it.
        TPPaymentCheckInfoRequestModel paymentCheckRequestModel = new TPPaymentCheckInfoRequestModel();
        TPPaymentCheckInfoRequestDataModel paymentCheckRequestDataModel = new TPPaymentCheckInfoRequestDataModel();
        TPPaymentCheckOrderInfoModel paymentCheckOrderInfoModel = new TPPaymentCheckOrderInfoModel();

        // order type: 1 = common order, 2 = split order
        if (businessType.equalsIgnoreCase("pal_railcards")) {
            // The JSON payload is parsed into the helper model for that business type. If parsing
            // yields null or the create-order response is missing,
            // getCreateOrderResponseModel().getData() throws before any id is set.
            TPGarvoRiaPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPGarvoRiaPaymentHelperModel.class);
            TrainPalCreateOrderResponseDataModel orderResponseDataModel = helperModel.getCreateOrderResponseModel().getData();
            paymentCheckOrderInfoModel.setOrderType(1);
            paymentCheckOrderInfoModel.setBusinessType(TPBusinessType.RAIL_CARD.getBusinessType());
            if (orderResponseDataModel != null) {
                paymentCheckOrderInfoModel.setOrderId(orderResponseDataModel.getOrderID());
            }
        } else if (businessType.equalsIgnoreCase("pal_store")) {
            TPPalStorePaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPPalStorePaymentHelperModel.class);
            TrainPalCreateOrderResponseDataModel orderResponseDataModel = helperModel.getCreateOrderResponseModel().getData();
            paymentCheckOrderInfoModel.setOrderType(1);
            paymentCheckOrderInfoModel.setBusinessType(TPBusinessType.PAL_STORE.getBusinessType());
            if (orderResponseDataModel != null) {
                paymentCheckOrderInfoModel.setOrderId(orderResponseDataModel.getOrderID());
            }
        } else if (businessType.equalsIgnoreCase("common")) {
            // "common" and "season" parse the same UK helper model and use the place id.
            // Railcards, store and card orders use getOrderID instead. The two differ only in the
            // business type sent: GB train versus GB season.
            TPUKPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPUKPaymentHelperModel.class);
            TrainPalCreateOrderResponseDataModel orderResponseDataModel = helperModel.getCreateOrderResponseModel().getData();
            paymentCheckOrderInfoModel.setOrderType(1);
            paymentCheckOrderInfoModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
            if (orderResponseDataModel != null) {
                paymentCheckOrderInfoModel.setOrderId(orderResponseDataModel.getPlaceID());
            }
        } else if (businessType.equalsIgnoreCase("split")) {
            // Order type 2 marks a split order, and its id comes from getSplitPlaceID of the split
            // create-order response. Every other branch sends order type 1.
            TPUKSplitPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPUKSplitPaymentHelperModel.class);
            TrainPalSplitCreateOrderResponseDataModel orderResponseDataModel = helperModel.getCreateOrderResponseModel().getData();
            paymentCheckOrderInfoModel.setOrderType(2);
            paymentCheckOrderInfoModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
            if (orderResponseDataModel != null) {
                paymentCheckOrderInfoModel.setOrderId(orderResponseDataModel.getSplitPlaceID());
            }
        } else if (businessType.equalsIgnoreCase("season")) {
            TPUKPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPUKPaymentHelperModel.class);
            TrainPalCreateOrderResponseDataModel orderResponseDataModel = helperModel.getCreateOrderResponseModel().getData();
            paymentCheckOrderInfoModel.setOrderType(1);
            paymentCheckOrderInfoModel.setBusinessType(TPBusinessType.GB_SEASON.getBusinessType());
            if (orderResponseDataModel != null) {
                paymentCheckOrderInfoModel.setOrderId(orderResponseDataModel.getPlaceID());
            }
        } else if (businessType.equalsIgnoreCase("uk_bus")) {
            TPBUSPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPBUSPaymentHelperModel.class);
            TrainPalCreateOrderResponseDataModel orderResponseDataModel = helperModel.getCreateOrderResponseModel().getData();
            paymentCheckOrderInfoModel.setOrderType(1);
            paymentCheckOrderInfoModel.setBusinessType(TPBusinessType.GB_BUS.getBusinessType());
            if (orderResponseDataModel != null) {
                paymentCheckOrderInfoModel.setOrderId(orderResponseDataModel.getPlaceID());
            }
        } else if (businessType.equalsIgnoreCase("eu_train")) {
            TPEUPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPEUPaymentHelperModel.class);
            TrainPalCreateOrderResponseDataModel orderResponseDataModel = helperModel.getCreateOrderResponseModel().getData();
            paymentCheckOrderInfoModel.setOrderType(1);
            paymentCheckOrderInfoModel.setBusinessType(TPBusinessType.EU_TRAIN.getBusinessType());
            if (orderResponseDataModel != null) {
                paymentCheckOrderInfoModel.setOrderId(orderResponseDataModel.getPlaceID());
            }
        } else if (businessType.equalsIgnoreCase("pal_ewallet")) {
            TPWalletPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPWalletPaymentHelperModel.class);
            TrainPalCreateOrderResponseDataModel orderResponseDataModel = helperModel.getCreateOrderResponseModel().getData();
            paymentCheckOrderInfoModel.setOrderType(1);
            paymentCheckOrderInfoModel.setBusinessType(TPBusinessType.PAL_WALLET.getBusinessType());
            if (orderResponseDataModel != null) {
                paymentCheckOrderInfoModel.setOrderId(orderResponseDataModel.getPlaceID());
            }
        } else if (businessType.equalsIgnoreCase("tp_card") || businessType.equalsIgnoreCase("tp_rcplus")) {
            // "tp_card" and "tp_rcplus" share one helper model and pass the caller's businessType
            // string through as given, so the original spelling and case reach the request. Other
            // branches send a value from TPBusinessType.
            TrainPalCardPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TrainPalCardPaymentHelperModel.class);
            TrainPalCreateOrderResponseDataModel orderResponseDataModel = helperModel.getCreateOrderResponseModel().getData();
            paymentCheckOrderInfoModel.setOrderType(1);
            paymentCheckOrderInfoModel.setBusinessType(businessType);
            if (orderResponseDataModel != null) {
                paymentCheckOrderInfoModel.setOrderId(orderResponseDataModel.getOrderID());
            }
        }
        // Order info is attached only after the branch chain, so every branch, and the unmatched
        // case, produces the same request shape.
        paymentCheckRequestDataModel.setOrderInfo(paymentCheckOrderInfoModel);
        paymentCheckRequestModel.setData(paymentCheckRequestDataModel);
        AppMethodBeat.o(69665);
        return paymentCheckRequestModel;
    }

    /**
     * Split variant of getCheckToPaymentRequest that takes an already-parsed split create-order
     * response. orderResponseDataModel and its data must be non-null, because the split place id
     * is read without a guard.
     */
    public static TPPaymentCheckInfoRequestModel getCheckToSplitPaymentRequest(TrainPalSplitCreateOrderResponseModel orderResponseDataModel, String businessType) {
        AppMethodBeat.i(69666);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orderResponseDataModel, businessType}, null, changeQuickRedirect,
                true, 8548, new Class[]{TrainPalSplitCreateOrderResponseModel.class, String.class}, TPPaymentCheckInfoRequestModel.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69666);
            return (TPPaymentCheckInfoRequestModel) proxyResult.result;
        }
        TPPaymentCheckInfoRequestModel paymentCheckRequestModel = new TPPaymentCheckInfoRequestModel();
        TPPaymentCheckInfoRequestDataModel paymentCheckRequestDataModel = new TPPaymentCheckInfoRequestDataModel();
        TPPaymentCheckOrderInfoModel paymentCheckOrderInfoModel = new TPPaymentCheckOrderInfoModel();
        // split order
        paymentCheckOrderInfoModel.setOrderType(2);

        TPBusinessType pay_type;
        // Only a string equal to the GB season business type, ignoring case, selects season. Null
        // or any other value falls back to GB train, since equalsIgnoreCase(null) returns false.
        if (TPBusinessType.GB_SEASON.getBusinessType().equalsIgnoreCase(businessType)) {
            pay_type = TPBusinessType.GB_SEASON;
        } else {
            pay_type = TPBusinessType.GB_TRAIN;
        }
        paymentCheckOrderInfoModel.setBusinessType(pay_type.getBusinessType());
        paymentCheckOrderInfoModel.setOrderId(orderResponseDataModel.getData().getSplitPlaceID());
        paymentCheckRequestDataModel.setOrderInfo(paymentCheckOrderInfoModel);
        paymentCheckRequestModel.setData(paymentCheckRequestDataModel);
        AppMethodBeat.o(69666);
        return paymentCheckRequestModel;
    }

    /**
     * Parses the JSON payload into the helper model matching businessType, attaches the extension
     * model, and hands it to TPBusObjectHelper.callManagerPay. An unmatched businessType does
     * nothing, and a null businessType throws.
     */
    public static void gotoPaymentByRouter(String businessType, String paramsJsonStr, TPPaymentExtensionModel extensionModel) {
        AppMethodBeat.i(69667);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, paramsJsonStr, extensionModel}, null, changeQuickRedirect,
                true, 8549, new Class[]{String.class, String.class, TPPaymentExtensionModel.class}, void.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69667);
            return;
        }
        // Each branch parses a fresh Gson instance into a different helper class, so the JSON must
        // fit the fields of the class chosen for that key.
        if (businessType.equalsIgnoreCase("pal_railcards")) {
            TPGarvoRiaPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPGarvoRiaPaymentHelperModel.class);
            helperModel.setExtensionModel(extensionModel);
            TPBusObjectHelper.callManagerPay(helperModel);
        } else if (businessType.equalsIgnoreCase("pal_store")) {
            TPPalStorePaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPPalStorePaymentHelperModel.class);
            helperModel.setExtensionModel(extensionModel);
            TPBusObjectHelper.callManagerPay(helperModel);
        } else if (businessType.equalsIgnoreCase("common")) {
            TPUKPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPUKPaymentHelperModel.class);
            helperModel.setExtensionModel(extensionModel);
            TPBusObjectHelper.callManagerPay(helperModel);
        } else if (businessType.equalsIgnoreCase("season")) {
            TPUKPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPUKPaymentHelperModel.class);
            helperModel.setExtensionModel(extensionModel);
            // Season payloads parse into the same UK helper model as "common". The business type
            // is then forced to GB season, which is the only thing that separates them downstream.
            helperModel.setBusinessType(TPBusinessType.GB_SEASON.getBusinessType());
            TPBusObjectHelper.callManagerPay(helperModel);
        } else if (businessType.equalsIgnoreCase("split")) {
            TPUKSplitPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPUKSplitPaymentHelperModel.class);
            helperModel.setExtensionModel(extensionModel);
            TPBusObjectHelper.callManagerPay(helperModel);
        } else if (businessType.equalsIgnoreCase("uk_bus")) {
            TPBUSPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPBUSPaymentHelperModel.class);
            helperModel.setExtensionModel(extensionModel);
            TPBusObjectHelper.callManagerPay(helperModel);
        } else if (businessType.equalsIgnoreCase("eu_train")) {
            TPEUPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPEUPaymentHelperModel.class);
            helperModel.setExtensionModel(extensionModel);
            TPBusObjectHelper.callManagerPay(helperModel);
        } else if (businessType.equalsIgnoreCase("pal_ewallet")) {
            TPWalletPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TPWalletPaymentHelperModel.class);
            helperModel.setExtensionModel(extensionModel);
            TPBusObjectHelper.callManagerPay(helperModel);
        } else if (businessType.equalsIgnoreCase("tp_card") || businessType.equalsIgnoreCase("tp_rcplus")) {
            // Card and RC plus payments share one helper class. Unlike getCheckToPaymentRequest,
            // no business type is set here, so it must already be in the JSON.
            TrainPalCardPaymentHelperModel helperModel = (new Gson()).fromJson(paramsJsonStr, TrainPalCardPaymentHelperModel.class);
            helperModel.setExtensionModel(extensionModel);
            TPBusObjectHelper.callManagerPay(helperModel);
        }
        AppMethodBeat.o(69667);
    }

    /**
     * Collects the name of the first ticket of each ticket mode's outward journey, in ticket-mode
     * order; modes without an outward journey are skipped. For modes [A-out, no-out, B-out], the
     * result is [A's first ticket name, B's first ticket name].
     */
    public static List<String> getOutwardJourneyList(TrainSplitTicketDataModel splitTicketModel) {
        AppMethodBeat.i(69670);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{splitTicketModel}, null, changeQuickRedirect,
                true, 8552, new Class[]{TrainSplitTicketDataModel.class}, List.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69670);
            return (List<String>) proxyResult.result;
        }
        List<TrainSplitTicketModeModel> ticketModeModelList = splitTicketModel.getTicketMode();
        List<String> tickets = new ArrayList<>();
        TrainPalJourneysModel outwardJourneyModel;
        for (int i = 0; i < ticketModeModelList.size(); i++) {
            outwardJourneyModel = ticketModeModelList.get(i).getOutwardJourney();
            if (outwardJourneyModel != null) {
                // Only index 0 is read, so each outward journey must carry at least one ticket;
                // any later tickets in the journey do not appear in the list.
                TrainPalTicketsModel ticketsModel = outwardJourneyModel.getTickets().get(0);
                tickets.add(ticketsModel.getTicketName());
            }
        }
        AppMethodBeat.o(69670);
        return tickets;
    }

    /**
     * Same walk as getOutwardJourneyList over inward journeys, but tickets whose fare source is
     * "R" (any case) are left out. A journey whose first ticket is "R" contributes nothing.
     */
    public static List<String> getInwardJourneyList(TrainSplitTicketDataModel splitTicketModel) {
        AppMethodBeat.i(69671);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{splitTicketModel}, null, changeQuickRedirect,
                true, 8553, new Class[]{TrainSplitTicketDataModel.class}, List.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69671);
            return (List<String>) proxyResult.result;
        }
        List<TrainSplitTicketModeModel> ticketModeModelList = splitTicketModel.getTicketMode();
        List<String> tickets = new ArrayList<>();
        for (int i = 0; i < ticketModeModelList.size(); i++) {
            TrainPalJourneysModel inwardJourneyModel = ticketModeModelList.get(i).getInwardJourney();
            if (inwardJourneyModel != null) {
                TrainPalTicketsModel ticketsModel = inwardJourneyModel.getTickets().get(0);
                // Only the first ticket's fare source is tested. A later ticket in the same
                // journey is never examined, whatever its fare source.
                if (!"R".equalsIgnoreCase(ticketsModel.getFareSrc())) {
                    tickets.add(ticketsModel.getTicketName());
                }
            }
        }
        AppMethodBeat.o(69671);
        return tickets;
    }

    public static String getSplitTicketNameString(String businessType, TrainSplitTicketDataModel splitTicketModel) {
        AppMethodBeat.i(69669);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, splitTicketModel}, null, changeQuickRedirect,
                true, 8551, new Class[]{String.class, TrainSplitTicketDataModel.class}, String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69669);
            return (String) proxyResult.result;
        }
        // Outward names come first, then inward names, so the order of the list matches journey
        // order.
        List<String> mList = new ArrayList<>();
        mList.addAll(getOutwardJourneyList(splitTicketModel));
        // getInwardJourneyList runs twice, once for the emptiness check and once to add its
        // result. Both calls read the same model, so both return the same names.
        if (!CommonUtils.isEmptyOrNull(getInwardJourneyList(splitTicketModel))) {
            mList.addAll(getInwardJourneyList(splitTicketModel));
        }

        StringBuilder str = new StringBuilder();

        // For GB season with at least one name, only the first outward name is shown. Otherwise
        // all names are joined; for example, ["Off-Peak", "Anytime"] becomes "Off-Peak, Anytime".
        if (TPBusinessType.GB_SEASON.getBusinessType().equalsIgnoreCase(businessType) && !CommonUtils.isEmptyOrNull(mList)) {
            str.append(mList.get(0));
        } else {
            for (int i = 0; i < mList.size(); i++) {
                str.append(mList.get(i)).append(", ");
            }
        }
        String temp = str.toString();
        // The loop appends ", " after every name, so the final separator is cut here. An empty
        // list gives "", and the season branch never adds a separator, so nothing is cut.
        if (temp.endsWith(", ")) {
            temp = temp.substring(0, temp.length() - 2);
        }
        AppMethodBeat.o(69669);
        return temp;
    }

    /**
     * Create order success go to payment page
     *
     * @param businessType 业务类型
     */
    public static void goToPaymentPage(String businessType, TrainLocalSplitModel trainLocalSplitModel,
                                       TrainPalSplitCreateOrderResponseModel createOrderResponsedata,
                                       TrainSplitTicketDataModel splitTicketData,
                                       TrainBookPriceModel trainBookPriceModel,
                                       TPPaymentExtensionModel paymentExtensionModel,
                                       TPPaymentExchangeModel paymentExchangeModel) {
        AppMethodBeat.i(69668);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, trainLocalSplitModel,
                createOrderResponsedata, splitTicketData, trainBookPriceModel, paymentExtensionModel,
                paymentExchangeModel}, null, changeQuickRedirect, true, 8550,
                new Class[]{String.class, TrainLocalSplitModel.class, TrainPalSplitCreateOrderResponseModel.class,
                        TrainSplitTicketDataModel.class, TrainBookPriceModel.class, TPPaymentExtensionModel.class,
                        TPPaymentExchangeModel.class}, void.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69668);
            return;
        }
        // Assembles a split-ticket helper model from the local booking, the split search result
        // and the create-order response, then starts payment with it. trainLocalSplitModel, its UK
        // book model and splitTicketData must be non-null, since they are read without guards.
        TrainUkLocalBookModel mTrainUkLocalBookModel = trainLocalSplitModel.getTrainUkLocalBookModel();
        TPUKSplitPaymentHelperModel mUKSplitPaymentHelperModel = new TPUKSplitPaymentHelperModel();
        mUKSplitPaymentHelperModel.setBusinessType(businessType);
        // The outward journey is always built from the split ticket data, not from the local
        // booking's outward journey.
        TrainPalJourneysModel outwardJourneyModel = exchangeJourneyModel(mTrainUkLocalBookModel, splitTicketData, "OUT");
        mUKSplitPaymentHelperModel.setOutwardJourneyModel(outwardJourneyModel);
        // An inward journey is added when the local booking already has one, or when the split
        // data's return type is "return". When only the first condition holds,
        // exchangeJourneyModel("IN") returns an empty journey model, which is still set.
        if (mTrainUkLocalBookModel.getInwardJourney() != null ||
                (splitTicketData != null &&
                        !StringUtil.emptyOrNull(splitTicketData.getReturnType()) &&
                        splitTicketData.getReturnType().equalsIgnoreCase("return"))) {
            TrainPalJourneysModel inwardJourneyModel = exchangeJourneyModel(mTrainUkLocalBookModel, splitTicketData, "IN");
            mUKSplitPaymentHelperModel.setInwardJourneyModel(inwardJourneyModel);
        }
        mUKSplitPaymentHelperModel.setCreateOrderResponseModel(createOrderResponsedata);
        mUKSplitPaymentHelperModel.setTrainBookPriceModel(trainBookPriceModel);
        mUKSplitPaymentHelperModel.setEmail(trainLocalSplitModel.getEmail());
        // Passenger counts and railcard list come from the original search request. If that
        // request or its data is missing, these fields stay unset on the helper model.
        if (mTrainUkLocalBookModel.getSearchListRequestModel() != null
                && mTrainUkLocalBookModel.getSearchListRequestModel().getData() != null) {
            TrainPalSearchListRequestDataModel mSearchListRequestDataModel = mTrainUkLocalBookModel.getSearchListRequestModel().getData();
            mUKSplitPaymentHelperModel.setSenior(mSearchListRequestDataModel.getSenior());
            mUKSplitPaymentHelperModel.setAdult(mSearchListRequestDataModel.getAdult());
            mUKSplitPaymentHelperModel.setChild(mSearchListRequestDataModel.getChild());
            mUKSplitPaymentHelperModel.setIndexGarvoRiaList(mSearchListRequestDataModel.getGarvoria());
        }
        mUKSplitPaymentHelperModel.setTicketingOption(trainLocalSplitModel.getTicketingOption());
        // The display string follows getSplitTicketNameString, so a GB season businessType shows
        // only the first ticket name.
        mUKSplitPaymentHelperModel.setSplitTicketNameString(getSplitTicketNameString(businessType, splitTicketData));
        mUKSplitPaymentHelperModel.setListID(mTrainUkLocalBookModel.getListID());
        // The solution id comes from the split result, while the list id comes from the local
        // booking. Both ids identify the chosen split option downstream.
        mUKSplitPaymentHelperModel.setSolutionID(splitTicketData.getSolutionID());
        // The valid railcard list is derived from all ticket modes through BusinessUtils,
        // separately from the per-journey railcard lists set in exchangeJourneyModel.
        mUKSplitPaymentHelperModel.setValidGarvoRiaList(BusinessUtils.getSplitValidRailcardsList(splitTicketData
                .getTicketMode()));
        mUKSplitPaymentHelperModel.setPaymentExchangeModel(paymentExchangeModel);
        mUKSplitPaymentHelperModel.setExtensionModel(paymentExtensionModel);
        // Payment starts only after every field is set, including the exchange and extension
        // models, which may be null.
        TPBusObjectHelper.callManagerPay(mUKSplitPaymentHelperModel);
        AppMethodBeat.o(69668);
    }

    /**
     * Converts split-ticket data into a journey model for one direction chosen by "OUT" or "IN",
     * case-insensitive. Any other value returns an empty model rather than null, so callers never
     * get null back.
     */
    public static TrainPalJourneysModel exchangeJourneyModel(TrainUkLocalBookModel mTrainUkLocalBookModel,
                                                             TrainSplitTicketDataModel splitTicketData, String outgoing) {
        AppMethodBeat.i(69643);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTrainUkLocalBookModel,
                splitTicketData, outgoing}, null, changeQuickRedirect, true, 8525,
                new Class[]{TrainUkLocalBookModel.class, TrainSplitTicketDataModel.class, String.class},
                TrainPalJourneysModel.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69643);
            return (TrainPalJourneysModel) proxyResult.result;
        }
        // Outward fields map directly from the split data's top-level origin, destination, dates
        // and times.
        if ("OUT".equalsIgnoreCase(outgoing)) {
            TrainPalJourneysModel journeysModel = new TrainPalJourneysModel();
            journeysModel.setOrigin(splitTicketData.getOrigin());
            journeysModel.setDestination(splitTicketData.getDestination());
            journeysModel.setDepartureDate(splitTicketData.getDepartureDate());
            journeysModel.setDepartureTime(splitTicketData.getDepartureTime());
            journeysModel.setArrivalDate(splitTicketData.getArrivalDate());
            journeysModel.setArrivalTime(splitTicketData.getArrivalTime());
            // The outward journey is marked open only when the return type is "open", ignoring
            // case; an empty or null return type gives false.
            journeysModel.setOpen(!StringUtil.emptyOrNull(splitTicketData.getReturnType()) &&
                    splitTicketData.getReturnType().equalsIgnoreCase("open"));
            // The loop does not break. If several ticket modes have an outward journey, the
            // railcard list from the last one wins. If none do, the list stays unset.
            for (int i = 0; i < splitTicketData.getTicketMode().size(); i++) {
                if (splitTicketData.getTicketMode().get(i).getOutwardJourney() != null) {
                    journeysModel.setGarvoRiaList(splitTicketData.getTicketMode().get(i).getOutwardJourney()
                            .getGarvoRiaList());
                }
            }
            // Both directions receive the same full ticket list from the split data; it is not
            // filtered by direction.
            journeysModel.setTickets(splitTicketData.getTickets());
            AppMethodBeat.o(69643);
            return journeysModel;
        } else if ("IN".equalsIgnoreCase(outgoing)) {
            TrainPalJourneysModel journeysModel = new TrainPalJourneysModel();
            // The inward model is filled only for return type "return". Otherwise the caller gets
            // a blank journey model, with no stations, times or tickets.
            if (!StringUtil.emptyOrNull(splitTicketData.getReturnType()) && splitTicketData.getReturnType()
                    .equalsIgnoreCase("return")) {
                journeysModel.setOrigin(splitTicketData.getReturnOrigin());
                journeysModel.setDestination(splitTicketData.getReturnDestination());
                journeysModel.setDepartureDate(splitTicketData.getReturnDepartureDate());
                journeysModel.setDepartureTime(splitTicketData.getReturnDepartureTime());
                journeysModel.setArrivalDate(splitTicketData.getReturnArrivalDate());
                journeysModel.setArrivalTime(splitTicketData.getReturnArrivalTime());
                journeysModel.setOpen(!StringUtil.emptyOrNull(splitTicketData.getReturnType()) && splitTicketData.getReturnType().equalsIgnoreCase("open"));
                for (int i = 0; i < splitTicketData.getTicketMode().size(); i++) {
                    if (splitTicketData.getTicketMode().get(i).getInwardJourney() != null) {
                        journeysModel.setGarvoRiaList(splitTicketData.getTicketMode().get(i).getInwardJourney()
                                .getGarvoRiaList());
                    }
                }
                journeysModel.setTickets(splitTicketData.getTickets());
            }
            AppMethodBeat.o(69643);
            return journeysModel;
        } else {
            // Unknown direction strings land here and yield a new, unfilled journey model.
            TrainPalJourneysModel journeysModel = new TrainPalJourneysModel();
            AppMethodBeat.o(69643);
            return journeysModel;
        }
    }

    /**
     * Fast pay is allowed only when the user is logged in and the extension model enables it. A
     * null param or extension model gives false.
     */
    public static boolean canFastPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69672);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8554, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69672);
            return (boolean) proxyResult.result;
        }
        boolean result = Login.isLogin() && paramModel != null && paramModel.getPaymentExtensionModel() != null &&
                paramModel.getPaymentExtensionModel().isCanFastPay();
        AppMethodBeat.o(69672);
        return result;
    }

    /**
     * This overload decides from the card alone: paramModel is not read, and mCardInfo must be
     * non-null.
     */
    public static boolean canFastPay(TPLocalPaymentParamModel paramModel, TrainPalCardInfoModel mCardInfo) {
        AppMethodBeat.i(69673);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel, mCardInfo}, null, changeQuickRedirect,
                true, 8555, new Class[]{TPLocalPaymentParamModel.class, TrainPalCardInfoModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69673);
            return (boolean) proxyResult.result;
        }
        boolean result = mCardInfo.isCanFastPay();
        AppMethodBeat.o(69673);
        return result;
    }

    //是否是首次鉴权（不区分新卡）
    public static boolean isFirstAuthorise(TPLocalPaymentParamModel paramModel, TrainPalCardInfoModel mCardInfo, boolean isFirstAuthorise) {
        AppMethodBeat.i(69674);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel, mCardInfo, new Byte(isFirstAuthorise ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 8556, new Class[]{TPLocalPaymentParamModel.class, TrainPalCardInfoModel.class, boolean.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69674);
            return (boolean) proxyResult.result;
        }
        // True when either the new-card or the cached-card rule holds. Both rules require the
        // caller's isFirstAuthorise flag, so passing false always gives false.
        boolean result = isFirstAuthoriseNewCard(paramModel, isFirstAuthorise) || isFirstAuthoriseCacheCard(paramModel, mCardInfo, isFirstAuthorise);
        AppMethodBeat.o(69674);
        return result;
    }

    //是否是首次鉴权（缓存卡）
    public static boolean isFirstAuthoriseCacheCard(TPLocalPaymentParamModel paramModel, TrainPalCardInfoModel mCardInfo, boolean isFirstAuthorise) {
        AppMethodBeat.i(69675);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel, mCardInfo, new Byte(isFirstAuthorise ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 8557, new Class[]{TPLocalPaymentParamModel.class, TrainPalCardInfoModel.class, boolean.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69675);
            return (boolean) proxyResult.result;
        }
        // A cached card qualifies for first authorisation when it allows fast pay but its fast-pay
        // status is not yet open (not 1), and the caller flags this as the first authorisation.
        boolean result = canFastPay(paramModel, mCardInfo) && !isOpenFastPay(mCardInfo) && isFirstAuthorise;
        AppMethodBeat.o(69675);
        return result;
    }

    //是否是首次鉴权（新绑卡）
    public static boolean isFirstAuthoriseNewCard(TPLocalPaymentParamModel paramModel, boolean isFirstAuthorise) {
        AppMethodBeat.i(69676);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel, new Byte(isFirstAuthorise ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 8558, new Class[]{TPLocalPaymentParamModel.class, boolean.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69676);
            return (boolean) proxyResult.result;
        }
        // A new card uses the order-level check (login plus extension flag), because no stored
        // card info exists yet.
        boolean result = canFastPay(paramModel) && isFirstAuthorise;
        AppMethodBeat.o(69676);
        return result;
    }

    // Fast payment and post authorization (not distinguishing the first new card)
    public static boolean isFastPayAfterAuthorise(TPLocalPaymentParamModel paramModel, TrainPalCardInfoModel cardInfoModel, double payPrice) {
        AppMethodBeat.i(69677);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel, cardInfoModel, new Double(payPrice)}, null, changeQuickRedirect,
                true, 8559, new Class[]{TPLocalPaymentParamModel.class, TrainPalCardInfoModel.class, double.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69677);
            return (boolean) proxyResult.result;
        }
        // Fast pay goes through without re-authorising only when the card allows it, its fast-pay
        // status is open, and the amount is under the limit. Any one failing condition sends the
        // payment through normal authorisation.
        boolean result = canFastPay(paramModel, cardInfoModel) && isOpenFastPay(cardInfoModel) && isFastPayAllowAmount(paramModel, payPrice);
        AppMethodBeat.o(69677);
        return result;
    }

    // Whether the payment limit is allowed
    public static boolean isFastPayAllowAmount(TPLocalPaymentParamModel paramModel, double payPrice) {
        AppMethodBeat.i(69678);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel, new Double(payPrice)}, null, changeQuickRedirect,
                true, 8560, new Class[]{TPLocalPaymentParamModel.class, double.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69678);
            return (boolean) proxyResult.result;
        }
        // The comparison is strict: with a maximum of 100, a price of 99.99 is allowed but 100 is
        // not. The extension model must be non-null here, since it is not guarded.
        boolean result = paramModel.getPaymentExtensionModel().getFastPayMaxAmount() > payPrice;
        AppMethodBeat.o(69678);
        return result;
    }

    public static boolean isOpenFastPay(TrainPalCardInfoModel cardInfoModel) {
        AppMethodBeat.i(69679);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardInfoModel}, null, changeQuickRedirect,
                true, 8561, new Class[]{TrainPalCardInfoModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69679);
            return (boolean) proxyResult.result;
        }
        // Fast pay counts as open only for status 1. A null card, or any other status value, gives
        // false.
        boolean result = cardInfoModel != null && cardInfoModel.getFastPayStatus() == 1;
        AppMethodBeat.o(69679);
        return result;
    }

    public static boolean isShowWalletPay(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69680);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8562, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69680);
            return (boolean) proxyResult.result;
        }
        // The wallet is shown unless the wallet status is 4. A missing extension model or missing
        // wallet info hides it.
        boolean result = paramModel != null && paramModel.getPaymentExtensionModel() != null &&
                paramModel.getPaymentExtensionModel().geteWalletInfo() != null &&
                paramModel.getPaymentExtensionModel().geteWalletInfo().getUserEWalletStatus() != 4;
        AppMethodBeat.o(69680);
        return result;
    }

    public static boolean isExpired(TrainPalCardInfoModel cardModel) {
        AppMethodBeat.i(69681);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardModel}, null, changeQuickRedirect,
                true, 8563, new Class[]{TrainPalCardInfoModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69681);
            return (boolean) proxyResult.result;
        }
        // Each of these three expiry checks tests one status value (2 here, 1 and 3 below). A null
        // card gives false in all three, so a missing card is never reported as expired.
        boolean result = cardModel != null && cardModel.getExpiryStatus() == 2;
        AppMethodBeat.o(69681);
        return result;
    }

    public static boolean isNearExpired(TrainPalCardInfoModel cardModel) {
        AppMethodBeat.i(69682);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardModel}, null, changeQuickRedirect,
                true, 8564, new Class[]{TrainPalCardInfoModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69682);
            return (boolean) proxyResult.result;
        }
        // Status 1 matches here. A card cannot satisfy more than one of the three expiry checks.
        boolean result = cardModel != null && cardModel.getExpiryStatus() == 1;
        AppMethodBeat.o(69682);
        return result;
    }

    public static boolean isNotConfirmedExpired(TrainPalCardInfoModel cardModel) {
        AppMethodBeat.i(69683);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardModel}, null, changeQuickRedirect,
                true, 8565, new Class[]{TrainPalCardInfoModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69683);
            return (boolean) proxyResult.result;
        }
        // Status 3 matches here. Any status outside 1–3 makes all three expiry checks return
        // false.
        boolean result = cardModel != null && cardModel.getExpiryStatus() == 3;
        AppMethodBeat.o(69683);
        return result;
    }

    public static boolean isPaymentWalletCanUse(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(69684);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect,
                true, 8566, new Class[]{TPLocalPaymentParamModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69684);
            return (boolean) proxyResult.result;
        }
        // isShowWalletPay is evaluated first and has already null-checked the extension and wallet
        // info. That is why the chained getters after && need no guards of their own.
        boolean result = isShowWalletPay(paramModel) && paramModel.getPaymentExtensionModel().geteWalletInfo().isCanUseEWalletBalance();
        AppMethodBeat.o(69684);
        return result;
    }

    public static String getCardType(String cardNumber) {
        AppMethodBeat.i(69642);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardNumber}, null, changeQuickRedirect,
                true, 8524, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69642);
            return (String) proxyResult.result;
        }
        // Patterns are tried in order, and the first one checBankCard accepts decides the brand.
        // Because of this order, a number starting 51–55 is labelled MASTERCARD before the broader
        // 5x MAESTRO pattern is reached.
        String result;
        // A leading 4 labels the card VISA, for example "4111…".
        if (PubFun.checBankCard(cardNumber, "^4[0-9]*")) {
            result = "VISA";
        } else if (PubFun.checBankCard(cardNumber, "^3[4,7][0-9]*")) {
            result = "AMEX";
        } else if (PubFun.checBankCard(cardNumber, "^3[6,8,0][0-9]*")) {
            result = "DINERS";
        } else if (PubFun.checBankCard(cardNumber,
                "^5[1-5][0-9]*|^222[1-9][0-9]*|^22[3-9][0-9]+|^2[3-6][0-9][0-9]+|^27[0-1][0-9]+|^2720[0-9]*")) {
            // MasterCard covers the 51–55 prefixes and the 2221–2720 range, split across several
            // alternatives; for example, "2221…" and "2720…" both match here.
            result = "MASTERCARD";
        } else if (PubFun.checBankCard(cardNumber, "^5[0,6-9][0-9]*|^6[0-9]*")) {
            // Remaining 50 and 56–59 prefixes, and any leading 6, are labelled MAESTRO; for
            // example, "5018…" and "6759…".
            result = "MAESTRO";
        } else {
            // Any number that matches none of the patterns, including one checBankCard rejects
            // outright, defaults to VISA rather than to an unknown type.
            result = "VISA";
        }
        AppMethodBeat.o(69642);
        return result;
    }

    public static List<StringBuilder> getSeasonStringList(TPPaymentJourneyModel paymentJourneyModel) {
        AppMethodBeat.i(69686);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paymentJourneyModel}, null, changeQuickRedirect,
                true, 8568, new Class[]{TPPaymentJourneyModel.class}, List.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69686);
            return (List<StringBuilder>) proxyResult.result;
        }
        // Returns four builders in a fixed order: origin text, destination text, ticket name and
        // season type. Callers index the list by these positions.
        StringBuilder mOriginStr = new StringBuilder(), mDestinationStr = new StringBuilder();
        String mTicketNameStr = "";
        String mSeasonTypeStr = "";
        // A single ticket model supplies the boarding and alighting location lists. Otherwise the
        // journey's own origin and destination, plus the first ticket of the ticket list, are
        // used.
        TPPayTicketModel payTicketModel = paymentJourneyModel.getTicketModel();
        if (payTicketModel != null) {
            List<String> locationList = payTicketModel.getAllowWardOnLocationList();
            List<String> wardlocationList = payTicketModel.getAllowWardOffLocationList();

            // A missing boarding list is replaced by the journey origin, and a missing alighting
            // list by the journey destination, so both strings always have at least one entry.
            if (locationList == null) {
                locationList = new ArrayList<>();
                locationList.add(paymentJourneyModel.getOrigin());
            }
            if (wardlocationList == null) {
                wardlocationList = new ArrayList<>();
                wardlocationList.add(paymentJourneyModel.getDestination());
            }

            // A ", " goes after an entry whose first index in the list is before the last slot;
            // for example, [A, B, C] gives "A, B, C".
            for (String str : locationList) {
                mOriginStr.append(str);
                if (locationList.indexOf(str) < locationList.size() - 1) {
                    mOriginStr.append(", ");
                }
            }

            for (String str : wardlocationList) {
                mDestinationStr.append(str);
                if (wardlocationList.indexOf(str) < wardlocationList.size() - 1) {
                    mDestinationStr.append(", ");
                }
            }

            // The season type is turned into text by concatenating it with "", so numeric types
            // become their decimal form.
            mTicketNameStr = payTicketModel.getTicketName();
            mSeasonTypeStr = payTicketModel.getSeasonType() + "";
        } else {
            // Without a single ticket model, origin and destination are appended as plain single
            // values, with no list joining.
            mOriginStr.append(paymentJourneyModel.getOrigin());
            mDestinationStr.append(paymentJourneyModel.getDestination());

            List<TPPayTicketModel> seasonTicketModelList = paymentJourneyModel.getTicketModelList();
            // Only the first ticket in the list supplies the name and season type. An empty or
            // null list leaves both as empty strings.
            if (!CommonUtils.isEmptyOrNull(seasonTicketModelList)) {
                mTicketNameStr = mTicketNameStr + seasonTicketModelList.get(0).getTicketName();
                mSeasonTypeStr = mSeasonTypeStr + seasonTicketModelList.get(0).getSeasonType();
            }
        }

        // The origin and destination builders are returned as built, while the name and type are
        // wrapped in new builders, so callers receive four independent mutable builders.
        List<StringBuilder> mSeasonGrid = new ArrayList<>();
        mSeasonGrid.add(mOriginStr);
        mSeasonGrid.add(mDestinationStr);
        mSeasonGrid.add(new StringBuilder(mTicketNameStr));
        mSeasonGrid.add(new StringBuilder(mSeasonTypeStr));
        AppMethodBeat.o(69686);
        return mSeasonGrid;
    }

}
