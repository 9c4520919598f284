/*
 * Two outcomes: a typed response, or a message with an optional code.
 */
package dravelin

/**
 * Primary network callback
 */
interface NetworkCallback<T> {
    fun onSuccess(response: T?)

    fun onFailure(message: String?, errorCode: Int?)
}
