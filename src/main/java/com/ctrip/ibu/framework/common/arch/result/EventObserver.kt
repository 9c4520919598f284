package com.ctrip.ibu.framework.common.arch.result

import androidx.lifecycle.Observer

/**
 * Observer for [Event]s that invokes the callback only with content that has not been handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    /**
     * A null event is ignored, and so is content that getContentIfNotHandled returns as null.
     */
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
