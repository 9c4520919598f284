/*
 * A localized button that can apply a bundled font named in its XML attributes. The companion
 * object loads fonts from the application's assets as fonts/<name>.ttf, but only for names in a
 * fixed list. It stores each result, including failures, in a map shared by all instances. The
 * three-argument constructor reads the name from the TPI18nTextView styleable and applies the
 * typeface only when loading succeeds.
 */
package com.eltatro.base.component.shark.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import com.ctrip.ibu.localization.shark.widget.I18nButton
import com.eltatro.base.R
import ctrip.foundation.FoundationContextHolder

@SuppressLint("CustomViewStyleable")
class TPI18nButtonView : I18nButton {

    /**
     * 字体加载工具（封装字体匹配和加载逻辑）
     */
    companion object {
        // 本地字体列表
        private val localFontFamily = arrayOf(
            "Inter-Regular", "Inter-SemiBold", "Inter-Bold", "Inter-ExtraBold",
            "HeeboTPChange-Bold", "HeeboTPChange-ExtraBold", "Roboto_Regular"
        )
        // 字体缓存（避免重复加载耗时）
        private val fontCache = mutableMapOf<String, Typeface?>()

        /**
         * 加载字体（优先从缓存获取，不存在则动态加载）
         * @param fontFamily 字体名称（如"Inter-Bold"）
         * @return Typeface或null（加载失败/不匹配）
         */
        fun loadTypeface(fontFamily: String): Typeface? {
            // 从缓存获取
            if (fontCache.containsKey(fontFamily)) {
                // The code tests containsKey rather than checking for null, so a cached null from
                // an earlier failed load returns at once without a retry.
                return fontCache[fontFamily]
            }
            // 校验字体是否在本地列表中
            if (!getLocalFontFamilies().contains(fontFamily)) {
                // Names outside the list return null without being cached, so the list is checked
                // again on every call.
                return null
            }
            // 动态加载字体文件
            return try {
                val typeface = Typeface.createFromAsset(
                    FoundationContextHolder.getApplication().assets,
                    "fonts/${fontFamily}.ttf"
                )
                // 加载成功，存入缓存
                fontCache[fontFamily] = typeface
                typeface
            } catch (e: Exception) {
                // 加载失败，存入null缓存（避免重复尝试）
                fontCache[fontFamily] = null
                null
            }
        }

        /**
         * 获取所有本地字体列表（供外部校验）
         */
        fun getLocalFontFamilies(): Array<String> = localFontFamily
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TPI18nTextView)
        // Index 0 is the styleable's first attribute; when it is absent this is null and the
        // inherited typeface stays.
        val fontFamily = attributes.getString(0)
        fontFamily?.let { name ->
            loadTypeface(name)?.let {
                // Runs only for a non-null result, so a failed load leaves the current typeface
                // untouched.
                typeface = it
            }
        }
        // Recycling must come after every read from the TypedArray.
        attributes.recycle()
    }

    /**
     * 返回多语言服务使用的默认应用ID。
     */
    override fun defaultSharkApplicationId(): String {
        // Every button reports this same fixed application id.
        return "YOUR_SHARK_APP_ID"
    }
}
