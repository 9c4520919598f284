/*
 * Keeps the time, in milliseconds, of the last doPay call, shared by all launchers.
 */
package calnonia

import com.meituan.robust.ChangeQuickRedirect

/**
 * 记录上次发起中台支付的时间，用于拦截重复调用
 */
object CallTimeHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    var lastCallTime: Long = 0
}
