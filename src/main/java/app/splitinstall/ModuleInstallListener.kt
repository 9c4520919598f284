/*
 * Callbacks that ModuleInstaller fires during one split-module install; onFailure may carry just
 * an error code, leaving the exception null.
 */
package app.splitinstall

import com.google.android.play.core.splitinstall.SplitInstallException

interface ModuleInstallListener {

    fun onSessionStarted(sessionId: Int)

    fun onPending(sessionId: Int)

    fun onDownloaded(sessionId: Int)

    fun onFailure(errorCode: Int, exception: SplitInstallException? = null)

    fun onStatusChanged(status: Int)

    fun onComplete(exception: Exception?)

}
