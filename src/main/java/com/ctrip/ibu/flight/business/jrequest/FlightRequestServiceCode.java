/*
 * String constants naming backend service codes; HotLowPriceListRequest returns FLT_14427 as its
 * own service code.
 */
package com.ctrip.ibu.flight.business.jrequest;

public class FlightRequestServiceCode {
    public static final String FLT_14427 = "14427";

    public static final String FLT_16502 = "16502";

    public static final String FLT_21273 = "21273";


}
