package ctrip.android.pay.base.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.context.PayConfig

object ViewUtil2 {
    fun ViewGroup?.attachChildView(
        childView: View?,
        params: ViewGroup.LayoutParams? = null,
    ) {
        if (null == childView) {
            return
        }
        // A view that still has a parent cannot be added again (addView throws), so it is detached
        // first.
        val parent: ViewParent? = childView.parent
        if (parent is ViewGroup) {
            parent.removeView(childView)
        }
        if (null != params) {
            // With a null receiver the child is still detached from its old parent, but nothing
            // adds it anywhere.
            this?.addView(childView, params)
        } else {
            this?.addView(childView)
        }
    }

    /**
     * 字符串为空或空白时返回默认值，默认值为空时返回空字符串。
     */
    fun String?.orDefault(default: String? = ""): String {
        // Whitespace counts as empty, so "  ".orDefault("a") gives "a", and a null default gives
        // "".
        if (this.isNullOrBlank()) {
            return default ?: ""
        }
        return this
    }

    /**
     * 安全执行一段可能抛出异常的代码，并捕获打印异常。
     *
     * @param block 要执行的代码块，可能抛出异常。
     */
    inline fun Any?.runSafely(block: () -> Unit) {
        // Only Exception is caught, so Errors still propagate. Being inline, a return in block
        // leaves the caller.
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 将 dp 转换为 px（带 Float 参数和 Context）。
     *
     * @param context 上下文，用于获取屏幕参数，为空时使用应用上下文。
     * @param dp 要转换的 dp 值。
     * @return 转换后的 px 值，保留 Float 类型。
     */
    fun dpToPx(context: Context?, dp: Float): Float {
        // Zero returns at once, with no context needed.
        if (dp == 0.0f){
            return 0f
        }
        // When no context can be found the result is 0.
        val context = context ?: PayConfig.getApplication() ?: return 0f
        val displayMetrics = context.resources.displayMetrics.density
        // The 0.5 is a rounding offset, so 10dp at density 2.75 gives 28.0.
        return (dp * displayMetrics + 0.5f)
    }

    /**
     * 将 dp 转换为 px（带 Int 参数和 Context）。
     *
     * @param context 上下文，用于获取屏幕参数，为空时使用应用上下文。
     * @param dp 要转换的 dp 值。
     * @return 转换后的 px 值，保留 Int 类型。
     */
    fun dpToPxInt(context: Context?, dp: Int): Int {
        if (dp == 0){
            return 0
        }
        val context=context ?: PayConfig.getApplication() ?: return 0
        val displayMetrics = context.resources.displayMetrics.density
        // Truncation after adding 0.5 rounds positive values, so 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        return (dp * displayMetrics + 0.5f).toInt()
    }

    /**
     * 将 Float 类型的 dp 转换为 px 单位。
     *
     * @param dp 输入的 dp 值，空默认 0
     * @return 转换后的 px 值
     */
    fun floatDpToPx(dp: Float?): Int {
        return dpToPx(context = PayConfig.getApplication(), dp = dp ?: 0f).toInt()
    }

    /**
     * 将 Int 类型的 dp 转换为 px 单位。
     *
     * @param dp 输入的 dp 值，空默认 0
     * @return 转换后的 px 值
     */
    fun intDpToPx(dp: Int?): Int {
        return dpToPxInt(context = PayConfig.getApplication(), dp = dp ?: 0)
    }

    /**
     * 获取屏幕的宽度（以像素为单位），取不到时返回 1080。
     *
     * @return 屏幕宽度（像素）。
     */
    fun getScreenWidth(): Int {
        return if(DeviceUtil2.getScreenHeight() < 0){
            1080
        }else {
            DeviceUtil2.getScreenHeight()
        }
    }

    /**
     * 获取屏幕的高度（以像素为单位），没有应用上下文时返回 1080。
     *
     * @return 屏幕高度（像素）。
     */
    fun getScreenHeight(): Int {
        return if (PayConfig.getApplication() != null) {
            DeviceUtil2.getScreenWidth()
        } else {
            1080
        }
    }

    /**
     * Returns null for null, blank, or any text Color.parseColor rejects, rather than throwing.
     */
    fun String?.parseColor(): Int? =
        if (this.isNullOrBlank()) null else try { Color.parseColor(this) } catch (e: Exception) { null }
    /**
     * Call form of [orDefault] for a value passed in: ViewUtil2.orDefault(text, default).
     */
    @JvmName("orDefaultOf")
    fun orDefault(value: String?, default: String? = ""): String = value.orDefault(default)

    /**
     * Call form of [runSafely] for a receiver passed in: ViewUtil2.runSafely(obj) { ... }.
     */
    @JvmName("runSafelyOn")
    inline fun runSafely(target: Any?, block: () -> Unit) = target.runSafely(block)

    /**
     * Call form of [parseColor] for a value passed in.
     */
    @JvmName("parseColorOf")
    fun parseColor(value: String?): Int? = value.parseColor()

    /**
     * Null becomes "".
     */
    fun toSafeString(value: String?): String = value ?: ""
}
