/*
 * Holds string constants for trip way codes, insurance product codes, gender, sort field and
 * order, build package type, router targets and quick date ranges. Each group has a
 * source-retention StringDef annotation, so lint can check arguments at compile time, but nothing
 * is checked at runtime. Because the annotations hold only compile-time constants, they may list
 * constants declared later in the interface.
 */
package com.ctrip.ibu.flight.common.enumeration;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface StringEnum {
    /**
     * The fuzzy-search plugin writes the same literals OW and RT into its select-city URL, so
     * changing these values does not change that URL.
     */
    String OW = "OW";
    String RT = "RT";
    String MT = "MT";
    String RT_LOW_PRICE = "RT_LOW_PRICE";

    String JAPAN_INSURANCE = "IBUJP";
    String KOREA_INSURANCE = "IBUKRA";
    String KOREAN_INSURANCE = "IBUKRAN";
    String JAPAN_INSURANCE_OW = "IBUJPCOW";
    String JAPAN_INSURANCE_OW_E = "IBUJPEOW";
    String SINGAPORE_INSURANCE = "IBUSIN";
    String HONG_KONG_INSURANCE = "IBUHK";
    String NEW_TRAVEL_INSURANCE = "JWSGX";
    String OLD_TRAVEL_INSURANCE = "SGX";
    String ACCIDENTAL_INSURANCE = "C2C";

    /**
     * Only these five codes pass lint where IBUInsuranceType is required; SINGAPORE_INSURANCE and
     * HONG_KONG_INSURANCE are outside it.
     */
    @StringDef({JAPAN_INSURANCE, KOREA_INSURANCE, KOREAN_INSURANCE, JAPAN_INSURANCE_OW, JAPAN_INSURANCE_OW_E})
    @Retention(RetentionPolicy.SOURCE)
    @interface IBUInsuranceType {
    }

    @StringDef({OLD_TRAVEL_INSURANCE, NEW_TRAVEL_INSURANCE, ACCIDENTAL_INSURANCE})
    @Retention(RetentionPolicy.SOURCE)
    @interface InsuranceType {
    }

    String FEMALE = "F";
    String MALE = "M";

    @StringDef({FEMALE, MALE})
    @Retention(RetentionPolicy.SOURCE)
    @interface Gender {
    }

    @StringDef({OW, RT, MT, RT_LOW_PRICE})
    @Retention(RetentionPolicy.SOURCE)
    @interface FlightWayType {
    }

    /**
     * FLIGHT_SORT_RULE_ASC and FLIGHT_SORT_RULE_DESC are declared further down; as interface
     * constants they can still be referenced here.
     */
    @StringDef({FLIGHT_SORT_RULE_ASC, FLIGHT_SORT_RULE_DESC})
    @Retention(RetentionPolicy.SOURCE)
    @interface FlightSortRule {
    }

    String FLIGHT_SORT_SEQUENCE_NEW_PRICE = "NewPrice";
    String FLIGHT_SORT_SEQUENCE_DEPARTURE = "Departure";
    String FLIGHT_SORT_SEQUENCE_ARRIVAL = "Arrival";
    String FLIGHT_SORT_SEQUENCE_DURATION = "Duration";
    String FLIGHT_SORT_SEQUENCE_DIRECT = "Direct";

    @StringDef({FLIGHT_SORT_SEQUENCE_NEW_PRICE, FLIGHT_SORT_SEQUENCE_DEPARTURE,
            FLIGHT_SORT_SEQUENCE_ARRIVAL, FLIGHT_SORT_SEQUENCE_DURATION, FLIGHT_SORT_SEQUENCE_DIRECT})
    @Retention(RetentionPolicy.SOURCE)
    @interface FlightSortSequence {
    }

    String FLIGHT_SORT_RULE_ASC = "Asc";
    String FLIGHT_SORT_RULE_DESC = "Desc";

    String FLT_PACKAGE_TYPE_DEBUG = "debug";
    String FLT_PACKAGE_TYPE_RELEASE = "release";
    String FLT_PACKAGE_TYPE_INHOUSE = "inhouse";

    @StringDef({FLT_PACKAGE_TYPE_DEBUG, FLT_PACKAGE_TYPE_RELEASE, FLT_PACKAGE_TYPE_INHOUSE})
    @Retention(RetentionPolicy.SOURCE)
    @interface FlightAppPackageType {
    }

    String FLT_ROUTER_CLEAN_STORAGE = "flightcleanstorage";
    String FLT_ROUTER_MODIFY_ENV = "flightModifyEnv";
    String FLT_ROUTER_LIST_AB = "flightlistab";
    String FLT_ROUTER_OPEN_URL = "flight_open_url";
    String FLT_ROUTER_MARS = "flightmars";
    String FLT_ROUTER_UNIVERSAL_LINK = "universalLink";
    /**
     * FLT_ROUTER_MAIN and FLT_ROUTER_SEARCH share the value flightsearch, so a string switch
     * cannot tell them apart, and listing both as case labels fails to compile as a duplicate
     * case.
     */
    String FLT_ROUTER_MAIN = "flightsearch";
    String FLT_ROUTER_SEARCH = "flightsearch";
    String FLT_ROUTER_MAP_SEARCH = "flightmapsearch";
    String FLT_ROUTER_ORDER_LIST = "flightorderlist";
    String FLT_ROUTER_STATUS = "flightstatus";
    String FLT_ROUTER_ORDER_DETAIL = "flightorderdetail";
    String FLT_ROUTER_STATUS_DETAIL = "flightstatusdetail";
    String FLT_ROUTER_REPLAY = "flightReplay";
    String FLT_ROUTER_TEL = "flighttel";
    String FLT_ROUTER_COMFORT = "flightcomfort";
    String FLT_ROUTER_CABIN_PAGE = "flightcabin";
    String FLT_ROUTER_PRICE_ALERT_LIST = "flightPriceAlertList";
    String FLT_ROUTER_PASSENGER_CARD_PACKAGE = "passengercardpackage";

    /**
     * ROUTER_REPLAY and FLT_ROUTER_REPLAY are both listed; they hold different values, replay and
     * flightReplay.
     */
    @StringDef({FLT_ROUTER_CLEAN_STORAGE, FLT_ROUTER_MODIFY_ENV, FLT_ROUTER_LIST_AB, FLT_ROUTER_OPEN_URL,
            FLT_ROUTER_MARS, FLT_ROUTER_UNIVERSAL_LINK, FLT_ROUTER_MAIN, FLT_ROUTER_ORDER_LIST,
            FLT_ROUTER_STATUS, ROUTER_REPLAY, FLT_ROUTER_TEL, FLT_ROUTER_COMFORT, FLT_ROUTER_CABIN_PAGE,
            FLT_ROUTER_REPLAY, FLT_ROUTER_PRICE_ALERT_LIST, FLT_ROUTER_PASSENGER_CARD_PACKAGE,
            FLT_ROUTER_MAP_SEARCH})
    @Retention(RetentionPolicy.SOURCE)
    @interface FlightRouterType {
    }

    String FLT_QUICK_DATE_NEXT_TWO_WEEK = "next_two_week";      // 选中最近两周的日期
    String FLT_QUICK_DATE_NEXT_MONTH = "next_month";            // 选中最近一个月的日期
    String FLT_QUICK_DATE_NEXT_THREE_MONTH = "next_three_month";// 选中最近三个月的日期

    @StringDef({FLT_QUICK_DATE_NEXT_TWO_WEEK, FLT_QUICK_DATE_NEXT_MONTH, FLT_QUICK_DATE_NEXT_THREE_MONTH})
    @Retention(RetentionPolicy.SOURCE)
    @interface QuickSelectType {
    }

    /**
     * This is the constant that FlightRouterType lists before its declaration; its value differs
     * from FLT_ROUTER_REPLAY.
     */
    String ROUTER_REPLAY = "replay";
}
