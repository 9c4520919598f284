package com.eltatro.base.network.engine;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.model.business.TPFlightLocationResponseModel;
import com.eltatro.base.model.business.TPFlightOrderListResponseModel;
import com.eltatro.base.model.business.TrainCheckEamilRequestModel;
import com.eltatro.base.model.business.TrainCheckEmailResponseModel;
import com.eltatro.base.model.business.TrainCouponListRequestModel;
import com.eltatro.base.model.business.TrainExchangeCouponRequestModel;
import com.eltatro.base.model.business.TrainExchangeCouponResponseModel;
import com.eltatro.base.model.business.TrainFCMUploadRequestModel;
import com.eltatro.base.model.business.TrainFCMUploadResponseModel;
import com.eltatro.base.model.business.TrainGetLinkOrderResponseModel;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalCouponResponseModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.TrainPalOrderDeleteRequestModel;
import com.eltatro.base.model.business.TrainPalOrderDeleteResponseModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.model.others.TrainDeleteCardRequestModel;
import com.eltatro.base.model.others.TrainDeleteCardResponseModel;
import com.eltatro.base.model.payment.request.TPCheckWalletPasswordRequestModel;
import com.eltatro.base.model.payment.response.TPCheckWalletPasswordResponseModel;
import com.eltatro.base.util.util.CoreUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * TrainService.java
 * <p/>
 * 此类作用:builds and sends the app's server api requests
 */
public class TrainService {
    /**
     * Robust patch slot shared by every method of this class. While it is null, PatchProxy.proxy
     * reports unsupported and each method runs its own body. Once a patch sets it, a patched
     * method is answered by the patch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 优惠券列表
    public void requestCouponList(Context context, String action, TrainCouponListRequestModel requestModel, final CallBack<TrainPalCouponResponseModel> callBack){
        // Coupon list request. The body is encoded: only requestModel.getData() is serialized and
        // passed through CoreUtil.getSecurityEncodeInfo, and the header goes on the returned
        // wrapper, not on the caller's model. Every exit must call AppMethodBeat.o with the same
        // id given to i here, including the early patch return, or the trace pairs no longer
        // match.
        AppMethodBeat.i(68549);
        // If a patch handles the call, it has already done all the work. Returning here skips
        // building and sending the request.
        if (PatchProxy.proxy(new Object[]{context, action, requestModel, callBack}, this, changeQuickRedirect, false, 7443, new Class[]{Context.class, String.class, TrainCouponListRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68549);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        // The path has no leading slash, so PalConfig.getBaseUrl() must end with one. Otherwise
        // the base and the path join into a single path segment.
        requestModel1.setUrl(PalConfig.getBaseUrl() + "common/coupon/api/v2/List");
        // Keep this exact spelling; every request in this class passes the same method string.
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        // A fresh header is filled on each call, so each request carries the values read at send
        // time.
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);

        // Gson turns a null getData() into the text "null", which is then encoded like any other
        // payload.
        TrainPalBaseRequestModel model = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData()));
        // The header is set after encoding, so it sits beside the encoded payload in plain JSON
        // rather than inside it.
        model.setHeader(trainPalHeaderModel);

        // Serialize only after setHeader. Gson reads the fields at this point, so later changes to
        // model are not sent.
        requestModel1.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        // The action comes from the caller and is passed through unchanged.
        coreActionParser.runAction(action, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainPalCouponResponseModel>(callBack) {
            // Each anonymous callback has its own patch slot, so onSuccess can be patched
            // separately from the method that created it.
            public static ChangeQuickRedirect changeQuickRedirect;

            // Only success is overridden here. Everything else is left to BaseNaCallBack, which
            // receives callBack through its constructor.
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68464);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7523, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68464);
                    return;
                }
                // The requestModel here is the callback parameter, the RequestModel that was sent,
                // not the caller's coupon model, which it shadows. The class literal is needed
                // because the type argument of callBack is erased at runtime.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalCouponResponseModel.class);
                AppMethodBeat.o(68464);
            }
        });
        AppMethodBeat.o(68549);
    }
    // 兑换优惠券
    public void requestExchangeCoupon(Context context, String action, TrainExchangeCouponRequestModel requestModel, final CallBack<TrainExchangeCouponResponseModel> callBack){
        // Coupon exchange request. It is built the same way as the coupon list, with the data
        // encoded and the header on the wrapper.
        AppMethodBeat.i(68550);
        if (PatchProxy.proxy(new Object[]{context, action, requestModel, callBack}, this, changeQuickRedirect, false, 7444, new Class[]{Context.class, String.class, TrainExchangeCouponRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68550);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "common/coupon/api/v2/GetCoupon");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);

        TrainPalBaseRequestModel model = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData()));
        model.setHeader(trainPalHeaderModel);

        requestModel1.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(action, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainExchangeCouponResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68465);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7524, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68465);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainExchangeCouponResponseModel.class);
                AppMethodBeat.o(68465);
            }
        });
        AppMethodBeat.o(68550);
    }
    // FCM上传
    public void requestFCMUpload(Context context, String action, TrainFCMUploadRequestModel requestModel, final CallBack<TrainFCMUploadResponseModel> callBack){
        // FCM upload request. It uses the same encoded body layout as the coupon requests.
        AppMethodBeat.i(68547);
        if (PatchProxy.proxy(new Object[]{context, action, requestModel, callBack}, this, changeQuickRedirect, false, 7441, new Class[]{Context.class, String.class, TrainFCMUploadRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68547);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "uk/api/v2/fcm/upload");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);

        TrainPalBaseRequestModel model = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData()));
        model.setHeader(trainPalHeaderModel);

        requestModel1.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(action, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainFCMUploadResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68461);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7520, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68461);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainFCMUploadResponseModel.class);
                AppMethodBeat.o(68461);
            }
        });
        AppMethodBeat.o(68547);
    }

    public void requestChecnEmail(Context context, String action, TrainCheckEamilRequestModel requestModel, final CallBack<TrainCheckEmailResponseModel> callBack) {
        // Email check. Unlike the encoded requests, the header is written onto the caller's model
        // and the whole model is serialized as is, so the caller's object is changed by this call.
        AppMethodBeat.i(68490);
        if (PatchProxy.proxy(new Object[]{context, action, requestModel, callBack}, this, changeQuickRedirect, false, 7384, new Class[]{Context.class, String.class, TrainCheckEamilRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68490);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/account/CheckEmail");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        // This must come before the toJson on the next line, or the body goes out without the
        // header.
        requestModel.setHeader(trainPalHeaderModel);
        requestModel1.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(action, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainCheckEmailResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68399);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7458, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68399);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainCheckEmailResponseModel.class);
                AppMethodBeat.o(68399);
            }
        });
        AppMethodBeat.o(68490);
    }

    // 删除银行卡
    public void requestDeleteCard(Context context, String action, TrainDeleteCardRequestModel deleteCardRequestModel, final CallBack<TrainDeleteCardResponseModel> callBack) {
        // Card deletion request. The body is plain: the header is written into
        // deleteCardRequestModel and the whole model is serialized, so the caller's object is
        // changed.
        AppMethodBeat.i(68482);
        if (PatchProxy.proxy(new Object[]{context, action, deleteCardRequestModel, callBack}, this, changeQuickRedirect, false, 7376, new Class[]{Context.class, String.class, TrainDeleteCardRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68482);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/Account/DeleteCard");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        deleteCardRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(deleteCardRequestModel));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainDeleteCardResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68419);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7478, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68419);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainDeleteCardResponseModel.class);
                AppMethodBeat.o(68419);
            }
        });
        AppMethodBeat.o(68482);
    }

    // Pal删除订单
    public void requestDeleteOrder(Context context, String action, TrainPalOrderDeleteRequestModel deleteCardRequestModel, final CallBack<TrainPalOrderDeleteResponseModel> callBack) {
        // Order deletion request. The body is plain, with the header written into the caller's
        // model before serialization.
        AppMethodBeat.i(68484);
        if (PatchProxy.proxy(new Object[]{context, action, deleteCardRequestModel, callBack}, this, changeQuickRedirect, false, 7378, new Class[]{Context.class, String.class, TrainPalOrderDeleteRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68484);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/Order/Delete");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        deleteCardRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(deleteCardRequestModel));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalOrderDeleteResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68441);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7500, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68441);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalOrderDeleteResponseModel.class);
                AppMethodBeat.o(68441);
            }
        });
        AppMethodBeat.o(68484);
    }

    public void requestGetLinkOrder(Context context, String action, TrainPalBaseRequestModel requestModel, final CallBack<TrainGetLinkOrderResponseModel> callBack) {
        // Linked order lookup. The body is plain, with the header set on the caller's model, and
        // the action is supplied by the caller.
        AppMethodBeat.i(68511);
        if (PatchProxy.proxy(new Object[]{context, action, requestModel, callBack}, this, changeQuickRedirect, false, 7405, new Class[]{Context.class, String.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68511);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/order/getUserEmailLinkOrder");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        requestModel.setHeader(trainPalHeaderModel);
        requestModel1.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(action, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TrainGetLinkOrderResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68422);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7481, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68422);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainGetLinkOrderResponseModel.class);
                AppMethodBeat.o(68422);
            }
        });
        AppMethodBeat.o(68511);
    }
    // 机票位置
    public void requestFlightLocationInfo(Context context, TrainPalBaseRequestModel requestModel, final CallBack<TPFlightLocationResponseModel> callBack) {
        // Flight location request. There is no action parameter; the action is fixed inside this
        // method.
        AppMethodBeat.i(68536);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7430, new Class[]{Context.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68536);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/location/flight/info");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        requestModel.setHeader(trainPalHeaderModel);
        requestModel1.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser coreActionParser = new CoreActionParser();
        // This is the same string as the URL path above; change both together.
        final String action = "uk/api/v1/location/flight/info";
        coreActionParser.runAction(action, context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPFlightLocationResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68449);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7508, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68449);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPFlightLocationResponseModel.class);
                AppMethodBeat.o(68449);
            }
        });
        AppMethodBeat.o(68536);
    }

    // Requests for flight order list
    public void requestFlightOrderList(Context context, TrainPalBaseRequestModel trainPalBaseRequestModel, final CallBack<TPFlightOrderListResponseModel> callBack) {
        // Flight order list request. The body is plain and the action is fixed. Unlike most paths
        // here, this one has no "uk/" prefix.
        AppMethodBeat.i(68535);
        if (PatchProxy.proxy(new Object[]{context, trainPalBaseRequestModel, callBack}, this, changeQuickRedirect, false, 7429, new Class[]{Context.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68535);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(PalConfig.getBaseUrl() + "api/v1/flight/order/list");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        trainPalBaseRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainPalBaseRequestModel));
        // This must stay equal to the path used for the URL above.
        final String action = "api/v1/flight/order/list";
        CoreActionParser coreActionParser = new CoreActionParser();
        coreActionParser.runAction(action, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPFlightOrderListResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68448);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7507, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68448);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPFlightOrderListResponseModel.class);
                AppMethodBeat.o(68448);
            }
        });
        AppMethodBeat.o(68535);
    }

    //check ewalletPassword
    public void requestCheckWalletPassword(Context context, TPCheckWalletPasswordRequestModel requestModel, final CallBack<TPCheckWalletPasswordResponseModel> callBack){
        // Wallet password check. It uses the encoded body layout of the coupon requests, and the
        // action is a literal rather than a parameter.
        AppMethodBeat.i(68557);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7451, new Class[]{Context.class, TPCheckWalletPasswordRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68557);
            return;
        }
        RequestModel requestModel1 = new RequestModel();
        requestModel1.setUrl(PalConfig.getBaseUrl() + "common/ewallet/api/v2/checkEwalletPaymentPassword");
        requestModel1.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);

        TrainPalBaseRequestModel model = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(requestModel.getData()));
        model.setHeader(trainPalHeaderModel);

        requestModel1.setParamsBody(new Gson().toJson(model));
        CoreActionParser coreActionParser = new CoreActionParser();
        // The action literal repeats the URL path; keep the two equal when either changes.
        coreActionParser.runAction("common/ewallet/api/v2/checkEwalletPaymentPassword", context, requestModel1, new BaseRuleMethon.BaseNaCallBack<TPCheckWalletPasswordResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68472);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7531, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68472);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPCheckWalletPasswordResponseModel.class);
                AppMethodBeat.o(68472);
            }
        });
        AppMethodBeat.o(68557);
    }
}
