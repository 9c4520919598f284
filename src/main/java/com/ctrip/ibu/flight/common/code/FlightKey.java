/*
 * Holds string constants used as keys, such as Intent extra names; the writing and reading sides
 * must use the same constant so the keys match. Only the string value matters at runtime, and the
 * names follow two styles that do not always mirror their values.
 */
package com.ctrip.ibu.flight.common.code;

/**
 * Description:
 * IBU机票保留Key
 */
public class FlightKey {
    public static final String KEY_FLIGHT_LOCATION_CITY = "key_flight_location_city";

    public static final String KEY_FLIGHT_CITY_SELECT_SUPPORT_ANYWHERE_AND_COUNTRY = "key_flight_city_select_support_anywhere_and_country";
    public static final String KEY_FLIGHT_SELECT_CITY_COME_FROM = "key_flight_select_city_come_from";

    /**
     * 机票所有的选日历共用的key
     */
    public static final String KEY_FLIGHT_ALL_SELECT_DATE = "key_flight_all_select_date";

    /**
     * These values are CamelCase while the keys above are lower snake case; no two constants in
     * the class share a value, so the styles never collide.
     */
    public static final String KEY_FLIGHT_SELECT_CITY = "KeyFlightSelectCity";
    public static final String KEY_FLIGHT_CALENDAR_SELECT_DATE = "KeyFlightCalendarSelectDate";
    public static final String KeyFlightCalendarSelectDateBegin = "KeyFlightCalendarSelectDateBegin";
    public static final String KeyFlightCalendarSelectDateEnd = "KeyFlightCalendarSelectDateEnd";
    /**
     * The value carries a K_ prefix that the constant name lacks, so code that uses the literal
     * string must write K_KeyFlightSearchParams.
     */
    public static final String KeyFlightSearchParams = "K_KeyFlightSearchParams";
    public static final String KeyFlightPassengerIDs = "KeyFlightPassengerIDs";
    public static final String KeyFlightPassengerCardInfo = "KeyFlightPassengerCardInfo";
    public static final String KeyFlightAddedCardInfo = "KeyFlightAddedCardInfo";
    public static final String KeyFlightSelectAirlineClub = "KeyFlightSelectAirlineClub";
    public static final String KeyFlightDebugPolicy = "KeyFlightDebugPolicy";
    public static final String KeyFlightDebugContent = "KeyFlightDebugContent";

    public static final String KEY_FLIGHT_TRAVEL_INSURANCE = "KeyFlightTravelInsurance";
    public static final String KEY_FLIGHT_ACCIDENT_INSURANCE = "KeyFlightAccidentInsurance";

    public static final String KEY_FLIGHT_IS_DEPART = "KeyFlightIsDepart";

    public static final String KEY_FLT_MAIN_FRAGMENT_TYPE = "key_flt_main_fragment_type";
    public static final String KEY_FLT_MAIN_FRAGMENT_ISLAZY = "key_flt_main_fragment_islazy";

    public static final String KEY_DEEPLINK_LIST_TO_MAIN_PAGE = "key_deeplink_list_to_main_page";
    public static final String KEY_DEEPLINK_LIST_TO_MAIN_PAGE_PASSENGER_ENTITY = "key_deeplink_list_to_main_page_passenger_entity";

    /**
     * The fuzzy-search plugin's gotoSelectDate uses these four as the Intent extra names for the
     * map calendar activity: search params, the return flag, the date range and the time zone.
     */
    public static final String KEY_FLIGHT_MAP_SEARCH_PARAMS = "key_flight_map_search_params";
    public static final String KEY_FLIGHT_MAP_SEARCH_IS_RETURN = "key_flight_map_search_is_return";
    public static final String KEY_FLIGHT_MAP_DATE_SELECT_RANGE = "key_flight_map_date_select_range";
    public static final String KEY_FLIGHT_MAP_SEARCH_TIME_ZONE = "key_flight_map_search_time_zone";

    public static final String KEY_FLIGHT_HYBRID_CALLBACK_KEY = "key_flight_hybrid_callback_key";
}
