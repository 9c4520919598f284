/*
 * Acts as a delegate for a nullable position. After each change it refreshes the old and new
 * positions in the view's dataSource, then publishes the new value.
 */
package com.ctrip.ibu.flight.widget.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class FlightPriceTrendObservable(
    initialValue: Int?,
    private val view: FlightPriceTrendView
) : ObservableProperty<Int?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        oldValue?.let { view.dataSource.refreshAt(it) }
        newValue?.let { view.dataSource.refreshAt(it) }
        // The state is set even when newValue is null, which clears the selection.
        view.selectedPositionState.value = newValue
    }
}
