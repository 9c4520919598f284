/*
 * Routes pay developer trace logs to the payTraceLogImpl held by CtripPayInit's pay utility. Both
 * logDevTrace overloads forward the trace, and the one-argument form sends null user info. Each
 * method first offers the call to PatchProxy.
 */
package com.eltatro.base.helper.pay.impl

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.pay.base.init.CtripPayInit
import ctrip.android.pay.third.interfaces.IUBTLog

class PayUBTLogImpl : IUBTLog {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun logExceptionWithDevTrace(exception: Throwable, trace: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(exception, trace), this, PayUBTLogImpl.changeQuickRedirect, false, 6560, arrayOf(Throwable::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }

    }

    override fun logDevTrace(trace: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(trace), this, PayUBTLogImpl.changeQuickRedirect, false, 6559, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        // The safe calls mean nothing is logged while getPayUtil or its payTraceLogImpl is null.
        CtripPayInit.getPayUtil()?.payTraceLogImpl?.logDevTrace(trace, null)
    }

    override fun logDevTrace(trace: String?, userInfo: Map<String, Any>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(trace, userInfo), this, PayUBTLogImpl.changeQuickRedirect, false, 6558, arrayOf(String::class.java, MutableMap::class.java), Void.TYPE).isSupported) {
            return
        }
        // The map is passed on as given, and a null map is forwarded as null.
        CtripPayInit.getPayUtil()?.payTraceLogImpl?.logDevTrace(trace, userInfo)
    }
}
