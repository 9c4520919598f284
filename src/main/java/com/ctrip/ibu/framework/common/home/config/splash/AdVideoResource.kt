/*
 * Holds what is needed to show one splash video ad: the downloaded file path, values copied from
 * its AdConfig, and the slot index it came from.
 */
package com.ctrip.ibu.framework.common.home.config.splash

class AdVideoResource(resourcePath: String, config: AdConfig, val index: Int) : AdResource {
    val videoPath: String = resourcePath
    val deepLink: String? = config.pageUrl
    val duration: Int = config.duration

    val moduleName: String? = config.moduleName
    val promoId: Int? = config.promoId
    val materialId: Long? = config.materialId
    val adSpaceId: Int? = config.adSpaceId
    val traceIndex: Int? = config.index
    val pageId: Long? = config.pageId
    val ext: String? = config.ext
    val startTime: Long = config.startTime
    val endTime: Long = config.endTime
}
