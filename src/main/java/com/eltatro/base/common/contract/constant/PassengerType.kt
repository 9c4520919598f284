package com.eltatro.base.common.contract.constant

/**
 * Passenger age groups counted on the home search.
 */
enum class PassengerType {
    ADULT,
    YOUTH,
    CHILD,
    SENIOR,
    INFANT;
}
