/*
 * Passes React events to the Reanimated module's nodes manager, fetching the module from the
 * context on first use and caching it.
 */
package zenvolio

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.Event
import com.swmansion.reanimated.ReanimatedModule

/**
 * Used to grab the node manager and dispatch event
 */
class ReanimatedEventDispatcher {

    private var reanimatedModule: ReanimatedModule? = null

    fun <T : Event<T>> dispatchEvent(event: T, reactApplicationContext: ReactContext) {
        // The lookup is retried while the module is null; when it stays null, the event is
        // dropped.
        if (reanimatedModule == null) {
            reanimatedModule = reactApplicationContext.getNativeModule(ReanimatedModule::class.java)
        }

        reanimatedModule?.nodesManager?.onEventDispatch(event)
    }
}
