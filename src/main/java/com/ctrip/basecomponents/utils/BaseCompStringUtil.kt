/*
 * Gives true only for a non-null string of one or more characters.
 */
package com.ctrip.basecomponents.utils

import kotlin.jvm.JvmStatic

object BaseCompStringUtil {
    @JvmStatic
    fun isNotEmpty(str: String?): Boolean {
        return str?.isNotEmpty() == true
    }
}
