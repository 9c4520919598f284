/*
 * Two user actions from the guide dialog, skip or confirm, each given the current context.
 */
package ctrip.android.pay.verifycomponent.guide

import android.content.Context

interface GuideCallback {
    fun onSkip(activity: Context?)
    fun onConfirm(activity: Context?)
}
