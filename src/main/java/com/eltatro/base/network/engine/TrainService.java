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

/**
 * Entry point for a group of HTTP calls. Each request method builds a JSON POST body with a fresh
 * header and sends it through CoreActionParser. Every response goes through onResponseStatus,
 * which maps it to CallBack results.
 */
public class TrainService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance. getInstance creates it on the first call and returns the same object
     * afterwards.
     */
    private static TrainService trainService;

    
    /**
     * 获取接口实例
     */
    public static TrainService getInstance() {
        AppMethodBeat.i(68478);
        // Every method begins with this patch-proxy check. When a patch handles the call, its
        // result is used and the rest of the body is skipped. AppMethodBeat.o must run before each
        // return so the i/o trace marks stay paired.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7372, new Class[0], TrainService.class);
        if (proxyResult.isSupported) {
            TrainService patched = (TrainService) proxyResult.result;
            AppMethodBeat.o(68478);
            return patched;
        }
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
        AppMethodBeat.i(68532);
        if (PatchProxy.proxy(new Object[]{context, model, callBack}, this, changeQuickRedirect, false, 7426, new Class[]{Context.class, TPFavouriteDeleteRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68532);
            return;
        }
        // Every request is sent as "POSTBODy", with the serialized model as the body and the base
        // URL plus a fixed path as the URL.
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "api/v1/favourite/journey/delete");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        // The header is filled in and attached to the model before serialization. If these steps
        // moved after toJson, the body would go out without a header. The caller's model is
        // changed in place.
        CoreUtil.setTrainPalHeaderModel(headerModel);
        model.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser actionParser = new CoreActionParser();
        // The anonymous callback also passes callBack to its base class. Its onSuccess sends the
        // transport result to onResponseStatus, which decides success or failure from the body.
        actionParser.runAction("api/v1/favourite/journey/delete", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalBaseResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68445);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7504, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68445);
                    return;
                }
                // The json argument is not used. The body is read again from responseModel and
                // parsed as TrainPalBaseResponseModel.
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
        // Same order as deleteFavourite: the header is attached before the model is serialized.
        model.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser actionParser = new CoreActionParser();
        actionParser.runAction("api/v1/favourite/journey/list", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPFavouriteListResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68444);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7503, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68444);
                    return;
                }
                // Parsed as TPFavouriteListResponseModel. The list arrives through the success
                // callbacks only when ack and retCode pass onResponseStatus.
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
        // Turns a raw ResponseModel into exactly one kind of CallBack outcome. clazz must be
        // TrainPalBaseResponseModel or a subclass, because the parsed body is cast to that type.
        AppMethodBeat.i(68479);
        if (PatchProxy.proxy(new Object[]{requestModel, responseModel, callBack, clazz}, this, changeQuickRedirect, false, 7373, new Class[]{RequestModel.class, ResponseModel.class, CallBack.class, Class.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68479);
            return;
        }
        try {
            // The body is parsed only when the HTTP code is 200 and the body is non-empty. Both
            // other cases fall through to the handling after this block.
            if (responseModel.getCode() == 200 && !StringUtil.emptyOrNull(responseModel.getResponseStr())) {
                try {
                    Gson gson = new Gson();
                    Class<?> targetClass = Class.forName(clazz.getName());
                    TrainPalBaseResponseModel responseModelNew = (TrainPalBaseResponseModel) gson.fromJson(responseModel.getResponseStr(), targetClass);
                    String ack = responseModelNew.getResponseStatus().getAck();
                    String retCode = responseModelNew.getResponseStatus().getRetCode();
                    String retMessage = responseModelNew.getResponseStatus().getRetMessage();
                    // The message starts as a localized fallback. The first entry of errors
                    // replaces it, but only when that entry is non-null. Later entries are never
                    // read.
                    String defaultMessage = TPI18nUtil.getString(2131766345);
                    List<String> errors = responseModelNew.getResponseStatus().getErrors();
                    if (!(errors == null || errors.size() <= 0 || errors.get(0) == null)) {
                        defaultMessage = errors.get(0);
                    }
                    try {
                        // When retCode is empty or "200", the server's retMessage is discarded in
                        // favour of the error or fallback text. Example: retCode "200", retMessage
                        // "OK", errors ["Seat unavailable"] gives "Seat unavailable". With retCode
                        // "501", the server's retMessage is passed on unchanged.
                        if (StringUtil.emptyOrNull(retCode) || retCode.equalsIgnoreCase("200")) {
                            retMessage = defaultMessage;
                        }

                        // All ack and retCode comparisons ignore case. A missing ack counts as a
                        // failure with code -1.
                        if (StringUtil.emptyOrNull(ack)) {
                            callBack.onFail(-1, retMessage);
                        } else if (ack.equalsIgnoreCase("Success")) {
                            try {
                                if (!StringUtil.emptyOrNull(retCode)) {
                                    // Under ack "Success", only retCode "200" or "501" count as
                                    // success. Any other non-empty retCode becomes a failure.
                                    if (retCode.equalsIgnoreCase("200") || retCode.equalsIgnoreCase("501")) {
                                        UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                                        // Both onSuccess overloads are called, one after the
                                        // other, so a caller may override either one. Only the
                                        // second one receives the message.
                                        callBack.onSuccess(responseModel.getResponseStr(), (T) responseModelNew);
                                        callBack.onSuccess(responseModel.getResponseStr(), (T) responseModelNew, retMessage);
                                        AppMethodBeat.o(68479);
                                        return;
                                    }
                                    UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Failure");
                                    // -999 marks a response whose ack is Success but whose retCode
                                    // was rejected. The three-argument onFail still receives the
                                    // parsed model.
                                    callBack.onFail(-999, retMessage);
                                    callBack.onFail(responseModel.getResponseStr(), (T) responseModelNew, retMessage);
                                    // The logged path is the URL with the base URL removed. For
                                    // example, base + "api/v1/favourite/journey/list" is logged as
                                    // "api/v1/favourite/journey/list".
                                    ServiceInfoUtil.pushApiLog("WARING", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                                    AppMethodBeat.o(68479);
                                    return;
                                }
                                // A Success ack with no retCode is also treated as success.
                                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                                callBack.onSuccess(responseModel.getResponseStr(), (T) responseModelNew);
                                callBack.onSuccess(responseModel.getResponseStr(), (T) responseModelNew, retMessage);
                            } catch (Exception e) {
                                // Exceptions thrown inside the success callbacks land here. They
                                // produce onFail(-1) with the fallback text and a FATAL log that
                                // includes the stack trace. A handler that throws can therefore
                                // see onSuccess followed by onFail.
                                e.printStackTrace();
                                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                                callBack.onFail(-1, TPI18nUtil.getString(2131766345));
                                ServiceInfoUtil.pushApiLog("FATAL", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel) + "---" + PubFun.getStackTrace(e));
                            }

                        } else if (ack.equalsIgnoreCase("Failure")) {
                            // Only retCode "302" is reported with its own code, so callers can
                            // tell it apart. Every other Failure retCode, including an empty one,
                            // is reported as -1.
                            if (StringUtil.emptyOrNull(retCode) || !retCode.equalsIgnoreCase("302")) {
                                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Failure");
                                callBack.onFail(-1, retMessage);
                                //--记录返回接口的错误结果
                                ServiceInfoUtil.pushApiLog("WARING", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                            } else {
                                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Failure");
                                callBack.onFail(302, retMessage);
                                //--记录返回接口的错误结果
                                ServiceInfoUtil.pushApiLog("WARING", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                            }
                        } else if (ack.equalsIgnoreCase("Warning")) {
                            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "Warning");
                            callBack.onFail(-1, retMessage);
                            //--记录返回接口的错误结果
                            ServiceInfoUtil.pushApiLog("WARING", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                        } else if (ack.equalsIgnoreCase("PartialFailure")) {
                            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                            callBack.onFail(-1, retMessage);
                            //--记录返回接口的错误结果
                            ServiceInfoUtil.pushApiLog("WARING", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                        } else {
                            // An ack value not recognised above is logged and reported the same
                            // way as PartialFailure.
                            UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "PartialFailure");
                            callBack.onFail(-1, retMessage);
                            ServiceInfoUtil.pushApiLog("WARING", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                        }
                    } catch (Exception e2) {

                    }


                } catch (Exception e) {

                }

                AppMethodBeat.o(68479);
                return;

            }
            // Any non-200 HTTP code is reported as -99 with its own localized message. The
            // three-argument onFail gets the raw body and a null model, because nothing was
            // parsed.
            if (responseModel.getCode() != 200) {
                UbtUtil.logHTTPRequestMetrics(requestModel, responseModel, "");
                callBack.onFail(-99, TPI18nUtil.getString(2131770332));
                callBack.onFail(responseModel.getResponseStr(), (T) null, TPI18nUtil.getString(2131770332));
                /**
                 * 记录返回接口的错误结果
                 */
                ServiceInfoUtil.pushApiLog("ERROR", "", "", requestModel.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
            } else {
                // HTTP 200 with an empty body. This reports -1 with the same fallback text used
                // when errors is empty.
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
        AppMethodBeat.i(68501);
        if (PatchProxy.proxy(new Object[]{context, action, requestModelVo, callBack}, this, changeQuickRedirect, false, 7395, new Class[]{Context.class, String.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68501);
            return;
        }
        RequestModel requestModel = new RequestModel();
        // The URL is fixed. The caller's action string only goes to runAction and does not change
        // where the request is sent.
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/Init/Configs");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // requestModelVo has its header replaced before serialization, so the caller's object
        // keeps that header afterwards.
        requestModelVo.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(requestModelVo));
        CoreActionParser actionParser = new CoreActionParser();
        actionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalConfigsResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68411);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7470, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68411);
                    return;
                }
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
        model.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser actionParser = new CoreActionParser();
        actionParser.runAction("market/adservice/api/v1/addDeeplinkDevice", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalBaseResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68455);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7514, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68455);
                    return;
                }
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
        AppMethodBeat.i(68486);
        if (PatchProxy.proxy(new Object[]{context, action, model, callBack}, this, changeQuickRedirect, false, 7380, new Class[]{Context.class, String.class, TrainSplitApplyRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68486);
            return;
        }
        RequestModel requestModel = new RequestModel();
        // The split URL is fixed no matter which action is passed.
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/order/SplitTicket");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        model.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser actionParser = new CoreActionParser();
        actionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainSplitApplyResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68463);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7522, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68463);
                    return;
                }
                // The result is cast to TrainSplitApplyResponseModel. That class must extend
                // TrainPalBaseResponseModel, or the cast in onResponseStatus throws.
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
        AppMethodBeat.i(68498);
        if (PatchProxy.proxy(new Object[]{context, action, model, callBack}, this, changeQuickRedirect, false, 7392, new Class[]{Context.class, String.class, TrainPalCancelOrderRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68498);
            return;
        }
        RequestModel requestModel = new RequestModel();
        // The cancel URL is fixed. The action argument only reaches runAction.
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/order/CancelOrder");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        model.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser actionParser = new CoreActionParser();
        actionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalCancelOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String json, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68407);
                if (PatchProxy.proxy(new Object[]{json, requestModel, responseModel}, this, changeQuickRedirect, false, 7466, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68407);
                    return;
                }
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
        AppMethodBeat.i(68558);
        if (PatchProxy.proxy(new Object[]{context, model, callBack}, this, changeQuickRedirect, false, 7452, new Class[]{Context.class, TPGarvoriaCancelOrderRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68558);
            return;
        }
        RequestModel requestModel = new RequestModel();
        // This call uses the v2 path of its service, unlike the v1 paths used by the other
        // methods.
        requestModel.setUrl(PalConfig.getBaseUrl() + "palstore/api/v2/cancelRailCardOrder");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        model.setHeader(headerModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser actionParser = new CoreActionParser();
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

}
