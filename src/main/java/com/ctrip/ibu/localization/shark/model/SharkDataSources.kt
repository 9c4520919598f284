/*
 * Keeps two ordered lists of data sources and, on each read, picks one for SharkAccessModel based
 * on the configuration's useBaseDb flag. The base-DB list puts BaseDbDataSource before
 * DownloadDbDataSource and has no XmlDataSource. The normal list ends with XmlDataSource.
 * changeDataSource replaces only the base-DB list.
 */
package com.ctrip.ibu.localization.shark.model

import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.datasource.BaseDbDataSource
import com.ctrip.ibu.localization.shark.datasource.DownloadDbDataSource
import com.ctrip.ibu.localization.shark.datasource.FullDbDataSource
import com.ctrip.ibu.localization.shark.datasource.ISharkDataSource
import com.ctrip.ibu.localization.shark.datasource.IncrementDbDataSource
import com.ctrip.ibu.localization.shark.datasource.MemoryCacheDataSource
import com.ctrip.ibu.localization.shark.datasource.XmlDataSource

object SharkDataSources {

    private var sharkDataSourcesNormal = arrayOf<ISharkDataSource>(MemoryCacheDataSource, IncrementDbDataSource, FullDbDataSource, DownloadDbDataSource, XmlDataSource)
    private var sharkDataSources = arrayOf<ISharkDataSource>(MemoryCacheDataSource, IncrementDbDataSource, FullDbDataSource, BaseDbDataSource, DownloadDbDataSource)

    @Deprecated("后门方法，禁止调佣")
    fun changeDataSource(dataSources: Array<String>) {
        // Names keep their given order, and any unmatched name, including "full", becomes
        // XmlDataSource. For example, ["memory","foo"] yields MemoryCacheDataSource then
        // XmlDataSource.
        sharkDataSources = dataSources.map {
            when (it) {
                "memory" -> MemoryCacheDataSource
                "xml" -> XmlDataSource
                "increment" -> IncrementDbDataSource
                "base" -> BaseDbDataSource
                "download" -> DownloadDbDataSource
                else -> XmlDataSource
            }
        }.toTypedArray()
    }

    /**
     * This getter is evaluated on every access, so a flag change or replaced list applies to the
     * next lookup.
     */
    internal val SHARK_DATA_SOURCES get            () = if (Shark.getConfiguration().useBaseDb)  sharkDataSources else sharkDataSourcesNormal
}
