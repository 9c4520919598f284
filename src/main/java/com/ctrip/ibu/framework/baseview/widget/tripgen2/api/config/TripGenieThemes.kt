package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

private fun ThemeEvent.convertToActiveEvent(locale: String): ActiveEvent? {
    val now = System.currentTimeMillis()
    val range = timeRange
    val startAt = range.first
    val endAt = range.last
    // Only events whose time range covers the current moment are active
    if (now !in startAt..endAt) return null
    return ActiveEvent(
        locale,
        name,
        greetings,
        assets?.md5?.let { TripGenieAssetsMonitor.findAssetsDirByMd5(it) },
        semiTitle,
    )
}
