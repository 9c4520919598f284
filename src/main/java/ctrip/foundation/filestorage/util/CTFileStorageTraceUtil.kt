/*
 * Builds payload maps for file storage statistics and hands them to UBTLogUtil under fixed event
 * keys. Path size, warning path and warning folder events go through logTrace. Their string maps
 * are filled by one helper that silently drops empty entries. The delete record goes through
 * logDevTrace. The cleanup summary goes through logMetric with total as the metric value. The
 * object keeps no state beyond its constants, so calls can happen in any order.
 */
package ctrip.foundation.filestorage.util

import com.alibaba.fastjson.JSONArray

import ctrip.foundation.util.UBTLogUtil

import java.util.HashMap

/**
 * Stateless singleton; each method builds a fresh HashMap, so concurrent calls share no payload.
 */
object CTFileStorageTraceUtil {

    /**
     * Event names passed to UBTLogUtil, one per trace method.
     */
    private const val KEY_O_FILE_STORAGE_MANAGER_STATISTICS_INFO = "o_file_storage_manager_statistics_info"

    private const val KEY_O_FILE_STORAGE_MANAGER_PATH_SIZE = "o_file_storage_manager_path_size"

    private const val KEY_O_FILE_STORAGE_MANAGER_WARNING_PATH_INFO = "o_file_storage_manager_warning_path_info"

    private const val KEY_O_FILE_STORAGE_MANAGER_WARNING_CHILD_INFO = "o_file_storage_manager_warning_child_info"

    private const val KEY_O_FILE_STORAGE_MANAGER_DELETE_RECORD = "o_file_storage_manager_delete_record"

    /**
     * Payload field names used inside the maps.
     */
    private const val CONTENT_KEY_SIZE = "size"

    private const val CONTENT_KEY_PATH = "path"

    private const val CONTENT_FILE_WARNING_PATH_INFO = "fileWarningPathInfo"

    private const val CONTENT_CACHE_WARNING_PATH_INFO = "cacheWarningPathInfo"

    private const val CONTENT_KEY_TRULY_PATH = "trulyPath"

    private const val CONTENT_KEY_PARENT_PATH = "parentPath"

    private const val CONTENT_KEY_TRULY_PARENT_PATH = "trulyParentPath"

    private const val CONTENT_KEY_CHILD_INFO = "childInfo"

    private const val CONTENT_KEY_TOTAL = "total"

    private const val CONTENT_KEY_IS_CLEAR = "isClear"

    private const val CONTENT_KEY_LARGE_DIRS = "largeDirs"

    private const val CONTENT_KEY_TOP_DIRS = "topDirs"

    private const val CONTENT_KEY_DELETE_RECORD = "deleteRecord"

    private const val CONTENT_KEY_ORIGINAL_TOTAL = "originalTotal"

    const val PATH_TOTAL = "total"

    /**
     * The three internal labels are all "sandbox" and both external labels are "sdcard", so
     * labelling with any one of a group yields identical text.
     */
    const val PATH_INTERNAL_ROOT = "sandbox"

    const val PATH_INTERNAL_FILE = "sandbox"

    const val PATH_INTERNAL_CACHE = "sandbox"

    const val PATH_EXTERNAL_FILE = "sdcard"

    const val PATH_EXTERNAL_CACHE = "sdcard"

    private fun insertDataToTraceMapWithNullCheck(
        contentMap: MutableMap<String, String>?,
        key: String?,
        value: String?
    ) {
        // A null or empty key or value is skipped rather than stored. For example, path "" with
        // size 0 leaves only size="0", and the event is still logged with that smaller map.
        if (contentMap == null ||
            key.isNullOrEmpty() ||
            value.isNullOrEmpty()
        ) {
            return
        }
        // isNullOrEmpty's contract smart-casts key and value to non-null here.
        contentMap[key] = value
    }

    /**
     * 删除记录 trace
     */
    @JvmStatic
    fun traceDeleteRecord(deleteRecord: JSONArray?) {
        // The values stay typed, so the JSONArray is stored as is rather than stringified as the
        // String maps are.
        val contentMap: MutableMap<String, Any> = HashMap()
        // A null record still sends the event, with an empty map.
        if (deleteRecord != null) {
            contentMap[CONTENT_KEY_DELETE_RECORD] = deleteRecord
        }
        UBTLogUtil.logDevTrace(KEY_O_FILE_STORAGE_MANAGER_DELETE_RECORD, contentMap)
    }

    /**
     * 统计某个路径下的文件大小 trace
     */
    @JvmStatic
    fun tracePathSize(path: String, size: Long) {
        val contentMap: MutableMap<String, String> = HashMap()
        insertDataToTraceMapWithNullCheck(contentMap, CONTENT_KEY_PATH, path)
        // Long.toString never yields an empty string, so size is always present.
        insertDataToTraceMapWithNullCheck(contentMap, CONTENT_KEY_SIZE, size.toString())
        UBTLogUtil.logTrace(KEY_O_FILE_STORAGE_MANAGER_PATH_SIZE, contentMap)
    }

    /**
     * 本次清理的信息 trace
     */
    @JvmStatic
    fun traceStatisticsInfo(
        originalTotal: Long,
        total: Long,
        isClear: Boolean,
        largeDirs: JSONArray?,
        topDirs: JSONArray?
    ) {
        val contentMap: MutableMap<String, Any> = HashMap()
        // The three scalar fields go in as boxed Long and Boolean, so they are always present.
        contentMap[CONTENT_KEY_ORIGINAL_TOTAL] = originalTotal
        contentMap[CONTENT_KEY_TOTAL] = total
        contentMap[CONTENT_KEY_IS_CLEAR] = isClear
        // JSONArray is a List, so isNullOrEmpty also drops empty arrays and not only null ones.
        if (!largeDirs.isNullOrEmpty()) {
            contentMap[CONTENT_KEY_LARGE_DIRS] = largeDirs
        }
        if (!topDirs.isNullOrEmpty()) {
            contentMap[CONTENT_KEY_TOP_DIRS] = topDirs
        }
        // total is passed both as the metric value and inside the payload.
        UBTLogUtil.logMetric(KEY_O_FILE_STORAGE_MANAGER_STATISTICS_INFO, total, contentMap)
    }

    /**
     * 扫描到异常的文件路径 trace
     */
    @JvmStatic
    fun traceWarningPathInfo(fileWarningPathInfo: String, cacheWarningPathInfo: String) {
        val contentMap: MutableMap<String, String> = HashMap()
        insertDataToTraceMapWithNullCheck(contentMap, CONTENT_FILE_WARNING_PATH_INFO, fileWarningPathInfo)
        insertDataToTraceMapWithNullCheck(contentMap, CONTENT_CACHE_WARNING_PATH_INFO, cacheWarningPathInfo)
        UBTLogUtil.logTrace(KEY_O_FILE_STORAGE_MANAGER_WARNING_PATH_INFO, contentMap)
    }

    /**
     * 异常路径下的文件夹信息 trace
     */
    fun traceWarningFolderInfo(
        path: String,
        trulyPath: String,
        parentPath: String,
        trulyParentPath: String,
        childInfo: String
    ) {
        val contentMap: MutableMap<String, String> = HashMap()
        insertDataToTraceMapWithNullCheck(contentMap, CONTENT_KEY_PATH, path)
        insertDataToTraceMapWithNullCheck(contentMap, CONTENT_KEY_TRULY_PATH, trulyPath)
        insertDataToTraceMapWithNullCheck(contentMap, CONTENT_KEY_PARENT_PATH, parentPath)
        insertDataToTraceMapWithNullCheck(contentMap, CONTENT_KEY_TRULY_PARENT_PATH, trulyParentPath)
        insertDataToTraceMapWithNullCheck(contentMap, CONTENT_KEY_CHILD_INFO, childInfo)
        UBTLogUtil.logTrace(KEY_O_FILE_STORAGE_MANAGER_WARNING_CHILD_INFO, contentMap)
    }
}
