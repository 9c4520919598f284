/*
 * Shows a fixed-width, centred dialog that downloads the bundle named bundleName and reports its
 * progress, with a loading panel holding the progress text and a retry panel with retry and cancel
 * buttons. Nothing downloads until loadBundle is called, either by the owner or by the retry
 * button. loadBundle passes its own listener to RemoteBundleLoader. On progress and status changes
 * that listener posts ProgressTextUpdater and StatusUpdater runnables to the UI thread, then
 * forwards every callback to the optional outer listener. The click handlers, loadBundle and each
 * download callback first ask the patch proxy and return early when it reports the call as
 * supported.
 */
package app.devtools.loading

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

import ctrip.android.basebusiness.remote.bean.RemoteLoadResult
import ctrip.android.basebusiness.remote.status.RemoteLoadStatus
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

import remote.loader.RemoteBundleLoader
import remote.loader.RemoteLoadListener

/**
 * bundleName is passed unchanged to each download. remoteLoadListener may be null, in which case
 * the callbacks only update this dialog.
 */
class LoadingDialog(context: Context, private val bundleName: String, private val remoteLoadListener: RemoteLoadListener?) : Dialog(context) {
    /**
     * The five views are looked up by id in the inflated layout during init. They are private, so
     * the runnables in other files reach three of them through the companion accessors.
     */
    private val loadingLayout: LinearLayout
    private val retryLayout: LinearLayout
    private val progressText: TextView
    private val cancelButton: TextView
    private val retryButton: TextView

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Accessors used by the UI runnables that update the dialog state
        @JvmStatic
        fun getLoadingLayout(dialog: LoadingDialog) : LinearLayout {
            return dialog.loadingLayout
        }

        @JvmStatic
        fun getProgressText(dialog: LoadingDialog) : TextView {
            return dialog.progressText
        }

        @JvmStatic
        fun getRetryLayout(dialog: LoadingDialog) : LinearLayout {
            return dialog.retryLayout
        }
    }

    init {
        // The layout is inflated with a null root, so the root's own layout attributes are not
        // applied; the window size is set explicitly below.
        val inflate = LayoutInflater.from(context).inflate(com.eltatro.train.R.layout.common_remote_loading_dialog, null)
        // A window feature must be requested before content is added, which is why setContentView
        // comes last in init.
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        this.window?.decorView?.setPadding(0, 0, 0, 0)
        val displayMetrics = DisplayMetrics()
        (this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        // The width is 200 dp converted to pixels. The height of -2 is WRAP_CONTENT.
        this.window!!.setLayout(DeviceUtil.getPixelFromDip(200f), -2)
        // The attributes are read, changed and assigned back, because the window only applies them
        // on assignment.
        val defWindowLayoutParams = this.window?.attributes
        defWindowLayoutParams?.gravity = Gravity.CENTER
        this.window?.attributes = defWindowLayoutParams
        // An owner activity is recorded only when the context really is an Activity; otherwise
        // none is set.
        if (context is Activity) {
            super.setOwnerActivity(context)
        }
        loadingLayout = inflate.findViewById(R.id.ll_loading_layout)
        retryLayout = inflate.findViewById(R.id.ll_retry_layout)
        progressText = inflate.findViewById(R.id.tv_progress)
        this.cancelButton = inflate.findViewById(R.id.cancel_button)
        this.retryButton = inflate.findViewById(R.id.retry_button)
        // Touches outside the dialog do not cancel it. The back key is not disabled here.
        this.setCanceledOnTouchOutside(false)
        this.cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // When the patch proxy reports the call as supported, the click is consumed
                // without dismissing.
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 33393, arrayOf<Class<*>?>(View::class.java)).isSupported) {
                    return
                }
                dismiss()
            }
        })
        this.retryButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 33394, arrayOf<Class<*>?>(View::class.java)).isSupported) {
                    return
                }
                // Retry starts a fresh download. Each call registers a new inner listener with the
                // loader.
                loadBundle()
            }
        })
        super.setContentView(inflate)
    }

    fun getRemoteLoadListener(): RemoteLoadListener? {
        return this.remoteLoadListener
    }

    /**
     * Starts the download and returns without waiting. All further effects arrive through the
     * callbacks of the anonymous listener below.
     */
    fun loadBundle() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33392, arrayOf<Class<*>?>()).isSupported) {
            return
        }
        RemoteBundleLoader.getInstance().downloadBundle(this.context, this.bundleName, object : RemoteLoadListener {
            override fun onProgress(progress: Float) {
                if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 33396, arrayOf<Class<*>?>(Float::class.javaPrimitiveType)).isSupported) {
                    return
                }
                // Views are only touched inside the posted runnable, on the UI thread. The outer
                // listener is called directly, on whatever thread delivered this callback.
                ThreadUtils.runOnUiThread(ProgressTextUpdater(this@LoadingDialog, progress))
                getRemoteLoadListener()?.onProgress(progress)
            }

            override fun onLoadResult(result: RemoteLoadResult, name: String, errorMessage: String?, data: String?) {
                if (PatchProxy.proxy(arrayOf(result, name, errorMessage, data), this, changeQuickRedirect, false, 33395, arrayOf<Class<*>?>(
                        RemoteLoadResult::class.java, String::class.java, String::class.java, String::class.java)).isSupported) {
                    return
                }
                // The load result is only forwarded and does not change the dialog. Closing on
                // success is driven by onStatusChanged.
                getRemoteLoadListener()?.onLoadResult(result, name, errorMessage, data)
            }

            override fun onStatusChanged(status: RemoteLoadStatus, name: String, errorMessage: String?, data: String?) {
                if (PatchProxy.proxy(arrayOf(status, name, errorMessage, data), this, changeQuickRedirect, false, 33397, arrayOf<Class<*>?>(
                        RemoteLoadStatus::class.java, String::class.java, String::class.java, String::class.java)).isSupported) {
                    return
                }
                // The runnable decides which panel to show, or dismisses on success. The forward
                // to the outer listener follows right after posting it, without waiting for it to
                // run.
                ThreadUtils.runOnUiThread(StatusUpdater(status, this@LoadingDialog))
                getRemoteLoadListener()?.onStatusChanged(status, name, errorMessage, data)
            }
        })
    }
}
