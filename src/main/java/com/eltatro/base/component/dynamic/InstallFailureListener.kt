/*
 * Reports a failed install request with the fixed code -200, passing the exception only if it is a
 * SplitInstallException and null otherwise.
 */
package com.eltatro.base.component.dynamic

import app.splitinstall.ModuleInstallListener

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.splitinstall.SplitInstallException

class InstallFailureListener(private val callback: ModuleInstallListener?) : OnFailureListener {
    override fun onFailure(it: Exception) {
        callback?.onFailure(-200,it as? SplitInstallException)
    }
}
