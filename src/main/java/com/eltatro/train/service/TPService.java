/*
 * Sends two account and search requests to the backend through a shared request engine and reports
 * their results through a caller-supplied callback. getInstance lazily creates one shared
 * TPService. Each request method follows the same order. It builds a RequestModel whose URL is the
 * configured base URL plus an API path. It fills a fresh header model, attaches it to the request
 * parameter and serializes the parameter with Gson as the body. It then runs the action keyed by
 * that same path. On success the response goes to TrainService together with the caller's callback
 * and the expected response class.
 */
package com.eltatro.train.service;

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
import com.eltatro.train.business.uk.model.TPGetUserFlagRequestModel;
import com.eltatro.train.business.uk.model.TPGetUserFlagResponseModel;
import com.eltatro.train.business.uk.model.TPMonitorRequestModel;
import com.eltatro.train.business.uk.model.TPMonitorResponseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static TPService tpService;

    public static TPService getInstance() {
        AppMethodBeat.i(80621);
        // When the patch proxy reports it handles this call, its result is returned and the lazy
        // creation below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18928, new Class[0], TPService.class);
        if (proxy.isSupported) {
            TPService tPService = (TPService) proxy.result;
            AppMethodBeat.o(80621);
            return tPService;
        }
        // Only the first call constructs the instance; every later call returns that same object.
        if (tpService == null) {
            tpService = new TPService();
        }
        TPService tPService2 = tpService;
        AppMethodBeat.o(80621);
        return tPService2;
    }

    public void requestMonitor(Context context, TPMonitorRequestModel param, final CallBack<TPMonitorResponseModel> callBack) {
        AppMethodBeat.i(80622);
        // If the proxy handles the call, the method returns early and no request is built or sent.
        if (PatchProxy.proxy(new Object[]{context, param, callBack}, this, changeQuickRedirect, false, 18929, new Class[]{Context.class, TPMonitorRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(80622);
            return;
        }
        RequestModel requestModel = new RequestModel();
        // The same path string is reused as the action key in runAction, so both must change
        // together.
        requestModel.setUrl(PalConfig.getBaseUrl() + "search/api/v1/soldOutMonitor");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        // The header is filled and attached before serialization so that it ends up inside the
        // JSON body; attaching it after toJson would leave it out.
        CoreUtil.setTrainPalHeaderModel(header);
        param.setHeader(header);
        String requestStr = new Gson().toJson(param);
        requestModel.setParamsBody(requestStr);
        // callBack goes both to the BaseNaCallBack constructor and, as a captured final variable,
        // to onSuccess below.
        new CoreActionParser().runAction("search/api/v1/soldOutMonitor", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPMonitorResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String resultStr, RequestModel requestModel, ResponseModel response) {
                AppMethodBeat.i(80619);
                if (PatchProxy.proxy(new Object[]{resultStr, requestModel, response}, this, changeQuickRedirect, false, 18931, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(80619);
                    return;
                }
                // Forwards the raw request and response along with TPMonitorResponseModel.class,
                // so the outcome reaches the caller typed as the monitor response.
                TrainService.getInstance().onResponseStatus(requestModel, response, callBack, TPMonitorResponseModel.class);
                AppMethodBeat.o(80619);
            }
        });
        AppMethodBeat.o(80622);
    }

    public void requestGetUserFlag(Context context, TPGetUserFlagRequestModel param, final CallBack<TPGetUserFlagResponseModel> callBack) {
        AppMethodBeat.i(80623);
        if (PatchProxy.proxy(new Object[]{context, param, callBack}, this, changeQuickRedirect, false, 18930, new Class[]{Context.class, TPGetUserFlagRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(80623);
            return;
        }
        RequestModel requestModel = new RequestModel();
        // Mirrors requestMonitor step for step; only the path and the request and response model
        // types differ.
        requestModel.setUrl(PalConfig.getBaseUrl() + "account/api/v1/queryUserFlag");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel header = new TrainPalHeaderModel();
        // As in requestMonitor, the header must be attached to param before toJson runs.
        CoreUtil.setTrainPalHeaderModel(header);
        param.setHeader(header);
        String requestStr = new Gson().toJson(param);
        requestModel.setParamsBody(requestStr);
        new CoreActionParser().runAction("account/api/v1/queryUserFlag", context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPGetUserFlagResponseModel>(callBack) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String resultStr, RequestModel requestModel, ResponseModel response) {
                AppMethodBeat.i(80620);
                if (PatchProxy.proxy(new Object[]{resultStr, requestModel, response}, this, changeQuickRedirect, false, 18932, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(80620);
                    return;
                }
                // Passes TPGetUserFlagResponseModel.class, so the caller's callback receives the
                // user-flag response type.
                TrainService.getInstance().onResponseStatus(requestModel, response, callBack, TPGetUserFlagResponseModel.class);
                AppMethodBeat.o(80620);
            }
        });
        AppMethodBeat.o(80623);
    }
}
