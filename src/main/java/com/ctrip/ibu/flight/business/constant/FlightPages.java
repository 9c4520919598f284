/*
 * Page names and page IDs for flight screens, held as string constants in two nested interfaces.
 * Most constants in Name have a field of the same name in Id, so a screen's name and its ID share
 * one identifier. Id also has entries with no name. Both sets are implicitly public, static and
 * final interface fields.
 */
package com.ctrip.ibu.flight.business.constant;

public class FlightPages {

    public interface Name {
        String flight_search = "FlightSearch";
        String flight_acity_search = "FlightACitySearch";
        String flight_dcity_search = "FlightDCitySearch";
        String flight_calendar = "FlightCalendar";
        String flight_kr_calendar = "KRInsuranceSearchCalendar";
        String flight_map_search_calendar_v2 = "Flight_IBU_FuzzySearchDateSelect_app";
        /**
         * Id has no field named list_search_layer; the nearest name there is
         * flight_search_list_layer.
         */
        String list_search_layer = "ListSearchLayer";
        String flight_passenger_card = "FFPCardList";
        String flight_passenger_card_add = "AddFFPCard";
        String flight_passenger_card_select_airline = "SelectFFPAirline";
        String flight_passenger_card_select_pax = "SelectPaxForFFP";
        String flight_passenger_card_create_pax = "CreatePaxForFFP";
        String flight_passenger_card_ffp_detail = "FFPCardDetail";
        String flight_passenger_card_validate = "FFPNotLoggedIn";

        String flight_price_trend_ow = "LowPriceTrendOW";
        String flight_price_trend_rt = "LowPriceTrendRT";
        String flight_price_trend_recommend_rt = "OWRecommendRTonList";
    }

    /**
     * IDs are kept as strings of digits; at eleven digits they would not fit in an int.
     */
    public interface Id {
        String flight_search = "10650080469";
        String flight_acity_search = "10650080759";
        /**
         * The fh_ entries here and below have IDs but no counterpart in Name.
         */
        String fh_acity_search = "10650056056";
        String flight_dcity_search = "10650080757";
        String fh_dcity_search = "10650056054";
        String flight_calendar = "10650080755";
        String flight_kr_calendar = "10650016717";
        String flight_map_search_calendar_v2 = "10650050516";
        String flight_search_list_layer = "10650080765";
        String flight_passenger_card = "10650011785";
        String flight_passenger_card_add = "10650011786";
        String flight_passenger_card_select_airline = "10650011787";
        String flight_passenger_card_select_pax = "10650011788";
        String flight_passenger_card_create_pax = "10650011792";
        String flight_passenger_card_ffp_detail = "10650011793";
        String flight_passenger_card_validate = "10650011795";

        /**
         * No Name entry matches this ID either.
         */
        String flight_ab_new = "10320677419";
        String flight_price_trend_ow = "10650081581";
        String flight_price_trend_rt = "10650081585";
        String flight_price_trend_recommend_rt = "10650081583";
    }
}
