/*
 * Sends the serialized request body to the server by handing every argument unchanged to a new
 * IbuNetworkSequentialRetryCaller. A new caller is created on each invocation, so no caller
 * instance is shared between tasks. When a patch is installed, its result is returned instead and
 * no call is made here.
 */
package com.ctrip.ibu.network.task.snippets;

import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.retry.IbuNetworkSequentialRetryCaller;
import com.ctrip.ibu.network.servercall.IbuNetworkCallProvider;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.network.task.IbuNetworkTaskCallbackManager;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 任务网络调用执行器
 */

public class TaskCallServerExecutor {
    /**
     * Robust patch hook that PatchProxy consults before the call is delegated.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static IbuServerNetworkResponse doCallServer(IbuNetworkTaskImpl task,
                                                        IbuNetworkTaskCallbackManager callbackManager,
                                                        String requestTag,
                                                        IbuRequestBodyReal realRequestBody,
                                                        IbuNetworkCallProvider networkCallImpl) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task, callbackManager, requestTag, realRequestBody, networkCallImpl}, null, changeQuickRedirect, true, 17271, new Class[]{IbuNetworkTaskImpl.class, IbuNetworkTaskCallbackManager.class, String.class, IbuRequestBodyReal.class, IbuNetworkCallProvider.class});
        // The retry caller produces the response or throws the IbuNetworkError that this method
        // declares.
        return result.isSupported ? (IbuServerNetworkResponse) result.result : new IbuNetworkSequentialRetryCaller().call(task, callbackManager, requestTag, realRequestBody, networkCallImpl);
    }
}
