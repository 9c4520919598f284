/*
 * Describes one runnable network task: the dispatcher queues it by its realRequest and runs call,
 * which receives the callback manager and returns the response.
 */
package com.ctrip.ibu.network.task;

import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.response.IbuResponse;

public interface IbuNetworkTask {
    /**
     * 当前task状态
     */
    int getNetworkTaskStatus();

    /**
     * 取消当前task
     */
    void cancel();

    /**
     * 执行当前task
     *
     * @param callbackManager 回调管理类
     * @return 响应结果
     * @throws IbuNetworkError 在执行过程中如果出现任何的错误，则抛出该异常
     */
    IbuResponse<?> call(IbuNetworkTaskCallbackManager callbackManager) throws IbuNetworkError;

    IbuRequest.Real realRequest();
}
