/*
 * Process-wide shared event channels for main-page toasts and data refreshes, with no replay and
 * one buffered slot.
 */
package com.ctrip.ibu.flight.common.constant

import kotlinx.coroutines.flow.MutableSharedFlow

object FlightEventBus: Any() {
    val mainAlertToastEvent = MutableSharedFlow<String>(0, 1)

    val mainUpdatePageDataEvent = MutableSharedFlow<Long>(0, 1)

    const val UPDATE_PASSENGER_CARD = "update_passenger_card"

}
