/*
 * Builds and sends the payment HTTP calls (place a payment, query its result, run a payment
 * redirect, cancel a fast-pay contract, check a payment method) and turns each reply into a typed
 * callback result. Each request method fills a RequestModel with the base URL plus an endpoint
 * path and a JSON body carrying a newly filled header. It then hands the model to CoreActionParser
 * with an anonymous BaseNaCallBack. That callback's onSuccess routes the reply through
 * onResponseStatus, which checks the HTTP code, parses the JSON with Gson into the given response
 * class, reads the ack and return code, logs metrics and calls the caller's onSuccess or onFail.
 * The only shared state is the lazily created singleton.
 */
package com.eltatro.base.network;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.model.payment.request.TPCloseFastPayRequestModel;
import com.eltatro.base.model.payment.request.TPPayRequestModel;
import com.eltatro.base.model.payment.request.TPPayResultRequestModel;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestModel;
import com.eltatro.base.model.payment.request.TPPaymentRedirectExecutionRequestModel;
import com.eltatro.base.model.payment.response.TPPayResponseModel;
import com.eltatro.base.model.payment.response.TPPayResultResponseModel;
import com.eltatro.base.model.payment.response.TPPaymentCheckInfoResponseModel;
import com.eltatro.base.model.payment.response.TPPaymentRedirectExecutionResponseModel;
import com.eltatro.base.network.engine.BaseRuleMethon;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.CoreActionParser;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPPaymentRequestHelper {
    /**
     * Static hook read by every PatchProxy.proxy call below; when an installed patch reports
     * isSupported, the method returns early with the patch's result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance returned by getInstance; null until the first call creates it.
     */
    private static TPPaymentRequestHelper trainService = null;

    /**
     * Returns the patch's result if a patch handles this call; otherwise creates the instance on
     * first use and hands back the same one afterwards.
     */
    public static TPPaymentRequestHelper getInstance() {
        // AppMethodBeat.i and .o bracket the method with the same id; every exit path, the patched
        // one included, calls o before returning so the pair stays balanced.
        AppMethodBeat.i(68338);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7316, new Class[0], TPPaymentRequestHelper.class);
        if (proxy.isSupported) {
            TPPaymentRequestHelper patchedInstance = (TPPaymentRequestHelper) proxy.result;
            AppMethodBeat.o(68338);
            return patchedInstance;
        }
        if (trainService == null) {
            trainService = new TPPaymentRequestHelper();
        }
        TPPaymentRequestHelper instance = trainService;
        AppMethodBeat.o(68338);
        return instance;
    }

    /**
     * Shared reply handler for every request method. cls is the concrete type to parse into and
     * must be TrainPalBaseResponseModel or a subclass, because the parsed object is cast to it;
     * any other class makes the cast throw and the catch reports the default failure.
     */
    private <T> void onResponseStatus(RequestModel requestModel, ResponseModel responseModel, CallBack<T> callBack, Class<?> cls) {
        String errorMessage;
        String message;
        AppMethodBeat.i(68339);
        if (PatchProxy.proxy(new Object[]{requestModel, responseModel, callBack, cls}, this, changeQuickRedirect, false, 7317, new Class[]{RequestModel.class, ResponseModel.class, CallBack.class, Class.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68339);
        } else if (responseModel.getCode() != 200 || StringUtil.emptyOrNull(responseModel.getResponseStr())) {
            // Exceptions from logging or from the caller's onFail are swallowed here, so the trace
            // bracket below still closes.
            try {
                if (responseModel.getCode() != 200) {
                    UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                    callBack.onFail(-99, TPI18nUtil.getString(2131770332, new Object[0]));
                } else {
                    UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                    callBack.onFail(-1, TPI18nUtil.getString(2131766345, new Object[0]));
                }
            } catch (Exception e) {
            }
            AppMethodBeat.o(68339);
        } else {
            try {
                // Resolves cls again by its name and lets Gson build an instance of it from the
                // reply text; a malformed body throws, and the catch below reports the default
                // failure.
                Class<?> responseClass = Class.forName(cls.getName());
                Object response = new Gson().fromJson(responseModel.getResponseStr(), (Class<Object>) responseClass);
                // getResponseStatus() must be non-null here; a reply without a status object makes
                // these calls throw, which the catch turns into the default failure.
                String ack = ((TrainPalBaseResponseModel) response).getResponseStatus().getAck();
                String retCode = ((TrainPalBaseResponseModel) response).getResponseStatus().getRetCode();
                String retMessage = ((TrainPalBaseResponseModel) response).getResponseStatus().getRetMessage();
                String defaultMessage = TPI18nUtil.getString(2131766345, new Object[0]);
                List<String> errors = ((TrainPalBaseResponseModel) response).getResponseStatus().getErrors();
                // Uses the first server error when one is present; a null list, an empty list or a
                // null first entry falls back to the localized default text.
                if (errors == null || errors.size() <= 0 || errors.get(0) == null) {
                    errorMessage = defaultMessage;
                } else {
                    errorMessage = errors.get(0);
                }
                // With no or a 200 return code the first error (or the default text) is reported
                if (StringUtil.emptyOrNull(retCode) || retCode.equalsIgnoreCase("200")) {
                    message = errorMessage;
                } else {
                    message = retMessage;
                }
                // Ack Success with retCode empty, 200 or 501 is the only success path; every other
                // ack, and Success with any other code, calls onFail(-1, message). Example:
                // Success with 501 reaches onSuccess carrying retMessage, while Success with 400
                // fails with retMessage.
                if (!StringUtil.emptyOrNull(ack)) {
                    if (ack.equalsIgnoreCase("Success")) {
                        if (StringUtil.emptyOrNull(retCode) || retCode.equalsIgnoreCase("200") || retCode.equalsIgnoreCase("501")) {
                            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                            // Both onSuccess overloads are called in turn with the raw text and
                            // the parsed object. The second also carries message, which is the
                            // first error or the default text for an empty or 200 code, and
                            // retMessage for 501.
                            callBack.onSuccess(responseModel.getResponseStr(), (T) response);
                            callBack.onSuccess(responseModel.getResponseStr(), (T) response, message);
                        } else {
                            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Failure");
                            callBack.onFail(-1, message);
                        }
                    } else if (ack.equalsIgnoreCase("Failure")) {
                        UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Failure");
                        callBack.onFail(-1, message);
                    } else if (ack.equalsIgnoreCase("Warning")) {
                        UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Warning");
                        callBack.onFail(-1, message);
                    } else if (ack.equalsIgnoreCase("PartialFailure")) {
                        UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                        callBack.onFail(-1, message);
                    } else {
                        UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                        callBack.onFail(-1, message);
                    }
                } else {
                    callBack.onFail(-1, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                callBack.onFail(-1, TPI18nUtil.getString(2131766345, new Object[0]));
            }
            AppMethodBeat.o(68339);
        }
    }

    /**
     * Posts the payment data to the v3 payment endpoint; the caller's callback later gets a parsed
     * TPPayResponseModel or a failure from onResponseStatus.
     */
    public void requestPayment(Context context, TPPayRequestModel payRequestModel, CallBack<TPPayResponseModel> callBack) {
        AppMethodBeat.i(68340);
        if (PatchProxy.proxy(new Object[]{context, payRequestModel, callBack}, this, changeQuickRedirect, false, 7318, new Class[]{Context.class, TPPayRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68340);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v3/order/payment");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        // A new header is created and filled on every call, so no header object is shared between
        // requests.
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // Only getData() is serialized and passed to getSecurityEncodeInfo, which returns the
        // envelope. The header is set on that envelope, not inside the data, and the whole
        // envelope becomes the body.
        TrainPalBaseRequestModel securityEncodeInfo = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(payRequestModel.getData()));
        securityEncodeInfo.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(securityEncodeInfo));
        // The action name matches the URL path. The anonymous callback passes the caller's
        // callBack to its superclass and overrides onSuccess only, so the response class given
        // here decides what Gson parses into.
        new CoreActionParser().runAction("uk/api/v3/order/payment", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPPayResponseModel>(callBack) {
            // Each anonymous callback has its own patch hook, separate from the outer class's
            // hook.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String responseStr, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68333);
                if (PatchProxy.proxy(new Object[]{responseStr, requestModel, responseModel}, this, changeQuickRedirect, false, 7324, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68333);
                    return;
                }
                // The requestModel and responseModel here are the parameters handed to onSuccess,
                // which shadow the outer local of the same name.
                TPPaymentRequestHelper.this.onResponseStatus(requestModel, responseModel, callBack, TPPayResponseModel.class);
                AppMethodBeat.o(68333);
            }
        });
        AppMethodBeat.o(68340);
    }

    /**
     * Queries the outcome of a payment through the v3 queryPayment endpoint, parsing the reply
     * into TPPayResultResponseModel.
     */
    public void requestPayResult(Context context, TPPayResultRequestModel payResultRequestModel, CallBack<TPPayResultResponseModel> callBack) {
        AppMethodBeat.i(68341);
        if (PatchProxy.proxy(new Object[]{context, payResultRequestModel, callBack}, this, changeQuickRedirect, false, 7319, new Class[]{Context.class, TPPayResultRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68341);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v3/order/queryPayment");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // Unlike the other requests, the whole payResultRequestModel becomes the body and is not
        // passed through getSecurityEncodeInfo. setHeader writes into the caller's own model
        // object.
        payResultRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(payResultRequestModel));
        // Same shared-handler routing as the payment call, with this endpoint as the action name.
        new CoreActionParser().runAction("uk/api/v3/order/queryPayment", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPPayResultResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String responseStr, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68334);
                if (PatchProxy.proxy(new Object[]{responseStr, requestModel, responseModel}, this, changeQuickRedirect, false, 7325, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68334);
                    return;
                }
                TPPaymentRequestHelper.this.onResponseStatus(requestModel, responseModel, callBack, TPPayResultResponseModel.class);
                AppMethodBeat.o(68334);
            }
        });
        AppMethodBeat.o(68341);
    }

    /**
     * Same envelope flow as requestPayment, but against the v2 paymentRedirectExecution endpoint,
     * parsing into TPPaymentRedirectExecutionResponseModel.
     */
    public void requestOrderPaymentRedirectExecution(Context context, TPPaymentRedirectExecutionRequestModel redirectExecutionRequestModel, CallBack<TPPaymentRedirectExecutionResponseModel> callBack) {
        AppMethodBeat.i(68342);
        if (PatchProxy.proxy(new Object[]{context, redirectExecutionRequestModel, callBack}, this, changeQuickRedirect, false, 7320, new Class[]{Context.class, TPPaymentRedirectExecutionRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68342);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v2/order/paymentRedirectExecution");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // The redirect request's data is wrapped by getSecurityEncodeInfo, and the header goes on
        // the returned envelope.
        TrainPalBaseRequestModel securityEncodeInfo = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(redirectExecutionRequestModel.getData()));
        securityEncodeInfo.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(securityEncodeInfo));
        new CoreActionParser().runAction("uk/api/v2/order/paymentRedirectExecution", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPPaymentRedirectExecutionResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String responseStr, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68335);
                if (PatchProxy.proxy(new Object[]{responseStr, requestModel, responseModel}, this, changeQuickRedirect, false, 7326, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68335);
                    return;
                }
                TPPaymentRequestHelper.this.onResponseStatus(requestModel, responseModel, callBack, TPPaymentRedirectExecutionResponseModel.class);
                AppMethodBeat.o(68335);
            }
        });
        AppMethodBeat.o(68342);
    }

    /**
     * The caller supplies actionName, which is passed to runAction while the URL stays fixed at
     * the cancelContract path. The reply is parsed only as the base response model, so only its
     * status fields are filled.
     */
    public void requestCloseFastPay(Context context, String actionName, TPCloseFastPayRequestModel closeFastPayRequestModel, CallBack<TrainPalBaseResponseModel> callBack) {
        AppMethodBeat.i(68343);
        if (PatchProxy.proxy(new Object[]{context, actionName, closeFastPayRequestModel, callBack}, this, changeQuickRedirect, false, 7321, new Class[]{Context.class, String.class, TPCloseFastPayRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68343);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "common/account/api/v2/cancelContract");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // Same envelope steps as the payment call: serialize getData(), wrap it, then attach the
        // new header.
        TrainPalBaseRequestModel securityEncodeInfo = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(closeFastPayRequestModel.getData()));
        securityEncodeInfo.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(securityEncodeInfo));
        new CoreActionParser().runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalBaseResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String responseStr, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68336);
                if (PatchProxy.proxy(new Object[]{responseStr, requestModel, responseModel}, this, changeQuickRedirect, false, 7327, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68336);
                    return;
                }
                // TrainPalBaseResponseModel itself is the parse target, so the success callback
                // receives just the status wrapper.
                TPPaymentRequestHelper.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalBaseResponseModel.class);
                AppMethodBeat.o(68336);
            }
        });
        AppMethodBeat.o(68343);
    }

    /**
     * Checks a payment method through the v2 checkPaymentMethod endpoint, using the same envelope
     * and parsing into TPPaymentCheckInfoResponseModel.
     */
    public void requestCheckPaymentInfo(Context context, TPPaymentCheckInfoRequestModel checkInfoRequestModel, CallBack<TPPaymentCheckInfoResponseModel> callBack) {
        AppMethodBeat.i(68344);
        if (PatchProxy.proxy(new Object[]{context, checkInfoRequestModel, callBack}, this, changeQuickRedirect, false, 7322, new Class[]{Context.class, TPPaymentCheckInfoRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68344);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "common/order/api/v2/checkPaymentMethod");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // The check request's data is serialized alone and wrapped, like the other enveloped
        // calls.
        TrainPalBaseRequestModel securityEncodeInfo = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(checkInfoRequestModel.getData()));
        securityEncodeInfo.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(securityEncodeInfo));
        new CoreActionParser().runAction("common/order/api/v2/checkPaymentMethod", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPPaymentCheckInfoResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String responseStr, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68337);
                if (PatchProxy.proxy(new Object[]{responseStr, requestModel, responseModel}, this, changeQuickRedirect, false, 7328, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68337);
                    return;
                }
                // Routes the reply through onResponseStatus, so the success and failure rules
                // above apply to this call unchanged.
                TPPaymentRequestHelper.this.onResponseStatus(requestModel, responseModel, callBack, TPPaymentCheckInfoResponseModel.class);
                AppMethodBeat.o(68337);
            }
        });
        AppMethodBeat.o(68344);
    }
}
