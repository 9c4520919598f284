/*
 * Searches the ordered data sources and returns the first non-null value for the model, so earlier
 * sources override later ones. Each hit is logged with the source's class name and counted in the
 * current thread's rate monitor. A miss in every source logs NULL and returns null.
 */
package com.ctrip.ibu.localization.shark.model

import com.ctrip.ibu.localization.shark.SharkDataModel
import com.ctrip.ibu.localization.shark.datasource.DownloadDbDataSource
import com.ctrip.ibu.localization.shark.util.LocaleUtil
import com.ctrip.ibu.localization.shark.util.SharkDataSourceMonitor
import com.ctrip.ibu.localization.util.LogcatUtil

interface SharkAccessModel {
    fun getSharkValue(model: SharkDataModel): String? {
        var value: String? = null
        // Sources after the first non-null result are never queried.
        for (dataSource in SharkDataSources.SHARK_DATA_SOURCES) {
            // Downloaded data is skipped for languages that ship pre-installed
            if (dataSource is DownloadDbDataSource) {
                if (LocaleUtil.isLanguagePreInstalled(model.locale)) {
                    continue
                }
            }
            // An empty string is non-null, so it also ends the search.
            value = dataSource.getString(model)
            if (value != null) {
                val dataSourceName = dataSource.javaClass.simpleName
                val threadName = Thread.currentThread().name
                LogcatUtil.d(
                    "shark_log_access",
                    "${model.key}#${model.appId}#${model.locale}: [ \"$value\" ] FROM [" +
                            dataSourceName + "]"
                )
                // If no monitor exists for this thread's name, the hit is not counted.
                SharkDataSourceMonitor.getRateMonitor(threadName)?.add(dataSourceName, threadName)
                break
            }
        }

        if (value == null) {
            LogcatUtil.d(
                "shark_log_access",
                "${model.key}#${model.appId}#${model.locale}: [ \"NULL\" ]"
            )
        }
        return value
    }
}
