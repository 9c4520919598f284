/*
 * Holds mutable font scaling state that FontScaleManager updates and passes, as one shared
 * instance, to every listener; the system factor starts from the application's current fontScale,
 * or 1 when no application is available.
 */
package app.accessibility2

import ctrip.foundation.FoundationContextHolder

/**
 * 维护动态字体状态类
 */
class DynamicTypeFont {
    /**
     * Set true only by FontScaleManager when dynamic fonts are enabled.
     */
    var enabled: Boolean = false

    /**
     * 系统字体缩放系数
     */
    var systemFontScaleFactor: Float = FoundationContextHolder.getApplication()?.resources?.configuration?.fontScale?:1f

    /**
     * 适配后的字体缩放系数
     */
    var fontScaleFactor: Float = 1f

    /**
     * 上次适配后的字体缩放系数
     */
    var fontOldScaleFactor: Float = 1f

    /**
     * 字体缩放最大尺寸
     */
    val fontScaleMaxSize: Float = 50f

    override fun toString(): String {
        return "CTEAADynamicTypeFont(" +
                "enable=" + enabled + ", " +
                "systemFontScaleFactor=" + systemFontScaleFactor + ", " +
                "fontScaleFactor=" + fontScaleFactor + ", " +
                "fontOldScaleFactor=" + fontOldScaleFactor + ", " +
                "fontScaleMaxSize=" + fontScaleMaxSize +
                ")"

    }
}
