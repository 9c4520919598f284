/*
 * Finishes a task's pipeline by wrapping the final message tag and body into an IbuResponse. It
 * runs the task's cancel check once more and sets the task status to 2 before building the result.
 * A patch may return its own response instead.
 */
package com.ctrip.ibu.network.task.snippets;

import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.response.IbuResponse;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 任务结束执行器
 */

public class TaskEndExecutor {
    /**
     * Robust patch hook consulted before the end step runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static IbuResponse<?> doEnd(IbuNetworkTaskImpl task, String messageTag, Object messageBody) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task, messageTag, messageBody}, null, changeQuickRedirect, true, 17275, new Class[]{IbuNetworkTaskImpl.class, String.class, Object.class});
        if (result.isSupported) {
            return (IbuResponse) result.result;
        }
        task.checkCancel();
        // Status 2 is written here after the final cancel check; the prepare step writes status 1.
        task.setNetworkTaskStatus(2);
        Log4Network.d("%s response result", task.getRequestTag());
        return new IbuResponse<>(messageTag, messageBody);
    }
}
