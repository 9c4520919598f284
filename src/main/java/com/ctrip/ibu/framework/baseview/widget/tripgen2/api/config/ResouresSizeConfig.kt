package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import ctrip.foundation.ProguardKeep

/**
 * Size of the assistant icon in dp, read from a theme's config.json; 56 by 56 when absent.
 */
@ProguardKeep
data class ResouresSizeConfig(
    var width: Int = 56,
    var height: Int = 56
)
