package com.app.lib.network.request

/**
 * onNetError has an empty default, so a subclass that does not override it gets no signal on
 * network failure.
 */
abstract class NetCallback<T> {

    /**
     * 请求成功回调
     *
     * @param t 响应结果
     */
    abstract fun onSuccess(t: T)

    /**
     * 请求错误回调
     *
     * @param code 错误code
     * @param message 错误消息
     */
    abstract fun onError(code: Int, message: String?)

    /**
     * 网络异常请求错误回调
     */
    open fun onNetError() {}
}
