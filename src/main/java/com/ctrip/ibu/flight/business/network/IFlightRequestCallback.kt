/*
 * Reports a CTHTTP request's outcome by request id: the typed response on success, or a nullable
 * error on failure.
 */
package com.ctrip.ibu.flight.business.network

import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse

interface IFlightRequestCallback<T> {
    fun onRequestSuccess(requestId: String, response: CTHTTPResponse<T>)
    fun onRequestFailed(requestId: String, error: CTHTTPError<out CTHTTPRequest<*>>?)
}
