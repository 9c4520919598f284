/*
 * Each overload pairs an asynchronous runAction with a blocking runActionBase. runAction prepares
 * the request model on the caller's thread, then starts one new thread per call that runs
 * runActionBase. For NaCallback, the last response goes to the shared NaContextBase, whose send
 * posts it with the message id and request model to a handler on the application's main looper.
 * For CoreCallBack, common headers are also set first, and the callback is called directly on the
 * worker thread.
 */
package com.eltatro.base.network.engine;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.callback.CoreCallBack;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.network.http.Train6HttpClientUtil;
import com.eltatro.base.util.util.CoreUtil;

/**
 * The core of the execution engine: runs a request on a worker thread, retrying while the
 * response code is -1, and hands the result to the callback.
 */
public class CoreActionParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all NaCallback requests of this parser. Each send puts its own callback into the
     * message, so concurrent requests still reach their own callbacks.
     */
    private NaContextBase naContextBase = null;

	/**
	 * Creates a new instance of CoreActionParser.
	 */
	public CoreActionParser() {
		naContextBase = new NaContextBase();
	}

    public void runAction(final String action, final Context context, final RequestModel model, final NaCallback callback) {
        // When a patch registered through changeQuickRedirect handles this method, PatchProxy runs
        // it and the body is skipped; the same guard opens every method in this file.
        if (PatchProxy.proxy(new Object[]{action, context, model, callback}, this, changeQuickRedirect, false, 7364, new Class[]{String.class, Context.class, RequestModel.class, NaCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs before the thread starts, so whatever it sets on the model is in place before the
        // worker reads it.
        CoreUtil.setRequestExtraInfo(action, model);
        new Thread() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7368, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                CoreActionParser.this.runActionBase(action, context, model, callback);
            }
        }.start();
    }

    public void runActionBase(String action, Context context, RequestModel model, NaCallback callback) {
        if (PatchProxy.proxy(new Object[]{action, context, model, callback}, this, changeQuickRedirect, false, 7365, new Class[]{String.class, Context.class, RequestModel.class, NaCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        ResponseModel res = new ResponseModel();
        int repeatCount = model.getRepeatCount();
        int i = 0;
        while (true) {
            // The repeat count caps the attempts. With 3, codes -1, -1, then any other code send
            // the third response, and three -1 codes send the last -1 response. With 0 or less,
            // doAction is never called and the freshly built ResponseModel is sent.
            if (i >= repeatCount) {
                break;
            }
            res = Train6HttpClientUtil.doAction(context, model);
            if (res.getCode() != -1) {
                break;
            }
            i++;
        }
        // Called once after the loop on the current thread; the callback itself runs later on the
        // main looper.
        this.naContextBase.send(action, model, res, callback);
    }

    /**
	 * 处理执行动作的主流程.
	 */
    public void runAction(String s, Context context, RequestModel requestModel, CoreCallBack coreCallBack) {
        if (PatchProxy.proxy(new Object[]{s, context, requestModel, coreCallBack}, this, changeQuickRedirect, false, 7366, new Class[]{String.class, Context.class, RequestModel.class, CoreCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        CoreUtil.setRequestExtraInfo(s, requestModel);
        // Only this overload calls setHeaders before the request; the NaCallback overload does
        // not.
        requestModel.setHeaders(CoreUtil.getCommonHead());
        new Thread() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7369, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                CoreActionParser.this.runActionBase(s, context, requestModel, coreCallBack);
            }
        }.start();
	}

    public void runActionBase(String s, Context context, RequestModel requestModel, CoreCallBack coreCallBack) {
        if (PatchProxy.proxy(new Object[]{s, context, requestModel, coreCallBack}, this, changeQuickRedirect, false, 7367, new Class[]{String.class, Context.class, RequestModel.class, CoreCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        ResponseModel res = new ResponseModel();
        int repeatCount = requestModel.getRepeatCount();
        int i = 0;
        while (true) {
            if (i >= repeatCount) {
                break;
            }
            res = Train6HttpClientUtil.doAction(context, requestModel);
            if (res.getCode() != -1) {
                break;
            }
            i++;
        }
        // Both calls run on the worker thread, the overload with the request model first, so a
        // CoreCallBack implementing both is called twice per request.
        coreCallBack.callBack(s, requestModel, res);
        coreCallBack.callBack(s, res);
    }

}
