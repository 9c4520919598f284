/*
 * String constants for the resource formats that ResouresConfig.type holds.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

/**
 * 资源图格式
 */
object ThemeResouresType{
    const val DEFAULT = "default"
    const val GIF = "gif"
    const val PNG = "png"
    const val LOTTIE = "lottie"
    const val ASSERTS_LOTTIE = "assets_lottie"
}
