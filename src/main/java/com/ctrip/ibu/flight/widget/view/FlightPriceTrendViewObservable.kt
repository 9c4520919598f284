package com.ctrip.ibu.flight.widget.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** Refreshes the old and new selected positions and publishes the new selection. */
class FlightPriceTrendViewObservable(initialValue: Int?, private val view: FlightPriceTrendView) :
    ObservableProperty<Int?>(initialValue) {
  override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
    if (oldValue != null) {
      view.dataSource.refreshAt(oldValue)
    }
    if (newValue != null) {
      view.dataSource.refreshAt(newValue)
    }
    // Published only after both rows are refreshed; setting the same value again still refreshes
    // and republishes.
    view.selectedPositionState.value = newValue
  }
}
