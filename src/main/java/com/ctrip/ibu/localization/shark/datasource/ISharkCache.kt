package com.ctrip.ibu.localization.shark.datasource

import androidx.annotation.Keep
import com.ctrip.ibu.localization.site.model.IBULocale

/**
 * A data source that keeps its texts in memory: filled for one locale, emptied on a locale change.
 */
@Keep
interface ISharkCache {
    fun setUpCache(ibuLocale: IBULocale)

    fun cleanCache()
}
