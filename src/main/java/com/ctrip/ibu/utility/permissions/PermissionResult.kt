/*
 * Holds one permission's name, whether it was granted, and the rationale flag read both before and
 * after the system request. Equality, hashing and text output use only name, granted and the
 * after-request flag, so two results that differ only in the before-request flag compare equal.
 */
package com.ctrip.ibu.utility.permissions

/**
 * Contains permission name and its granting state.
 */
data class PermissionResult @JvmOverloads constructor(
    val name: String,
    val granted: Boolean = false,
    internal val posteriorShouldShowRationale: Boolean = false,
    internal val priorShouldShowRationale: Boolean = false
) {

    /**
     * Exposes only the after-request flag; the before-request value stays internal to this module.
     */
    val shouldShowRationale: Boolean
        get() = posteriorShouldShowRationale

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is PermissionResult) {
            return name == other.name
                    && granted == other.granted
                    && shouldShowRationale == other.shouldShowRationale
        }

        return false
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Booleans fold in as 1 or 0, e.g. granted=true, rationale=false gives 31*(31*h+1)+0 for
        // name hash h, matching the fields that equals compares.
        result = 31 * result + (if (granted) 1 else 0)
        result = 31 * result + (if (shouldShowRationale) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Permission{" +
                "name='" + name + '\''.toString() +
                ", granted=" + granted +
                ", shouldShowExplain=" + shouldShowRationale +
                '}'.toString()
    }
}
