/*
 * Formats localized strings by resource id through the language module from SharedHolder, which is
 * fetched on first use and throws NullPointerException if it is missing.
 */
package com.ctrip.basecomponents.utils

import common.util.StringFormatter
import flutter.SharedHolder
import kotlin.jvm.JvmStatic

object BaseCompLanguage {
    private val languageModule: StringFormatter by lazy { SharedHolder.getInstance().languageModule ?: throw NullPointerException() }

    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        return languageModule.format(resId, *(args as Array<out Any>))
    }
}
