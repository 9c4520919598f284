/*
 * Runnable posted by LoadingDialog on each status change. It switches the dialog between its
 * loading and retry panels, or on success shows a toast and closes the dialog.
 */
package app.devtools.loading

import android.view.View
import android.widget.Toast

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.basebusiness.remote.status.RemoteLoadStatus

class StatusUpdater(private val status: RemoteLoadStatus, private val dialog: LoadingDialog) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 33399, arrayOfNulls(0)).isSupported) {
            return
        }
        // Idle and failed mirror each other, leaving exactly one of the two panels visible. Any
        // status not listed leaves the views as they are.
        when (this.status) {
            RemoteLoadStatus.STATUS_IDLE -> {
                LoadingDialog.getRetryLayout(this.dialog).visibility = View.GONE
                LoadingDialog.getLoadingLayout(this.dialog).visibility = View.VISIBLE
            }

            RemoteLoadStatus.STATUS_FAILED -> {
                LoadingDialog.getRetryLayout(this.dialog).visibility = View.VISIBLE
                LoadingDialog.getLoadingLayout(this.dialog).visibility = View.GONE
            }

            RemoteLoadStatus.STATUS_SUCCESS -> {
                Toast.makeText(this.dialog.context, "Load Success", Toast.LENGTH_SHORT).show()
                // An exception thrown by dismiss is printed and swallowed, so it does not escape
                // this posted runnable.
                try {
                    this.dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
            }
        }
    }
}
