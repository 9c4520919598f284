package remote.loader

import ctrip.android.basebusiness.remote.bean.RemoteLoadResult
import ctrip.android.basebusiness.remote.status.RemoteLoadStatus

/**
 * 远程加载结果监听器
 */
interface RemoteLoadListener {

    /**
     * 加载进度变化
     *
     * @param progress   进度值
     */
    fun onProgress(progress: Float)

    /**
     * 加载结果回调
     *
     * @param result     加载结果
     * @param name       Bundle 名称
     * @param errorMessage 错误信息
     * @param data        额外信息
     */
    fun onLoadResult(
            result: RemoteLoadResult,
            name: String,
            errorMessage: String?,
            data: String? = null
    )

    /**
     * 加载状态变化
     */
    fun onStatusChanged(
            status: RemoteLoadStatus,
            name: String,
            errorMessage: String?,
            data: String?
    )
}
