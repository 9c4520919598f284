/*
 * Installs and loads the native libraries of a downloaded SDK and keeps a record of which SDKs are
 * ready. installSdk unzips an archive and reads the SoInfo list found in the directory. It checks
 * that list against the downloaded list for the ABI and verifies each file's MD5. It then loads
 * the files in weight order, and only after that saves the list through SoLoadStateManager.
 * isSdkReady reads a cached list back, repeats the ABI check, loads the files again and marks the
 * SDK loaded or unloaded. Both public methods are synchronized on the one shared instance, so an
 * install and a readiness check cannot overlap.
 */
package app.dynamicload

import android.content.Context
import com.alibaba.fastjson.JSON
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.dynamic.bean.DyAbiTypeMapping
import ctrip.android.dynamic.bean.DynamicLoadError
import ctrip.android.dynamic.bean.SoInfo
import ctrip.android.dynamic.status.DynamicLoadStatus
import ctrip.android.pkg.PackageNorreVexManager
import dynamicload.SdkLoadRecorder
import dynamicload.SoFileManager
import dynamicload.SoInfoUtils
import dynamicload.SoLoadStateManager
import java.io.File

/**
 * SO 动态加载器（单例）。
 *
 * 核心职责：
 * 1. 管理 SDK 的 SO 动态安装、状态保存。
 * 2. 通过状态管理器对 SDK 依赖的 SO 动态加载并且更新状态。
 */
class SoDynamicLoader {
    companion object {

        /**
         * Every PatchProxy.proxy call in this class reads this field, and so do the two nested
         * comparators, which resolve the name to this companion field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 获取单例实例。
         */
        @JvmStatic
        fun getInstance(): SoDynamicLoader = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            35926,
            arrayOf<Class<*>>()
        ).let {
            // A supported result from PatchProxy is returned in place of the holder's instance.
            if (it.isSupported) {
                return it.result as SoDynamicLoader
            }
            return SingletonHolder.instance
        }

    }

    /**
     * The instance is created when this object is first accessed, and JVM class initialization
     * makes that happen once, even when calls arrive concurrently.
     */
    object SingletonHolder {
        val instance = SoDynamicLoader()
    }

    /**
     * 校验单个 SDK 的 ABI 兼容性（下载目录 vs 本地缓存）。
     *
     * @return true 表示兼容，false 表示不兼容或缺失本地缓存
     */
    private fun checkAbiCompatible(
        context: Context?,
        abiName: String,
        sdkName: String,
        localSdkSoInfo: List<SoInfo>?
    ): Boolean = PatchProxy.proxy(
        arrayOf(context, abiName, sdkName, localSdkSoInfo),
        this,
        changeQuickRedirect,
        false,
        35924,
        arrayOf(
            Context::class.java,
            String::class.java,
            String::class.java,
            MutableList::class.java
        )
    ).let {
        if (it.isSupported) {
            return it.result as Boolean
        }
        // Each failure case records what was known. A missing local list records neither list, a
        // missing downloaded list records only the local one, and a mismatch records both. A null
        // local list and an empty one are treated alike.
        if (localSdkSoInfo.isNullOrEmpty()) {
            SdkLoadRecorder.recordAbiCheckFailure(abiName, sdkName, null, null)
            return false
        }
        // The downloaded list is looked up under the ABI type returned by
        // DyAbiTypeMapping.mapAbiType, not under the raw abiName.
        val downloadSdkSoInfo = SoFileManager.getSoInfoList(sdkName, DyAbiTypeMapping.mapAbiType(abiName))
        if (downloadSdkSoInfo == null || downloadSdkSoInfo.isEmpty()) {
            SdkLoadRecorder.recordAbiCheckFailure(abiName, sdkName, null, localSdkSoInfo)
            return false
        }
        if (!SoInfoUtils.isSoInfoMatched(downloadSdkSoInfo, localSdkSoInfo)) {
            SdkLoadRecorder.recordAbiCheckFailure(abiName, sdkName, downloadSdkSoInfo, localSdkSoInfo)
            return false
        }
        return true
    }

    /**
     * 校验 SO 文件完整性。
     *
     * @param sdkSoDir 目标目录
     * @param soInfo SO 信息
     * @return true 表示文件存在且 MD5 匹配
     */
    private fun verifySoFile(sdkSoDir: String?, soInfo: SoInfo): Boolean = PatchProxy.proxy(
        arrayOf(sdkSoDir, soInfo),
        this,
        changeQuickRedirect,
        false,
        35923,
        arrayOf(
            String::class.java,
            SoInfo::class.java
        )
    ).let {
        if (it.isSupported) {
            return it.result as Boolean
        }
        // The path is joined as text. A null sdkSoDir becomes the word null, so the file is then
        // looked for under a directory named null.
        val soFile = File(sdkSoDir + File.separator + soInfo.name)
        if (!soFile.exists()) {
            return false
        }
        // A missing file fails before any hashing. Otherwise the MD5 that SoFileManager computes
        // for the file must equal the value stored in the SoInfo.
        return soInfo.md5 == SoFileManager.getFileMd5(soFile)
    }

    /**
     * 判断 SDK SO 是否已就绪。
     */
    @Synchronized
    fun isSdkReady(
        context: Context,
        abiName: String,
        sdkName: String,
        version: String,
        saveDirPath: String
    ): Boolean = PatchProxy.proxy(
        arrayOf(context, abiName, sdkName, version, saveDirPath),
        this,
        changeQuickRedirect,
        false,
        35922,
        arrayOf(
            Context::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java
        )
    ).let {
        if (it.isSupported) {
            return it.result as Boolean
        }

        // A null or empty cached list makes checkAbiCompatible return false before anything is
        // loaded.
        val localSdkSoInfo = SoLoadStateManager.getCachedSoInfoList(sdkName)
        if (!checkAbiCompatible(context, abiName, sdkName, localSdkSoInfo)) {
            return false
        }
        if (localSdkSoInfo == null) {
            SoLoadStateManager.markSdkUnloaded(sdkName, abiName)
            return false
        }
        // Besides checking, this method loads the libraries from saveDirPath, lowest weight first.
        // The return inside forEach leaves isSdkReady itself, so the first failed load marks the
        // SDK unloaded and stops. Libraries loaded before that failure stay in the process.
        localSdkSoInfo.sortedWith(LoaderSoWeightComparator()).forEach { soInfo ->
            val libraryPath = "$saveDirPath${File.separator}${soInfo.name}"
            if (!SoFileManager.loadSoFile(libraryPath)) {
                SoLoadStateManager.markSdkUnloaded(sdkName, abiName)
                return false
            }
        }
        SoLoadStateManager.markSdkLoaded(sdkName, abiName, version)
        return true
    }

    /**
     * 安装指定 SDK 的 SO：解压、校验并加载后保存 SoInfo 配置。
     */
    @Synchronized
    fun installSdk(
        context: Context,
        abiName: String,
        sdkName: String,
        version: String,
        zipPath: String?,
        saveDirPath: String,
        statusChangeListener: StatusChangeListener?
    ) {
        if (PatchProxy.proxy(
                arrayOf(context, abiName, sdkName, version, zipPath, saveDirPath, statusChangeListener),
                this,
                changeQuickRedirect,
                false,
                35921,
                arrayOf(
                    Context::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    StatusChangeListener::class.java
                )
            ).isSupported
        ) {
            return
        }
        // The listener is optional; with null, the same steps run without status reports. Each
        // early exit below reports STATUS_LOAD_FAILED with one DynamicLoadError message, and only
        // the final path reports STATUS_LOAD_SUCCESS.
        statusChangeListener?.onStatusChanged(
            DynamicLoadStatus.STATUS_LOADING,
            abiName,
            sdkName,
            version,
            null
        )
        // A null zipPath is reported as an unzip failure, just like a failed unzip.
        if (zipPath == null || !SoFileManager.unzip(zipPath, saveDirPath)) {
            statusChangeListener?.onStatusChanged(
                DynamicLoadStatus.STATUS_LOAD_FAILED,
                abiName,
                sdkName,
                version,
                DynamicLoadError.ERROR_UNZIP_FILE_FAILED.message
            )
            return
        }
        // The SoInfo list is read from the directory that was just unzipped and is then compared
        // with the downloaded list for the ABI.
        val localSdkSoInfo = SoLoadStateManager.readValidSoInfoConfig(saveDirPath)
        if (!checkAbiCompatible(context, abiName, sdkName, localSdkSoInfo)) {
            statusChangeListener?.onStatusChanged(
                DynamicLoadStatus.STATUS_LOAD_FAILED,
                abiName,
                sdkName,
                version,
                DynamicLoadError.ERROR_LOCAL_SO_INFO_CHECK_FAILED.message
            )
            return
        }
        if (localSdkSoInfo == null) {
            statusChangeListener?.onStatusChanged(
                DynamicLoadStatus.STATUS_LOAD_FAILED,
                abiName,
                sdkName,
                version,
                DynamicLoadError.ERROR_SO_MD5_CHECK_FAILED.message
            )
            return
        }
        // Every file is checked before any is loaded, so a bad MD5 stops the install before this
        // call loads anything. The return leaves installSdk from inside the lambda, and the
        // unzipped files are not removed here.
        localSdkSoInfo.forEach { soInfo ->
            if (!verifySoFile(saveDirPath, soInfo)) {
                statusChangeListener?.onStatusChanged(
                    DynamicLoadStatus.STATUS_LOAD_FAILED,
                    abiName,
                    sdkName,
                    version,
                    DynamicLoadError.ERROR_SO_MD5_CHECK_FAILED.message
                )
                return
            }
        }
        // Loading uses the same ascending-weight order as isSdkReady. Files loaded before a
        // failure stay loaded.
        localSdkSoInfo.sortedWith(InstallSoWeightComparator()).forEach { soInfo ->
            val soPath = saveDirPath + File.separator + soInfo.name
            if (!SoFileManager.loadSoFile(soPath)) {
                statusChangeListener?.onStatusChanged(
                    DynamicLoadStatus.STATUS_LOAD_FAILED,
                    abiName,
                    sdkName,
                    version,
                    DynamicLoadError.ERROR_SO_LOAD_FAILED.message
                )
                return
            }
        }

        // The list is saved as JSON only after every file has loaded, so this call saves nothing
        // when any earlier step fails.
        SoLoadStateManager.saveSoInfoList(sdkName, JSON.toJSONString(localSdkSoInfo))
        statusChangeListener?.onStatusChanged(
            DynamicLoadStatus.STATUS_LOAD_SUCCESS,
            abiName,
            sdkName,
            version,
            null
        )
        // The key joins ABI and SDK with a dot: abiName arm64-v8a and sdkName map give
        // arm64-v8a.map.
        PackageNorreVexManager.finishInstall("$abiName.$sdkName")
    }

    /**
     * Orders SoInfo by ascending weight using compareValues. The parameters are typed Any and are
     * cast, so a non-SoInfo element throws ClassCastException. Kotlin's sortedWith is stable, so
     * entries with equal weights keep their list order.
     */
    class LoaderSoWeightComparator : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int = PatchProxy.proxy(
            arrayOf(o1, o2),
            this,
            changeQuickRedirect,
            false,
            35927,
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
        ).let {
            if (it.isSupported) {
                return it.result as Int
            }
            return compareValues(
                (o1 as SoInfo).weight,
                (o2 as SoInfo).weight
            )
        }
    }

    /**
     * Gives the same ordering as LoaderSoWeightComparator; installSdk uses this one and isSdkReady
     * uses the other.
     */
    class InstallSoWeightComparator : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int = PatchProxy.proxy(
            arrayOf(o1, o2),
            this,
            changeQuickRedirect,
            false,
            35928,
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
        ).let {
            if (it.isSupported) {
                return it.result as Int
            }
            return compareValues(
                (o1 as SoInfo).weight,
                (o2 as SoInfo).weight
            )
        }
    }
}
