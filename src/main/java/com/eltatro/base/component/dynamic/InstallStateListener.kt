/*
 * Follows one split-install session and turns its state updates into ModuleInstallListener calls.
 * Updates are matched by session id, which the success listener sets before registering this
 * object. An installed, failed or canceled status ends the session and removes the listener
 * through the shared reference.
 */
package com.eltatro.base.component.dynamic

import app.splitinstall.ModuleInstallListener

import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import kotlin.jvm.internal.Ref

class InstallStateListener(
        private val callback: ModuleInstallListener?,
        private val listenerRef: Ref.ObjectRef<SplitInstallStateUpdatedListener?>) :
    SplitInstallStateUpdatedListener {

    // Id of the session this listener follows; updates of other sessions are ignored.
    var sessionId: Int? = null

    /**
     * Pending and all statuses other than installed, failed and canceled keep this listener
     * registered.
     */
    private fun handleState(state: SplitInstallSessionState) {
        when (state.status()) {
            SplitInstallSessionStatus.PENDING -> {
                callback?.onPending(state.sessionId())
            }
            SplitInstallSessionStatus.INSTALLED -> {
                callback?.onDownloaded(state.sessionId())
                listenerRef.element?.let {
                    DynamicFeatureManager.splitInstallManager.unregisterListener(it)
                }
            }
            SplitInstallSessionStatus.FAILED -> {
                callback?.onFailure(state.errorCode())
                listenerRef.element?.let {
                    DynamicFeatureManager.splitInstallManager.unregisterListener(it)
                }
            }
            else -> {
                // Statuses without a callback of their own, such as downloading or installing, are
                // passed on as the raw status value.
                callback?.onStatusChanged(state.status())

                if (state.status() == SplitInstallSessionStatus.CANCELED) {
                    listenerRef.element?.let {
                        DynamicFeatureManager.splitInstallManager.unregisterListener(it)
                    }
                }
            }
        }
    }
    override fun onStateUpdate(state: SplitInstallSessionState) {
        // While sessionId is still null no update matches, so all updates are ignored.
        if (state.sessionId() != sessionId) {
            return
        }
        handleState(state)
    }
}
