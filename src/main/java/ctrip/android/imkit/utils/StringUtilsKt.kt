/*
 * Masks parts of email addresses and phone numbers with asterisks, and returns input too short or
 * without a match unchanged.
 */
@file:JvmName("StringUtilsKt")

package ctrip.android.imkit.utils

import kotlin.ranges.until
import kotlin.text.indexOf
import kotlin.text.repeat
import kotlin.text.replaceRange

fun String.densensitizeEmail(): String {
    val index = indexOf('@')
    return when {
        // For "abcdef@x", index is 6, so the range 2..3 is replaced, giving "ab**ef@x".
        index > 3 -> replaceRange(index / 3..index / 3 + 1, "**")
        index > 0 -> replaceRange(1 until index, "*".repeat(index - 1))
        else -> this
    }
}

fun String.desensitizePhone(): String {
    return if (this.length >= 11) {
        replaceRange(length - 8..length - 5, "****")
    } else if (this.length >= 5) {
        replaceRange(length - 5..length - 3, "***")
    } else {
        this
    }
}
