/*
 * Declares one resume hook returning a Boolean to its caller.
 */
package ctrip.android.pay.base.listener

interface PayOnResumeListener {
    fun onResumeHandle(): Boolean
}
