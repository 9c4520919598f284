/*
 * Receives a request's outcome: a nullable response on success, or a nullable HTTP error on
 * failure.
 */
package app.http.callback

import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest

interface ResponseCallback<T> {
    fun onSuccess(response: T?)
    fun onFailure(error: CTHTTPError<out CTHTTPRequest<*>>?)
}
