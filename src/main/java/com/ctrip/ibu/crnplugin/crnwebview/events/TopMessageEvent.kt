/*
 * Carries a message from a native web view to React Native as a topMessage event for the given
 * view id. The prepared WritableMap is passed through unchanged.
 */
package com.ctrip.ibu.crnplugin.crnwebview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TopMessageEvent(viewId: Int, private val mEventData: WritableMap) : Event<TopMessageEvent>(viewId) {
    override fun getEventName(): String {
        return EVENT_NAME
    }

    /**
     * Returning false keeps every message: coalescing would let the event dispatcher replace an
     * earlier pending event of the same name and view. Because of this, the zero coalescing key
     * below is not used for merging.
     */
    override fun canCoalesce(): Boolean {
        return false
    }

    override fun getCoalescingKey(): Short {
        return 0
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        if (PatchProxy.proxy(arrayOf<Any?>(rctEventEmitter), this, changeQuickRedirect, false, 690, arrayOf<Class<*>>(RCTEventEmitter::class.java)).isSupported) {
            return
        }
        rctEventEmitter.receiveEvent(viewTag, "topMessage", mEventData)
    }

    companion object {
        const val EVENT_NAME = "topMessage"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
