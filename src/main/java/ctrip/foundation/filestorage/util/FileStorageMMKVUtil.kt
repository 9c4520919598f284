/*
 * Stores file storage flags and numbers in CTKVStorage under one fixed domain and gates the daily
 * path size trace on a stored timestamp. A caller checks needTracePathSize and, after tracing,
 * calls storageLastTraceTime.
 */
package ctrip.foundation.filestorage.util

import ctrip.foundation.storage.CTKVStorage

object FileStorageMMKVUtil {

    /**
     * 扫描间隔
     */
    private const val TRACE_PATH_SIZE_INTERVAL: Long = 24L * 60 * 60 * 1000

    /**
     * Every getter and setter here reads or writes only within this domain.
     */
    private const val FILE_STORAGE_DOMAIN: String = "CTFileStorage"

    private const val MMKV_KEY_LAST_TRACE_TIME = "lastTraceTime"

    /**
     * 获得 MMKV 中的某段内容，并指定默认 Int 值
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return CTKVStorage.getInstance().getInt(FILE_STORAGE_DOMAIN, key, defaultValue)
    }

    /**
     * 设置 MMKV 中的某段 Int 内容
     */
    @JvmStatic
    fun setInt(key: String, value: Int) {
        CTKVStorage.getInstance().setInt(FILE_STORAGE_DOMAIN, key, value)
    }

    /**
     * 获得 MMKV 中的某段内容，默认值为 -1（可用于扫描结果、扫描时间等内容）
     */
    @JvmStatic
    fun getLong(key: String): Long {
        // A missing key yields -1.
        return CTKVStorage.getInstance().getLong(FILE_STORAGE_DOMAIN, key, -1L)
    }

    /**
     * 设置 MMKV 中的某段 Long 内容（可用于扫描结果、扫描时间等内容）
     */
    @JvmStatic
    fun setLong(key: String, value: Long) {
        CTKVStorage.getInstance().setLong(FILE_STORAGE_DOMAIN, key, value)
    }

    /**
     * 获取 Boolean 内容
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean {
        return CTKVStorage.getInstance().getBoolean(FILE_STORAGE_DOMAIN, key, false)
    }

    /**
     * 设置 Boolean 内容
     */
    @JvmStatic
    fun setBoolean(key: String, value: Boolean) {
        CTKVStorage.getInstance().setBoolean(FILE_STORAGE_DOMAIN, key, value)
    }

    /**
     * 每 24 小时上传一次文件大小扫描结果
     *
     * @return true，代表能去上传，false，代表暂时不能上传
     */
    @JvmStatic
    fun needTracePathSize(): Boolean {
        // With no stored time the value is -1, so now minus -1 exceeds the interval and the first
        // check returns true.
        val lastTraceTime: Long = getLong(MMKV_KEY_LAST_TRACE_TIME)
        val now = System.currentTimeMillis()
        // The comparison is strict: exactly 86,400,000 ms later still returns false. A clock set
        // backwards makes the difference negative and keeps it false.
        return now - lastTraceTime > TRACE_PATH_SIZE_INTERVAL
    }

    /**
     * 将上传时间存储到 MMKV 中
     */
    @JvmStatic
    fun storageLastTraceTime() {
        // needTracePathSize does not record anything, so skipping this call leaves the trace due
        // on every check.
        setLong(MMKV_KEY_LAST_TRACE_TIME, System.currentTimeMillis())
    }
}
