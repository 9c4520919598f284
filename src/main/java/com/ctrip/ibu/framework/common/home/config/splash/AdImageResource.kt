/*
 * Pairs an image file path with its ad config. The drawable is decoded once at construction, and
 * the config's fields are copied out.
 */
package com.ctrip.ibu.framework.common.home.config.splash

import android.graphics.drawable.Drawable

class AdImageResource(resourcePath: String, config: AdConfig, val index: Int) : AdResource {
    val imagePath: String = resourcePath
    /**
     * createFromPath returns null when the file cannot be decoded, so drawable may be null even
     * when imagePath is set.
     */
    val drawable: Drawable? = Drawable.createFromPath(resourcePath)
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
