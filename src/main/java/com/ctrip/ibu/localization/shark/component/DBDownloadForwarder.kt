/*
 * Adapts the inner download listener to an outer listener by re-posting each failure and success
 * callback onto the Android main thread; when the outer listener is null the posted task does
 * nothing.
 */
package com.ctrip.ibu.localization.shark.component

import io.reactivex.android.schedulers.AndroidSchedulers

class DBDownloadForwarder(private val listener: SharkDBDownloadComponent.OnDBDownloadListener?) : SharkDBDownloadComponent.OnDBDownloadInnerListener {
    override fun onDBDownloadFailed(error: SharkDBDownloadComponent.DBDownloadError, msg: String?) {
        AndroidSchedulers.mainThread().scheduleDirect {
            listener?.onDBDownloadFailed(error, msg)
        }
    }

    override fun onDBDownloadSuccess(isInstalled: Boolean) {
        AndroidSchedulers.mainThread().scheduleDirect {
            listener?.onDBDownloadSuccess(isInstalled)
        }
    }
}
