/*
 * Registers the gesture handler's native module and its root-view and button view managers with
 * React Native.
 */
package zenvolio

import android.view.ViewGroup

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewGroupManager
import com.swmansion.gesturehandlerV2.react.RNGestureHandlerButtonViewManager
import com.swmansion.gesturehandlerV2.react.RNGestureHandlerModule
import com.swmansion.gesturehandlerV2.react.RNGestureHandlerRootViewManager

class GestureHandlerPackage : ReactPackage {
    /**
     * Each call creates a new module bound to the given context.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<RNGestureHandlerModule> =
        listOf(RNGestureHandlerModule(reactContext))

    /**
     * The list holds a new root-view manager and a new button manager on each call.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewGroupManager<out ViewGroup>> =
        listOf(
            RNGestureHandlerRootViewManager(),
            RNGestureHandlerButtonViewManager()
        )
}
