/*
 * Adapts a Play services Task to a CRN callback. When the task completes, onComplete reports
 * success through buildSuccessMap with the task's result. Otherwise it reports failure through
 * buildFailedMap, carrying the task exception's message. TPCRNPushConfigPlugin attaches it to the
 * FCM token task.
 */
package com.eltatro.base.crn

import com.facebook.react.bridge.Callback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import ctrip.android.reactnative.manager.CRNPluginManager.buildFailedMap
import ctrip.android.reactnative.manager.CRNPluginManager.buildSuccessMap
import ctrip.android.reactnative.manager.CRNPluginManager.gotoCallback

class PushConfigCompleteListener<TResult>
/**
 *
 * @param callback CRN回调
 * @param function 方法名
 */ internal constructor(private val callback: Callback?, private val function: String) :
    OnCompleteListener<TResult?> {
    override fun onComplete(task: Task<TResult?>) {
        if (task.isSuccessful) {
            try {
                // task.result is read only after isSuccessful. If reading it or the callback
                // throws, the catch reports a failure whose message comes from task.exception,
                // which is null for a successful task, so that failure map gets a null message.
                gotoCallback(callback, buildSuccessMap(function), task.result)
            } catch (e: Exception) {
                gotoCallback(
                    callback,
                    buildFailedMap(
                        function,
                        if (task.exception != null) task.exception!!.message else null
                    )
                )
                e.printStackTrace()
            }
        } else {
            gotoCallback(
                callback,
                buildFailedMap(
                    function,
                    if (task.exception != null) task.exception!!.message else null
                )
            )
        }
    }
}
