/*
 * Exposes the UBT settings read-only, and its companion delegates to TripGen2UBTConfigsImpl, so
 * both read the same singleton state.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

interface TripGen2UBTConfigs {
    val enableUBT: Boolean
    val whiteList: List<PageInfo>
    val ubtConfigs: TripGen2UBTBean?
    val ignoreList: List<String>?

    companion object : TripGen2UBTConfigs by TripGen2UBTConfigsImpl
}
