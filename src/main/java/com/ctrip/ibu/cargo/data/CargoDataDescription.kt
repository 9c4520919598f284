/*
 * Identifies one lookup by application id, locale, key and environment; as a data class, its
 * equality and hash code cover all four fields.
 */
package com.ctrip.ibu.cargo.data

data class CargoDataDescription(val applicationId: String,
                                val locale: String,
                                val key: String,
                                val environment: String){
    override fun toString(): String {
        return "CargoDataDescription(applicationId=$applicationId, locale=$locale, key=$key, environment=$environment)"
    }
}
