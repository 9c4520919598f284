/*
 * Sends three payment-related POST requests and turns each JSON reply into typed callbacks. Each
 * request method fills a TrainPalHeaderModel through CoreUtil, builds a body and hands it to a new
 * CoreActionParser. When the parser reports onSuccess, onResponseStatus parses the body into the
 * caller's response class. It then chooses onSuccess or onFail from the ack and retCode. Callers
 * share one lazily created instance.
 */
package com.eltatro.payment.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.eltatro.payment.model.request.TPPayRequestModel;
import com.eltatro.payment.model.request.TPPayResultRequestModel;
import com.eltatro.payment.model.request.TPPaymentRedirectExecutionRequestModel;
import com.eltatro.payment.model.response.TPPayResponseModel;
import com.eltatro.payment.model.response.TPPayResultResponseModel;
import com.eltatro.payment.model.response.TPPaymentRedirectExecutionResponseModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.engine.BaseRuleMethon;
import com.eltatro.train.engine.CoreActionParser;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.model.buiness.base.TrainPalBaseRequestModelV2;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;
import com.eltatro.train.model.business.TrainPalHeaderModel;
import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.UbtUtil;

import java.util.List;

public class TPPaymentRequestHelper {


    /**
     * Created on the first getInstance call. The class holds no other state, so any instance
     * behaves the same.
     */
    private static TPPaymentRequestHelper trainService;

    public static TPPaymentRequestHelper getInstance() {
        if (null == trainService) {
            trainService = new TPPaymentRequestHelper();
        }
        return trainService;
    }


    /**
     * Turns a raw response into callbacks. Only a 200 code with a non-empty body is parsed; every
     * other response fails at once. Every onFail here uses status -1, except a non-200 code, which
     * reports -99 with the timeout text.
     */
    private <T> void onResponseStatus(RequestModel requestModel, ResponseModel responseModel,
                                      PalCallBack<T> callBack, Class<?> cls) {
        int status = -1;
        String responseStr = responseModel.getResponseStr();
        if (responseModel.getCode() == 200 && !StringUtil.emptyOrNull(responseStr)) {

            TrainPalBaseResponseModel jsonToModel = null;
            String defaultErrorMsg = TPI18nUtil.getString(R.string.key_train_error_common);
            try {

                // The Gson result is cast to TrainPalBaseResponseModel, so cls must extend it.
                // Otherwise the cast throws and the catch reports the generic error.
                Class<?> aClass = Class.forName(cls.getName());
                jsonToModel = (TrainPalBaseResponseModel) new Gson().fromJson(responseStr, aClass);
                // If getResponseStatus() returns null, these calls throw, and the catch sends
                // onFail with defaultErrorMsg.
                final String httpAck = jsonToModel.getResponseStatus().getAck();
                final String retCode = jsonToModel.getResponseStatus().getRetCode();
                String errorMessage = jsonToModel.getResponseStatus().getRetMessage();
                defaultErrorMsg = TPI18nUtil.getString(R.string.key_train_error_common);


                //默认错误信息处理
                List<String> responseErrors = jsonToModel.getResponseStatus().getErrors();
                // Picks the message the caller sees. When retCode is empty or "200", the message
                // is the first entry of errors, or the generic text if errors is null, empty or
                // starts with null. Otherwise retMessage is used. For example, retCode "1001" with
                // retMessage "Seat gone" gives "Seat gone", while retCode "200" with errors ["Card
                // declined"] gives "Card declined".
                String errorMessage2 = defaultErrorMsg;
                if (responseErrors != null && responseErrors.size() > 0 && responseErrors.get(0) != null) {
                    errorMessage2 = responseErrors.get(0);
                }
                errorMessage = (StringUtil.emptyOrNull(retCode) || retCode.equalsIgnoreCase("200"))
                        ? errorMessage2 : errorMessage;

                // An empty ack fails without logging metrics, unlike every other failing branch.
                if (StringUtil.emptyOrNull(httpAck)) {
                    //网络请求失败监听
                    callBack.onFail(status, errorMessage);
                } else if (httpAck.equalsIgnoreCase("Success")) {
                    //网络请求成功监听
                    if (StringUtil.emptyOrNull(retCode) || retCode.equalsIgnoreCase("200") || retCode.equalsIgnoreCase("501")) {
                        UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                        // Both onSuccess overloads are called in turn, so a callback that
                        // implements both is notified twice for one response.
                        callBack.onSuccess(responseModel.getResponseStr(), (T) jsonToModel);
                        // These callbacks run inside the try. An exception thrown from them drops
                        // into the catch, which then also calls onFail.
                        callBack.onSuccess(responseModel.getResponseStr(), (T) jsonToModel, errorMessage);
                    } else {
                        UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Failure");
                        callBack.onFail(status, errorMessage);
                    }
                } else if (httpAck.equalsIgnoreCase("Failure")) {
                    UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Failure");
                    //HTTP返回提示错误（success == false）
                    callBack.onFail(status, errorMessage);
                } else if (httpAck.equalsIgnoreCase("Warning")) {
                    UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Warning");
                    callBack.onFail(status, errorMessage);
                } else if (httpAck.equalsIgnoreCase("PartialFailure")) {
                    UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                    callBack.onFail(status, errorMessage);
                } else {
                    // Any ack value not listed above is still logged under the "PartialFailure"
                    // tag.
                    UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                    callBack.onFail(status, errorMessage);
                }
            } catch (Exception e) {
                // JSON syntax errors, a wrong response class and a missing status all end here.
                // They report status -1 with defaultErrorMsg.
                e.printStackTrace();
                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                callBack.onFail(status, defaultErrorMsg);
            }
        } else {
            //错误处理集中管理
            try {
                // A non-200 code reports -99 with the timeout text. A 200 with an empty body
                // reports -1 with the generic error. Exceptions in this branch are caught and
                // dropped, and then the callback hears nothing.
                if (responseModel.getCode() != 200) {
                    UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                    callBack.onFail(-99, TPI18nUtil.getString(R.string.key_train_timeout_common));
                } else {
                    UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                    callBack.onFail(status, TPI18nUtil.getString(R.string.key_train_error_common));
                }
            } catch (Exception e) {

            }
        }
    }



    /**
     * Posts to uk/api/v3/order/payment. Only the JSON of model.getData() goes into
     * getSecurityEncodeInfo. The header is set afterwards on the returned wrapper, so it is not
     * part of the encoded input.
     */
    public void requestPayment(Context context, TPPayRequestModel model, PalCallBack<TPPayResponseModel> callBack){

        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v3/order/payment");
        requestModel.setMethod("POSTBODy");

        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);
        TrainPalBaseRequestModelV2 requestModelV2 = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(model.getData()));
        requestModelV2.setHeader(header);

        requestModel.setParamsBody(new Gson().toJson(requestModelV2));
        CoreActionParser coreActionParser = new CoreActionParser();
        // The action key repeats the URL path. Only onSuccess is overridden; the other outcomes
        // stay with BaseNaCallBack, which is given callBack.
        coreActionParser.runAction("uk/api/v3/order/payment", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPPayResponseModel>(callBack) {
            @Override
            public void onSuccess(String flag, RequestModel requestModel, ResponseModel responseModel) {
                // Reaching onSuccess means the transport finished. onResponseStatus can still end
                // in onFail from the code, ack or retCode.
                onResponseStatus(requestModel, responseModel, callBack, TPPayResponseModel.class);
            }
        });




    }



    /**
     * Unlike the other two requests, this one serialises the whole model, header included, without
     * getSecurityEncodeInfo. The header is written into the caller's model object.
     */
    public void requestPayResult(Context context, TPPayResultRequestModel model, PalCallBack<TPPayResultResponseModel> callBack){

        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v3/order/queryPayment");
        requestModel.setMethod("POSTBODy");

        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);
        model.setHeader(header);

        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction("uk/api/v3/order/queryPayment", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPPayResultResponseModel>(callBack) {
            @Override
            public void onSuccess(String flag, RequestModel requestModel, ResponseModel responseModel) {
                // Parses into TPPayResultResponseModel with the same ack and retCode rules as the
                // payment request.
                onResponseStatus(requestModel, responseModel, callBack, TPPayResultResponseModel.class);
            }
        });


    }


    /**
     * Posts to the v2 path uk/api/v2/order/paymentRedirectExecution. The body is built the same
     * way as in requestPayment: the encoded JSON of model.getData(), with the header attached to
     * the wrapper.
     */
    public void requestOrderPaymentRedirectExecution(Context context, TPPaymentRedirectExecutionRequestModel model, PalCallBack<TPPaymentRedirectExecutionResponseModel> callBack){

        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v2/order/paymentRedirectExecution");
        requestModel.setMethod("POSTBODy");

        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);
        TrainPalBaseRequestModelV2 requestModelV2 = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(model.getData()));
        requestModelV2.setHeader(header);

        requestModel.setParamsBody(new Gson().toJson(requestModelV2));

        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction("uk/api/v2/order/paymentRedirectExecution", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPPaymentRedirectExecutionResponseModel>(callBack) {
            @Override
            public void onSuccess(String flag, RequestModel requestModel, ResponseModel responseModel) {
                // The reply must parse into TPPaymentRedirectExecutionResponseModel, a subclass of
                // TrainPalBaseResponseModel, for the status checks to run.
                onResponseStatus(requestModel, responseModel, callBack, TPPaymentRedirectExecutionResponseModel.class);
            }
        });

    }

}
