/*
 * Closed set of screen states: loading, empty with the builder for its empty view, or showing
 * content.
 */
package com.ctrip.ibu.flight.common.base.activity

import com.ctrip.ibu.flight.widget.view.FlightEmptyView

sealed interface ContentState {
    data object Loading : ContentState

    data class Empty(val builder: FlightEmptyView.Builder) : ContentState

    data object Content : ContentState
}
