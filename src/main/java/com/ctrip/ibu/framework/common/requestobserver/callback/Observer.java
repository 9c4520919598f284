package com.ctrip.ibu.framework.common.requestobserver.callback;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.ctrip.ibu.framework.common.communiaction.request.BaseRequest;
import com.ctrip.ibu.framework.common.requestobserver.ObserveNode;

/**
 * 观察者
 */
public interface Observer<T extends BaseRequest, R extends NetworkResponse> {

    /**
     * 观察所有网络请求的标示
     */
    String ALL = "observe_all";

    /**
     * 通知
     * @param node       当前观察的请求的节点
     * @param request    网络请求
     * @param response   网络响应，可能为空
     * @param success    请求成功
     */
    void onNotify(final ObserveNode node, final T request, @Nullable final R response, final boolean success);
}
