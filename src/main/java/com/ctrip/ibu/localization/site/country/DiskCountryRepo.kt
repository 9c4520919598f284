/*
 * Turns a country JSON stream, supplied by a subclass through getCountryJsonInputStream, into
 * IBUCountry models for one locale. loadCountryData reads the whole stream as UTF-8 text, walks
 * the array under key "n" and builds one model per entry. The localized names come from the
 * entry's sub-object keyed by the locale.
 */
package com.ctrip.ibu.localization.site.country

import android.content.Context
import com.ctrip.ibu.localization.site.model.IBUCountry
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import org.json.JSONObject

/**
 * @desc: 磁盘数据库资源库
 */
internal abstract class DiskCountryRepo : ICountryRepo {

    override fun loadCountryData(context: Context, locale: String) = mutableListOf<IBUCountry>().also {
        try {
            val json = try {
                getCountryJsonInputStream(context, locale)
            } catch (e: Throwable) {
                null
            }?.use { json -> BufferedReader(InputStreamReader(json, Charsets.UTF_8)).readText() }
            // A null stream or null text exits with the list still empty.
            val country = json?.let { JSONObject(it).getJSONArray("n") } ?: return@also
            val length = country.length()
            for (i in 0 until length) {
                val item = country.getJSONObject(i)
                val model = IBUCountry().apply {
                    this.code = item.getString("e")
                    this.shortName = item.getString("c")
                    this.countryEnName = item.getString("b")
                    // For example, "en_US" becomes "en-US", the key looked up in each entry.
                    val currentLocal = locale.replace("_", "-")
                    // A missing locale object or key throws, which ends the loop; entries added
                    // before it stay in the list.
                    this.headLetter = item.getJSONObject(currentLocal).getString("a")
                    this.countryName = item.getJSONObject(currentLocal).getString("d")
                    this.locale = locale
                }
                it.add(model)
            }
        } catch (e: Throwable) {
            // 解析失败时返回已解析的部分
        }
    }

    abstract fun getCountryJsonInputStream(context: Context, locale: String): InputStream?

}
