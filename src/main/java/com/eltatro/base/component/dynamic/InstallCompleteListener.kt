/*
 * Forwards the end of the install task to the listener with the task's exception, which is null
 * when the task succeeded.
 */
package com.eltatro.base.component.dynamic

import app.splitinstall.ModuleInstallListener

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class InstallCompleteListener<TResult>(private val callback: ModuleInstallListener?) :
    OnCompleteListener<TResult> {
    override fun onComplete(p0: Task<TResult>) {
        callback?.onComplete(p0.exception)
    }
}
