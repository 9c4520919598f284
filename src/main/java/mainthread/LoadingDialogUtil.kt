package mainthread

import android.app.Activity
import android.content.Context
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog
import java.util.WeakHashMap

/**
 * One loading dialog per context (an activity): show puts it up with a message, dismiss takes it
 * down again. A second show on the same context replaces the first dialog.
 */
object LoadingDialogUtil {
    private val dialogs = WeakHashMap<Context, IBULoadingDialog>()

    @JvmStatic
    fun show(context: Context?, message: String?) {
        if (context == null || (context is Activity && (context.isFinishing || context.isDestroyed))) {
            return
        }
        dismiss(context)
        dialogs[context] = IBULoadingDialog.Builder(context)
            .setMessage(message ?: "")
            .setCancelable(false)
            .show()
    }

    @JvmStatic
    fun dismiss(context: Context?) {
        if (context == null) return
        val dialog = dialogs.remove(context) ?: return
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
