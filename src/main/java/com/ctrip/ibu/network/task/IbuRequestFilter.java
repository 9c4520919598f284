package com.ctrip.ibu.network.task;

import com.ctrip.ibu.network.request.IbuRequest;

/**
 * Matches requests; returns true when the given request is the one wanted.
 */
public interface IbuRequestFilter {

    /**
     * 判断该请求与传入的参数是否一致
     *
     * @param request 请求
     * @return 是否是该请求
     */
    boolean isThisRequest(IbuRequest request);
}
