package com.eltatro.train.callback;

import com.eltatro.train.engine.TPRequest;
import com.eltatro.train.engine.TPResponse;

/**
 * Answer of a request sent through TrainService: onSuccess with the parsed response, onFilure with
 * the request and the cause. getType names the class the response body is parsed into.
 */
public abstract class TPResponseCallBack<T> {

    public void onSuccess(TPResponse<T> tpResponse) {
    }

    public void onFilure(TPRequest request, Throwable e) {
    }

    public abstract Class<T> getType();
}
