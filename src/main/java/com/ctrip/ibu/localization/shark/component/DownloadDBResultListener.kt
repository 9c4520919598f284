/*
 * Relays the result of a database download from an inner listener to an optional outer listener,
 * moving each call onto the Android main thread first. Each callback first offers the call to
 * PatchProxy. Otherwise it posts a task with scheduleDirect and returns at once, so the outer
 * listener runs later on the main looper and not on the thread that reported the result.
 */
package com.ctrip.ibu.localization.shark.component

import com.ctrip.ibu.localization.shark.component.SharkDBDownloadComponent.DBDownloadError
import com.ctrip.ibu.localization.shark.component.SharkDBDownloadComponent.OnDBDownloadInnerListener
import com.ctrip.ibu.localization.shark.component.SharkDBDownloadComponent.OnDBDownloadListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * handle download db result
 */
class DownloadDBResultListener(private val listener: OnDBDownloadListener?) : OnDBDownloadInnerListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onDBDownloadFailed(error: DBDownloadError, msg: String?) {
        AppMethodBeat.i(13668)
        // When PatchProxy reports the call as supported, the method returns without scheduling
        // anything, and AppMethodBeat.o still runs with the same id so each trace begin stays
        // paired with its end.
        if (PatchProxy.proxy(arrayOf(error, msg), this, changeQuickRedirect, false, 16133, arrayOf(DBDownloadError::class.java, String::class.java)).isSupported) {
            AppMethodBeat.o(13668)
            return
        }
        // The lambda captures error and msg and runs asynchronously on the main thread, so the
        // outer listener is never called directly from this method.
        AndroidSchedulers.mainThread().scheduleDirect {
            AppMethodBeat.i(13670)
            if (PatchProxy.proxy(arrayOf(listener, error, msg), null, changeQuickRedirect, true, 16135, arrayOf(OnDBDownloadListener::class.java, DBDownloadError::class.java, String::class.java))
                    .isSupported) {
                AppMethodBeat.o(13670)
                return@scheduleDirect
            }
            // When no outer listener was given, the failure is dropped silently.
            listener?.onDBDownloadFailed(error, msg)
            AppMethodBeat.o(13670)
        }
        AppMethodBeat.o(13668)
    }

    override fun onDBDownloadSuccess(isInstalled: Boolean) {
        AppMethodBeat.i(13667)
        // The Boolean is passed as byte 1 or 0, while the declared parameter type stays the
        // primitive Boolean.TYPE.
        if (PatchProxy.proxy(arrayOf<Any?>(if (isInstalled) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 16132, arrayOf(java.lang.Boolean.TYPE)).isSupported) {
            AppMethodBeat.o(13667)
            return
        }
        AndroidSchedulers.mainThread().scheduleDirect {
            AppMethodBeat.i(13669)
            // Unlike the outer check, this call passes null as the receiver, true as the static
            // flag and listener as the first argument.
            if (PatchProxy.proxy(arrayOf<Any?>(listener, if (isInstalled) 1.toByte() else 0.toByte()), null, changeQuickRedirect, true, 16134, arrayOf(OnDBDownloadListener::class.java, java.lang.Boolean.TYPE))
                    .isSupported) {
                AppMethodBeat.o(13669)
                return@scheduleDirect
            }
            listener?.onDBDownloadSuccess(isInstalled)
            AppMethodBeat.o(13669)
        }
        AppMethodBeat.o(13667)
    }
}
