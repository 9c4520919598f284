package trip.pay.sdk.base

/**
 * Hears one pay SDK request: onRequestBefore when it is sent, then onSuccess with the parsed body,
 * onError with the HTTP code of an answer that failed or could not be read, or onFailure when
 * no answer came.
 */
interface IPayBaseInteractorListener<T> {
    fun onRequestBefore()

    fun onSuccess(result: T?)

    fun onFailure(ex: Exception?)

    fun onError(errorCode: Int?)
}
