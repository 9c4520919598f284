/*
 * Shows a toast for a message that may be null.
 */
package ctrip.android.pay.paybase.utils.interfaces

interface IPayToast {
    fun showToast(msg:String?)
}
