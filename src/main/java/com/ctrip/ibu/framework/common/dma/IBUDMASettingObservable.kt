/*
 * Keeps one shared holder of the nonessential setting and tells subscribed observers whenever it
 * changes to a different value.
 */
package com.ctrip.ibu.framework.common.dma

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.properties.Delegates

class IBUDMASettingObservable {

    /**
     * The copy-on-write list lets listeners subscribe or unsubscribe during a notification without
     * breaking the loop.
     */
    internal val listeners = CopyOnWriteArrayList<IBUDMASettingObserver>()

    companion object {
        val instance: IBUDMASettingObservable by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IBUDMASettingObservable()
        }
    }

    /**
     * Starts at null rather than the stored value. Setting the same value again notifies no one.
     */
    var nonEssential by Delegates.observable<Int?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            listeners.forEach {
                val oldValueCopy = oldValue
                it.onDMASetChanged(oldValueCopy, newValue)
            }
        }
    }

    fun subscribe(listener: IBUDMASettingObserver) {
        listeners.add(listener)
    }

    fun unsubscribe(listener: IBUDMASettingObserver) {
        listeners.remove(listener)
    }
}
