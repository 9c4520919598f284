package com.eltatro.base.network.engine;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.model.business.TPLiveTrackerRequestModel;
import com.eltatro.base.model.business.TPLiveTrackerResponseModel;
import com.eltatro.base.model.business.TPNoticeTipRequestModel;
import com.eltatro.base.model.business.TPNoticeTipResponseModel;
import com.eltatro.base.model.business.TPRecommendGarvoriaRequestModel;
import com.eltatro.base.model.business.TPRecommendGarvoriaResponseModel;
import com.eltatro.base.model.business.TrainOrderLettersRequestModel;
import com.eltatro.base.model.business.TrainOrderLettersResponseModel;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalCommitLogsRequestModel;
import com.eltatro.base.model.business.TrainPalCommitLogsResponseModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.TrainPalOrderDetailRequestModel;
import com.eltatro.base.model.business.TrainPalOrderDetailResponseModel;
import com.eltatro.base.model.business.split.TPListSplitDetailsRequestModel;
import com.eltatro.base.model.business.split.TPListSplitRequestModel;
import com.eltatro.base.model.business.split.TPListSplitResponseModel;
import com.eltatro.base.model.business.split.TrainSplitResponseModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.model.others.TrainLoginRequestModel;
import com.eltatro.base.model.others.TrainLoginResponseModel;
import com.eltatro.base.model.others.TrainNoticeRequestModel;
import com.eltatro.base.model.others.TrainNoticeResponseModel;
import com.eltatro.base.util.util.CoreUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

// Request methods for the train endpoints: each builds a request with its URL, header and JSON body,
// sends it through the action parser, and hands the result to onResponseStatus.
public class TrainService {
    /**
     * Every PatchProxy.proxy check in TrainService's own methods reads this field. Each anonymous
     * callback declares its own field of the same name for its onSuccess.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //获取通知信息
    public void requestNotice(Context context,String actionName, TrainNoticeRequestModel trainNoticeRequestModel, final CallBack<TrainNoticeResponseModel> callBack) {
        // AppMethodBeat.i and AppMethodBeat.o use the same id within a method. Every exit path
        // must call o, including the early return after a patch, or the pair is left open.
        AppMethodBeat.i(68495);
        // If a patch is held in changeQuickRedirect, PatchProxy runs it in place of this body and
        // isSupported is true, so the method returns immediately. The Object array and the Class
        // array list this method's parameters in the same order. Keep both in step with the
        // signature whenever it changes.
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
        // The header must be filled and attached before toJson below. The body string is a
        // snapshot taken at serialization, so a header set afterwards would not be sent. A null
        // trainNoticeRequestModel fails here with a NullPointerException before anything is sent.
        trainNoticeRequestModel.setHeader(header);
        Gson gson = new Gson();
        // Gson omits null fields by default, so request fields left unset are absent from the JSON
        // rather than sent as null.
        String strBody = gson.toJson(trainNoticeRequestModel);
        requestModel.setParamsBody(strBody);
        // A new header, Gson and parser are created on every call. No request state is shared
        // between calls or methods in this class.
        CoreActionParser coreActionParser = new CoreActionParser();
        // actionName comes from the caller and is not derived from the URL above. Only runAction
        // receives it.
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainNoticeResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68404);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7463, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68404);
                    return;
                }
                // The class literal is handed to onResponseStatus together with callBack, so it
                // must match the CallBack's type parameter. Only onSuccess is overridden here.
                // callBack is captured by this anonymous class, which is why the parameter is
                // final.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainNoticeResponseModel.class);
                AppMethodBeat.o(68404);
            }
        });
        AppMethodBeat.o(68495);
    }

    //日志埋点
    public void requestLocationCommitLogs(Context context,String actionName, TrainPalCommitLogsRequestModel requestDto, final CallBack<TrainPalCommitLogsResponseModel> callBack) {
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
        requestDto.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(requestDto);
        requestModel.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalCommitLogsResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68403);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7462, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68403);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalCommitLogsResponseModel.class);
                AppMethodBeat.o(68403);
            }
        });
        AppMethodBeat.o(68494);
    }

    //登录
    public void requestLogin(Context context,String actionName, TrainLoginRequestModel trainLoginRequestModel, final CallBack<TrainLoginResponseModel> callBack) {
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
        String jsonData = gson.toJson(trainLoginRequestModel.getData());
        // Only getData() is serialized and passed to getSecurityEncodeInfo. Other fields of
        // trainLoginRequestModel never reach the body, so anything the server must receive belongs
        // inside the data object.
        TrainPalBaseRequestModel requestModel2 = CoreUtil.getSecurityEncodeInfo(jsonData);
        // The header goes on the wrapper that getSecurityEncodeInfo returns, after encoding. It is
        // sent beside the encoded data, not inside it.
        requestModel2.setHeader(header);
        requestModel.setParamsBody(gson.toJson(requestModel2));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainLoginResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68456);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7515, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68456);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainLoginResponseModel.class);
                AppMethodBeat.o(68456);
            }
        });
        AppMethodBeat.o(68542);
    }

    //登出接口
    public void requestLogout(Context context,TrainPalBaseRequestModel trainPalBaseRequestModel, final CallBack<TrainPalBaseResponseModel> callBack) {
        AppMethodBeat.i(68503);
        if (PatchProxy.proxy(new Object[]{context, trainPalBaseRequestModel, callBack}, this, changeQuickRedirect, false, 7397, new Class[]{Context.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68503);
            return;
        }
        RequestModel requestModel = new RequestModel();
        // Unlike most endpoints in this class, this path has no "uk/" prefix. The same string is
        // also the action name given to runAction, so editing the path changes both.
        String actionName = "api/v1/account/logout";
        String url = PalConfig.getBaseUrl() + actionName;
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        // The header must be set before serialization; a null trainPalBaseRequestModel fails here
        // before runAction is reached.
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
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalBaseResponseModel.class);
                AppMethodBeat.o(68413);
            }
        });
        AppMethodBeat.o(68503);
    }

    //获取订单详情
    public void requestOrderDetails(Context context,String actionName, TrainPalOrderDetailRequestModel trainPalOrderDetailRequestModel, final CallBack<TrainPalOrderDetailResponseModel> callBack) {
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
        trainPalOrderDetailRequestModel.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(trainPalOrderDetailRequestModel);
        requestModel.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalOrderDetailResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68430);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7489, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68430);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalOrderDetailResponseModel.class);
                AppMethodBeat.o(68430);
            }
        });
        AppMethodBeat.o(68483);
    }

    //获取订单邮寄信息
    public void requestOrderLetters(Context context,String actionName, TrainOrderLettersRequestModel trainOrderLettersRequestModel, final CallBack<TrainOrderLettersResponseModel> callBack) {
        AppMethodBeat.i(68554);
        if (PatchProxy.proxy(new Object[]{context, actionName, trainOrderLettersRequestModel, callBack}, this, changeQuickRedirect, false, 7448, new Class[]{Context.class, String.class, TrainOrderLettersRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68554);
            return;
        }
        Gson gson = new Gson();
        String jsonData = gson.toJson(trainOrderLettersRequestModel.getData());

        // As in requestLogin, only getData() passes through getSecurityEncodeInfo. Fields outside
        // the data object are dropped, and the header below is attached to the returned wrapper,
        // outside the encoded part.
        TrainPalBaseRequestModel requestModel = CoreUtil.getSecurityEncodeInfo(jsonData);//加密
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        // The header is attached after getSecurityEncodeInfo returns, so it stays outside the
        // encoded data.
        requestModel.setHeader(header);

        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "uk/api/v2/order/letters");
        requestModel1.setMethod("POSTBODy");
        // The body is the wrapper from getSecurityEncodeInfo, not trainOrderLettersRequestModel
        // itself.
        String paramsBody = gson.toJson(requestModel);
        requestModel1.setParamsBody(paramsBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(actionName, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainOrderLettersResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68469);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7528, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68469);
                    return;
                }
                // requestModel here is the onSuccess parameter. It shadows the local wrapper of
                // the same name declared above, so that wrapper cannot be reached inside this
                // callback.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainOrderLettersResponseModel.class);
                AppMethodBeat.o(68469);
            }
        });
        AppMethodBeat.o(68554);
    }

    //TP列表拆票
    public void requestListSplit(Context context,String actionName, TPListSplitRequestModel trainListSplitRequestModel, final CallBack<TPListSplitResponseModel> callBack) {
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
        trainListSplitRequestModel.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(trainListSplitRequestModel);
        requestModel.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPListSplitResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68417);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7476, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68417);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPListSplitResponseModel.class);
                AppMethodBeat.o(68417);
            }
        });
        AppMethodBeat.o(68507);
    }

    //TP列表拆票详情
    public void requestListSplitDetails(Context context,String actionName, TPListSplitDetailsRequestModel trainListSplitRequestModel, final CallBack<TrainSplitResponseModel> callBack) {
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
        trainListSplitRequestModel.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(trainListSplitRequestModel);
        requestModel.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        // The details request answers with TrainSplitResponseModel, not the
        // TPListSplitResponseModel used by requestListSplit. The class literal in onSuccess must
        // follow this callback type.
        coreActionParser.runAction(actionName, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainSplitResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68418);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7477, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68418);
                    return;
                }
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
        AppMethodBeat.i(68527);
        if (PatchProxy.proxy(new Object[]{context, trainDetailRequestModel, callBack}, this, changeQuickRedirect, false, 7421, new Class[]{Context.class, TPLiveTrackerRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68527);
            return;
        }
        RequestModel requestModel = new RequestModel();
        // This string is both the URL suffix and the action name passed to runAction. Callers of
        // this method cannot supply their own action name.
        String action = "common/search/api/v1/liveTracker";
        String url = PalConfig.getBaseUrl() + action;
        requestModel.setUrl(url);
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        trainDetailRequestModel.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(trainDetailRequestModel);
        requestModel.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        // The action name passed here is the local action string, not a caller argument. The
        // response still arrives through onSuccess with the transport request and response models.
        coreActionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPLiveTrackerResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68439);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7498, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68439);
                    return;
                }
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
        AppMethodBeat.i(68517);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7411, new Class[]{Context.class, TPNoticeTipRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68517);
            return;
        }
        // The argument named requestModel is the business model that becomes the JSON body.
        // requestModel2 is the transport request carrying the URL, method and body.
        RequestModel requestModel2 = new RequestModel();
        String action = "common/notice/api/v1/tip";
        String url = PalConfig.getBaseUrl() + action;
        requestModel2.setUrl(url);
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        requestModel.setHeader(header);
        Gson gson = new Gson();
        String strBody = gson.toJson(requestModel);
        requestModel2.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        // The transport request requestModel2 is what runAction sends. The business model reaches
        // the server only as the JSON body built above.
        coreActionParser.runAction(action, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TPNoticeTipResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68428);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7487, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68428);
                    return;
                }
                // requestModel here is the onSuccess parameter, not the TPNoticeTipRequestModel
                // argument of requestNoticeTip. The parameter shadows that argument throughout
                // this callback.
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
        AppMethodBeat.i(68539);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7433, new Class[]{Context.class, TPRecommendGarvoriaRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68539);
            return;
        }
        // requestModel is the business model serialized as the body, and requestModel2 is the
        // transport request. Mixing them up would send the wrong object.
        RequestModel requestModel2 = new RequestModel();
        // As with the other methods that build their own action string, the URL suffix and the
        // runAction name are the same value and change together.
        String action = "palstore/api/v1/searchList/recommendRailCard";
        String url = PalConfig.getBaseUrl() + action;
        requestModel2.setUrl(url);
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(header);//公共头部信息
        // The header must be attached before toJson below, or it is left out of the body. A null
        // requestModel fails here with a NullPointerException.
        requestModel.setHeader(header);

        Gson gson = new Gson();
        String strBody = gson.toJson(requestModel);
        requestModel2.setParamsBody(strBody);
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(action, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TPRecommendGarvoriaResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String actionName, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68453);
                if (PatchProxy.proxy(new Object[]{actionName, requestModel, responseModel}, this, changeQuickRedirect, false, 7512, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68453);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPRecommendGarvoriaResponseModel.class);
                AppMethodBeat.o(68453);
            }
        });
        AppMethodBeat.o(68539);
    }
}
