/*
 * Sends the app's API requests and turns their answers into callbacks. Each request method picks a
 * path, which is fixed, given by the caller, or rewritten by pathFor for the pay calls. It also
 * picks a body: the model itself, or, for sign-in, order, card and similar calls, the model's data
 * passed through CoreUtil.getSecurityEncodeInfo. post builds the RequestModel with buildRequest
 * and runs it through CoreActionParser, and a delivered answer goes to onResponseStatus, which
 * parses it into the method's response class. The instance holds no per-request state, so a single
 * lazily created instance is enough.
 */
package com.eltatro.train.engine;

import android.content.Context;

import com.google.gson.Gson;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.callback.TPResponseCallBack;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.model.business.TPNoticeTipResponseModel;
import com.eltatro.train.model.business.TrainPalHeaderModel;
import com.eltatro.train.model.business.TrainPalResponseStatusModel;
import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.UbtUtil;
import com.eltatro.garvoria.model.TPGarvoRiaDetailRequestModel;
import com.eltatro.garvoria.model.TPGarvoRiaDetailResponseModel;
import com.eltatro.garvoria.model.TPGarvoRiaListResponseModel;
import com.eltatro.payment.model.request.TPPaymentRedirectExecutionRequestModel;
import com.eltatro.train.model.TPGarvoriaCancelOrderResponseModel;
import com.eltatro.train.model.buiness.base.TrainBusiness;
import com.eltatro.train.model.business.TPChangeApplyRequestModel;
import com.eltatro.train.model.business.TPChangeApplyResponseModel;
import com.eltatro.train.model.business.TPChangeCreateOrderRequestModel;
import com.eltatro.train.model.business.TPChangeHistoryOrderRequestModel;
import com.eltatro.train.model.business.TPChangeHistoryOrderResponseModel;
import com.eltatro.train.model.business.TPChangeListRequestModel;
import com.eltatro.train.model.business.TPCheckChanneLRegisterRequestModel;
import com.eltatro.train.model.business.TPCheckChannelRegisterResponseModel;
import com.eltatro.train.model.business.TPGarvoriaCancelOrderRequestModel;
import com.eltatro.train.model.business.TPGetPriceRequestModel;
import com.eltatro.train.model.business.TPGetPriceResponseModel;
import com.eltatro.train.model.business.TPGetTravelInfoRequestModel;
import com.eltatro.train.model.business.TPGetTravelInfoResponseModel;
import com.eltatro.train.model.business.TPGetUnReadMessageCountRequestModel;
import com.eltatro.train.model.business.TPGetUnReadMessageCountResponseModel;
import com.eltatro.train.model.business.TPGetUserInfoRequestModel;
import com.eltatro.train.model.business.TPGetUserInfoResponseModel;
import com.eltatro.train.model.business.TPJourneyInfoRequestModel;
import com.eltatro.train.model.business.TPJourneyInfoResponseModel;
import com.eltatro.train.model.business.TPNoticeTipRequestModel;
import com.eltatro.train.model.business.TPPalStoreIndexRequestModel;
import com.eltatro.train.model.business.TPPalStoreIndexResponseModel;
import com.eltatro.train.model.business.TPSendExpenseReceiptRequestModel;
import com.eltatro.train.model.business.TPSetPasswordRequestModel;
import com.eltatro.train.model.business.TPSetPasswordResponseModel;
import com.eltatro.train.model.business.TPStationRequestModel;
import com.eltatro.train.model.business.TPStationResponseModel;
import com.eltatro.train.model.business.TPUpdateGarvoriaRequestModel;
import com.eltatro.train.model.business.TPUpdateGarvoriaResponseModel;
import com.eltatro.train.model.business.TPUpdateUserInfoRequestModel;
import com.eltatro.train.model.business.TPUpdateUserInfoResponseModel;
import com.eltatro.train.model.business.TPVerifyPromoCodeRequestModel;
import com.eltatro.train.model.business.TPVerifyPromoCodeResponseModel;
import com.eltatro.train.model.business.TPXProductRequestModel;
import com.eltatro.train.model.business.TPXProductResponseModel;
import com.eltatro.train.model.business.TrainActivatemTicketRequestModel;
import com.eltatro.train.model.business.TrainActivatemTicketResponseModel;
import com.eltatro.train.model.business.TrainBannerRequestModel;
import com.eltatro.train.model.business.TrainBannerResponseModel;
import com.eltatro.train.model.business.TrainBindmTicketRequestModel;
import com.eltatro.train.model.business.TrainBindmTicketResponseModel;
import com.eltatro.train.model.business.TrainChangePasswordRequestModel;
import com.eltatro.train.model.business.TrainChangePasswordResponseModel;
import com.eltatro.train.model.business.TrainCheckEamilRequestModel;
import com.eltatro.train.model.business.TrainCheckEmailResponseModel;
import com.eltatro.train.model.business.TrainCouponListRequestModel;
import com.eltatro.train.model.business.TrainEditCardRequestModel;
import com.eltatro.train.model.business.TrainEditCardResponseModel;
import com.eltatro.train.model.business.TrainEventsRequestModel;
import com.eltatro.train.model.business.TrainEventsResponseModel;
import com.eltatro.train.model.business.TrainExchangeCouponRequestModel;
import com.eltatro.train.model.business.TrainExchangeCouponResponseModel;
import com.eltatro.train.model.business.TrainFCMUploadRequestModel;
import com.eltatro.train.model.business.TrainFCMUploadResponseModel;
import com.eltatro.train.model.business.TrainGetIPInfoRequestModel;
import com.eltatro.train.model.business.TrainGetIPInfoResponseModel;
import com.eltatro.train.model.business.TrainGetLinkOrderResponseModel;
import com.eltatro.train.model.business.TrainHelpResponseModel;
import com.eltatro.train.model.business.TrainLinkOrderRequestModel;
import com.eltatro.train.model.business.TrainLinkOrderResponseModel;
import com.eltatro.train.model.business.TrainLiveInfoRequestModel;
import com.eltatro.train.model.business.TrainLiveInfoResponseModel;
import com.eltatro.train.model.business.TrainOrderLettersRequestModel;
import com.eltatro.train.model.business.TrainOrderLettersResponseModel;
import com.eltatro.train.model.business.TrainOrderListRequestModel;
import com.eltatro.train.model.business.TrainPalABTestRequestModel;
import com.eltatro.train.model.business.TrainPalABTestResponseModel;
import com.eltatro.train.model.business.TrainPalAccountCardResponseModel;
import com.eltatro.train.model.business.TrainPalBaseOKRequestModel;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;
import com.eltatro.train.model.business.TrainPalCancelOrderRequestModel;
import com.eltatro.train.model.business.TrainPalCancelOrderResponseModel;
import com.eltatro.train.model.business.TrainPalCancelSplitOrderRequestModel;
import com.eltatro.train.model.business.TrainPalChannelLoginRequestModel;
import com.eltatro.train.model.business.TrainPalChannelLoginResponseModel;
import com.eltatro.train.model.business.TrainPalCommitLogsRequestModel;
import com.eltatro.train.model.business.TrainPalCommitLogsResponseModel;
import com.eltatro.train.model.business.TrainPalConfigsResponseModel;
import com.eltatro.train.model.business.TrainPalCouponResponseModel;
import com.eltatro.train.model.business.TrainPalCreateOrderRequestModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalInitResponseModel;
import com.eltatro.train.model.business.TrainPalInitVersionResponseModel;
import com.eltatro.train.model.business.TrainPalInviteUserListResponseModel;
import com.eltatro.train.model.business.TrainPalInviteVerifyRequestModel;
import com.eltatro.train.model.business.TrainPalInviteVerifyResponseModel;
import com.eltatro.train.model.business.TrainPalOrderDeleteRequestModel;
import com.eltatro.train.model.business.TrainPalOrderDeleteResponseModel;
import com.eltatro.train.model.business.TrainPalOrderDetailRequestModel;
import com.eltatro.train.model.business.TrainPalOrderDetailResponseModel;
import com.eltatro.train.model.business.TrainPalOrderListResponseModel;
import com.eltatro.train.model.business.TrainPalOrderStopInfoRequestModel;
import com.eltatro.train.model.business.TrainPalOrderStopInfoResponseModel;
import com.eltatro.train.model.business.TrainPalPayRequestModel;
import com.eltatro.train.model.business.TrainPalPayResponseModel;
import com.eltatro.train.model.business.TrainPalPayResultRequestModel;
import com.eltatro.train.model.business.TrainPalPayResultResponseModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmRequestModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmResponseModel;
import com.eltatro.train.model.business.TrainPalRefundDetailsRequestModel;
import com.eltatro.train.model.business.TrainPalRefundDetailsResponseModel;
import com.eltatro.train.model.business.TrainPalRefundRequestModel;
import com.eltatro.train.model.business.TrainPalRefundResponseModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.business.TrainPalSearchListResponseModel;
import com.eltatro.train.model.business.TrainPalThirdPartAdsInfoRequestModel;
import com.eltatro.train.model.business.TrainPalThirdPartAdsInfoResponseModel;
import com.eltatro.train.model.business.TrainPalUpdateSubscribeRequestModel;
import com.eltatro.train.model.business.TrainReleaseOrderRequestModel;
import com.eltatro.train.model.business.TrainReleaseOrderResponseModel;
import com.eltatro.train.model.business.TrainSendCodeRequestModel;
import com.eltatro.train.model.business.TrainSendCodeResponseModel;
import com.eltatro.train.model.business.TrainTicketRestrictionRequestModel;
import com.eltatro.train.model.business.TrainTicketRestrictionResponseModel;
import com.eltatro.train.model.business.TrainVerifyCodeRequestModel;
import com.eltatro.train.model.business.TrainVerifyCodeResponseModel;
import com.eltatro.train.model.business.TrainVerifyEamilRequestModel;
import com.eltatro.train.model.business.TrainVerifyEmailResponseModel;
import com.eltatro.train.model.business.TrainmTicketDetailsRequestModel;
import com.eltatro.train.model.business.TrainmTicketDetailsResponseModel;
import com.eltatro.train.model.business.split.TPListSplitDetailsRequestModel;
import com.eltatro.train.model.business.split.TPListSplitRequestModel;
import com.eltatro.train.model.business.split.TPListSplitResponseModel;
import com.eltatro.train.model.business.split.TPRefreshSearchIDRequestModel;
import com.eltatro.train.model.business.split.TPRefreshSearchIDResponseModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailResponseModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResponseModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResultRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResultResponseModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoResponseModel;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestModel;
import com.eltatro.train.model.business.split.TrainSplitApplyResponseModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyInfoRequestModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyInfoResponseModel;
import com.eltatro.train.model.business.split.TrainSplitRefundConfirmRequestModel;
import com.eltatro.train.model.business.split.TrainSplitRefundRequestModel;
import com.eltatro.train.model.business.split.TrainSplitRefundResponseModel;
import com.eltatro.train.model.business.split.TrainSplitRequestModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.others.TrainDeleteCardRequestModel;
import com.eltatro.train.model.others.TrainDeleteCardResponseModel;
import com.eltatro.train.model.others.TrainHelpRequestModel;
import com.eltatro.train.model.others.TrainLoginRequestModel;
import com.eltatro.train.model.others.TrainLoginResponseModel;
import com.eltatro.train.model.others.TrainNoticeRequestModel;
import com.eltatro.train.model.others.TrainNoticeResponseModel;
import com.eltatro.train.model.others.TrainRegisterRequestModel;
import com.eltatro.train.model.others.TrainRegisterResponseModel;
import com.eltatro.train.model.others.TrainStationInfoRequestModel;
import com.eltatro.train.model.others.TrainStationInfoResponseModel;

import com.eltatro.model.TPHomeWaterfallFlowResponseModel;
import com.eltatro.model.TPOpenLuckyBoxRequestModel;
import com.eltatro.model.TPOpenLuckyBoxResponseModel;
import com.eltatro.model.TPQueryFreeLuckyBoxResponseModel;

import java.util.List;

/**
 * Network front of the older screens. Each request method posts its model as a JSON body, with a
 * fresh common header, to the base URL plus the method's path through CoreActionParser, and hands
 * the answer to onResponseStatus, which turns it into PalCallBack results on the main thread.
 */
public class TrainService {
    /**
     * The single instance, created on the first getInstance call.
     */
    private static TrainService trainService;

    /**
     * synchronized, so two threads calling at once cannot each create an instance; every later
     * call returns the same object.
     */
    public static synchronized TrainService getInstance() {
        if (trainService == null) {
            trainService = new TrainService();
        }
        return trainService;
    }

    /**
     * Payment paths are written for the UK business ("uk/api/..."); the EU and bus businesses use
     * the same path under their own root ("eu/api/...", "bus/api/...").
     */
    private static String pathFor(TrainBusiness trainBusiness, String action) {
        // The path is left as it is when no business is given, when the business is UK, or when
        // the path is not under "uk/".
        if (trainBusiness == null || trainBusiness.isUK() || !action.startsWith("uk/")) {
            return action;
        }
        // The leading "uk" is replaced by the lower-cased enum name, and substring(2) keeps the
        // slash. With EU, "uk/api/v1/order/GetPayResult" becomes "eu" +
        // "/api/v1/order/GetPayResult", that is "eu/api/v1/order/GetPayResult".
        return trainBusiness.name().toLowerCase() + action.substring(2);
    }

    /**
     * Builds a POST to the configured base URL plus the path, with the request model as Gson JSON
     * for its body.
     */
    private RequestModel buildRequest(String path, TrainPalBaseRequestModel body) {
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + path);
        requestModel.setMethod(PalConfig.POSTBODY);
        // A new header object is made and filled on every call, and it replaces whatever header
        // the body already held.
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // The header goes on the model before it is serialized, or the body leaves without it.
        body.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(body));
        return requestModel;
    }

    /**
     * The shared send path of the typed request methods. The same path string is both the URL
     * suffix and the action name given to CoreActionParser. Only the delivered-answer callback is
     * overridden here: it passes the raw answer and the class to parse into on to
     * onResponseStatus. The PalCallBack is also handed to BaseNaCallBack's constructor.
     */
    private <T> void post(Context context, String path, TrainPalBaseRequestModel body, final PalCallBack<T> callBack, final Class<T> clazz) {
        RequestModel requestModel = buildRequest(path, body);
        new CoreActionParser().runAction(path, context, requestModel, new BaseRuleMethon.BaseNaCallBack<T>(callBack) {
            @Override
            public void onSuccess(String messageId, RequestModel requestModel, ResponseModel responseModel) {
                onResponseStatus(requestModel, responseModel, callBack, clazz);
            }
        });
    }

    private static String apiPath(RequestModel requestModel) {
        // Strips the base URL back off the request URL, so the API log records only the path; base
        // plus "uk/api/v1/Location/Search" is logged as "uk/api/v1/Location/Search".
        return requestModel.getUrl().replace(PalConfig.getBaseUrl(), "");
    }

    /**
     * Turns a raw answer into one PalCallBack outcome: success when ack is "Success" and retCode is
     * empty, "200" or "501"; -999 for a Success with another retCode; 302 for a Failure with retCode
     * "302"; -1 for other failures and for an empty body; -99 for any HTTP code other than 200.
     */
    @SuppressWarnings("unchecked")
    public <T> void onResponseStatus(RequestModel requestModel, ResponseModel responseModel, PalCallBack<T> callBack, Class<?> clazz) {
        // One Gson both parses the body and serializes the request and response models for the API
        // log.
        Gson gson = new Gson();
        // Any HTTP code other than 200 stops here, before the body is read.
        if (responseModel.getCode() != 200) {
            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
            // Both failure overloads are called with the same localized message: the int one with
            // -99, and the other with the raw body and no model. The call is logged as ERROR.
            callBack.onFail(-99, TPI18nUtil.getString(2131770332));
            callBack.onFail(responseModel.getResponseStr(), null, TPI18nUtil.getString(2131770332));
            ServiceInfoUtil.pushApiLog("ERROR", "", "", apiPath(requestModel), gson.toJson(requestModel), gson.toJson(responseModel));
            return;
        }
        // A 200 with an empty body is a -1 failure; only the int overload is called.
        if (StringUtil.emptyOrNull(responseModel.getResponseStr())) {
            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
            callBack.onFail(-1, TPI18nUtil.getString(2131766345));
            ServiceInfoUtil.pushApiLog("ERROR", "", "", apiPath(requestModel), gson.toJson(requestModel), gson.toJson(responseModel));
            return;
        }
        TrainPalBaseResponseModel model;
        TrainPalResponseStatusModel status;
        try {
            // The body is parsed into the class the request method named. That class must extend
            // TrainPalBaseResponseModel, or the cast fails. A failed cast or malformed JSON falls
            // into the catch as a -1 failure, logged FATAL with the stack trace.
            model = (TrainPalBaseResponseModel) gson.fromJson(responseModel.getResponseStr(), clazz);
            status = model.getResponseStatus();
        } catch (Exception e) {
            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
            callBack.onFail(-1, TPI18nUtil.getString(2131766345));
            ServiceInfoUtil.pushApiLog("FATAL", "", "", apiPath(requestModel), gson.toJson(requestModel), gson.toJson(responseModel) + "---" + PubFun.getStackTrace(e));
            return;
        }
        // A body with no responseStatus cannot be judged, so it is a -1 failure. It is recorded in
        // the metrics only, not in the API log.
        if (status == null) {
            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Failure");
            callBack.onFail(-1, TPI18nUtil.getString(2131766345));
            return;
        }
        String ack = status.getAck();
        String retCode = status.getRetCode();
        String retMessage = status.getRetMessage();
        String defaultMessage = TPI18nUtil.getString(2131766345);
        List<String> errors = status.getErrors();
        // The fallback message is the first entry of status.errors when that entry exists and is
        // non-null; otherwise it is a localized default.
        if (errors != null && errors.size() > 0 && errors.get(0) != null) {
            defaultMessage = errors.get(0);
        }
        // When retCode is empty or "200", the server's retMessage is dropped for the fallback. So
        // errors ["Card declined"] with retCode "200" reports "Card declined". Any other retCode
        // keeps retMessage as sent.
        if (StringUtil.emptyOrNull(retCode) || retCode.equalsIgnoreCase("200")) {
            retMessage = defaultMessage;
        }
        // A missing ack is a -1 failure with that message, and it is not logged.
        if (StringUtil.emptyOrNull(ack)) {
            callBack.onFail(-1, retMessage);
        } else if (ack.equalsIgnoreCase("Success")) {
            // Success counts only when retCode is empty, "200" or "501"; ack "Success" with
            // retCode "400" goes to the -999 branch below.
            if (StringUtil.emptyOrNull(retCode) || retCode.equalsIgnoreCase("200") || retCode.equalsIgnoreCase("501")) {
                try {
                    UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                    // Both success overloads are called in turn, the second one also getting the
                    // message. If either throws, the catch reports -1 and logs FATAL, so a caller
                    // can see onSuccess followed by onFail for one answer.
                    callBack.onSuccess(responseModel.getResponseStr(), (T) model);
                    callBack.onSuccess(responseModel.getResponseStr(), (T) model, retMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                    UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                    callBack.onFail(-1, TPI18nUtil.getString(2131766345));
                    ServiceInfoUtil.pushApiLog("FATAL", "", "", apiPath(requestModel), gson.toJson(requestModel), gson.toJson(responseModel) + "---" + PubFun.getStackTrace(e));
                }
            } else {
                // A Success with any other retCode calls both failure overloads: -999 with the
                // message, and the raw body with the parsed model. This lets the caller still read
                // the data of a refused request.
                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Failure");
                callBack.onFail(-999, retMessage);
                callBack.onFail(responseModel.getResponseStr(), (T) model, retMessage);
                ServiceInfoUtil.pushApiLog("WARING", "", "", apiPath(requestModel), gson.toJson(requestModel), gson.toJson(responseModel));
            }
        } else {
            // Any other ack: "Failure" or "Warning" is recorded under its own name, and anything
            // else as PartialFailure.
            String reason = ack.equalsIgnoreCase("Failure") || ack.equalsIgnoreCase("Warning") ? ack : "PartialFailure";
            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, reason);
            // Only a Failure with retCode "302" reports 302; ack "Warning" with retCode "302"
            // still reports -1.
            boolean redirect = ack.equalsIgnoreCase("Failure") && "302".equalsIgnoreCase(retCode);
            callBack.onFail(redirect ? 302 : -1, retMessage);
            ServiceInfoUtil.pushApiLog("WARING", "", "", apiPath(requestModel), gson.toJson(requestModel), gson.toJson(responseModel));
        }
    }

    /**
     * Journey hint tips for the booking screens, answered through a TPResponseCallBack, which names
     * its own response type.
     */
    public <T> void requestNoticeTip(Context context, TPNoticeTipRequestModel requestModel, final TPResponseCallBack<T> callback) {
        // Builds the request the same way post does, but first keeps its URL and body in a
        // TPRequest, so both outcomes can hand them back.
        final RequestModel request = buildRequest(PalConfig.TRAIN_API_NOTICE_TIPS, requestModel);
        final TPRequest tpRequest = new TPRequest(request.getUrl(), request.getParamsBody());
        // The BaseNaCallBack is given no PalCallBack here; the answer is adapted below instead.
        new CoreActionParser().runAction(PalConfig.TRAIN_API_NOTICE_TIPS, context, request, new BaseRuleMethon.BaseNaCallBack<T>(null) {
            @Override
            public void onSuccess(String messageId, RequestModel requestModel, ResponseModel responseModel) {
                // An inner PalCallBack turns the outcome into TPResponseCallBack calls, and
                // callback.getType() supplies the class the body is parsed into.
                onResponseStatus(requestModel, responseModel, new PalCallBack<T>() {
                    @Override
                    public void onSuccess(String messageId, T obj) {
                        // The two-argument success becomes a TPResponse pairing the kept request
                        // with the parsed model.
                        callback.onSuccess(new TPResponse<T>(tpRequest, obj));
                    }

                    @Override
                    public void onFail(int statusCode, String errorInfo) {
                        // The int failure becomes onFilure, with the message wrapped in an
                        // Exception; the status code is not passed on.
                        callback.onFilure(tpRequest, new Exception(errorInfo));
                    }
                }, callback.getType());
            }
        });
    }

    /**
     * The A/B test query goes to the caller's path as plain JSON and parses into
     * TrainPalABTestResponseModel.
     */
    public void requestABTest(Context context, String action, TrainPalABTestRequestModel requestModel, PalCallBack<TrainPalABTestResponseModel> callBack) {
        post(context, action, requestModel, callBack, TrainPalABTestResponseModel.class);
    }

    /**
     * Any base model will do; the app configuration comes back in TrainPalConfigsResponseModel.
     */
    public void requestAPPConfig(Context context, String action, TrainPalBaseRequestModel requestModel, PalCallBack<TrainPalConfigsResponseModel> callBack) {
        post(context, action, requestModel, callBack, TrainPalConfigsResponseModel.class);
    }

    /**
     * The split apply request is posted as plain JSON to the caller's path, with no pathFor
     * rewrite.
     */
    public void requestApplySplit(Context context, String action, TrainSplitApplyRequestModel requestModel, PalCallBack<TrainSplitApplyResponseModel> callBack) {
        post(context, action, requestModel, callBack, TrainSplitApplyResponseModel.class);
    }

    /**
     * The banner query goes to the caller's path; on success the callback gets a
     * TrainBannerResponseModel.
     */
    public void requestBanner(Context context, String action, TrainBannerRequestModel requestModel, PalCallBack<TrainBannerResponseModel> callBack) {
        post(context, action, requestModel, callBack, TrainBannerResponseModel.class);
    }

    /**
     * The mTicket bind request goes to the caller's path as plain JSON.
     */
    public void requestBindmTicket(Context context, String action, TrainBindmTicketRequestModel requestModel, PalCallBack<TrainBindmTicketResponseModel> callBack) {
        post(context, action, requestModel, callBack, TrainBindmTicketResponseModel.class);
    }

    public void requestCancelGarvoriaOrder(Context context, TPGarvoriaCancelOrderRequestModel requestModel, PalCallBack<TPGarvoriaCancelOrderResponseModel> callBack) {
        // Uses a fixed palstore v2 path, so the caller gives no action.
        post(context, "palstore/api/v2/cancelRailCardOrder", requestModel, callBack, TPGarvoriaCancelOrderResponseModel.class);
    }

    public void requestCancelOrder(Context context, String action, TrainPalCancelOrderRequestModel requestModel, PalCallBack<TrainPalCancelOrderResponseModel> callBack) {
        // Order cancel goes to the caller's path; its answer class is shared with
        // requestCancelSplitOrder.
        post(context, action, requestModel, callBack, TrainPalCancelOrderResponseModel.class);
    }

    public void requestCancelSplitOrder(Context context, String action, TrainPalCancelSplitOrderRequestModel requestModel, PalCallBack<TrainPalCancelOrderResponseModel> callBack) {
        // The split cancel differs only in its request model; the answer parses into the same
        // TrainPalCancelOrderResponseModel as a plain cancel.
        post(context, action, requestModel, callBack, TrainPalCancelOrderResponseModel.class);
    }

    public void requestCardList(Context context, String action, TrainPalBaseRequestModel requestModel, PalCallBack<TrainPalAccountCardResponseModel> callBack) {
        // Any base model will do; the saved cards come back in TrainPalAccountCardResponseModel.
        post(context, action, requestModel, callBack, TrainPalAccountCardResponseModel.class);
    }

    public void requestChangeApply(Context context, TPChangeApplyRequestModel requestModel, PalCallBack<TPChangeApplyResponseModel> callBack) {
        // Posted on PalConfig's fixed path as the full model, not through getSecurityEncodeInfo.
        post(context, PalConfig.TRAIN_API_CHANGE_APPLY, requestModel, callBack, TPChangeApplyResponseModel.class);
    }

    public void requestChangeCreateOrder(Context context, TPChangeCreateOrderRequestModel requestModel, PalCallBack<TrainPalCreateOrderResponseModel> callBack) {
        // Only the data part is serialized and passed to CoreUtil.getSecurityEncodeInfo. The model
        // it returns is what buildRequest gives the header and posts. The answer is a create-order
        // response, as for a new order.
        post(context, "common/exchange/api/v2/createExchangeOrder", CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainPalCreateOrderResponseModel.class);
    }

    public void requestChangeHistoryOrder(Context context, TPChangeHistoryOrderRequestModel requestModel, PalCallBack<TPChangeHistoryOrderResponseModel> callBack) {
        // The change history query is posted on PalConfig's fixed path as plain JSON.
        post(context, PalConfig.TRAIN_API_CHANGE_HISTORY_ORDER, requestModel, callBack, TPChangeHistoryOrderResponseModel.class);
    }

    public void requestChangePassword(Context context, String action, TrainChangePasswordRequestModel requestModel, PalCallBack<TrainChangePasswordResponseModel> callBack) {
        // The password change is posted as the full plain model, whereas requestSetPassword sends
        // its data through getSecurityEncodeInfo.
        post(context, action, requestModel, callBack, TrainChangePasswordResponseModel.class);
    }

    public void requestChangeSearch(Context context, TPChangeListRequestModel requestModel, PalCallBack<TrainPalSearchListResponseModel> callBack) {
        // The change search uses the exchange service's own path but answers with the same
        // search-list model as a normal search.
        post(context, "common/exchange/api/v1/searchlist", requestModel, callBack, TrainPalSearchListResponseModel.class);
    }

    public void requestChannelReg(Context context, String action, TrainPalChannelLoginRequestModel requestModel, PalCallBack<TrainPalChannelLoginResponseModel> callBack) {
        // The channel sign-up data goes through getSecurityEncodeInfo before it is sent to the
        // caller's path.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainPalChannelLoginResponseModel.class);
    }

    public void requestCheckChannelRegister(Context context, String action, TPCheckChanneLRegisterRequestModel requestModel, PalCallBack<TPCheckChannelRegisterResponseModel> callBack) {
        // The channel-register check is posted as plain JSON, while the registration itself in
        // requestChannelReg is encoded.
        post(context, action, requestModel, callBack, TPCheckChannelRegisterResponseModel.class);
    }

    public void requestCheckUser(Context context, String action, TrainPalBaseRequestModel requestModel, PalCallBack<TrainLoginResponseModel> callBack) {
        // The user check parses into the same TrainLoginResponseModel as requestLogin.
        post(context, action, requestModel, callBack, TrainLoginResponseModel.class);
    }

    public void requestChecnEmail(Context context, String action, TrainCheckEamilRequestModel requestModel, PalCallBack<TrainCheckEmailResponseModel> callBack) {
        // The email check goes to the caller's path as plain JSON.
        post(context, action, requestModel, callBack, TrainCheckEmailResponseModel.class);
    }

    public void requestCouponList(Context context, String action, TrainCouponListRequestModel requestModel, PalCallBack<TrainPalCouponResponseModel> callBack) {
        // This overload sends the coupon request's data through getSecurityEncodeInfo; the
        // TrainPalBaseOKRequestModel overload below posts its model as it is. Both parse into
        // TrainPalCouponResponseModel.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainPalCouponResponseModel.class);
    }

    public void requestCouponList(Context context, String action, TrainPalBaseOKRequestModel requestModel, PalCallBack<TrainPalCouponResponseModel> callBack) {
        // The plain overload of the coupon list sends the model unchanged.
        post(context, action, requestModel, callBack, TrainPalCouponResponseModel.class);
    }

    public void requestCreateOrder(Context context, String action, TrainPalCreateOrderRequestModel requestModel, PalCallBack<TrainPalCreateOrderResponseModel> callBack) {
        // Order creation sends only the data part, through getSecurityEncodeInfo; buildRequest
        // then adds a fresh header to the returned model.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainPalCreateOrderResponseModel.class);
    }

    public void requestDeleteCard(Context context, String action, TrainDeleteCardRequestModel requestModel, PalCallBack<TrainDeleteCardResponseModel> callBack) {
        // Card deletion is sent as plain JSON, whereas saving a card in requestSaveCard is
        // encoded.
        post(context, action, requestModel, callBack, TrainDeleteCardResponseModel.class);
    }

    public void requestDeleteOrder(Context context, String action, TrainPalOrderDeleteRequestModel requestModel, PalCallBack<TrainPalOrderDeleteResponseModel> callBack) {
        // Order deletion goes to the caller's path and parses into
        // TrainPalOrderDeleteResponseModel.
        post(context, action, requestModel, callBack, TrainPalOrderDeleteResponseModel.class);
    }

    public void requestEvents(Context context, String action, TrainEventsRequestModel requestModel, PalCallBack<TrainEventsResponseModel> callBack) {
        // The events list goes to the caller's path as plain JSON.
        post(context, action, requestModel, callBack, TrainEventsResponseModel.class);
    }

    public void requestExchangeCoupon(Context context, String action, TrainExchangeCouponRequestModel requestModel, PalCallBack<TrainExchangeCouponResponseModel> callBack) {
        // The coupon exchange data goes through getSecurityEncodeInfo before sending.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainExchangeCouponResponseModel.class);
    }

    public void requestFCMUpload(Context context, String action, TrainFCMUploadRequestModel requestModel, PalCallBack<TrainFCMUploadResponseModel> callBack) {
        // The push token upload sends its data through getSecurityEncodeInfo, like the sign-in
        // calls.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainFCMUploadResponseModel.class);
    }

    public void requestGarvoriaDetail(Context context, TPGarvoRiaDetailRequestModel requestModel, PalCallBack<TPGarvoRiaDetailResponseModel> callBack) {
        // Railcard detail uses a fixed palstore v1 path.
        post(context, "palstore/api/v1/searchRailCardDetail", requestModel, callBack, TPGarvoRiaDetailResponseModel.class);
    }

    public void requestGarvoriaList(Context context, TrainPalBaseRequestModel requestModel, PalCallBack<TPGarvoRiaListResponseModel> callBack) {
        // The railcard order list needs no request fields beyond the base model and its header.
        post(context, "palstore/api/v1/queryRailCardOrderList", requestModel, callBack, TPGarvoRiaListResponseModel.class);
    }

    public void requestGetLinkOrder(Context context, String action, TrainPalBaseRequestModel requestModel, PalCallBack<TrainGetLinkOrderResponseModel> callBack) {
        // Linked orders are fetched with a base model; linking itself is done by
        // requestLinkOrderWithUserAccount.
        post(context, action, requestModel, callBack, TrainGetLinkOrderResponseModel.class);
    }

    public void requestGetPrice(Context context, TPGetPriceRequestModel requestModel, PalCallBack<TPGetPriceResponseModel> callBack) {
        // The price query is posted on PalConfig's fixed path.
        post(context, PalConfig.TRAIN_API_GET_PRICE, requestModel, callBack, TPGetPriceResponseModel.class);
    }

    public void requestGetTravelInfo(Context context, TPGetTravelInfoRequestModel requestModel, PalCallBack<TPGetTravelInfoResponseModel> callBack) {
        // The fixed "uk/..." path does not go through pathFor, so it stays under the UK root
        // whatever the screen's business.
        post(context, "uk/api/v1/account/getUserTraverInfo", requestModel, callBack, TPGetTravelInfoResponseModel.class);
    }

    public void requestGetUserInfo(Context context, String action, TPGetUserInfoRequestModel requestModel, PalCallBack<TPGetUserInfoResponseModel> callBack) {
        // The user info query goes to the caller's path as plain JSON.
        post(context, action, requestModel, callBack, TPGetUserInfoResponseModel.class);
    }

    public void requestGetXProductList(Context context, TPXProductRequestModel requestModel, PalCallBack<TPXProductResponseModel> callBack) {
        // The extra-product list uses a fixed UK path.
        post(context, "uk/api/v1/xproduct/getList", requestModel, callBack, TPXProductResponseModel.class);
    }

    public void requestHelp(Context context, String action, TrainHelpRequestModel requestModel, PalCallBack<TrainHelpResponseModel> callBack) {
        // Help content is requested on the caller's path as plain JSON.
        post(context, action, requestModel, callBack, TrainHelpResponseModel.class);
    }

    public void requestHomeWaterfallFLowList(Context context, PalCallBack<TPHomeWaterfallFlowResponseModel> callBack) {
        // No caller data: an empty base model is sent, which still gets the common header from
        // buildRequest.
        post(context, PalConfig.TRAIN_API_HOME_WATERFALL_FLOW_LIST, new TrainPalBaseRequestModel(), callBack, TPHomeWaterfallFlowResponseModel.class);
    }

    public void requestHighChangeCreateOrder(Context context, TrainPalCreateOrderRequestModel requestModel, PalCallBack<TrainPalCreateOrderResponseModel> callBack) {
        // Creates the new order of a change through the exchange service; its data goes through
        // getSecurityEncodeInfo, as in requestCreateOrder.
        post(context, "common/exchange/api/v2/createNewOrder", CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainPalCreateOrderResponseModel.class);
    }

    public void requestHighChangeSearch(Context context, TrainPalSearchListRequestModel requestModel, PalCallBack<TrainPalSearchListResponseModel> callBack) {
        // Searches trains for the new order of a change, using a normal search-list request and
        // answer.
        post(context, "common/exchange/api/v1/newOrderSearchList", requestModel, callBack, TrainPalSearchListResponseModel.class);
    }

    public void requestIPInfo(Context context, String action, TrainGetIPInfoRequestModel requestModel, PalCallBack<TrainGetIPInfoResponseModel> callBack) {
        // The IP info query goes to the caller's path as plain JSON.
        post(context, action, requestModel, callBack, TrainGetIPInfoResponseModel.class);
    }

    public void requestInit(Context context, String action, PalCallBack<TrainPalInitResponseModel> callBack) {
        // The caller gives only the path; the body is an empty base model carrying just the
        // header.
        post(context, action, new TrainPalBaseRequestModel(), callBack, TrainPalInitResponseModel.class);
    }

    public void requestInitVersion(Context context, String action, TrainPalBaseRequestModel requestModel, PalCallBack<TrainPalInitVersionResponseModel> callBack) {
        // The version check posts the caller's base model unchanged.
        post(context, action, requestModel, callBack, TrainPalInitVersionResponseModel.class);
    }

    public void requestInviteUserList(Context context, String action, TrainPalBaseOKRequestModel requestModel, PalCallBack<TrainPalInviteUserListResponseModel> callBack) {
        // The invite list is requested with a plain TrainPalBaseOKRequestModel.
        post(context, action, requestModel, callBack, TrainPalInviteUserListResponseModel.class);
    }

    public void requestInviteVerify(Context context, String action, TrainPalInviteVerifyRequestModel requestModel, PalCallBack<TrainPalInviteVerifyResponseModel> callBack) {
        // The invite code check sends its data through getSecurityEncodeInfo.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainPalInviteVerifyResponseModel.class);
    }

    public void requestLinkOrderWithUserAccount(Context context, String action, TrainLinkOrderRequestModel requestModel, PalCallBack<TrainLinkOrderResponseModel> callBack) {
        // Linking an order to the account sends its data through getSecurityEncodeInfo.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainLinkOrderResponseModel.class);
    }

    public void requestListSplit(Context context, String action, TPListSplitRequestModel requestModel, PalCallBack<TPListSplitResponseModel> callBack) {
        // The split list goes to the caller's path; requestTrainSplitList asks for the same answer
        // type on a fixed path.
        post(context, action, requestModel, callBack, TPListSplitResponseModel.class);
    }

    public void requestListSplitDetails(Context context, String action, TPListSplitDetailsRequestModel requestModel, PalCallBack<TrainSplitResponseModel> callBack) {
        // Split details from a list request parse into TrainSplitResponseModel, as
        // requestSplitDetails does.
        post(context, action, requestModel, callBack, TrainSplitResponseModel.class);
    }

    public void requestLiveInfo(Context context, String action, TrainLiveInfoRequestModel requestModel, PalCallBack<TrainLiveInfoResponseModel> callBack) {
        // Live train info is requested as plain JSON.
        post(context, action, requestModel, callBack, TrainLiveInfoResponseModel.class);
    }

    public void requestLocationCommitLogs(Context context, String action, TrainPalCommitLogsRequestModel requestModel, PalCallBack<TrainPalCommitLogsResponseModel> callBack) {
        // The location log upload is sent as plain JSON.
        post(context, action, requestModel, callBack, TrainPalCommitLogsResponseModel.class);
    }

    public void requestLogin(Context context, String action, TrainLoginRequestModel requestModel, PalCallBack<TrainLoginResponseModel> callBack) {
        // Sign-in sends only its data, through getSecurityEncodeInfo.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainLoginResponseModel.class);
    }

    /**
     * Journey notice tip of the booking screen, answered through a PalCallBack.
     */
    public void requestNoticeTip(Context context, TPNoticeTipRequestModel requestModel, PalCallBack<TPNoticeTipResponseModel> callBack) {
        // Unlike the TPResponseCallBack form above, this form fixes the response class and uses
        // the shared post path.
        post(context, PalConfig.TRAIN_API_NOTICE_TIPS, requestModel, callBack, TPNoticeTipResponseModel.class);
    }

    public void requestNotice(Context context, String action, TrainNoticeRequestModel requestModel, PalCallBack<TrainNoticeResponseModel> callBack) {
        // Notices are requested on the caller's path as plain JSON.
        post(context, action, requestModel, callBack, TrainNoticeResponseModel.class);
    }

    public void requestOpenLuckyBox(Context context, TPOpenLuckyBoxRequestModel requestModel, PalCallBack<TPOpenLuckyBoxResponseModel> callBack) {
        // Opening a lucky box uses PalConfig's fixed path.
        post(context, PalConfig.TRAIN_API_OPEN_LUCKY_BOX, requestModel, callBack, TPOpenLuckyBoxResponseModel.class);
    }

    public void requestOrderDetails(Context context, String action, TrainPalOrderDetailRequestModel requestModel, PalCallBack<TrainPalOrderDetailResponseModel> callBack) {
        // The order detail query goes to the caller's path as plain JSON.
        post(context, action, requestModel, callBack, TrainPalOrderDetailResponseModel.class);
    }

    public void requestOrderLetters(Context context, String action, TrainOrderLettersRequestModel requestModel, PalCallBack<TrainOrderLettersResponseModel> callBack) {
        // The order letters request sends its data through getSecurityEncodeInfo.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainOrderLettersResponseModel.class);
    }

    public void requestOrderList(Context context, String action, TrainOrderListRequestModel requestModel, PalCallBack<TrainPalOrderListResponseModel> callBack) {
        // The order list is requested as plain JSON.
        post(context, action, requestModel, callBack, TrainPalOrderListResponseModel.class);
    }

    public void requestOrderPay(Context context, String action, TrainPalPayRequestModel requestModel, TrainBusiness trainBusiness, PalCallBack<TrainPalPayResponseModel> callBack) {
        // The path is rewritten by pathFor for the business, and only the data is sent, through
        // getSecurityEncodeInfo.
        post(context, pathFor(trainBusiness, action), CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainPalPayResponseModel.class);
    }

    public void requestOrderPayResult(Context context, String action, TrainPalPayResultRequestModel requestModel, TrainBusiness trainBusiness, PalCallBack<TrainPalPayResultResponseModel> callBack) {
        // The body is the plain model. With TrainBusiness.EU, TrainPayInfo3DSActivity's
        // "uk/api/v1/order/GetPayResult" is posted to "eu/api/v1/order/GetPayResult".
        post(context, pathFor(trainBusiness, action), requestModel, callBack, TrainPalPayResultResponseModel.class);
    }

    public void requestOrderPayResultV3(Context context, String action, TrainPalPayResultRequestModel requestModel, TrainBusiness trainBusiness, PalCallBack<TrainPalPayResultResponseModel> callBack) {
        // Uses the same path rewrite and plain body as requestOrderPayResult; only the caller's
        // action differs.
        post(context, pathFor(trainBusiness, action), requestModel, callBack, TrainPalPayResultResponseModel.class);
    }

    public void requestOrderPayV3(Context context, String action, TrainPalPayRequestModel requestModel, TrainBusiness trainBusiness, PalCallBack<TrainPalPayResponseModel> callBack) {
        // The V3 pay request goes through pathFor and getSecurityEncodeInfo, as requestOrderPay
        // does.
        post(context, pathFor(trainBusiness, action), CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainPalPayResponseModel.class);
    }

    public void requestOrderPaymentRedirectExecution(Context context, String action, TPPaymentRedirectExecutionRequestModel requestModel, TrainBusiness trainBusiness, PalCallBack<TrainPalBaseResponseModel> callBack) {
        // Parsed into the bare base response, so the caller gets only the status.
        post(context, pathFor(trainBusiness, action), requestModel, callBack, TrainPalBaseResponseModel.class);
    }

    public void requestOrderStopInfo(Context context, String action, TrainPalOrderStopInfoRequestModel requestModel, PalCallBack<TrainPalOrderStopInfoResponseModel> callBack) {
        // Order stop info is requested as plain JSON.
        post(context, action, requestModel, callBack, TrainPalOrderStopInfoResponseModel.class);
    }

    public void requestPalStoreData(Context context, TPPalStoreIndexRequestModel requestModel, PalCallBack<TPPalStoreIndexResponseModel> callBack) {
        // The pal store home data uses PalConfig's fixed path.
        post(context, PalConfig.TRAIN_API_INDEX_PAL_STORE, requestModel, callBack, TPPalStoreIndexResponseModel.class);
    }

    public void requestQueryFreeLuckyBox(Context context, PalCallBack<TPQueryFreeLuckyBoxResponseModel> callBack) {
        // The free lucky box query sends an empty base model that carries only the header.
        post(context, PalConfig.TRAIN_API_QUERY_FREE_LUCKY_BOX, new TrainPalBaseRequestModel(), callBack, TPQueryFreeLuckyBoxResponseModel.class);
    }

    public void requestRefreshSplitSearchID(Context context, String action, TPRefreshSearchIDRequestModel requestModel, PalCallBack<TPRefreshSearchIDResponseModel> callBack) {
        // Refreshing a split search ID goes to the caller's path as plain JSON.
        post(context, action, requestModel, callBack, TPRefreshSearchIDResponseModel.class);
    }

    public void requestRefundApply(Context context, String action, TrainPalRefundRequestModel requestModel, PalCallBack<TrainPalRefundResponseModel> callBack) {
        // The refund apply request is sent as plain JSON.
        post(context, action, requestModel, callBack, TrainPalRefundResponseModel.class);
    }

    public void requestRefundConfirm(Context context, String action, TrainPalRefundConfirmRequestModel requestModel, PalCallBack<TrainPalRefundConfirmResponseModel> callBack) {
        // The split refund confirm parses into this same TrainPalRefundConfirmResponseModel.
        post(context, action, requestModel, callBack, TrainPalRefundConfirmResponseModel.class);
    }

    public void requestRefundDetails(Context context, String action, TrainPalRefundDetailsRequestModel requestModel, PalCallBack<TrainPalRefundDetailsResponseModel> callBack) {
        // Refund details are requested as plain JSON.
        post(context, action, requestModel, callBack, TrainPalRefundDetailsResponseModel.class);
    }

    public void requestRegister(Context context, String action, TrainRegisterRequestModel requestModel, PalCallBack<TrainRegisterResponseModel> callBack) {
        // Registration data goes through getSecurityEncodeInfo before sending.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainRegisterResponseModel.class);
    }

    public void requestReleaseOrder(Context context, String action, TrainReleaseOrderRequestModel requestModel, PalCallBack<TrainReleaseOrderResponseModel> callBack) {
        // Releasing an order goes to the caller's path as plain JSON.
        post(context, action, requestModel, callBack, TrainReleaseOrderResponseModel.class);
    }

    public void requestSaveCard(Context context, String action, TrainEditCardRequestModel requestModel, PalCallBack<TrainEditCardResponseModel> callBack) {
        // Saving a card sends its data through getSecurityEncodeInfo.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainEditCardResponseModel.class);
    }

    public void requestSearchDetails(Context context, String action, TrainPalSearchDetailRequestModel requestModel, PalCallBack<TrainPalSearchDetailResponseModel> callBack) {
        // The search detail query is sent as plain JSON.
        post(context, action, requestModel, callBack, TrainPalSearchDetailResponseModel.class);
    }

    public void requestSearchList(Context context, String action, TrainPalSearchListRequestModel requestModel, PalCallBack<TrainPalSearchListResponseModel> callBack) {
        // The search list goes to the caller's path; requestTrainSearchList sends the same model
        // type to PalConfig's fixed path.
        post(context, action, requestModel, callBack, TrainPalSearchListResponseModel.class);
    }

    public void requestSearchStation(Context context, TPStationRequestModel requestModel, PalCallBack<TPStationResponseModel> callBack) {
        // Station search uses a fixed UK path, not rewritten by pathFor.
        post(context, "uk/api/v1/Location/Search", requestModel, callBack, TPStationResponseModel.class);
    }

    public void requestSendCode(Context context, String action, TrainSendCodeRequestModel requestModel, PalCallBack<TrainSendCodeResponseModel> callBack) {
        // The send-code request is sent as plain JSON.
        post(context, action, requestModel, callBack, TrainSendCodeResponseModel.class);
    }

    public void requestSendExpenseReceipt(Context context, TPSendExpenseReceiptRequestModel requestModel, PalCallBack<TrainPalBaseResponseModel> callBack) {
        // Parsed into the bare base response, so the caller gets only the status.
        post(context, PalConfig.TRAIN_API_SEND_EXPENSE_RECEIPT, requestModel, callBack, TrainPalBaseResponseModel.class);
    }

    public void requestSetPassword(Context context, String action, TPSetPasswordRequestModel requestModel, PalCallBack<TPSetPasswordResponseModel> callBack) {
        // Setting a password sends its data through getSecurityEncodeInfo.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TPSetPasswordResponseModel.class);
    }

    public void requestSplitCreateOrder(Context context, String action, TrainPalSplitCreateOrderRequestModel requestModel, PalCallBack<TrainPalSplitCreateOrderResponseModel> callBack) {
        // Split order creation sends its data through getSecurityEncodeInfo, as requestCreateOrder
        // does.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainPalSplitCreateOrderResponseModel.class);
    }

    public void requestSplitDetails(Context context, String action, TrainSplitRequestModel requestModel, PalCallBack<TrainSplitResponseModel> callBack) {
        // Split details are requested on the caller's path as plain JSON.
        post(context, action, requestModel, callBack, TrainSplitResponseModel.class);
    }

    public void requestSplitJourneyInfo(Context context, String action, TrainSplitJourneyInfoRequestModel requestModel, PalCallBack<TrainSplitJourneyInfoResponseModel> callBack) {
        // Split journey info is requested as plain JSON.
        post(context, action, requestModel, callBack, TrainSplitJourneyInfoResponseModel.class);
    }

    public void requestSplitOrderDetails(Context context, String action, TrainPalSplitOrderDetailRequestModel requestModel, PalCallBack<TrainPalSplitOrderDetailResponseModel> callBack) {
        // The split order detail query is sent as plain JSON.
        post(context, action, requestModel, callBack, TrainPalSplitOrderDetailResponseModel.class);
    }

    public void requestSplitOrderPay(Context context, String action, TrainPalSplitPayRequestModel requestModel, PalCallBack<TrainPalSplitPayResponseModel> callBack) {
        // Split pay sends its data through getSecurityEncodeInfo; unlike requestOrderPay, it takes
        // no business and its path is not rewritten.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainPalSplitPayResponseModel.class);
    }

    public void requestSplitOrderPayResult(Context context, String action, TrainPalSplitPayResultRequestModel requestModel, PalCallBack<TrainPalSplitPayResultResponseModel> callBack) {
        // The split pay result is posted as plain JSON to the caller's path, without pathFor.
        post(context, action, requestModel, callBack, TrainPalSplitPayResultResponseModel.class);
    }

    public void requestSplitOrderPayResultV3(Context context, String action, TrainPalSplitPayResultRequestModel requestModel, PalCallBack<TrainPalSplitPayResultResponseModel> callBack) {
        // The V3 split pay result differs from the plain one only by the caller's path.
        post(context, action, requestModel, callBack, TrainPalSplitPayResultResponseModel.class);
    }

    public void requestSplitOrderPayV3(Context context, String action, TrainPalSplitPayRequestModel requestModel, PalCallBack<TrainPalSplitPayResponseModel> callBack) {
        // The V3 split pay sends its data through getSecurityEncodeInfo.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainPalSplitPayResponseModel.class);
    }

    public void requestSplitRefundApply(Context context, String action, TrainSplitRefundRequestModel requestModel, PalCallBack<TrainSplitRefundResponseModel> callBack) {
        // The split refund apply request is sent as plain JSON.
        post(context, action, requestModel, callBack, TrainSplitRefundResponseModel.class);
    }

    public void requestSplitRefundConfirm(Context context, String action, TrainSplitRefundConfirmRequestModel requestModel, PalCallBack<TrainPalRefundConfirmResponseModel> callBack) {
        // The split refund confirm is answered with the same class as a plain refund confirm.
        post(context, action, requestModel, callBack, TrainPalRefundConfirmResponseModel.class);
    }

    public void requestSplitStopInfo(Context context, String action, TrainPalSplitStopInfoRequestModel requestModel, PalCallBack<TrainPalSplitStopInfoResponseModel> callBack) {
        // Split stop info is requested as plain JSON.
        post(context, action, requestModel, callBack, TrainPalSplitStopInfoResponseModel.class);
    }

    public void requestStationService(Context context, String action, TrainStationInfoRequestModel requestModel, PalCallBack<TrainStationInfoResponseModel> callBack) {
        // Station info is requested on the caller's path as plain JSON.
        post(context, action, requestModel, callBack, TrainStationInfoResponseModel.class);
    }

    public void requestThirdPartAdsInfo(Context context, String action, TrainPalThirdPartAdsInfoRequestModel requestModel, PalCallBack<TrainPalThirdPartAdsInfoResponseModel> callBack) {
        // Third-party ads info is requested as plain JSON.
        post(context, action, requestModel, callBack, TrainPalThirdPartAdsInfoResponseModel.class);
    }

    public void requestTicketRestriction(Context context, String action, TrainTicketRestrictionRequestModel requestModel, PalCallBack<TrainTicketRestrictionResponseModel> callBack) {
        // Ticket restrictions are requested on the caller's path as plain JSON.
        post(context, action, requestModel, callBack, TrainTicketRestrictionResponseModel.class);
    }

    public void requestTrainSearchList(Context context, TrainPalSearchListRequestModel requestModel, PalCallBack<TrainPalSearchListResponseModel> callBack) {
        // The search list uses PalConfig's fixed path.
        post(context, PalConfig.TRAIN_API_SEARCH_LIST, requestModel, callBack, TrainPalSearchListResponseModel.class);
    }

    /**
     * The split list of the list screens asks the split-ticket service's own path
     * ("uk/splitTicket/..."), not the progressive "uk/api/..." one.
     */
    public void requestTrainSplitList(Context context, TPListSplitRequestModel requestModel, PalCallBack<TPListSplitResponseModel> callBack) {
        // Parsed into the same TPListSplitResponseModel as requestListSplit.
        post(context, PalConfig.TRAIN_API_LIST_QUERY_SOLUTION, requestModel, callBack, TPListSplitResponseModel.class);
    }

    public void requestUPComingJourneyInfo(Context context, TPJourneyInfoRequestModel requestModel, PalCallBack<TPJourneyInfoResponseModel> callBack) {
        // Upcoming journeys use PalConfig's fixed path.
        post(context, PalConfig.TRAIN_API_ORDER_JOURNEY, requestModel, callBack, TPJourneyInfoResponseModel.class);
    }

    public void requestUnReadMessageCount(Context context, TPGetUnReadMessageCountRequestModel requestModel, PalCallBack<TPGetUnReadMessageCountResponseModel> callBack) {
        // The unread message count uses the common message service path.
        post(context, "common/message/api/v1/getUnReadMessageCount", requestModel, callBack, TPGetUnReadMessageCountResponseModel.class);
    }

    public void requestUpdateGarvoria(Context context, TPUpdateGarvoriaRequestModel requestModel, PalCallBack<TPUpdateGarvoriaResponseModel> callBack) {
        // The railcard update uses a fixed UK path, not rewritten by pathFor.
        post(context, "uk/api/v1/Init/updateRailCard", requestModel, callBack, TPUpdateGarvoriaResponseModel.class);
    }

    public void requestUpdateSubscribe(Context context, String action, TrainPalUpdateSubscribeRequestModel requestModel, PalCallBack<TrainPalBaseResponseModel> callBack) {
        // The subscription update is answered with a bare base response.
        post(context, action, requestModel, callBack, TrainPalBaseResponseModel.class);
    }

    public void requestUpdateUserInfo(Context context, String action, TPUpdateUserInfoRequestModel requestModel, PalCallBack<TPUpdateUserInfoResponseModel> callBack) {
        // The user info update sends its data through getSecurityEncodeInfo.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TPUpdateUserInfoResponseModel.class);
    }

    public void requestVerifyAccount(Context context, String action, TrainVerifyEamilRequestModel requestModel, PalCallBack<TrainVerifyEmailResponseModel> callBack) {
        // Account verification sends its data through getSecurityEncodeInfo.
        post(context, action, CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData())), callBack, TrainVerifyEmailResponseModel.class);
    }

    public void requestVerifyCode(Context context, String action, TrainVerifyCodeRequestModel requestModel, PalCallBack<TrainVerifyCodeResponseModel> callBack) {
        // Code verification is sent as plain JSON.
        post(context, action, requestModel, callBack, TrainVerifyCodeResponseModel.class);
    }

    public void requestVerifyPromoCode(Context context, TPVerifyPromoCodeRequestModel requestModel, PalCallBack<TPVerifyPromoCodeResponseModel> callBack) {
        // The promo code check uses a fixed path with no business root.
        post(context, "api/v1/coupon/verifyPromoCode", requestModel, callBack, TPVerifyPromoCodeResponseModel.class);
    }

    public void requestmTicketActivate(Context context, String action, TrainActivatemTicketRequestModel requestModel, PalCallBack<TrainActivatemTicketResponseModel> callBack) {
        // mTicket activation is sent as plain JSON.
        post(context, action, requestModel, callBack, TrainActivatemTicketResponseModel.class);
    }

    public void requestmTicketDetails(Context context, String action, TrainmTicketDetailsRequestModel requestModel, PalCallBack<TrainmTicketDetailsResponseModel> callBack) {
        // mTicket details are requested as plain JSON.
        post(context, action, requestModel, callBack, TrainmTicketDetailsResponseModel.class);
    }
}
