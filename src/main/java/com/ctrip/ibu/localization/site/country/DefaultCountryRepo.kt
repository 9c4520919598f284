/*
 * Opens the bundled asset at the path from getAssetJsonPath, which ignores the locale, as the
 * stream that DiskCountryRepo parses.
 */
package com.ctrip.ibu.localization.site.country

import android.content.Context
import java.io.InputStream

/**
 * @desc: 默认多语言国家数据库资源库
 */
internal class DefaultCountryRepo : DiskCountryRepo() {

    /**
     * assets 目录版本
     */
    override fun getCountryJsonInputStream(context: Context, locale: String): InputStream? =
            try {
                context.assets.open(getAssetJsonPath(locale))
            } catch (e: Exception) {
                // Any failure to open the asset yields null, so loadCountryData returns an empty
                // list.
                null
            }

}
