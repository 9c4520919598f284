/*
 * Reports each stage of loading a run-time sdk as a dev trace event. Every public method forwards
 * to record with its own fixed event key and a few named fields. record adds the sdk name and
 * turns each value into text, so the logged map holds only strings or nulls. The recorder keeps no
 * state between calls, so callers choose the order of stages and may report a stage any number of
 * times.
 */
package dynamicload

import com.eltatro.base.component.ubt.UbtUtil
import ctrip.android.dynamic.bean.SoInfo
import ctrip.android.pkg.Error
import ctrip.android.pkg.PackageModel
import ctrip.android.pkg.PackageNorreVexManager

/**
 * Tracks each step of loading a run-time sdk (request, download, unzip, load and abi check) as a
 * dev trace, one key a step, with the sdk name and whether it ran in the background.
 */
object SdkLoadRecorder {

    /**
     * Fields come as name-value pairs. A null value, such as a missing error, stays null in the
     * map instead of becoming the text "null". A later pair with the same name replaces an earlier
     * one, and sdkName is put first, so a pair with that name would overwrite it.
     */
    private fun record(key: String, sdkName: String, vararg values: Pair<String, Any?>) {
        val map = HashMap<String, Any?>()
        map["sdkName"] = sdkName
        for ((name, value) in values) {
            map[name] = value?.toString()
        }
        UbtUtil.logDevTrace(key, map)
    }

    fun onLoadRequested(sdkName: String) {
        record("o_dynamic_load_request", sdkName)
    }

    fun onLoadTaskExists(sdkName: String) {
        record("o_dynamic_load_task_exists", sdkName)
    }

    fun onLoadTriggered(sdkName: String, showLoadingPage: Boolean) {
        record("o_dynamic_load_trigger", sdkName, "showLoadingPage" to showLoadingPage)
    }

    fun onLoadFinished(sdkName: String, showLoadingPage: Boolean, success: Boolean) {
        record("o_dynamic_load_finish", sdkName, "showLoadingPage" to showLoadingPage, "success" to success)
    }

    fun recordSdkStart(sdkName: String, background: Boolean) {
        record("o_dynamic_load_sdk_start", sdkName, "background" to background)
    }

    fun recordLoadResult(sdkName: String, success: Boolean, background: Boolean) {
        record("o_dynamic_load_sdk_result", sdkName, "success" to success, "background" to background)
    }

    fun recordLoadError(abiName: String, sdkName: String, version: String, message: String?, background: Boolean) {
        record("o_dynamic_load_sdk_error", sdkName, "abiName" to abiName, "version" to version, "message" to message, "background" to background)
    }

    fun recordAbiStart(sdkName: String, background: Boolean) {
        record("o_dynamic_load_abi_start", sdkName, "background" to background)
    }

    /**
     * The model and the error are both nullable and are read with safe calls, so neither a missing
     * model nor a missing error throws. On success the error fields are simply null.
     */
    fun recordNewestDownloadResult(sdkName: String, model: PackageModel?, error: Error?, background: Boolean) {
        record(
            "o_dynamic_load_download", sdkName, "productCode" to model?.productCode,
            "errorCode" to error?.code, "errorMessage" to error?.description, "background" to background
        )
    }

    fun recordRemotePackageInfo(sdkName: String, info: PackageNorreVexManager.DynamicPackageInfo?, background: Boolean) {
        record("o_dynamic_load_remote_package", sdkName, "pkgId" to info?.pkgId, "filePath" to info?.filePath, "background" to background)
    }

    fun recordUnzipStart(abiName: String, sdkName: String, curVersion: String, version: String, zipPath: String?, background: Boolean) {
        record(
            "o_dynamic_load_unzip_start", sdkName, "abiName" to abiName, "curVersion" to curVersion,
            "version" to version, "zipPath" to zipPath, "background" to background
        )
    }

    /**
     * Only the number of so entries is logged, not the list itself; a null list gives a null
     * soCount.
     */
    fun recordNewLoadSuccess(abiName: String, sdkName: String, version: String, soInfo: List<SoInfo>?, background: Boolean) {
        record("o_dynamic_load_new_success", sdkName, "abiName" to abiName, "version" to version, "soCount" to soInfo?.size, "background" to background)
    }

    fun recordNewLoadFailure(abiName: String, sdkName: String, version: String, soInfo: List<SoInfo>?, message: String?, background: Boolean) {
        record(
            "o_dynamic_load_new_failure", sdkName, "abiName" to abiName, "version" to version,
            "soCount" to soInfo?.size, "message" to message, "background" to background
        )
    }

    fun recordLocalStart(abiName: String, sdkName: String, curVersion: String, background: Boolean) {
        record("o_dynamic_load_local_start", sdkName, "abiName" to abiName, "curVersion" to curVersion, "background" to background)
    }

    fun recordLocalLoadSuccess(abiName: String, sdkName: String, version: String, background: Boolean) {
        record("o_dynamic_load_local_success", sdkName, "abiName" to abiName, "version" to version, "background" to background)
    }

    fun recordLocalLoadFailure(abiName: String, sdkName: String, version: String, message: String?, background: Boolean) {
        record("o_dynamic_load_local_failure", sdkName, "abiName" to abiName, "version" to version, "message" to message, "background" to background)
    }

    /**
     * Each list is flattened to name:md5 pairs in list order, joined by joinToString's default ",
     * ". For example, two entries give "a:x, b:y", so the downloaded and local sides can be
     * compared in the log. This event carries no background flag.
     */
    fun recordAbiCheckFailure(abiName: String, sdkName: String, downloadSoInfo: List<SoInfo>?, localSoInfo: List<SoInfo>?) {
        record(
            "o_dynamic_load_abi_check_failure", sdkName, "abiName" to abiName,
            "downloadSoInfo" to downloadSoInfo?.joinToString { "${it.name}:${it.md5}" },
            "localSoInfo" to localSoInfo?.joinToString { "${it.name}:${it.md5}" }
        )
    }
}
