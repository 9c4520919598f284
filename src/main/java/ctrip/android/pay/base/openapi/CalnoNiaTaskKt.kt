package ctrip.android.pay.base.openapi

import com.meituan.robust.ChangeQuickRedirect

/**
 * Time of the last calnoNia call, shared by every CalnoNiaTask; zero means no call yet.
 */
internal var mLastTime: Long = 0
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null
