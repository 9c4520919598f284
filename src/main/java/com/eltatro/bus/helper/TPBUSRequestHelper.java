/*
 * Builds JSON POST requests for the coach search, order detail, refund apply and refund confirm
 * endpoints, and turns each raw reply into a typed result for the caller. Each request method
 * stamps a fresh header onto its payload, serializes the payload with Gson and runs it through
 * CoreActionParser. The wrapper callback routes every transport-level success into
 * onResponseStatus. That method parses the body into the given response class, reads its status
 * block and calls the caller's CallBack with onSuccess or onFail, logging most failures through
 * ServiceInfoUtil.
 */
package com.eltatro.bus.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmRequestModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmResponseModel;
import com.eltatro.base.model.business.TrainPalRefundRequestModel;
import com.eltatro.base.model.business.TrainPalRefundResponseModel;
import com.eltatro.base.model.common.request.TPBusSearchListRequestModel;
import com.eltatro.base.model.common.response.TPBusSearchListResponseModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.network.engine.BaseRuleMethon;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.CoreActionParser;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.bus.model.network.TPBUSOrderDetailRequestModel;
import com.eltatro.bus.model.network.TPBUSOrderDetailResponseModel;

import java.util.List;

public class TPBUSRequestHelper {

    /**
     * Shared instance, created by the first getInstance call and reused afterward.
     */
    private static TPBUSRequestHelper trainService;

    public static TPBUSRequestHelper getInstance() {
        if (trainService == null)
            trainService = new TPBUSRequestHelper();
        return trainService;
    }

    private <T> void onResponseStatus(RequestModel model, ResponseModel responsModel, CallBack<T> callBack, Class<?> tClass) {
        // Looked up before any branch so the parse-failure and empty-body paths can reuse it.
        String defaultErrMsg = TPI18nUtil.getString(2131769956);
        if (responsModel.getCode() == 200 && !StringUtil.emptyOrNull(responsModel.getResponseStr())) {
            try {
                // The parsed object is read as a TrainPalBaseResponseModel on the next lines. Any
                // exception from parsing, from that cast or from a missing response status falls
                // into the catch below.
                T obj = (T) new Gson().fromJson(responsModel.getResponseStr(), Class.forName(tClass.getName()));
                String ack = ((TrainPalBaseResponseModel) obj).getResponseStatus().getAck();
                String errorCode = ((TrainPalBaseResponseModel) obj).getResponseStatus().getRetCode();
                String errorMsg = ((TrainPalBaseResponseModel) obj).getResponseStatus().getRetMessage();

                List<String> errorMsgLs = ((TrainPalBaseResponseModel) obj).getResponseStatus().getErrors();
                String msg = null;
                // Only the first errors entry is used, and only if it is non-null. For example,
                // errors ["Sold out", "x"] gives msg "Sold out", while [null, "x"] falls back to
                // the default message.
                if (errorMsgLs != null && errorMsgLs.size() > 0 && errorMsgLs.get(0) != null) {
                    msg = errorMsgLs.get(0);
                }
                if (msg == null) {
                    msg = defaultErrMsg;
                }
                // A non-empty, non-200 code keeps the server's own message
                if (!StringUtil.emptyOrNull(errorCode) && !errorCode.equalsIgnoreCase("200")) {
                    msg = errorMsg;
                }
                // Ack values are compared case-insensitively. An empty ack fails with msg and
                // skips the API log.
                if (!StringUtil.emptyOrNull(ack)) {
                    if (ack.equalsIgnoreCase("Success")) {
                        // An empty retCode, "200" or "501" counts as success. Any other code, such
                        // as "404", fails even though ack says Success.
                        if (StringUtil.emptyOrNull(errorCode) || errorCode.equalsIgnoreCase("200") || errorCode.equalsIgnoreCase("501")) {
                            callBack.onSuccess(responsModel.getResponseStr(), obj);
                            // Both onSuccess overloads fire for each success. The second one also
                            // carries the resolved message.
                            callBack.onSuccess(responsModel.getResponseStr(), obj, msg);
                        } else {
                            callBack.onFail(-1, msg);
                            // The logged path drops the base URL, leaving only the relative path
                            // such as "bus/api/v1/order/detail", plus the request and response as
                            // JSON.
                            ServiceInfoUtil.pushApiLog("WARING", "", "", model.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(model), new Gson().toJson(responsModel));
                        }
                    } else if (ack.equalsIgnoreCase("Failure")) {
                        callBack.onFail(-1, msg);
                        ServiceInfoUtil.pushApiLog("WARING", "", "", model.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(model), new Gson().toJson(responsModel));
                    } else if (ack.equalsIgnoreCase("Warning")) {
                        callBack.onFail(-1, msg);
                        ServiceInfoUtil.pushApiLog("WARING", "", "", model.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(model), new Gson().toJson(responsModel));
                    } else if (ack.equalsIgnoreCase("PartialFailure")) {
                        callBack.onFail(-1, msg);
                        ServiceInfoUtil.pushApiLog("WARING", "", "", model.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(model), new Gson().toJson(responsModel));
                    } else {
                        callBack.onFail(-1, msg);
                        ServiceInfoUtil.pushApiLog("WARING", "", "", model.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(model), new Gson().toJson(responsModel));
                    }
                } else {
                    callBack.onFail(-1, msg);
                }
            } catch (Exception e) {
                // Parse or status-read errors always report the default message, never server
                // text, and are logged at the fatal level.
                callBack.onFail(-1, defaultErrMsg);
                ServiceInfoUtil.pushApiLog("FATAL", "", "", model.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(model), new Gson().toJson(responsModel));
            }
        } else {
            // A non-200 HTTP code reports -99 with its own message. A 200 with an empty body
            // reports -1 with the default message. Both are logged at the error level.
            if (responsModel.getCode() != 200) {
                callBack.onFail(-99, TPI18nUtil.getString(2131770332));
                ServiceInfoUtil.pushApiLog("ERROR", "", "", model.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(model), new Gson().toJson(responsModel));
            } else {
                callBack.onFail(-1, defaultErrMsg);
                ServiceInfoUtil.pushApiLog("ERROR", "", "", model.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(model), new Gson().toJson(responsModel));
            }
        }
    }

    /**
     * Coach search list (outbound and inbound pages): the path doubles as the action key, as in
     * the order requests below.
     */
    public void requestSearchList(Context context, final TPBusSearchListRequestModel paras,
                                  final CallBack<TPBusSearchListResponseModel> callBack) {
        // The same string is the URL path and the action key passed to runAction. The other
        // request methods take the key from the caller instead.
        String ruleName = "bus/api/v1/search/list";
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + ruleName);
        requestModel.setMethod("POSTBODy");
        // The header must be set on paras before toJson on the following lines, otherwise the
        // serialized body would go out without it.
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        paras.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(paras));
        // Only onSuccess is overridden. BaseNaCallBack is given the caller's callBack for whatever
        // else it handles.
        new CoreActionParser().runAction(ruleName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPBusSearchListResponseModel>(callBack) {
            @Override
            public void onSuccess(String businessId, RequestModel requestModel, ResponseModel responsModel) {
                // The response class given here decides what type onResponseStatus parses the body
                // into.
                onResponseStatus(requestModel, responsModel, callBack, TPBusSearchListResponseModel.class);
            }
        });
    }

    /**
     * 获取订单详情
     */
    public void reqBUSOrderDetails(Context router, String businessId, final TPBUSOrderDetailRequestModel paras,
                                   final CallBack<TPBUSOrderDetailResponseModel> callBack) {
        RequestModel requestModel = new RequestModel();
        // Same flow as requestSearchList, but the action key is the caller's businessId rather
        // than the path.
        requestModel.setUrl(PalConfig.getBaseUrl() + "bus/api/v1/order/detail");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        paras.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(paras));
        CoreActionParser coreActionParser = new CoreActionParser();
        // Declared with the raw BaseNaCallBack type, although its body still passes the typed
        // callBack and the detail response class to onResponseStatus.
        BaseRuleMethon.BaseNaCallBack mycallback = new BaseRuleMethon.BaseNaCallBack<TPBUSOrderDetailResponseModel>(callBack) {

            @Override
            public void onSuccess(String businessId, RequestModel requestModel, ResponseModel responsModel) {
                onResponseStatus(requestModel, responsModel, callBack, TPBUSOrderDetailResponseModel.class);
            }
        };
        // The request goes out only here, after the body, header and callback are all built.
        coreActionParser.runAction(businessId, router, requestModel, mycallback);
    }

    /**
     * 申请退票
     */
    public void reqBUSRefundApply(Context router, String businessId, final TrainPalRefundRequestModel paras,
                                  final CallBack<TrainPalRefundResponseModel> callBack) {
        RequestModel requestModel = new RequestModel();
        // The refund request payload is sent to this endpoint path exactly as written.
        requestModel.setUrl(PalConfig.getBaseUrl() + "bus/api/v1/refound/Apply");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        paras.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(paras));
        CoreActionParser coreActionParser = new CoreActionParser();
        BaseRuleMethon.BaseNaCallBack mycallback = new BaseRuleMethon.BaseNaCallBack<TrainPalRefundResponseModel>(callBack) {
            @Override
            public void onSuccess(String businessId, RequestModel requestModel, ResponseModel responsModel) {
                // The refund reply is parsed as TrainPalRefundResponseModel, and its status fields
                // decide success or failure.
                onResponseStatus(requestModel, responsModel, callBack, TrainPalRefundResponseModel.class);
            }
        };
        coreActionParser.runAction(businessId, router, requestModel, mycallback);
    }

    /**
     * 确认退票
     */
    public void reqBUSRefundConfirm(Context router, String businessId, final TrainPalRefundConfirmRequestModel paras,
                                    final CallBack<TrainPalRefundConfirmResponseModel> callBack) {
        RequestModel requestModel = new RequestModel();
        // Confirm mirrors apply in every step except the endpoint path and the request and
        // response types.
        requestModel.setUrl(PalConfig.getBaseUrl() + "bus/api/v1/refound/Confirm");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        paras.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(paras));
        CoreActionParser coreActionParser = new CoreActionParser();
        BaseRuleMethon.BaseNaCallBack mycallback = new BaseRuleMethon.BaseNaCallBack<TrainPalRefundConfirmResponseModel>(callBack) {
            @Override
            public void onSuccess(String businessId, RequestModel requestModel, ResponseModel responsModel) {
                // The confirm reply goes through the same status rules as every other call here,
                // so a 501 retCode with a Success ack is still reported as success.
                onResponseStatus(requestModel, responsModel, callBack, TrainPalRefundConfirmResponseModel.class);
            }
        };
        // The caller's businessId selects the action, just as in the other order and refund
        // requests.
        coreActionParser.runAction(businessId, router, requestModel, mycallback);
    }
}
