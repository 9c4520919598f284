/*
 * Keeps strings up to maxLength as is; "abcdef".truncate(3) gives "abc...".
 */
package com.ctrip.ibu.flight.tools.utils

public fun String.truncate(maxLength: Int = 16): String {
    if (length <= maxLength) return this
    return take(maxLength) + "..."
}
