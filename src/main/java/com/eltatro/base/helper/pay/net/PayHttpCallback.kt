/*
 * Result callback: onFailed receives an error, onSucceed a nullable response.
 */
package com.eltatro.base.helper.pay.net

interface PayHttpCallback<T> {

    fun onFailed(error: PayHTTPError?);

    fun onSucceed(response: T?)
}
