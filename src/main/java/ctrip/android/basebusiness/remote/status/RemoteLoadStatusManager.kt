/*
 * Forwards remote-load events to an optional IRemoteLoadListener: download progress, status
 * changes, and final success or failure. loadFailed and loadSuccess each first send a status
 * change through loadStatusChange, then a matching onLoadResult, so a listener always sees the
 * status before the result. With a null listener, each method does nothing beyond its trace
 * markers. A supported proxy result at the start of any method skips its body.
 */
package ctrip.android.basebusiness.remote.status

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.remote.IRemoteLoadListener
import ctrip.android.basebusiness.remote.bean.RemoteLoadError
import ctrip.android.basebusiness.remote.bean.RemoteLoadResult

/**
 * @Description : 远程库加载状态管理
 */

object RemoteLoadStatusManager {

    /**
     * Passed to the PatchProxy.proxy check at the start of every method in this object.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Progress is passed through as given, with no range check or clamping.
     */
    fun downloadProgressUpdate(remoteLoadListener: IRemoteLoadListener?, progress: Float) {
        AppMethodBeat.i(84141)
        if (PatchProxy.proxy(arrayOf(remoteLoadListener, progress), this, changeQuickRedirect,
                false, 19661,
                arrayOf(IRemoteLoadListener::class.java, Float::class.javaPrimitiveType),
                Void.TYPE).isSupported) {
            AppMethodBeat.o(84141)
            return
        }

        remoteLoadListener?.onDownloadProgress(progress)
        AppMethodBeat.o(84141)
    }

    /**
     * 加载失败通知
     *
     * @param name
     * @param loadError
     */
    fun loadFailed(remoteLoadListener: IRemoteLoadListener?, name: String, loadError: RemoteLoadError?,
                   data: String? = null) {
        AppMethodBeat.i(84136)
        if (PatchProxy.proxy(arrayOf(remoteLoadListener, name, loadError, data), this,
                changeQuickRedirect,
                false, 19656,
                arrayOf(IRemoteLoadListener::class.java, String::class.java, RemoteLoadError::class.java, String::class.java),
                Void.TYPE).isSupported) {
            AppMethodBeat.o(84136)
            return
        }

        // The message comes from loadError, so a null loadError gives both callbacks a null
        // message; data reaches both callbacks unchanged.
        loadStatusChange(remoteLoadListener, RemoteLoadStatus.STATUS_FAILED, name, loadError?.message, data)
        remoteLoadListener?.onLoadResult(RemoteLoadResult.RESULT_FAILED, name, loadError?.message, data)
        AppMethodBeat.o(84136)
    }

    /**
     * 加载成功通知
     *
     * @param name
     */
    fun loadSuccess(remoteLoadListener: IRemoteLoadListener?, name: String) {
        AppMethodBeat.i(84138)
        if (PatchProxy.proxy(arrayOf(remoteLoadListener, name), this, changeQuickRedirect, false,
                19658,
                arrayOf(IRemoteLoadListener::class.java, String::class.java),
                Void.TYPE).isSupported) {
            AppMethodBeat.o(84138)
            return
        }

        // Success uses the fixed text Load Success as the message for both callbacks and passes no
        // data argument.
        loadStatusChange(remoteLoadListener, RemoteLoadStatus.STATUS_SUCCESS, name, "Load Success")
        remoteLoadListener?.onLoadResult(RemoteLoadResult.RESULT_SUCCESS, name, "Load Success")
        AppMethodBeat.o(84138)
    }

    /**
     * 加载状态更新
     *
     * @param status
     * @param name
     */
    fun loadStatusChange(remoteLoadListener: IRemoteLoadListener?, status: RemoteLoadStatus, name: String, errorMessage: String? = null,
                         data: String? = null) {
        AppMethodBeat.i(84139)
        // Called by loadFailed and loadSuccess as well as directly; errorMessage and data default
        // to null when a caller omits them.
        if (PatchProxy.proxy(arrayOf(remoteLoadListener, status, name, errorMessage, data), this,
                changeQuickRedirect, false, 19659,
                arrayOf(IRemoteLoadListener::class.java, RemoteLoadStatus::class.java, String::class.java, String::class.java, String::class.java),
                Void.TYPE).isSupported) {
            AppMethodBeat.o(84139)
            return
        }

        remoteLoadListener?.onStatusChange(status, name, errorMessage, data)
        AppMethodBeat.o(84139)
    }
}
