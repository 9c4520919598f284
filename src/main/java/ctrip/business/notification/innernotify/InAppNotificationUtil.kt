/*
 * Keeps at most one notification dialog on screen, or sends a notification as an in-process local
 * broadcast. showDialog closes any current dialog before showing the new one, and currentDialog is
 * cleared on dismissal, whether through dismissDialog or by the dialog itself.
 */
package ctrip.business.notification.innernotify

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ctrip.foundation.FoundationContextHolder

object InAppNotificationUtil {

    private var currentDialog: InAppNotificationDialog? = null
    const val IN_APP_NOTIFICATION = "ctrip.android.app.notification"

    @JvmStatic
    fun sendOpenIdentifyBroadcast(model: InnerNotifyModel) {
        // Each model field goes into an extra under its own name, so a receiver of
        // IN_APP_NOTIFICATION can rebuild the model from the intent.
        Intent(IN_APP_NOTIFICATION).apply {
            putExtra("titleType", model.titleType)
            putExtra("title", model.title)
            putExtra("body", model.body)
            putExtra("url", model.url)
            putExtra("__xyz__", model.__xyz__)
            putExtra("isStrong", model.isStrong)
            LocalBroadcastManager.getInstance(FoundationContextHolder.getContext()).sendBroadcast(this)
        }
    }

    fun dismissDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    fun showDialog(activity: Activity, model: InnerNotifyModel) {
        dismissDialog()
        currentDialog = InAppNotificationDialog(activity, model).apply {
            // The identity check stops a late dismiss callback from an older dialog from clearing
            // the reference to a newer one.
            setOnDismissListener { if (currentDialog === this) currentDialog = null }
            show()
        }
    }
}
