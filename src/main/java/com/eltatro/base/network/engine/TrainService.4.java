package com.eltatro.base.network.engine;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.constant.common.PalConfig;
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
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalCreateOrderRequestModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.TrainPalInitResponseModel;
import com.eltatro.base.model.business.TrainPalInitVersionResponseModel;
import com.eltatro.base.model.business.TrainPalInviteVerifyRequestModel;
import com.eltatro.base.model.business.TrainPalInviteVerifyResponseModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;
import com.eltatro.base.model.common.TPPushMessageConfigRequestModel;
import com.eltatro.base.model.common.TPPushMessageConfigResponseModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.util.util.CoreUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Each method here builds and sends one backend call. It joins a relative path onto
 * PalConfig.getBaseUrl() and stamps a new TrainPalHeaderModel filled by CoreUtil. It then
 * serializes the body with Gson and hands it to a new CoreActionParser. Results come back through
 * a BaseNaCallBack whose onSuccess forwards to onResponseStatus along with the expected response
 * class.
 */
public class TrainService
{
    /**
     * PatchProxy.proxy reads this at the start of every method here. When it reports the call as
     * supported, the method body is skipped entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @interface 通用 获取消息列表
     */
    public void requestGetMessageList(Context context, TPMessageListRequestModel requestModel, CallBack<TPMessageListResponseModel> callBack) {
        // AppMethodBeat.i and AppMethodBeat.o bracket the method with the same id. The o call must
        // run on every exit path, including the early return below, or the trace is left
        // unbalanced.
        AppMethodBeat.i(68528);
        // The Object array and the Class array list the parameters in the same order. Both must
        // change together with the signature.
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7422, new Class[]{Context.class, TPMessageListRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            // Nothing is sent on this path; the patched code has handled the call.
            AppMethodBeat.o(68528);
            return;
        }
        String url = "common/message/api/v1/getMessageList";
        RequestModel requestModel1 = new RequestModel();
        // The path has no leading slash, so the base URL must end with one. For example, a base
        // ending in "/" plus "common/message/api/v1/getMessageList" gives
        // ".../common/message/api/v1/getMessageList".
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // This overwrites any header already on the caller's model. It has to happen before toJson
        // below, or the header would be missing from the body. A null requestModel throws here,
        // before anything is sent.
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);

        // The body is an immutable string from here on, so later changes to requestModel do not
        // alter what is sent.
        requestModel1.setParamsBody(postData);
        // The path doubles as the first argument to runAction. Only onSuccess is overridden; every
        // other outcome is left to BaseNaCallBack, which is given the same callBack.
        new CoreActionParser().runAction(url, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPMessageListResponseModel>(callBack) {
            // The callback has its own redirect field, so it can be patched separately from
            // TrainService.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68440);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7499, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68440);
                    return;
                }
                // The class token tells onResponseStatus which response type belongs to callBack.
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
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);

        requestModel1.setParamsBody(postData);
        new CoreActionParser().runAction(url, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPPushMessageConfigResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68442);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7501, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68442);
                    return;
                }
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
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);

        requestModel1.setParamsBody(postData);
        new CoreActionParser().runAction(url, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPGetTravelInfoResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68432);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7491, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68432);
                    return;
                }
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
        AppMethodBeat.i(68510);
        if (PatchProxy.proxy(new Object[]{context, deviceID, requestModel, callBack}, this, changeQuickRedirect, false, 7404, new Class[]{Context.class, String.class, TPGetUserInfoRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68510);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        // The path is used only to build the URL. runAction below is keyed by deviceID instead.
        String url = "uk/api/v1/account/getUserInfo";
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);
        requestModel1.setParamsBody(postData);

        // Like requestInit, requestInitVersion, requestInviteVerify and
        // requestLinkOrderWithUserAccount, this call passes deviceID rather than the path as the
        // first argument to runAction.
        new CoreActionParser().runAction(deviceID, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPGetUserInfoResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68421);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7480, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68421);
                    return;
                }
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
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);

        requestModel1.setParamsBody(postData);
        new CoreActionParser().runAction(url, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPXProductResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68424);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7483, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68424);
                    return;
                }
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
        AppMethodBeat.i(68556);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7450, new Class[]{Context.class, TrainPalCreateOrderRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68556);
            return;
        }
        String url = "common/exchange/api/v2/createNewOrder";
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        // In this method the header never touches the caller's model. It is attached to the
        // wrapper built after the data is passed through getSecurityEncodeInfo.
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);

        Gson gson = new Gson();
        // Only the data part is serialized, so any header already on the caller's model is not
        // sent.
        String postDataStr = gson.toJson(requestModel.getData());

        // The header is set after this call, so it is not part of the string given to
        // getSecurityEncodeInfo. It rides beside the result in the outer TrainPalBaseRequestModel.
        TrainPalBaseRequestModel baseRequestModel = CoreUtil.getSecurityEncodeInfo(postDataStr);
        baseRequestModel.setHeader(headerModel);

        // This is the second serialization: the body is the JSON of the wrapper, not of the
        // caller's model.
        String request = gson.toJson(baseRequestModel);

        requestModel1.setParamsBody(request);
        new CoreActionParser().runAction(url, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainPalCreateOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68471);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7530, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68471);
                    return;
                }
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
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);

        requestModel1.setParamsBody(postData);
        new CoreActionParser().runAction(url, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainPalSearchListResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68427);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7486, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68427);
                    return;
                }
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
        AppMethodBeat.i(68480);
        if (PatchProxy.proxy(new Object[]{context, deviceID, callBack}, this, changeQuickRedirect, false, 7374, new Class[]{Context.class, String.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68480);
            return;
        }
        RequestModel requestModel = new RequestModel();
        // The path is used only for the URL; the parser call below is keyed by deviceID.
        String url = "uk/api/v1/Init/Sign";
        requestModel.setUrl(PalConfig.getBaseUrl() + url);
        requestModel.setMethod("POSTBODy");

        // Init/Sign has no caller-supplied content. The body is a bare TrainPalBaseRequestModel
        // that carries only the header.
        TrainPalBaseRequestModel initRequestModel = new TrainPalBaseRequestModel();
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        initRequestModel.setHeader(headerModel);

        Gson gson = new Gson();
        // The header must be on initRequestModel before this line, or the body would serialize
        // without it.
        String postData = gson.toJson(initRequestModel);

        requestModel.setParamsBody(postData);

        new CoreActionParser().runAction(deviceID, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalInitResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68397);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7456, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68397);
                    return;
                }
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
        // The caller's model is sent as plain JSON with the header set on it directly. Unlike
        // requestInviteVerify, its data does not go through getSecurityEncodeInfo.
        requestModel.setHeader(headerModel);

        Gson gson = new Gson();
        String postData = gson.toJson(requestModel);

        requestModel1.setParamsBody(postData);

        new CoreActionParser().runAction(deviceID, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainPalInitVersionResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68398);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7457, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68398);
                    return;
                }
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
        AppMethodBeat.i(68544);
        if (PatchProxy.proxy(new Object[]{context, deviceID, requestModel, callBack}, this, changeQuickRedirect, false, 7438, new Class[]{Context.class, String.class, TrainPalInviteVerifyRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68544);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        // This uses the v2 path while the other account calls here use v1. The body layout below
        // differs accordingly.
        String url = "uk/api/v2/account/InviteVerify";
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);

        Gson gson = new Gson();
        // Only the data part of the caller's model is serialized. The header is built separately
        // and never set on requestModel.
        String postDataStr = gson.toJson(requestModel.getData());

        // The header is set after this call, keeping it out of the string given to
        // getSecurityEncodeInfo.
        TrainPalBaseRequestModel baseRequestModel = CoreUtil.getSecurityEncodeInfo(postDataStr);
        baseRequestModel.setHeader(headerModel);

        // The final body is the wrapper's JSON. A null result from getSecurityEncodeInfo would
        // fail on setHeader above, before this point.
        String postData = gson.toJson(baseRequestModel);

        requestModel1.setParamsBody(postData);

        new CoreActionParser().runAction(deviceID, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainPalInviteVerifyResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68458);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7517, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68458);
                    return;
                }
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
        AppMethodBeat.i(68553);
        if (PatchProxy.proxy(new Object[]{context, deviceID, requestModel, callBack}, this, changeQuickRedirect, false, 7447, new Class[]{Context.class, String.class, TrainLinkOrderRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68553);
            return;
        }

        // The same layout as requestInviteVerify: the data is serialized alone, passed through
        // getSecurityEncodeInfo, and wrapped with a fresh header.
        RequestModel requestModel1 = new RequestModel();
        String url = "uk/api/v2/order/linkOrderWithUserAccount";
        requestModel1.setUrl(PalConfig.getBaseUrl() + url);
        requestModel1.setMethod("POSTBODy");

        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);

        Gson gson = new Gson();
        // Fields outside getData() on the caller's model are not sent.
        String postDataStr = gson.toJson(requestModel.getData());

        TrainPalBaseRequestModel baseRequestModel = CoreUtil.getSecurityEncodeInfo(postDataStr);
        // The header is attached after that call, so it stays outside the string given to
        // getSecurityEncodeInfo.
        baseRequestModel.setHeader(headerModel);

        String postData = gson.toJson(baseRequestModel);
        requestModel1.setParamsBody(postData);

        // Keyed by deviceID rather than the path, and dispatched from a new CoreActionParser on
        // each call.
        new CoreActionParser().runAction(deviceID, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainLinkOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String rawResult, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68468);
                if (PatchProxy.proxy(new Object[]{rawResult, requestModel, responseModel}, this, changeQuickRedirect, false, 7527, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68468);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainLinkOrderResponseModel.class);
                AppMethodBeat.o(68468);
            }
        });
        AppMethodBeat.o(68553);
    }

}
