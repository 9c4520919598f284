/*
 * Caps how far system font scaling enlarges TextView text, either on one view or recursively
 * through a ViewGroup, and locates a tagged accessible context in a wrapper chain. The cap only
 * takes effect while FontScaleManager reports font scaling enabled.
 */
package app.accessibility2

import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ctrip.foundation.util.LogUtil

/**
 * Walks baseContext links until an AccessibleContextWrapper appears; a chain that ends in a
 * non-wrapper context yields null.
 */
internal fun findAccessibleContext(context: Context): app.accessibility2.AccessibleContextWrapper? {
    if (context is app.accessibility2.AccessibleContextWrapper) {
        return context
    }
    return if (context is ContextWrapper) {
        findAccessibleContext(context.baseContext)
    } else {
        null
    }
}

/**
 * 限制 TextView（或 ViewGroup 下的 TextView）的最大字体放大倍数
 *
 * @param multiplier 最大放大倍数
 * @param traversal 是否递归遍历
 */
fun View.setMaxFontSizeMultiplier(multiplier: Float, traversal: Boolean = false) {
    // 检查字体缩放开关
    if (!app.accessibility2.FontScaleManager.isFontScalingEnabled()) {
        return
    }

    // Each recursive call catches its own errors, so a failing child is logged and its siblings
    // are still processed.
    try {
        when (this) {
            is TextView -> applyTextSizeScale(this, multiplier)
            else -> if (traversal && this is ViewGroup) {
                for (i in 0 until this.childCount) {
                    this.getChildAt(i).setMaxFontSizeMultiplier(multiplier, true)
                }
            }
        }
    } catch (e: Exception) {
        LogUtil.e(
            app.accessibility2.FontScaleManager.TAG,
            "setMaxFontSizeMultiplier 失败：${e.message}"
        )
    }
}

private fun applyTextSizeScale(textView: TextView, multiplier: Float) {
    val currentSystemScale = textView.resources.configuration.fontScale

    // 无需缩放的情况
    if (currentSystemScale <= 1.0f // 系统未放大
        || multiplier <= 1.0f          // 无效缩放系数
        || multiplier >= currentSystemScale // 新系数≥系统系数
    ) {
        return
    }

    // 计算归一化后的实际像素大小：
    // (sp * 系统密度 * 配置缩放因子) / 系统当前缩放因子
    var textSizePx = textView.textSize * multiplier / currentSystemScale
    // Example: fontScale 2.0 and multiplier 1.5 turn a 40px size into 30px, i.e. 1.5/2.0 of the
    // system-scaled size.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)

    LogUtil.e(
        app.accessibility2.FontScaleManager.TAG,
        "页面系数：$currentSystemScale 设置的px：$textSizePx"
    )
}
