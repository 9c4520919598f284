/*
 * Sends the EU train client's JSON POST requests and turns each reply into a typed PalCallBack
 * result. The requests cover list search, segment list, list detail, order detail, order creation,
 * refund apply and confirm, and change send. Each public request method builds a RequestModel from
 * PalConfig's base URL plus a fixed path and puts a freshly filled TrainPalHeaderModel on the
 * caller's request model. It then serializes the model with Gson as the body and runs it through a
 * new CoreActionParser under the caller's apiName. Every reply arrives in an anonymous
 * BaseNaCallBack whose onSuccess hands it to onResponseStatus, the single shared place that parses
 * the body, reads the ack and retCode, picks the message and calls the caller's success or failure
 * method. Each method first asks ASMUtils for a handler under this class's key and its own index,
 * and delegates to it when one exists.
 */
package com.eltatro.eu.commom;

import android.content.Context;

import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.request.TPEUChangeRequestModel;
import com.eltatro.eu.model.request.TPEUCreateOrderRequestModel;
import com.eltatro.eu.model.request.TPEUListDetailRequestModel;
import com.eltatro.eu.model.request.TPEUOrderDetailRequestModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestModel;
import com.eltatro.eu.model.request.TPEUSegmentListRequestModel;
import com.eltatro.eu.model.response.TPEUChangeResponseModel;
import com.eltatro.eu.model.response.TPEUListDetailResponseModel;
import com.eltatro.eu.model.response.TPEUListResponseModel;
import com.eltatro.eu.model.response.TPEUOrderDetailResponseModel;
import com.eltatro.eu.model.response.TPEUSegmentListResponseModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.train.engine.BaseRuleMethon;
import com.eltatro.train.engine.CoreActionParser;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.model.buiness.base.TrainPalBaseRequestModelV2;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalHeaderModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmRequestModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmResponseModel;
import com.eltatro.train.model.business.TrainPalRefundRequestModel;
import com.eltatro.train.model.business.TrainPalRefundResponseModel;
import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;

import java.util.List;

/**
 * 欧铁客户端网络请求辅助类
 */
public class TPEURequestHelper {
    /**
     * Lazily created shared instance handed out by getInstance; it is the only field, so calls on
     * the helper share no other state.
     */
    private static TPEURequestHelper trainService;
    public static TPEURequestHelper getInstance() {
        // When ASMUtils returns a handler for this class key and index 1, the call goes to its
        // accessFunc and the body below is skipped; every method here starts with the same check
        // under its own index.
        if (ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 1) != null)
            return (TPEURequestHelper) ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 1).accessFunc(1, new Object[0], null);
        // Creates the instance on the first call and returns that same instance afterwards.
        return trainService == null ? trainService = new TPEURequestHelper():trainService;
    }

    /**
     * 通用的服务端返回值处理
     */
    private <T> void onResponseStatus(RequestModel request, ResponseModel response, PalCallBack<T> callBack, Class<?> responseModelClass) {
        if (ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 2) != null) {
            ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 2).accessFunc(2, new Object[]{request, response, callBack, responseModelClass}, this);
            return;
        }

        // The body is parsed only on HTTP 200 with a non-empty body, and the later outcome is
        // chosen from the parsed ack and retCode.
        Object responseModel;
        // Localized generic message, used as the failure text when the body cannot be parsed or
        // carries no better message.
        String errorString = TPI18nUtil.getString(R.string.key_train_something_went_wrong_again_hint);
        // Three outcomes: 200 with content is parsed below, any other code goes to the -99 branch,
        // and 200 with a null or empty body goes to the final branch.
        if (response.getCode() == 200 && !StringUtil.emptyOrNull(response.getResponseStr())) {
            String errorCode = "";
            String ack = "";
            try {
                // Resolves the response class by name and lets Gson build an instance of it from
                // the raw JSON, so the callback receives the concrete type the caller asked for.
                Class<?> ownerClass = Class.forName(responseModelClass.getName());
                responseModel = new Gson().fromJson(response.getResponseStr(), ownerClass);
                // The casts require responseModelClass to extend TrainPalBaseResponseModel and the
                // JSON to carry a responseStatus. Otherwise the cast or the null status throws,
                // and the catch reports errorString with a FATAL log.
                ack = ((TrainPalBaseResponseModel) responseModel).getResponseStatus().getAck();
                errorCode = ((TrainPalBaseResponseModel) responseModel).getResponseStatus().getRetCode();
                String retMessage = ((TrainPalBaseResponseModel) responseModel).getResponseStatus().getRetMessage();
                List<String> errorList = ((TrainPalBaseResponseModel) responseModel).getResponseStatus().getErrors();
                // Message precedence: generic text, replaced by the first error when the errors
                // list has a non-null head, replaced in turn by retMessage when retCode is
                // non-empty and not "200". For example, errors ["No seats"] with retCode "200"
                // gives "No seats", while retCode "501" gives retMessage even if that is null.
                String message = errorString;
                if (errorList != null && errorList.size() >0 && errorList.get(0) != null) {
                    message = errorList.get(0);
                }
                if (!StringUtil.emptyOrNull(errorCode) && !errorCode.equalsIgnoreCase("200")) {
                    message = retMessage;
                }

                // An empty or missing ack fails with code -1 and, unlike the other failure
                // branches, writes no api log.
                if (StringUtil.emptyOrNull(ack)) {
                    callBack.onFail(-1, message);
                } else if (ack.equalsIgnoreCase("Success")) {
                    // With ack "Success", the call succeeds only for an empty retCode, "200" or
                    // "501" (case-insensitive). With "Success" and retCode "500", the failure
                    // branch runs and logs.
                    if (StringUtil.emptyOrNull(errorCode) || errorCode.equalsIgnoreCase("200") || errorCode.equalsIgnoreCase("501")) {
                        // Both onSuccess overloads are called in this order, the second also
                        // carrying the chosen message; a callback that handles both sees the
                        // success twice.
                        callBack.onSuccess(response.getResponseStr(), (T) responseModel);
                        callBack.onSuccess(response.getResponseStr(), (T) responseModel, message);
                    }else {
                        callBack.onFail(-1, message);
                        // Logs at level "WARING" with the request URL minus the base URL, e.g.
                        // "eu/api/v1/search/list", plus the request and response objects as JSON.
                        ServiceInfoUtil.pushApiLog("WARING", "", "", request.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(request), new Gson().toJson(response));
                    }
                } else if (ack.equalsIgnoreCase("Failure")) {
                    callBack.onFail(-1, message);
                    ServiceInfoUtil.pushApiLog("WARING", "", "", request.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(request), new Gson().toJson(response));
                } else if (ack.equalsIgnoreCase("Warning")) {
                    callBack.onFail(-1, message);
                    ServiceInfoUtil.pushApiLog("WARING", "", "", request.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(request), new Gson().toJson(response));
                } else if (ack.equalsIgnoreCase("PartialFailure")) {
                    callBack.onFail(-1, message);
                    ServiceInfoUtil.pushApiLog("WARING", "", "", request.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(request), new Gson().toJson(response));
                } else {
                    callBack.onFail(-1, message);
                    ServiceInfoUtil.pushApiLog("WARING", "", "", request.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(request), new Gson().toJson(response));
                }
            } catch (Exception e) {
                // Any exception during parsing or inside the callbacks invoked above lands here,
                // reporting the generic text rather than the message chosen earlier, and logs at
                // FATAL.
                callBack.onFail(-1, errorString);
                ServiceInfoUtil.pushApiLog("FATAL", "", "", request.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(request), new Gson().toJson(response));
            }
        } else if (response.getCode() != 200) {
            // Code -99 lets callers tell a non-200 HTTP status, reported with the localized
            // timeout text, apart from the -1 content failures.
            callBack.onFail(-99, TPI18nUtil.getString(R.string.key_train_timeout_common));
            ServiceInfoUtil.pushApiLog("ERROR", "", "", request.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(request), new Gson().toJson(response));
        } else {
            // HTTP 200 with a null or empty body fails with -1 and the generic text, logged at
            // ERROR.
            callBack.onFail(-1, errorString);
            ServiceInfoUtil.pushApiLog("ERROR", "", "", request.getUrl().replace(PalConfig.getBaseUrl(), ""), new Gson().toJson(request), new Gson().toJson(response));
        }
    }

    public void reqEUTrainListOutbound(final Context context, String apiName, final TPEUOutboundRequestModel model, final PalCallBack<TPEUListResponseModel> callBack) {
        if (ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 3) != null) {
            ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 3).accessFunc(3, new Object[]{context, apiName, model, callBack}, this);
            return;
        }

        // Steps shared by every request method: set the URL and method, fill and attach the
        // header, serialize, then run the action. The header must be attached before toJson, or
        // the body is sent without it.
        RequestModel requestModel = new RequestModel();
        String url = PalConfig.getBaseUrl() + "eu/api/v1/search/list";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        // CoreUtil fills the new header in place, and setHeader stores it on the caller's model,
        // so the caller's object is changed by this call.
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);

        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        // The anonymous callback wraps the caller's callBack; only its onSuccess is overridden
        // here, and that routes the reply to onResponseStatus with TPEUListResponseModel as the
        // parse target.
        coreActionParser.runAction(apiName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPEUListResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                // Inner-class hook under its own key; when present, the reply is handed to that
                // handler instead of onResponseStatus.
                if (ASMUtils.getInterface("f98cf3bb72db34a9b2bc05c79a597d6e", 1) != null) {
                    ASMUtils.getInterface("f98cf3bb72db34a9b2bc05c79a597d6e", 1).accessFunc(1, new Object[]{action, requestModel, responseModel}, this);
                    return;
                }
                onResponseStatus(requestModel, responseModel, callBack, TPEUListResponseModel.class);
            }
        });
    }
    public void reqEUTrainListInbound(final Context context, String apiName, final TPEUOutboundRequestModel model, final PalCallBack<TPEUListResponseModel> callBack) {
        if (ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 4) != null) {
            ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 4).accessFunc(4, new Object[]{context, apiName, model, callBack}, this);
            return;
        }

        // Identical to the outbound search, including the "search/list" path. The two differ only
        // in hook index and in what the caller puts into model and apiName.
        RequestModel requestModel = new RequestModel();
        String url = PalConfig.getBaseUrl() + "eu/api/v1/search/list";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(apiName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPEUListResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                if (ASMUtils.getInterface("6e0008b5e68cf4cdaad7d9457684c36a", 1) != null) {
                    ASMUtils.getInterface("6e0008b5e68cf4cdaad7d9457684c36a", 1).accessFunc(1, new Object[]{action, requestModel, responseModel}, this);
                    return;
                }
                // Parsed as TPEUListResponseModel, the same type as the outbound search.
                onResponseStatus(requestModel, responseModel, callBack, TPEUListResponseModel.class);
            }
        });
    }

    public void reqEURefundApply(final Context context, String apiName, final TrainPalRefundRequestModel model, final PalCallBack<TrainPalRefundResponseModel> callBack) {
        if (ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 5) != null) {
            ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 5).accessFunc(5, new Object[]{context, apiName, model, callBack}, this);
            return;
        }

        RequestModel requestModel = new RequestModel();
        // Refund application, answered with TrainPalRefundResponseModel; the request carries the
        // same filled header as the other calls.
        String url = PalConfig.getBaseUrl() + "eu/api/v1/refound/Apply";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(apiName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalRefundResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                if (ASMUtils.getInterface("4c47d904d4bb24a16e1ac8d82151c4e6", 1) != null) {
                    ASMUtils.getInterface("4c47d904d4bb24a16e1ac8d82151c4e6", 1).accessFunc(1, new Object[]{action, requestModel, responseModel}, this);
                    return;
                }
                // Uses the same status rules as the searches, so a refund reply with ack "Success"
                // and retCode "501" is still reported as success.
                onResponseStatus(requestModel, responseModel, callBack, TrainPalRefundResponseModel.class);
            }
        });
    }

    /**
     * The refund-success page carries the confirm result in the base model; this copies the
     * confirm response's data into it, field by field.
     */
    public static com.eltatro.base.model.business.TrainPalRefundConfirmResponseDataModel toLocalConfirmData(com.eltatro.train.model.business.TrainPalRefundConfirmResponseDataModel data) {
        // A null source gives null, so callers must check the result before using it.
        if (data == null) {
            return null;
        }
        // Only these six fields are carried into the new object; everything else on it stays as
        // its no-argument constructor leaves it.
        com.eltatro.base.model.business.TrainPalRefundConfirmResponseDataModel local = new com.eltatro.base.model.business.TrainPalRefundConfirmResponseDataModel();
        local.setResultCode(data.getResultCode());
        local.setResultTitle(data.getResultTitle());
        local.setResultMessage(data.getResultMessage());
        local.setErrorMessage(data.getErrorMessage());
        local.setReceiverName(data.getReceiverName());
        local.setMailingAddress(data.getMailingAddress());
        return local;
    }

    public void reqEURefundConfirm(final Context context, String apiName, final TrainPalRefundConfirmRequestModel model, final PalCallBack<TrainPalRefundConfirmResponseModel> callBack) {
        if (ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 6) != null) {
            ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 6).accessFunc(6, new Object[]{context, apiName, model, callBack}, this);
            return;
        }

        RequestModel requestModel = new RequestModel();
        // Refund confirmation; its parsed response can be converted with toLocalConfirmData for
        // the base model.
        String url = PalConfig.getBaseUrl() + "eu/api/v1/refound/Confirm";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(apiName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalRefundConfirmResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                if (ASMUtils.getInterface("8ce8f446e2a7a619c81ae92ae321d660", 1) != null) {
                    ASMUtils.getInterface("8ce8f446e2a7a619c81ae92ae321d660", 1).accessFunc(1, new Object[]{action, requestModel, responseModel}, this);
                    return;
                }
                // Parsed as TrainPalRefundConfirmResponseModel, which must extend
                // TrainPalBaseResponseModel for the status casts in onResponseStatus to work.
                onResponseStatus(requestModel, responseModel, callBack, TrainPalRefundConfirmResponseModel.class);
            }
        });
    }

    public void reqEUChangeSend(final Context context, String apiName, final TPEUChangeRequestModel model, final PalCallBack<TPEUChangeResponseModel> callBack) {

        if (ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 7) != null) {
            ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 7).accessFunc(7, new Object[]{context, apiName, model, callBack}, this);
            return;
        }

        RequestModel requestModel = new RequestModel();
        // Change submission to "change/send", answered with TPEUChangeResponseModel.
        String url = PalConfig.getBaseUrl() + "eu/api/v1/change/send";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(apiName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPEUChangeResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                if (ASMUtils.getInterface("405a67abf816de5fd4415db00faa718c", 1) != null) {
                    ASMUtils.getInterface("405a67abf816de5fd4415db00faa718c", 1).accessFunc(1, new Object[]{action, requestModel, responseModel}, this);
                    return;
                }
                // A change reply with any ack other than "Success" reaches the caller only through
                // onFail with code -1.
                onResponseStatus(requestModel, responseModel, callBack, TPEUChangeResponseModel.class);
            }
        });
    }

    public void reqEUSegmentList(final Context context, String apiName, final TPEUSegmentListRequestModel model, final PalCallBack<TPEUSegmentListResponseModel> callBack) {
        if (ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 8) != null) {
            ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 8).accessFunc(8, new Object[]{context, apiName, model, callBack}, this);
            return;
        }

        RequestModel requestModel = new RequestModel();
        // Segment list search; apart from path and types, it follows the same build-and-send
        // steps.
        String url = PalConfig.getBaseUrl() + "eu/api/v1/search/segmentlist";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(apiName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPEUSegmentListResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                if (ASMUtils.getInterface("91f01651e22068aeaf8093c19a224dbf", 1) != null) {
                    ASMUtils.getInterface("91f01651e22068aeaf8093c19a224dbf", 1).accessFunc(1, new Object[]{action, requestModel, responseModel}, this);
                    return;
                }
                // Parsed as TPEUSegmentListResponseModel before the status checks.
                onResponseStatus(requestModel, responseModel, callBack, TPEUSegmentListResponseModel.class);
            }
        });
    }

    public void reqEUTrainListDetail(final Context context, String apiName, final TPEUListDetailRequestModel model, final PalCallBack<TPEUListDetailResponseModel> callBack) {
        if (ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 9) != null) {
            ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 9).accessFunc(9, new Object[]{context, apiName, model, callBack}, this);
            return;
        }

        RequestModel requestModel = new RequestModel();
        // Detail search for a listed train, with the header attached before serialization as in
        // the other calls.
        String url = PalConfig.getBaseUrl() + "eu/api/v1/search/detail";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);

        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(apiName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPEUListDetailResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                if (ASMUtils.getInterface("59dbeaff9588427097814d558f0aa5ad", 1) != null) {
                    ASMUtils.getInterface("59dbeaff9588427097814d558f0aa5ad", 1).accessFunc(1, new Object[]{action, requestModel, responseModel}, this);
                    return;
                }
                // Parsed as TPEUListDetailResponseModel before the status checks.
                onResponseStatus(requestModel, responseModel, callBack, TPEUListDetailResponseModel.class);
            }
        });
    }

    public void reqEUOrderDetails(final Context context, String apiName, final TPEUOrderDetailRequestModel model, final PalCallBack<TPEUOrderDetailResponseModel> callBack) {
        if (ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 10) != null) {
            ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 10).accessFunc(10, new Object[]{context, apiName, model, callBack}, this);
            return;
        }

        RequestModel requestModel = new RequestModel();
        // Order detail lookup, answered with TPEUOrderDetailResponseModel.
        String url = PalConfig.getBaseUrl() + "eu/api/v1/order/detail";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(apiName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPEUOrderDetailResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                if (ASMUtils.getInterface("da4fec5e20ef0a2c595a85de4b41e4ad", 1) != null) {
                    ASMUtils.getInterface("da4fec5e20ef0a2c595a85de4b41e4ad", 1).accessFunc(1, new Object[]{action, requestModel, responseModel}, this);
                    return;
                }
                // Parsed as TPEUOrderDetailResponseModel before the status checks.
                onResponseStatus(requestModel, responseModel, callBack, TPEUOrderDetailResponseModel.class);
            }
        });
    }

    public void reqEUTrainCreateOrder(final Context context, String apiName, final TPEUCreateOrderRequestModel model, final PalCallBack<TrainPalCreateOrderResponseModel> callBack) {
        if (ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 11) != null) {
            ASMUtils.getInterface("287f576c49df6b85e5de78a389bfce8a", 11).accessFunc(11, new Object[]{context, apiName, model, callBack}, this);
            return;
        }

        RequestModel requestModel = new RequestModel();
        // Order creation uses the v2 path and, unlike the other calls, does not send the
        // serialized model itself.
        String url = PalConfig.getBaseUrl() + "eu/api/v2/order/CreateOrder";
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        // Only model.getData() is serialized. CoreUtil turns that JSON into a
        // TrainPalBaseRequestModelV2, and that wrapper becomes the body.
        TrainPalBaseRequestModelV2 trainPalBaseRequestModelV2 = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(model.getData()));
        // The header must also be set on the wrapper, since the model whose header was set above
        // is not what gets sent.
        trainPalBaseRequestModelV2.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainPalBaseRequestModelV2));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(apiName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalCreateOrderResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                if (ASMUtils.getInterface("7ae8cc0f89ae63a95c7b78740f68e74c", 1) != null) {
                    ASMUtils.getInterface("7ae8cc0f89ae63a95c7b78740f68e74c", 1).accessFunc(1, new Object[]{action, requestModel, responseModel}, this);
                    return;
                }
                // Parsed as TrainPalCreateOrderResponseModel and judged by the same ack and
                // retCode rules as every other request here.
                onResponseStatus(requestModel, responseModel, callBack, TrainPalCreateOrderResponseModel.class);
            }
        });
    }
}
