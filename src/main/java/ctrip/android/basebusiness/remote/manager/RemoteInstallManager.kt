/*
 * Installs a remote bundle from a local directory into the running app. bundleInstall first checks
 * the directory, then calls dexInstall to load classes.dex through the application class loader,
 * then nativeLibsInstall to add the device-ABI native library folder. Only when both succeed does
 * it record the directory through RemoteDataUtil and report success. The first failing step stops
 * the chain and reports a fixed error message to the optional listener instead. A single shared
 * instance is exposed through the companion's instance getter, backed by the Holder object.
 */
package ctrip.android.basebusiness.remote.manager

import android.content.Context

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.remote.loader.RemoteBundlePathLoader
import ctrip.android.basebusiness.remote.util.RemoteDataUtil
import ctrip.foundation.FoundationLibConfig

import java.io.File

/**
 * @Description : 远程库安装管理
 */
class RemoteInstallManager {
    /**
     * 远程库安装监听
     */
    interface IRemoteInstallListener {
        /**
         *  安装成功
         */
        fun installSuccess()

        /**
         * 安装失败
         *
         * @param errorMessage
         */
        fun installFailed(errorMessage: String?)
    }

    /**
     * 安装远程库
     *
     * @param context
     * @param name   业务库名字
     * @param bundleDirStr 远程库所在本地文件夹地址
     * @param remoteInstallListener 远程库安装时、安装结果监听
     */
    fun bundleInstall(context: Context, name: String, bundleDirStr: String,
                      remoteInstallListener: IRemoteInstallListener?) {
        AppMethodBeat.i(84128)
        // When the proxy result reports isSupported, the whole body is skipped. Every return path,
        // this one included, calls AppMethodBeat.o with the same id passed to i, so the trace
        // markers stay paired.
        if (PatchProxy.proxy(arrayOf(context, name, bundleDirStr, remoteInstallListener),
                this, changeQuickRedirect, false, 19649,
                arrayOf(Context::class.java, String::class.java, String::class.java,
                        IRemoteInstallListener::class.java),
                Void.TYPE).isSupported) {
            AppMethodBeat.o(84128)
            return
        }

        //判断文件夹地址是否存在
        val file = File(bundleDirStr)
        // A plain file at this path also fails here, since only a directory can hold classes.dex
        // and the nativeLibs folder.
        if (!file.exists() || !file.isDirectory) {
            remoteInstallListener?.installFailed("Bundle Dir not exist")
            AppMethodBeat.o(84128)
            return
        }

        //dex文件安装
        if (!dexInstall(context, bundleDirStr)) {
            remoteInstallListener?.installFailed("Dex Install Failed")
            AppMethodBeat.o(84128)
            return
        }
        //native文件安装
        if (!nativeLibsInstall(context, bundleDirStr)) {
            remoteInstallListener?.installFailed("NativeLibs Install Failed")
            AppMethodBeat.o(84128)
            return
        }

        // Reached only after both installs returned true, so the stored path always names a
        // directory whose dex and native libs were both loaded. The third argument is a string
        // decoded from a Base64 constant.
        RemoteDataUtil.storageSuccessRemoteUnzipDirPath(
            name, bundleDirStr,
            RemoteDataUtil.decodeBase64Str("YmFiNGFkMjk0YTYzMTE4MGQxNjZmNDg2MDNhY2RiZjc="))

        remoteInstallListener?.installSuccess()
        AppMethodBeat.o(84128)
    }

    /**
     * 安装远程库dex
     *
     * @param context
     * @param bundleDirStr 远程库所在本地文件夹地址
     * @return
     */
    fun dexInstall(context: Context, bundleDirStr: String): Boolean {
        AppMethodBeat.i(84129)
        // A supported proxy result supplies the Boolean that is returned in place of running the
        // body.
        val re: PatchProxyResult = PatchProxy.proxy(arrayOf(context, bundleDirStr), this,
            changeQuickRedirect, false, 19650,
            arrayOf(Context::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (re.isSupported) {
            AppMethodBeat.o(84129)
            return re.result as Boolean
        }

        //判断dex文件是否存在
        val dexFileStr = bundleDirStr + File.separator + "classes.dex"
        val file = File(dexFileStr)
        if (!file.exists()) {
            AppMethodBeat.o(84129)
            return false
        }

        try {
            // Installs into the application context's class loader rather than this context's own.
            // Any Exception is printed and turned into false rather than thrown to bundleInstall.
            RemoteBundlePathLoader.installBundleDexs(context.applicationContext.classLoader,
                File(bundleDirStr), file, false)
        } catch (e: Exception) {
            e.printStackTrace()
            AppMethodBeat.o(84129)
            return false
        }
        AppMethodBeat.o(84129)
        return true
    }


    /**
     * 安装远程库nativeLibs
     *
     * @param context
     * @param bundleDirStr 远程库所在本地文件夹地址
     * @return
     */
    fun nativeLibsInstall(context: Context, bundleDirStr: String): Boolean {
        AppMethodBeat.i(84130)
        val re: PatchProxyResult = PatchProxy.proxy(arrayOf(context, bundleDirStr), this,
            changeQuickRedirect, false, 19651,
            arrayOf(Context::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (re.isSupported) {
            AppMethodBeat.o(84130)
            return re.result as Boolean
        }

        //判断nativeLibs文件是否存在
        val nativeLibsFilePath =
            bundleDirStr + File.separator + "nativeLibs" + File.separator + FoundationLibConfig.getBaseInfoProvider().abiType
        val file = File(nativeLibsFilePath)
        // Only existence is checked, not whether the path is a directory.
        if (!file.exists()) {
            AppMethodBeat.o(84130)
            return false
        }

        try {
            // The absolute path is registered, so the library directory does not depend on the
            // process working directory.
            RemoteBundlePathLoader.addNativeLibDir(context.applicationContext.classLoader,
                file.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            AppMethodBeat.o(84130)
            return false
        }
        AppMethodBeat.o(84130)
        return true
    }

    /**
     * Holds the one shared instance, created the first time Holder is accessed, which happens from
     * the instance getter.
     */
    object Holder {
        val INSTANCE: RemoteInstallManager = RemoteInstallManager()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Returns the Holder instance unless the proxy result supplies a different
         * RemoteInstallManager.
         */
        @JvmStatic
        val instance: RemoteInstallManager
            get() {
                AppMethodBeat.i(84126)
                val re: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect,
                    false, 19653, arrayOf(), RemoteInstallManager::class.java)
                if (re.isSupported) {
                    AppMethodBeat.o(84126)
                    return re.result as RemoteInstallManager
                }
                val instance = Holder.INSTANCE
                AppMethodBeat.o(84126)
                return instance
            }
    }
}
