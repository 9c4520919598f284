/*
 * String constants for flight analytics: event names, parameter keys and the field keys of a
 * search-info record. As interface fields they are implicitly public, static and final, so classes
 * read them directly or by implementing the interface.
 */
package com.ctrip.ibu.flight.business.constant;

public interface FlightFirebaseAnalyticsKeys {

    /**
     * Full event name with the ibu_flt_app_ prefix, unlike the short keys that follow.
     */
    String IBU_FLT_APP_CLOSE_ACTION = "ibu_flt_app_close_action";
    // Param
    String PARAM_FLIGHT_CITY_CODE = "citycode";
    String PARAM_FLIGHT_CITY_NAME = "cityname";
    String PARAM_FLIGHT_CULTURE = "culture";

    String EVENT_FLIGHT_CLICK_CHANGE_CITY_DEV = "changeCity_dev";

    /**
     * Short camelCase keys for search form inputs; their values carry no prefix, so they differ
     * from the event names above.
     */
    String EVENT_FLIGHT_INPUT_SCITY = "sCity";
    String EVENT_FLIGHT_INPUT_ECITY = "eCity";
    String EVENT_FLIGHT_INPUT_CLASS = "class";
    String EVENT_FLIGHT_INPUT_DEPARTURE_DATE = "departureDate";
    String EVENT_FLIGHT_INPUT_ROUND_DATE = "roundDate";
    String EVENT_FLIGHT_INPUT_PASSENGERS = "passengers";
    String EVENT_CLICK_SEARCH = "search";
    String EVENT_FLIGHT_INPUT_CITY = "city";

    String EVENT_FLIGHT_PAGE_TYPE_CALENDAR = "CalendarPage";
    String EVENT_FLIGHT_SELECT_FLIGHT_PAGE_TYPE = "pagetype";


    String IBU_FLT_APP_ADD_CLICK_ACTION = "ibu_flt_app_add_click_action";
    /**
     * Date keys split two ways, enter versus out and departure versus return, and all begin with a
     * lowercase d.
     */
    String EVENT_FLIGHT_ENTER_FROM_DATE = "dEnterFromDate";
    String EVENT_FLIGHT_ENTER_RETURN_DATE = "dEnterReturnDate";
    String EVENT_FLIGHT_OUT_FROM_DATE = "dOutFromDate";
    String EVENT_FLIGHT_OUT_RETURN_DATE = "dOutReturnDate";

    /**
     * Dotted value, unlike the underscore and camelCase keys around it.
     */
    String EVENT_FLIGHT_TRACE_DEEPLINK_EXCEPTION = "ibu.deeplink.error";
    String EVENT_FLIGHT_HOME_SEARCH_INFO_DEP_CITY = "depart_city";
    String EVENT_FLIGHT_HOME_SEARCH_INFO_ARR_CITY = "arrival_city";
    String EVENT_FLIGHT_HOME_SEARCH_INFO_DEP_AIRPORT = "depart_airport";
    String EVENT_FLIGHT_HOME_SEARCH_INFO_ARR_AIRPORT = "arrival_airport";
    String EVENT_FLIGHT_HOME_SEARCH_INFO_DEP_TIME = "depart_time";
    /**
     * Despite the ARR in its name, this constant holds return_time.
     */
    String EVENT_FLIGHT_HOME_SEARCH_INFO_ARR_TIME = "return_time";
    String EVENT_FLIGHT_HOME_SEARCH_INFO_PASSENGER_COUNT = "passenger_count";
    String EVENT_FLIGHT_HOME_SEARCH_INFO = "searchInfo";
    String EVENT_FLIGHT_HOME_SEARCH_INFO_CLASS = "flight_class";
    String EVENT_FLIGHT_HOME_SEARCH_INFO_IS_ONE_WAY_TRIP = "is_one_way_trip";
    String EVENT_FLIGHT_HOME_SEARCH_INFO_IS_INTERNATION = "is_international";
    String EVENT_FLIGHT_HOME_SEARCH_INFO_DEP_TIMEZONE = "depart_timeZone";
    String EVENT_FLIGHT_HOME_SEARCH_INFO_ARR_TIMEZONE = "arrival_timeZone";

    String QUICK_DATE_ITEM_CLICK = "quick_date_item_click";
}
