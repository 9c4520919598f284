/*
 * Declares one callback that receives an error message string to show.
 */
package ctrip.android.pay.base.listener

interface PaySetErrorListener {
    fun showErrorMessage(error: String)
}
