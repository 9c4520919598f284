/*
 * String keys that name payment routes. PAYMENT_ROUTE_GARVORIA holds the value "pal_railcards", so
 * any code matching routes has to compare values, not constant names.
 */
package com.eltatro.payment.helper;

public class TPPaymentConsts {

    public final static String PAYMENT_ROUTE_COMMON = "common" ;
    public final static String PAYMENT_ROUTE_PALSTORE = "pal_store" ;
    public final static String PAYMENT_ROUTE_EUTRAIN = "eu_train" ;
    public final static String PAYMENT_ROUTE_UKBUS = "uk_bus" ;
    public final static String PAYMENT_ROUTE_SPLIT= "split";
    public final static String PAYMENT_ROUTE_GARVORIA= "pal_railcards" ;
    public final static String PAYMENT_ROUTE_EXCHANGE= "exchange" ;      // 改签
}
