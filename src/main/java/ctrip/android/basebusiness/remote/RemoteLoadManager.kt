/*
 * Drives the loading of a remote bundle and reports each stage to an IRemoteLoadListener through
 * RemoteLoadStatusManager. loadRemoteBundle moves the listener through the idle, downloading,
 * unzip and install statuses. It downloads a zip, unzips it into a folder keyed by the device ABI,
 * and then passes that folder to bundleInstall, which ends in loadSuccess or loadFailed.
 * loadRemote only validates its input and opens a RemoteLoadingDialog, while loadLocal installs
 * from an already unzipped folder and calls no listener. One shared instance is reached through
 * getInstance.
 */
package ctrip.android.basebusiness.remote

import android.content.Context

import ctrip.android.basebusiness.remote.bean.RemoteLoadError
import ctrip.android.basebusiness.remote.manager.RemoteDownloadManager
import ctrip.android.basebusiness.remote.manager.RemoteInstallManager
import ctrip.android.basebusiness.remote.status.RemoteLoadStatus
import ctrip.android.basebusiness.remote.status.RemoteLoadStatusManager
import ctrip.android.basebusiness.remote.ui.RemoteLoadingDialog
import ctrip.android.basebusiness.remote.util.RemoteDataUtil
import ctrip.android.basebusiness.remote.util.RemoteFileUtil
import ctrip.foundation.FoundationLibConfig

class RemoteLoadManager {


    companion object {

        /**
         * Returns the single instance held by Holder, which the JVM initializes once, on first
         * access.
         */
        @JvmStatic
        fun getInstance(): RemoteLoadManager {
            return Holder.INSTANCE
        }
    }

    object Holder {
        val INSTANCE = RemoteLoadManager()
    }


    /**
     * The dialog is shown before load is called on it, and the caller's listener is passed through
     * to it unchanged.
     */
    private fun showLoadingDialog(
        context: Context,
        bundleName: String,
        remoteLoadListener: IRemoteLoadListener?
    ) {
        val remoteLoadingDialog =
            RemoteLoadingDialog(context, bundleName, remoteLoadListener)
        remoteLoadingDialog.show()
        remoteLoadingDialog.load()
    }


    fun loadRemote(context: Context?, bundleName: String?, remoteLoadListener: IRemoteLoadListener?) {
        // A null context or a null or empty name fails at once with ERROR_PARAM_ERROR and an empty
        // name, and no dialog is shown.
        if (context == null || bundleName.isNullOrEmpty()) {
            RemoteLoadStatusManager.loadFailed(remoteLoadListener, "", RemoteLoadError.ERROR_PARAM_ERROR)
            return
        }
        showLoadingDialog(context, bundleName, remoteLoadListener)
    }




    /**
     * Returns true only when an unzipped folder path is found and both the native-library and dex
     * installs succeed. Any failed step returns false and skips the later steps.
     */
    fun loadLocal(context: Context?, bundleName: String?): Boolean {
        if (context == null || bundleName.isNullOrEmpty()) {
            return false
        }

        // The path is built from the bundle name and a fixed value decoded from Base64. An empty
        // result ends the load before anything is installed.
        val bundleSavePath = RemoteDataUtil.getSuccessRemoteUnzipDirPath(
            bundleName,
            RemoteDataUtil.decodeBase64Str("YmFiNGFkMjk0YTYzMTE4MGQxNjZmNDg2MDNhY2RiZjc=")
        )

        if (bundleSavePath.isEmpty()) {
            return false
        }
        //安装本地的native库
        if (!RemoteInstallManager.getInstance().nativeLibsInstall(context, bundleSavePath)) {
            return false
        }

        //安装本地的dex
        if (!RemoteInstallManager.getInstance().dexInstall(context, bundleSavePath)) {
            return false
        }
        return true
    }




    /**
     * Each stage is announced to the listener before it starts. Idle and downloading are sent
     * synchronously, while unzip and install follow from the download's success callback.
     */
    fun loadRemoteBundle(context: Context?, bundleName: String?, remoteLoadListener: IRemoteLoadListener?) {
        if (context == null || bundleName.isNullOrEmpty()) {
            RemoteLoadStatusManager.loadFailed(remoteLoadListener, "", RemoteLoadError.ERROR_PARAM_ERROR)
            return
        }
        //空闲状态
        RemoteLoadStatusManager.loadStatusChange(remoteLoadListener, RemoteLoadStatus.STATUS_IDLE, bundleName)
        //获取当前的abi_type 如armeabi
        val abiName = FoundationLibConfig.getBaseInfoProvider().abiType
        //获取zip包下载路劲
        val zipSavePath = RemoteFileUtil.getZipSavePath(
            abiName,
            bundleName,
            RemoteDataUtil.decodeBase64Str("YmFiNGFkMjk0YTYzMTE4MGQxNjZmNDg2MDNhY2RiZjc=")
        )
        //下载状态
        RemoteLoadStatusManager.loadStatusChange(
            remoteLoadListener,
            RemoteLoadStatus.STATUS_DOWNLOADING,
            bundleName
        )
        //真正地开始下载
        RemoteDownloadManager.getInstance()
            .downloadZip(
                zipSavePath,
                RemoteDataUtil.decodeBase64Str("aHR0cHM6Ly9kb2NzLmMtY3RyaXAuY29tL2ZpbGVzLzYvYmJ6X3Rlc3RfZmlsZV91cGxvYWRfaW5uZXIvMXA1NDIxMjAwMGNlZm16ZWZBMEU5LnNv"),
                RemoteDataUtil.decodeBase64Str("YmFiNGFkMjk0YTYzMTE4MGQxNjZmNDg2MDNhY2RiZjc="),
                object : RemoteDownloadManager.IRemoteDownloadListener {
                    // A download failure is reported as ERROR_DOWNLOAD_FAILED with the
                    // downloader's message, and no unzip or install is attempted.
                    override fun downloadFailed(message: String?) {
                        RemoteLoadStatusManager.loadFailed(remoteLoadListener, bundleName, RemoteLoadError.ERROR_DOWNLOAD_FAILED, message)
                    }

                    override fun downloadProgress(progress: Float) {
                        RemoteLoadStatusManager.downloadProgressUpdate(remoteLoadListener, progress)
                    }

                    // The unzip folder is built from the same ABI name, bundle name and decoded
                    // value as the zip save path.
                    override fun downloadSuccess(zipFilePath: String) {
                        //开始解压
                        RemoteLoadStatusManager.loadStatusChange(
                            remoteLoadListener,
                            RemoteLoadStatus.STATUS_UNZIP,
                            bundleName
                        )
                        // If unZipFile returns false, this returns without installing. The
                        // listener is handed to unZipFile, and no failure is reported here.
                        val unzipFolder = RemoteFileUtil.getRemoteSavePath(
                            abiName,
                            bundleName,
                            RemoteDataUtil.decodeBase64Str("YmFiNGFkMjk0YTYzMTE4MGQxNjZmNDg2MDNhY2RiZjc=")
                        )

                        //开始解压zip包
                        if (!RemoteFileUtil.unZipFile(
                                bundleName,
                                zipFilePath,
                                unzipFolder,
                                remoteLoadListener
                            )
                        ) {
                            //解压失败
                            return
                        }
                        //解压成功，开始安装
                        bundleInstall(context, unzipFolder, bundleName, remoteLoadListener)
                    }
                })
    }

    /**
     * Marks the install stage, then has RemoteInstallManager install the unzipped folder. Its
     * callback ends the load with loadSuccess, or with ERROR_INSTALL_FAILED and the installer's
     * message.
     */
    private fun bundleInstall(
        context: Context,
        unzipFolder: String,
        bundleName: String,
        remoteLoadListener: IRemoteLoadListener?
    ) {

        //开始安装
        RemoteLoadStatusManager.loadStatusChange(remoteLoadListener, RemoteLoadStatus.STATUS_INSTALL, bundleName)
        //开始bundle so等文件
        RemoteInstallManager.getInstance()
            .bundleInstall(context, bundleName, unzipFolder, object : RemoteInstallManager.IRemoteInstallListener {
                override fun installFailed(errorMessage: String?) {
                    RemoteLoadStatusManager.loadFailed(remoteLoadListener, bundleName, RemoteLoadError.ERROR_INSTALL_FAILED, errorMessage)
                }

                override fun installSuccess() {
                    //安装成功,
                    RemoteLoadStatusManager.loadSuccess(remoteLoadListener, bundleName)
                }
            })

    }


}
