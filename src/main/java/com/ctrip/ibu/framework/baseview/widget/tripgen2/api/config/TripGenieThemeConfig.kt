/*
 * Holds a theme's resource slots as mutable, nullable properties, so JsonUtil.fromJson can fill
 * them and toThemeConfig can then replace each one with its resolved value.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.meituan.robust.ChangeQuickRedirect

import ctrip.foundation.ProguardKeep

@ProguardKeep
class TripGenieThemeConfig {

    var background: ResouresConfig? = null

    var foreground: ForegroundResouresConfig? = null

    var face: ResouresConfig? = null

    var aiLeft: ResouresConfig? = null
    var aiRight: ResouresConfig? = null

    var size: ResouresSizeConfig? = null

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
