package com.eltatro.base.model.business.next

/**
 * Passenger type of a PalPassengerModel; passengers sort ascending by order.
 */
enum class PalPassengerType(val order: Int) {
    Adult(1)
}
