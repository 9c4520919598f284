package com.ctrip.basecomponents.utils

import common.util.StringFormatter
import flutter.SharedHolder
import kotlin.jvm.JvmStatic

object BaseCompLanguage {
    /**
     * Resolved on first use; a null from SharedHolder throws here, and the next call tries again.
     */
    private val languageModule: StringFormatter by lazy { SharedHolder.getInstance().loadDrawable() ?: throw NullPointerException() }

    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String {
        return languageModule.safeFormat(resId, *args)
    }
}
