/*
 * Keeps selected query parameters from deep-link URLs. Parameter names are lowercased; names
 * starting with _dl_men_ go into an in-process map, and names starting with _dl_disk_ go into
 * CTKVStorage's CACHE_DOMAIN. Each disk entry also gets an epoch-second timestamp in TS_DOMAIN.
 * After every disk insert, the disk data is serialised to JSON and the oldest entry is removed,
 * one at a time, until the JSON fits MAX_LENGTH. Reads merge disk values, timestamps and memory
 * values into one new map.
 */
package com.ctrip.ibu.framework.common.link

import android.net.Uri
import com.alibaba.fastjson.JSONObject
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.foundation.storage.CTKVStorage
import java.util.Locale

/**
 * 缓存 DeepLink 参数，只针对2种参数起效
 * 1. memory 参数，以 _dl_men_ 做前缀，被Hold在内存中
 * 2. disk 参数，以 _dl_disk_ 做前缀，存放在 MMKV 中，上限值5MB
 **/
object DeepLinkCacheManager : ICTDeepLinkCacheManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /** memory 参数 内存缓存 **/
    private val cachedMemoryMap = HashMap<String, String>()

    /**
     * This is 5,242,880, compared against the JSON string's character count rather than its byte
     * size.
     */
    private const val MAX_LENGTH = 1024 * 1024 * 5

    // disk 参数 MMKV 硬盘缓存
    private val CACHE_DOMAIN = "ct_deeplink_cache_domain"
    /**
     * Holds key + _cacheTs mapped to the insert time in seconds.
     */
    private val TS_DOMAIN = "ct_deeplink_cache_ts_domain"

    // MMKV中dlCache尾部需要加的辅助字符串，存储参数插入时间
    private const val K_DEEPLINK_CACHE_DISK_SUFFIX = "_cacheTs"
    // disk 参数扫描插入的前缀
    private const val K_DEEPLINK_CACHE_DISK_PREFIX = "_dl_disk_"
    // memory 参数扫描插入的前缀
    private const val K_DEEPLINK_CACHE_MEMORY_PREFIX = "_dl_men_"

    /**
     * Recurses, removing one entry per round. The measured JSON also includes the timestamp
     * entries. For example, a 5,300,000-character result triggers one delete, then the size is
     * measured again.
     */
    private fun calculateDiskLengthAndDelete() {
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                changeQuickRedirect,
                false, 13799,
                arrayOf<Class<*>>()).isSupported
        ) {
            return
        }
        val map = getCachedDiskParams()
        // 超过上限时删除最旧的缓存，再次计算
        if (JSONObject(map).toJSONString().length > MAX_LENGTH) {
            deleteOldestDiskCache()
            calculateDiskLengthAndDelete()
        }
    }

    private fun deleteOldestDiskCache() {
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                changeQuickRedirect, false,
                13800, arrayOf<Class<*>>()).isSupported) {
            return
        }

        // The !! operator throws NullPointerException if storage returns null.
        val allKeys = CTKVStorage.getInstance().getMMKVAllKeys(CACHE_DOMAIN)!!
        if (allKeys.size > 0) {
            // Linear scan for the smallest timestamp. A missing timestamp reads as 0, so that key
            // counts as oldest. Because the comparison is strict <, ties keep the earlier key in
            // list order.
            var removeKey = allKeys[0]
            var rts = CTKVStorage.getInstance().getLong(TS_DOMAIN,
                removeKey + K_DEEPLINK_CACHE_DISK_SUFFIX, 0)
            for (key in allKeys) {
                val ts = CTKVStorage.getInstance().getLong(TS_DOMAIN,
                    key + K_DEEPLINK_CACHE_DISK_SUFFIX, 0)
                if (ts < rts) {
                    rts = ts
                    removeKey = key
                }
            }
            // Removes both the value and its timestamp, so the pair stays consistent.
            CTKVStorage.getInstance().remove(CACHE_DOMAIN, removeKey)
            CTKVStorage.getInstance().remove(TS_DOMAIN,
                removeKey + K_DEEPLINK_CACHE_DISK_SUFFIX)
            UbtUtil.logDevTrace("o_plt_deeplink_cache_remove_disk", hashMapOf("remove" to removeKey))
        }
    }

    private fun getCachedDiskParams(): HashMap<String, Any?> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false,
            13801, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as HashMap<String, Any?>
        }
        // Mixes both domains, e.g. _dl_disk_a -> "v" and _dl_disk_a_cacheTs -> 1000.
        val map = HashMap<String, Any?>()
        val allKeys = CTKVStorage.getInstance().getMMKVAllKeys(CACHE_DOMAIN)!!
        for (key in allKeys) {
            map[key] = CTKVStorage.getInstance().getString(CACHE_DOMAIN, key, null)
        }

        val allTsKeys = CTKVStorage.getInstance().getMMKVAllKeys(TS_DOMAIN)!!
        for (key in allTsKeys) {
            map[key] = CTKVStorage.getInstance().getLong(TS_DOMAIN, key, 0)
        }

        return map
    }


    /**
     * Returns the live field itself, not a copy.
     */
    private fun getCachedMemoryParams(): HashMap<String, String> {
        return cachedMemoryMap
    }

    private fun insertDiskCache(key: String, value: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(key, value), this,
                changeQuickRedirect, false,
                13797, arrayOf<Class<*>>(String::class.java, String::class.java)).isSupported
        ) {
            return
        }
        // Timestamps are whole seconds, so inserts within the same second tie during eviction.
        val ts = System.currentTimeMillis() / 1000
        // Rewriting an existing key overwrites its value and refreshes its timestamp, which makes
        // it the newest entry.
        CTKVStorage.getInstance().setString(CACHE_DOMAIN, key, value)
        CTKVStorage.getInstance().setLong(TS_DOMAIN,
            key + K_DEEPLINK_CACHE_DISK_SUFFIX, ts)

        UbtUtil.logDevTrace("o_plt_deeplink_cache_insert_disk", hashMapOf(
            key to value, (key + K_DEEPLINK_CACHE_DISK_SUFFIX) to ts))
    }

    /**
     * 获取缓存的 DeepLink 参数
     *
     * @return 硬盘与内存中缓存的参数集合
     */
    override fun getCachedDeeplinkParams(): HashMap<String, Any?> {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(), this, changeQuickRedirect,
                false, 13802, arrayOf<Class<*>>()
            )
        if (result.isSupported) {
            return result.result as HashMap<String, Any?>
        }

        // A fresh map is built, so callers cannot change the cache through the result.
        val map = HashMap<String, Any?>()
        val diskParams = getCachedDiskParams()
        val memParams = getCachedMemoryParams()
        map.putAll(diskParams)
        map.putAll(memParams)
        UbtUtil.logDevTrace("o_plt_deeplink_cache_get_disk", map)
        return map
    }

    /**
     * 解析URL并保存
     *
     * @param url Deeplink 传入的 url
     * 其中参数名转为小写后按前缀缓存
     */
    override fun parseAndSaveParamsFromUrl(url: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect,
                false, 13798, arrayOf<Class<*>>(String::class.java)).isSupported) {
            return
        }

        // A null or blank URL stores nothing.
        if (url == null || url.isBlank()) {
            return
        }

        val uri = Uri.parse(url)
        val queryParams = HashMap<String, String?>()
        // Names differing only in case collapse to one key, and the last one iterated wins;
        // getQueryParameter returns the first value for a repeated name.
        for (key in uri.queryParameterNames) {
            queryParams[key.lowercase(Locale.ROOT)] = uri.getQueryParameter(key)
        }

        for ((key, value) in queryParams) {
            // A blank value is skipped, so it never clears an existing cached entry.
            if (value == null || value.isBlank()) {
                continue
            }
            if (key.startsWith(K_DEEPLINK_CACHE_MEMORY_PREFIX)) {
                cachedMemoryMap[key] = value
            }
            if (key.startsWith(K_DEEPLINK_CACHE_DISK_PREFIX)) {
                // The size check runs after each single disk insert, not once per URL.
                insertDiskCache(key, value)
                calculateDiskLengthAndDelete()
            }
        }
    }
}
