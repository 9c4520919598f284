/*
 * Receives a pay request's outcome: a nullable typed response on success, or a message and code on
 * failure.
 */
package app.pay.http

interface PayHttpCallback<T> {

    fun onSuccess(response: T?)
    fun onFailure(message: String?, errorCode: Int?)
}
