package com.ctrip.ibu.localization.shark.util

import com.ctrip.ibu.localization.shark.SharkCore
import com.ctrip.ibu.localization.shark.SharkDataModel
import com.ctrip.ibu.localization.shark.dao.usage.SharkUsage
import com.ctrip.ibu.localization.shark.usage.UsageDataSet

/**
 * Turns SharkCore observer callbacks into SharkTrace events and usage records. Failure callbacks
 * forward their exception and retry count unchanged. Value callbacks inspect the raw result and
 * pass along the model's app ID, key, locale, source and user source.
 */
object SharkTraceUtil : SharkCore.ISharkCoreObserver {
    override fun sharkCoreDidSetUpMemoryCacheFailed(e: Throwable) {
        SharkTrace.traceSetUpMemoryCacheFailed(e)
    }

    override fun sharkCoreDidAddIncrementDataFailed(e: Exception) {
        SharkTrace.traceAddIncrementDataFailed(e)
    }

    override fun sharkCoreDidGetXmlStringFailed(e: Throwable) {
        SharkTrace.traceGetXmlStringFailed(e)
    }

    override fun sharkCoreDidGetFromDbByLocale(e: Exception, retryCount: Int) {
        SharkTrace.traceGetFromDbByLocale(e, retryCount)
    }

    override fun sharkCoreDidGetFromDbByAppIdAndKeyAndLocale(e: Exception, retryCount: Int) {
        SharkTrace.traceGetFromDbByAppIdAndKeyAndLocale(e, retryCount)
    }

    override fun sharkCoreDidGetValue(rawValue: String?, model: SharkDataModel) {
        // Only null counts as missing here, so an empty string is treated as found and recorded as
        // usage. The plural check below treats empty as missing too.
        if (rawValue == null) {
            SharkTrace.traceI18nTextEmpty(model.appId, model.key, model.locale, model.source, model.userSource)
        } else {
            // The usage record keeps only the app ID, locale and key.
            UsageDataSet.getInstance().add(SharkUsage(model.appId, model.locale, model.key))
        }
    }

    override fun sharkCoreDidGetPluralResult(rawValue: String?, model: SharkDataModel) {
        if (rawValue.isNullOrEmpty()) {
            SharkTrace.traceI18nTextPluralEmpty(model.appId, model.key, model.locale, model.source, model.userSource)
        }
    }

    override fun sharkCoreDidGetFormatErrorResult(rawValue: String?, model: SharkDataModel) {
        // No check of rawValue is made, so every call sends a format-error trace.
        SharkTrace.traceI18nTextIllegalFormat(model.appId, model.key, model.locale, model.source, model.userSource, model.arguments)
    }
}
