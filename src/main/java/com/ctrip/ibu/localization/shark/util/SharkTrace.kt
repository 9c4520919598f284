/*
 * Builds key-value maps that describe localization lookup problems and passes them to the logger
 * from Shark's configuration. Content problems (empty text, empty plural, bad format) go through
 * log.trace with a map of key, locale, app ID, source and user source. Failures that carry an
 * exception go through log.report, and data-source rates go through log.debugTrace. Each map is
 * filled inside a try block, so an error while filling it still lets whatever entries were already
 * set be sent.
 */
package com.ctrip.ibu.localization.shark.util

import android.text.TextUtils

import com.ctrip.ibu.localization.Shark

object SharkTrace {
    private val I18N_KEY = "key"
    private val I18N_LANGUAGE = "locale"
    private val I18N_APP_ID = "appid"
    private val I18N_SOURCE = "source"
    private val I18N_USERSOURCE = "userSource"
    private val I18N_REFLECTR = "reflectInfo"

    /**
     * These are the event tags for log.trace and log.debugTrace. The report methods below use
     * their own literal tags instead.
     */
    private val SharkIllealKeyTag = "ibu.l10n.shark.get.content.illegal.key"
    private val SharkContentEmptyTag = "ibu.l10n.shark.get.content.empty"
    private val SharkPuralEmptyTag = "ibu.l10n.shark.get.content.plural.empty"
    private val SharkContentFormatErrorTag = "ibu.l10n.shark.get.content.format.error"
    private val SharkGetValueDataSource = "shark_get_value_data_source"

    val SharkTraceSourceAndroid = "Android"
    val SharkTraceSourceCRN = "CRN"
    val SharkTraceSourceFlutter = "Flutter"

    fun traceI18nTextEmpty(applicationId: String, key: String, locale: String, source: String, userSource: String) {
        val values: MutableMap<String, Any> = HashMap()
        try {
            values[I18N_KEY] = key
            values[I18N_LANGUAGE] = locale
            values[I18N_APP_ID] = applicationId
            values[I18N_SOURCE] = source
            values[I18N_USERSOURCE] = userSource
            // Adds the two reflect settings from the configuration as one space-separated string.
            // Only the empty-text trace carries this entry.
            values[I18N_REFLECTR] = "${Shark.getConfiguration().reflectR} ${Shark.getConfiguration().reflectRInXml}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after the try block, so the trace is sent even if filling the map threw. In that
        // case the map lacks the entries after the failing one.
        Shark.getConfiguration().log.trace(SharkContentEmptyTag, values)
    }

    fun traceI18nTextPluralEmpty(applicationId: String, key: String, locale: String, source: String, userSource: String) {
        val values: MutableMap<String, Any> = HashMap()
        try {
            values[I18N_KEY] = key
            values[I18N_LANGUAGE] = locale
            values[I18N_APP_ID] = applicationId
            values[I18N_SOURCE] = source
            values[I18N_USERSOURCE] = userSource
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Shark.getConfiguration().log.trace(SharkPuralEmptyTag, values)
    }

    fun traceI18nTextIllegalFormat(applicationId: String, key: String, locale: String, source: String, userSource: String, vararg arguments: Any) {
        val values: MutableMap<String, Any> = HashMap()
        try {
            values[I18N_KEY] = key
            values[I18N_LANGUAGE] = locale
            values[I18N_APP_ID] = applicationId
            values[I18N_SOURCE] = source
            // Joins the vararg items with ", ", so arguments (3, "USD") give "3, USD". The key is
            // the literal "arguments", not one of the constants above.
            values["arguments"] = TextUtils.join(", ", arguments)
            values[I18N_USERSOURCE] = userSource
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Shark.getConfiguration().log.trace(SharkContentFormatErrorTag, values)
    }

    fun traceSetUpMemoryCacheFailed(e: Throwable) {
        // Unlike the trace methods, report passes the exception itself along with a null extra
        // map.
        Shark.getConfiguration().log.report("ibu.l10n.shark.set.up.memory.cache.fail", e, null)
    }

    fun traceAddIncrementDataFailed(e: Exception) {
        Shark.getConfiguration().log.report("ibu.l10n.shark.add.translations.fail", e, null)
    }

    fun traceGetXmlStringFailed(e: Throwable) {
        Shark.getConfiguration().log.report("ibu.l10n.shark.get.xml.string.fail", e, null)
    }

    fun traceGetFromDbByLocale(e: Exception, retryCount: Int) {
        val values: MutableMap<String, Any> = HashMap()
        // The retry count is stored as a string, so 2 becomes "2".
        values["retryCount"] = retryCount.toString()
        Shark.getConfiguration().log.report("ibu.l10n.shark.multilanguage.getbylangcode.fail", e, values)
    }

    fun traceGetFromDbByAppIdAndKeyAndLocale(e: Exception, retryCount: Int) {
        val values: MutableMap<String, Any> = HashMap()
        values["retryCount"] = retryCount.toString()
        Shark.getConfiguration().log.report("ibu.l10n.shark.multilanguage.getbykeyprefix.fail", e, values)
    }

    fun traceGetValueDataSource(map: Map<String, Any>?) {
        // SharkDataSourceMonitor.flush calls this with its rate map. A null map is handed to the
        // logger as it is.
        Shark.getConfiguration().log.debugTrace(SharkGetValueDataSource, map)
    }

    /**
     * Works like traceGetValueDataSource, except that the caller chooses the event key.
     */
    fun debugTrace(key: String, map: Map<String, Any>?) {
        Shark.getConfiguration().log.debugTrace(key, map)
    }
}
