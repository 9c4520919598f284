/*
 * Holds the string keys that tag developer error traces from flight plugin checks; each value is
 * its constant's name in lower snake case, and FlightPluginAlertUtil passes several of them to its
 * log calls.
 */
package com.ctrip.ibu.flight.crn.util

object FlightPluginErrorKeys {
    const val TIMEOUT_TIME_NULL = "timeout_time_null"
    const val TIMEOUT_PAGE_NULL = "timeout_page_null"
    const val ADD_CALENDAR_NULL = "add_calendar_null"
    const val GO_SHARE_NULL = "go_share_null"
    const val GO_CALENDAR_TRIP_TYPE_NULL = "go_calendar_trip_type_null"
    const val GO_CALENDAR_SEAT_TYPE_ERROR = "go_calendar_seat_type_error"
    const val START_LOUNGE_NULL = "start_lounge_null"
    /**
     * Keys for the KR calendar route checks, one for each missing input.
     */
    const val GO_KR_CALENDAR_PRODUCT_KEY_INFO_NULL = "go_kr_calendar_product_key_info_null"
    const val GO_KR_CALENDAR_PAY_CURRENCY_NULL = "go_kr_calendar_pay_currency_null"
    const val GO_KR_CALENDAR_BEGIN_DATE_NULL = "go_kr_calendar_begin_date_null"
    const val GO_KR_CALENDAR_END_DATE_NULL = "go_kr_calendar_end_date_null"
    const val GO_KR_CALENDAR_CRITERIA_TOKEN_NULL = "go_kr_calendar_criteria_token_null"
    const val GO_KR_CALENDAR_PASSENGER_NULL = "go_kr_calendar_passenger_null"
    /**
     * Payment keys; the first five match the checks in FlightPluginAlertUtil.alertPayInfo, in the
     * same order.
     */
    const val PAY_INFO_NULL = "pay_info_null"
    const val PAY_TOKEN_NULL = "pay_token_null"
    const val PAY_MERCHANT_ID_NULL = "pay_merchant_id_null"
    const val PAY_ORDER_ID_NULL = "pay_order_id_null"
    const val PAY_REQUEST_ID_NULL = "pay_request_id_null"
    const val PAY_VERSION_ERROR = "pay_version_error"
    const val PAY_ERROR_VERSION_NUM = "pay_error_version_num"
}
