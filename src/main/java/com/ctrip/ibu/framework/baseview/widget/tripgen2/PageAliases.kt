/*
 * Holds the string aliases that name host pages for TripGen2. The values mix naming styles, so
 * callers must use the constants rather than retype them; TripGen2Callee passes HOTEL_LIST when it
 * launches.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2

object PageAliases {
    const val FLIGHT_LIST = "FLIGHT_LIST"
    const val HOTEL_LIST = "HOTEL_LIST"
    const val TNT_HOME_PAGE = "TNTHomePage"
    const val TNT_LIST_PAGE = "TNTListPage"
    const val HOME_PAGE = "HOME_PAGE"
    const val MY_TRIP_HOME_PAGE = "MyTripHomePage"
    const val MY_TRIP_NOT_SIGNED_IN = "MyTripNotSignedIn"
    const val MY_TRIP_BLANK_PAGE = "MyTripBlankPage"
    const val POI_PAGE = "POI_Page"
    const val DISTRICT_GUIDE = "DISTRICT_GUIDE"
    const val TRIP_MOMENTS_DETAIL = "TRIP_MOMENTS_DETAIL"
    const val ITINERARY_AI_EDIT_PAGE = "ITINERARY_AI_EDIT_PAGE"
}
