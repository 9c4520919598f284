package com.eltatro.base.common.contract

/**
 * The app's site locales; code is the locale string in the language_COUNTRY form, as IBULocale.locale.
 */
enum class AppLocale(val code: String) {
    EN_GB("en_GB"),
    FR_FR("fr_FR"),
    DE_DE("de_DE"),
    IT_IT("it_IT"),
    ES_ES("es_ES");
}
