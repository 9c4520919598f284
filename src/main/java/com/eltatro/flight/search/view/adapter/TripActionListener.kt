/*
 * Callback that receives the affected RecordInfo for each of five kinds of trip event.
 */
package com.eltatro.flight.search.view.adapter

import payment.model.RecordInfo

interface TripActionListener{
	fun onTripAdded(trip: RecordInfo)
	fun onTripRemoved(trip: RecordInfo)
	fun onTripChanged(trip: RecordInfo)
	fun onTripSelected(trip: RecordInfo)
	fun onTripCleared(trip: RecordInfo)
}
