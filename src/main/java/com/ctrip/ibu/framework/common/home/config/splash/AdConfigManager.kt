/*
 * Persists splash-ad rotation state per locale in one store module: the index reached in the
 * rotation, the number of materials, and each material's AdConfig and local path by position. Keys
 * are the constant name with the locale, and for per-material values the index, appended as text.
 * getResourceIndex also applies the daily reset, so it must be called before setResourceIndex on a
 * new day, or the written index is reset to 0.
 */
package com.ctrip.ibu.framework.common.home.config.splash

import com.ctrip.ibu.storage.persistent.preference.SesistentFactory
import com.ctrip.ibu.utility.ContextHolder

const val SPLASH_MODULE = "ctrip.store.splash"
/**
 * The store is obtained once, when this file's top-level state initializes, so
 * ContextHolder.sContext must already be set by then.
 */
private val storeManager = SesistentFactory.obtain(ContextHolder.sContext, SPLASH_MODULE)

private const val KEY_AD_RESOURCE_INDEX = "KEY_AD_RESOURCE_INDEX"
private const val KEY_AD_RESOURCE_COUNT = "KEY_AD_RESOURCE_COUNT"
private const val KEY_AD_CURRENT_DATE = "KEY_AD_CURRENT_DATE"
private const val KEY_AD_RESOURCE_CONFIG = "KEY_AD_RESOURCE_CONFIG"
private const val KEY_AD_RESOURCE_PATH = "KEY_AD_RESOURCE_PATH"

fun getResourceIndex(locale: String): Int {// 用户当前已轮播到的广告素材下标
    // Whole days since the epoch in UTC by integer division, e.g. 90,000,000 ms gives day 1.
    val currentDate = System.currentTimeMillis() / 1000 / 60 / 60 / 24
    // The default of 0 sends the first call for a locale into the reset branch.
    val savedData = storeManager.getLong(KEY_AD_CURRENT_DATE + locale, 0)
    var resourceIndex = 0

    // 跨天则重置下标重新开始轮播
    if (currentDate == savedData) {
        // 获取上次展示索引
        val savedIndex = storeManager.getInt(KEY_AD_RESOURCE_INDEX + locale, 0)
        resourceIndex = savedIndex
    } else {
        // 更新当天日期
        storeManager.putLong(KEY_AD_CURRENT_DATE + locale, currentDate)
        // 重置索引
        storeManager.putInt(KEY_AD_RESOURCE_INDEX + locale, 0)
    }
    // On a new day the stored index is rewritten to 0 and 0 is returned, while the count, configs
    // and paths stay as they were.
    return resourceIndex
}

fun setResourceIndex(locale: String, currentIndex: Int) {
    storeManager.putInt(KEY_AD_RESOURCE_INDEX + locale, currentIndex)
}

fun getResourceCount(locale: String): Int {
    return storeManager.getInt(KEY_AD_RESOURCE_COUNT + locale, 0)
}

fun setResourceCount(locale: String, count: Int) {
    storeManager.putInt(KEY_AD_RESOURCE_COUNT + locale, count)
}

fun getResourceConfig(locale: String, index: Int): AdConfig? {
    // Key example: locale en and index 2 give KEY_AD_RESOURCE_CONFIGen2.
    return storeManager.getObject(KEY_AD_RESOURCE_CONFIG + locale + index, AdConfig::class.java)
}

fun setResourceConfig(locale: String, index: Int, value: AdConfig?) {
    storeManager.putObject(KEY_AD_RESOURCE_CONFIG + locale + index, value)
}

fun getResourcePath(locale: String, index: Int): String? {
    return storeManager.getString(KEY_AD_RESOURCE_PATH + locale + index, null)
}

fun setResourcePath(locale: String, index: Int, path: String?) {
    storeManager.putString(KEY_AD_RESOURCE_PATH + locale + index, path)
}
