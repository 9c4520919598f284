/*
 * Holds the event name strings used for the Flutter city selection flow.
 */
package com.ctrip.ibu.flight.flutter.constant

object FlightFlutterEventConstant {
    // event_name
    const val ON_SELECT_CITY = "on_select_city"

    const val SELECT_CITY_DISMISS = "select_city_dismiss"

}
