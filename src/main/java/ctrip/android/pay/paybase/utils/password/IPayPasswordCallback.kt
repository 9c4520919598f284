/*
 * Single-method callback that receives a nullable string of parameters.
 */
package ctrip.android.pay.paybase.utils.password

interface IPayPasswordCallback {
    fun callback(params: String?)
}
