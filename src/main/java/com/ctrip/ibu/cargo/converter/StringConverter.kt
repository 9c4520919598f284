package com.ctrip.ibu.cargo.converter

/**
 * Passes the input through unchanged, including null.
 */
internal object StringConverter : ResultConverter{
    override fun convert(input: String?): String? {
        return input
    }
}
