/*
 * Returns its input unchanged, so a String result, null included, passes through as is.
 */
package com.ctrip.ibu.cargo.converter

internal object StringConverter : ResultConverter<String> {
    override fun convert(input: String?): String? {
        return input
    }
}
