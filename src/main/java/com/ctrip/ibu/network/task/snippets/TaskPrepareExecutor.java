/*
 * Marks the start of a task's execution. It notifies the callbacks that preparation began, checks
 * cancellation, sets the task status to 1, logs the request configuration and notifies the end of
 * preparation. An IbuNetworkError from these steps is passed to the prepare-end callback and then
 * rethrown.
 */
package com.ctrip.ibu.network.task.snippets;

import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.task.IbuNetworkTaskCallbackManager;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 任务准备执行器
 */

public class TaskPrepareExecutor {
    /**
     * Robust patch hook consulted before preparation runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void prepare(IbuNetworkTaskImpl task, IbuNetworkTaskCallbackManager ibuNetworkTaskCallbacks) throws IbuNetworkError {
        if (PatchProxy.proxy(new Object[]{task, ibuNetworkTaskCallbacks}, null, changeQuickRedirect, true, 17276, new Class[]{IbuNetworkTaskImpl.class, IbuNetworkTaskCallbackManager.class}).isSupported) {
            return;
        }
        // The callback manager is used without a null check, so callers must always supply one.
        ibuNetworkTaskCallbacks.notifyOnTaskPrepareStart(task.realRequest());

        try {
            // 0.Check cancel
            task.checkCancel();

            // 1. change task status
            task.setNetworkTaskStatus(1);
            Log4Network.d("%s request is executing，request configuration: %s", task.getRequestTag(), task.realRequest() + "");

            ibuNetworkTaskCallbacks.notifyOnTaskPrepareEnd(task.realRequest(), null);
        } catch (IbuNetworkError ibuNetworkError) {
            // The end notification carries the error so that listeners see the step close even on
            // failure; the error still propagates.
            ibuNetworkTaskCallbacks.notifyOnTaskPrepareEnd(task.realRequest(), ibuNetworkError);
            throw ibuNetworkError;
        }
    }
}
