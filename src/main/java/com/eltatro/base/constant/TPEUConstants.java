/*
 * Collects EU rail constants: passenger limits, refund result codes, fare class labels, terms and
 * privacy URLs, a refund event name, train type names and popular station codes. Two URLs are
 * built when the class initializes, by appending PubFun.getWebUrlLanguage() to a base page.
 * Because of that, their language part is fixed at that moment and does not follow later language
 * changes.
 */
package com.eltatro.base.constant;

import com.eltatro.base.util.util.PubFun;

public class TPEUConstants {

    /**
     * Nine passengers is the cap for France, against five for other EU bookings.
     */
    public static final int MAX_PASSENGER_AMOUNT_FR = 9;

    public static final int MAX_PASSENGER_AMOUNT_EU = 5;

    /**
     * 退款中
     */
    public static final int RESULT_CODE_REFUNDING = 150;

    /**
     * Refund result codes don't follow the order of progress: failed is 120, refunding is 150 and
     * success is 200.
     */
    public static final int RESULT_CODE_REFUND_FAILED = 120;

    public static final int RESULT_CODE_REFUND_SUCCESS = 200;

    /**
     * 列车等级
     */
    public static final String FARECLASS_STANDARD = "Standard";

    public static final String FARECLASS_BUSINESS = "Business";

    public static final String FARECLASS_PREMIUM = "Premium";

    public static final String FARECLASS_EXECUTIVE = "Executive";

    /**
     * First and second class use the literal labels "1st Class" and "2nd Class", so string
     * comparisons must use exactly these spellings.
     */
    public static final String FARECLASS_FIRST = "1st Class";

    public static final String FARECLASS_SECOND = "2nd Class";

    /**
     * URL网址
     */
    public static final String URL_EU_TI = "https://www.trenitalia.com/tcom/Informazioni/Condizioni-Generali-di-trasporto/Condizioni-Generali-di-trasporto";
    /**
     * The language suffix and fixed display parameters are joined once, during static
     * initialization, not per request.
     */
    public static final String URL_TRAINPAL = "https://www.railbooking.example/web-pages/hybrid/privacy-policy.html" + PubFun.getWebUrlLanguage() + "&isHideNavBar=no&isimmersivemode=no&navbarstyle=white";

    /**
     * 详情页，使用条款里面的url
     */
    public static final String URL_EU_NTV = "https://www.italotreno.it/en/terms-conditions";
    public static final String URL_EU_DB_2 = "https://www.bahn.com/en/view/booking-information/passenger-rights/passenger-rights-in-rail-transport.shtml";
    public static final String URL_EU_DB_1 = "https://www.bahn.com/en/view/home/info/gtc.shtml";
    /**
     * Built the same way as URL_TRAINPAL, so it keeps whatever language value PubFun returned when
     * this class was first initialized.
     */
    public static final String URL_TERMS_AND_CONDITIONS = "https://www.railbooking.example/web-pages/booking-terms-and-conditions.html" + PubFun.getWebUrlLanguage() + "&isHideNavBar=no&isimmersivemode=no&navbarstyle=white";

    public static final String URL_UK_NA = "http://www.nationalrail.co.uk/NRCOT";

    /**
     * 退款成功，退款界面，刷新订单操作
     */
    public static final String EU_EVENT_REFUND_SUCCESS_REFSH_ORDER_DETAILS = "eu_event_refund_success_refresh_order_details";

    /**
     * 火车列车类型
     */
    public static final String TRAIN_FRECCIABIANCA = "FRECCIABIANCA";
    /**
     * Train type names are uppercase literals; any comparison against them is case-sensitive
     * unless the caller normalizes case.
     */
    public static final String TRAIN_FRECCIARGENTO = "FRECCIARGENTO";
    public static final String TRAIN_FRECCIAROSSA = "FRECCIAROSSA";
    /**
     * 热门站点
     */
    public static final String EU_POPULAR_STATION_1 = "IT3909";
    /**
     * The nine popular station codes each consist of "IT" followed by four or five digits,
     * numbered 1 to 9 by field name.
     */
    public static final String EU_POPULAR_STATION_2 = "IT1271";
    public static final String EU_POPULAR_STATION_3 = "IT3901";
    public static final String EU_POPULAR_STATION_4 = "IT3879";
    public static final String EU_POPULAR_STATION_5 = "IT10076";
    public static final String EU_POPULAR_STATION_6 = "IT10127";
    public static final String EU_POPULAR_STATION_7 = "IT0354";
    public static final String EU_POPULAR_STATION_8 = "IT4345";
    public static final String EU_POPULAR_STATION_9 = "IT4000";

}
