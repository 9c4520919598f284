package com.eltatro.base.network.engine;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.model.business.TPUpdateGarvoriaRequestModel;
import com.eltatro.base.model.business.TPUpdateGarvoriaResponseModel;
import com.eltatro.base.model.business.TPUpdateSubscribeRequestModel;
import com.eltatro.base.model.business.TPUpdateUserInfoRequestModel;
import com.eltatro.base.model.business.TPUpdateUserInfoResponseModel;
import com.eltatro.base.model.business.TPVerifyPromoCodeRequestModel;
import com.eltatro.base.model.business.TPVerifyPromoCodeResponseModel;
import com.eltatro.base.model.business.TPWalletInfoRequestModel;
import com.eltatro.base.model.business.TPWalletInfoResponseModel;
import com.eltatro.base.model.business.TrainActivatemTicketRequestModel;
import com.eltatro.base.model.business.TrainActivatemTicketResponseModel;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.TrainPalRecordLogRequestDataModel;
import com.eltatro.base.model.business.TrainPalRecordLogRequestModel;
import com.eltatro.base.model.business.TrainVerifyCodeRequestModel;
import com.eltatro.base.model.business.TrainVerifyCodeResponseModel;
import com.eltatro.base.model.business.TrainVerifyEamilRequestModel;
import com.eltatro.base.model.business.TrainVerifyEmailResponseModel;
import com.eltatro.base.model.business.TrainmTicketDetailsRequestModel;
import com.eltatro.base.model.business.TrainmTicketDetailsResponseModel;
import com.eltatro.base.model.common.request.TPAddFavouriteJourneyRequestModel;
import com.eltatro.base.model.common.response.TPAddFavouriteJourneyResponseModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.network.http.Train6HttpClientUtil;
import com.eltatro.base.util.util.CoreUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Each request is a POST to PalConfig.getBaseUrl() plus a fixed path, with a header filled by
 * CoreUtil and a Gson JSON body. Async requests run through CoreActionParser, and onSuccess
 * forwards to onResponseStatus together with the class to read the response as. Each public method
 * and each onSuccess can be replaced by a patch and is traced with AppMethodBeat.
 */
public class TrainService {
    public static ChangeQuickRedirect changeQuickRedirect;

    //日志上传
    public ResponseModel syncRequestLog(Context context) {
        AppMethodBeat.i(68561);
        // When isSupported is true, a loaded Robust patch has run in place of this method and its
        // result is returned. Every exit path must call AppMethodBeat.o with the same id as the
        // matching AppMethodBeat.i so the trace pair stays closed.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7455, new Class[]{Context.class}, ResponseModel.class);
        if (proxyResult.isSupported) {
            ResponseModel proxyResponse = (ResponseModel) proxyResult.result;
            AppMethodBeat.o(68561);
            return proxyResponse;
        }
        TrainPalRecordLogRequestDataModel logBodyModel = new TrainPalRecordLogRequestDataModel();
        String recordUrl =  PalConfig.getBaseUrl() + "uk/api/v1/Record/log";

        RequestModel requestModel = new RequestModel();
        requestModel.setMethod("POSTBODy");
        requestModel.setUrl(recordUrl);

        TrainPalRecordLogRequestModel body = new TrainPalRecordLogRequestModel();
        // This header is not passed through CoreUtil.setTrainPalHeaderModel as in the other
        // requests, so it carries only what its constructor sets.
        body.setHeader(new TrainPalHeaderModel());
        body.setData(logBodyModel);
        // The body is serialised once, before the loop, so every retry sends the same JSON.
        requestModel.setParamsBody(new Gson().toJson(body));
        ResponseModel responseModel = new ResponseModel();

        // up to three attempts while the response code is -1
        int tryUpTime = 0;
        // The loop body always runs at least once, so the placeholder ResponseModel above is
        // always replaced. Only code -1 leads to another try; any other code, including an error
        // code, ends the loop at once. If all three attempts return -1, the third response is
        // returned as it is.
        while (tryUpTime < 3) {
            responseModel = Train6HttpClientUtil.doAction(context, requestModel);
            if (responseModel.getCode() != -1) {
                break;
            }
            tryUpTime++;
        }
        AppMethodBeat.o(68561);
        return responseModel;
    }


    public void requestUpdateGarvoria(Context context, TPUpdateGarvoriaRequestModel requestModel, CallBack<TPUpdateGarvoriaResponseModel> callBack) {
        AppMethodBeat.i(68514);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7408, new Class[]{Context.class, TPUpdateGarvoriaRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68514);
            return;
        }

        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // This overwrites any header the caller put on its model, so the caller's object is
        // changed by this call.
        requestModel.setHeader(headModel);


        String url = PalConfig.getBaseUrl() + "uk/api/v1/Init/updateRailCard";
        RequestModel reqModel = new RequestModel();
        reqModel.setUrl(url);
        reqModel.setMethod("POSTBODy");
        // toJson must come after setHeader because the JSON string is a snapshot. Changes made to
        // requestModel after this line never reach the server.
        reqModel.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();

        // The action name is the same path as the URL. Only onSuccess is overridden; any other
        // outcome is left to BaseNaCallBack.
        parser.runAction("uk/api/v1/Init/updateRailCard", context, reqModel, new BaseRuleMethon.BaseNaCallBack<TPUpdateGarvoriaResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68425);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7484, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68425);
                    return;
                }
                // The class literal must match the CallBack type argument. Generics are erased, so
                // it is the only runtime type passed along.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPUpdateGarvoriaResponseModel.class);
                AppMethodBeat.o(68425);
            }
        });
        AppMethodBeat.o(68514);
    }


    public void requestUpdateSubscribe(Context context, TPUpdateSubscribeRequestModel requestModel, CallBack<TrainPalBaseResponseModel> callBack) {
        AppMethodBeat.i(68504);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7398, new Class[]{Context.class, TPUpdateSubscribeRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68504);
            return;
        }
        RequestModel requestModel2 = new RequestModel();
        // This endpoint sits under a different path prefix from the uk/api requests but uses the
        // same base URL.
        requestModel2.setUrl(PalConfig.getBaseUrl() + "market/edm/api/v1/openEdmSubscription");
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // The header is attached before serialisation on the next line; the order matters because
        // toJson captures the model as it is at that moment.
        requestModel.setHeader(headModel);
        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();

        parser.runAction("market/edm/api/v1/openEdmSubscription", context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TrainPalBaseResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68414);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7473, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68414);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainPalBaseResponseModel.class);
                AppMethodBeat.o(68414);
            }
        });
        AppMethodBeat.o(68504);
    }


    /**
     * The caller's actionName only labels the action; the endpoint stays fixed. Only
     * requestModel.getData() is sent, and it is wrapped by CoreUtil.getSecurityEncodeInfo. The
     * caller's model is not modified and any header it holds is ignored.
     */
    public void requestUpdateUserInfo(Context context, String actionName, final TPUpdateUserInfoRequestModel requestModel, final CallBack<TPUpdateUserInfoResponseModel> callBack) {
        AppMethodBeat.i(68551);
        if (PatchProxy.proxy(new Object[]{context, actionName, requestModel, callBack}, this, changeQuickRedirect, false, 7445, new Class[]{Context.class, String.class, TPUpdateUserInfoRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68551);
            return;
        }

        RequestModel requestModel2 = new RequestModel();
        String function = "uk/api/v2/account/updateUserInfo";
        requestModel2.setUrl(PalConfig.getBaseUrl() + function);
        requestModel2.setMethod("POSTBODy");

        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        String paramsBody = new Gson().toJson(requestModel.getData());
        // The header goes on the wrapper after encoding, so it stays outside the encoded payload.
        TrainPalBaseRequestModel dataModle = CoreUtil.getSecurityEncodeInfo(paramsBody);
        dataModle.setHeader(headModel);
        requestModel2.setParamsBody(new Gson().toJson(dataModle));
        CoreActionParser parser = new CoreActionParser();

        parser.runAction(actionName, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TPUpdateUserInfoResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68466);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7525, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68466);
                    return;
                }
                // The requestModel here is the onSuccess parameter, which shadows the method's
                // final requestModel; it is the one handed to onResponseStatus.
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPUpdateUserInfoResponseModel.class);
                AppMethodBeat.o(68466);
            }
        });
        AppMethodBeat.o(68551);
    }


    /**
     * This follows the same encode-and-wrap steps as requestUpdateUserInfo, and the caller's model
     * is again left untouched.
     */
    public void requestVerifyAccount(Context context, String actionName, final TrainVerifyEamilRequestModel requestModel, final CallBack<TrainVerifyEmailResponseModel> callBack) {
        AppMethodBeat.i(68545);
        if (PatchProxy.proxy(new Object[]{context, actionName, requestModel, callBack}, this, changeQuickRedirect, false, 7439, new Class[]{Context.class, String.class, TrainVerifyEamilRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68545);
            return;
        }

        RequestModel requestModel2 = new RequestModel();
        String function = "uk/api/v2/account/VerifyAccount";
        requestModel2.setUrl(PalConfig.getBaseUrl() + function);
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        String paramsBody = new Gson().toJson(requestModel.getData());
        TrainPalBaseRequestModel dataModle = CoreUtil.getSecurityEncodeInfo(paramsBody);
        dataModle.setHeader(headModel);
        requestModel2.setParamsBody(new Gson().toJson(dataModle));
        CoreActionParser parser = new CoreActionParser();

        parser.runAction(actionName, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TrainVerifyEmailResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68459);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7518, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68459);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainVerifyEmailResponseModel.class);
                AppMethodBeat.o(68459);
            }
        });
        AppMethodBeat.o(68545);
    }


    /**
     * Here the header is set on the caller's own model and the whole model is sent without the
     * security wrapper used by the two account methods above.
     */
    public void requestVerifyCode(Context context, String actionName, final TrainVerifyCodeRequestModel requestModel, final CallBack<TrainVerifyCodeResponseModel> callBack) {
        AppMethodBeat.i(68492);
        if (PatchProxy.proxy(new Object[]{context, actionName, requestModel, callBack}, this, changeQuickRedirect, false, 7386, new Class[]{Context.class, String.class, TrainVerifyCodeRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68492);
            return;
        }

        RequestModel requestModel2 = new RequestModel();
        String function = "uk/api/v1/Account/VerifyCode";
        requestModel2.setUrl(PalConfig.getBaseUrl() + function);
        requestModel2.setMethod("POSTBODy");

        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        requestModel.setHeader(headModel);

        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();

        parser.runAction(actionName, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TrainVerifyCodeResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68401);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7460, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68401);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainVerifyCodeResponseModel.class);
                AppMethodBeat.o(68401);
            }
        });
        AppMethodBeat.o(68492);
    }


    public void requestVerifyPromoCode(Context context, TPVerifyPromoCodeRequestModel requestModel, CallBack<TPVerifyPromoCodeResponseModel> callBack) {
        AppMethodBeat.i(68523);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7417, new Class[]{Context.class, TPVerifyPromoCodeRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68523);
            return;
        }
        RequestModel requestModel2 = new RequestModel();
        requestModel2.setUrl(PalConfig.getBaseUrl() + "api/v1/coupon/verifyPromoCode");
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // The caller's model gains the filled header here and is sent whole as the JSON body.
        requestModel.setHeader(headModel);
        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();
        parser.runAction("api/v1/coupon/verifyPromoCode", context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TPVerifyPromoCodeResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68435);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7494, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68435);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPVerifyPromoCodeResponseModel.class);
                AppMethodBeat.o(68435);
            }
        });
        AppMethodBeat.o(68523);
    }


    public void requestWalletInfo(Context context, TPWalletInfoRequestModel requestModel, CallBack<TPWalletInfoResponseModel> callBack) {
        AppMethodBeat.i(68526);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7420, new Class[]{Context.class, TPWalletInfoRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68526);
            return;
        }
        RequestModel requestModel2 = new RequestModel();
        requestModel2.setUrl(PalConfig.getBaseUrl() + "common/account/api/v1/eWalletInfo");
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // The caller's model gains the filled header here and is sent whole as the JSON body.
        requestModel.setHeader(headModel);
        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();

        parser.runAction("common/account/api/v1/eWalletInfo", context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TPWalletInfoResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68438);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7497, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68438);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPWalletInfoResponseModel.class);
                AppMethodBeat.o(68438);
            }
        });
        AppMethodBeat.o(68526);
    }


    /**
     * The caller's actionName labels the action, while the request always goes to the fixed
     * MTicketActivate path.
     */
    public void requestmTicketActivate(Context context, String actionName, final TrainActivatemTicketRequestModel requestModel, final CallBack<TrainActivatemTicketResponseModel> callBack) {
        AppMethodBeat.i(68497);
        if (PatchProxy.proxy(new Object[]{context, actionName, requestModel, callBack}, this, changeQuickRedirect, false, 7391, new Class[]{Context.class, String.class, TrainActivatemTicketRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68497);
            return;
        }

        RequestModel requestModel2 = new RequestModel();
        String function = "uk/api/v1/order/MTicketActivate";
        requestModel2.setUrl(PalConfig.getBaseUrl() + function);
        requestModel2.setMethod("POSTBODy");

        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        requestModel.setHeader(headModel);

        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();

        parser.runAction(actionName, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TrainActivatemTicketResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68406);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7465, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68406);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainActivatemTicketResponseModel.class);
                AppMethodBeat.o(68406);
            }
        });
        AppMethodBeat.o(68497);
    }


    /**
     * The caller's actionName labels the action, while the request always goes to the fixed
     * MTicketDetail path.
     */
    public void requestmTicketDetails(Context context, String actionName, final TrainmTicketDetailsRequestModel requestModel, final CallBack<TrainmTicketDetailsResponseModel> callBack) {
        AppMethodBeat.i(68496);
        if (PatchProxy.proxy(new Object[]{context, actionName, requestModel, callBack}, this, changeQuickRedirect, false, 7390, new Class[]{Context.class, String.class, TrainmTicketDetailsRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68496);
            return;
        }

        RequestModel requestModel2 = new RequestModel();
        String function = "uk/api/v1/order/MTicketDetail";
        requestModel2.setUrl(PalConfig.getBaseUrl() + function);
        requestModel2.setMethod("POSTBODy");

        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        requestModel.setHeader(headModel);

        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();

        parser.runAction(actionName, context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TrainmTicketDetailsResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68405);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7464, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68405);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TrainmTicketDetailsResponseModel.class);
                AppMethodBeat.o(68405);
            }
        });
        AppMethodBeat.o(68496);
    }


    public void saveFavourite(Context context, TPAddFavouriteJourneyRequestModel requestModel, CallBack<TPAddFavouriteJourneyResponseModel> callBack) {
        AppMethodBeat.i(68530);
        if (PatchProxy.proxy(new Object[]{context, requestModel, callBack}, this, changeQuickRedirect, false, 7424, new Class[]{Context.class, TPAddFavouriteJourneyRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68530);
            return;
        }
        RequestModel requestModel2 = new RequestModel();
        requestModel2.setUrl(PalConfig.getBaseUrl() + "api/v1/favourite/journey/save");
        requestModel2.setMethod("POSTBODy");
        TrainPalHeaderModel headModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(headModel);
        // The caller's model gains the filled header here and is sent whole as the JSON body.
        requestModel.setHeader(headModel);
        requestModel2.setParamsBody(new Gson().toJson(requestModel));
        CoreActionParser parser = new CoreActionParser();
        parser.runAction("api/v1/favourite/journey/save", context, requestModel2, new BaseRuleMethon.BaseNaCallBack<TPAddFavouriteJourneyResponseModel>(callBack) {
            @Override
            public void onSuccess(String action, RequestModel requestModel, ResponseModel responseModel) {
                AppMethodBeat.i(68443);
                if (PatchProxy.proxy(new Object[]{action, requestModel, responseModel}, this, changeQuickRedirect, false, 7502, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(68443);
                    return;
                }
                TrainService.this.onResponseStatus(requestModel, responseModel, callBack, TPAddFavouriteJourneyResponseModel.class);
                AppMethodBeat.o(68443);
            }
        });
        AppMethodBeat.o(68530);
    }
}
