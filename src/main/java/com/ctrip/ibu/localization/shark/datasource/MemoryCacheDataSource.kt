/*
 * Holds translations in memory, keyed as "key.appId.locale", and answers lookups from them.
 * setUpCache clears the main map and refills it in a fixed order: base DB, XML string resources,
 * download DB, full DB, then increment DB. Each later source overwrites an earlier one that has
 * the same key, so increment DB values win. Two more maps sit beside it. getString checks the
 * runtime increment map first and the empty-placeholder map last. Neither of those maps is cleared
 * by setUpCache.
 */
package com.ctrip.ibu.localization.shark.datasource

import android.content.res.Resources
import android.text.TextUtils
import androidx.annotation.Keep
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.SharkCommonKeys
import com.ctrip.ibu.localization.shark.SharkCore
import com.ctrip.ibu.localization.shark.SharkDataModel
import com.ctrip.ibu.localization.shark.component.SharkDBDownloadComponent
import com.ctrip.ibu.localization.shark.resource.SharkResource
import com.ctrip.ibu.localization.shark.util.LocaleUtil
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ibu.localization.site.model.PreloadKeysInfo
import com.ctrip.ibu.localization.util.LocalizationJsonUtil
import com.ctrip.ibu.localization.util.LogcatUtil
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

/**
 * 内存翻译缓存
 * <p>
 * 加载XML资源
 * 1. R文件解析
 * 2. Shark内部自定义R文件解析
 * 3. 预加载key文件
 * <p>
 * 加载DB资源
 * 1. 基础DB和下载的DB
 * 2. 全量DB和增量DB
 */
@Keep
object MemoryCacheDataSource : ISharkDataSource, ISharkCache {

    /**
     * Parsed lazily by the first loadJsonToCache. It stays null when reading fails, so the next
     * setup tries the asset again.
     */
    private var preloadKeysInfo: PreloadKeysInfo? = null

    /**
     * Main cache, rebuilt by setUpCache and cleared by cleanCache.
     */
    private val memoryCache = ConcurrentHashMap<String, String>()
    /**
     * Filled only by addIncrementTranslation. No method here clears it, so its entries survive
     * locale switches and cleanCache.
     */
    private val incrementMemoryCache = ConcurrentHashMap<String, String>()
    /**
     * Holds "" placeholders for keys known to have no translation. getString reads it only when
     * useEmptyMemoryCache is on.
     */
    private val emptyMemoryCache = ConcurrentHashMap<String, String>()

    /**
     * 获取xml资源时，调用
     */
    private fun findAndLoadRToCacheFromRString(resources: Resources, ibuLocale: IBULocale) {
        // A missing R$string class is logged and ends the method with nothing cached.
        val cls = try {
            Class.forName(Shark.configuration.manifestPackageName + ".R\$string")
        } catch (e: ClassNotFoundException) {
            LogcatUtil.i("shark_log_cache", "R文件[${Shark.configuration.manifestPackageName}.R\$string\$string_of_shark]未读取到(${e}.localizedMessage)，读取完毕")
            return
        }
        loadRToCache(cls, resources, ibuLocale)
    }

    /**
     * Probes class names built from the prefix plus 0, 1, 2 and so on, and stops at the first
     * missing index. If suffixes 0 and 1 exist but 2 does not, suffix 3 is never loaded.
     */
    private fun findAndLoadRToCacheFromRStringOfShark(prefixRString: String, resources: Resources, ibuLocale: IBULocale) {
        var loopIndex = 0
        loop@ while (true) {
            val cls = try {
                Class.forName("${Shark.configuration.manifestPackageName}$prefixRString$loopIndex")
            } catch (e: ClassNotFoundException) {
                LogcatUtil.i("shark_log_cache", "R文件[${Shark.configuration.manifestPackageName}.R\$string\$string_of_shark$loopIndex]未读取到(${e}.localizedMessage)，读取完毕")
                break@loop
            }

            loopIndex++
            loadRToCache(cls, resources, ibuLocale)
        }
    }

    /**
     * 获取预加载 JSON
     */
    private fun getPreloadKeysFromAssets(): PreloadKeysInfo? {
        // Declared outside the try so the finally block can close it. Errors raised while closing
        // are also reported to the observer.
        var br: BufferedReader? = null
        return try {
            val input = Shark.context.assets.open("storage/preload_keys.json")
            br = BufferedReader(InputStreamReader(input, "utf-8"))
            val info = LocalizationJsonUtil.fromJson(br, PreloadKeysInfo::class.java)
            info
        } catch (e: Throwable) {
            // Any failure, such as a missing asset or a JSON parse error, is reported and yields
            // null. The caller then caches nothing from JSON.
            SharkCore.observer.sharkCoreDidSetUpMemoryCacheFailed(e)
            null
        } finally {
            try { br?.close() } catch (e: Exception) { SharkCore.observer.sharkCoreDidSetUpMemoryCacheFailed(e) }
        }
    }

    /**
     * 根据 JSON 文件存储的 keys,存入 MemoryCache
     */
    private fun loadJsonToCache(ibuLocale: IBULocale) {
        try {
            val startTimestamp = System.currentTimeMillis()

            // 获取该配置文件
            if (preloadKeysInfo == null) {
                preloadKeysInfo = getPreloadKeysFromAssets()
            }

            val startTime = System.currentTimeMillis()
            val keysInfo = preloadKeysInfo
            if (keysInfo != null) {
                // The resource is resolved with systemLocale, but the cache key below uses
                // ibuLocale.locale.
                val locale = ibuLocale.systemLocale

                val keys = keysInfo.keys
                for (key in keys) {
                    // Resource names carry a "key." prefix and a "__" suffix. For key "foo", the
                    // lookup is "key.foo__" and the entry is cached as "key.foo.<locale>".
                    var resKey = "key." + key
                    resKey += "__"

                    // 翻译都以 string 资源的形式存放
                    val resId = SharkResource.getResourceByLocale(locale).getIdentifier(resKey, "string", Shark.context.packageName)
                    // getIdentifier returns 0 for an unknown name, so keys without a string
                    // resource are skipped.
                    if (resId == 0) {
                        continue
                    }

                    val value = SharkResource.getResourceByLocale(locale).getString(resId)
                    // Empty values are not cached, so lookups for them fall through to the other
                    // maps.
                    if (TextUtils.isEmpty(value)) continue

                    val cacheKey = "key." + key
                    memoryCache[cacheKey + "." + ibuLocale.locale] = value
                }
            }

            val endTimestamp = System.currentTimeMillis()
            // cost1 is the time spent reading the JSON, and cost2 is the time spent in the key
            // loop.
            LogcatUtil.i("shark_log_cache", "json cost2 ${endTimestamp - startTime} cost1 ${startTime - startTimestamp}")
        } catch (e: Exception) {
            LogcatUtil.i("shark_log_cache", "loadJsonToCache ${e.localizedMessage}")
        }
    }

    /**
     * 反射 R 类中的 string 资源，以 "__" 结尾的 key 存入 MemoryCache
     */
    private fun loadRToCache(cls: Class<*>, resources: Resources, ibuLocale: IBULocale) {
        for (field in cls.declaredFields) {
            try {
                // Only public static final int fields are taken, which is the shape of generated
                // resource ids. Other fields are skipped.
                if (!(Modifier.isPublic(field.modifiers)
                            && Modifier.isStatic(field.modifiers)
                            && Modifier.isFinal(field.modifiers)
                            && field.type == Integer.TYPE)
                ) continue

                // The field is static, so the receiver passed to getInt is ignored.
                val resId = field.getInt(field.declaringClass)
                if (resId == 0) continue

                // Only entry names ending in "__" are translations. Each one has its suffix
                // stripped, so "key.foo.123__" becomes "key.foo.123".
                var resKey = resources.getResourceEntryName(resId)
                if (!resKey.endsWith("__")) continue

                resKey = resKey.removeRange(resKey.length - 2, resKey.length)

                var key: String? = null
                try {
                    // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and the
                    // whole name is used.
                    key = resKey.substring(resKey.lastIndexOf(".") + 1, resKey.length)
                } catch (e: Throwable) {
                    LogcatUtil.i("shark_log_cache", "resKey.substring(resKey.lastIndexOf(\".\") + 1, resKey.length) error: ${e.localizedMessage}")
                }
                if (key == null) continue

                // 末段为数字（appId）时拼上 locale
                val numberKey = if (key.toLongOrNull() != null) { resKey + "." + ibuLocale.locale } else { resKey }

                val value = resources.getString(resId)
                // Overwrites any base DB value already stored under the same key.
                memoryCache[numberKey] = value
            } catch (e: Throwable) {
                // A failure on one field is reported and the loop continues with the next field.
                SharkCore.observer.sharkCoreDidSetUpMemoryCacheFailed(e)
            }
        }
    }

    /**
     * 设置基础DB资源缓存
     */
    private fun setUpBaseCache(ibuLocale: IBULocale) {
        // The logged count is the growth in size, so entries that overwrite existing keys are not
        // counted.
        val beforeSize = memoryCache.size

        LogcatUtil.i("shark_log_cache", "i18n开始缓存${ibuLocale.locale}的基础DB翻译")
        BaseDbDataSource.getMultiLanguagesByLocaleSafely(ibuLocale.locale, 1)?.forEach {
            // Example: key "k", appId 100 and locale "en_US" give "k.100.en_US", the same format
            // getString builds.
            val key = it.key + "." + it.sharkApplicationId + "." + ibuLocale.locale
            memoryCache[key] = it.value
        }

        val afterSize = memoryCache.size
        LogcatUtil.i("shark_log_cache", "i18n缓存了${afterSize - beforeSize}条基础翻译")
    }

    /**
     * 设置下载DB缓存
     */
    private fun setUpDownloadCache(ibuLocale: IBULocale) {
        // Checks installation while ignoring the version. Without an installed download DB, this
        // stage adds nothing.
        if (!SharkDBDownloadComponent.isDownloadDBResourceInstalledIngoreVersion(ibuLocale)) {
            LogcatUtil.i("shark_log_cache", "i18n未安装下载DB，跳过缓存${ibuLocale.locale}的下载DB翻译")
            return
        }

        val beforeSize = memoryCache.size

        LogcatUtil.i("shark_log_cache", "i18n开始缓存${ibuLocale.locale}的下载的DB翻译")
        DownloadDbDataSource.getMultiLanguagesByLocaleSafely(ibuLocale.locale, 1)?.forEach {
            val key = it.key + "." + it.sharkApplicationId + "." + ibuLocale.locale
            memoryCache[key] = it.value
        }

        val afterSize = memoryCache.size
        LogcatUtil.i("shark_log_cache", "i18n缓存了${afterSize - beforeSize}条下载的DB翻译")
    }

    private fun setUpFullCache() {
        val beforeSize = memoryCache.size

        LogcatUtil.i("shark_log_cache", "i18n开始缓存full db的翻译")
        FullDbDataSource.getMultiLanguagesSafely(1)?.forEach {
            // Uses each row's own language with "-" turned into "_", e.g. "en-US" becomes "en_US".
            // Rows for every language returned are cached, not only the current locale.
            val key = it.key + "." + it.sharkApplicationId + "." + it.language.replace("-", "_")
            memoryCache[key] = it.value
        }

        val afterSize = memoryCache.size
        LogcatUtil.i("shark_log_cache", "i18n缓存了${afterSize - beforeSize}条增量翻译")
    }

    /**
     * 设置增量DB缓存
     */
    private fun setUpIncrementCache(ibuLocale: IBULocale) {
        val beforeSize = memoryCache.size

        LogcatUtil.i("shark_log_cache", "i18n开始缓存${ibuLocale.locale}的增量DB翻译")
        // Runs after the full DB stage, so its values replace full DB values for the same key and
        // locale.
        IncrementDbDataSource.getMultiLanguagesByLocaleSafely(ibuLocale.locale, 1)?.forEach {
            val key = it.key + "." + it.sharkApplicationId + "." + ibuLocale.locale
            memoryCache[key] = it.value
        }

        val afterSize = memoryCache.size
        LogcatUtil.i("shark_log_cache", "i18n缓存了${afterSize - beforeSize}条增量翻译")
    }

    private fun setUpXmlCache(ibuLocale: IBULocale) {
        // When the preload JSON is enabled, it replaces R reflection completely and does not need
        // a package name.
        if (Shark.configuration.usePreloadJson) {
            loadJsonToCache(ibuLocale)
            return
        }

        // 没有包名时无法反射R
        if (Shark.configuration.manifestPackageName == null) return

        val isStringResourceInstalled = SharkDBDownloadComponent.isStringResourceInstalled(ibuLocale)
        val isDownloadDBResourceInstalled = SharkDBDownloadComponent.isDownloadDBResourceInstalled(ibuLocale)
        // No XML but a download DB means XML is skipped. Neither installed means XML is still
        // loaded, from the locale LocaleUtil reports as installed. Otherwise XML loads normally.
        if (!isStringResourceInstalled && isDownloadDBResourceInstalled) {
            LogcatUtil.i("shark_log_cache", "i18n未安装XML翻译，跳过缓存${ibuLocale.locale}下的XML翻译，package: ${Shark.configuration.manifestPackageName}")
            return
        } else if (!isStringResourceInstalled && !isDownloadDBResourceInstalled) {
            val currentLocaleName = LocaleUtil.currentLocaleOfInstalledResource(ibuLocale.locale)
            LogcatUtil.i("shark_log_cache", "i18n未安装XML翻译且未安装下载DB翻译，强制为${ibuLocale.locale}开始缓存${currentLocaleName}下的XML翻译，package: ${Shark.configuration.manifestPackageName}")
        } else {
            LogcatUtil.i("shark_log_cache", "i18n已安装XML翻译，开始缓存${ibuLocale.locale}下的XML翻译，package: ${Shark.configuration.manifestPackageName}")
        }

        val beforeSize = memoryCache.size

        try {
            // The string_of_shark classes are read before R$string, so R$string values replace
            // theirs when the keys match.
            val resources = SharkResource.getResourceByLocale(ibuLocale.systemLocale)
            findAndLoadRToCacheFromRStringOfShark(".R\$string\$string_of_shark", resources, ibuLocale)
            findAndLoadRToCacheFromRString(resources, ibuLocale)
        } catch (e: Throwable) {
            SharkCore.observer.sharkCoreDidSetUpMemoryCacheFailed(e)
        }

        val afterSize = memoryCache.size
        LogcatUtil.i("shark_log_cache", "i18n缓存了${afterSize - beforeSize}条xml翻译")
    }

    /**
     * 对外提供的接口，用来构造设置增量数据缓存
     */
    @JvmStatic
    fun addIncrementTranslation(locale: String, appId: String?, key: String?, value: String?) {
        // Any null argument drops the call silently. The key format matches the one getString
        // builds.
        if (appId == null || key == null || value == null) return
        incrementMemoryCache["$key.$appId.$locale"] = value
    }

    internal fun addMemoryCache(key: String, value: String) {
        memoryCache[key] = value
    }

    /**
     * Does nothing unless useEmptyMemoryCache is on. When it is, getString returns "" instead of
     * null for this key.
     */
    internal fun addEmptyMemoryCache(key: String) {
        if (Shark.configuration.useEmptyMemoryCache) {
            emptyMemoryCache[key] = ""
        }
    }

    internal fun getEmptyMemoryCache(): ConcurrentHashMap<String, String> {
        return emptyMemoryCache
    }

    /**
     * The stages run in a fixed order because later writes overwrite earlier ones. Reordering them
     * changes which source wins for a shared key.
     */
    override fun setUpCache(ibuLocale: IBULocale) {
        val setUpCacheBeginning = System.currentTimeMillis()

        // Only the main map is cleared here. The increment and empty maps keep their entries.
        memoryCache.clear()

        val baseBeginning = System.currentTimeMillis()
        setUpBaseCache(ibuLocale)

        val xmlBeginning = System.currentTimeMillis()
        setUpXmlCache(ibuLocale)

        val downloadBeginning = System.currentTimeMillis()
        // Languages that are preinstalled skip the download DB stage.
        if (!LocaleUtil.isLanguagePreInstalled(ibuLocale.locale)) setUpDownloadCache(ibuLocale)

        val fullDBBeffoing = System.currentTimeMillis()
        setUpFullCache()

        val incrementBeginning = System.currentTimeMillis()
        setUpIncrementCache(ibuLocale)

        val commonBeginning = System.currentTimeMillis()
        // Common keys are reloaded only after every stage has finished.
        if (Shark.configuration.preloadCommonKey) {
            SharkCommonKeys.resetState()
            SharkCommonKeys.getCommonKeys()
        }

        val setUpCacheEnd = System.currentTimeMillis()
        // cost1 to cost6 are the durations of the XML, download DB, full DB, increment DB,
        // preload-key and common-key stages.
        Shark.configuration.log.debugTrace("key.shark.perload.keys.cost", mutableMapOf(
            "locale" to ibuLocale.locale,
            "cost" to (setUpCacheEnd - setUpCacheBeginning),
            "cacheLocale" to SharkCommonKeys.getCacheLocale(),
            "cost1" to (xmlBeginning - baseBeginning),
            "cost2" to (downloadBeginning - xmlBeginning),
            "cost3" to (fullDBBeffoing - downloadBeginning),
            "cost4" to (incrementBeginning - fullDBBeffoing),
            "cost5" to (commonBeginning - incrementBeginning),
            "cost6" to (setUpCacheEnd - commonBeginning)
        ))
    }

    /**
     * incrementMemoryCache is left as is.
     */
    override fun cleanCache() {
        memoryCache.clear()
        emptyMemoryCache.clear()
    }

    override fun getString(model: SharkDataModel): String? {
        var result: String? = null
        // Runtime increments take priority over the main map, and empty placeholders are checked
        // last. The result is null when all three miss.
        result = incrementMemoryCache[model.key + "." + model.appId + "." + model.locale]
        if (result == null) {
            result = memoryCache[model.key + "." + model.appId + "." + model.locale]
        }
        if (result == null && Shark.configuration.useEmptyMemoryCache) {
            result = emptyMemoryCache[model.key + "." + model.appId + "." + model.locale]
        }
        return result
    }

    override fun getBatchStrings(
        sharkDataModels: MutableCollection<SharkDataModel>,
        bundle: String,
        locale: String
    ): Map<SharkDataModel, String> {
        // Uses the interface's default behaviour unchanged; no caching logic of its own is added
        // here.
        return super.getBatchStrings(sharkDataModels, bundle, locale)
    }

    override fun generateExtra(models: Collection<SharkDataModel>, source: String, locale: String): Any? {
        return super.generateExtra(models, source, locale)
    }

    override fun getStringCustom(sharkDataModel: SharkDataModel, customParams: Any?): String? {
        return super.getStringCustom(sharkDataModel, customParams)
    }

}
