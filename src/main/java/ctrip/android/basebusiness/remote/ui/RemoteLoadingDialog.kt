/*
 * Shows a small centered dialog while RemoteLoadManager loads the bundle named by bundleName, and
 * passes each loader callback on to an optional outer listener. The constructor inflates the
 * layout, sizes the window and wires the two buttons; load starts a load and is also what the
 * retry button calls. Progress and status callbacks are posted to the UI thread with ThreadUtils,
 * where a status switches between the loading panel and the retry panel, and success shows a toast
 * and dismisses the dialog. Each UI update is posted before the outer listener is called, so the
 * outer listener may see a callback before the views change.
 */
package ctrip.android.basebusiness.remote.ui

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
import android.widget.Toast

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.R
import ctrip.android.basebusiness.remote.IRemoteLoadListener
import ctrip.android.basebusiness.remote.RemoteLoadManager
import ctrip.android.basebusiness.remote.bean.RemoteLoadResult
import ctrip.android.basebusiness.remote.status.RemoteLoadStatus
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

/**
 * bundleName is passed unchanged to every load call. When remoteLoadListener is null, callbacks
 * only drive this dialog's own views.
 */
class RemoteLoadingDialog(context: Context, val bundleName: String, val remoteLoadListener: IRemoteLoadListener?) :
    Dialog(context) {

    companion object {
        /**
         * Every PatchProxy.proxy guard in this class reads this one static field; when a guard
         * reports isSupported, that method returns at once and its own body is skipped.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The loading panel and the retry panel are switched as a pair on IDLE and FAILED, so those
     * states show exactly one of them; before the first status arrives, the layout XML decides
     * which panel is visible.
     */
    private val loadingLayout: LinearLayout
    private val tvProgress: TextView
    private val cancelButton: TextView

    private val retryLayout: LinearLayout
    private val retryButton: TextView

    init {
        AppMethodBeat.i(84178)
        val inflate = LayoutInflater.from(context)

        val layout = inflate.inflate(R.layout.layout_dialog_remote_loading, null)
        // The window feature has to be requested before setContentView at the end of init, because
        // Android rejects requestFeature once content has been added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)


        window?.decorView?.setPadding(0, 0, 0, 0)

        //设置宽
        val wmManager = this.context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wmManager.getDefaultDisplay().getMetrics(outMetrics)
        // The width is fixed at 200 dp converted to pixels, and the height follows the content.
        val width = DeviceUtil.getPixelFromDip(200f)
        window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        //设置gravity
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.gravity = Gravity.CENTER
        // The attributes are assigned back so that the window applies the centered gravity.
        window?.attributes = lp

        loadingLayout = layout.findViewById(R.id.ll_loading_layout)
        tvProgress = layout.findViewById(R.id.tv_progress)
        cancelButton = layout.findViewById(R.id.cancel_button)

        retryLayout = layout.findViewById(R.id.ll_retry_layout)
        retryButton = layout.findViewById(R.id.retry_button)
        // Only taps outside the dialog are blocked; cancelable is left unchanged here.
        this.setCanceledOnTouchOutside(false)

        cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppMethodBeat.i(84170)
                if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 19689, arrayOf<Class<*>?>(
                    View::class.java),
                    Void.TYPE).isSupported) {
                    AppMethodBeat.o(84170)
                    return
                }
                // Cancel only closes the dialog and makes no call to RemoteLoadManager, so
                // callbacks from a running load can still arrive, update the hidden views and
                // reach the outer listener.
                this@RemoteLoadingDialog.dismiss()
                AppMethodBeat.o(84170)
                return
            }
        })

        retryButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppMethodBeat.i(84171)
                if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 19690, arrayOf<Class<*>?>(
                    View::class.java),
                    Void.TYPE).isSupported) {
                    AppMethodBeat.o(84171)
                    return
                }
                // Retry runs the whole load again, and that load registers a new anonymous
                // listener.
                load()
                AppMethodBeat.o(84171)
                return
            }
        })

        setContentView(layout)
        AppMethodBeat.o(84178)
    }

    /**
     * Starts one load for bundleName. Each call hands RemoteLoadManager a new listener that
     * updates this dialog and then forwards the callback.
     */
    fun load() {
        AppMethodBeat.i(84179)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19688, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(84179)
            return
        }
        RemoteLoadManager.getInstance()
            .loadRemoteBundle(context, bundleName, object : IRemoteLoadListener {
                override fun onLoadResult(
                    result: RemoteLoadResult,
                    name: String,
                    errorMessage: String?,
                    data: String?
                ) {
                    AppMethodBeat.i(84175)
                    if (PatchProxy.proxy(arrayOf<Any?>(result, name, errorMessage, data), this, changeQuickRedirect, false, 19691,
                        arrayOf<Class<*>?>(RemoteLoadResult::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java),
                        Void.TYPE).isSupported) {
                        AppMethodBeat.o(84175)
                        return
                    }
                    // The outer listener receives the final result unchanged; this dialog does not
                    // react to onLoadResult and only changes its views on status changes.
                    if (remoteLoadListener != null) {
                        remoteLoadListener.onLoadResult(result, name, errorMessage, data)
                    }
                    AppMethodBeat.o(84175)
                    return
                }

                override fun onDownloadProgress(progress: Float) {
                    AppMethodBeat.i(84176)
                    if (PatchProxy.proxy(arrayOf<Any>(progress), this, changeQuickRedirect, false, 19692, arrayOf<Class<*>?>(
                        Float::class.javaPrimitiveType),
                        Void.TYPE).isSupported) {
                        AppMethodBeat.o(84176)
                        return
                    }
                    // The callback may arrive on a loader thread, so the TextView is changed only
                    // from a posted runnable.
                    ThreadUtils.runOnUiThread(object : Runnable {
                        override fun run() {
                            AppMethodBeat.i(84172)
                            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19694, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
                                AppMethodBeat.o(84172)
                                return
                            }
                            // The progress value is truncated and not rounded, so 57.9f is shown
                            // as "Loading DevTools: 57%".
                            tvProgress.text = "Loading DevTools: " + progress.toInt() + "%"
                            AppMethodBeat.o(84172)
                            return
                        }
                    })
                    // Forwarding happens on the callback's own thread, not on the UI thread.
                    if (remoteLoadListener != null) {
                        remoteLoadListener.onDownloadProgress(progress)
                    }
                    AppMethodBeat.o(84176)
                    return
                }

                override fun onStatusChange(
                    status: RemoteLoadStatus,
                    name: String,
                    errorMessage: String?,
                    data: String?
                ) {
                    AppMethodBeat.i(84177)
                    if (PatchProxy.proxy(arrayOf<Any?>(status, name, errorMessage, data), this, changeQuickRedirect, false, 19693,
                        arrayOf<Class<*>?>(RemoteLoadStatus::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java),
                        Void.TYPE).isSupported) {
                        AppMethodBeat.o(84177)
                        return
                    }
                    ThreadUtils.runOnUiThread(object : Runnable {
                        override fun run() {
                            AppMethodBeat.i(84174)
                            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19695, arrayOf<Class<*>?>(),
                                Void.TYPE).isSupported) {
                                AppMethodBeat.o(84174)
                                return
                            }
                            // Statuses other than IDLE, FAILED and SUCCESS leave both panels as
                            // they are.
                            when (status) {
                                // IDLE shows the loading panel, so after a retry the view moves
                                // back from the retry panel once the loader reports IDLE.
                                RemoteLoadStatus.STATUS_IDLE -> {
                                    retryLayout.visibility = View.GONE
                                    loadingLayout.visibility = View.VISIBLE
                                }

                                RemoteLoadStatus.STATUS_FAILED -> {
                                    // FAILED hides the progress text and shows the retry button,
                                    // which calls load again.
                                    retryLayout.visibility = View.VISIBLE
                                    loadingLayout.visibility = View.GONE
                                }

                                RemoteLoadStatus.STATUS_SUCCESS -> {
                                    Toast.makeText(context, "Load Success", Toast.LENGTH_SHORT)
                                        .show()
                                    // Any exception from dismiss is printed and swallowed, so the
                                    // posted runnable finishes normally.
                                    try {
                                        dismiss()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                else -> {}
                            }
                            AppMethodBeat.o(84174)
                            return
                        }
                    })
                    // As with progress, the outer listener gets the status at once on the calling
                    // thread, whether or not the posted UI update has run yet.
                    if (remoteLoadListener != null) {
                        remoteLoadListener.onStatusChange(status, name, errorMessage, data)
                    }
                    AppMethodBeat.o(84177)
                    return
                }

            })
        AppMethodBeat.o(84179)
        return
    }

}
