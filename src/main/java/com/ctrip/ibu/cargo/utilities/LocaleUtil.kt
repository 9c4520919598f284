/*
 * Checks whether a locale string is exactly lowercase letters, a hyphen, then uppercase letters,
 * e.g. "en-US" matches but "en_US" or "en" do not.
 */
package com.ctrip.ibu.cargo.utilities

import java.util.regex.Pattern

object LocaleUtil {

    private lateinit var LOCALE_PATTERN: Pattern

    @JvmStatic
    fun isMidlineStyle(locale: String): Boolean {
        // The pattern is compiled on the first call and reused afterwards.
        if (!this::LOCALE_PATTERN.isInitialized) {
            LOCALE_PATTERN = Pattern.compile("[a-z]+-[A-Z]+")
        }
        return LOCALE_PATTERN.matcher(locale).matches()
    }

}
