/*
 * Adds plural helpers on Number and maps a language code to a SharkPluralLogic constant. JvmName
 * makes Java callers reach these through the class SharkPluralKt.
 */
@file:JvmName("SharkPluralKt")

package com.ctrip.ibu.localization.shark

/**
 *
 * Shark Plural Logic Support
 *
 */

val Number.f: Int
    get() {
        return if (this.toString().contains('.')) this.toString().split(*charArrayOf()).last().toInt() else 0
    }
val Number.i: Int
    get() {
        // Truncates toward zero, so 2.7 gives 2.
        return this.toInt()
    }

val Number.v: Int get() {
    return if (this.toString().contains('.')) this.toString().split(*charArrayOf()).last().length else 0
}

/**
 * valueOf needs an exact, case-sensitive constant name, so any other code falls back.
 */
fun sharkPluralLogic(languageCode: String): SharkPluralLogic = try {
    SharkPluralLogic.valueOf(languageCode)
} catch (exception: IllegalArgumentException) {
    // Default fallLogic
    SharkPluralLogic.default_
}
