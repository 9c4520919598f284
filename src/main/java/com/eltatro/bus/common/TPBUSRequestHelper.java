/*
 * Sends the bus search, segment list, order detail, refund and create-order requests, and turns
 * each raw reply into a PalCallBack outcome. Every public request method fills a fresh header
 * through CoreUtil, attaches it to the request model, serializes the body with Gson and hands it
 * to a new CoreActionParser under a rule name. The callback's onSuccess goes into
 * onResponseStatus. That method is the one place that maps the HTTP code, the body and the
 * server's ack and retCode to onSuccess or onFail, and it pushes an API log on failures. The
 * single shared instance carries no state between calls, and each method first yields to a
 * replacement registered with ASMUtils when one exists.
 */
package com.eltatro.bus.common;

import android.content.Context;

import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.request.TPBUSCreateOrderRequestModel;
import com.eltatro.bus.model.request.TPBUSOrderDetailRequestModel;
import com.eltatro.bus.model.request.TPBUSOutboundRequestModel;
import com.eltatro.bus.model.request.TPBUSSearchDetailRequestModel;
import com.eltatro.bus.model.request.TPBUSSegmentListRequestModel;
import com.eltatro.bus.model.response.TPBUSOrderDetailResponseModel;
import com.eltatro.bus.model.response.TPBUSOutboundResponseModel;
import com.eltatro.bus.model.response.TPBUSSearchDetailResponseModel;
import com.eltatro.bus.model.response.TPBUSSegmentListResponseModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.common.PalConfig;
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

public class TPBUSRequestHelper {

    /**
     * Lazily created instance returned by getInstance; it is the class's only field, so the helper
     * keeps nothing between requests.
     */
    private static TPBUSRequestHelper trainService = null;

    public static TPBUSRequestHelper getInstance() {
        // When ASMUtils returns a handler for index 1, the object it produces is returned instead
        // and the lazy field is left untouched.
        if (ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 1) != null)
            return ((TPBUSRequestHelper) ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 1).accessFunc(1, new Object[0], null));
        // Created on the first call that reaches here and reused by every later one.
        if (trainService == null)
            trainService = new TPBUSRequestHelper();

        return trainService;
    }


    /**
     * Maps one finished call to an outcome on pal: onFail, or for an accepted reply both onSuccess
     * overloads. clazs is the type Gson builds from the body, and it must extend
     * TrainPalBaseResponseModel because the status block is read through that type. Every failure
     * path except a blank ack pushes an API log with the URL minus the base URL, plus both models
     * as JSON; success pushes none.
     */
    @SuppressWarnings("unchecked")
    private <T> void onResponseStatus(RequestModel reqModel, ResponseModel resModel, PalCallBack<T> pal, Class<?> clazs) {
        // Forwards all four arguments to an ASMUtils replacement registered for index 2 and skips
        // the mapping below.
        if (ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 2) != null) {
            ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 2).accessFunc(2, new Object[]{reqModel, resModel, pal, clazs}, this);
            return;
        }
        // Generic retry hint, used for an empty body, an unparsable reply, or a status with no
        // error entries and a blank or 200 retCode.
        String defaultMessage = TPI18nUtil.getString(R.string.key_train_something_went_wrong_again_hint);
        // Transport-level problems are settled before parsing; only a 200 with a non-empty body
        // reaches Gson.
        if (resModel.getCode() != 200 || StringUtil.emptyOrNull(resModel.getResponseStr())) {
            if (resModel.getCode() != 200) {// 其他异常
                // -99 sets a non-200 HTTP reply apart from the -1 that every server-side or
                // parsing failure below uses.
                pal.onFail(-99, TPI18nUtil.getString(R.string.key_train_timeout_common));
                // The logged path strips the base URL, so a search list call is logged as
                // bus/api/v1/search/list.
                ServiceInfoUtil.pushApiLog(
                        "ERROR",
                        "",
                        "",
                        reqModel.getUrl().replace(PalConfig.getBaseUrl(), ""),
                        new Gson().toJson(reqModel),
                        new Gson().toJson(resModel));
            } else {
                // 服务器返回码为200但内容为空
                pal.onFail(-1, defaultMessage);
                ServiceInfoUtil.pushApiLog(
                        "ERROR",
                        "",
                        "",
                        reqModel.getUrl().replace(PalConfig.getBaseUrl(), ""),
                        new Gson().toJson(reqModel),
                        new Gson().toJson(resModel));
            }
        } else {// 服务器返回码为200
            try {
                // Resolving the class again by its name means a lookup failure, like any Gson
                // parse error, lands in the catch below as a FATAL log with the default hint.
                Class<?> c = Class.forName(clazs.getName());
                Object obj = new Gson().fromJson(resModel.getResponseStr(),
                        c);
                // The cast and the getResponseStatus calls throw if the type does not extend
                // TrainPalBaseResponseModel, if the body is JSON null, or if it has no status
                // block; all of these end in the catch.
                String cks = ((TrainPalBaseResponseModel) obj)
                        .getResponseStatus().getAck();
                String retCode = ((TrainPalBaseResponseModel) obj)
                        .getResponseStatus().getRetCode();
                String retMessage = ((TrainPalBaseResponseModel) obj)
                        .getResponseStatus().getRetMessage();
                List<String> message = ((TrainPalBaseResponseModel) obj)
                        .getResponseStatus().getErrors();
                // Message priority: the default hint, then the first error entry if present and
                // non-null, then retMessage whenever retCode is set and not 200. Example: errors
                // ["Seat gone"] with retCode 200 shows Seat gone, while retCode 501 with
                // retMessage Held shows Held, even on success.
                String displayMessage = defaultMessage;
                if (null != message && message.size() > 0
                        && null != message.get(0)) {
                    displayMessage = message.get(0);
                }
                if (!StringUtil.emptyOrNull(retCode)
                        && !retCode.equalsIgnoreCase("200")) {
                    displayMessage = retMessage;
                }
                // 判断status
                if (StringUtil.emptyOrNull(cks)) {// 失败
                    // A blank ack counts as failure, and unlike the other failure branches it
                    // pushes no log.
                    pal.onFail(-1, displayMessage);
                    return;
                }

                // Ack values are compared case-insensitively; anything other than Success,
                // including an unknown value, ends in onFail(-1).
                if (cks.equalsIgnoreCase("Success")) {// success

                    // An ack of Success is still rejected when retCode is set to anything but 200
                    // or 501; a blank retCode passes. Example: Success with retCode 404 fails with
                    // retMessage as the message and a WARING log.
                    if (!StringUtil.emptyOrNull(retCode)
                            && !retCode.equalsIgnoreCase("200")
                            && !retCode.equalsIgnoreCase("501")) {// 再次检验retCode有可能被废
                        // 失败
                        pal.onFail(-1, displayMessage);
                        ServiceInfoUtil.pushApiLog(
                                "WARING",
                                "",
                                "",
                                reqModel.getUrl().replace(PalConfig.getBaseUrl(), ""),
                                new Gson().toJson(reqModel),
                                new Gson().toJson(resModel));
                    } else {
                        // 成功
                        pal.onSuccess(resModel.getResponseStr(),
                                (T) obj);
                        // Both onSuccess overloads fire in turn on the same pal; the second also
                        // receives displayMessage, which for retCode 501 is retMessage.
                        pal.onSuccess(resModel.getResponseStr(),
                                (T) obj, displayMessage);
                    }
                } else if (cks.equalsIgnoreCase("Failure")) { // failure
                    // Failure, Warning, PartialFailure and any unmatched ack all fail with code -1
                    // and the same WARING log; they are separate branches but behave the same.
                    pal.onFail(-1,
                            displayMessage);
                    ServiceInfoUtil.pushApiLog(
                            "WARING",
                            "",
                            "",
                            reqModel.getUrl().replace(PalConfig.getBaseUrl(), ""),
                            new Gson().toJson(reqModel),
                            new Gson().toJson(resModel));
                } else if (cks.equalsIgnoreCase("Warning")) { // warning
                    pal.onFail(-1,
                            displayMessage);
                    ServiceInfoUtil.pushApiLog(
                            "WARING",
                            "",
                            "",
                            reqModel.getUrl().replace(PalConfig.getBaseUrl(), ""),
                            new Gson().toJson(reqModel),
                            new Gson().toJson(resModel));
                } else if (cks.equalsIgnoreCase("PartialFailure")) { // partial failure
                    pal.onFail(
                            -1,
                            displayMessage);
                    ServiceInfoUtil.pushApiLog(
                            "WARING",
                            "",
                            "",
                            reqModel.getUrl().replace(PalConfig.getBaseUrl(), ""),
                            new Gson().toJson(reqModel),
                            new Gson().toJson(resModel));
                } else {
                    pal.onFail(-1,
                            displayMessage);// 出错
                    ServiceInfoUtil.pushApiLog(
                            "WARING",
                            "",
                            "",
                            reqModel.getUrl().replace(PalConfig.getBaseUrl(), ""),
                            new Gson().toJson(reqModel),
                            new Gson().toJson(resModel));
                }
            } catch (Exception e) {// 异常数据
                // Any exception inside the try is reported as -1 with the default hint and logged
                // as FATAL. That includes a parse or status-read failure, and also one thrown from
                // a pal callback above.
                pal.onFail(-1, defaultMessage);
                ServiceInfoUtil.pushApiLog(
                        "FATAL",
                        "",
                        "",
                        reqModel.getUrl().replace(PalConfig.getBaseUrl(), ""),
                        new Gson().toJson(reqModel),
                        new Gson().toJson(resModel));
            }
        }

    }

    /**
     * Posts the search list query. The rule name is both the URL path under PalConfig.getBaseUrl()
     * and the action name given to CoreActionParser.
     */
    public void reqBUSOutbound(Context context, final TPBUSOutboundRequestModel model, final PalCallBack<TPBUSOutboundResponseModel> pal) {
        if (ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 3) != null) {
            // Hands context, model and pal to an ASMUtils replacement for index 3 and sends
            // nothing itself.
            ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 3).accessFunc(3, new Object[]{context, model, pal}, this);
            return;
        }
        RequestModel requestStr = new RequestModel();
        String ruleName = "bus/api/v1/search/list";
        requestStr.setUrl(PalConfig.getBaseUrl() + ruleName);
        // Every request in this class uses this same method string, and the JSON set below as the
        // params body carries the data.
        requestStr.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        // The header must be filled and set on the model before toJson, because the body is a
        // string taken at that call; setting it afterwards would not reach the request.
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        requestStr.setParamsBody(new Gson().toJson(model));

        // A fresh CoreActionParser is built for each call instead of being kept on the shared
        // instance.
        CoreActionParser actionParser = new CoreActionParser();
        actionParser.runAction(ruleName, context, requestStr,
                new BaseRuleMethon.BaseNaCallBack<TPBUSOutboundResponseModel>(pal) {
                    // Only onSuccess is overridden; other outcomes are left to BaseNaCallBack,
                    // which was constructed with pal.
                    @Override
                    public void onSuccess(String palRuleResponseModel, RequestModel reqModel, ResponseModel resModel) {
                        // This callback checks its own ASMUtils key, separate from the outer
                        // method's.
                        if (ASMUtils.getInterface("3906c77fd9b6a8bf34f907cdbaee2e7b", 1) != null) {
                            ASMUtils.getInterface("3906c77fd9b6a8bf34f907cdbaee2e7b", 1).accessFunc(1, new Object[]{palRuleResponseModel, reqModel, resModel}, this);
                            return;
                        }
                        // A raw success may still be an error reply; onResponseStatus decides,
                        // using TPBUSOutboundResponseModel as the Gson target.
                        onResponseStatus(reqModel, resModel, pal, TPBUSOutboundResponseModel.class);

                    }
                });
    }

    /**
     * Same flow as reqBUSOutbound for the search detail endpoint, with replies parsed into
     * TPBUSSearchDetailResponseModel.
     */
    public void reqBUSSearchDetail(Context context, final TPBUSSearchDetailRequestModel model, final PalCallBack<TPBUSSearchDetailResponseModel> pal) {
        if (ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 4) != null) {
            ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 4).accessFunc(4, new Object[]{context, model, pal}, this);
            return;
        }
        RequestModel requestStr = new RequestModel();
        String ruleName = "bus/api/v1/search/detail";
        requestStr.setUrl(PalConfig.getBaseUrl() + ruleName);
        requestStr.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        requestStr.setParamsBody(new Gson().toJson(model));

        CoreActionParser actionParser = new CoreActionParser();
        actionParser.runAction(ruleName, context, requestStr,
                new BaseRuleMethon.BaseNaCallBack<TPBUSSearchDetailResponseModel>(pal) {
                    @Override
                    public void onSuccess(String palRuleResponseModel, RequestModel reqModel, ResponseModel resModel) {
                        if (ASMUtils.getInterface("c42495fef426c918e33e969b3aa9225c", 1) != null) {
                            ASMUtils.getInterface("c42495fef426c918e33e969b3aa9225c", 1).accessFunc(1, new Object[]{palRuleResponseModel, reqModel, resModel}, this);
                            return;
                        }
                        onResponseStatus(reqModel, resModel, pal, TPBUSSearchDetailResponseModel.class);

                    }
                });
    }

    /**
     * Same flow for the segment list endpoint; the rule name again serves as both URL path and
     * action name.
     */
    public void reqBUSSegmentList(Context context, final TPBUSSegmentListRequestModel model, final PalCallBack<TPBUSSegmentListResponseModel> pal) {
        if (ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 5) != null) {
            ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 5).accessFunc(5, new Object[]{context, model, pal}, this);
            return;
        }
        RequestModel requestStr = new RequestModel();
        String ruleName = "bus/api/v1/search/segmentlist";
        requestStr.setUrl(PalConfig.getBaseUrl() + ruleName);
        requestStr.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        requestStr.setParamsBody(new Gson().toJson(model));

        CoreActionParser actionParser = new CoreActionParser();
        actionParser.runAction(ruleName, context, requestStr,
                new BaseRuleMethon.BaseNaCallBack<TPBUSSegmentListResponseModel>(pal) {
                    @Override
                    public void onSuccess(String palRuleResponseModel, RequestModel reqModel, ResponseModel resModel) {
                        if (ASMUtils.getInterface("e9c4ab809df97c2f693149ae3115301f", 1) != null) {
                            ASMUtils.getInterface("e9c4ab809df97c2f693149ae3115301f", 1).accessFunc(1, new Object[]{palRuleResponseModel, reqModel, resModel}, this);
                            return;
                        }
                        onResponseStatus(reqModel, resModel, pal, TPBUSSegmentListResponseModel.class);

                    }
                });
    }

    /**
     * Unlike the search calls, the URL path is fixed while the action name comes from the caller,
     * so ruleName only selects what CoreActionParser runs, not where the body is posted.
     */
    public void reqBUSOrderDetails(Context context, final String ruleName, final TPBUSOrderDetailRequestModel model, final PalCallBack<TPBUSOrderDetailResponseModel> pal) {
        if (ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 6) != null) {
            ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 6).accessFunc(6, new Object[]{context, ruleName, model, pal}, this);
            return;
        }
        RequestModel requestStr = new RequestModel();
        requestStr.setUrl(PalConfig.getBaseUrl() + "bus/api/v1/order/detail");
        requestStr.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        requestStr.setParamsBody(new Gson().toJson(model));

        CoreActionParser actionParser = new CoreActionParser();
        actionParser.runAction(ruleName, context, requestStr,
                new BaseRuleMethon.BaseNaCallBack<TPBUSOrderDetailResponseModel>(pal) {
                    @Override
                    public void onSuccess(String palRuleResponseModel, RequestModel reqModel, ResponseModel resModel) {
                        if (ASMUtils.getInterface("be7e0b3696894819216cd05cb71ec72b", 1) != null) {
                            ASMUtils.getInterface("be7e0b3696894819216cd05cb71ec72b", 1).accessFunc(1, new Object[]{palRuleResponseModel, reqModel, resModel}, this);
                            return;
                        }
                        onResponseStatus(reqModel, resModel, pal, TPBUSOrderDetailResponseModel.class);

                    }
                });
    }

    /**
     * Posts to the fixed refund apply path under a caller-supplied action name, and parses the
     * reply as TrainPalRefundResponseModel.
     */
    public void reqBUSRefundApply(Context context, final String ruleName, final TrainPalRefundRequestModel model, final PalCallBack<TrainPalRefundResponseModel> pal) {
        if (ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 7) != null) {
            ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 7).accessFunc(7, new Object[]{context, ruleName, model, pal}, this);
            return;
        }
        RequestModel requestStr = new RequestModel();
        requestStr.setUrl(PalConfig.getBaseUrl() + "bus/api/v1/refound/Apply");
        requestStr.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        requestStr.setParamsBody(new Gson().toJson(model));

        CoreActionParser actionParser = new CoreActionParser();
        actionParser.runAction(ruleName, context, requestStr,
                new BaseRuleMethon.BaseNaCallBack<TrainPalRefundResponseModel>(pal) {
                    @Override
                    public void onSuccess(String palRuleResponseModel, RequestModel reqModel, ResponseModel resModel) {
                        if (ASMUtils.getInterface("aa25fbaa884fb80e1e8103a5ea0a1693", 1) != null) {
                            ASMUtils.getInterface("aa25fbaa884fb80e1e8103a5ea0a1693", 1).accessFunc(1, new Object[]{palRuleResponseModel, reqModel, resModel}, this);
                            return;
                        }
                        onResponseStatus(reqModel, resModel, pal, TrainPalRefundResponseModel.class);

                    }
                });
    }

    /**
     * Posts to the fixed refund confirm path under a caller-supplied action name, and parses the
     * reply as TrainPalRefundConfirmResponseModel.
     */
    public void reqBUSRefundConfirm(Context context, final String ruleName, final TrainPalRefundConfirmRequestModel model, final PalCallBack<TrainPalRefundConfirmResponseModel> pal) {
        if (ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 8) != null) {
            ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 8).accessFunc(8, new Object[]{context, ruleName, model, pal}, this);
            return;
        }
        RequestModel requestStr = new RequestModel();
        requestStr.setUrl(PalConfig.getBaseUrl() + "bus/api/v1/refound/Confirm");
        requestStr.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);
        requestStr.setParamsBody(new Gson().toJson(model));

        CoreActionParser actionParser = new CoreActionParser();
        actionParser.runAction(ruleName, context, requestStr,
                new BaseRuleMethon.BaseNaCallBack<TrainPalRefundConfirmResponseModel>(pal) {
                    @Override
                    public void onSuccess(String palRuleResponseModel, RequestModel reqModel, ResponseModel resModel) {
                        if (ASMUtils.getInterface("dda625f49445dad7b250c7f3f2282a1b", 1) != null) {
                            ASMUtils.getInterface("dda625f49445dad7b250c7f3f2282a1b", 1).accessFunc(1, new Object[]{palRuleResponseModel, reqModel, resModel}, this);
                            return;
                        }
                        onResponseStatus(reqModel, resModel, pal, TrainPalRefundConfirmResponseModel.class);

                    }
                });
    }

    /**
     * Creates a bus order through the v2 endpoint, using the literal path for both the URL and the
     * action name.
     */
    public void reqBUSCreateOrder(Context context, final TPBUSCreateOrderRequestModel model, final PalCallBack<TrainPalCreateOrderResponseModel> pal) {
        if (ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 9) != null) {
            ASMUtils.getInterface("b4f991d923ed4e59dcc9697a1056e590", 9).accessFunc(9, new Object[]{context, model, pal}, this);
            return;
        }
        RequestModel requestStr = new RequestModel();
        requestStr.setUrl(PalConfig.getBaseUrl() + "bus/api/v2/order/CreateOrder");
        requestStr.setMethod("POSTBODy");

        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        model.setHeader(trainPalHeaderModel);

        // The body is the wrapper CoreUtil.getSecurityEncodeInfo returns for the JSON of
        // model.getData(), not the model itself, so only the data part is passed to it. The header
        // is attached again to that wrapper before serializing.
        TrainPalBaseRequestModelV2 encodeParams = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(model.getData()));
        encodeParams.setHeader(trainPalHeaderModel);
        requestStr.setParamsBody(new Gson().toJson(encodeParams));

        CoreActionParser actionParser = new CoreActionParser();
        actionParser.runAction("bus/api/v2/order/CreateOrder", context, requestStr,
                new BaseRuleMethon.BaseNaCallBack<TrainPalCreateOrderResponseModel>(pal) {
                    @Override
                    public void onSuccess(String palRuleResponseModel, RequestModel reqModel, ResponseModel resModel) {
                        if (ASMUtils.getInterface("b5a58a981b258b79ff669fd2e77925c5", 1) != null) {
                            ASMUtils.getInterface("b5a58a981b258b79ff669fd2e77925c5", 1).accessFunc(1, new Object[]{palRuleResponseModel, reqModel, resModel}, this);
                            return;
                        }
                        // Parsed as the train create-order response type, so the same ack and
                        // retCode rules decide success.
                        onResponseStatus(reqModel, resModel, pal, TrainPalCreateOrderResponseModel.class);

                    }
                });
    }
}
