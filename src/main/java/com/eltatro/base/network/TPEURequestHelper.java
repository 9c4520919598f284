/*
 * Sends EU rail API requests for refund confirmation and train search lists, and turns each raw
 * response into callback results. Each request method fills a TrainPalHeaderModel through CoreUtil
 * and attaches it to the request model. It then serializes that model with Gson as the body of a
 * RequestModel aimed at the base URL plus an endpoint path, and runs it through a new
 * CoreActionParser. The engine's success hook passes the raw ResponseModel to onResponseStatus,
 * which decides between success and failure from the HTTP code, the body, the ack and the retCode.
 * Most failure paths also push an API log holding the request and response as JSON.
 */
package com.eltatro.base.network;

import android.content.Context;

import com.google.gson.Gson;
import com.eltatro.base.R;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmRequestModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmResponseModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.train.eu.response.TPEUListResponseModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.network.engine.BaseRuleMethon;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.CoreActionParser;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;

import java.util.List;

/**
 * Holds no per-request state: each call builds its own request, header, parser and Gson, so the
 * one shared instance can serve every call.
 */
public class TPEURequestHelper {
    /**
     * Created lazily on the first getInstance call and never replaced afterwards within this
     * class.
     */
    private static TPEURequestHelper trainService;

    public static TPEURequestHelper getInstance() {
        if (trainService == null) {
            trainService = new TPEURequestHelper();
        }
        return trainService;
    }

    /**
     * Parses the body as clz, which must extend TrainPalBaseResponseModel because every status
     * field is read through that cast. A failed cast, a missing responseStatus or malformed JSON
     * ends in the catch block as a parser error.
     */
    private <T> void onResponseStatus(RequestModel req, ResponseModel res, CallBack<T> callBack, Class<?> clz) {
        // 第一步查HttpCode
        String msg_java_parser_error = TPI18nUtil.getString(R.string.key_common_request__JAVA_parser_error);

        // Only a 200 with a non-empty body is parsed. A non-200 code counts as a network problem,
        // and a 200 with an empty body falls to the last branch.
        if (res.getCode() == 200 && !StringUtil.emptyOrNull(res.getResponseStr())) {
            try {
                Class<?> classBean = Class.forName(clz.getName());

                Gson gson = new Gson();
                // The parsed object is later cast to T and handed to the callbacks as the typed
                // result.
                Object mode = gson.fromJson(res.getResponseStr(), classBean);
                String ack = ((TrainPalBaseResponseModel) mode).getResponseStatus().getAck();
                String retCode = ((TrainPalBaseResponseModel) mode).getResponseStatus().getRetCode();
                String message = ((TrainPalBaseResponseModel) mode).getResponseStatus().getRetMessage();
                List<String> errors = ((TrainPalBaseResponseModel) mode).getResponseStatus().getErrors();

                // The fallback text is the first entry of errors when it is non-null. For example,
                // errors ["Seat sold out"] gives that text, while null, empty or a null first
                // entry keeps the localized parser-error string.
                String errorMsg = msg_java_parser_error;
                if (errors != null && errors.size() > 0 && errors.get(0) != null) {
                    errorMsg = errors.get(0);
                }

                // 有错误码（非200）时使用retMessage，否则使用errors首条，errors没给则用默认解析错误文案
                if (StringUtil.emptyOrNull(retCode) || retCode.equalsIgnoreCase("200")) {
                    // With retCode empty or "200", errorMsg replaces retMessage; any other retCode
                    // keeps the server's retMessage. For example, retCode "300" with retMessage
                    // "Closed" reports "Closed".
                    message = errorMsg;
                }
                if (!StringUtil.emptyOrNull(ack)) {
                    // 先匹配二级AckCode ---> retcode 再三级
                    if (ack.equalsIgnoreCase("Success")) {
                        // 根据接口retcode判断内容成功与否
                        if (StringUtil.emptyOrNull(retCode) || (
                                retCode.equalsIgnoreCase("200") || retCode.equalsIgnoreCase("501"))) {
                            // Success needs ack "Success" and a retCode that is empty, "200" or
                            // "501", all compared case-insensitively. Both onSuccess overloads run
                            // in turn, and the second also receives the message.
                            callBack.onSuccess(res.getResponseStr(), (T) mode);
                            callBack.onSuccess(res.getResponseStr(), (T) mode, message);
                        } else {
                            // Ack Success with any other retCode is still a failure with code -1,
                            // and the parsed model also reaches the three-argument onFail.
                            callBack.onFail(-1, message);
                            callBack.onFail(res.getResponseStr(), (T) mode, message);
                            // The logged path is the request URL with the base URL stripped off.
                            ServiceInfoUtil.pushApiLog("WARING", "", "",
                                    req.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(req),
                                    new Gson().toJson(res));
                        }
                    } else {// 非success情况下根据三级状态查询错误信息
                        if (ack.equalsIgnoreCase("Failure")) {
                            // Only Failure also calls the three-argument onFail with the parsed
                            // model. Warning, PartialFailure and unknown acks get just the code -1
                            // callback plus a log.
                            callBack.onFail(-1, message);
                            callBack.onFail(res.getResponseStr(), (T) mode, message);
                            ServiceInfoUtil.pushApiLog("WARING", "", "",
                                    req.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(req),
                                    new Gson().toJson(res));
                        } else if (ack.equalsIgnoreCase("Warning")) {
                            callBack.onFail(-1, message);
                            ServiceInfoUtil.pushApiLog("WARING", "", "",
                                    req.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(req),
                                    new Gson().toJson(res));
                        } else if (ack.equalsIgnoreCase("PartialFailure")) {
                            callBack.onFail(-1, message);
                            ServiceInfoUtil.pushApiLog("WARING", "", "",
                                    req.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(req),
                                    new Gson().toJson(res));
                        } else {
                            callBack.onFail(-1, message);
                            ServiceInfoUtil.pushApiLog("WARING", "", "",
                                    req.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(req),
                                    new Gson().toJson(res));
                        }
                    }
                } else {
                    // An empty or null ack fails with -1 and, unlike the other failure paths,
                    // pushes no API log.
                    callBack.onFail(-1, message);
                }
            } catch (Exception e) {
                // This also catches exceptions thrown by the callbacks invoked above, and reports
                // them with the generic parser message under FATAL.
                callBack.onFail(-1, msg_java_parser_error);
                ServiceInfoUtil.pushApiLog("FATAL", "", "",
                        req.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(req),
                        new Gson().toJson(res));
            }
        } else if (res.getCode() != 200) {
            // 网络状态不好等问题
            callBack.onFail(-99, TPI18nUtil.getString(R.string.key_deeplink_network_slow));
            // Code -99 with the slow-network text is used only here; every other failure uses -1.
            ServiceInfoUtil.pushApiLog("ERROR", "", "",
                    req.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(req),
                    new Gson().toJson(res));
        } else {
            // Reached only for HTTP 200 with an empty or null body.
            callBack.onFail(-1, msg_java_parser_error);
            ServiceInfoUtil.pushApiLog("ERROR", "", "",
                    req.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(req),
                    new Gson().toJson(res));
        }
    }

    //退票确认
    public void reqEURefundConfirm(
            Context context,
            String pageId,
            TrainPalRefundConfirmRequestModel model,
            CallBack<TrainPalRefundConfirmResponseModel> callBack) {
        // pageId is passed to runAction as the action id.
        RequestModel req = new RequestModel();

        req.setUrl(PalConfig.getBaseUrl() + "eu/api/v1/refound/Confirm");
        req.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        // The header must be filled and attached before the model is serialized, or the body would
        // go out without it.
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        req.setParamsBody(new Gson().toJson(model));
        CoreActionParser parser = new CoreActionParser();
        // Only onSuccess is overridden here; everything else comes from BaseNaCallBack, which is
        // given callBack.
        parser.runAction(pageId, context, req, new BaseRuleMethon.BaseNaCallBack<TrainPalRefundConfirmResponseModel>(
                callBack) {
            @Override
            public void onSuccess(String actionId, RequestModel requestModel, ResponseModel response) {
                // A transport-level success can still end in onFail, depending on the HTTP code,
                // ack and retCode.
                onResponseStatus(requestModel, response, callBack, TrainPalRefundConfirmResponseModel.class);
            }
        });
    }


    //EU车次列表 (outward and inward pages alike; the request's data says which leg)
    public void reqEUTrainList(
            Context context,
            TrainPalSearchListRequestModel model,
            CallBack<TPEUListResponseModel> callBack) {
        // Unlike reqEURefundConfirm, this request uses its endpoint path as the action id rather
        // than a caller-supplied page id.
        RequestModel req = new RequestModel();

        req.setUrl(PalConfig.getBaseUrl() + "eu/api/v1/search/list");
        req.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        req.setParamsBody(new Gson().toJson(model));
        CoreActionParser parser = new CoreActionParser();
        parser.runAction("eu/api/v1/search/list", context, req, new BaseRuleMethon.BaseNaCallBack<TPEUListResponseModel>(
                callBack) {
            @Override
            public void onSuccess(String actionId, RequestModel requestModel, ResponseModel response) {
                // TPEUListResponseModel must extend TrainPalBaseResponseModel, or every response
                // lands in the parser-error branch.
                onResponseStatus(requestModel, response, callBack, TPEUListResponseModel.class);
            }
        });
    }
}
