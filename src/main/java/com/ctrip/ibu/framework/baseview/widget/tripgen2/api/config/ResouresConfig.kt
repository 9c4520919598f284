/*
 * Holds a resource format plus light and dark resource names, and returns one of the names based
 * on the current IBUThemeManager theme.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager
import ctrip.foundation.ProguardKeep

/**
 * 资源图配置
 */
@ProguardKeep
open class ResouresConfig(
    var type: String?, //资源图格式
    var light: String?, //亮色模式配置
    var dark: String?, //暗黑模式配置
    @Transient
    var resouresPath: String? //资源地址
) {
    /**
     * No-argument constructor leaves every field null.
     */
    constructor() : this(null, null, null, null)

    /**
     * 按当前主题（暗黑/亮色）返回资源名称
     */
    fun getResouresName(): String? {
        // Only the exact name IBUThemeDark picks dark; any other theme returns light.
        return if (IBUThemeManager.getInstance().currentTheme == "IBUThemeDark") {
            dark
        } else {
            light
        }
    }
}
