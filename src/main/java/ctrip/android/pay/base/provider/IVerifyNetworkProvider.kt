package ctrip.android.pay.base.provider

import ctrip.android.pay.base.http.PayRequest
import ctrip.android.pay.base.http.model.PayHttpBaseResponse

/**
 * 发送支付网络请求的抽象接口
 */
interface IVerifyNetworkProvider {
    /**
     * 发送请求，结果通过mainCallback回调
     */
    fun <T : PayHttpBaseResponse> sendRequest(request: PayRequest?, mainCallback: PayHttpAdapterCallback<T>?)
}
