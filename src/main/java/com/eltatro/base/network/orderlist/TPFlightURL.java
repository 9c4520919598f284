/*
 * String constants for request method names and relative flight API paths.
 */
package com.eltatro.base.network.orderlist;

public class TPFlightURL {

    public static final String GET = "GET";

    public static final String POST = "POST";

    public static final String PUT = "PUT";

    public static final String DELETE = "delete";

    public static final String UPDATE = "update";

    public static final String POSTBODY = "POSTBODy";

    public static final String POSTBODYEX = "POSTBODyEX";

    /**
     * flight
     */

    public static final String FLIGHT_API_TAB_PRICE = "flight/api/v1/search/getTabPrice";


}
