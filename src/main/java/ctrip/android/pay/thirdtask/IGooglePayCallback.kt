/*
 * Declares a single-method callback that receives a String result.
 */
package ctrip.android.pay.thirdtask

interface IGooglePayCallback {
    fun onResult(data: String)
}
