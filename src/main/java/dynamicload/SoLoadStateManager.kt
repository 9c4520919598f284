/*
 * Tracks which native SDKs are loaded in this process and persists load results under the
 * "dynamicLoad" key-value namespace. markSdkLoaded and markSdkUnloaded are the two state changes:
 * each updates the in-memory map, writes or removes the stored version and ABI keys, then cleans
 * package files on disk. SoInfo lists come either from a config.txt in an unpacked directory or
 * from the JSON cached by saveSoInfoList, and both paths drop entries that lack a name or md5.
 */
package dynamicload

import com.alibaba.fastjson.JSON

import ctrip.android.dynamic.bean.SoInfo
import ctrip.android.pkg.PackageNorreVexManager
import ctrip.foundation.filestorage.CTFileStorageManager
import ctrip.foundation.filestorage.util.FileStorageUtil
import ctrip.foundation.storage.CTKVStorage

import java.io.File
import java.util.concurrent.ConcurrentHashMap

internal object SoLoadStateManager {
    /**
     * Held in memory only, so after a process restart isSdkLoaded returns false until
     * markSdkLoaded runs again, even though the stored version survives.
     */
    private val loadedSdks = ConcurrentHashMap<String, Boolean>()

    fun isSdkLoaded(sdkName: String): Boolean {
        return loadedSdks[sdkName] ?: false
    }

    /**
     * Resets the SDK to not loaded and removes the stored "abiName" key and version; the
     * "sdkLoadSuccessAbiType" key read by getLoadSuccessAbiType stays.
     */
    fun markSdkUnloaded(sdkName: String, abiName: String) {
        loadedSdks[sdkName] = false
        removeKvKey("abiName")
        clearSdkLoadVersion(sdkName)
        deleteIncompleteDownload(sdkName, abiName)
    }

    /**
     * Records success first, then removes the downloaded zip and every other version directory,
     * keeping only the one named by version.
     */
    fun markSdkLoaded(sdkName: String, abiName: String, version: String) {
        loadedSdks[sdkName] = true
        putKvString("abiName", abiName)
        saveSdkVersion(sdkName, version)
        saveAbiType(abiName)
        deleteZipPackage(sdkName, abiName)
        deleteOtherVersions(sdkName, abiName, version)
    }

    fun saveSoInfoList(sdkName: String, soInfoList: String) {
        putKvString(getSoInfoListKey(sdkName), soInfoList)
    }

    /**
     * Returns null when config.txt is missing, unreadable or fails to parse; otherwise invalid
     * entries are dropped, so the list may be empty.
     */
    fun readValidSoInfoConfig(dirPath: String): List<SoInfo>? {
        val configFile = File("$dirPath${File.separator}config.txt")
        if (!configFile.exists()) return null
        val content = DynamicLoadFileUtil.readFileContent(configFile) ?: return null
        return try {
            val soInfoList = JSON.parseArray(content, SoInfo::class.java)
            soInfoList.filter { isValidSoInfo(it) }
        } catch (_: Exception) {
            null
        }
    }

    fun getCachedSoInfoList(sdkName: String): List<SoInfo>? {
        // An empty string, the default for an absent key, means nothing was cached and yields
        // null.
        val cachedConfig = getKvString(getSoInfoListKey(sdkName), "")
        if (cachedConfig.isNotEmpty()) {
            return try {
                val soInfoList = JSON.parseArray(cachedConfig, SoInfo::class.java)
                soInfoList.filter { isValidSoInfo(it) }
            } catch (_: Exception) {
                null
            }
        }
        return null
    }

    fun getLoadSuccessAbiType(): String {
        return getKvString(getAbiTypeKey(), "")
    }

    fun getSdkLoadSuccessVersion(sdkName: String): String {
        // Returns "0" when the SDK never loaded or markSdkUnloaded cleared its version.
        return getKvString(getSuccessVersionKey(sdkName), "0")
    }

    private fun saveSdkVersion(sdkName: String, sdkVersion: String) {
        putKvString(getSuccessVersionKey(sdkName), sdkVersion)
    }

    private fun getKvString(key: String, defaultValue: String): String {
        return CTKVStorage.getInstance().getString(
            "dynamicLoad",
            key, defaultValue
        )
    }

    private fun putKvString(key: String, value: String) {
        CTKVStorage.getInstance().setString("dynamicLoad", key, value)
    }

    private fun removeKvKey(key: String) {
        CTKVStorage.getInstance().remove("dynamicLoad", key)
    }

    // Deletes the unpacked package directory when the download record has no file path.
    @JvmStatic
    fun deleteIncompleteDownload(sdkName: String, abiName: String) {
        // Returns without deleting while PackageNorreVexManager.sInstalling() is true; the key
        // matches DynamicPackageHelper.buildPackageKey, e.g. arm64-v8a and Foo give arm64-v8a.Foo.
        if (PackageNorreVexManager.sInstalling()) return
        val key = "$abiName.$sdkName"
        val pkg = PackageNorreVexManager.getPkginfoFromDownload(key) ?: return
        try {
            val filePath = pkg.filePath
            if (filePath.isNullOrEmpty()) {
                val path = CTFileStorageManager.getInstance().getPath()
                FileStorageUtil.deleteRecursive(File("$path${File.separator}ctripNorreVex${File.separator}$key"))
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed, so markSdkUnloaded still completes.
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun deleteZipPackage(sdkName: String, abiName: String) {
        // As in deleteIncompleteDownload, nothing is removed while sInstalling() is true, and
        // errors are swallowed.
        if (PackageNorreVexManager.sInstalling()) return
        try {
            val path = CTFileStorageManager.getInstance().getPath()
            // Deletes <storage>/ctripNorreVex/arm64-v8a.Foo/arm64-v8a.Foo.zip; other files in
            // that directory stay.
            FileStorageUtil.deleteRecursive(
                File(
                    "$path${File.separator}ctripNorreVex${File.separator}" +
                            "$abiName.$sdkName${File.separator}$abiName.$sdkName.zip"
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Keeps only the given version directory; LiveStream is stored under "LiveStream2".
    private fun deleteOtherVersions(sdkName: String, abiType: String, sdkVersion: String) {
        // For Foo, arm64-v8a and version 1.1, entries 1.0 and 1.1 under <storage>/Foo/arm64-v8a
        // leave only 1.1; plain files with other names are deleted too.
        val filePath = "${CTFileStorageManager.getInstance().getPath()}${File.separator}" +
                "${if ("LiveStream" == sdkName) "LiveStream2" else sdkName}" +
                "${File.separator}$abiType"
        File(filePath).takeIf { it.exists() && it.isDirectory }?.listFiles()?.forEach {
            if (it.name != sdkVersion) FileStorageUtil.deleteRecursive(it)
        }
    }

    private fun isValidSoInfo(soInfo: SoInfo?): Boolean {
        // A null SoInfo, or a null or empty name or md5, makes the entry invalid.
        return !(soInfo?.name.isNullOrEmpty() || soInfo?.md5.isNullOrEmpty())
    }

    private fun clearSdkLoadVersion(sdkName: String) {
        removeKvKey(getSuccessVersionKey(sdkName))
    }

    private fun saveAbiType(abiType: String) {
        putKvString(getAbiTypeKey(), abiType)
    }

    private fun getSoInfoListKey(sdkName: String): String {
        return "${sdkName}_soInfoListConfig"
    }

    private fun getSuccessVersionKey(sdkName: String): String {
        return "${sdkName}_sdkLoadSuccessVersion"
    }

    private fun getAbiTypeKey(): String {
        return "sdkLoadSuccessAbiType"
    }
}
