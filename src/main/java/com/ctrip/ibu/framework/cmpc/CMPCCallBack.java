package com.ctrip.ibu.framework.cmpc;

/**
 * Receives an async result. CMPCCall treats a null result as an error.
 */
public interface CMPCCallBack {
    /**
     * CMPC异步调用回调接口
     *
     * @param result 返回结果，可能为null
     */
    void onResult(Object result);
}
