package com.eltatro.base.network.engine;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.init.ClientIDInit;
import com.eltatro.base.model.business.TPReceiveListPopupRequestModel;
import com.eltatro.base.model.business.TPReceiveListPopupResponseModel;
import com.eltatro.base.model.business.TPSearchListPopupResponseModel;
import com.eltatro.base.model.business.TPStationRequestModel;
import com.eltatro.base.model.business.TPStationResponseModel;
import com.eltatro.base.model.business.TrainEditCardRequestModel;
import com.eltatro.base.model.business.TrainEditCardResponseModel;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.TrainPalOrderStopInfoRequestModel;
import com.eltatro.base.model.business.TrainPalOrderStopInfoResponseModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.TrainSendCodeRequestModel;
import com.eltatro.base.model.business.TrainSendCodeResponseModel;
import com.eltatro.base.model.business.split.TPRefreshSearchIDRequestModel;
import com.eltatro.base.model.business.split.TPRefreshSearchIDResponseModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.model.others.TrainRegisterRequestModel;
import com.eltatro.base.model.others.TrainRegisterResponseModel;
import com.eltatro.base.model.garvoria.TPGarvoRiaDetailRequestModel;
import com.eltatro.base.model.garvoria.TPGarvoRiaDetailResponseModel;
import com.eltatro.base.model.garvoria.TPGarvoRiaListResponseModel;
import com.eltatro.base.util.util.CoreUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Request methods that build a request, send it through the action parser,
 * and hand the result to the shared response handler.
 */
public class TrainService {
    /**
     * This static field is passed to every PatchProxy.proxy call in TrainService's own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void requestOrderStopInfo(Context context, String action, TrainPalOrderStopInfoRequestModel request, CallBack<TrainPalOrderStopInfoResponseModel> callBack) {
        // The ids passed to AppMethodBeat.i and AppMethodBeat.o within one method must be equal.
        // Each method uses its own id.
        AppMethodBeat.i(68506);
        // When the hot-patch proxy reports the call as handled, the method returns at once.
        // AppMethodBeat.o must still run on that path so every i has a matching o with the same
        // id. If the parameter list changes, update the Object[] and the Class[] together so they
        // keep the same order and length.
        if (PatchProxy.proxy(new Object[]{context, action, request, callBack}, this, changeQuickRedirect, false, 7400, new Class[]{Context.class, String.class, TrainPalOrderStopInfoRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68506);
            return;
        }
        RequestModel body = new RequestModel();
        // Here the action is both the URL suffix after the base URL and the runAction key. It must
        // be a relative path such as "uk/api/v1/search/detail", without a leading base URL.
        body.setUrl(PalConfig.getBaseUrl() + action);
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        // A new header model is filled for each call, so values read by CoreUtil at call time are
        // used rather than values from an earlier request.
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // This overwrites the header on the caller's own request object, so a model reused across
        // calls carries the latest header. The request must not be null, or this line throws.
        request.setHeader(headerModel);
        // Serialization happens after setHeader, so the header is part of the JSON. Swapping these
        // two lines would send a body without the new header.
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        // A new CoreActionParser is created per request, so no parser state is shared between
        // calls.
        new CoreActionParser().runAction(action, context, body, new BaseRuleMethon.BaseNaCallBack<TrainPalOrderStopInfoResponseModel>(callBack) {
            // Each anonymous callback declares its own patch redirect field, separate from the one
            // on TrainService.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68416);
                // The condition is negated: the shared handler runs only when no patch handled
                // onSuccess. AppMethodBeat.o below runs in both cases.
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7475, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    // The response class is passed so the shared handler has the concrete type for
                    // this endpoint's result. The callBack must be typed to the same class.
                    TrainService.this.onResponseStatus(body, response, callBack, TrainPalOrderStopInfoResponseModel.class);
                }
                AppMethodBeat.o(68416);
            }
        });
        AppMethodBeat.o(68506);
    }

    public void requestSendCode(Context context, String action, TrainSendCodeRequestModel request, CallBack<TrainSendCodeResponseModel> callBack) {
        AppMethodBeat.i(68491);
        if (PatchProxy.proxy(new Object[]{context, action, request, callBack}, this, changeQuickRedirect, false, 7385, new Class[]{Context.class, String.class, TrainSendCodeRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68491);
            return;
        }
        RequestModel body = new RequestModel();
        // The URL is fixed, and the action argument only reaches runAction. Changing the action
        // does not change where the request is posted.
        body.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/Mail/SendVerifyMail");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        new CoreActionParser().runAction(action, context, body, new BaseRuleMethon.BaseNaCallBack<TrainSendCodeResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68400);
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7459, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TrainSendCodeResponseModel.class);
                }
                AppMethodBeat.o(68400);
            }
        });
        AppMethodBeat.o(68491);
    }

    public void requestSaveCard(Context context, String action, TrainEditCardRequestModel request, CallBack<TrainEditCardResponseModel> callBack) {
        AppMethodBeat.i(68548);
        if (PatchProxy.proxy(new Object[]{context, action, request, callBack}, this, changeQuickRedirect, false, 7442, new Class[]{Context.class, String.class, TrainEditCardRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68548);
            return;
        }
        RequestModel body = new RequestModel();
        // The URL path is fixed here, while the caller's action is used only as the runAction key.
        // The two strings are independent and can differ.
        body.setUrl(PalConfig.getBaseUrl() + "uk/api/v2/Account/SaveCard");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Only the data part of the request is serialized here, not the whole model. Any header
        // the caller set on the request is not sent; the header goes on the wrapper built from the
        // encoded payload instead.
        String requestBody = new Gson().toJson(request.getData());
        // The JSON of the data is passed through getSecurityEncodeInfo. The request model's own
        // fields travel only inside whatever that wrapper holds.
        TrainPalBaseRequestModel baseRequest = CoreUtil.getSecurityEncodeInfo(requestBody);
        // The header is attached after encoding, so it sits beside the encoded payload rather than
        // inside it. Moving this before the encode call would not put it into the payload.
        baseRequest.setHeader(headerModel);
        String baseStr = new Gson().toJson(baseRequest);
        body.setParamsBody(baseStr);
        // The anonymous callback also receives callBack through the BaseNaCallBack constructor.
        // Only onSuccess is overridden here.
        new CoreActionParser().runAction(action, context, body, new BaseRuleMethon.BaseNaCallBack<TrainEditCardResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68462);
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7521, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TrainEditCardResponseModel.class);
                }
                AppMethodBeat.o(68462);
            }
        });
        AppMethodBeat.o(68548);
    }

    public void requestRegister(Context context, String action, TrainRegisterRequestModel request, CallBack<TrainRegisterResponseModel> callBack) {
        AppMethodBeat.i(68543);
        if (PatchProxy.proxy(new Object[]{context, action, request, callBack}, this, changeQuickRedirect, false, 7437, new Class[]{Context.class, String.class, TrainRegisterRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68543);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "uk/api/v2/account/Regist");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // Same layout as requestSaveCard: serialize only getData(), wrap it through
        // getSecurityEncodeInfo, then put the header on the wrapper.
        String requestBody = new Gson().toJson(request.getData());
        TrainPalBaseRequestModel baseRequest = CoreUtil.getSecurityEncodeInfo(requestBody);
        baseRequest.setHeader(headerModel);
        String baseStr = new Gson().toJson(baseRequest);
        body.setParamsBody(baseStr);
        new CoreActionParser().runAction(action, context, body, new BaseRuleMethon.BaseNaCallBack<TrainRegisterResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68457);
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7516, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TrainRegisterResponseModel.class);
                }
                AppMethodBeat.o(68457);
            }
        });
        AppMethodBeat.o(68543);
    }

    public void requestReceiveListPopup(Context context, TPReceiveListPopupRequestModel request, CallBack<TPReceiveListPopupResponseModel> callBack) {
        AppMethodBeat.i(68538);
        if (PatchProxy.proxy(new Object[]{context, request, callBack}, this, changeQuickRedirect, false, 7432, new Class[]{Context.class, TPReceiveListPopupRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68538);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "market/popup/api/v1/receive");
        // The method string is used exactly as written, including its letter case. The same
        // literal appears in every request in this class.
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        // The action key repeats the URL path literal. If the endpoint changes, change both
        // strings together.
        new CoreActionParser().runAction("market/popup/api/v1/receive", context, body, new BaseRuleMethon.BaseNaCallBack<TPReceiveListPopupResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68451);
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7510, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TPReceiveListPopupResponseModel.class);
                }
                AppMethodBeat.o(68451);
            }
        });
        AppMethodBeat.o(68538);
    }

    public void requestSearchListPopup(Context context, CallBack<TPSearchListPopupResponseModel> callBack) {
        AppMethodBeat.i(68537);
        if (PatchProxy.proxy(new Object[]{context, callBack}, this, changeQuickRedirect, false, 7431, new Class[]{Context.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68537);
            return;
        }
        RequestModel body = new RequestModel();
        // The path ends in getSearchListPopup and is repeated as the runAction key below. Keep
        // both strings in step.
        body.setUrl(PalConfig.getBaseUrl() + "market/popup/api/v1/getSearchListPopup");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // This endpoint takes no request argument. The body is a new base model whose only field
        // set here is the header.
        TrainPalBaseRequestModel drJsonModel = new TrainPalBaseRequestModel();
        drJsonModel.setHeader(headerModel);
        body.setParamsBody(new Gson().toJson(drJsonModel));
        new CoreActionParser().runAction("market/popup/api/v1/getSearchListPopup", context, body, new BaseRuleMethon.BaseNaCallBack<TPSearchListPopupResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68450);
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7509, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TPSearchListPopupResponseModel.class);
                }
                AppMethodBeat.o(68450);
            }
        });
        AppMethodBeat.o(68537);
    }

    public void requestRefreshSplitSearchID(Context context, String action, TPRefreshSearchIDRequestModel request, CallBack<TPRefreshSearchIDResponseModel> callBack) {
        AppMethodBeat.i(68509);
        if (PatchProxy.proxy(new Object[]{context, action, request, callBack}, this, changeQuickRedirect, false, 7403, new Class[]{Context.class, String.class, TPRefreshSearchIDRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68509);
            return;
        }
        RequestModel body = new RequestModel();
        // Fixed URL. The caller's action goes only to runAction and is not checked against this
        // path.
        body.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/splitTicket/refreshProgressiveSearchID");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        new CoreActionParser().runAction(action, context, body, new BaseRuleMethon.BaseNaCallBack<TPRefreshSearchIDResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68420);
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7479, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TPRefreshSearchIDResponseModel.class);
                }
                AppMethodBeat.o(68420);
            }
        });
        AppMethodBeat.o(68509);
    }

    public void requestSearchDetails(Context context, String action, TrainPalSearchDetailRequestModel request, CallBack<TrainPalSearchDetailResponseModel> callBack) {
        AppMethodBeat.i(68481);
        if (PatchProxy.proxy(new Object[]{context, action, request, callBack}, this, changeQuickRedirect, false, 7375, new Class[]{Context.class, String.class, TrainPalSearchDetailRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68481);
            return;
        }
        // This runs on every call, before the request body is built, not only on the first search.
        ClientIDInit.sendClientID();
        RequestModel body = new RequestModel();
        // Fixed URL. The caller's action is passed to runAction unchanged.
        body.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/search/detail");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        request.setHeader(headerModel);
        body.setParamsBody(new Gson().toJson(request));
        new CoreActionParser().runAction(action, context, body, new BaseRuleMethon.BaseNaCallBack<TrainPalSearchDetailResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68408);
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7467, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TrainPalSearchDetailResponseModel.class);
                }
                AppMethodBeat.o(68408);
            }
        });
        AppMethodBeat.o(68481);
    }

    public void requestSearchStation(Context context, TPStationRequestModel request, CallBack<TPStationResponseModel> callBack) {
        AppMethodBeat.i(68519);
        if (PatchProxy.proxy(new Object[]{context, request, callBack}, this, changeQuickRedirect, false, 7413, new Class[]{Context.class, TPStationRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68519);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/Location/Search");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        // The action key repeats the URL path above. Keep the two literals identical.
        new CoreActionParser().runAction("uk/api/v1/Location/Search", context, body, new BaseRuleMethon.BaseNaCallBack<TPStationResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68431);
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7490, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TPStationResponseModel.class);
                }
                AppMethodBeat.o(68431);
            }
        });
        AppMethodBeat.o(68519);
    }

    public void requestGarvoriaList(Context context, TrainPalBaseRequestModel request, CallBack<TPGarvoRiaListResponseModel> callBack) {
        AppMethodBeat.i(68521);
        if (PatchProxy.proxy(new Object[]{context, request, callBack}, this, changeQuickRedirect, false, 7415, new Class[]{Context.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68521);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "palstore/api/v1/queryRailCardOrderList");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        // The caller's base model gets its header replaced in place. The same object is then
        // serialized as the whole body, with no encoding step.
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        // The action key repeats the URL path above. Keep the two literals identical.
        new CoreActionParser().runAction("palstore/api/v1/queryRailCardOrderList", context, body, new BaseRuleMethon.BaseNaCallBack<TPGarvoRiaListResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68433);
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7492, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TPGarvoRiaListResponseModel.class);
                }
                AppMethodBeat.o(68433);
            }
        });
        AppMethodBeat.o(68521);
    }

    public void requestGarvoriaDetail(Context context, TPGarvoRiaDetailRequestModel request, CallBack<TPGarvoRiaDetailResponseModel> callBack) {
        AppMethodBeat.i(68522);
        if (PatchProxy.proxy(new Object[]{context, request, callBack}, this, changeQuickRedirect, false, 7416, new Class[]{Context.class, TPGarvoRiaDetailRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68522);
            return;
        }
        RequestModel body = new RequestModel();
        body.setUrl(PalConfig.getBaseUrl() + "palstore/api/v1/searchRailCardDetail");
        body.setMethod("POSTBODy");
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headerModel);
        request.setHeader(headerModel);
        String requestBody = new Gson().toJson(request);
        body.setParamsBody(requestBody);
        // The action key repeats the URL path above. Keep the two literals identical.
        new CoreActionParser().runAction("palstore/api/v1/searchRailCardDetail", context, body, new BaseRuleMethon.BaseNaCallBack<TPGarvoRiaDetailResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String url, RequestModel body, ResponseModel response) {
                AppMethodBeat.i(68434);
                if (!PatchProxy.proxy(new Object[]{url, body, response}, this, changeQuickRedirect, false, 7493, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    TrainService.this.onResponseStatus(body, response, callBack, TPGarvoRiaDetailResponseModel.class);
                }
                AppMethodBeat.o(68434);
            }
        });
        AppMethodBeat.o(68522);
    }
}
