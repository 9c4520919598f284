package com.ctrip.ibu.localization.shark

import android.icu.text.PluralRules
import java.util.Locale

/**
 * Plural rules by language code (CLDR, through ICU). suffix(n) is what a plural key adds to the
 * base key for the count n, e.g. "_one" or "_other".
 */
@Suppress("EnumEntryName")
enum class SharkPluralLogic {
    ar, cs, da, de, el, en, es, fi, fr, he, hu, id, it, ja, ko, ms, nl, no, pl, pt, ro, ru, sv, th, tr, uk, vi, zh,
    default_;

    fun suffix(n: Number): String {
        val category = if (this == default_) PluralRules.KEYWORD_OTHER
        else PluralRules.forLocale(Locale(name)).select(n.toDouble())
        return "_$category"
    }
}
