/*
 * Strings longer than maxLength keep their first maxLength characters followed by "...".
 */
package com.ctrip.ibu.flight.tools.utils

fun String.truncate(maxLength: Int = 16): String {
    return if (this.length <= maxLength) this else "${this.take(maxLength)}..."
}
