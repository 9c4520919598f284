/*
 * Handles the successful start of an install task, whose result is the new session id.
 */
package com.eltatro.base.component.dynamic

import app.splitinstall.ModuleInstallListener

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import kotlin.jvm.internal.Ref

class InstallSuccessListener<TResult>(private val listenerRef: Ref.ObjectRef<SplitInstallStateUpdatedListener?>,
                                      private val callback: ModuleInstallListener?) :
    OnSuccessListener<TResult> {
    /**
     * The id is set on the state listener before it is registered, so the session filter is in
     * place before any update arrives; the caller then receives the id.
     */
    private fun handleSessionId(it: Int?) {
        (listenerRef.element as? InstallStateListener)?.sessionId = it
        /**
         * 注册状态监听器
         */
        DynamicFeatureManager.splitInstallManager
            .registerListener(listenerRef.element!!)
        callback?.onSessionStarted(it!!)
    }
    override fun onSuccess(it: TResult) {
        handleSessionId(it as Int?)
    }
}
