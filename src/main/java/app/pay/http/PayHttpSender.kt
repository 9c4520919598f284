/*
 * Contract for sending a PayRequest, whose response type T must extend PayHttpBaseResponse, with
 * the result reported through PayHttpCallback<T>.
 */
package app.pay.http

import ctrip.android.pay.base.http.PayRequest
import ctrip.android.pay.base.http.model.PayHttpBaseResponse

interface PayHttpSender {

    fun <T : PayHttpBaseResponse> sendRequest(request: PayRequest?, mainCallback: PayHttpCallback<T>?)
}
