/*
 * Declares pairwise rules for two gesture handlers: simultaneous recognition, requiring or waiting
 * for the other's failure, and cancellation by the other.
 */
package app.gesture

import com.swmansion.gesturehandlerV2.core.GestureHandler

interface GestureInteractionListener {

    fun shouldRecognizeSimultaneously(handler: GestureHandler<*>, otherHandler: GestureHandler<*>): Boolean

    fun shouldRequireFailureOf(handler: GestureHandler<*>, otherHandler: GestureHandler<*>): Boolean

    fun shouldBeCancelledBy(handler: GestureHandler<*>, otherHandler: GestureHandler<*>): Boolean

    fun shouldWaitForFailureOf(handler: GestureHandler<*>, otherHandler: GestureHandler<*>): Boolean

}
