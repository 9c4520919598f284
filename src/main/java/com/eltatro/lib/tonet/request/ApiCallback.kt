/*
 * Abstract result callback; subclasses must implement onError and onSuccess, while onMessage may
 * be overridden.
 */
package com.eltatro.lib.tonet.request

abstract class ApiCallback<T> {

    abstract fun onError(code: Int, message: String?)
    abstract fun onSuccess(data: T?)
    open fun onMessage(message: String?) {}
}
