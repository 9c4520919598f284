/*
 * Gathers shared constants for the rail flows: refund result codes, passenger caps, an event name,
 * station codes, train type names, terms page addresses and fare class labels. Nearly all are
 * compile-time literals, and the two site addresses are built with a language suffix.
 */
package com.eltatro.eu.commom;

import com.eltatro.train.utils.PubFun;

public class TPEUConstants {

    /**
     * Three distinct result codes for the refund outcomes of failure, in progress and success, so
     * a receiver can tell them apart by value.
     */
    public final static int RESULT_CODE_REFUND_FAILED = 0x78;
    public final static int RESULT_CODE_REFUNDING = 0x96;
    public final static int RESULT_CODE_REFUND_SUCCESS = 0xc8;
    /**
     * Passenger count limits, with the FR cap set higher than the EU one.
     */
    public final static int MAX_PASSENGER_AMOUNT_EU = 5;
    public final static int MAX_PASSENGER_AMOUNT_FR = 9;

    /**
     * 退款成功后刷新订单详情
     */
    public static final String EU_EVENT_REFUND_SUCCESS_REFSH_ORDER_DETAILS = "eu_event_refund_success_refresh_order_details";


    /**
     * 路线参数
     */
    public static final String EU_POPULAR_STATION_1 = "IT3909";
    /**
     * Held as plain strings and not interpreted in this class.
     */
    public static final String EU_POPULAR_STATION_2 = "IT1271";
    public static final String EU_POPULAR_STATION_3 = "IT3901";
    public static final String EU_POPULAR_STATION_4 = "IT3879";
    public static final String EU_POPULAR_STATION_5 = "IT10076";
    public static final String EU_POPULAR_STATION_6 = "IT10127";
    public static final String EU_POPULAR_STATION_7 = "IT0354";
    public static final String EU_POPULAR_STATION_8 = "IT4345";
    public static final String EU_POPULAR_STATION_9 = "IT4000";


    /**
     * IT train types
     */
    public static final String TRAIN_FRECCIAROSSA = "FRECCIAROSSA";
    /**
     * Train type names in upper case, so comparing against them is case-sensitive unless the
     * caller normalizes the text.
     */
    public static final String TRAIN_FRECCIARGENTO = "FRECCIARGENTO";
    public static final String TRAIN_FRECCIABIANCA = "FRECCIABIANCA";

    /**
     * EU条款
     */
    public static final String URL_EU_NTV = "https://www.italotreno.it/en/terms-conditions";
    /**
     * Fixed addresses of carriers' terms pages, held as literal strings.
     */
    public static final String URL_UK_NA = "http://www.nationalrail.co.uk/NRCOT";
    public static final String URL_EU_DB_1 = "https://www.bahn.com/en/view/home/info/gtc.shtml";
    public static final String URL_EU_DB_2 = "https://www.bahn.com/en/view/booking-information/passenger-rights/passenger-rights-in-rail-transport.shtml";
    public static final String URL_EU_TI= "https://www.trenitalia.com/tcom/Informazioni/Condizioni-Generali-di-trasporto/Condizioni-Generali-di-trasporto";
    /**
     * Unlike the literals above, these two are not compile-time constants. The language suffix
     * from PubFun is appended once, when this class is first initialized, so a later language
     * change does not alter them for the life of the process.
     */
    public static final String URL_TRAINPAL = "https://www.railbooking.example/web-pages/hybrid/privacy-policy.html" + PubFun.getWebUrlLanguage();
    public static final String URL_TERMS_AND_CONDITIONS = "https://www.railbooking.example/web-pages/booking-terms-and-conditions.html" + PubFun.getWebUrlLanguage();

    /**
     * Fare class names held as exact strings, spaces and case included, so any lookup against them
     * must match exactly.
     */
    public static final String FARECLASS_STANDARD = "Standard";
    public static final String FARECLASS_FIRST = "1st Class";
    public static final String FARECLASS_SECOND = "2nd Class";
    public static final String FARECLASS_PREMIUM = "Premium";
    public static final String FARECLASS_EXECUTIVE = "Executive";
    public static final String FARECLASS_BUSINESS = "Business";


}
