/*
 * Keeps the in-memory translation cache in step with the current locale, with setupCache,
 * clearCache and the isCacheSetup flag coordinating through SharkCoreThread's single thread.
 * setupCache clears the flag and the cache on the caller's thread, then fills the cache and raises
 * the flag on the worker, so isCacheSetup reads true only after a load has finished. Incremental
 * translations are written synchronously, and only when they target the current locale.
 */
package com.ctrip.ibu.localization.shark.component

import android.annotation.SuppressLint
import android.text.TextUtils
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.component.entity.Translation
import com.ctrip.ibu.localization.shark.datasource.MemoryCacheDataSource
import com.ctrip.ibu.localization.shark.util.LocaleUtil
import com.ctrip.ibu.localization.shark.util.SharkCoreThread
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.model.IBULocale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

@SuppressLint("LongLogTag")
object SharkCacheComponent {

    /**
     * False from the start of setupCache until its worker task finishes. A task queued by
     * clearCache lowers it again.
     */
    private val isCacheSetup = AtomicBoolean(false)

    @JvmStatic
    fun setupCache(ibuLocale: IBULocale) {
        Shark.getConfiguration().log.trace("ibu.shark.cache.setup.start", mutableMapOf<String, Any>(Pair("locale", ibuLocale.getLocale())))
        isCacheSetup.set(false)
        MemoryCacheDataSource.cleanCache()
        SharkCoreThread.singleThread.execute {
            MemoryCacheDataSource.setUpCache(ibuLocale)
            Shark.getConfiguration().log.trace("ibu.shark.cache.setup.end", mutableMapOf<String, Any>(Pair("locale", ibuLocale.getLocale())))
            isCacheSetup.compareAndSet(false, true)
        }
    }

    @JvmStatic
    fun addIncrementToCacheSync(newTranslates: List<Translation>, locale: String) {
        Shark.getConfiguration().log.trace("ibu.shark.cache.add.increment.start", mutableMapOf<String, Any>(Pair("locale", locale)))
        // The incoming locale is normalised and trimmed of leading and trailing characters up to
        // the space before it is compared with the current locale. Updates for any other locale
        // are dropped, while matching ones are stored under the raw locale string.
        val _locale = LocaleUtil.getISOLocale(locale).trim { it <= ' ' }
        if (TextUtils.equals(_locale, IBULocaleManager.getInstance().getCurrentLocale().getLocale())) {
            newTranslates.forEach {
                it.contentList?.forEach { translationContent ->
                    MemoryCacheDataSource.addIncrementTranslation(locale, it.appid, translationContent.translationContentKey, translationContent.translationContentValue)
                }
            }
        }
        Shark.getConfiguration().log.trace("ibu.shark.cache.add.increment.end", mutableMapOf<String, Any>(Pair("locale", locale)))
    }

    @JvmStatic
    fun clearCache() {
        // Runs on the same single thread as setup, so a clear queued after a setup runs after that
        // load completes.
        SharkCoreThread.singleThread.execute {
            MemoryCacheDataSource.cleanCache()
            isCacheSetup.compareAndSet(true, false)
        }
    }

    fun isCacheSetup(): Boolean {
        return isCacheSetup.get()
    }

    /**
     * Clears the collection returned by getEmptyMemoryCache on the caller's thread and leaves
     * isCacheSetup unchanged.
     */
    fun cleanMemoryCache() {
        MemoryCacheDataSource.getEmptyMemoryCache().clear()
    }
}
