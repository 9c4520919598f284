package com.eltatro.base.network.engine;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.init.ClientIDInit;
import com.eltatro.base.model.business.TPChangeCreateOrderRequestModel;
import com.eltatro.base.model.business.TPChangeListRequestModel;
import com.eltatro.base.model.business.TPChangeSearchListRequestModel;
import com.eltatro.base.model.business.TPCheckChanneLRegisterRequestModel;
import com.eltatro.base.model.business.TPCheckChannelRegisterResponseModel;
import com.eltatro.base.model.business.TrainChangePasswordRequestModel;
import com.eltatro.base.model.business.TrainChangePasswordResponseModel;
import com.eltatro.base.model.business.TrainPalAccountCardResponseModel;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalCancelOrderResponseModel;
import com.eltatro.base.model.business.TrainPalCancelSplitOrderRequestModel;
import com.eltatro.base.model.business.TrainPalChannelLoginRequestModel;
import com.eltatro.base.model.business.TrainPalChannelLoginResponseModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;
import com.eltatro.base.model.business.split.TPListSplitResponseModel;
import com.eltatro.base.model.business.split.TPSplitRequestModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.model.others.TrainLoginResponseModel;
import com.eltatro.base.util.util.CoreUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Request methods that build a POST call, attach a header, and hand the response to the shared handler.
 */
public class TrainService {
    /**
     * Static hook field read by PatchProxy on every call below. It stays null unless a Robust
     * patch is loaded for this class, and each anonymous callback declares its own because the
     * patch lookup is per class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a CheckUser POST with a fresh header and hands the result to callBack through
     * onResponseStatus. callBack is final because the anonymous handler captures it.
     */
    public void requestCheckUser(final Context context, String str, TrainPalBaseRequestModel trainPalBaseRequestModel, final CallBack<TrainLoginResponseModel> callBack) {
        // AppMethodBeat.i and AppMethodBeat.o must be called with the same value on every return
        // path, the early patch return included, or the Matrix method trace stays unbalanced.
        AppMethodBeat.i(68502);
        // If a Robust patch is registered for this method, the proxy runs it and isSupported is
        // true. The original body is then skipped, so the trace exit must be recorded here before
        // returning.
        if (PatchProxy.proxy(new Object[]{context, str, trainPalBaseRequestModel, callBack}, this, changeQuickRedirect, false, 7396, new Class[]{Context.class, String.class, TrainPalBaseRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68502);
            return;
        }
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        // The path has no leading slash, so the base URL must supply the trailing "/". For a base
        // ending in "/", the result is that base followed by "uk/api/v1/account/CheckUser".
        sb.append("uk/api/v1/account/CheckUser");
        requestModel.setUrl(sb.toString());
        // The method string is passed exactly as written, and every request in this class uses the
        // same value.
        requestModel.setMethod("POSTBODy");
        // A new header object is made on every call and filled by CoreUtil, so no header state is
        // shared between requests.
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // This sets the header on the caller's own request object, so the caller's model is
        // changed. It must come before the Gson serialization so the header is part of the JSON
        // body. A null request model throws a NullPointerException here.
        trainPalBaseRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainPalBaseRequestModel));
        // The caller's str is passed through unchanged as the first runAction argument. The
        // request is handed off here, and the result arrives later through the callback, not as a
        // return value.
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainLoginResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68412);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7471, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68412);
                    return;
                }
                // The response class is passed explicitly because CallBack<T> loses T at runtime
                // through erasure. A mismatched class literal would compile but make
                // onResponseStatus parse into the wrong model.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainLoginResponseModel.class);
                AppMethodBeat.o(68412);
            }
        });
        AppMethodBeat.o(68502);
    }

    /**
     * Same flow as requestCheckUser against queryCanChannelRegist. The caller's request model gets
     * the header and is sent whole.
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
        tPCheckChanneLRegisterRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(tPCheckChanneLRegisterRequestModel));
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPCheckChannelRegisterResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68423);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7482, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68423);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPCheckChannelRegisterResponseModel.class);
                AppMethodBeat.o(68423);
            }
        });
        AppMethodBeat.o(68512);
    }

    /**
     * ChannelLogin goes to the v2 account path and, unlike the other account calls, sends an
     * encoded wrapper of the data rather than the request model itself.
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
        // Only getData() is serialized and passed to CoreUtil.getSecurityEncodeInfo. The body sent
        // is the returned wrapper, not the caller's model, and no header set on the caller's model
        // reaches the server.
        TrainPalBaseRequestModel securityEncodeInfo = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(trainPalChannelLoginRequestModel.getData()));
        // The header goes on the wrapper because the wrapper is what gets serialized next. Setting
        // it on trainPalChannelLoginRequestModel instead would have no effect on the request.
        securityEncodeInfo.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(securityEncodeInfo));
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalChannelLoginResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68460);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7519, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68460);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalChannelLoginResponseModel.class);
                AppMethodBeat.o(68460);
            }
        });
        AppMethodBeat.o(68546);
    }

    /**
     * Loads the account card list. The path segment "Account" is capitalised here, unlike the
     * other account paths, and is sent as written.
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
        trainPalBaseRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainPalBaseRequestModel));
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalAccountCardResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68410);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7469, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68410);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalAccountCardResponseModel.class);
                AppMethodBeat.o(68410);
            }
        });
        AppMethodBeat.o(68500);
    }

    /**
     * Sends the caller's model to ResetPassword with a fresh header. The result is parsed as
     * TrainChangePasswordResponseModel.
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
        trainChangePasswordRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainChangePasswordRequestModel));
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainChangePasswordResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68402);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7461, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68402);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainChangePasswordResponseModel.class);
                AppMethodBeat.o(68402);
            }
        });
        AppMethodBeat.o(68493);
    }

    /**
     * Posts the caller's model to the order CancelSplitOrder path. The response is parsed as
     * TrainPalCancelOrderResponseModel.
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
        trainPalCancelSplitOrderRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainPalCancelSplitOrderRequestModel));
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalCancelOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68409);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7468, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68409);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalCancelOrderResponseModel.class);
                AppMethodBeat.o(68409);
            }
        });
        AppMethodBeat.o(68499);
    }

    /**
     * Exchange search. No str parameter is taken, because the endpoint path itself is passed to
     * runAction.
     */
    public void requestChangeSearchList(final Context context, TPChangeSearchListRequestModel tPChangeSearchListRequestModel, final CallBack<TrainPalSearchListResponseModel> callBack) {
        AppMethodBeat.i(68533);
        if (PatchProxy.proxy(new Object[]{context, tPChangeSearchListRequestModel, callBack}, this, changeQuickRedirect, false, 7427, new Class[]{Context.class, TPChangeSearchListRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68533);
            return;
        }
        // Of the methods in this class, only this one calls ClientIDInit.sendClientID, and it runs
        // before the search request is built or sent.
        ClientIDInit.sendClientID();
        // The endpoint path is fixed here and used twice, as the URL suffix and as runAction's
        // first argument, where other methods take a caller-supplied str. The path has no leading
        // slash, so PalConfig.getBaseUrl() must end with "/": base "…/" plus this path gives
        // "…/common/exchange/api/v1/search".
        final String str = "common/exchange/api/v1/search";
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append(str);
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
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
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalSearchListResponseModel.class);
                AppMethodBeat.o(68446);
            }
        });
        AppMethodBeat.o(68533);
    }

    /**
     * Creates an exchange order through the v2 path, sending the encoded data wrapper instead of
     * the caller's model.
     */
    public void requestChangeCreateOrder(final Context context, TPChangeCreateOrderRequestModel tPChangeCreateOrderRequestModel, final CallBack<TrainPalCreateOrderResponseModel> callBack) {
        AppMethodBeat.i(68555);
        if (PatchProxy.proxy(new Object[]{context, tPChangeCreateOrderRequestModel, callBack}, this, changeQuickRedirect, false, 7449, new Class[]{Context.class, TPChangeCreateOrderRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68555);
            return;
        }
        // Fixed path used both in the URL and as runAction's first argument. It is appended
        // directly to the base URL, so that URL must end with "/".
        final String str = "common/exchange/api/v2/createExchangeOrder";
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append(str);
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // As in requestChannelReg, only getData() is encoded and the caller's model is never
        // serialized. The returned wrapper carries the header and becomes the whole body.
        TrainPalBaseRequestModel securityEncodeInfo = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(tPChangeCreateOrderRequestModel.getData()));
        // The wrapper is a new object returned from the encode step, so the header is attached
        // after that call and before serialization.
        securityEncodeInfo.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(securityEncodeInfo));
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalCreateOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68470);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7529, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68470);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalCreateOrderResponseModel.class);
                AppMethodBeat.o(68470);
            }
        });
        AppMethodBeat.o(68555);
    }

    /**
     * Exchange search list. It has the same shape as requestChangeSearch but uses a different
     * endpoint and request model.
     */
    public void requestChangeSearch(final Context context, TPChangeListRequestModel tPChangeListRequestModel, final CallBack<TrainPalSearchListResponseModel> callBack) {
        AppMethodBeat.i(68515);
        if (PatchProxy.proxy(new Object[]{context, tPChangeListRequestModel, callBack}, this, changeQuickRedirect, false, 7409, new Class[]{Context.class, TPChangeListRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68515);
            return;
        }
        // Fixed path used both in the URL and as runAction's first argument. This method and
        // requestChangeSearchList deliver the same response type from different endpoints.
        final String str = "common/exchange/api/v1/searchlist";
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append(str);
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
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
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalSearchListResponseModel.class);
                AppMethodBeat.o(68426);
            }
        });
        AppMethodBeat.o(68515);
    }

    /**
     * Queries split solutions for an exchange using the caller's TPSplitRequestModel, with the
     * header added in place.
     */
    public void requestChangeSplitList(final Context context, TPSplitRequestModel tPSplitRequestModel, final CallBack<TPListSplitResponseModel> callBack) {
        AppMethodBeat.i(68534);
        if (PatchProxy.proxy(new Object[]{context, tPSplitRequestModel, callBack}, this, changeQuickRedirect, false, 7428, new Class[]{Context.class, TPSplitRequestModel.class, CallBack.class}, void.class).isSupported) {
            AppMethodBeat.o(68534);
            return;
        }
        // Fixed path used both in the URL and as runAction's first argument. The response is
        // parsed as TPListSplitResponseModel, not the search-list model.
        final String str = "common/exchange/api/v1/listQuerySolution";
        RequestModel requestModel = new RequestModel();
        StringBuilder sb = new StringBuilder();
        sb.append(PalConfig.getBaseUrl());
        sb.append(str);
        requestModel.setUrl(sb.toString());
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        tPSplitRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(tPSplitRequestModel));
        new CoreActionParser().runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPListSplitResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String str, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68447);
                if (PatchProxy.proxy(new Object[]{str, requestModel, responseModel}, this, changeQuickRedirect, false, 7506, new Class[]{String.class, RequestModel.class, ResponseModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(68447);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPListSplitResponseModel.class);
                AppMethodBeat.o(68447);
            }
        });
        AppMethodBeat.o(68534);
    }
}
