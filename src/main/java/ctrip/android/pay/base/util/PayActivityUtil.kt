package ctrip.android.pay.base.util

import android.app.Activity

/**
 * Window set-up of the pay entry pages, which lie over the page that opened them.
 */
object PayActivityUtil {
    @JvmStatic
    fun setupActivity(activity: Activity?) {
        activity ?: return
        CtripStatusBarUtil.setTransparent(activity)
    }

    @JvmStatic
    fun prepare(activity: Activity?) = setupActivity(activity)
}
