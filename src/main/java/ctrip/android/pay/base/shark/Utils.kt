/*
 * Turns a string resource id into text through the application held by CtripPayInit, and returns
 * an empty string when no application is set.
 */
package ctrip.android.pay.base.shark

import androidx.annotation.StringRes

import ctrip.android.pay.base.init.CtripPayInit

object Utils {
    /**
     * 根据资源id获取String，取不到时返回空串
     */
    fun getStringForRes(@StringRes resId: Int): String {
        return if (CtripPayInit.getApplication() == null) "" else CtripPayInit.getApplication()?.resources?.getString(resId) ?: ""
    }

}
