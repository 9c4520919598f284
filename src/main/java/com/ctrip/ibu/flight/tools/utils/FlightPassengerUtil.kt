/*
 * Formats a passenger's display name from surname, given name and an optional second name, and
 * returns an empty string for a null passenger.
 */
package com.ctrip.ibu.flight.tools.utils

import com.ctrip.ibu.flight.business.jmodel.Passenger

object FlightPassengerUtil {
    @JvmStatic
    val Passenger?.passengerName: String
        get() = this?.run {
            getPassengerNameInternal(surName, givenName, cnName)
        }.orEmpty()

    /**
     * 乘机人姓名拼接
     * surName/givenName (cnName)
     */
    private fun getPassengerNameInternal(
        sureName: String?,
        givenName: String?,
        cnName: String?
    ): String = when {
        !sureName.isNullOrEmpty() || !givenName.isNullOrEmpty() -> {
            var name = buildString {
                append(sureName?.replace(" ".toRegex(), "").orEmpty())
                append("/")
                append(givenName.orEmpty())
            }
            // With one Latin part missing, "LI/" becomes "LI", and with both missing only cnName
            // is left. The replace removes every slash, not just the edge one.
            if (name.trim { it <= ' ' }.startsWith("/") || name.trim { it <= ' ' }.endsWith("/")) {
                name = name.trim { it <= ' ' }.replace("/".toRegex(), "")
            }
            // For example, "LI/MING" with cnName "X" gives "LI/MING (X)".
            if (name.count() > 0 && !cnName.isNullOrEmpty()) "$name ($cnName)"
            else if (name.count() > 0) name
            else cnName.orEmpty()
        }
        else -> cnName.orEmpty()
    }
}
