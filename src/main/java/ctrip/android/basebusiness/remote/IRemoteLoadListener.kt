/*
 * Callback contract for remote bundle loading: implementers must supply onLoadResult, while
 * onStatusChange and onDownloadProgress have empty default bodies and may be left out.
 */
package ctrip.android.basebusiness.remote

import ctrip.android.basebusiness.remote.bean.RemoteLoadResult
import ctrip.android.basebusiness.remote.status.RemoteLoadStatus

/**
 * 功能 ：远程bundle回调接口
 */
interface IRemoteLoadListener {


    fun onStatusChange(
        status: RemoteLoadStatus,
        name: String,
        errorMessage: String?,
        data: String? = null
    ) {

    }

    fun onLoadResult(
        result: RemoteLoadResult,
        name: String,
        errorMessage: String?,
        data: String? = null
    )

    fun onDownloadProgress(progress: Float) {

    }
}
