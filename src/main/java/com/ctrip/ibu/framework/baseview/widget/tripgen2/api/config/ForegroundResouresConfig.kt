/*
 * Passes type, light and dark to ResouresConfig with null as the fourth argument, and adds a
 * mutable alpha that defaults to 1.0f.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import ctrip.foundation.ProguardKeep

@ProguardKeep
class ForegroundResouresConfig(
    type: String?,
    light: String?,
    dark: String?,
    /**
     * 前景图透明度
     */
    var alpha: Float = 1.0f
) :ResouresConfig(type, light, dark, null)
