package com.eltatro.train.engine;

/**
 * A parsed response together with the request that produced it.
 */
public class TPResponse<T> {
    private final TPRequest request;
    private final T responseBean;

    public TPResponse(TPRequest request, T responseBean) {
        this.request = request;
        this.responseBean = responseBean;
    }

    public TPRequest getRequest() {
        return request;
    }

    public T getResponseBean() {
        return responseBean;
    }
}
