/*
 * Forwards remote-load events to a listener that may be null. When it is null, each call does
 * nothing. For failure and success, the status change is sent before the load result, and both use
 * the same name and message.
 */
package app.remote.load

import ctrip.android.basebusiness.remote.bean.RemoteLoadError
import ctrip.android.basebusiness.remote.bean.RemoteLoadResult
import ctrip.android.basebusiness.remote.status.RemoteLoadStatus
import remote.loader.RemoteLoadListener

object RemoteLoadNotifier {
    fun notifyStatus(
        remoteLoadListener: RemoteLoadListener?,
        status:RemoteLoadStatus,
        name:String,
        errorMessage:String?=null,
        data:String?=null,
    ){
        remoteLoadListener?.onStatusChanged(status,name,errorMessage,data)
    }

    fun notifyFailed(
        remoteLoadListener: RemoteLoadListener?,
        name: String,
        loadError: RemoteLoadError?,
        data: String?=null,
    ){
        // A null loadError gives a null message to both callbacks.
        notifyStatus(remoteLoadListener,RemoteLoadStatus.STATUS_FAILED,name,loadError?.message,data)
        remoteLoadListener?.onLoadResult(RemoteLoadResult.RESULT_FAILED,name,errorMessage=loadError?.message,data)
    }

    fun notifyProgress(
        remoteLoadListener: RemoteLoadListener?,
        progress:Float,
    ){
        remoteLoadListener?.onProgress(progress)
    }
    fun notifySuccess(
        remoteLoadListener: RemoteLoadListener?,
        name:String,
    ){
        // The success path passes the fixed text "Load Success" as errorMessage. data is left
        // null.
        notifyStatus(remoteLoadListener,RemoteLoadStatus.STATUS_SUCCESS,name,"Load Success")
        remoteLoadListener?.onLoadResult(RemoteLoadResult.RESULT_SUCCESS,name,errorMessage="Load Success")
    }
}
