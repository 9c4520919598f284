/*
 * Lists the lifecycle events a network task can report, mostly in start and end pairs. The
 * dispatcher's callback manager is notified of the queue pair: add when the task is subscribed and
 * queued, and removal after call returns with the final result. The other pairs bracket preparing,
 * serializing the body, the whole server call, each single server attempt, and deserializing the
 * response. End events take nullable outputs and a nullable IbuNetworkError. The whole-call end
 * also gets the retry parameters, while each attempt gets its ServerCallParams.
 */
package com.ctrip.ibu.network.task;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuMediaType;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.retry.IbuNetworkRetryParams;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.network.servercall.ServerCallParams;

public interface IbuNetworkTaskCallback {
    /**
     * 任务添加到队列
     */
    void onTaskAddQueue(IbuRequest.Real request);

    /**
     * 任务从队列中移除
     */
    void onTaskRemovedQueue(IbuNetworkResult<?> result);

    /**
     * 任务准备开始
     */
    void onTaskPrepareStart(IbuRequest.Real request);

    /**
     * 任务准备结束
     */
    void onTaskPrepareEnd(IbuRequest.Real request, @Nullable IbuNetworkError error);

    /**
     * 任务序列化开始
     */
    void onTaskSerializeStart(IbuRequest.Real request);

    /**
     * 任务启动序列化结束
     */
    void onTaskSerializeEnd(IbuRequest.Real request, @Nullable IbuMediaType type, @Nullable byte[] contentBytes, @Nullable IbuNetworkError error);

    /**
     * 任务反序列化开始
     */
    void onTaskDederializeStart(IbuRequest.Real request);

    /**
     * 任务启动反序列化结束
     */
    void onTaskDeserializeEnd(IbuRequest.Real request, @Nullable Object responseObject, @Nullable IbuNetworkError error);

    /**
     * 任务启动远程请求
     */
    void onTaskCallServerStart(IbuRequest.Real realRequest, String url, IbuRequestBodyReal bodyReal);

    /**
     * 任务每一次远程请求开始
     */
    void onTaskEachCallServerStart(IbuRequest.Real realRequest, ServerCallParams serverCallParams);

    /**
     * 任务每一次远程请求结束
     */
    void onTaskEachCallServerEnd(IbuRequest.Real realRequest, @Nullable IbuServerNetworkResponse serverNetworkResponse, @Nullable IbuNetworkError error, ServerCallParams serverCallParams);

    /**
     * 任务远程请求结束
     */
    void onTaskCallServerEnd(IbuRequest.Real realRequest, @Nullable IbuServerNetworkResponse serverNetworkResponse, @Nullable IbuNetworkError error, IbuNetworkRetryParams ibuNetworkRetryParams);
}
