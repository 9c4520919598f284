/*
 * Holds bus search-status flags and the event name used to refresh order details after a refund
 * succeeds.
 */
package com.eltatro.base.constant;

public class TPBUSConstants {
    /**
     * 标记搜索结果状态
     */
    public static final int FLAG_SEARCH_SUCCESS_TRAIN = 1;
    /**
     * 搜索失败
     */
    public static final int FLAG_SEARCH_FAIL_TRAIN = 3;

    /**
     * Ongoing search status; the three flags use only the odd values 1, 3 and 5.
     */
    public static final int FLAG_SEARCH_ONGOING_TRAIN = 5;

    /**
     * 订单详情 退款成功刷新订单详情
     */
    public static final String BUS_EVENT_REFUND_SUCCESS_REFSH_ORDER_DETAILS = "bus_event_refund_success_refresh_order_details";



}
