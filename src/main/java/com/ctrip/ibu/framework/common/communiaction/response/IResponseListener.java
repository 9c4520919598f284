/*
 * Typed callback pair for requests whose response extends CacheableResponse; onFail may receive a
 * null response, so implementations must check it.
 */
package com.ctrip.ibu.framework.common.communiaction.response;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.entity.ErrorCodeExtend;
import com.ctrip.ibu.framework.common.communiaction.request.BaseRequest;

/**
 * Response回调接口
 */
@Deprecated
public interface IResponseListener<T extends CacheableResponse> {
    void onSuccess(BaseRequest<T> request, T response);

    void onFail(BaseRequest<T> request, @Nullable T response, ErrorCodeExtend error);
}
