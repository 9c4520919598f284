/*
 * Holds constant attribute key names (arguments, app ID, language code, locale, plural number) and
 * a defaultSharkID value.
 */
package com.ctrip.ibu.localization.shark.util

object I18nConstant {
    const val attrArgumentsKey = "Arguments"
    const val attrAppIDKey = "AppID"
    const val attrLanguageCodeKey = "LanguageCode"
    const val attrLocaleKey = "Locale"
    const val attrPluralNumberKey = "PluralNumber"

    val defaultSharkID = "37"
}
