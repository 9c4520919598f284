package com.ctrip.ibu.market.banner.support.reporter.monitorlink

import java.io.Serializable

/**
 * A third-party monitoring link set of one marketing banner: the strategy that placed the banner,
 * the monitoring company, and the links to call on click and on exposure. Field names match the
 * JSON the pages send (read by Gson too).
 */
data class MonitorLinkData(
    val strategyId: Int = 0,
    val moniterCompanyId: Int = 0,
    val clickLink: String? = null,
    val showLink: String? = null
) : Serializable
