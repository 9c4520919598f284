/*
 * Lets a collector of booleans receive events: each emitted value is treated as a set-visibility
 * event, and only its visible flag is passed downstream.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.flow.FlowCollector

class TripGen2StagePageMapCollector<T>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override suspend fun emit(value: T) {
        val patchProxy = PatchProxy.proxy(
            arrayOf(value as Any?), this, changeQuickRedirect, false,
            11883, arrayOf(Any::class.java) as Array<Class<*>?>
        )
        if (patchProxy.isSupported) return

        // Any other value type throws ClassCastException here, so the upstream may emit only
        // SetVisibility events.
        downstream.emit((value as TripGen2Event.SetVisibility).visible)
    }
}
