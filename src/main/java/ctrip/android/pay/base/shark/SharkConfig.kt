/*
 * Holds the settings for Shark text lookup: a locale, an application id and whether built-in
 * fallback texts should be loaded. Outside code can only get an instance through the nested
 * Builder, because the constructor is private. Its setters each return the same Builder so calls
 * can chain, and build() copies the three current fields into a new SharkConfig whose properties
 * are all val.
 */
package ctrip.android.pay.base.shark

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Shark的配置
 * @see [locale] 语言
 * @see [applicationId] Shark的applicationId
 * @see [useDefaultValue] 是否使用已经内置的文案，为true时会提前把一些默认文案写入内存，默认值为true
 */
class SharkConfig private constructor(private val locale: String, private val applicationId: String, val useDefaultValue: Boolean) {

    /**
     * 为 [SharkConfig] 提供Builder模式
     * @see setLocale
     * @see setApplicationId
     * @see setUseDefaultValue
     */
    class Builder {
        private var locale: String = ""
        private var applicationId: String = ""
        /**
         * Stays true only if setUseDefaultValue is never called; passing null to that setter
         * stores false instead of this default.
         */
        private var useDefaultValue: Boolean = true

        fun build(): SharkConfig {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45267, arrayOf<Class<*>>())
            if (result.isSupported) return result.result as SharkConfig
            return SharkConfig(locale, applicationId, useDefaultValue)
        }

        fun setLocale(currentLocale: String?): Builder {
            // A null locale is stored as an empty string, so the field never holds null.
            locale = currentLocale ?: ""
            return this
        }

        fun setApplicationId(sharkApplicationId: String?): Builder {
            applicationId = sharkApplicationId ?: ""
            return this
        }

        fun setUseDefaultValue(isUseDefaultValue: Boolean?): Builder {
            val result = PatchProxy.proxy(arrayOf<Any?>(isUseDefaultValue), this, changeQuickRedirect, false, 45266, arrayOf<Class<*>>(Boolean::class.javaObjectType))
            if (result.isSupported) return result.result as Builder
            useDefaultValue = isUseDefaultValue ?: false
            return this
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
