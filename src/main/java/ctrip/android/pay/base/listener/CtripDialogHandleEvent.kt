/*
 * Single-method callback with no arguments or result.
 */
package ctrip.android.pay.base.listener

interface CtripDialogHandleEvent {
    fun callBack()
}
