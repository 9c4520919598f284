package com.ctrip.ibu.market.banner.support.reporter.metric

import java.io.Serializable

/**
 * One metric log of a marketing banner: key names the metric, value carries its data as given by
 * the page. Field names match the JSON the pages send (read by Gson too).
 */
data class MetricLogsData(
    val key: String? = null,
    val value: String? = null
) : Serializable
