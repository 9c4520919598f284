package app.feature

import android.content.Context
import dynamicload.SoFileManager
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import app.dynamicload.DynamicLoader
import app.dynamicload.SoLibraryLoader

/**
 * loader of 动态化库
 */
object DynamicSdkLoader {
    /**
     * 预加载 sdk
     *
     * @param context 上下文
     * @param sdkName sdk 名称
     */
    @JvmStatic
    fun preloadSdk(context: Context, sdkName: String) {
        val soVersion = SoFileManager.getSoVersion(sdkName)
        // Only a version of exactly 0 takes the delayed dynamic path. Null or any other version
        // loads the libraries directly.
        if (soVersion == null || soVersion != 0) {
            SoLibraryLoader.loadSdkLibraries(sdkName)
        } else {
            DynamicLoader.getInstance().loadAfterDelay(context, sdkName)
        }
    }

    /**
     * 加载 sdk 库
     *
     * @param context      上下文
     * @param sdkName      sdk 名称
     * @return 加载结果
     */
    @JvmStatic
    @JvmOverloads
    fun loadSdk(context: Context, sdkName: String): Boolean {
        // Uses the default delay of 0L.
        return loadSdkWithDelay(context, sdkName)
    }

    /**
     *
     * @param context       上下文
     * @param sdkName       sdk 名称
     * @param delayLoadTime 延迟加载时间
     * @return 加载结果
     */
    @JvmStatic
    fun loadSdkWithDelay(context: Context, sdkName: String, delayLoadTime: Long? = 0L): Boolean {
        val soVersion = SoFileManager.getSoVersion(sdkName)
        val isContain: Boolean
        // The direct-load branch always reports true, so only the delayed path can return false.
        isContain = if (soVersion == null || soVersion != 0) {
            SoLibraryLoader.loadSdkLibraries(sdkName)
            true
        } else {
            DynamicLoader.getInstance().loadAfterDelay(context, sdkName, delayLoadTime)
        }
        return isContain
    }
}
