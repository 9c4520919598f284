/*
 * Constants for the phone-call trace event: one event key, three tag keys and a set of string tag
 * values. As interface fields they are implicitly public, static and final.
 */
package com.ctrip.ibu.framework.common.trace.constant;

public interface PhoneCall {
    String TRACE_KEY_PHONE_CALL_EVENT = "phoneCallEvent";
    String TAG_KEY_USER_ID = "userID";
    String TAG_KEY_SOURCE = "source";
    String TAG_KEY_PHONE_NUMBER = "phoneNumber";
    /**
     * The TAG_VALUE_ constants are the fixed strings offered for tags. TAG_VALUE_EMPTY is one of
     * these strings, not an empty string.
     */
    String TAG_VALUE_HOME_CARD_CALL_HOTEL = "home_card_call_hotel";
    String TAG_VALUE_TRAIN_ORDER_COMPLETE = "train_order_complete_page";
    String TAG_VALUE_TRAIN_ORDER_DETAIL = "train_order_detail_page";
    String TAG_VALUE_HOTEL_ORDER_COMPLETE = "hotel_order_complete_page";
    String TAG_VALUE_HOTEL_ORDER_DETAIL = "hotel_order_detail_page";
    String TAG_VALUE_FLIGHT_ORDER_COMPLETE = "flight_order_complete_page";
    String TAG_VALUE_FLIGHT_ORDER_DETAIL = "flight_order_detail_page";
    String TAG_VALUE_FLIGHT_REFUND_COMPLETE = "flight_refund_complete";
    String TAG_VALUE_FLIGHT_STATUS = "flight_status_page";
    String TAG_VALUE_MY_BOOKING_CARD_CALL_HOTEL = "my_booking_card_call_hotel";
    String TAG_VALUE_ACCOUNT_DETAIL = "account_detail_page";
    String TAG_VALUE_ACCOUNT_CMONEY = "my_account_cmoney_page";
    String TAG_VALUE_CONTACT_US = "contact_us_page";
    String TAG_VALUE_PAY_FORGET_PIN = "pay_forget_pin";
    String TAG_VALUE_EMPTY = "empty_page";
}
