/*
 * Downloads, unzips and installs a named remote bundle, reporting each stage to a
 * RemoteLoadListener through RemoteLoadNotifier. downloadBundle starts the chain: it reports IDLE
 * and then DOWNLOADING, and hands the zip download to FileDownloader2. DownloadCallback2 forwards
 * progress and failures, and on success reports UNZIP, unzips the file and calls back into
 * installUnzipped. That method reports INSTALL and relays the BundleInstaller outcome. loadBundle
 * instead gives the work to a LoadingDialog. isBundleInstalled runs the native-lib and dex
 * installers directly on an already-unzipped path. A single shared instance is served through
 * Holder.
 */
package remote.loader

import android.content.Context
import app.download.BundleInstaller
import app.download.FileDownloader2
import app.devtools.loading.LoadingDialog
import app.remote.load.RemoteLoadNotifier
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.basebusiness.remote.bean.RemoteLoadError
import ctrip.android.basebusiness.remote.status.RemoteLoadStatus
import ctrip.android.basebusiness.remote.util.RemoteDataUtil
import ctrip.android.basebusiness.remote.util.RemoteFileUtil
import ctrip.foundation.filedownloader.FileDownloaderManager

/**
 * 远程Bundle加载器 - 核心加载逻辑
 */
class RemoteBundleLoader {

    /**
     * 是否已安装
     * @param context 上下文
     * @param bundleName B包名称
     * @return 是否安装
     */
    fun isBundleInstalled(context: Context?, bundleName: String?): Boolean {
        // Every method first asks the Robust PatchProxy, passing its arguments and parameter
        // types. If a patch reports isSupported, the patch's result is used and the body below
        // does not run.
        val patchResult = PatchProxy.proxy(
                arrayOf<Any?>(context, bundleName),
                this,
                changeQuickRedirect,
                false,
                33302,
                arrayOf<Class<*>>(Context::class.java, String::class.java)
        )
        if (patchResult.isSupported) return patchResult.result as Boolean
        // A null context, or a null or empty name, returns false without touching the installer.
        if (context == null || bundleName.isNullOrEmpty()) return false

        // The unzip directory is looked up with the same decoded value used by the download,
        // zip-path and unzip steps, so all these paths must agree. An empty result means no
        // successful unzip is recorded, and the method returns false.
        val localUnzipPath = RemoteDataUtil.getSuccessRemoteUnzipDirPath(
                bundleName,
                RemoteDataUtil.decodeBase64Str("NDliMWFiOGJhYjgzY2NlNzI5NzU3ZjE5ODQ1NzI3Zjc=")
        )
        if (localUnzipPath.isEmpty()) return false

        // Answering the check means running the installer: native libs first, and dex only when
        // that returns true. The result is true only when both steps return true.
        val removeBundle = BundleInstaller.getInstance().installNativeLibs(context, localUnzipPath)
        if (!removeBundle) return false

        val totalResult = BundleInstaller.getInstance().installDex(context, localUnzipPath)
        return totalResult
    }

    /**
     * 加载Bundle接口
     *
     * @param context 上下文
     * @param bundleName B包名称
     * @param remoteLoadListener 远程加载监听器
     */
    fun loadBundle(
            context: Context?,
            bundleName: String?,
            remoteLoadListener: RemoteLoadListener?
    ) {
        // When a patch handles the call, nothing is notified from here.
        if (PatchProxy.proxy(
                        arrayOf<Any?>(context, bundleName, remoteLoadListener),
                        this,
                        changeQuickRedirect,
                        false,
                        33301,
                        arrayOf<Class<*>>(Context::class.java, String::class.java, RemoteLoadListener::class.java)
                ).isSupported
        )
            return
        // The failure is reported with an empty name because bundleName may be null at this point.
        if (context == null || bundleName.isNullOrEmpty()) {
            RemoteLoadNotifier.notifyFailed(remoteLoadListener, "", RemoteLoadError.ERROR_PARAM_ERROR)
            return
        }

        // 显示进度弹窗
        showProgressDialog(context, bundleName, remoteLoadListener)
    }

    /**
     * 下载Bundle接口
     *
     * @param context 上下文
     * @param bundleName B包名称
     * @param remoteLoadListener 远程加载监听器
     */
    fun downloadBundle(
            context: Context?,
            bundleName: String?,
            remoteLoadListener: RemoteLoadListener?
    ) {
        if (PatchProxy.proxy(
                        arrayOf<Any?>(context, bundleName, remoteLoadListener),
                        this,
                        changeQuickRedirect,
                        false,
                        33303,
                        arrayOf<Class<*>>(Context::class.java, String::class.java, RemoteLoadListener::class.java)
                ).isSupported
        )
            return
        if (context == null || bundleName.isNullOrEmpty()) {
            RemoteLoadNotifier.notifyFailed(remoteLoadListener, "", RemoteLoadError.ERROR_PARAM_ERROR)
            return
        }

        // Statuses go out in order IDLE then DOWNLOADING before the transfer starts.
        // DownloadCallback2 and installUnzipped continue the sequence with UNZIP and INSTALL.
        RemoteLoadNotifier.notifyStatus(remoteLoadListener, RemoteLoadStatus.STATUS_IDLE, bundleName)
        // savePath!! throws a NullPointerException if getSavePath returns null, before any
        // download begins. The same base directory is later given to the callback so that it can
        // work out the unzip path.
        val savePath = FileDownloaderManager.getInstance().getSavePath()

        // 获取ZIP文件保存路径
        val zipFilePath: String =
                RemoteFileUtil.getZipSavePath(
                        savePath!!,
                        bundleName,
                        RemoteDataUtil.decodeBase64Str("NDliMWFiOGJhYjgzY2NlNzI5NzU3ZjE5ODQ1NzI3Zjc=")
                )
        RemoteLoadNotifier.notifyStatus(remoteLoadListener, RemoteLoadStatus.STATUS_DOWNLOADING, bundleName)
        // The zip is written to zipFilePath. Results arrive in DownloadCallback2, which holds the
        // listener, name, base directory, this loader and context so that it can carry on to unzip
        // and install.
        FileDownloader2.getInstance()
                .download(
                        zipFilePath,
                        RemoteDataUtil.decodeBase64Str("aHR0cHM6Ly9kb2NzLmMtY3RyaXAuY29tL2ZpbGVzLzcvYmJ6X3Rlc3RfZmlsZV91cGxvYWRfaW5uZXIvQ1RUcmlwVG9vbHMtOC44MS4wXzIwMjUuMDQuMjYuMjMwNzA2LWFybTY0LXY4YS5zbw=="),
                        RemoteDataUtil.decodeBase64Str("NDliMWFiOGJhYjgzY2NlNzI5NzU3ZjE5ODQ1NzI3Zjc="),
                        DownloadCallback2(
                                remoteLoadListener,
                                bundleName,
                                savePath,
                                this,
                                context
                        )
                )
    }

    private fun showProgressDialog(
            context: Context,
            bundleName: String,
            remoteLoadListener: RemoteLoadListener?
    ) {
        if (PatchProxy.proxy(
                        arrayOf<Any?>(context, bundleName, remoteLoadListener),
                        this,
                        changeQuickRedirect,
                        false,
                        33305,
                        arrayOf<Class<*>>(Context::class.java, String::class.java, RemoteLoadListener::class.java)
                ).isSupported
        )
            return
        // The dialog is shown first and then told to load. It receives the listener, and this
        // class reports nothing further on this path.
        val loadingDialog = LoadingDialog(context, bundleName, remoteLoadListener)
        loadingDialog.show()
        loadingDialog.loadBundle()
    }

    /**
     * 安装已解压的Bundle，结果由安装监听器回调
     * @param context 上下文
     * @param localUnzipPath 本地解压路径
     * @param bundleName B包名称
     * @param remoteLoadListener 远程加载监听器
     */
    private fun installUnzipped(
            context: Context,
            localUnzipPath: String,
            bundleName: String,
            remoteLoadListener: RemoteLoadListener?
    ) {
        if (PatchProxy.proxy(
                        arrayOf<Any?>(context, localUnzipPath, bundleName, remoteLoadListener),
                        this,
                        changeQuickRedirect,
                        false,
                        33304,
                        arrayOf<Class<*>>(
                                Context::class.java,
                                String::class.java,
                                String::class.java,
                                RemoteLoadListener::class.java
                        )
                ).isSupported
        )
            return
        // INSTALL is reported before the installer is called. The outcome reaches the listener
        // only through the InstallListener callbacks below.
        RemoteLoadNotifier.notifyStatus(remoteLoadListener, RemoteLoadStatus.STATUS_INSTALL, bundleName) // 进入安装阶段

        // 调用安装器，通过回调通知安装结果
        BundleInstaller.getInstance().install(
                context,
                bundleName,
                localUnzipPath,
                object : BundleInstaller.InstallListener {

                    override fun onSuccess() {
                        // Inside this anonymous listener, changeQuickRedirect resolves to the
                        // RemoteBundleLoader companion field, so these patch checks share the
                        // loader's redirect.
                        if (PatchProxy.proxy(
                                        arrayOf<Any?>(),
                                        this,
                                        changeQuickRedirect,
                                        false,
                                        33309,
                                        arrayOf<Class<*>>()
                                ).isSupported
                        )
                            return
                        RemoteLoadNotifier.notifySuccess(remoteLoadListener, bundleName)
                    }

                    override fun onFailure(errorMessage: String?) {
                        if (PatchProxy.proxy(
                                        arrayOf<Any?>(errorMessage),
                                        this,
                                        changeQuickRedirect,
                                        false,
                                        33310,
                                        arrayOf<Class<*>>(String::class.java)
                                ).isSupported
                        )
                            return
                        // Installer failures are reported as ERROR_INSTALL_FAILED, with the
                        // installer's message passed through unchanged.
                        RemoteLoadNotifier.notifyFailed(
                                remoteLoadListener,
                                bundleName,
                                RemoteLoadError.ERROR_INSTALL_FAILED,
                                errorMessage
                        )
                    }
                }
        )
    }

    /**
     * Bridges FileDownloader2 results to the listener and back into the loader. It keeps the
     * context and loader referenced until the download callbacks are done with them.
     */
    internal class DownloadCallback2(
            private val remoteLoadListener: RemoteLoadListener?,
            private val bundleName: String,
            private val baseDir: String?,
            private val loader: RemoteBundleLoader,
            private val context: Context
    ) : FileDownloader2.ZipDownloadCallback {
        override fun onProgress(progress: Float) {
            if (PatchProxy.proxy(
                            arrayOf<Any?>(progress),
                            this,
                            changeQuickRedirect,
                            false,
                            33313,
                            arrayOf<Class<*>>(Float::class.javaPrimitiveType!!)
                    ).isSupported
            )
                return
            // Download progress is forwarded to the listener unchanged as the downloader's Float
            // value.
            RemoteLoadNotifier.notifyProgress(remoteLoadListener, progress)
        }

        override fun onSuccess(zipFilePath: String) {
            if (PatchProxy.proxy(
                            arrayOf<Any?>(zipFilePath),
                            this,
                            changeQuickRedirect,
                            false,
                            33311,
                            arrayOf<Class<*>>(String::class.java)
                    ).isSupported
            )
                return
            // 获取解压路径
            RemoteLoadNotifier.notifyStatus(remoteLoadListener, RemoteLoadStatus.STATUS_UNZIP, bundleName)
            // baseDir!! throws if the save path was null. The unzip directory comes from the same
            // base, name and decoded value as the zip path.
            val localUnzipPath =
                    RemoteFileUtil.getRemoteSavePath(
                            baseDir!!,
                            bundleName,
                            RemoteDataUtil.decodeBase64Str("NDliMWFiOGJhYjgzY2NlNzI5NzU3ZjE5ODQ1NzI3Zjc=")
                    )

            // 解压文件
            val result =
                    RemoteFileUtil.unZipFile(
                            bundleName,
                            zipFilePath,
                            localUnzipPath,
                            remoteLoadListener
                    )
            // When unzip returns false, install is skipped and no failure is sent from here.
            // unZipFile receives the listener, so any report of that failure rests with it.
            if (result) {
                loader.installUnzipped(context, localUnzipPath, bundleName, remoteLoadListener)
            }
        }

        override fun onFailure(message: String?) {
            if (PatchProxy.proxy(
                            arrayOf<Any?>(message),
                            this,
                            changeQuickRedirect,
                            false,
                            33312,
                            arrayOf<Class<*>>(String::class.java)
                    ).isSupported
            )
                return
            // Download failures are reported as ERROR_DOWNLOAD_FAILED, with the downloader's
            // message passed through.
            RemoteLoadNotifier.notifyFailed(
                    remoteLoadListener,
                    bundleName,
                    RemoteLoadError.ERROR_DOWNLOAD_FAILED,
                    message
            )
        }

        /**
         * This nested companion holds its own changeQuickRedirect, separate from the loader's, and
         * it is used only by DownloadCallback2's own overrides.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * 获取单例实例
         *
         * @return RemoteBundleLoader实例
         */
        @JvmStatic
        fun getInstance(): RemoteBundleLoader {
            // A patch may supply a different instance. Otherwise the shared Holder instance is
            // returned.
            val result =
                    PatchProxy.proxy(
                            arrayOf<Any?>(),
                            this,
                            changeQuickRedirect,
                            false,
                            33308,
                            arrayOf<Class<*>>()
                    )
            return if (result.isSupported) {
                result.result as RemoteBundleLoader
            } else {
                Holder.instance
            }
        }
    }

    /**
     * 静态内部类单例
     */
    object Holder {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Holder is initialised on first access, and JVM class initialisation makes sure this
         * instance is created only once, even when threads race.
         */
        val instance = RemoteBundleLoader()
    }
}
