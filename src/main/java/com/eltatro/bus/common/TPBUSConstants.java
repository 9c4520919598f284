/*
 * Shared integer flags for train and bus search outcomes, request codes for region and ticket
 * selection, and one event key string.
 */
package com.eltatro.bus.common;

public class TPBUSConstants {
    /**
     * The six search flags are distinct values, so one int can tell success, failure or
     * in-progress apart for either train or bus.
     */
    public static final int FLAG_SEARCH_SUCCESS_TRAIN = 0x01;
    public static final int FLAG_SEARCH_SUCCESS_BUS = 0x02;
    public static final int FLAG_SEARCH_FAIL_TRAIN = 0x03;
    public static final int FLAG_SEARCH_FAIL_BUS = 0x04;
    public static final int FLAG_SEARCH_ONGOING_TRAIN = 0x05;
    public static final int FLAG_SEARCH_ONGOING_BUS = 0x06;

    public static final int REQUEST_CODE_REGION = 0x64;
    public static final int REQUEST_CODE_SELECT_TICKET = 0xc8;

    public static final String BUS_EVENT_REFUND_SUCCESS_REFSH_ORDER_DETAILS = "bus_event_refund_success_refresh_order_details";
}
