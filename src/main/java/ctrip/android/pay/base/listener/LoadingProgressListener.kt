/*
 * Lets a caller show, then dismiss, a loading indicator.
 */
package ctrip.android.pay.base.listener

interface LoadingProgressListener {
    fun showProgress()

    fun dismissProgress()
}
