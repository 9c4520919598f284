/*
 * Supplies empty onPending, onStatusChanged and onComplete, so subclasses implement only
 * onSessionStarted, onDownloaded and onFailure.
 */
package app.splitinstall

import com.meituan.robust.ChangeQuickRedirect

abstract class EmptyModuleInstallListener : ModuleInstallListener {
    override fun onPending(sessionId: Int) {

    }

    override fun onStatusChanged(status: Int) {

    }

    override fun onComplete(exception: Exception?) {

    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
