/*
 * Reads and writes localization settings in three private SharedPreferences files. The "site" file
 * holds the site info hash code, timestamp and app version. "ctrip.store.main" holds the selected
 * locale and currency, plus older JSON-encoded locale and currency entries. "UserLocale" holds the
 * user country code. Each call opens its file through the given Context, so the object itself
 * holds no state. Getters fall back to an empty string or zero when a key was never written.
 * Setters use apply(), which updates the in-memory values at once and writes to disk in the
 * background.
 */
package com.ctrip.ibu.localization.site.util

import android.content.Context
import android.content.SharedPreferences

import com.ctrip.ibu.localization.site.model.IBUCurrency
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ibu.localization.util.LocalizationJsonUtil

import kotlin.jvm.JvmStatic

object SiteSPUtil {

    /**
     * Name of the preference file used only by the site info hash, timestamp and app version
     * accessors.
     */
    private const val SITE_SP_FILE_NAME = "site"

    private const val SITE_SP_SITE_INFO_HASH_KEY = "key.site.info.hash.code"

    private const val SITE_SP_SITE_INFO_TIMESTAMP_KEY = "key.site.info.timestamp"

    private const val SITE_SP_SITE_INFO_APP_VERSION_KEY = "key.site.info.app.version"


    // main-store
    private const val SITE_SP_SELECT_LOCALE_KEY = "K_Selected_Language"

    private const val SELECTED_CURRENCY_KEY = "selected_currency"


    /**
     * Older locale entry in the main store, kept as JSON and decoded by getOldUserLocaleStore;
     * nothing in this object writes it.
     */
    private const val SITE_SP_OLD_LOCALE_KEY = "K_Language"

    /**
     * Older currency entry in the main store, kept as JSON and decoded by getOldCurrency into
     * IBUCurrency.
     */
    private const val CACHE_KEY = "current_currency"

    /**
     * Kept in the "UserLocale" file, not in the main store.
     */
    private const val USER_COUNTRY_CODE = "UserCountry"

    @JvmStatic
    fun getLocale(context: Context): String {
        // An unset key gives the empty default; the elvis operator only covers a null from the
        // platform-typed getString.
        return getMainStoreSP(context).getString(SITE_SP_SELECT_LOCALE_KEY, "") ?: ""
    }

    @JvmStatic
    fun setLocale(context: Context, locale: String) {
        getMainStoreSP(context).edit().putString(SITE_SP_SELECT_LOCALE_KEY, locale).apply()
    }

    @JvmStatic
    fun getOldUserLocaleStore(context: Context): IBULocale? {
        val spString = getMainStoreSP(context).getString(SITE_SP_OLD_LOCALE_KEY, "")
        // A missing or empty entry yields null without calling the JSON parser.
        if (spString.isNullOrEmpty()) {
            return null
        }

        return LocalizationJsonUtil.fromJson(spString, IBULocale::class.java)
    }

    @JvmStatic
    fun getSiteInfoTimestamp(context: Context): Long {
        // Stays 0L until setSiteInfoTimestamp has stored a value.
        return context.getSharedPreferences(SITE_SP_FILE_NAME, Context.MODE_PRIVATE)
                .getLong(SITE_SP_SITE_INFO_TIMESTAMP_KEY, 0L)
    }

    @JvmStatic
    fun getSiteInfoHashCode(context: Context): Int {
        // Stays 0 until setSiteInfoHashCode has stored a value.
        return context.getSharedPreferences(SITE_SP_FILE_NAME, Context.MODE_PRIVATE)
                .getInt(SITE_SP_SITE_INFO_HASH_KEY, 0)
    }

    @JvmStatic
    fun setSiteInfoHashCode(context: Context, siteInfoHash: Int) {
        context.getSharedPreferences(SITE_SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putInt(SITE_SP_SITE_INFO_HASH_KEY, siteInfoHash).apply()
    }

    @JvmStatic
    fun setSiteInfoTimestamp(context: Context, timestamp: Long) {
        context.getSharedPreferences(SITE_SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putLong(SITE_SP_SITE_INFO_TIMESTAMP_KEY, timestamp).apply()
    }

    @JvmStatic
    fun setCurrency(context: Context, currency: String) {
        getMainStoreSP(context).edit().putString(SELECTED_CURRENCY_KEY, currency).apply()
    }

    @JvmStatic
    fun getCurrency(context: Context): String {
        return getMainStoreSP(context).getString(SELECTED_CURRENCY_KEY, "") ?: ""
    }

    @JvmStatic
    fun getOldCurrency(context: Context): IBUCurrency? {
        val spString = getMainStoreSP(context).getString(CACHE_KEY, "")
        if (spString.isNullOrEmpty()) {
            return null
        }

        return LocalizationJsonUtil.fromJson(spString, IBUCurrency::class.java)
    }

    @JvmStatic
    fun getAppVersion(context: Context): String {
        return context.getSharedPreferences(SITE_SP_FILE_NAME, Context.MODE_PRIVATE)
                .getString(SITE_SP_SITE_INFO_APP_VERSION_KEY, "") ?: ""
    }

    @JvmStatic
    fun setAppVersion(context: Context, appVersion: String) {
        context.getSharedPreferences(SITE_SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString(SITE_SP_SITE_INFO_APP_VERSION_KEY, appVersion).apply()
    }

    @JvmStatic
    fun setUserCountryCode(context: Context, countryCode: String) {
        getUserCountry(context).edit().putString(USER_COUNTRY_CODE, countryCode).apply()
    }

    @JvmStatic
    fun getUserCountryCode(context: Context): String {
        return getUserCountry(context).getString(USER_COUNTRY_CODE, "") ?: ""
    }

    private fun getMainStoreSP(context: Context): SharedPreferences {
        return context.getSharedPreferences("ctrip.store.main", Context.MODE_PRIVATE)
    }

    private fun getUserCountry(context: Context): SharedPreferences {
        return context.getSharedPreferences("UserLocale", Context.MODE_PRIVATE)
    }
}
