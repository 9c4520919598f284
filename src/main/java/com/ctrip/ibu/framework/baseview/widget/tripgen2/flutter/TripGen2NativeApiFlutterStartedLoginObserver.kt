/*
 * Forwards each login state change to TripGen2NativeApi.flutterApi.onLoginStateChanged unless a
 * Robust patch handles the call first. The login flag and member info reach only the patch, so the
 * Flutter side learns that something changed but not the new state.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike
import com.ctrip.ibu.framework.common.business.observer.LoginStateObserver
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class TripGen2NativeApiFlutterStartedLoginObserver : LoginStateObserver {
    override fun loginStateChanged(login: Boolean, memberInfoLike: MemberInfoLike?) {
        // The boolean is passed boxed as a byte, 1 for true and 0 for false, while the type array
        // still declares the primitive boolean.
        if (PatchProxy.proxy(
                arrayOf<Any?>(if (login) 1.toByte() else 0.toByte(), memberInfoLike),
                this,
                changeQuickRedirect,
                false,
                10970,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, MemberInfoLike::class.java)
            ).isSupported
        ) {
            return
        }
        TripGen2NativeApi.flutterApi.onLoginStateChanged()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
