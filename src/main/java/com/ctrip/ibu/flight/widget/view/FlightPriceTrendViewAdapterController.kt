/*
 * Reads and writes the view's selectedPosition directly, keeping no copy of its own.
 */
package com.ctrip.ibu.flight.widget.view

@Suppress("PropertyName", "VariableName")
class FlightPriceTrendViewAdapterController(private val receiver: FlightPriceTrendView) {

    var selectedPosition: Int?
        get() = receiver.selectedPosition
        set(value) {
            receiver.selectedPosition = value
        }
}
