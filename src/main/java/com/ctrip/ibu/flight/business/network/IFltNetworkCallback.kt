/*
 * Callback contract for an IbuRequest: success passes the payload, failure passes the error and
 * any payload, and each argument may be null.
 */
package com.ctrip.ibu.flight.business.network

import com.ctrip.ibu.network.exception.IbuNetworkError
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.response.IbuResponsePayload

interface IFltNetworkCallback<T : IbuResponsePayload> {
    fun onSuccess(request: IbuRequest.Real?, response: T?)

    fun onFailed(request: IbuRequest.Real?, error: IbuNetworkError?, response: T?)
}
