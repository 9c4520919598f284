/*
 * Runnable posted by LoadingDialog onto the UI thread that writes the download percentage into the
 * dialog's progress text. toInt truncates, so a progress of 42.9 shows as "Loading DevTools: 42%".
 */
package app.devtools.loading

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ProgressTextUpdater(private val dialog: LoadingDialog, private val progress: Float) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 33398, arrayOfNulls(0)).isSupported) {
            return
        }
        LoadingDialog.getProgressText(this.dialog).text = StringBuilder("Loading DevTools: ").append(this.progress.toInt()).append("%").toString()
    }
}
