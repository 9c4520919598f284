/*
 * Fetches the TrainPal card order list from the palstore service. getInstance hands out one shared
 * TPService. requestTPCardOrderList turns the caller's request model into a JSON body and sends it
 * through CoreActionParser. It then forwards a successful reply to TrainService together with the
 * caller's callback and the expected response class. Both methods first let Robust's PatchProxy
 * take over the whole call when a patch is loaded, and Matrix's AppMethodBeat.i and o bracket
 * every exit.
 */
package com.eltatro.common.service;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.network.engine.BaseRuleMethon;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.CoreActionParser;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.common.business.account.model.TPTrainPalCardOrderListRequestModel;
import com.eltatro.common.business.account.model.TPTrainPalCardOrderListResponseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared instance. It stays null until getInstance runs its own body for the first time, and
     * nothing here resets it.
     */
    private static TPService tpService;

    /**
     * A static factory method that provides the caller with the unique instance of this
     * class.
     *
     * @return TPService
     */
    public static TPService getInstance() {
        AppMethodBeat.i(76056);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14566, new Class[0], TPService.class);
        if (proxy.isSupported) {
            TPService result = (TPService) proxy.result;
            AppMethodBeat.o(76056);
            return result;
        }
        // Lazy creation: the first call that no patch intercepts builds the instance, and every
        // later call returns that same object.
        if (tpService == null) {
            tpService = new TPService();
        }
        TPService instance = tpService;
        AppMethodBeat.o(76056);
        return instance;
    }


    /**
     * Requests the TrainPal card order list
     *
     * @param context
     * @param model
     * @param callback
     */
    public void requestTPCardOrderList(Context context, TPTrainPalCardOrderListRequestModel model, final CallBack<TPTrainPalCardOrderListResponseModel> callback) {
        AppMethodBeat.i(76057);
        if (PatchProxy.proxy(new Object[]{context, model, callback}, this, changeQuickRedirect, false, 14567, new Class[]{Context.class, TPTrainPalCardOrderListRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(76057);
            return;
        }

        RequestModel request = new RequestModel();
        // The path is appended straight onto PalConfig.getBaseUrl(), so this relies on the base
        // URL ending with a slash. The same path string is reused as the action name in runAction
        // below.
        request.setUrl(PalConfig.getBaseUrl() + "palstore/api/v1/queryTrainpalCardOrderList");
        request.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        // CoreUtil fills the common header, which is then attached to the caller's own model. This
        // must happen before the toJson call, or the header would be missing from the serialized
        // body.
        CoreUtil.setTrainPalHeaderModel(header);
        model.setHeader(header);
        request.setParamsBody(new Gson().toJson(model));
        CoreActionParser parser = new CoreActionParser();
        // Only onSuccess is overridden here; the callback is also handed to the BaseNaCallBack
        // constructor. onSuccess passes the callback and the response class to
        // TrainService.onResponseStatus, which decides what the caller receives.
        parser.runAction("palstore/api/v1/queryTrainpalCardOrderList", context, request, new BaseRuleMethon.BaseNaCallBack<TPTrainPalCardOrderListResponseModel>(callback) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String orignal, RequestModel request, ResponseModel responseModel) {
                AppMethodBeat.i(76055);
                if (PatchProxy.proxy(new Object[]{orignal, request, responseModel}, this, changeQuickRedirect, false, 14568, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(76055);
                    return;
                }
                TrainService.getInstance().onResponseStatus(request, responseModel, callback, TPTrainPalCardOrderListResponseModel.class);
                AppMethodBeat.o(76055);
            }
        });
        AppMethodBeat.o(76057);
    }


}
