/*
 * getString builds a SharkDataModel from the attributes, picks the plural or the normal access
 * model, reports the raw value to the observer and returns the filtered text. getStrings does the
 * same for many keys at once: they share one app id and locale, each data source in turn is asked
 * for the models still in the list, and whatever is left after the sources gets the fallback.
 * Every returned text, found or not, passes through filter, so SharkFilterManager sees each
 * lookup.
 */
package com.ctrip.ibu.localization.shark

import android.text.TextUtils
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.datasource.DownloadDbDataSource
import com.ctrip.ibu.localization.shark.model.NormalAccessModel
import com.ctrip.ibu.localization.shark.model.PluralAccessModel
import com.ctrip.ibu.localization.shark.model.SharkDataSources
import com.ctrip.ibu.localization.shark.util.LocaleUtil
import com.ctrip.ibu.localization.shark.util.SharkTraceUtil
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.model.IBULocaleHelper
import com.ctrip.ibu.localization.util.isPlural

/**
 * Looks texts up through the data sources (memory, databases, string resources) in the order of
 * SharkDataSources, then runs them through SharkFilterManager (formatting, editor). A key that no
 * source holds gives its own text, formatted with the arguments.
 */
object SharkCore {

    interface ISharkCoreObserver {
        fun sharkCoreDidSetUpMemoryCacheFailed(e: Throwable)
        fun sharkCoreDidAddIncrementDataFailed(e: Exception)
        fun sharkCoreDidGetXmlStringFailed(e: Throwable)
        fun sharkCoreDidGetFromDbByLocale(e: Exception, retryCount: Int)
        fun sharkCoreDidGetFromDbByAppIdAndKeyAndLocale(e: Exception, retryCount: Int)
        fun sharkCoreDidGetValue(rawValue: String?, model: SharkDataModel)
        fun sharkCoreDidGetPluralResult(rawValue: String?, model: SharkDataModel)
        fun sharkCoreDidGetFormatErrorResult(rawValue: String?, model: SharkDataModel)
    }

    /**
     * Gets every raw value and failure; SharkTraceUtil unless another observer is set.
     */
    @JvmStatic
    var observer: ISharkCoreObserver = SharkTraceUtil

    @JvmStatic
    fun getString(key: String?, attributes: Map<String, Any>): String {
        // A null or empty key gives "" at once, with no observer call and no filtering.
        if (TextUtils.isEmpty(key)) return ""
        val model = createModel(key!!, attributes)
        val accessModel = if (model.isPlural()) PluralAccessModel() else NormalAccessModel()
        val value = accessModel.getSharkValue(model)
        observer.sharkCoreDidGetValue(value, model)
        return filter(value, model)
    }

    @JvmStatic
    fun getStrings(keys: Collection<Any>, attributes: Map<String, Any>): Map<String, String> {
        // Keys that are not strings, or are empty, are dropped and get no entry in the result;
        // equal keys share one entry.
        val models = keys.filterIsInstance<String>().filter { it.isNotEmpty() }
            .map { createModel(it, attributes) }.toMutableList()
        val result = HashMap<String, String>()
        if (models.isEmpty()) return result
        // All models were built from the same attributes, so the first one's app id and locale
        // hold for all of them.
        val appId = models[0].appId
        val locale = models[0].locale
        for (dataSource in SharkDataSources.SHARK_DATA_SOURCES) {
            // The same mutable list goes to each source in turn; once it is empty, no further
            // source is asked.
            if (models.isEmpty()) break
            // For a language installed with the app, the download database is not asked.
            if (dataSource is DownloadDbDataSource && LocaleUtil.isLanguagePreInstalled(locale)) continue
            dataSource.getBatchStrings(models, appId, locale).forEach { (model, value) ->
                observer.sharkCoreDidGetValue(value, model)
                result[model.key] = filter(value, model)
            }
        }
        // Models still in the list get the key's own text, written over any value a source gave
        // for the same key.
        for (model in models) {
            observer.sharkCoreDidGetValue(null, model)
            result[model.key] = filter(null, model)
        }
        return result
    }

    private fun filter(value: String?, model: SharkDataModel): String {
        // A key no source holds shows its own text: the filters (the string editor's marks among
        // them) get that text, not nothing.
        val request = SharkFilterManager.SharkRequest(value ?: fallback(model), model)
        SharkFilterManager.instance.sendRequest(request)
        // A filter may set rawValue to null; the key's own text is then returned.
        return request.rawValue ?: fallback(model)
    }

    /** The key's own text, formatted when it has arguments. */
    private fun fallback(model: SharkDataModel): String {
        if (model.arguments.isEmpty()) return model.key
        return try {
            // E.g. key "%d nights" with argument 3 gives "3 nights"; with argument "x" the format
            // throws and the key comes back unchanged.
            String.format(model.key, *model.arguments)
        } catch (e: Exception) {
            model.key
        }
    }

    private fun createModel(key: String, attributes: Map<String, Any>): SharkDataModel {
        // An app id of any type is turned into text, e.g. the Integer 37 into "37"; without one
        // the configured default is used.
        val appId = attributes[SharkAttributesKey.AppID]?.toString() ?: Shark.getConfiguration().defaultAppid
        // Callers hand the arguments as an array (Shark.getString's varargs) or as a list (the hybrid
        // bridges' holder values, TimeDuration).
        val arguments: Array<out Any?> = when (val given = attributes[SharkAttributesKey.Arguments]) {
            is Array<*> -> given
            is List<*> -> given.toTypedArray()
            else -> emptyArray()
        }
        return SharkDataModel(
            key = key,
            appId = appId,
            locale = localeOf(attributes),
            arguments = arguments,
            source = attributes[SharkAttributesKey.TraceSource]?.toString() ?: "",
            userSource = attributes[SharkAttributesKey.UserSource]?.toString() ?: ""
        )
    }

    /**
     * Locale wins over LanguageCode, which wins over the current locale; e.g. LanguageCode "ja"
     * becomes the first supported locale of that language, or "ja" itself when there is none.
     */
    private fun localeOf(attributes: Map<String, Any>): String {
        val locale = attributes[SharkAttributesKey.Locale]?.toString()
        if (!locale.isNullOrEmpty()) return locale
        val languageCode = attributes[SharkAttributesKey.LanguageCode]?.toString()
        if (!languageCode.isNullOrEmpty()) {
            return IBULocaleHelper.getSupportLocalesByLanguageCode(languageCode).firstOrNull()?.locale ?: languageCode
        }
        return IBULocaleManager.getInstance().currentLocale.locale
    }
}
