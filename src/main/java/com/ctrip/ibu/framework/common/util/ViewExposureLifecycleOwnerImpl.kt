/*
 * Drives a LifecycleRegistry from a view's attachment and how much of it is visible. Attaching
 * registers a pre-draw listener built around sync and moves the owner to CREATED. Detaching sets
 * DESTROYED and removes that listener. Through sync, the exposure ratio maps to CREATED, STARTED
 * or RESUMED, but only while the state is CREATED or above.
 */
package com.ctrip.ibu.framework.common.util

import android.view.View
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.DESTROYED
import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.LifecycleRegistry
import kotlin.properties.Delegates

class ViewExposureLifecycleOwnerImpl(private val view: View)
    : ViewExposureLifecycleOwner {

    private val _lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    private val _stateSyncTrigger: StateSyncTrigger = StateSyncTrigger(
        action = ::sync
    )

    override fun getLifecycle(): LifecycleRegistry = _lifecycleRegistry

    override var isViewAttached: Boolean
            by Delegates
                .observable(false) { _, old, new ->
                    when {
                        // Setting the same value again does nothing, so the pre-draw listener is
                        // never added twice.
                        old == new -> return@observable
                        new -> {
                            view.viewTreeObserver.addOnPreDrawListener(_stateSyncTrigger)

                            lifecycle.currentState = CREATED
                        }
                        else -> {
                            lifecycle.currentState = DESTROYED

                            view.viewTreeObserver.removeOnPreDrawListener(_stateSyncTrigger)
                        }
                    }
                }

    init {
        // The property starts as false, so for a detached view this changes nothing and the state
        // stays INITIALIZED; the sync below then returns at once.
        isViewAttached = view.isAttachedToWindow

        sync()
    }

    // Maps the visible share of the view to a lifecycle state once the owner is at least CREATED.
    private fun sync() {
        when {
            // This covers INITIALIZED and DESTROYED, so an owner whose view has detached ignores
            // later syncs.
            lifecycle.currentState < CREATED -> return
            else -> {
                val exposureRatio = view.exposureRatio
                val newState = when (exposureRatio) {
                    0f -> CREATED
                    1f -> RESUMED
                    else -> STARTED
                }
                lifecycle.currentState = newState

            }
        }
    }

}
