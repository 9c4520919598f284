/*
 * In debug configuration only, loads translations from an XML file in assets into an in-memory map
 * and answers lookups by key. setUpCache must run before getString can return anything. It does
 * nothing when the map already holds entries, so it loads again only after cleanCache empties the
 * map.
 */
package com.ctrip.ibu.localization.shark.datasource

import androidx.annotation.Keep
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.SharkDataModel
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ibu.localization.util.LogcatUtil
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

// 从 assets 中的 debug xml 读取临时翻译
@Keep
internal object DebugXmlCacheDataSource : ISharkDataSource, ISharkCache {

    private val MULTI_LANGUAGE_DEV_STRING_XML = "dev${File.separator}dev_multi_language_key.xml"

    private var sI18nDebugTranslations: MutableMap<String, String> = ConcurrentHashMap()

    override fun setUpCache(ibuLocale: IBULocale) {
        // A cache that loaded zero entries stays empty, so a later call tries the asset again.
        if (!Shark.configuration.isDebug || sI18nDebugTranslations.isNotEmpty()) {
            return
        }
        try {
            LogcatUtil.i("SharkCache", "i18n开始缓存debug临时翻译")
            val dbf = DocumentBuilderFactory.newInstance()
            // A fresh map is installed before parsing. If the asset is missing or unparsable, the
            // exception is logged and the map stays empty.
            sI18nDebugTranslations = ConcurrentHashMap()
            val xmlDoc =
                    Shark.context.assets.open(MULTI_LANGUAGE_DEV_STRING_XML).use { dbf.newDocumentBuilder().parse(it) }
            val rootElement = xmlDoc.documentElement
            // Matches elements named string at any depth below the root, not only direct children.
            val childrenNodes = rootElement.getElementsByTagName("string")
            var node: Element
            val nodeCount = childrenNodes.length
            for (i in 0 until nodeCount) {
                node = childrenNodes.item(i) as Element
                val key = node.getAttribute("name")
                var value = node.getAttribute("value")
                // Turns each two-character backslash-n sequence into a real newline, so "a\nb"
                // becomes two lines.
                value = value.replace("\\n", "\n")
                // If two elements share a name, the later one overwrites the earlier.
                sI18nDebugTranslations[key] = value
            }
        } catch (e: Exception) {
            LogcatUtil.e("SharkCache", "TempCacheProvider", e)
        }
        // Runs after failures too, so the count can be zero or partial.
        LogcatUtil.i("SharkCache", String.format("i18n缓存了%s条debug临时翻译", sI18nDebugTranslations.size))
    }

    override fun cleanCache() {
        sI18nDebugTranslations.clear()
    }

    override fun getString(model: SharkDataModel): String? {
        // Null when the key is absent, including before setUpCache has loaded anything.
        val value = sI18nDebugTranslations[model.key]
        if (value != null) {
            LogcatUtil.d("shark_log_debug_xml_source", "${model.key} use debug xml")
        }
        return value
    }
}
