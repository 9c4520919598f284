/*
 * Shared database lookup for translation sources: subclasses supply only the dao, and queries
 * match app id, key and Shark-formatted locale. Batch lookups resolve many models with one IN
 * query and remove the found models from the caller's collection. When plural keys were tried,
 * they repeat the lookup for the remaining models using base keys. Failures go to
 * SharkCore.observer.
 */
package com.ctrip.ibu.localization.shark.datasource

import androidx.annotation.Keep
import com.ctrip.ibu.localization.shark.SharkCore
import com.ctrip.ibu.localization.shark.SharkDataModel
import com.ctrip.ibu.localization.shark.dao.shark.MultiLanguage
import com.ctrip.ibu.localization.shark.dao.shark.MultiLanguageDao
import com.ctrip.ibu.localization.shark.util.LocaleUtil
import com.ctrip.ibu.localization.util.LogcatUtil
import com.ctrip.ibu.localization.util.isPlural
import com.ctrip.ibu.localization.util.toPlural

@Keep
abstract class DbDataSource : ISharkDataSource {

    /**
     * Returning null makes every query in this class yield null or an empty result instead of
     * throwing.
     */
    abstract fun getDao(): MultiLanguageDao?

    override fun getString(model: SharkDataModel): String? {
        // Retry 1 allows one repeat query; if both fail the result is null.
        val availableList = getMultiLanguagesByKeyAndLocaleAndAppIDSafely(
            model.appId,
            model.key,
            model.locale,
            1
        )
        // If several rows match, the last one wins.
        return availableList?.lastOrNull()?.value
    }

    override fun getBatchStrings(
        models: MutableCollection<SharkDataModel>,
        appId: String,
        locale: String
    ) = getBatchStrings(models, appId, locale, true)

    /**
     * The follow-up pass runs with searchPlural false, so recursion stops after one level.
     */
    private fun getBatchStrings(models: Collection<SharkDataModel>, appId: String, locale: String, searchPlural: Boolean): MutableMap<SharkDataModel, String> {
        val size = models.size
        val start = System.currentTimeMillis()
        val result = mutableMapOf<SharkDataModel, String>()
        val map = mutableMapOf<String, SharkDataModel>()
        // The loop runs once: on failure the counter drops to 0 and the partial result is
        // returned.
        var retry = 1
        while (retry > 0) {
            try {
                var hasPlural = false
                getDao()?.queryBuilder()?.apply {
                    val keys = models.map {
                        // map points the plural key back to the original model.
                        if (searchPlural && it.isPlural()) {
                            val match = it.toPlural()
                            map[match.key] = it
                            if (match.key != it.key) {
                                hasPlural = true
                            }
                            match.key
                        } else {
                            map[it.key] = it
                            it.key
                        }
                    }
                    where(
                        MultiLanguageDao.Properties.SharkApplicationId.eq(appId),
                        MultiLanguageDao.Properties.Key.`in`(keys),
                        MultiLanguageDao.Properties.Language.eq(LocaleUtil.wrapLocaleToSharkLang(locale))
                    )
                }?.build()?.list()?.forEach {
                    // Unrequested keys are skipped; models sharing a key keep only the later one
                    // in map, so only it gets the value.
                    val key = map[it.key] ?: return@forEach
                    val value = it.value
                    result[key] = value
                }
                //从待转list中移除
                with((models as MutableCollection<SharkDataModel>).iterator()) {
                    while (hasNext()) {
                        if (result.containsKey(next())) {
                            remove()
                        }
                    }
                }
                val cost = System.currentTimeMillis() - start
                LogcatUtil.i("SharkCore", "getBatchStrings From ${this::class.java.simpleName}: size = $size,cost=$cost")
                //对复数结构单独处理
                if (searchPlural && hasPlural) {
                    val mapNonePlural = getBatchStrings(models, appId, locale, false)
                    result.putAll(mapNonePlural)
                }
                return result
            } catch (e: Exception) {
                SharkCore.observer.sharkCoreDidGetFromDbByAppIdAndKeyAndLocale(e, retry)
            }
            retry--
        }
        return result
    }

    /**
     * retry = 1 allows two attempts; each failure is reported, and null follows the last.
     */
    private fun getMultiLanguagesByKeyAndLocaleAndAppIDSafely(
        appId: String,
        key: String,
        locale: String,
        retry: Int
    ): List<MultiLanguage>? {
        try {
            return getDao()?.queryBuilder()
                ?.where(
                    MultiLanguageDao.Properties.SharkApplicationId.eq(appId),
                    MultiLanguageDao.Properties.Key.eq(key),
                    MultiLanguageDao.Properties.Language.eq(LocaleUtil.wrapLocaleToSharkLang(locale))
                )
                ?.build()
                ?.list()
        } catch (e: Exception) {
            SharkCore.observer.sharkCoreDidGetFromDbByAppIdAndKeyAndLocale(e, retry)
            if (retry > 0) {
                return getMultiLanguagesByKeyAndLocaleAndAppIDSafely(appId, key, locale, retry - 1)
            }
        }
        return null
    }

    /**
     * Loads every row for one locale across all apps and keys, retrying the same way.
     */
    fun getMultiLanguagesByLocaleSafely(locale: String, retry: Int): List<MultiLanguage>? {
        try {
            return getDao()?.queryBuilder()
                ?.where(MultiLanguageDao.Properties.Language.eq(LocaleUtil.wrapLocaleToSharkLang(locale)))
                ?.build()
                ?.list()
        } catch (e: Exception) {
            SharkCore.observer.sharkCoreDidGetFromDbByLocale(e, retry)
            if (retry > 0) {
                return getMultiLanguagesByLocaleSafely(locale, retry - 1)
            }
        }
        return null
    }
}
