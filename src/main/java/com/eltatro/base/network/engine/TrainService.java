/*
 * Wraps the app's backend endpoints in one request method each, all reached through the shared
 * instance from getInstance. A typical method builds a RequestModel from PalConfig.getBaseUrl()
 * plus an endpoint path, with the method string "POSTBODy". It fills a fresh TrainPalHeaderModel
 * through CoreUtil.setTrainPalHeaderModel and attaches it either to the caller's model or to an
 * envelope made by CoreUtil.getSecurityEncodeInfo, then stores the Gson JSON of that object as the
 * body. A new CoreActionParser runs the request, and an anonymous BaseNaCallBack forwards a
 * successful transport to onResponseStatus together with the expected response class.
 * onResponseStatus parses the body, reads the server's ack and retCode, chooses onSuccess or
 * onFail on the caller's CallBack, and records metrics and failure logs. syncRequestLog instead
 * posts a log body synchronously through Train6HttpClientUtil and returns the raw ResponseModel.
 */
package com.eltatro.base.network.engine;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.model.TPGarvoriaCancelOrderResponseModel;
import com.eltatro.base.model.business.TPAddDeeplinkDeviceRequestModel;
import com.eltatro.base.model.business.TPGarvoriaCancelOrderRequestModel;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalCancelOrderRequestModel;
import com.eltatro.base.model.business.TrainPalCancelOrderResponseModel;
import com.eltatro.base.model.business.TrainPalConfigsResponseModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.split.TrainSplitApplyRequestModel;
import com.eltatro.base.model.business.split.TrainSplitApplyResponseModel;
import com.eltatro.base.model.common.request.TPFavouriteDeleteRequestModel;
import com.eltatro.base.model.common.request.TPFavouriteListRequestModel;
import com.eltatro.base.model.common.response.TPFavouriteListResponseModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;
import com.eltatro.base.init.ClientIDInit;
import com.eltatro.base.model.business.TPChangeCreateOrderRequestModel;
import com.eltatro.base.model.business.TPChangeListRequestModel;
import com.eltatro.base.model.business.TPChangeSearchListRequestModel;
import com.eltatro.base.model.business.TPCheckChanneLRegisterRequestModel;
import com.eltatro.base.model.business.TPCheckChannelRegisterResponseModel;
import com.eltatro.base.model.business.TrainChangePasswordRequestModel;
import com.eltatro.base.model.business.TrainChangePasswordResponseModel;
import com.eltatro.base.model.business.TrainPalAccountCardResponseModel;
import com.eltatro.base.model.business.TrainPalCancelSplitOrderRequestModel;
import com.eltatro.base.model.business.TrainPalChannelLoginRequestModel;
import com.eltatro.base.model.business.TrainPalChannelLoginResponseModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;
import com.eltatro.base.model.business.split.TPListSplitResponseModel;
import com.eltatro.base.model.business.split.TPSplitRequestModel;
import com.eltatro.base.model.others.TrainLoginResponseModel;
import com.eltatro.base.model.business.TPFlightLocationResponseModel;
import com.eltatro.base.model.business.TPFlightOrderListResponseModel;
import com.eltatro.base.model.business.TrainCheckEamilRequestModel;
import com.eltatro.base.model.business.TrainCheckEmailResponseModel;
import com.eltatro.base.model.business.TrainCouponListRequestModel;
import com.eltatro.base.model.business.TrainExchangeCouponRequestModel;
import com.eltatro.base.model.business.TrainExchangeCouponResponseModel;
import com.eltatro.base.model.business.TrainFCMUploadRequestModel;
import com.eltatro.base.model.business.TrainFCMUploadResponseModel;
import com.eltatro.base.model.business.TrainGetLinkOrderResponseModel;
import com.eltatro.base.model.business.TrainPalCouponResponseModel;
import com.eltatro.base.model.business.TrainPalOrderDeleteRequestModel;
import com.eltatro.base.model.business.TrainPalOrderDeleteResponseModel;
import com.eltatro.base.model.others.TrainDeleteCardRequestModel;
import com.eltatro.base.model.others.TrainDeleteCardResponseModel;
import com.eltatro.base.model.payment.request.TPCheckWalletPasswordRequestModel;
import com.eltatro.base.model.payment.response.TPCheckWalletPasswordResponseModel;
import com.eltatro.base.model.business.TPGetTravelInfoRequestModel;
import com.eltatro.base.model.business.TPGetTravelInfoResponseModel;
import com.eltatro.base.model.business.TPGetUserInfoRequestModel;
import com.eltatro.base.model.business.TPGetUserInfoResponseModel;
import com.eltatro.base.model.business.TPMessageListRequestModel;
import com.eltatro.base.model.business.TPMessageListResponseModel;
import com.eltatro.base.model.business.TPXProductRequestModel;
import com.eltatro.base.model.business.TPXProductResponseModel;
import com.eltatro.base.model.business.TrainLinkOrderRequestModel;
import com.eltatro.base.model.business.TrainLinkOrderResponseModel;
import com.eltatro.base.model.business.TrainPalCreateOrderRequestModel;
import com.eltatro.base.model.business.TrainPalInitResponseModel;
import com.eltatro.base.model.business.TrainPalInitVersionResponseModel;
import com.eltatro.base.model.business.TrainPalInviteVerifyRequestModel;
import com.eltatro.base.model.business.TrainPalInviteVerifyResponseModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.common.TPPushMessageConfigRequestModel;
import com.eltatro.base.model.common.TPPushMessageConfigResponseModel;
import com.eltatro.base.model.business.TPLiveTrackerRequestModel;
import com.eltatro.base.model.business.TPLiveTrackerResponseModel;
import com.eltatro.base.model.business.TPNoticeTipRequestModel;
import com.eltatro.base.model.business.TPNoticeTipResponseModel;
import com.eltatro.base.model.business.TPRecommendGarvoriaRequestModel;
import com.eltatro.base.model.business.TPRecommendGarvoriaResponseModel;
import com.eltatro.base.model.business.TrainOrderLettersRequestModel;
import com.eltatro.base.model.business.TrainOrderLettersResponseModel;
import com.eltatro.base.model.business.TrainPalCommitLogsRequestModel;
import com.eltatro.base.model.business.TrainPalCommitLogsResponseModel;
import com.eltatro.base.model.business.TrainPalOrderDetailRequestModel;
import com.eltatro.base.model.business.TrainPalOrderDetailResponseModel;
import com.eltatro.base.model.business.split.TPListSplitDetailsRequestModel;
import com.eltatro.base.model.business.split.TPListSplitRequestModel;
import com.eltatro.base.model.business.split.TrainSplitResponseModel;
import com.eltatro.base.model.others.TrainLoginRequestModel;
import com.eltatro.base.model.others.TrainNoticeRequestModel;
import com.eltatro.base.model.others.TrainNoticeResponseModel;
import com.eltatro.base.model.business.TPReceiveListPopupRequestModel;
import com.eltatro.base.model.business.TPReceiveListPopupResponseModel;
import com.eltatro.base.model.business.TPSearchListPopupResponseModel;
import com.eltatro.base.model.business.TPStationRequestModel;
import com.eltatro.base.model.business.TPStationResponseModel;
import com.eltatro.base.model.business.TrainEditCardRequestModel;
import com.eltatro.base.model.business.TrainEditCardResponseModel;
import com.eltatro.base.model.business.TrainPalOrderStopInfoRequestModel;
import com.eltatro.base.model.business.TrainPalOrderStopInfoResponseModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.TrainSendCodeRequestModel;
import com.eltatro.base.model.business.TrainSendCodeResponseModel;
import com.eltatro.base.model.business.split.TPRefreshSearchIDRequestModel;
import com.eltatro.base.model.business.split.TPRefreshSearchIDResponseModel;
import com.eltatro.base.model.others.TrainRegisterRequestModel;
import com.eltatro.base.model.others.TrainRegisterResponseModel;
import com.eltatro.base.model.garvoria.TPGarvoRiaDetailRequestModel;
import com.eltatro.base.model.garvoria.TPGarvoRiaDetailResponseModel;
import com.eltatro.base.model.garvoria.TPGarvoRiaListResponseModel;
import com.eltatro.base.model.business.TPGetUnReadMessageCountRequestModel;
import com.eltatro.base.model.business.TPGetUnReadMessageCountResponseModel;
import com.eltatro.base.model.business.TPSetPasswordRequestModel;
import com.eltatro.base.model.business.TPSetPasswordResponseModel;
import com.eltatro.base.model.business.TPTicketListResponseModel;
import com.eltatro.base.model.business.TPUpdateCardRequestModel;
import com.eltatro.base.model.business.TPUpdateCardResponseModel;
import com.eltatro.base.model.business.TrainTicketRestrictionRequestModel;
import com.eltatro.base.model.business.TrainTicketRestrictionResponseModel;
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailRequestModel;
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailResponseModel;
import com.eltatro.base.model.business.split.TrainPalSplitStopInfoRequestModel;
import com.eltatro.base.model.business.split.TrainPalSplitStopInfoResponseModel;
import com.eltatro.base.model.business.split.TrainSplitRequestModel;
import com.eltatro.base.model.ticketrefresh.TPTicketRefreshResponseModel;
import com.eltatro.base.model.business.TPUpdateGarvoriaRequestModel;
import com.eltatro.base.model.business.TPUpdateGarvoriaResponseModel;
import com.eltatro.base.model.business.TPUpdateSubscribeRequestModel;
import com.eltatro.base.model.business.TPUpdateUserInfoRequestModel;
import com.eltatro.base.model.business.TPUpdateUserInfoResponseModel;
import com.eltatro.base.model.business.TPVerifyPromoCodeRequestModel;
import com.eltatro.base.model.business.TPVerifyPromoCodeResponseModel;
import com.eltatro.base.model.business.TPWalletInfoRequestModel;
import com.eltatro.base.model.business.TPWalletInfoResponseModel;
import com.eltatro.base.model.business.TrainActivatemTicketRequestModel;
import com.eltatro.base.model.business.TrainActivatemTicketResponseModel;
import com.eltatro.base.model.business.TrainPalRecordLogRequestDataModel;
import com.eltatro.base.model.business.TrainPalRecordLogRequestModel;
import com.eltatro.base.model.business.TrainVerifyCodeRequestModel;
import com.eltatro.base.model.business.TrainVerifyCodeResponseModel;
import com.eltatro.base.model.business.TrainVerifyEamilRequestModel;
import com.eltatro.base.model.business.TrainVerifyEmailResponseModel;
import com.eltatro.base.model.business.TrainmTicketDetailsRequestModel;
import com.eltatro.base.model.business.TrainmTicketDetailsResponseModel;
import com.eltatro.base.model.common.request.TPAddFavouriteJourneyRequestModel;
import com.eltatro.base.model.common.response.TPAddFavouriteJourneyResponseModel;
import com.eltatro.base.network.http.Train6HttpClientUtil;

/**
 * Keeps no per-request state: each request method builds its RequestModel, header, body and parser
 * locally, so calls do not depend on each other or on call order. Methods open with
 * AppMethodBeat.i and close with AppMethodBeat.o under the same number, and in between ask
 * PatchProxy.proxy whether a patch takes over the call. When isSupported is true the method leaves
 * at once, so o is also called on that early path to keep the pair balanced.
 */
public class TrainService {
    /**
     * Patch hook passed to every PatchProxy.proxy call in the outer methods. It is static, so one
     * assignment affects the whole class rather than a single instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached singleton; getInstance fills it on the first call and returns the same object
     * afterwards, and nothing in this class resets it.
     */
    private static TrainService trainService;

    
    /**
     * 获取接口实例
     */
    public static TrainService getInstance() {
        // Returns the shared TrainService, creating it on first use. The class has no instance
        // fields, so one object serves all callers.
        AppMethodBeat.i(68478);
        // The patch check gets an empty argument array, a null target because the method is
        // static, the static flag true and TrainService as return type; if a patch handles the
        // call, its result replaces the normal one.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7372, new Class[0], TrainService.class);
        if (proxyResult.isSupported) {
            // The patched result is cast back to TrainService, and the trace is closed before
            // returning so this early exit keeps i and o paired.
            TrainService patched = (TrainService) proxyResult.result;
            AppMethodBeat.o(68478);
            return patched;
        }
        // Lazy creation: only the first call stores a new instance and later calls skip this
        // branch, so two calls in a row return the same object.
        if (trainService == null) {
            trainService = new TrainService();
        }
        TrainService instance = trainService;
        AppMethodBeat.o(68478);
        return instance;
    }

    
    /**
     * 添加收藏删除
     *
     * @param model
     * @param callBack
     */
    public void deleteFavourite(Context context, TPFavouriteDeleteRequestModel model, final CallBack<TrainPalBaseResponseModel> callBack) {
        // Deletes a saved journey by posting the caller's TPFavouriteDeleteRequestModel, with a
        // freshly filled header, to api/v1/favourite/journey/delete. The result reaches callBack
        // later through onResponseStatus, parsed as TrainPalBaseResponseModel. The caller's model
        // is changed in place: its header is replaced, and reusing the model for another call
        // simply overwrites it again. A null model throws NullPointerException at setHeader,
        // before anything is sent and without any callback.
        AppMethodBeat.i(68532);
        // If a patch replaces this method, it returns right after closing the trace, without
        // building a request.
        if (PatchProxy.proxy(new Object[]{context, model, callBack}, this, changeQuickRedirect, false, 7426, new Class[]{Context.class, TPFavouriteDeleteRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68532);
            return;
        }
        RequestModel requestModel = new RequestModel();
        // URL is the configured base followed directly by the path; the path has no leading slash,
        // so the base must end with one for the two to join correctly.
        requestModel.setUrl(PalConfig.getBaseUrl() + "api/v1/favourite/journey/delete");
        // The method string "POSTBODy" is passed to RequestModel exactly as written; the other
        // request builders in this class use the same string.
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        // A new header object is made and filled on each call, so no header instance is shared
        // between requests.
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // The header has to be attached before the model is serialized on the next line, because
        // the body is a JSON string snapshot; later changes to the model are not sent.
        model.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser actionParser = new CoreActionParser();
        // The endpoint path itself is the action key for runAction. The anonymous BaseNaCallBack
        // is built around callBack and overrides only onSuccess; any other outcome is left to
        // BaseNaCallBack.
        actionParser.runAction("api/v1/favourite/journey/delete", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalBaseResponseModel>(callBack) {
            // Static patch hook for the proxy check inside this callback's onSuccess.
            public static ChangeQuickRedirect changeQuickRedirect;

            // The inner requestModel parameter shadows the outer local of the same name, so the
            // request and response handed back by runAction are what get forwarded.
            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68445);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7504, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68445);
                    return;
                }
                // The class literal tells onResponseStatus what to parse the body into; it must
                // match callBack's type parameter because the later cast to T is unchecked.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalBaseResponseModel.class);
                AppMethodBeat.o(68445);
            }
        });
        AppMethodBeat.o(68532);
    }


    /**
     * 收藏夹列表
     *
     * @param model
     * @param callBack
     */
    public void getFavouriteList(Context context, TPFavouriteListRequestModel model, final CallBack<TPFavouriteListResponseModel> callBack) {
        // Fetches saved journeys with the same request shape as deleteFavourite, posted to
        // api/v1/favourite/journey/list, and the body is parsed as TPFavouriteListResponseModel
        // before callBack sees it. Since onResponseStatus first casts the parsed object to
        // TrainPalBaseResponseModel, the response class has to extend it, or the caller only ever
        // receives onFail(-1, ...) with the default message.
        AppMethodBeat.i(68531);
        if (PatchProxy.proxy(new Object[]{context, model, callBack}, this, changeQuickRedirect, false, 7425, new Class[]{Context.class, TPFavouriteListRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68531);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "api/v1/favourite/journey/list");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header replaced on the caller's object; a model reused from an earlier list call gets a
        // new header, not the old one.
        model.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser actionParser = new CoreActionParser();
        // Action key is the literal path rather than a caller value, so this call is keyed the
        // same way every time.
        actionParser.runAction("api/v1/favourite/journey/list", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPFavouriteListResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68444);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7503, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68444);
                    return;
                }
                // Forwards the request and response given back by runAction; the first onSuccess
                // argument is not used.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPFavouriteListResponseModel.class);
                AppMethodBeat.o(68444);
            }
        });
        AppMethodBeat.o(68531);
    }

    /**
     * 处理接口返回结果
     *
     * @param requestModel
     * @param responseModel
     * @param callBack
     * @param clazz
     */
    public <T> void onResponseStatus(RequestModel requestModel, ResponseModel responseModel, CallBack<T> callBack, Class<?> clazz) {
        // Turns a finished transport into calls on callBack. With HTTP code 200 and a non-empty
        // body, the body is parsed into clazz, which must extend TrainPalBaseResponseModel, and
        // its responseStatus ack and retCode decide success or failure; other codes and empty
        // bodies end in onFail. A success calls both onSuccess overloads, and some failures call
        // both onFail overloads. Metrics go to UbtUtil.logHTTPRequestMetrics with an outcome
        // label, and failures are also recorded through ServiceInfoUtil.pushApiLog.
        AppMethodBeat.i(68479);
        // Four-argument patch check on an instance method; when a patch takes over, nothing is
        // parsed and callBack is not called from here.
        if (PatchProxy.proxy(new Object[]{requestModel, responseModel, callBack, clazz}, this, changeQuickRedirect, false, 7373, new Class[]{RequestModel.class, ResponseModel.class, CallBack.class, Class.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68479);
            return;
        }
        try {
            // Only a 200 with a non-empty body is parsed. For example, code 200 with an empty
            // string falls through to the final else below, and code 500 goes to the non-200
            // branch, so no parsing is attempted for either.
            if (responseModel.getCode() == 200 && !StringUtil.emptyOrNull(responseModel.getResponseStr())) {
                try {
                    // A new Gson per call, used only for this parse.
                    Gson gson = new Gson();
                    // The class is looked up again by its name, and Gson builds an instance of it
                    // from the body text.
                    Class<?> targetClass = Class.forName(clazz.getName());
                    // The cast to the shared base type gives access to responseStatus whatever the
                    // concrete class. If clazz does not extend TrainPalBaseResponseModel, or the
                    // body is not valid JSON, the exception lands in the catch below and the
                    // caller gets onFail(-1) with the default message.
                    TrainPalBaseResponseModel responseModelNew = (TrainPalBaseResponseModel) gson.fromJson(responseModel.getResponseStr(), targetClass);
                    // A body without responseStatus makes these getters throw
                    // NullPointerException, which also ends in that generic onFail(-1).
                    String ack = responseModelNew.getResponseStatus().getAck();
                    String retCode = responseModelNew.getResponseStatus().getRetCode();
                    String retMessage = responseModelNew.getResponseStatus().getRetMessage();
                    // Default text used when the server gives nothing better, fetched from
                    // TPI18nUtil by a fixed resource number.
                    String defaultMessage = TPI18nUtil.getString(2131766345);
                    List<String> errors = responseModelNew.getResponseStatus().getErrors();
                    // The first error string, when the list is non-empty and its first entry is
                    // not null, replaces the default. For example, errors ["Card expired", "x"]
                    // make defaultMessage "Card expired", while an empty list or a null first
                    // entry keeps the default.
                    if (!(errors == null || errors.size() <= 0 || errors.get(0) == null)) {
                        defaultMessage = errors.get(0);
                    }
                    try {
                        // When retCode is empty or "200", the server's retMessage is replaced by
                        // defaultMessage. For example, retCode "200" with retMessage "OK" and no
                        // errors delivers the default text, while retCode "501" keeps "OK".
                        if (StringUtil.emptyOrNull(retCode) || retCode.equalsIgnoreCase("200")) {
                            retMessage = defaultMessage;
                        }

                        // A missing ack cannot be classified, so it fails with code -1 and writes
                        // neither metrics nor a log entry.
                        if (StringUtil.emptyOrNull(ack)) {
                            callBack.onFail(-1, retMessage);
                        } else if (ack.equalsIgnoreCase("Success")) {
                            try {
                                // With a retCode present, only "200" and "501" count as success.
                                // For example, ack Success with retCode "501" still reaches
                                // onSuccess, while retCode "404" goes to the -999 failure below.
                                if (!StringUtil.emptyOrNull(retCode)) {
                                    if (retCode.equalsIgnoreCase("200") || retCode.equalsIgnoreCase("501")) {
                                        // Success metrics use an empty outcome label.
                                        UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                                        // Both onSuccess overloads fire, the two-argument one
                                        // first and then the one carrying retMessage, so a
                                        // CallBack that overrides both sees the same success
                                        // twice. The raw body string travels with the parsed
                                        // model.
                                        callBack.onSuccess(responseModel.getResponseStr(), (T) responseModelNew);
                                        callBack.onSuccess(responseModel.getResponseStr(), (T) responseModelNew, retMessage);
                                        // The trace is closed here because the return skips the
                                        // shared exit at the end of the parsed-body block.
                                        AppMethodBeat.o(68479);
                                        return;
                                    }
                                    // Ack Success with any other retCode is treated as a failure:
                                    // label "Failure", onFail with -999, then the three-argument
                                    // onFail with the raw body and parsed model, then a "WARING"
                                    // log entry.
                                    UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Failure");
                                    callBack.onFail(-999, retMessage);
                                    callBack.onFail(responseModel.getResponseStr(), (T) responseModelNew, retMessage);
                                    // The log key is the URL with the base removed, so base plus
                                    // uk/api/v1/order/detail is logged as uk/api/v1/order/detail;
                                    // the request and response models are written out as JSON.
                                    ServiceInfoUtil.pushApiLog("WARING", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                                    AppMethodBeat.o(68479);
                                    return;
                                }
                                // Ack Success with no retCode at all is also a success, delivered
                                // the same way as retCode "200".
                                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                                callBack.onSuccess(responseModel.getResponseStr(), (T) responseModelNew);
                                callBack.onSuccess(responseModel.getResponseStr(), (T) responseModelNew, retMessage);
                            } catch (Exception e) {
                                e.printStackTrace();
                                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                                callBack.onFail(-1, TPI18nUtil.getString(2131766345));
                                ServiceInfoUtil.pushApiLog("FATAL", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel) + "---" + PubFun.getStackTrace(e));
                            }

                        } else if (ack.equalsIgnoreCase("Failure")) {
                            // Ack Failure: retCode "302" becomes fail code 302, while any other or
                            // empty retCode becomes -1. Both cases record "Failure" metrics and a
                            // "WARING" log entry.
                            if (StringUtil.emptyOrNull(retCode) || !retCode.equalsIgnoreCase("302")) {
                                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Failure");
                                callBack.onFail(-1, retMessage);
                                //--记录返回接口的错误结果
                                ServiceInfoUtil.pushApiLog("WARING", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                            } else {
                                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Failure");
                                // The only path where the fail code passed to the caller is taken
                                // from the server's retCode.
                                callBack.onFail(302, retMessage);
                                //--记录返回接口的错误结果
                                ServiceInfoUtil.pushApiLog("WARING", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                            }
                        } else if (ack.equalsIgnoreCase("Warning")) {
                            // Ack Warning reaches the caller as a failure: onFail(-1, retMessage)
                            // with a "Warning" metrics label.
                            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Warning");
                            callBack.onFail(-1, retMessage);
                            //--记录返回接口的错误结果
                            ServiceInfoUtil.pushApiLog("WARING", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                        } else if (ack.equalsIgnoreCase("PartialFailure")) {
                            // Ack PartialFailure: onFail(-1) with the matching metrics label.
                            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                            callBack.onFail(-1, retMessage);
                            //--记录返回接口的错误结果
                            ServiceInfoUtil.pushApiLog("WARING", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                        } else {
                            // Any other ack value, for example "Pending", is handled like
                            // PartialFailure, metrics label included.
                            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                            callBack.onFail(-1, retMessage);
                            ServiceInfoUtil.pushApiLog("WARING", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                        }
                    } catch (Exception e2) {

                    }


                } catch (Exception e) {
                    // A body that cannot be parsed is reported as a generic failure.
                    callBack.onFail(-1, TPI18nUtil.getString(2131766345));
                }

                // Shared exit for every parsed-body path that did not return earlier; the method
                // returns so the branches below, which handle unparsed responses, are skipped.
                AppMethodBeat.o(68479);
                return;

            }
            // Non-200 transport code: both onFail overloads receive a second fixed message, the
            // first with -99 and the second with the raw body and a null model, and the failure is
            // logged at "ERROR".
            if (responseModel.getCode() != 200) {
                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                callBack.onFail(-99, TPI18nUtil.getString(2131770332));
                callBack.onFail(responseModel.getResponseStr(), (T) null, TPI18nUtil.getString(2131770332));
                /**
                 * 记录返回接口的错误结果
                 */
                ServiceInfoUtil.pushApiLog("ERROR", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
            } else {
                // Code 200 with an empty or null body: onFail(-1) with the default message and an
                // "ERROR" log entry; here only the two-argument onFail is called.
                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                callBack.onFail(-1, TPI18nUtil.getString(2131766345));
                /**
                 * 记录返回接口的错误结果
                 */
                ServiceInfoUtil.pushApiLog("ERROR", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
            }
        } catch (Exception e) {

        }

        AppMethodBeat.o(68479);
    }




    /**
     * 初始化APP配置信息
     *
     * @param action
     */
    public void requestAPPConfig(Context context, String action, TrainPalBaseRequestModel requestModelVo, final CallBack<TrainPalConfigsResponseModel> callBack) {
        // Loads app configuration from uk/api/v1/Init/Configs. The URL path is fixed, but the
        // action key comes from the caller's action argument, so the two can differ. The body is
        // the caller's TrainPalBaseRequestModel plus a new header, and the reply is parsed as
        // TrainPalConfigsResponseModel.
        AppMethodBeat.i(68501);
        if (PatchProxy.proxy(new Object[]{context, action, requestModelVo, callBack}, this, changeQuickRedirect, false, 7395, new Class[]{Context.class, String.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68501);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/Init/Configs");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Sets the header on the caller's object; a null requestModelVo throws here, before the
        // parser is created, so callBack is never called.
        requestModelVo.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(requestModelVo));
        CoreActionParser actionParser = new CoreActionParser();
        // Only the action key comes from the caller; the URL built above does not use it.
        actionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalConfigsResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68411);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7470, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68411);
                    return;
                }
                // Forwards to the shared response handling with the config response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalConfigsResponseModel.class);
                AppMethodBeat.o(68411);
            }
        });
        AppMethodBeat.o(68501);
    }


    /**
     * 发送临时的deviceID和deviceeLink
     *
     * @param model      接口CMD
     */
    public void requestAddDeeplinkDevice(Context context, TPAddDeeplinkDeviceRequestModel model, final CallBack<TrainPalBaseResponseModel> callBack) {
        // Posts the caller's TPAddDeeplinkDeviceRequestModel to
        // market/adservice/api/v1/addDeeplinkDevice with a fresh header, and hands callBack the
        // base TrainPalBaseResponseModel rather than a dedicated reply type.
        AppMethodBeat.i(68541);
        if (PatchProxy.proxy(new Object[]{context, model, callBack}, this, changeQuickRedirect, false, 7435, new Class[]{Context.class, TPAddDeeplinkDeviceRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68541);
            return;
        }
        RequestModel requestModel = new RequestModel();
        // This method, deleteFavourite, getFavouriteList and requestCancelGarvoriaOrder pass their
        // own path as the runAction action. The other methods pass the caller's action.
        requestModel.setUrl(PalConfig.getBaseUrl() + "market/adservice/api/v1/addDeeplinkDevice");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // The caller's model carries the header, so the whole model, not just a data part, is
        // serialized.
        model.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser actionParser = new CoreActionParser();
        // The action key repeats the URL path string; both have to be changed together if the
        // endpoint moves.
        actionParser.runAction("market/adservice/api/v1/addDeeplinkDevice", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalBaseResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68455);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7514, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68455);
                    return;
                }
                // Forwards the runAction result to onResponseStatus for the base response type.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalBaseResponseModel.class);
                AppMethodBeat.o(68455);
            }
        });
        AppMethodBeat.o(68541);
    }


    /**
     * 申请拆票
     *
     * @param action     接口
     * @param model      接口CMD
     * @param callBack   接口回调
     */
    public void requestApplySplit(Context context, String action, TrainSplitApplyRequestModel model, final CallBack<TrainSplitApplyResponseModel> callBack) {
        // Requests a ticket split at uk/api/v1/order/SplitTicket, using the caller's
        // TrainSplitApplyRequestModel as the body and the caller's action as key. The reply is
        // parsed as TrainSplitApplyResponseModel.
        AppMethodBeat.i(68486);
        if (PatchProxy.proxy(new Object[]{context, action, model, callBack}, this, changeQuickRedirect, false, 7380, new Class[]{Context.class, String.class, TrainSplitApplyRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68486);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/order/SplitTicket");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header must be in place before serialization on the next line, since only the JSON
        // string is sent.
        model.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser actionParser = new CoreActionParser();
        // The caller-supplied action key is passed through untouched.
        actionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainSplitApplyResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68463);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7522, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68463);
                    return;
                }
                // The split-apply response class must extend TrainPalBaseResponseModel for the
                // parse in onResponseStatus to succeed.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainSplitApplyResponseModel.class);
                AppMethodBeat.o(68463);
            }
        });
        AppMethodBeat.o(68486);
    }


    /**
     * 创建取消订单
     *
     * @param action     接口
     * @param model      接口CMD
     * @param callBack   接口回调
     */
    public void requestCancelOrder(Context context, String action, TrainPalCancelOrderRequestModel model, final CallBack<TrainPalCancelOrderResponseModel> callBack) {
        // Cancels an order through uk/api/v1/order/CancelOrder with the caller's action as key.
        // callBack gets TrainPalCancelOrderResponseModel, the same type requestCancelSplitOrder
        // delivers, so one handler type can serve both cancel calls.
        AppMethodBeat.i(68498);
        if (PatchProxy.proxy(new Object[]{context, action, model, callBack}, this, changeQuickRedirect, false, 7392, new Class[]{Context.class, String.class, TrainPalCancelOrderRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68498);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/order/CancelOrder");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // The caller's model is modified in place by receiving the new header.
        model.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser actionParser = new CoreActionParser();
        // Only onSuccess is overridden, so a failed transport is handled entirely by
        // BaseNaCallBack.
        actionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalCancelOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68407);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7466, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68407);
                    return;
                }
                // Forwards with the cancel-order response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalCancelOrderResponseModel.class);
                AppMethodBeat.o(68407);
            }
        });
        AppMethodBeat.o(68498);
    }



    /**
     * 火车票railcard 退单
     *
     * @param model         请求类
     */
    public void requestCancelGarvoriaOrder(Context context, TPGarvoriaCancelOrderRequestModel model, final CallBack<TPGarvoriaCancelOrderResponseModel> callBack) {
        // Cancels a railcard order at palstore/api/v2/cancelRailCardOrder, with the literal path
        // as action key. It sits with requestGarvoriaList and requestGarvoriaDetail among the
        // palstore endpoints, though each uses a different path version.
        AppMethodBeat.i(68558);
        if (PatchProxy.proxy(new Object[]{context, model, callBack}, this, changeQuickRedirect, false, 7452, new Class[]{Context.class, TPGarvoriaCancelOrderRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68558);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "palstore/api/v2/cancelRailCardOrder");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header set on the caller's TPGarvoriaCancelOrderRequestModel, which is serialized whole.
        model.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser actionParser = new CoreActionParser();
        // Literal path again used as action key, matching the URL suffix above.
        actionParser.runAction("palstore/api/v2/cancelRailCardOrder", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPGarvoriaCancelOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68473);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7532, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68473);
                    return;
                }
                // TPGarvoriaCancelOrderResponseModel comes from a different package than the other
                // response models, but it still has to extend TrainPalBaseResponseModel for
                // onResponseStatus to parse it.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPGarvoriaCancelOrderResponseModel.class);
                AppMethodBeat.o(68473);
            }
        });
        AppMethodBeat.o(68558);
    }



    /**
     * Posts the caller's TrainPalBaseRequestModel to uk/api/v1/account/CheckUser. The URL is
     * assembled with a StringBuilder, which gives the same string as the + concatenation used
     * elsewhere. The reply is parsed as TrainLoginResponseModel, the same type requestLogin
     * delivers.
     */
    public void requestCheckUser(final Context context, String str, TrainPalBaseRequestModel trainPalBaseRequestModel, final CallBack<TrainLoginResponseModel> callBack) {
        AppMethodBeat.i(68502);
        // This check passes void.class as return type where other methods pass Void.TYPE; in Java
        // both denote the same Class object.
        if (PatchProxy.proxy(new Object[]{context, str, trainPalBaseRequestModel, callBack}, this, changeQuickRedirect, false, 7396, new Class[]{Context.class, String.class, TrainPalBaseRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68502);
            return;
        }
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append("uk/api/v1/account/CheckUser");
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // Header goes onto the caller's model before it is serialized.
        trainPalBaseRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainPalBaseRequestModel));
        // The action key is the caller's str; the inner onSuccess parameter also named str shadows
        // it but is not used.
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainLoginResponseModel>(callBack) {

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68412);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7471, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68412);
                    return;
                }
                // Forwards to onResponseStatus with the login response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainLoginResponseModel.class);
                AppMethodBeat.o(68412);
            }
        });
        AppMethodBeat.o(68502);
    }

    /**
     * Posts the caller's TPCheckChanneLRegisterRequestModel to
     * uk/api/v1/account/queryCanChannelRegist and delivers TPCheckChannelRegisterResponseModel.
     * The request type is spelled TPCheckChanneL and the response type TPCheckChannel; both names
     * are used as they stand.
     */
    public void requestCheckChannelRegister(final Context context, String str, TPCheckChanneLRegisterRequestModel tPCheckChanneLRegisterRequestModel, final CallBack<TPCheckChannelRegisterResponseModel> callBack) {
        AppMethodBeat.i(68512);
        if (PatchProxy.proxy(new Object[]{context, str, tPCheckChanneLRegisterRequestModel, callBack}, this, changeQuickRedirect, false, 7406, new Class[]{Context.class, String.class, TPCheckChanneLRegisterRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68512);
            return;
        }
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append("uk/api/v1/account/queryCanChannelRegist");
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // The header is attached to the caller's model, which is then serialized whole.
        tPCheckChanneLRegisterRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(tPCheckChanneLRegisterRequestModel));
        // The action key is the caller's str argument.
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPCheckChannelRegisterResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68423);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7482, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68423);
                    return;
                }
                // Forwards with the channel-register response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPCheckChannelRegisterResponseModel.class);
                AppMethodBeat.o(68423);
            }
        });
        AppMethodBeat.o(68512);
    }

    /**
     * Channel login at uk/api/v2/account/ChannelLogin with a wrapped body: only getData() of the
     * caller's model is serialized, CoreUtil.getSecurityEncodeInfo turns that JSON into a new
     * TrainPalBaseRequestModel, and the header goes on that envelope instead of the caller's
     * model. The reply is TrainPalChannelLoginResponseModel.
     */
    public void requestChannelReg(final Context context, String str, TrainPalChannelLoginRequestModel trainPalChannelLoginRequestModel, final CallBack<TrainPalChannelLoginResponseModel> callBack) {
        AppMethodBeat.i(68546);
        if (PatchProxy.proxy(new Object[]{context, str, trainPalChannelLoginRequestModel, callBack}, this, changeQuickRedirect, false, 7440, new Class[]{Context.class, String.class, TrainPalChannelLoginRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68546);
            return;
        }
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append("uk/api/v2/account/ChannelLogin");
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // The data is serialized first and passed as a string, so later changes to the caller's
        // data are not part of this request. If getData() returns null, Gson produces the text
        // "null", and that string is what gets wrapped.
        TrainPalBaseRequestModel securityEncodeInfo = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(trainPalChannelLoginRequestModel.getData()));
        // Header on the envelope; the caller's model keeps whatever header it had.
        securityEncodeInfo.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(securityEncodeInfo));
        // The action key is the caller's str argument.
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalChannelLoginResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68460);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7519, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68460);
                    return;
                }
                // Forwards with the channel-login response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalChannelLoginResponseModel.class);
                AppMethodBeat.o(68460);
            }
        });
        AppMethodBeat.o(68546);
    }

    /**
     * Posts to uk/api/v1/Account/LoadList; the request is a plain TrainPalBaseRequestModel
     * carrying what the caller set on it plus the header, and the reply type is
     * TrainPalAccountCardResponseModel.
     */
    public void requestCardList(final Context context, String str, TrainPalBaseRequestModel trainPalBaseRequestModel, final CallBack<TrainPalAccountCardResponseModel> callBack) {
        AppMethodBeat.i(68500);
        if (PatchProxy.proxy(new Object[]{context, str, trainPalBaseRequestModel, callBack}, this, changeQuickRedirect, false, 7394, new Class[]{Context.class, String.class, TrainPalBaseRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68500);
            return;
        }
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append("uk/api/v1/Account/LoadList");
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // A null model throws here, so no request is run and callBack is not called.
        trainPalBaseRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainPalBaseRequestModel));
        // The action key is the caller's str argument.
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalAccountCardResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68410);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7469, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68410);
                    return;
                }
                // Forwards with the card-list response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalAccountCardResponseModel.class);
                AppMethodBeat.o(68410);
            }
        });
        AppMethodBeat.o(68500);
    }

    /**
     * Posts the caller's TrainChangePasswordRequestModel to uk/api/v1/account/ResetPassword. The
     * whole model is serialized as plain JSON next to the header, unlike the wrapped account calls
     * such as requestLogin, which send only getData() through CoreUtil.getSecurityEncodeInfo.
     */
    public void requestChangePassword(final Context context, String str, TrainChangePasswordRequestModel trainChangePasswordRequestModel, final CallBack<TrainChangePasswordResponseModel> callBack) {
        AppMethodBeat.i(68493);
        if (PatchProxy.proxy(new Object[]{context, str, trainChangePasswordRequestModel, callBack}, this, changeQuickRedirect, false, 7387, new Class[]{Context.class, String.class, TrainChangePasswordRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68493);
            return;
        }
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append("uk/api/v1/account/ResetPassword");
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // Header set on the caller's model before the full model is serialized.
        trainChangePasswordRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainChangePasswordRequestModel));
        // The action key is the caller's str argument.
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainChangePasswordResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68402);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7461, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68402);
                    return;
                }
                // Forwards with the change-password response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainChangePasswordResponseModel.class);
                AppMethodBeat.o(68402);
            }
        });
        AppMethodBeat.o(68493);
    }

    /**
     * Cancels through uk/api/v1/order/CancelSplitOrder with the caller's
     * TrainPalCancelSplitOrderRequestModel. The reply is parsed into
     * TrainPalCancelOrderResponseModel, the class requestCancelOrder also uses.
     */
    public void requestCancelSplitOrder(final Context context, String str, TrainPalCancelSplitOrderRequestModel trainPalCancelSplitOrderRequestModel, final CallBack<TrainPalCancelOrderResponseModel> callBack) {
        AppMethodBeat.i(68499);
        if (PatchProxy.proxy(new Object[]{context, str, trainPalCancelSplitOrderRequestModel, callBack}, this, changeQuickRedirect, false, 7393, new Class[]{Context.class, String.class, TrainPalCancelSplitOrderRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68499);
            return;
        }
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append("uk/api/v1/order/CancelSplitOrder");
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // The header is placed on the caller's model, which is serialized whole on the next line.
        trainPalCancelSplitOrderRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainPalCancelSplitOrderRequestModel));
        // The action key is the caller's str argument.
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalCancelOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68409);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7468, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68409);
                    return;
                }
                // Same response class as requestCancelOrder, so callers can share handling of both
                // cancel paths.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalCancelOrderResponseModel.class);
                AppMethodBeat.o(68409);
            }
        });
        AppMethodBeat.o(68499);
    }

    /**
     * Posts an exchange search to common/exchange/api/v1/search. Before building the request it
     * calls ClientIDInit.sendClientID, as requestSearchDetails and requestTrainSearchList also do.
     * The path string is held in str and used both in the URL and as the action key.
     */
    public void requestChangeSearchList(final Context context, TPChangeSearchListRequestModel tPChangeSearchListRequestModel, final CallBack<TrainPalSearchListResponseModel> callBack) {
        AppMethodBeat.i(68533);
        if (PatchProxy.proxy(new Object[]{context, tPChangeSearchListRequestModel, callBack}, this, changeQuickRedirect, false, 7427, new Class[]{Context.class, TPChangeSearchListRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68533);
            return;
        }
        // Runs before any request object is built, so it happens even if the model is null and
        // setHeader later throws.
        ClientIDInit.sendClientID();
        // Final local, readable inside the anonymous callback, although the callback uses its own
        // str parameter instead.
        final String str = "common/exchange/api/v1/search";
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append(str);
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // Header on the caller's TPChangeSearchListRequestModel, serialized whole.
        tPChangeSearchListRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(tPChangeSearchListRequestModel));
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalSearchListResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68446);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7505, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68446);
                    return;
                }
                // Forwards with the search-list response class shared by the other search calls.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalSearchListResponseModel.class);
                AppMethodBeat.o(68446);
            }
        });
        AppMethodBeat.o(68533);
    }

    /**
     * Creates an exchange order at common/exchange/api/v2/createExchangeOrder with a wrapped body:
     * getData() is serialized, wrapped by CoreUtil.getSecurityEncodeInfo, and the header is set on
     * the wrapper. The reply is TrainPalCreateOrderResponseModel, shared with
     * requestHighChangeCreateOrder.
     */
    public void requestChangeCreateOrder(final Context context, TPChangeCreateOrderRequestModel tPChangeCreateOrderRequestModel, final CallBack<TrainPalCreateOrderResponseModel> callBack) {
        AppMethodBeat.i(68555);
        if (PatchProxy.proxy(new Object[]{context, tPChangeCreateOrderRequestModel, callBack}, this, changeQuickRedirect, false, 7449, new Class[]{Context.class, TPChangeCreateOrderRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68555);
            return;
        }
        final String str = "common/exchange/api/v2/createExchangeOrder";
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append(str);
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // Only the data part of the caller's model is sent; any header or other field on the
        // caller's model is left out.
        TrainPalBaseRequestModel securityEncodeInfo = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(tPChangeCreateOrderRequestModel.getData()));
        securityEncodeInfo.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(securityEncodeInfo));
        // The action key is the same path string as the URL suffix.
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalCreateOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68470);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7529, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68470);
                    return;
                }
                // Forwards with the create-order response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalCreateOrderResponseModel.class);
                AppMethodBeat.o(68470);
            }
        });
        AppMethodBeat.o(68555);
    }

    /**
     * Posts the caller's TPChangeListRequestModel to common/exchange/api/v1/searchlist, with the
     * path as action key. Compared with requestChangeSearchList it uses a different path
     * (searchlist versus search), a different request type and no sendClientID call, yet both
     * deliver TrainPalSearchListResponseModel.
     */
    public void requestChangeSearch(final Context context, TPChangeListRequestModel tPChangeListRequestModel, final CallBack<TrainPalSearchListResponseModel> callBack) {
        AppMethodBeat.i(68515);
        if (PatchProxy.proxy(new Object[]{context, tPChangeListRequestModel, callBack}, this, changeQuickRedirect, false, 7409, new Class[]{Context.class, TPChangeListRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68515);
            return;
        }
        final String str = "common/exchange/api/v1/searchlist";
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append(str);
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // The header is attached to the caller's model before serialization.
        tPChangeListRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(tPChangeListRequestModel));
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalSearchListResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68426);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7485, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68426);
                    return;
                }
                // Forwards with the search-list response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalSearchListResponseModel.class);
                AppMethodBeat.o(68426);
            }
        });
        AppMethodBeat.o(68515);
    }

    /**
     * Posts the caller's TPSplitRequestModel to common/exchange/api/v1/listQuerySolution. The
     * reply type TPListSplitResponseModel matches requestTrainSplitList, which calls
     * uk/splitTicket/api/v1/listQuerySolution instead.
     */
    public void requestChangeSplitList(final Context context, TPSplitRequestModel tPSplitRequestModel, final CallBack<TPListSplitResponseModel> callBack) {
        AppMethodBeat.i(68534);
        if (PatchProxy.proxy(new Object[]{context, tPSplitRequestModel, callBack}, this, changeQuickRedirect, false, 7428, new Class[]{Context.class, TPSplitRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68534);
            return;
        }
        final String str = "common/exchange/api/v1/listQuerySolution";
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append(str);
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // Header set on the caller's model, which is sent whole.
        tPSplitRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(tPSplitRequestModel));
        // Path string doubles as action key.
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPListSplitResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68447);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7506, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68447);
                    return;
                }
                // Forwards with the split-list response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPListSplitResponseModel.class);
                AppMethodBeat.o(68447);
            }
        });
        AppMethodBeat.o(68534);
    }



    // 优惠券列表
    public void requestCouponList(Context context, String action, TrainCouponListRequestModel requestModel, final CallBack<TrainPalCouponResponseModel> callBack){
        // Coupon list from common/coupon/api/v2/List. The parameter named requestModel is the
        // caller's TrainCouponListRequestModel, and requestModel1 is the HTTP request. Only the
        // caller's getData() is sent, wrapped by CoreUtil.getSecurityEncodeInfo with the header on
        // the wrapper; the action key is the caller's action.
        AppMethodBeat.i(68549);
        if (PatchProxy.proxy(new Object[]{context, action, requestModel, callBack}, this, changeQuickRedirect, false, 7443, new Class[]{Context.class, String.class, TrainCouponListRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68549);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "common/coupon/api/v2/List");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);

        // Wrapping works on the JSON text of the data, so the envelope is built from a snapshot
        // taken here.
        TrainPalBaseRequestModel model = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData()));
        // The envelope receives the header; the caller's coupon model is not modified.
        model.setHeader(trainPalHeaderModel);

        requestModel1.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        // Caller's action is the key for runAction.
        coreActionParser.runAction(action, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainPalCouponResponseModel>(callBack) {

            // Here the parameter requestModel shadows the caller's coupon model, so the
            // RequestModel passed back by runAction is what reaches onResponseStatus.
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68464);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7523, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68464);
                    return;
                }
                // Forwards with the coupon response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalCouponResponseModel.class);
                AppMethodBeat.o(68464);
            }
        });
        AppMethodBeat.o(68549);
    }
    // 兑换优惠券
    public void requestExchangeCoupon(Context context, String action, TrainExchangeCouponRequestModel requestModel, final CallBack<TrainExchangeCouponResponseModel> callBack){
        // Posts to common/coupon/api/v2/GetCoupon using the same wrapping as requestCouponList;
        // the reply is TrainExchangeCouponResponseModel and the action key comes from the caller.
        AppMethodBeat.i(68550);
        if (PatchProxy.proxy(new Object[]{context, action, requestModel, callBack}, this, changeQuickRedirect, false, 7444, new Class[]{Context.class, String.class, TrainExchangeCouponRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68550);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "common/coupon/api/v2/GetCoupon");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);

        // Only getData() of the exchange request goes into the envelope.
        TrainPalBaseRequestModel model = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData()));
        model.setHeader(trainPalHeaderModel);

        requestModel1.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        // Caller's action is the key.
        coreActionParser.runAction(action, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainExchangeCouponResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68465);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7524, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68465);
                    return;
                }
                // The shadowing requestModel parameter is the HTTP request returned by runAction,
                // not the caller's exchange model.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainExchangeCouponResponseModel.class);
                AppMethodBeat.o(68465);
            }
        });
        AppMethodBeat.o(68550);
    }
    // FCM上传
    public void requestFCMUpload(Context context, String action, TrainFCMUploadRequestModel requestModel, final CallBack<TrainFCMUploadResponseModel> callBack){
        // Uploads to uk/api/v2/fcm/upload with the caller's data wrapped by
        // CoreUtil.getSecurityEncodeInfo, and delivers TrainFCMUploadResponseModel. Only getData()
        // is sent, so other fields set on the caller's model are not part of the body.
        AppMethodBeat.i(68547);
        if (PatchProxy.proxy(new Object[]{context, action, requestModel, callBack}, this, changeQuickRedirect, false, 7441, new Class[]{Context.class, String.class, TrainFCMUploadRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68547);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "uk/api/v2/fcm/upload");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);

        // A null getData() is serialized by Gson as the text "null" and wrapped as such.
        TrainPalBaseRequestModel model = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData()));
        model.setHeader(trainPalHeaderModel);

        requestModel1.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        // The caller's action is the key for runAction.
        coreActionParser.runAction(action, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainFCMUploadResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68461);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7520, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68461);
                    return;
                }
                // Forwards with the upload response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainFCMUploadResponseModel.class);
                AppMethodBeat.o(68461);
            }
        });
        AppMethodBeat.o(68547);
    }

    /**
     * Posts to uk/api/v1/account/CheckEmail. The request type TrainCheckEamilRequestModel and the
     * method name requestChecnEmail are used as they stand. The whole model goes unwrapped with
     * the header, and the reply is TrainCheckEmailResponseModel.
     */
    public void requestChecnEmail(Context context, String action, TrainCheckEamilRequestModel requestModel, final CallBack<TrainCheckEmailResponseModel> callBack) {
        AppMethodBeat.i(68490);
        if (PatchProxy.proxy(new Object[]{context, action, requestModel, callBack}, this, changeQuickRedirect, false, 7384, new Class[]{Context.class, String.class, TrainCheckEamilRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68490);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/account/CheckEmail");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // Header set on the caller's model, which is serialized whole.
        requestModel.setHeader(trainPalHeaderModel);
        requestModel1.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser coreActionParser = new CoreActionParser();
        // Caller's action is the key.
        coreActionParser.runAction(action, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainCheckEmailResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68399);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7458, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68399);
                    return;
                }
                // Forwards with the check-email response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainCheckEmailResponseModel.class);
                AppMethodBeat.o(68399);
            }
        });
        AppMethodBeat.o(68490);
    }

    // 删除银行卡
    public void requestDeleteCard(Context context, String action, TrainDeleteCardRequestModel deleteCardRequestModel, final CallBack<TrainDeleteCardResponseModel> callBack) {
        // Posts the caller's TrainDeleteCardRequestModel to uk/api/v1/Account/DeleteCard, with the
        // action key from the caller, and delivers TrainDeleteCardResponseModel. Path segments
        // differ in case between endpoints, such as Account here and account in others, so each
        // path string is kept exactly as it stands.
        AppMethodBeat.i(68482);
        if (PatchProxy.proxy(new Object[]{context, action, deleteCardRequestModel, callBack}, this, changeQuickRedirect, false, 7376, new Class[]{Context.class, String.class, TrainDeleteCardRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68482);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/Account/DeleteCard");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // Header placed on the caller's model before serialization.
        deleteCardRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(deleteCardRequestModel));
        CoreActionParser coreActionParser = new CoreActionParser();
        // Caller's action is the key.
        coreActionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainDeleteCardResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68419);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7478, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68419);
                    return;
                }
                // Forwards with the delete-card response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainDeleteCardResponseModel.class);
                AppMethodBeat.o(68419);
            }
        });
        AppMethodBeat.o(68482);
    }

    // Pal删除订单
    public void requestDeleteOrder(Context context, String action, TrainPalOrderDeleteRequestModel deleteCardRequestModel, final CallBack<TrainPalOrderDeleteResponseModel> callBack) {
        // Posts to uk/api/v1/Order/Delete. The request parameter is named deleteCardRequestModel
        // but is a TrainPalOrderDeleteRequestModel, and the reply type is
        // TrainPalOrderDeleteResponseModel.
        AppMethodBeat.i(68484);
        if (PatchProxy.proxy(new Object[]{context, action, deleteCardRequestModel, callBack}, this, changeQuickRedirect, false, 7378, new Class[]{Context.class, String.class, TrainPalOrderDeleteRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68484);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/Order/Delete");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // The header goes on the order-delete model, which is sent whole.
        deleteCardRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(deleteCardRequestModel));
        CoreActionParser coreActionParser = new CoreActionParser();
        // Caller's action is the key.
        coreActionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalOrderDeleteResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68441);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7500, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68441);
                    return;
                }
                // Forwards with the order-delete response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalOrderDeleteResponseModel.class);
                AppMethodBeat.o(68441);
            }
        });
        AppMethodBeat.o(68484);
    }

    /**
     * Posts the caller's TrainPalBaseRequestModel to uk/api/v1/order/getUserEmailLinkOrder and
     * delivers TrainGetLinkOrderResponseModel. requestLinkOrderWithUserAccount is the separate v2
     * call, which posts a wrapped body.
     */
    public void requestGetLinkOrder(Context context, String action, TrainPalBaseRequestModel requestModel, final CallBack<TrainGetLinkOrderResponseModel> callBack) {
        AppMethodBeat.i(68511);
        if (PatchProxy.proxy(new Object[]{context, action, requestModel, callBack}, this, changeQuickRedirect, false, 7405, new Class[]{Context.class, String.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68511);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/order/getUserEmailLinkOrder");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // Header on the caller's model, sent whole.
        requestModel.setHeader(trainPalHeaderModel);
        requestModel1.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser coreActionParser = new CoreActionParser();
        // Caller's action is the key.
        coreActionParser.runAction(action, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainGetLinkOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68422);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7481, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68422);
                    return;
                }
                // Forwards with the link-order response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainGetLinkOrderResponseModel.class);
                AppMethodBeat.o(68422);
            }
        });
        AppMethodBeat.o(68511);
    }
    // 机票位置
    public void requestFlightLocationInfo(Context context, TrainPalBaseRequestModel requestModel, final CallBack<TPFlightLocationResponseModel> callBack) {
        // Posts to uk/api/v1/location/flight/info and delivers TPFlightLocationResponseModel. The
        // action key is a local constant equal to the path, declared only after the body is built.
        AppMethodBeat.i(68536);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7430, new Class[]{Context.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68536);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/location/flight/info");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // The caller's model is sent whole, after it receives the header.
        requestModel.setHeader(trainPalHeaderModel);
        requestModel1.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser coreActionParser = new CoreActionParser();
        // Declared final and equal to the URL path; the inner onSuccess parameter also named
        // action shadows it.
        final String action = "uk/api/v1/location/flight/info";
        coreActionParser.runAction(action, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPFlightLocationResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68449);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7508, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68449);
                    return;
                }
                // Forwards with the flight-location response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPFlightLocationResponseModel.class);
                AppMethodBeat.o(68449);
            }
        });
        AppMethodBeat.o(68536);
    }

    // Requests for flight order list
    public void requestFlightOrderList(Context context, TrainPalBaseRequestModel trainPalBaseRequestModel, final CallBack<TPFlightOrderListResponseModel> callBack) {
        // Posts to api/v1/flight/order/list, a path without the uk or common prefix, and delivers
        // TPFlightOrderListResponseModel; the path doubles as action key.
        AppMethodBeat.i(68535);
        if (PatchProxy.proxy(new Object[]{context, trainPalBaseRequestModel, callBack}, this, changeQuickRedirect, false, 7429, new Class[]{Context.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68535);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "api/v1/flight/order/list");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // Header on the caller's TrainPalBaseRequestModel before serialization.
        trainPalBaseRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainPalBaseRequestModel));
        // Constant action key equal to the URL path.
        final String action = "api/v1/flight/order/list";
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPFlightOrderListResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68448);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7507, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68448);
                    return;
                }
                // Forwards with the flight order-list response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPFlightOrderListResponseModel.class);
                AppMethodBeat.o(68448);
            }
        });
        AppMethodBeat.o(68535);
    }

    //check ewalletPassword
    public void requestCheckWalletPassword(Context context, TPCheckWalletPasswordRequestModel requestModel, final CallBack<TPCheckWalletPasswordResponseModel> callBack){
        // Posts to common/ewallet/api/v2/checkEwalletPaymentPassword. The caller's getData() is
        // serialized and wrapped by CoreUtil.getSecurityEncodeInfo, the header goes on the
        // wrapper, and the action key is the literal path. The reply type is
        // TPCheckWalletPasswordResponseModel.
        AppMethodBeat.i(68557);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7451, new Class[]{Context.class, TPCheckWalletPasswordRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68557);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "common/ewallet/api/v2/checkEwalletPaymentPassword");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);

        // The envelope is a new object; the caller's request model is left unchanged.
        TrainPalBaseRequestModel model = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData()));
        model.setHeader(trainPalHeaderModel);

        requestModel1.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        // Literal path as action key, independent of any caller value.
        coreActionParser.runAction("common/ewallet/api/v2/checkEwalletPaymentPassword", context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPCheckWalletPasswordResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68472);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7531, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68472);
                    return;
                }
                // Forwards with the wallet-password response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPCheckWalletPasswordResponseModel.class);
                AppMethodBeat.o(68472);
            }
        });
        AppMethodBeat.o(68557);
    }



    /**
     * @interface 通用 获取消息列表
     */
    public void requestGetMessageList(Context context, TPMessageListRequestModel requestModel, CallBack<TPMessageListResponseModel> callBack) {
        // Message list from common/message/api/v1/getMessageList, with the path held in url and
        // reused as action key. callBack is not declared final, yet the anonymous class reads it,
        // which Java allows because it is never reassigned.
        AppMethodBeat.i(68528);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7422, new Class[]{Context.class, TPMessageListRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68528);
            return;
        }
        String url = "common/message/api/v1/getMessageList";
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // The header is attached to the caller's model, which is sent whole.
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        // Serialization happens after setHeader, so the header is included in postData.
        String postData = gson.toJson(requestModel);

        requestModel1.setParamsBody(postData);
        // url serves both as URL suffix and action key.
        new CoreActionParser().runAction(url, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPMessageListResponseModel>(callBack) {

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68440);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7499, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68440);
                    return;
                }
                // Forwards with the message-list response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPMessageListResponseModel.class);
                AppMethodBeat.o(68440);
            }
        });
        AppMethodBeat.o(68528);
    }

    /**
     * @interface 通用 获取推送消息配置
     */
    public void requestGetPushMessageConfig(Context context, TPPushMessageConfigRequestModel requestModel, CallBack<TPPushMessageConfigResponseModel> callBack) {
        // Posts to uk/api/v1/account/getPushMessageConfig and delivers
        // TPPushMessageConfigResponseModel; the path string is both URL suffix and action key.
        AppMethodBeat.i(68529);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7423, new Class[]{Context.class, TPPushMessageConfigRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68529);
            return;
        }
        String url = "uk/api/v1/account/getPushMessageConfig";
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header on the caller's model before serialization.
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);

        requestModel1.setParamsBody(postData);
        // Path string as action key.
        new CoreActionParser().runAction(url, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPPushMessageConfigResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68442);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7501, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68442);
                    return;
                }
                // Forwards with the push-config response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPPushMessageConfigResponseModel.class);
                AppMethodBeat.o(68442);
            }
        });
        AppMethodBeat.o(68529);
    }

    /**
     * @interface 通用 获取用户出行信息
     */
    public void requestGetTravelInfo(Context context, TPGetTravelInfoRequestModel requestModel, CallBack<TPGetTravelInfoResponseModel> callBack) {
        // Posts to uk/api/v1/account/getUserTraverInfo, path spelled as it stands, and delivers
        // TPGetTravelInfoResponseModel; the same string is the action key.
        AppMethodBeat.i(68520);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7414, new Class[]{Context.class, TPGetTravelInfoRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68520);
            return;
        }
        String url = "uk/api/v1/account/getUserTraverInfo";
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header on the caller's model.
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);

        requestModel1.setParamsBody(postData);
        // Path as action key.
        new CoreActionParser().runAction(url, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPGetTravelInfoResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68432);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7491, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68432);
                    return;
                }
                // Forwards with the travel-info response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPGetTravelInfoResponseModel.class);
                AppMethodBeat.o(68432);
            }
        });
        AppMethodBeat.o(68520);
    }

    /**
     * @interface Train 获取用户信息
     */
    public void requestGetUserInfo(Context context, String deviceID, TPGetUserInfoRequestModel requestModel, CallBack<TPGetUserInfoResponseModel> callBack) {
        // Posts to uk/api/v1/account/getUserInfo. The second parameter, named deviceID, is what
        // runAction receives as action key, and the URL does not use it. requestInit,
        // requestInitVersion, requestInviteVerify and requestLinkOrderWithUserAccount pass their
        // deviceID argument the same way.
        AppMethodBeat.i(68510);
        if (PatchProxy.proxy(new Object[]{context, deviceID, requestModel, callBack}, this, changeQuickRedirect, false, 7404, new Class[]{Context.class, String.class, TPGetUserInfoRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68510);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        String url = "uk/api/v1/account/getUserInfo";
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header set on the caller's TPGetUserInfoRequestModel.
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);
        requestModel1.setParamsBody(postData);

        // deviceID is passed as the action key.
        new CoreActionParser().runAction(deviceID, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPGetUserInfoResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68421);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7480, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68421);
                    return;
                }
                // Forwards with the user-info response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPGetUserInfoResponseModel.class);
                AppMethodBeat.o(68421);
            }
        });
        AppMethodBeat.o(68510);
    }

    /**
     * @interface 通用 获取附加产品列表
     */
    public void requestGetXProductList(Context context, TPXProductRequestModel requestModel, CallBack<TPXProductResponseModel> callBack) {
        // Posts to uk/api/v1/xproduct/getList and delivers TPXProductResponseModel; the path
        // string is also the action key.
        AppMethodBeat.i(68513);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7407, new Class[]{Context.class, TPXProductRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68513);
            return;
        }
        String url = "uk/api/v1/xproduct/getList";
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header on the caller's model, which is serialized whole.
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);

        requestModel1.setParamsBody(postData);
        // Path as action key.
        new CoreActionParser().runAction(url, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPXProductResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68424);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7483, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68424);
                    return;
                }
                // Forwards with the product-list response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPXProductResponseModel.class);
                AppMethodBeat.o(68424);
            }
        });
        AppMethodBeat.o(68513);
    }

    /**
     * @interface Train 改签 创建新订单
     */
    public void requestHighChangeCreateOrder(Context context, TrainPalCreateOrderRequestModel requestModel, CallBack<TrainPalCreateOrderResponseModel> callBack) {
        // Creates a new order in the exchange flow at common/exchange/api/v2/createNewOrder. The
        // body is the wrapped form of getData(), and one Gson instance serializes both the data
        // and the envelope. The reply type TrainPalCreateOrderResponseModel is shared with
        // requestChangeCreateOrder.
        AppMethodBeat.i(68556);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7450, new Class[]{Context.class, TrainPalCreateOrderRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68556);
            return;
        }
        String url = "common/exchange/api/v2/createNewOrder";
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);

        Gson gson = new Gson();
        // Only the data part of the caller's model is serialized; its header is not used.
        String postDataStr = gson.toJson(requestModel.getData());

        // The envelope returned here is what carries the header and becomes the body.
        TrainPalBaseRequestModel baseRequestModel = CoreUtil.getSecurityEncodeInfo(postDataStr);
        baseRequestModel.setHeader(headerModel);

        String request = gson.toJson(baseRequestModel);

        requestModel1.setParamsBody(request);
        // The path string is the action key.
        new CoreActionParser().runAction(url, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainPalCreateOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68471);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7530, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68471);
                    return;
                }
                // Forwards with the create-order response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalCreateOrderResponseModel.class);
                AppMethodBeat.o(68471);
            }
        });
        AppMethodBeat.o(68556);
    }

    /**
     * @interface Train 改签 新订单搜索
     */
    public void requestHighChangeSearch(Context context, TrainPalSearchListRequestModel requestModel, CallBack<TrainPalSearchListResponseModel> callBack) {
        // Posts the caller's TrainPalSearchListRequestModel to
        // common/exchange/api/v1/newOrderSearchList. requestTrainSearchList takes the same request
        // type but calls ClientIDInit.sendClientID first; this method does not.
        AppMethodBeat.i(68516);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7410, new Class[]{Context.class, TrainPalSearchListRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68516);
            return;
        }
        String url = "common/exchange/api/v1/newOrderSearchList";
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header set on the caller's search model.
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);

        requestModel1.setParamsBody(postData);
        // Path as action key.
        new CoreActionParser().runAction(url, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainPalSearchListResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68427);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7486, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68427);
                    return;
                }
                // Forwards with the search-list response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalSearchListResponseModel.class);
                AppMethodBeat.o(68427);
            }
        });
        AppMethodBeat.o(68516);
    }

    /**
     * @interface Train 初始化签名
     */
    public void requestInit(Context context, String deviceID, CallBack<TrainPalInitResponseModel> callBack) {
        // Calls uk/api/v1/Init/Sign without a caller model: the body is a new
        // TrainPalBaseRequestModel with nothing set on it except the filled header. deviceID is
        // the action key, and the reply type is TrainPalInitResponseModel.
        AppMethodBeat.i(68480);
        if (PatchProxy.proxy(new Object[]{context, deviceID, callBack}, this, changeQuickRedirect, false, 7374, new Class[]{Context.class, String.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68480);
            return;
        }
        RequestModel requestModel = new RequestModel();
        String url = "uk/api/v1/Init/Sign";
        requestModel.setUrl(PalConfig.getBaseUrl() + url);
        requestModel.setMethod("POSTBODy");

        // Built here because the method takes no request model; this is the only object that
        // carries the header.
        TrainPalBaseRequestModel initRequestModel = new TrainPalBaseRequestModel();
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        initRequestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(initRequestModel);

        requestModel.setParamsBody(postData);

        // deviceID is the action key; the URL does not include it.
        new CoreActionParser().runAction(deviceID, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalInitResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68397);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7456, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68397);
                    return;
                }
                // Forwards with the init response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalInitResponseModel.class);
                AppMethodBeat.o(68397);
            }
        });
        AppMethodBeat.o(68480);
    }

    /**
     * @interface train 初始化版本信息
     */
    public void requestInitVersion(Context context, String deviceID, TrainPalBaseRequestModel requestModel, CallBack<TrainPalInitVersionResponseModel> callBack) {
        // Posts the caller's TrainPalBaseRequestModel to uk/api/v1/Init/Version, with deviceID as
        // the action key, and delivers TrainPalInitVersionResponseModel.
        AppMethodBeat.i(68489);
        if (PatchProxy.proxy(new Object[]{context, deviceID, requestModel, callBack}, this, changeQuickRedirect, false, 7383, new Class[]{Context.class, String.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68489);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        String url = "uk/api/v1/Init/Version";
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // The header goes on the caller's model, which is sent whole.
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);

        requestModel1.setParamsBody(postData);

        // deviceID is passed as the action key.
        new CoreActionParser().runAction(deviceID, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainPalInitVersionResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68398);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7457, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68398);
                    return;
                }
                // Forwards with the version response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalInitVersionResponseModel.class);
                AppMethodBeat.o(68398);
            }
        });
        AppMethodBeat.o(68489);
    }

    /**
     * @interface Train 邀请验证
     */
    public void requestInviteVerify(Context context, String deviceID, TrainPalInviteVerifyRequestModel requestModel, CallBack<TrainPalInviteVerifyResponseModel> callBack) {
        // Posts to uk/api/v2/account/InviteVerify with a wrapped body: getData() becomes JSON,
        // CoreUtil.getSecurityEncodeInfo returns the envelope, and the header is set on it.
        // deviceID is the action key and the reply is TrainPalInviteVerifyResponseModel.
        AppMethodBeat.i(68544);
        if (PatchProxy.proxy(new Object[]{context, deviceID, requestModel, callBack}, this, changeQuickRedirect, false, 7438, new Class[]{Context.class, String.class, TrainPalInviteVerifyRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68544);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        String url = "uk/api/v2/account/InviteVerify";
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);

        Gson gson = new Gson();
        // Snapshot of the caller's data; later edits to it are not sent.
        String postDataStr = gson.toJson(requestModel.getData());

        TrainPalBaseRequestModel baseRequestModel = CoreUtil.getSecurityEncodeInfo(postDataStr);
        // Header on the envelope, not on the caller's model.
        baseRequestModel.setHeader(headerModel);

        String postData = gson.toJson(baseRequestModel);

        requestModel1.setParamsBody(postData);

        // deviceID as action key.
        new CoreActionParser().runAction(deviceID, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainPalInviteVerifyResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68458);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7517, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68458);
                    return;
                }
                // Forwards with the invite-verify response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalInviteVerifyResponseModel.class);
                AppMethodBeat.o(68458);
            }
        });
        AppMethodBeat.o(68544);
    }

    /**
     * @interface Train 关联订单到用户账户
     */
    public void requestLinkOrderWithUserAccount(Context context, String deviceID, TrainLinkOrderRequestModel requestModel, CallBack<TrainLinkOrderResponseModel> callBack) {
        // Posts to uk/api/v2/order/linkOrderWithUserAccount with the wrapped form of getData() and
        // the header on the envelope. deviceID is the action key and the reply is
        // TrainLinkOrderResponseModel.
        AppMethodBeat.i(68553);
        if (PatchProxy.proxy(new Object[]{context, deviceID, requestModel, callBack}, this, changeQuickRedirect, false, 7447, new Class[]{Context.class, String.class, TrainLinkOrderRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68553);
            return;
        }

        RequestModel requestModel1 = new RequestModel();
        String url = "uk/api/v2/order/linkOrderWithUserAccount";
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);

        Gson gson = new Gson();
        // Only the data part is sent; the caller's model is not given a header.
        String postDataStr = gson.toJson(requestModel.getData());

        TrainPalBaseRequestModel baseRequestModel = CoreUtil.getSecurityEncodeInfo(postDataStr);
        // The envelope receives the filled header before it is serialized.
        baseRequestModel.setHeader(headerModel);

        String postData = gson.toJson(baseRequestModel);
        requestModel1.setParamsBody(postData);

        // deviceID as action key.
        new CoreActionParser().runAction(deviceID, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainLinkOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68468);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7527, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68468);
                    return;
                }
                // Forwards with the link-order response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainLinkOrderResponseModel.class);
                AppMethodBeat.o(68468);
            }
        });
        AppMethodBeat.o(68553);
    }



    //获取通知信息
    public void requestNotice(Context context,String actionName, TrainNoticeRequestModel trainNoticeRequestModel, final CallBack<TrainNoticeResponseModel> callBack) {
        // Posts the caller's TrainNoticeRequestModel to uk/api/v1/Message/Notice with actionName
        // as key, and delivers TrainNoticeResponseModel.
        AppMethodBeat.i(68495);
        if (PatchProxy.proxy(new Object[]{context, actionName, trainNoticeRequestModel, callBack}, this, changeQuickRedirect, false, 7389, new Class[]{Context.class, String.class, TrainNoticeRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68495);
            return;
        }
        RequestModel requestModel = new RequestModel();
        String url = PalConfig.getBaseUrl() + "uk/api/v1/Message/Notice";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        // The header goes on the caller's model before serialization.
        trainNoticeRequestModel.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(trainNoticeRequestModel);
        requestModel.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        // actionName is the key; the inner onSuccess parameter with the same name shadows it.
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainNoticeResponseModel>(callBack) {

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68404);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7463, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68404);
                    return;
                }
                // Forwards with the notice response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainNoticeResponseModel.class);
                AppMethodBeat.o(68404);
            }
        });
        AppMethodBeat.o(68495);
    }

    //日志埋点
    public void requestLocationCommitLogs(Context context,String actionName, TrainPalCommitLogsRequestModel requestDto, final CallBack<TrainPalCommitLogsResponseModel> callBack) {
        // Posts the caller's TrainPalCommitLogsRequestModel to uk/api/v1/Location/CommitLogs
        // through the asynchronous parser path; syncRequestLog is the separate blocking log upload
        // that returns its response directly.
        AppMethodBeat.i(68494);
        if (PatchProxy.proxy(new Object[]{context, actionName, requestDto, callBack}, this, changeQuickRedirect, false, 7388, new Class[]{Context.class, String.class, TrainPalCommitLogsRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68494);
            return;
        }
        RequestModel requestModel = new RequestModel();
        String url = PalConfig.getBaseUrl() + "uk/api/v1/Location/CommitLogs";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        // Header set on the caller's logs model.
        requestDto.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(requestDto);
        requestModel.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        // actionName is the key.
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalCommitLogsResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68403);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7462, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68403);
                    return;
                }
                // Forwards with the commit-logs response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalCommitLogsResponseModel.class);
                AppMethodBeat.o(68403);
            }
        });
        AppMethodBeat.o(68494);
    }

    //登录
    public void requestLogin(Context context,String actionName, TrainLoginRequestModel trainLoginRequestModel, final CallBack<TrainLoginResponseModel> callBack) {
        // Logs in at uk/api/v2/account/Login with a wrapped body: only getData() is serialized and
        // passed to CoreUtil.getSecurityEncodeInfo, and the header is attached to the envelope it
        // returns. The action key is actionName, and the reply TrainLoginResponseModel is the same
        // type requestCheckUser delivers.
        AppMethodBeat.i(68542);
        if (PatchProxy.proxy(new Object[]{context, actionName, trainLoginRequestModel, callBack}, this, changeQuickRedirect, false, 7436, new Class[]{Context.class, String.class, TrainLoginRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68542);
            return;
        }
        RequestModel requestModel = new RequestModel();
        String url = PalConfig.getBaseUrl() + "uk/api/v2/account/Login";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        Gson gson = new Gson();
        // The caller's data becomes a JSON string here; a null data object yields the text "null".
        String jsonData = gson.toJson(trainLoginRequestModel.getData());
        TrainPalBaseRequestModel requestModel2 = CoreUtil.getSecurityEncodeInfo(jsonData);
        // The envelope carries the header; the caller's login model is not changed.
        requestModel2.setHeader(header);
        requestModel.setParamsBody(gson.toJson(requestModel2));
        CoreActionParser coreActionParser = new CoreActionParser();
        // actionName is the key.
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainLoginResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68456);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7515, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68456);
                    return;
                }
                // Forwards with the login response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainLoginResponseModel.class);
                AppMethodBeat.o(68456);
            }
        });
        AppMethodBeat.o(68542);
    }

    //登出接口
    public void requestLogout(Context context,TrainPalBaseRequestModel trainPalBaseRequestModel, final CallBack<TrainPalBaseResponseModel> callBack) {
        // Posts the caller's TrainPalBaseRequestModel to the fixed path api/v1/account/logout,
        // which is also the action key, and delivers the base TrainPalBaseResponseModel.
        AppMethodBeat.i(68503);
        if (PatchProxy.proxy(new Object[]{context, trainPalBaseRequestModel, callBack}, this, changeQuickRedirect, false, 7397, new Class[]{Context.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68503);
            return;
        }
        RequestModel requestModel = new RequestModel();
        // The local is named actionName but is a fixed string, not a caller value.
        String actionName = "api/v1/account/logout";
        String url = PalConfig.getBaseUrl() + actionName;
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        // Header on the caller's model before serialization.
        trainPalBaseRequestModel.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(trainPalBaseRequestModel);
        requestModel.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalBaseResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68413);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7472, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68413);
                    return;
                }
                // Forwards with the base response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalBaseResponseModel.class);
                AppMethodBeat.o(68413);
            }
        });
        AppMethodBeat.o(68503);
    }

    //获取订单详情
    public void requestOrderDetails(Context context,String actionName, TrainPalOrderDetailRequestModel trainPalOrderDetailRequestModel, final CallBack<TrainPalOrderDetailResponseModel> callBack) {
        // Posts the caller's TrainPalOrderDetailRequestModel to uk/api/v1/order/detail with
        // actionName as key, and delivers TrainPalOrderDetailResponseModel.
        AppMethodBeat.i(68483);
        if (PatchProxy.proxy(new Object[]{context, actionName, trainPalOrderDetailRequestModel, callBack}, this, changeQuickRedirect, false, 7377, new Class[]{Context.class, String.class, TrainPalOrderDetailRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68483);
            return;
        }
        RequestModel requestModel = new RequestModel();
        String url = PalConfig.getBaseUrl() + "uk/api/v1/order/detail";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        // Header set on the caller's detail model.
        trainPalOrderDetailRequestModel.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(trainPalOrderDetailRequestModel);
        requestModel.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        // actionName is the key.
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalOrderDetailResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68430);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7489, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68430);
                    return;
                }
                // Forwards with the order-detail response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalOrderDetailResponseModel.class);
                AppMethodBeat.o(68430);
            }
        });
        AppMethodBeat.o(68483);
    }

    //获取订单邮寄信息
    public void requestOrderLetters(Context context,String actionName, TrainOrderLettersRequestModel trainOrderLettersRequestModel, final CallBack<TrainOrderLettersResponseModel> callBack) {
        // Wraps first, then builds the HTTP request: getData() becomes JSON,
        // CoreUtil.getSecurityEncodeInfo returns the envelope, the header is set on it, and only
        // then is the envelope serialized for uk/api/v2/order/letters. The order works because
        // serialization comes last. The reply type is TrainOrderLettersResponseModel.
        AppMethodBeat.i(68554);
        if (PatchProxy.proxy(new Object[]{context, actionName, trainOrderLettersRequestModel, callBack}, this, changeQuickRedirect, false, 7448, new Class[]{Context.class, String.class, TrainOrderLettersRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68554);
            return;
        }
        Gson gson = new Gson();
        String jsonData = gson.toJson(trainOrderLettersRequestModel.getData());

        // The local named requestModel here is the envelope, not an HTTP RequestModel; the HTTP
        // request is requestModel1 below.
        TrainPalBaseRequestModel requestModel = CoreUtil.getSecurityEncodeInfo(jsonData);//加密
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        requestModel.setHeader(header);

        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "uk/api/v2/order/letters");
        requestModel1.setMethod("POSTBODy");
        // The envelope is serialized after setHeader, so the header is part of paramsBody.
        String paramsBody = gson.toJson(requestModel);
        requestModel1.setParamsBody(paramsBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        // actionName is the key.
        coreActionParser.runAction(actionName, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainOrderLettersResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68469);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7528, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68469);
                    return;
                }
                // Forwards with the letters response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainOrderLettersResponseModel.class);
                AppMethodBeat.o(68469);
            }
        });
        AppMethodBeat.o(68554);
    }

    //TP列表拆票
    public void requestListSplit(Context context,String actionName, TPListSplitRequestModel trainListSplitRequestModel, final CallBack<TPListSplitResponseModel> callBack) {
        // Posts the caller's TPListSplitRequestModel to uk/api/v1/splitTicket/progressiveGetResult
        // with actionName as key, and delivers TPListSplitResponseModel. requestListSplitDetails
        // and requestRefreshSplitSearchID call the neighbouring progressive endpoints.
        AppMethodBeat.i(68507);
        if (PatchProxy.proxy(new Object[]{context, actionName, trainListSplitRequestModel, callBack}, this, changeQuickRedirect, false, 7401, new Class[]{Context.class, String.class, TPListSplitRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68507);
            return;
        }
        RequestModel requestModel = new RequestModel();
        String url = PalConfig.getBaseUrl()+"uk/api/v1/splitTicket/progressiveGetResult";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        // Header on the caller's split model.
        trainListSplitRequestModel.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(trainListSplitRequestModel);
        requestModel.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        // actionName is the key.
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPListSplitResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68417);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7476, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68417);
                    return;
                }
                // Forwards with the split-list response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPListSplitResponseModel.class);
                AppMethodBeat.o(68417);
            }
        });
        AppMethodBeat.o(68507);
    }

    //TP列表拆票详情
    public void requestListSplitDetails(Context context,String actionName, TPListSplitDetailsRequestModel trainListSplitRequestModel, final CallBack<TrainSplitResponseModel> callBack) {
        // Posts the caller's TPListSplitDetailsRequestModel to
        // uk/api/v1/splitTicket/progressiveGetResultDetail and delivers TrainSplitResponseModel,
        // the type requestSplitDetails also returns.
        AppMethodBeat.i(68508);
        if (PatchProxy.proxy(new Object[]{context, actionName, trainListSplitRequestModel, callBack}, this, changeQuickRedirect, false, 7402, new Class[]{Context.class, String.class, TPListSplitDetailsRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68508);
            return;
        }
        RequestModel requestModel = new RequestModel();
        String url = PalConfig.getBaseUrl()+"uk/api/v1/splitTicket/progressiveGetResultDetail";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        // The parameter is named trainListSplitRequestModel but holds the details request; it
        // receives the header before serialization.
        trainListSplitRequestModel.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(trainListSplitRequestModel);
        requestModel.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        // actionName is the key.
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainSplitResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68418);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7477, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68418);
                    return;
                }
                // Forwards with the split response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainSplitResponseModel.class);
                AppMethodBeat.o(68418);
            }
        });
        AppMethodBeat.o(68508);
    }

    /**
     * 实时追踪查询
     */
    public void requestLiveTracker(Context context,TPLiveTrackerRequestModel trainDetailRequestModel, final CallBack<TPLiveTrackerResponseModel> callBack) {
        // Posts the caller's TPLiveTrackerRequestModel to common/search/api/v1/liveTracker; the
        // local action holds the path and is used both in the URL and as action key. The reply
        // type is TPLiveTrackerResponseModel.
        AppMethodBeat.i(68527);
        if (PatchProxy.proxy(new Object[]{context, trainDetailRequestModel, callBack}, this, changeQuickRedirect, false, 7421, new Class[]{Context.class, TPLiveTrackerRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68527);
            return;
        }
        RequestModel requestModel = new RequestModel();
        String action = "common/search/api/v1/liveTracker";
        String url = PalConfig.getBaseUrl() + action;
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        // Header on the caller's tracker model.
        trainDetailRequestModel.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(trainDetailRequestModel);
        requestModel.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        // The local path string is the key.
        coreActionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPLiveTrackerResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68439);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7498, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68439);
                    return;
                }
                // Forwards with the live-tracker response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPLiveTrackerResponseModel.class);
                AppMethodBeat.o(68439);
            }
        });
        AppMethodBeat.o(68527);
    }

    /**
     * 获取通知提示
     */
    public void requestNoticeTip(Context context,TPNoticeTipRequestModel requestModel, final CallBack<TPNoticeTipResponseModel> callBack) {
        // Posts the caller's TPNoticeTipRequestModel to common/notice/api/v1/tip, with the path as
        // action key, and delivers TPNoticeTipResponseModel.
        AppMethodBeat.i(68517);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7411, new Class[]{Context.class, TPNoticeTipRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68517);
            return;
        }
        RequestModel requestModel2 = new RequestModel();
        String action = "common/notice/api/v1/tip";
        String url = PalConfig.getBaseUrl() + action;
        requestModel2.setUrl(url);
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        // The caller's parameter is named requestModel, and the HTTP request is requestModel2; the
        // header goes on the caller's model.
        requestModel.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(requestModel);
        requestModel2.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        // Path as action key.
        coreActionParser.runAction(action, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TPNoticeTipResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68428);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7487, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68428);
                    return;
                }
                // Forwards with the notice-tip response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPNoticeTipResponseModel.class);
                AppMethodBeat.o(68428);
            }
        });
        AppMethodBeat.o(68517);
    }

    /**
     * 推荐列车卡
     */
    public void requestListRecommendGarvoria(Context context,TPRecommendGarvoriaRequestModel requestModel, final CallBack<TPRecommendGarvoriaResponseModel> callBack) {
        // Posts the caller's TPRecommendGarvoriaRequestModel to
        // palstore/api/v1/searchList/recommendRailCard, with the path as action key, and delivers
        // TPRecommendGarvoriaResponseModel.
        AppMethodBeat.i(68539);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7433, new Class[]{Context.class, TPRecommendGarvoriaRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68539);
            return;
        }
        RequestModel requestModel2 = new RequestModel();
        String action = "palstore/api/v1/searchList/recommendRailCard";
        String url = PalConfig.getBaseUrl() + action;
        requestModel2.setUrl(url);
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        // Header on the caller's model before serialization.
        requestModel.setHeader(header);

        Gson gson = new Gson();
        String strBody = gson.toJson(requestModel);
        requestModel2.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        // Path as action key.
        coreActionParser.runAction(action, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TPRecommendGarvoriaResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68453);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7512, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68453);
                    return;
                }
                // Forwards with the recommendation response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPRecommendGarvoriaResponseModel.class);
                AppMethodBeat.o(68453);
            }
        });
        AppMethodBeat.o(68539);
    }



    /**
     * The URL path is not fixed here: the caller's action is appended to the base, and the same
     * string is the action key. For example, action "a/b" gives base + "a/b"; a null action adds
     * the text "null", as Java string concatenation does. The reply type is
     * TrainPalOrderStopInfoResponseModel.
     */
    public void requestOrderStopInfo(Context context, String action, TrainPalOrderStopInfoRequestModel request, CallBack<TrainPalOrderStopInfoResponseModel> callBack) {
        AppMethodBeat.i(68506);
        if (PatchProxy.proxy(new Object[]{context, action, request, callBack}, this, changeQuickRedirect, false, 7400, new Class[]{Context.class, String.class, TrainPalOrderStopInfoRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68506);
            return;
        }
        RequestModel body = new RequestModel();
        // Base plus caller action, with no separator added between them.
        body.setUrl(PalConfig.getBaseUrl() + action);
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header set on the caller's stop-info request.
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        // The same action string is the runAction key.
        new CoreActionParser().runAction(action, context, body, new BaseRuleMethon.BaseNaCallBack<TrainPalOrderStopInfoResponseModel>(callBack) {

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68416);
                // Inverted form of the proxy check: the forward runs only when no patch takes the
                // call, and the trace is closed on both paths without a separate return.
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7475, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TrainPalOrderStopInfoResponseModel.class);
                }
                AppMethodBeat.o(68416);
            }
        });
        AppMethodBeat.o(68506);
    }

    /**
     * Posts the caller's TrainSendCodeRequestModel to uk/api/v1/Mail/SendVerifyMail with the
     * caller's action as key, and delivers TrainSendCodeResponseModel.
     */
    public void requestSendCode(Context context, String action, TrainSendCodeRequestModel request, CallBack<TrainSendCodeResponseModel> callBack) {
        AppMethodBeat.i(68491);
        if (PatchProxy.proxy(new Object[]{context, action, request, callBack}, this, changeQuickRedirect, false, 7385, new Class[]{Context.class, String.class, TrainSendCodeRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68491);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/Mail/SendVerifyMail");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header on the caller's model; the whole model is serialized.
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        // Caller's action is the key.
        new CoreActionParser().runAction(action, context, body, new BaseRuleMethon.BaseNaCallBack<TrainSendCodeResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68400);
                // Forwarding happens only when the patch check is not supported; the trace closes
                // either way.
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7459, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TrainSendCodeResponseModel.class);
                }
                AppMethodBeat.o(68400);
            }
        });
        AppMethodBeat.o(68491);
    }

    /**
     * Saves a card through uk/api/v2/Account/SaveCard with a wrapped body: getData() is
     * serialized, wrapped by CoreUtil.getSecurityEncodeInfo, and the header is set on the
     * envelope. The action key comes from the caller and the reply is TrainEditCardResponseModel.
     */
    public void requestSaveCard(Context context, String action, TrainEditCardRequestModel request, CallBack<TrainEditCardResponseModel> callBack) {
        AppMethodBeat.i(68548);
        if (PatchProxy.proxy(new Object[]{context, action, request, callBack}, this, changeQuickRedirect, false, 7442, new Class[]{Context.class, String.class, TrainEditCardRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68548);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "uk/api/v2/Account/SaveCard");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Only the data part is serialized; the caller's TrainEditCardRequestModel itself gets no
        // header.
        String requestBody = new Gson().toJson(request.getData());
        TrainPalBaseRequestModel baseRequest = CoreUtil.getSecurityEncodeInfo(requestBody);
        // The envelope is serialized only after the header is attached.
        baseRequest.setHeader(headerModel);
        String baseStr = new Gson().toJson(baseRequest);
        body.setParamsBody(baseStr);
        // Caller's action is the key.
        new CoreActionParser().runAction(action, context, body, new BaseRuleMethon.BaseNaCallBack<TrainEditCardResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68462);
                // Forward guarded by the inverted patch check.
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7521, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TrainEditCardResponseModel.class);
                }
                AppMethodBeat.o(68462);
            }
        });
        AppMethodBeat.o(68548);
    }

    /**
     * Registers through uk/api/v2/account/Regist with the same wrapping as requestSaveCard, and
     * delivers TrainRegisterResponseModel; the action key comes from the caller.
     */
    public void requestRegister(Context context, String action, TrainRegisterRequestModel request, CallBack<TrainRegisterResponseModel> callBack) {
        AppMethodBeat.i(68543);
        if (PatchProxy.proxy(new Object[]{context, action, request, callBack}, this, changeQuickRedirect, false, 7437, new Class[]{Context.class, String.class, TrainRegisterRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68543);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "uk/api/v2/account/Regist");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // The data snapshot taken here is what gets wrapped; later changes to it are not sent.
        String requestBody = new Gson().toJson(request.getData());
        TrainPalBaseRequestModel baseRequest = CoreUtil.getSecurityEncodeInfo(requestBody);
        // Header on the envelope, leaving the caller's model unchanged.
        baseRequest.setHeader(headerModel);
        String baseStr = new Gson().toJson(baseRequest);
        body.setParamsBody(baseStr);
        // Caller's action is the key.
        new CoreActionParser().runAction(action, context, body, new BaseRuleMethon.BaseNaCallBack<TrainRegisterResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68457);
                // Forward guarded by the inverted patch check.
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7516, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TrainRegisterResponseModel.class);
                }
                AppMethodBeat.o(68457);
            }
        });
        AppMethodBeat.o(68543);
    }

    /**
     * Posts the caller's TPReceiveListPopupRequestModel to market/popup/api/v1/receive, with the
     * path as action key, and delivers TPReceiveListPopupResponseModel.
     */
    public void requestReceiveListPopup(Context context, TPReceiveListPopupRequestModel request, CallBack<TPReceiveListPopupResponseModel> callBack) {
        AppMethodBeat.i(68538);
        if (PatchProxy.proxy(new Object[]{context, request, callBack}, this, changeQuickRedirect, false, 7432, new Class[]{Context.class, TPReceiveListPopupRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68538);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "market/popup/api/v1/receive");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header set on the caller's model before serialization.
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        // Literal path is the key.
        new CoreActionParser().runAction("market/popup/api/v1/receive", context, body, new BaseRuleMethon.BaseNaCallBack<TPReceiveListPopupResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68451);
                // Forward guarded by the inverted patch check.
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7510, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TPReceiveListPopupResponseModel.class);
                }
                AppMethodBeat.o(68451);
            }
        });
        AppMethodBeat.o(68538);
    }

    /**
     * Takes no request model: it posts a new TrainPalBaseRequestModel holding only the filled
     * header to market/popup/api/v1/getSearchListPopup, with the path as action key. The reply
     * type is TPSearchListPopupResponseModel.
     */
    public void requestSearchListPopup(Context context, CallBack<TPSearchListPopupResponseModel> callBack) {
        AppMethodBeat.i(68537);
        if (PatchProxy.proxy(new Object[]{context, callBack}, this, changeQuickRedirect, false, 7431, new Class[]{Context.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68537);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "market/popup/api/v1/getSearchListPopup");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Built here because nothing is supplied by the caller; only setHeader is called on it.
        TrainPalBaseRequestModel drJsonModel = new TrainPalBaseRequestModel();
        drJsonModel.setHeader(headerModel);
        body.setParamsBody(new Gson().toJson(drJsonModel));
        // Literal path is the key.
        new CoreActionParser().runAction("market/popup/api/v1/getSearchListPopup", context, body, new BaseRuleMethon.BaseNaCallBack<TPSearchListPopupResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68450);
                // Forward guarded by the inverted patch check.
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7509, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TPSearchListPopupResponseModel.class);
                }
                AppMethodBeat.o(68450);
            }
        });
        AppMethodBeat.o(68537);
    }

    /**
     * Posts the caller's TPRefreshSearchIDRequestModel to
     * uk/api/v1/splitTicket/refreshProgressiveSearchID with the caller's action as key, and
     * delivers TPRefreshSearchIDResponseModel.
     */
    public void requestRefreshSplitSearchID(Context context, String action, TPRefreshSearchIDRequestModel request, CallBack<TPRefreshSearchIDResponseModel> callBack) {
        AppMethodBeat.i(68509);
        if (PatchProxy.proxy(new Object[]{context, action, request, callBack}, this, changeQuickRedirect, false, 7403, new Class[]{Context.class, String.class, TPRefreshSearchIDRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68509);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/splitTicket/refreshProgressiveSearchID");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header set on the caller's refresh model.
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        // Caller's action is the key.
        new CoreActionParser().runAction(action, context, body, new BaseRuleMethon.BaseNaCallBack<TPRefreshSearchIDResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68420);
                // Forward guarded by the inverted patch check.
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7479, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TPRefreshSearchIDResponseModel.class);
                }
                AppMethodBeat.o(68420);
            }
        });
        AppMethodBeat.o(68509);
    }

    /**
     * Posts the caller's TrainPalSearchDetailRequestModel to uk/api/v1/search/detail after calling
     * ClientIDInit.sendClientID, and delivers TrainPalSearchDetailResponseModel; the action key
     * comes from the caller.
     */
    public void requestSearchDetails(Context context, String action, TrainPalSearchDetailRequestModel request, CallBack<TrainPalSearchDetailResponseModel> callBack) {
        AppMethodBeat.i(68481);
        if (PatchProxy.proxy(new Object[]{context, action, request, callBack}, this, changeQuickRedirect, false, 7375, new Class[]{Context.class, String.class, TrainPalSearchDetailRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68481);
            return;
        }
        // Called before the request is built, so it runs even when a null model makes setHeader
        // throw.
        ClientIDInit.sendClientID();
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/search/detail");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header set on the caller's detail model.
        request.setHeader(headerModel);
        body.setParamsBody(new Gson().toJson(request));
        // Caller's action is the key.
        new CoreActionParser().runAction(action, context, body, new BaseRuleMethon.BaseNaCallBack<TrainPalSearchDetailResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68408);
                // Forward guarded by the inverted patch check.
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7467, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TrainPalSearchDetailResponseModel.class);
                }
                AppMethodBeat.o(68408);
            }
        });
        AppMethodBeat.o(68481);
    }

    /**
     * Posts the caller's TPStationRequestModel to uk/api/v1/Location/Search, with the path as
     * action key, and delivers TPStationResponseModel.
     */
    public void requestSearchStation(Context context, TPStationRequestModel request, CallBack<TPStationResponseModel> callBack) {
        AppMethodBeat.i(68519);
        if (PatchProxy.proxy(new Object[]{context, request, callBack}, this, changeQuickRedirect, false, 7413, new Class[]{Context.class, TPStationRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68519);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/Location/Search");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header on the caller's station request.
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        // Literal path is the key.
        new CoreActionParser().runAction("uk/api/v1/Location/Search", context, body, new BaseRuleMethon.BaseNaCallBack<TPStationResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68431);
                // Forward guarded by the inverted patch check.
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7490, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TPStationResponseModel.class);
                }
                AppMethodBeat.o(68431);
            }
        });
        AppMethodBeat.o(68519);
    }

    /**
     * Posts the caller's TrainPalBaseRequestModel to palstore/api/v1/queryRailCardOrderList, with
     * the path as action key, and delivers TPGarvoRiaListResponseModel.
     */
    public void requestGarvoriaList(Context context, TrainPalBaseRequestModel request, CallBack<TPGarvoRiaListResponseModel> callBack) {
        AppMethodBeat.i(68521);
        if (PatchProxy.proxy(new Object[]{context, request, callBack}, this, changeQuickRedirect, false, 7415, new Class[]{Context.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68521);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "palstore/api/v1/queryRailCardOrderList");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header on the caller's model before serialization.
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        // Literal path is the key.
        new CoreActionParser().runAction("palstore/api/v1/queryRailCardOrderList", context, body, new BaseRuleMethon.BaseNaCallBack<TPGarvoRiaListResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68433);
                // Forward guarded by the inverted patch check.
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7492, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TPGarvoRiaListResponseModel.class);
                }
                AppMethodBeat.o(68433);
            }
        });
        AppMethodBeat.o(68521);
    }

    /**
     * Posts the caller's TPGarvoRiaDetailRequestModel to palstore/api/v1/searchRailCardDetail,
     * with the path as action key, and delivers TPGarvoRiaDetailResponseModel.
     */
    public void requestGarvoriaDetail(Context context, TPGarvoRiaDetailRequestModel request, CallBack<TPGarvoRiaDetailResponseModel> callBack) {
        AppMethodBeat.i(68522);
        if (PatchProxy.proxy(new Object[]{context, request, callBack}, this, changeQuickRedirect, false, 7416, new Class[]{Context.class, TPGarvoRiaDetailRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68522);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "palstore/api/v1/searchRailCardDetail");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Header on the caller's detail model.
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        // Literal path is the key.
        new CoreActionParser().runAction("palstore/api/v1/searchRailCardDetail", context, body, new BaseRuleMethon.BaseNaCallBack<TPGarvoRiaDetailResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68434);
                // Forward guarded by the inverted patch check.
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7493, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TPGarvoRiaDetailResponseModel.class);
                }
                AppMethodBeat.o(68434);
            }
        });
        AppMethodBeat.o(68522);
    }


	
	/**
	 * 设置用户密码
	 * @param context
	 * @param actionStr
	 * @param setPasswordRequestModel
	 * @param callBack
	 */
	public void requestSetPassword(Context context,String actionStr,
			TPSetPasswordRequestModel setPasswordRequestModel, final CallBack<TPSetPasswordResponseModel> callBack){
		// Posts to uk/api/v2/account/channelRegist with a wrapped body: the caller's getData() is
		// serialized, wrapped by CoreUtil.getSecurityEncodeInfo, and the header is set on the
		// envelope. actionStr is the action key and the reply is TPSetPasswordResponseModel.
		AppMethodBeat.i(68552);
		if (PatchProxy.proxy(new Object[]{context, actionStr, setPasswordRequestModel, callBack}, this, changeQuickRedirect, false, 7446, new Class[]{Context.class, String.class, TPSetPasswordRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68552);
			return;
		}
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl()+"uk/api/v2/account/channelRegist");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		// The caller's TPSetPasswordRequestModel contributes only its data; it receives no header.
		TrainPalBaseRequestModel baseRequestModel = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(setPasswordRequestModel.getData()));
		// The envelope gets the header before it is serialized below.
		baseRequestModel.setHeader(trainPalHeaderModel);
		String requestBodyString = new Gson().toJson(baseRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// actionStr is the key.
		coreActionParser.runAction(actionStr,context , requestModel, new BaseRuleMethon.BaseNaCallBack<TPSetPasswordResponseModel>(callBack) {
			// The first parameter is named hashCode but, as in the other callbacks, it is only
			// handed to the patch check.
			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68467);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7526, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68467);
					return;
				}
				// Forwards with the set-password response class.
				TrainService.this.onResponseStatus(request, response, callBack, TPSetPasswordResponseModel.class);
				AppMethodBeat.o(68467);
			};
		});
		AppMethodBeat.o(68552);
	}
	
	/**
	 * 详情页拆票接口
	 * @param context
	 * @param actionStr
	 * @param splitRequestModel
	 * @param callBack
	 * uk/api/v1/splitTicket/getResult
	 */
	public void requestSplitDetails(Context context,String actionStr,
			TrainSplitRequestModel splitRequestModel, final CallBack<TrainSplitResponseModel> callBack){
		// Posts the caller's TrainSplitRequestModel to uk/api/v1/splitTicket/getResult with
		// actionStr as key, and delivers TrainSplitResponseModel, the same type
		// requestListSplitDetails returns.
		AppMethodBeat.i(68487);
		if (PatchProxy.proxy(new Object[]{context, actionStr, splitRequestModel, callBack}, this, changeQuickRedirect, false, 7381, new Class[]{Context.class, String.class, TrainSplitRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68487);
			return;
		}
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl()+"uk/api/v1/splitTicket/getResult");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		
		// Header on the caller's split request before serialization.
		splitRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(splitRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// actionStr is the key.
		coreActionParser.runAction(actionStr,context , requestModel, new BaseRuleMethon.BaseNaCallBack<TrainSplitResponseModel>(callBack) {

			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68474);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7533, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68474);
					return;
				}
				// Forwards with the split response class.
				TrainService.this.onResponseStatus(request, response, callBack, TrainSplitResponseModel.class);
				AppMethodBeat.o(68474);
			}
			
		});
		AppMethodBeat.o(68487);
	}
	
	/**
	 * 拆票订单详情
	 * @param context
	 * @param actionStr
	 * @param trainSplitRequestModel
	 * @param callBack
	 * uk/api/v1/order/SplitOrderDetail
	 */
	public void requestSplitOrderDetails(Context context,String actionStr,
			TrainPalSplitOrderDetailRequestModel trainSplitRequestModel, final CallBack<TrainPalSplitOrderDetailResponseModel> callBack){
		// Posts the caller's TrainPalSplitOrderDetailRequestModel to
		// uk/api/v1/order/SplitOrderDetail with actionStr as key, and delivers
		// TrainPalSplitOrderDetailResponseModel.
		AppMethodBeat.i(68488);
		if (PatchProxy.proxy(new Object[]{context, actionStr, trainSplitRequestModel, callBack}, this, changeQuickRedirect, false, 7382, new Class[]{Context.class, String.class, TrainPalSplitOrderDetailRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68488);
			return;
		}
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl()+"uk/api/v1/order/SplitOrderDetail");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		
		// Header on the caller's split-order model.
		trainSplitRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(trainSplitRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// actionStr is the key.
		coreActionParser.runAction(actionStr,context , requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalSplitOrderDetailResponseModel>(callBack) {

			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68477);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7536, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68477);
					return;
				}
				// Forwards with the split order-detail response class.
				TrainService.this.onResponseStatus(request, response, callBack, TrainPalSplitOrderDetailResponseModel.class);
				AppMethodBeat.o(68477);
			}
			
		});
		AppMethodBeat.o(68488);
	}
	
	/**
	 * 拆票站点详情页接口
	 * @param context
	 * @param actionStr
	 * @param trainSplitRequestModel
	 * @param callBack
	 */
	public void requestSplitStopInfo(Context context,String actionStr,
			TrainPalSplitStopInfoRequestModel trainSplitRequestModel, final CallBack<TrainPalSplitStopInfoResponseModel> callBack){
		// Like requestOrderStopInfo, the URL path is the caller's actionStr appended to the base,
		// and the same string is the action key; the reply type is
		// TrainPalSplitStopInfoResponseModel.
		AppMethodBeat.i(68505);
		if (PatchProxy.proxy(new Object[]{context, actionStr, trainSplitRequestModel, callBack}, this, changeQuickRedirect, false, 7399, new Class[]{Context.class, String.class, TrainPalSplitStopInfoRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68505);
			return;
		}
		RequestModel requestModel = new RequestModel();
		// The empty string in the middle does not change the result, so the URL is simply base +
		// actionStr.
		requestModel.setUrl(PalConfig.getBaseUrl()+""+actionStr);
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		
		// Header set on the caller's split stop-info model.
		trainSplitRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(trainSplitRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// actionStr is both the URL suffix and the key.
		coreActionParser.runAction(actionStr,context , requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalSplitStopInfoResponseModel>(callBack) {

			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68415);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7474, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68415);
					return;
				}
				// Forwards with the split stop-info response class.
				TrainService.this.onResponseStatus(request, response, callBack, TrainPalSplitStopInfoResponseModel.class);
				AppMethodBeat.o(68415);
			}
			
		});
		AppMethodBeat.o(68505);
	}
	
	/**
	 * ticket list
	 * @param context
	 * @param trainTicketRestrictionRequestModel
	 * @param callBack
	 */
	public void requestTicketList(Context context,TrainPalBaseRequestModel trainTicketRestrictionRequestModel,final CallBack<TPTicketListResponseModel> callBack){
		// Posts the caller's TrainPalBaseRequestModel to
		// market/api/v1/activity/souvenir/ticket/list, with the path as action key, and delivers
		// TPTicketListResponseModel. The parameter is named trainTicketRestrictionRequestModel but
		// is a base request model.
		AppMethodBeat.i(68560);
		if (PatchProxy.proxy(new Object[]{context, trainTicketRestrictionRequestModel, callBack}, this, changeQuickRedirect, false, 7454, new Class[]{Context.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68560);
			return;
		}
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl()+"market/api/v1/activity/souvenir/ticket/list");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		
		// Header on the caller's model before serialization.
		trainTicketRestrictionRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(trainTicketRestrictionRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// Literal path is the key.
		coreActionParser.runAction("market/api/v1/activity/souvenir/ticket/list",context , requestModel, new BaseRuleMethon.BaseNaCallBack<TPTicketListResponseModel>(callBack) {


			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68476);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7535, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68476);
					return;
				}
				// Forwards with the ticket-list response class.
				TrainService.this.onResponseStatus(request, response, callBack, TPTicketListResponseModel.class);
				AppMethodBeat.o(68476);
			}
		});
		AppMethodBeat.o(68560);
	}
	
	/**
	 * 季票刷新
	 */
	public void requestTicketRefresh(Context context,TrainPalBaseRequestModel ticketRefreshRequestModel, final CallBack<TPTicketRefreshResponseModel> callBack){
		// Posts the caller's TrainPalBaseRequestModel to uk/api/v2/season/ticket/refresh, with the
		// path as action key, and delivers TPTicketRefreshResponseModel from the ticketrefresh
		// model package.
		AppMethodBeat.i(68540);
		if (PatchProxy.proxy(new Object[]{context, ticketRefreshRequestModel, callBack}, this, changeQuickRedirect, false, 7434, new Class[]{Context.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68540);
			return;
		}
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl()+"uk/api/v2/season/ticket/refresh");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		
		// Header on the caller's refresh model.
		ticketRefreshRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(ticketRefreshRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// Literal path is the key.
		coreActionParser.runAction("uk/api/v2/season/ticket/refresh",context , requestModel, new BaseRuleMethon.BaseNaCallBack<TPTicketRefreshResponseModel>(callBack) {


			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68454);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7513, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68454);
					return;
				}
				// Forwards with the ticket-refresh response class.
				TrainService.this.onResponseStatus(request, response, callBack, TPTicketRefreshResponseModel.class);
				AppMethodBeat.o(68454);
			}
		});
		AppMethodBeat.o(68540);
	}
	
	/**
	 * 票限制
	 * @param context
	 * @param strAction
	 * @param trainTicketRestrictionRequestModel
	 * @param callBack
	 */
	public void requestTicketRestriction(Context context,String strAction,TrainTicketRestrictionRequestModel trainTicketRestrictionRequestModel,final CallBack<TrainTicketRestrictionResponseModel> callBack){
		// Posts the caller's TrainTicketRestrictionRequestModel to
		// uk/api/v1/Search/TicketTypeDetail with strAction as key, and delivers
		// TrainTicketRestrictionResponseModel.
		AppMethodBeat.i(68485);
		if (PatchProxy.proxy(new Object[]{context, strAction, trainTicketRestrictionRequestModel, callBack}, this, changeQuickRedirect, false, 7379, new Class[]{Context.class, String.class, TrainTicketRestrictionRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68485);
			return;
		}
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl()+"uk/api/v1/Search/TicketTypeDetail");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		
		// Header on the caller's restriction model.
		trainTicketRestrictionRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(trainTicketRestrictionRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// strAction is the key.
		coreActionParser.runAction(strAction,context , requestModel, new BaseRuleMethon.BaseNaCallBack<TrainTicketRestrictionResponseModel>(callBack) {


			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68452);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7511, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68452);
					return;
				}
				// Forwards with the restriction response class.
				TrainService.this.onResponseStatus(request, response, callBack, TrainTicketRestrictionResponseModel.class);
				AppMethodBeat.o(68452);
			}
		});
		AppMethodBeat.o(68485);
	}
	
	/**
	 * 用户更新银行卡
	 */
	public void requestUpdateCard(Context context,TPUpdateCardRequestModel setPasswordRequestModel,final CallBack<TPUpdateCardResponseModel> callBack){
		// Posts to api/v2/account/updateCardExpiryDate with a wrapped body: getData() is
		// serialized, wrapped by CoreUtil.getSecurityEncodeInfo, and the header is set on the
		// envelope. The path is the action key and the reply is TPUpdateCardResponseModel. The
		// parameter is named setPasswordRequestModel but is a TPUpdateCardRequestModel.
		AppMethodBeat.i(68559);
		if (PatchProxy.proxy(new Object[]{context, setPasswordRequestModel, callBack}, this, changeQuickRedirect, false, 7453, new Class[]{Context.class, TPUpdateCardRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68559);
			return;
		}
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl()+"api/v2/account/updateCardExpiryDate");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		// Only the data part of the update-card model goes into the envelope.
		TrainPalBaseRequestModel baseRequestModel = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(setPasswordRequestModel.getData()));
		// The envelope holds the header; the caller's model is not changed.
		baseRequestModel.setHeader(trainPalHeaderModel);
		String requestBodyString = new Gson().toJson(baseRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// Literal path is the key.
		coreActionParser.runAction("api/v2/account/updateCardExpiryDate",context , requestModel, new BaseRuleMethon.BaseNaCallBack<TPUpdateCardResponseModel>(callBack) {


			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68475);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7534, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68475);
					return;
				}
				// Forwards with the update-card response class.
				TrainService.this.onResponseStatus(request, response, callBack, TPUpdateCardResponseModel.class);
				AppMethodBeat.o(68475);
			}
		});
		AppMethodBeat.o(68559);
	}

	/**
	 * 获取未读消息的数量
	 * @param context
	 * @param trainGetUnReadMessageCountRequestModel
	 * @param callBack
	 */
	public void requestUnReadMessageCount(Context context, TPGetUnReadMessageCountRequestModel trainGetUnReadMessageCountRequestModel, final CallBack<TPGetUnReadMessageCountResponseModel> callBack) {
		// Posts the caller's TPGetUnReadMessageCountRequestModel to
		// common/message/api/v1/getUnReadMessageCount and delivers
		// TPGetUnReadMessageCountResponseModel; the path string is also the action key.
		AppMethodBeat.i(68518);
		if (PatchProxy.proxy(new Object[]{context, trainGetUnReadMessageCountRequestModel, callBack}, this, changeQuickRedirect, false, 7412, new Class[]{Context.class, TPGetUnReadMessageCountRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68518);
			return;
		}
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl() + "common/message/api/v1/getUnReadMessageCount");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		// Header on the caller's model before serialization.
		trainGetUnReadMessageCountRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(trainGetUnReadMessageCountRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// Final local equal to the URL path, used as the key.
		final String str = "common/message/api/v1/getUnReadMessageCount";
		coreActionParser.runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPGetUnReadMessageCountResponseModel>(callBack) {
			
			@Override
			public void onSuccess(final String hashCode, RequestModel request,
								  ResponseModel response) {
				AppMethodBeat.i(68429);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7488, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68429);
					return;
				}
				// Forwards with the unread-count response class.
				TrainService.this.onResponseStatus(request, response, callBack, TPGetUnReadMessageCountResponseModel.class);
				AppMethodBeat.o(68429);
			}
		});
		AppMethodBeat.o(68518);
	}

	/**
	 * 搜索
	 */
	public void requestTrainSearchList(Context context, TrainPalSearchListRequestModel searchListRequestModel, final CallBack<TrainPalSearchListResponseModel> callBack) {
		// Posts the caller's TrainPalSearchListRequestModel to uk/api/v1/search/searchList after
		// calling ClientIDInit.sendClientID, with the path as action key, and delivers
		// TrainPalSearchListResponseModel.
		AppMethodBeat.i(68524);
		if (PatchProxy.proxy(new Object[]{context, searchListRequestModel, callBack}, this, changeQuickRedirect, false, 7418, new Class[]{Context.class, TrainPalSearchListRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68524);
			return;
		}
		// Runs before the request is built, so it happens even if the later setHeader throws on a
		// null model.
		ClientIDInit.sendClientID();
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/search/searchList");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		// Header on the caller's search model.
		searchListRequestModel.setHeader(trainPalHeaderModel);
		String requestBodyString = new Gson().toJson(searchListRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// Final local equal to the URL path, used as the key.
		final String str = "uk/api/v1/search/searchList";
		coreActionParser.runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalSearchListResponseModel>(callBack) {

			@Override
			public void onSuccess(final String hashCode, RequestModel request,
								  ResponseModel response) {
				AppMethodBeat.i(68436);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7495, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68436);
					return;
				}
				// Forwards with the search-list response class.
				TrainService.this.onResponseStatus(request, response, callBack, TrainPalSearchListResponseModel.class);
				AppMethodBeat.o(68436);
			}
		});
		AppMethodBeat.o(68524);
	}


	/**
	 * 拆票
	 * @param context
	 * @param splitRequestModel
	 * @param callBack
	 */
	public void requestTrainSplitList(Context context, TPListSplitRequestModel splitRequestModel, final CallBack<TPListSplitResponseModel> callBack) {
		// Posts the caller's TPListSplitRequestModel to uk/splitTicket/api/v1/listQuerySolution,
		// with the path as action key, and delivers TPListSplitResponseModel, the same type as
		// requestChangeSplitList and requestListSplit.
		AppMethodBeat.i(68525);
		if (PatchProxy.proxy(new Object[]{context, splitRequestModel, callBack}, this, changeQuickRedirect, false, 7419, new Class[]{Context.class, TPListSplitRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68525);
			return;
		}
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl() + "uk/splitTicket/api/v1/listQuerySolution");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		// Header on the caller's split request.
		splitRequestModel.setHeader(trainPalHeaderModel);
		String requestBodyString = new Gson().toJson(splitRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// Final local equal to the URL path, used as the key.
		final String str = "uk/splitTicket/api/v1/listQuerySolution";
		coreActionParser.runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPListSplitResponseModel>(callBack) {
			
			@Override
			public void onSuccess(final String hashCode, RequestModel request,
								  ResponseModel response) {
				AppMethodBeat.i(68437);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7496, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68437);
					return;
				}
				// Forwards with the split-list response class.
				TrainService.this.onResponseStatus(request, response, callBack, TPListSplitResponseModel.class);
				AppMethodBeat.o(68437);
			}
		});
		AppMethodBeat.o(68525);
	}



    //日志上传
    public ResponseModel syncRequestLog(Context context) {
        // Blocking log upload to uk/api/v1/Record/log that returns the last ResponseModel instead
        // of using a CallBack. It never goes through onResponseStatus, so ack and retCode are not
        // checked; the caller reads the code itself. Because doAction returns the response
        // directly, the caller waits for each attempt to finish.
        AppMethodBeat.i(68561);
        // Patch check with a ResponseModel return type; a supported patch supplies the returned
        // response.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7455, new Class[]{Context.class}, ResponseModel.class);
        if (proxyResult.isSupported) {
            // The patched result is cast to ResponseModel and returned after the trace is closed.
            ResponseModel proxyResponse = (ResponseModel) proxyResult.result;
            AppMethodBeat.o(68561);
            return proxyResponse;
        }
        // A new data object with nothing set on it here; whatever it carries comes from its own
        // construction.
        TrainPalRecordLogRequestDataModel logBodyModel = new TrainPalRecordLogRequestDataModel();
        String recordUrl =  PalConfig.getBaseUrl() + "uk/api/v1/Record/log";

        RequestModel requestModel = new RequestModel();
        requestModel.setMethod("POSTBODy");
        requestModel.setUrl(recordUrl);

        TrainPalRecordLogRequestModel body = new TrainPalRecordLogRequestModel();
        // The header is used as constructed; CoreUtil.setTrainPalHeaderModel is not called for it
        // in this method.
        body.setHeader(new TrainPalHeaderModel());
        body.setData(logBodyModel);
        // The body is serialized once and reused unchanged for each attempt.
        requestModel.setParamsBody(new Gson().toJson(body));
        // Never returned as is, since the loop below runs at least once and replaces it.
        ResponseModel responseModel = new ResponseModel();

        // up to three attempts while the response code is -1
        int tryUpTime = 0;
        while (tryUpTime < 3) {
            responseModel = Train6HttpClientUtil.doAction(context, requestModel);
            // Any code other than -1 stops the retries, error codes such as 500 included. For
            // example, codes -1, -1, 200 return the third response, and three -1 results return
            // the third -1 response.
            if (responseModel.getCode() != -1) {
                break;
            }
            tryUpTime++;
        }
        AppMethodBeat.o(68561);
        return responseModel;
    }


    /**
     * The header is filled and set before the HTTP request exists; placement does not matter as
     * long as it precedes toJson. It posts to uk/api/v1/Init/updateRailCard, with the path as
     * action key, and delivers TPUpdateGarvoriaResponseModel.
     */
    public void requestUpdateGarvoria(Context context, TPUpdateGarvoriaRequestModel requestModel, CallBack<TPUpdateGarvoriaResponseModel> callBack) {
        AppMethodBeat.i(68514);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7408, new Class[]{Context.class, TPUpdateGarvoriaRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68514);
            return;
        }

        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // Header attached to the caller's model ahead of building the request.
        requestModel.setHeader(headModel);


        String url = PalConfig.getBaseUrl() + "uk/api/v1/Init/updateRailCard";
        RequestModel reqModel = new RequestModel();
        reqModel.setUrl(url);
        reqModel.setMethod("POSTBODy");
        // Serialized after setHeader, so the header is included.
        reqModel.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();

        // Literal path is the key.
        parser.runAction("uk/api/v1/Init/updateRailCard", context, reqModel, new BaseRuleMethon.BaseNaCallBack<TPUpdateGarvoriaResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68425);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7484, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68425);
                    return;
                }
                // The requestModel parameter shadows the caller's model, so the forwarded object
                // is the HTTP request from runAction.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPUpdateGarvoriaResponseModel.class);
                AppMethodBeat.o(68425);
            }
        });
        AppMethodBeat.o(68514);
    }


    /**
     * Posts the caller's TPUpdateSubscribeRequestModel to market/edm/api/v1/openEdmSubscription,
     * with the path as action key, and delivers the base TrainPalBaseResponseModel.
     */
    public void requestUpdateSubscribe(Context context, TPUpdateSubscribeRequestModel requestModel, CallBack<TrainPalBaseResponseModel> callBack) {
        AppMethodBeat.i(68504);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7398, new Class[]{Context.class, TPUpdateSubscribeRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68504);
            return;
        }
        RequestModel requestModel2 = new RequestModel();
        requestModel2.setUrl(PalConfig.getBaseUrl() + "market/edm/api/v1/openEdmSubscription");
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // Header on the caller's subscribe model before serialization.
        requestModel.setHeader(headModel);
        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();

        // Literal path is the key.
        parser.runAction("market/edm/api/v1/openEdmSubscription", context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TrainPalBaseResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68414);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7473, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68414);
                    return;
                }
                // Forwards with the base response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalBaseResponseModel.class);
                AppMethodBeat.o(68414);
            }
        });
        AppMethodBeat.o(68504);
    }


    /**
     * Posts to uk/api/v2/account/updateUserInfo with a wrapped body: getData() is serialized,
     * wrapped by CoreUtil.getSecurityEncodeInfo, and the header is set on the envelope. actionName
     * is the key and the reply is TPUpdateUserInfoResponseModel.
     */
    public void requestUpdateUserInfo(Context context, String actionName, final TPUpdateUserInfoRequestModel requestModel, final CallBack<TPUpdateUserInfoResponseModel> callBack) {
        AppMethodBeat.i(68551);
        if (PatchProxy.proxy(new Object[]{context, actionName, requestModel, callBack}, this, changeQuickRedirect, false, 7445, new Class[]{Context.class, String.class, TPUpdateUserInfoRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68551);
            return;
        }

        RequestModel requestModel2 = new RequestModel();
        String function = "uk/api/v2/account/updateUserInfo";
        requestModel2.setUrl(PalConfig.getBaseUrl() + function);
        requestModel2.setMethod("POSTBODy");

        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // The caller's data is serialized once here; the caller's model itself gets no header.
        String paramsBody = new Gson().toJson(requestModel.getData());
        TrainPalBaseRequestModel dataModle = CoreUtil.getSecurityEncodeInfo(paramsBody);
        // Header on the envelope before it is serialized.
        dataModle.setHeader(headModel);
        requestModel2.setParamsBody(new Gson().toJson(dataModle));
        CoreActionParser parser = new CoreActionParser();

        // actionName is the key.
        parser.runAction(actionName, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TPUpdateUserInfoResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68466);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7525, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68466);
                    return;
                }
                // The callback's requestModel parameter shadows the final outer one, so the HTTP
                // request from runAction is forwarded rather than the user-info model.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPUpdateUserInfoResponseModel.class);
                AppMethodBeat.o(68466);
            }
        });
        AppMethodBeat.o(68551);
    }


    /**
     * Posts to uk/api/v2/account/VerifyAccount with the wrapped form of getData() and the header
     * on the envelope. actionName is the key and the reply is TrainVerifyEmailResponseModel; the
     * request type is spelled TrainVerifyEamilRequestModel.
     */
    public void requestVerifyAccount(Context context, String actionName, final TrainVerifyEamilRequestModel requestModel, final CallBack<TrainVerifyEmailResponseModel> callBack) {
        AppMethodBeat.i(68545);
        if (PatchProxy.proxy(new Object[]{context, actionName, requestModel, callBack}, this, changeQuickRedirect, false, 7439, new Class[]{Context.class, String.class, TrainVerifyEamilRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68545);
            return;
        }

        RequestModel requestModel2 = new RequestModel();
        String function = "uk/api/v2/account/VerifyAccount";
        requestModel2.setUrl(PalConfig.getBaseUrl() + function);
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // Only the data part is sent.
        String paramsBody = new Gson().toJson(requestModel.getData());
        TrainPalBaseRequestModel dataModle = CoreUtil.getSecurityEncodeInfo(paramsBody);
        // Envelope carries the header.
        dataModle.setHeader(headModel);
        requestModel2.setParamsBody(new Gson().toJson(dataModle));
        CoreActionParser parser = new CoreActionParser();

        // actionName is the key.
        parser.runAction(actionName, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TrainVerifyEmailResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68459);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7518, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68459);
                    return;
                }
                // Forwards with the verify-email response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainVerifyEmailResponseModel.class);
                AppMethodBeat.o(68459);
            }
        });
        AppMethodBeat.o(68545);
    }


    /**
     * Posts the caller's TrainVerifyCodeRequestModel unwrapped to uk/api/v1/Account/VerifyCode
     * with actionName as key, and delivers TrainVerifyCodeResponseModel.
     */
    public void requestVerifyCode(Context context, String actionName, final TrainVerifyCodeRequestModel requestModel, final CallBack<TrainVerifyCodeResponseModel> callBack) {
        AppMethodBeat.i(68492);
        if (PatchProxy.proxy(new Object[]{context, actionName, requestModel, callBack}, this, changeQuickRedirect, false, 7386, new Class[]{Context.class, String.class, TrainVerifyCodeRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68492);
            return;
        }

        RequestModel requestModel2 = new RequestModel();
        String function = "uk/api/v1/Account/VerifyCode";
        requestModel2.setUrl(PalConfig.getBaseUrl() + function);
        requestModel2.setMethod("POSTBODy");

        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // Header on the caller's model; the whole model is serialized.
        requestModel.setHeader(headModel);

        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();

        // actionName is the key.
        parser.runAction(actionName, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TrainVerifyCodeResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68401);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7460, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68401);
                    return;
                }
                // Forwards with the verify-code response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainVerifyCodeResponseModel.class);
                AppMethodBeat.o(68401);
            }
        });
        AppMethodBeat.o(68492);
    }


    /**
     * Posts the caller's TPVerifyPromoCodeRequestModel to api/v1/coupon/verifyPromoCode, with the
     * path as action key, and delivers TPVerifyPromoCodeResponseModel.
     */
    public void requestVerifyPromoCode(Context context, TPVerifyPromoCodeRequestModel requestModel, CallBack<TPVerifyPromoCodeResponseModel> callBack) {
        AppMethodBeat.i(68523);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7417, new Class[]{Context.class, TPVerifyPromoCodeRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68523);
            return;
        }
        RequestModel requestModel2 = new RequestModel();
        requestModel2.setUrl(PalConfig.getBaseUrl() + "api/v1/coupon/verifyPromoCode");
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // Header on the caller's model before serialization.
        requestModel.setHeader(headModel);
        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();
        // Literal path is the key.
        parser.runAction("api/v1/coupon/verifyPromoCode", context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TPVerifyPromoCodeResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68435);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7494, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68435);
                    return;
                }
                // Forwards with the promo-code response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPVerifyPromoCodeResponseModel.class);
                AppMethodBeat.o(68435);
            }
        });
        AppMethodBeat.o(68523);
    }


    /**
     * Posts the caller's TPWalletInfoRequestModel to common/account/api/v1/eWalletInfo, with the
     * path as action key, and delivers TPWalletInfoResponseModel.
     */
    public void requestWalletInfo(Context context, TPWalletInfoRequestModel requestModel, CallBack<TPWalletInfoResponseModel> callBack) {
        AppMethodBeat.i(68526);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7420, new Class[]{Context.class, TPWalletInfoRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68526);
            return;
        }
        RequestModel requestModel2 = new RequestModel();
        requestModel2.setUrl(PalConfig.getBaseUrl() + "common/account/api/v1/eWalletInfo");
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // Header on the caller's wallet model.
        requestModel.setHeader(headModel);
        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();

        // Literal path is the key.
        parser.runAction("common/account/api/v1/eWalletInfo", context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TPWalletInfoResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68438);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7497, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68438);
                    return;
                }
                // Forwards with the wallet-info response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPWalletInfoResponseModel.class);
                AppMethodBeat.o(68438);
            }
        });
        AppMethodBeat.o(68526);
    }


    /**
     * Posts the caller's TrainActivatemTicketRequestModel unwrapped to
     * uk/api/v1/order/MTicketActivate with actionName as key, and delivers
     * TrainActivatemTicketResponseModel.
     */
    public void requestmTicketActivate(Context context, String actionName, final TrainActivatemTicketRequestModel requestModel, final CallBack<TrainActivatemTicketResponseModel> callBack) {
        AppMethodBeat.i(68497);
        if (PatchProxy.proxy(new Object[]{context, actionName, requestModel, callBack}, this, changeQuickRedirect, false, 7391, new Class[]{Context.class, String.class, TrainActivatemTicketRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68497);
            return;
        }

        RequestModel requestModel2 = new RequestModel();
        String function = "uk/api/v1/order/MTicketActivate";
        requestModel2.setUrl(PalConfig.getBaseUrl() + function);
        requestModel2.setMethod("POSTBODy");

        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // Header on the caller's model before serialization.
        requestModel.setHeader(headModel);

        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();

        // actionName is the key.
        parser.runAction(actionName, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TrainActivatemTicketResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68406);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7465, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68406);
                    return;
                }
                // Forwards with the activation response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainActivatemTicketResponseModel.class);
                AppMethodBeat.o(68406);
            }
        });
        AppMethodBeat.o(68497);
    }


    /**
     * Posts the caller's TrainmTicketDetailsRequestModel unwrapped to
     * uk/api/v1/order/MTicketDetail with actionName as key, and delivers
     * TrainmTicketDetailsResponseModel.
     */
    public void requestmTicketDetails(Context context, String actionName, final TrainmTicketDetailsRequestModel requestModel, final CallBack<TrainmTicketDetailsResponseModel> callBack) {
        AppMethodBeat.i(68496);
        if (PatchProxy.proxy(new Object[]{context, actionName, requestModel, callBack}, this, changeQuickRedirect, false, 7390, new Class[]{Context.class, String.class, TrainmTicketDetailsRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68496);
            return;
        }

        RequestModel requestModel2 = new RequestModel();
        String function = "uk/api/v1/order/MTicketDetail";
        requestModel2.setUrl(PalConfig.getBaseUrl() + function);
        requestModel2.setMethod("POSTBODy");

        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // Header on the caller's model before serialization.
        requestModel.setHeader(headModel);

        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();

        // actionName is the key.
        parser.runAction(actionName, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TrainmTicketDetailsResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68405);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7464, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68405);
                    return;
                }
                // Forwards with the ticket-details response class.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainmTicketDetailsResponseModel.class);
                AppMethodBeat.o(68405);
            }
        });
        AppMethodBeat.o(68496);
    }


    /**
     * Together with deleteFavourite and getFavouriteList, covers the favourite journey endpoints:
     * it posts the caller's TPAddFavouriteJourneyRequestModel to api/v1/favourite/journey/save,
     * with the path as action key, and delivers TPAddFavouriteJourneyResponseModel.
     */
    public void saveFavourite(Context context, TPAddFavouriteJourneyRequestModel requestModel, CallBack<TPAddFavouriteJourneyResponseModel> callBack) {
        AppMethodBeat.i(68530);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7424, new Class[]{Context.class, TPAddFavouriteJourneyRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68530);
            return;
        }
        RequestModel requestModel2 = new RequestModel();
        requestModel2.setUrl(PalConfig.getBaseUrl() + "api/v1/favourite/journey/save");
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // Header on the caller's model before serialization.
        requestModel.setHeader(headModel);
        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();
        // Literal path is the key.
        parser.runAction("api/v1/favourite/journey/save", context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TPAddFavouriteJourneyResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68443);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7502, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68443);
                    return;
                }
                // Forwards with the save-favourite response class; that class must extend
                // TrainPalBaseResponseModel for the parse to succeed.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPAddFavouriteJourneyResponseModel.class);
                AppMethodBeat.o(68443);
            }
        });
        AppMethodBeat.o(68530);
    }
}
