/*
 * Reads file-storage settings from the fileStorageConfig category of CtripMobileConfigManager. One
 * method decides whether the new file storage utility is used. The other looks up a maximum cache
 * size by key, and the KEY_ constants name the JSON entries that key can select. Both methods are
 * static through @JvmStatic and first offer the call to PatchProxy with a null target. Each falls
 * back to a fixed default when the category or its JSON is missing.
 */
package ctrip.android.basebusiness.filestorage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import kotlin.jvm.JvmStatic

object FileStorageMobileConfigManager {

    const val KEY_NORMAL_MAX_CACHE_SIZE = "normalMaxCacheSize"

    const val KEY_VIDEO_MAX_CACHE_SIZE = "videoMaxCacheSize"

    const val KEY_VIDEO_TEMPLATE_MAX_CACHE_SIZE = "videoEditMaxCacheSize"

    const val KEY_PICTURE_MAX_CACHE_SIZE = "pictureMaxCacheSize"

    const val KEY_AD_MAX_CACHE_SIZE = "marketMaxCacheSize"
    
    const val KEY_HOME_VIDEO_MAX_CACHE_SIZE = "homeVideoMaxCacheSize"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 是否使用新的文件工具类
     * true用新，false用之前老的
     */
    @JvmStatic
    fun useNewFileStorageUtil(): Boolean {
        AppMethodBeat.i(83842)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 19399, arrayOf<Class<*>>(),
                Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            val value = result.result as Boolean
            AppMethodBeat.o(83842)
            return value
        }

        // A missing category yields true, and so does a null JSON below. Only a present JSON lets
        // its newVersion entry decide, so the new utility is the default.
        val model = CtripMobileConfigManager.getMobileConfigModelByCategory("fileStorageConfig")
            ?: return true.also { AppMethodBeat.o(83842) }
        val json = model.configJSON()
        json?.let {
            return json.optBoolean("newVersion").also {
                AppMethodBeat.o(83842)
            }
        }
        AppMethodBeat.o(83842)
        return true
    }

    /**
     * 根据配置的 key 获取最大缓存大小
     */
    @JvmStatic
    fun getCacheMaxSizeConfigByKey(key: String): Int {
        AppMethodBeat.i(83843)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(key), null, changeQuickRedirect, true, 19400,
                arrayOf<Class<*>>(String::class.java), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            val value = result.result as Int
            AppMethodBeat.o(83843)
            return value
        }

        // A missing category also gives 0. The category is looked up again on every call, and
        // nothing is cached in this object.
        val model = CtripMobileConfigManager.getMobileConfigModelByCategory("fileStorageConfig")
            ?: return 0.also { AppMethodBeat.o(83843) }
        val json = model.configJSON()
        // json 为 null 时给配置一个 0 的默认值
        json?.let {
            // key goes straight to optInt, so each KEY_ constant, such as videoMaxCacheSize,
            // selects its own entry from the same JSON object.
            return json.optInt(key).also {
                AppMethodBeat.o(83843)
            }
        }
        AppMethodBeat.o(83843)
        return 0
    }
}
