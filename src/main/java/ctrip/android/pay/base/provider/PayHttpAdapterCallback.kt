package ctrip.android.pay.base.provider

/**
 * 网络请求结果回调
 */
interface PayHttpAdapterCallback<T> {
    /**
     * 网络请求成功调用的方法
     */
    fun onSucceed(response: T?)

    /**
     * 网络请求失败调用的方法
     */
    fun onFailed(message: String?, errorCode: Int?)
}
