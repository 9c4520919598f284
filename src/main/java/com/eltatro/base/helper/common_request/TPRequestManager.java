/*
 * Sends a request that switches the email subscription setting and, on success, mirrors the new
 * state into local storage. A lazily created shared instance exposes three postUpdateEDMSubscribe
 * overloads; the two shorter ones fill in defaults and forward to the four-argument form, which
 * does all the work. That form optionally shows the Loading overlay, wraps the data in a request
 * model, and hands it to TrainService with an anonymous callback that stops the overlay and
 * forwards the outcome to the caller's callback if one was given.
 */
package com.eltatro.base.helper.common_request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TPUpdateSubscribeRequestDataModel;
import com.eltatro.base.model.business.TPUpdateSubscribeRequestModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.util.util.Loading;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPRequestManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first getInstance call and never reset here, so later calls return the same
     * object.
     */
    private static TPRequestManager service = null;

    public static TPRequestManager getInstance() {
        AppMethodBeat.i(67326);
        Object[] dispatch_ret_args = new Object[0];
        PatchProxyResult dispatch = PatchProxy.proxy(dispatch_ret_args, null, changeQuickRedirect, true, 6401, new Class[0], TPRequestManager.class);
        if (dispatch.isSupported) {
            TPRequestManager patchedInstance = (TPRequestManager) dispatch.result;
            AppMethodBeat.o(67326);
            return patchedInstance;
        }
        if (service == null) {
            service = new TPRequestManager();
        }
        TPRequestManager instance = service;
        AppMethodBeat.o(67326);
        return instance;
    }

    /**
     * 请求更新邮件订阅开关
     */
    public void postUpdateEDMSubscribe(final Context context, final TPUpdateSubscribeRequestDataModel requestData) {
        AppMethodBeat.i(67327);
        if (PatchProxy.proxy(new Object[]{context, requestData}, this, changeQuickRedirect, false, 6402, new Class[]{Context.class, TPUpdateSubscribeRequestDataModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67327);
        } else {
            // Defaults isLoading to true and passes no callback, so the overlay is shown but the
            // caller learns nothing of the outcome.
            postUpdateEDMSubscribe(context, true, requestData, null);
            AppMethodBeat.o(67327);
        }
    }

    /**
     * 请求更新邮件订阅开关
     */
    public void postUpdateEDMSubscribe(final Context context, final boolean isLoading, final TPUpdateSubscribeRequestDataModel requestData) {
        AppMethodBeat.i(67328);
        if (PatchProxy.proxy(new Object[]{context, new Byte(isLoading ? (byte) 1 : 0), requestData}, this, changeQuickRedirect, false, 6403, new Class[]{Context.class, Boolean.TYPE, TPUpdateSubscribeRequestDataModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67328);
        } else {
            // Passes a null callback; the response still updates the stored toggle and stops the
            // overlay.
            postUpdateEDMSubscribe(context, isLoading, requestData, null);
            AppMethodBeat.o(67328);
        }
    }

    /**
     * 请求更新邮件订阅开关
     */
    public void postUpdateEDMSubscribe(final Context context, final boolean isLoading, final TPUpdateSubscribeRequestDataModel requestData, final CallBack<TrainPalBaseResponseModel> callBack) {
        AppMethodBeat.i(67329);
        if (PatchProxy.proxy(new Object[]{context, new Byte(isLoading ? (byte) 1 : 0), requestData, callBack}, this, changeQuickRedirect, false, 6404, new Class[]{Context.class, Boolean.TYPE, TPUpdateSubscribeRequestDataModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67329);
            return;
        }
        // A null requestData returns before the overlay starts and before any request, so neither
        // callback method is invoked.
        if (requestData == null) {
            AppMethodBeat.o(67329);
            return;
        }
        // The overlay started here is stopped only inside the response callbacks, using the same
        // captured isLoading flag, so start and stop stay paired.
        if (isLoading) {
            Loading.getInstance().start(context);
        }
        TPUpdateSubscribeRequestModel requestModel = new TPUpdateSubscribeRequestModel();
        requestModel.setData(requestData);
        // The response arrives later through this anonymous CallBack; requestData, isLoading and
        // callBack are final so it can read them when it runs.
        TrainService.getInstance().requestUpdateSubscribe(context, requestModel, new CallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String str, Object obj) {
                AppMethodBeat.i(67325);
                if (PatchProxy.proxy(new Object[]{str, obj}, this, changeQuickRedirect, false, 6407, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(67325);
                    return;
                }
                // The untyped entry point casts the payload to TrainPalBaseResponseModel and
                // defers to the typed overload; a payload of another type would throw
                // ClassCastException here.
                onSuccess(str, (TrainPalBaseResponseModel) obj);
                AppMethodBeat.o(67325);
            }

            public void onSuccess(String tag, TrainPalBaseResponseModel model) {
                AppMethodBeat.i(67323);
                if (PatchProxy.proxy(new Object[]{tag, model}, this, changeQuickRedirect, false, 6405, new Class[]{String.class, TrainPalBaseResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(67323);
                    return;
                }
                // The stored toggle comes from the request's own isOpen value, not from the
                // response model, and is written only on success, so a failed request leaves the
                // stored setting unchanged.
                LocalStoreUtils.setSubscribeToggle(requestData.isOpen());
                if (isLoading) {
                    Loading.getInstance().stop();
                }
                if (callBack != null) {
                    callBack.onSuccess(tag, model);
                }
                AppMethodBeat.o(67323);
            }

            @Override
            public void onFail(int tag, String message) {
                AppMethodBeat.i(67324);
                if (PatchProxy.proxy(new Object[]{new Integer(tag), message}, this, changeQuickRedirect, false, 6406, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(67324);
                    return;
                }
                // Failure stops the overlay and forwards the code and message, but does not touch
                // the stored toggle.
                if (isLoading) {
                    Loading.getInstance().stop();
                }
                if (callBack != null) {
                    callBack.onFail(tag, message);
                }
                AppMethodBeat.o(67324);
            }
        });
        AppMethodBeat.o(67329);
    }
}
