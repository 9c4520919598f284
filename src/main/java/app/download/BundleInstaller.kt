/*
 * Installs an unpacked bundle directory into the running app. It checks the directory, injects its
 * classes.dex into the application class loader, adds its native library folder to that loader's
 * library path, and records the directory as the last successful install for the given name. The
 * steps run in that order and stop at the first failure, which is reported to the optional
 * listener; onSuccess is only sent after all steps pass. Each public method first offers the call
 * to PatchProxy, and when a patch handles it, the patch's result is used instead of the body.
 */
package app.download

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.android.basebusiness.remote.util.RemoteDataUtil
import ctrip.foundation.FoundationFacade
import patch.ClassLoaderPatcher
import java.io.File

class BundleInstaller {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun getInstance(): BundleInstaller {
            // When a patch handles this call, isSupported is true and the patch's result is
            // returned instead of the held singleton.
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33357, arrayOf<Class<*>>())
            if (proxyResult.isSupported) {
                return proxyResult.result as BundleInstaller
            }
            return SingletonHolder.getInstance()
        }
    }

    /**
     * 静态内部类模式，实现单例模式
     */
    internal object SingletonHolder {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Created when SingletonHolder is first accessed, and the JVM's class initialisation makes
         * it a single shared instance.
         */
        private val installerInstance = BundleInstaller()

        fun getInstance(): BundleInstaller {
            return installerInstance
        }

    }

    /**
     * 远程业务包安装结果接口
     */
    interface InstallListener {

        fun onSuccess()

        /**
         * install passes one of three fixed messages here: bad directory, dex failure or native
         * library failure.
         */
        fun onFailure(errorMessage: String?)
    }

    /**
     * 安装bundle
     * @param context Context
     * @param bundleDirStr 业务包解压文件夹地址
     * @param remoteInstallListener 远程业务包安装结果监听事件
     */
    fun install(context: Context, name: String, bundleDirStr: String, remoteInstallListener: InstallListener?) {
        // A handled patch call returns here, so none of the checks, injections or listener calls
        // below run.
        if (PatchProxy.proxy(arrayOf<Any?>(context, name, bundleDirStr, remoteInstallListener), this, changeQuickRedirect, false, 33353,
                arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, InstallListener::class.java)).isSupported) {
            return
        }
        val unzipDirFile = File(bundleDirStr)

        // A missing path and a path to a plain file both fail here, before anything is loaded.
        if (!unzipDirFile.exists() || !unzipDirFile.isDirectory) {
            //压缩包地址无效
            remoteInstallListener?.onFailure("Bundle Dir not exist")
            return
        }

        if (!installDex(context, bundleDirStr)) {
            //加载Dex失败
            remoteInstallListener?.onFailure("Dex Install Failed")
            return
        }

        // Runs only after the dex step succeeded; nothing injected by installDex is undone here
        // when this step fails.
        if (!installNativeLibs(context, bundleDirStr)) {
            //加载so失败
            remoteInstallListener?.onFailure("NativeLibs Install Failed")
            return
        }

        //本次加载成功，将本次资源包解压文件夹的地址保存到本地
        val decoded = RemoteDataUtil.decodeBase64Str("NDliMWFiOGJhYjgzY2NlNzI5NzU3ZjE5ODQ1NzI3Zjc=")
        // Reached only when both injections succeed, so a failed install leaves the stored path
        // untouched here.
        RemoteDataUtil.storageSuccessRemoteUnzipDirPath(name, bundleDirStr, decoded)
        remoteInstallListener?.onSuccess()
    }

    /**
     * 安装Dex
     * @param context Context
     * @param bundleDirStr 业务包解压文件夹地址
     * @return 是否加载成功
     */
    fun installDex(context: Context, bundleDirStr: String):Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, bundleDirStr), this, changeQuickRedirect, false, 33354,
                arrayOf<Class<*>>(Context::class.java, String::class.java))
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Only one file at the bundle root is looked for, e.g. "/data/b1" gives
        // "/data/b1/classes.dex".
        val dexFile = File("${bundleDirStr}${File.separator}classes.dex")
        if (!dexFile.exists()) {
            return false
        }

        try {
            ClassLoaderPatcher.injectDex(context.applicationContext.classLoader, File(bundleDirStr), dexFile, false)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 安装NativeLibs
     * @param context Context
     * @param bundleDirStr 业务包解压文件夹地址
     * @return 是否加载成功
     */
    fun installNativeLibs(context: Context, bundleDirStr: String):Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, bundleDirStr), this, changeQuickRedirect, false, 33355,
                arrayOf<Class<*>>(Context::class.java, String::class.java))
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // E.g. "/data/b1" gives "/data/b1/nativeLibs/<name from FoundationFacade config>".
        val nativeLibsFile = File("$bundleDirStr${File.separator}nativeLibs${File.separator}${FoundationFacade.getConfig().getNativeLibsDirName()}")
        // A bundle without this folder fails the install, even if its dex was already injected.
        if (!nativeLibsFile.exists()) {
            return false
        }
        try {
            ClassLoaderPatcher.injectLibraryPath(context.applicationContext.classLoader, nativeLibsFile.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true

    }


}
