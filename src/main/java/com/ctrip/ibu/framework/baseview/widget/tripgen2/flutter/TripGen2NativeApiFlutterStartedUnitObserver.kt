/*
 * Calls TripGen2NativeApi.flutterApi.onUnitChanged whenever the unit preference changes, after a
 * Robust patch gets the first chance to handle the call and return early.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import com.ctrip.ibu.framework.common.business.observer.IUnitObserver
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class TripGen2NativeApiFlutterStartedUnitObserver : IUnitObserver {
    override fun onUnitPreferenceChange(unit: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(unit),
                this,
                changeQuickRedirect,
                false,
                10969,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            return
        }
        // The new unit string, which may be null, is dropped here, so the receiver must read the
        // current unit itself.
        TripGen2NativeApi.flutterApi.onUnitChanged()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
