/*
 * Defines the named origins an action can come from, each paired with a dotted label string that
 * getSource() returns. The labels group by area with a prefix such as "Register.", "Hotel." or
 * "Flight.", and some have no prefix, such as "Login" or "H5".
 */
package com.ctrip.ibu.framework.common.helpers.account;

import com.meituan.robust.ChangeQuickRedirect;

public enum Source {
    ACCOUNT_LOGIN("Login"),
    ACCOUNT_REGISTER_EMAIL_INPUT("Register.Email"),
    ACCOUNT_REGISTER_PASSWORD_INPUT("Register.Password"),
    ACCOUNT_RESET_PASSWORD_EMAIL_INPUT("ResetPassword.Email"),
    ACCOUNT_BIND_ACCOUNT("BindAccount"),
    ACCOUNT_FACEBOOK_BOUND_ACCOUNT("Facebook.BindAccount"),

    MYCTRIP_MESSAGE_CENTER("MessageCenter"),
    MYCTRIP_MESSAGE_CENTER_CHART("MessageCenter.Chat"),
    MYCTRIP_HOME("Home"),
    MYCTRIP_HOME_CARD("Home.Card"),
    MYCTRIP_HOME_MENU("Home.Menu"),
    MYCTRIP_MY_BOOKING("MyBooking"),
    MYCTRIP_CHAT_PUSH("Chat.Push"),
    MYCTRIP_USER_INFO("UserInfo"),
    MYCTRIP_MY_ACCOUNT("MyAccount"),
    MYCTRIP_FEED_BACK_CONTACT_US("FeedBack.ContactUs"),
    MYCTRIP_SCHEDULE("Schedule.Upcoming"),
    MYCTRIP_HISTORY_SCHEDULE("Schedule.History"),
    MYCTRIP_ORDER("OrderCenter"),

    H5("H5"),

    FACEBOOK_INVITE("Facebook.Invite"),

    VOIP("VOIP"),

    HOTEL_DETAIL("Hotel.Detail"),
    HOTEL_ROOM_LIST("Hotel.RoomList"),
    HOTEL_FILTER("Hotel.Filter"),
    HOTEL_LIST("Hotel.List"),
    HOTEL_SEARCH_MAIN("Hotel.SearchMain"),
    HOTEL_ROME_DETAIL("Hotel.RomDetail"),
    HOTEL_CHOOSE("Hotel.Choose"),
    HOTEL_MY_HOTEL_CHOOSE("Hotel.MyHotelChoose"),
    TRAIN_DETAIL("Train.Detail"),
    FLIGHT_DOMESTIC_MIDDLE_PAGE("Flight.DomesticMiddlePage"),
    FLIGHT_INTERNATIONAL_MIDDLE_PAGE("Flight.InternationalMiddlePage"),
    FLIGHT_ORDER_DETAIL_PAGE("Flight.OrderDetailPage"),

    ACCOUNT_LOGIN_GUIDE("Account.Login.Guide"),
    /**
     * MARKET carries the same label as ACCOUNT_LOGIN_GUIDE, so getSource() returns identical
     * strings for these two constants and the string alone cannot tell them apart.
     */
    MARKET("Account.Login.Guide");

    /**
     * Static hook field that PatchProxy reads. It exists on each class in this document, and this
     * enum's own code never reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the constructor from the constant's declaration and never reassigned, so each
     * constant always returns the label written beside it.
     */
    private String mSource;

    Source(String source) {
        mSource = source;
    }

    public String getSource() {
        return mSource;
    }
}
