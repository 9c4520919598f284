/*
 * Holds BaseNaCallBack, which adapts the untyped invoke of NaCallback into a typed onSuccess
 * taking a message id, a request model and a response model. Subclasses override onSuccess and
 * onError, which do nothing by default.
 */
package com.eltatro.base.network.engine;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;

import org.json.JSONObject;

public class BaseRuleMethon {

    public static class BaseNaCallBack<T> implements NaCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CallBack<T> cb;

        public BaseNaCallBack(CallBack<T> cb) {
            this.cb = cb;
        }

        public void invoke(Object... args) {
            if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 7363, new Class[]{Object[].class}, Void.TYPE).isSupported) {
                return;
            }
            // Only a three-argument call is unpacked, in the order NaContextBase's handler passes
            // them: message id, request, response. Any other count is ignored, and arguments of
            // other types throw ClassCastException.
            if (args.length == 3) {
                onSuccess((String)args[0], (RequestModel) args[1], (ResponseModel) args[2]);
            }
        }

        public void onSuccess(String messageId, RequestModel requestModel, ResponseModel responseModel) {
        }

        public void onError(JSONObject errorRespJson) {
        }

    }

    public BaseRuleMethon() {
    }

}
