/*
 * Holds the string names and values used for analytics logging: parameter keys, event types,
 * per-screen event labels and product parameter names. The interface has no methods and no state,
 * and every member is a String constant. Many values repeat under different names; for example
 * "deeplink", "home", "cancel", "policy" and "pricedetail" each appear under several constants. So
 * a logged string cannot be mapped back to a single constant, and changing one constant does not
 * change its look-alikes.
 */
package com.ctrip.ibu.framework.common.trace.firebase;

/**
 * Fields of an interface are implicitly public static final. Each one here is a compile-time
 * constant, so a class compiled against it keeps its own copy of the string, and a changed value
 * only takes effect in callers after they are recompiled. Implementing the interface brings the
 * names into scope without qualification.
 */
public interface FirebaseAnalyticsKeys {

    String KEY_DEVICE_ID = "c_device_id";
    String KEY_APP_INDEXING = "c_appindexing_url";
    String KEY_DEEP_LINK = "c_deeplink_url";
    String KEY_CRASH = "crash";
    /**
     * Holds "deeplink", the same value as KEY_EVENT_DEEP_LINK and EVENT_OPEN_APP_DEEPLINK.
     * equals() is true between any two of them, so the value alone does not show which one was
     * used.
     */
    String KEY_FIREBASE_NOTIFICATION_DEEP_LINK = "deeplink";
    String KEY_EVENT = "event";
    String KEY_PAGE_ID = "c_pageid";
    String KEY_SCREEN_NAME = "c_screen_name";
    String KEY_LANGUAGE = "c_language";
    String KEY_VERSION_NAME = "c_version_name";
    String KEY_UID = "c_uid";
    /**
     * The four "c_un_" keys differ only in their last letters: sid, aid, ouid and pid.
     */
    String KEY_EVENT_SID = "c_un_sid";
    String KEY_EVENT_AID = "c_un_aid";
    String KEY_EVENT_OUID = "c_un_ouid";
    String KEY_EVENT_PID = "c_un_pid";
    String KEY_EVENT_INPUT = "input";
    String KEY_EVENT_CLICK = "click";
    /**
     * "OpenAPP" and "OpenScreen" are mixed case, and String.equals is case-sensitive, so "openapp"
     * would not match this value.
     */
    String KEY_EVENT_OPEN_APP = "OpenAPP";
    String KEY_EVENT_OPEN_SCREEN = "OpenScreen";
    String KEY_EVENT_APP_INDEXING = "appindexing";
    String KEY_EVENT_DEEP_LINK = "deeplink";
    String KEY_EVENT_LOAD = "load";
    /**
     * Time, label, value and cost each get their own "c_event_" key, so one event can carry all
     * four without any key colliding.
     */
    String KEY_EVENT_TIME = "c_event_time";
    String KEY_EVENT_LABEL = "c_event_label";
    String KEY_EVENT_VALUE = "c_event_value";
    String KEY_EVENT_COST = "c_event_cost";
    String KEY_EVENT_TROUBLE_SHOOTING = "troubleshooting";
    /**
     * Holds "screen_name", which differs from KEY_SCREEN_NAME ("c_screen_name") only by the
     * prefix; the two are separate keys.
     */
    String SCREEN_NAME = "screen_name";

    /**
     * Home-page click labels. "home" here is also the value of EVENT_CLICK_HOME and
     * EVENT_FLIGHT_CLICK_REFUND_COMPLETE_HOME, and "flightstatus" equals
     * EVENT_FLIGHT_CLICK_FLIGHT_STATUS.
     */
    String EVENT_HOMEPAGE_CLICK_FLIGHT_STATUS = "flightstatus";
    String EVENT_HOMEPAGE_CLICK_MESSAGE_CENTER = "messagecenter";
    String EVENT_HOMEPAGE_CLICK_MY_BOOKING = "mybooking";
    String EVENT_HOMEPAGE_CLICK_HOME = "home";
    String EVENT_HOMEPAGE_CLICK_TOPDEAL = "topdeal";
    String EVENT_HOMEPAGE_CLICK_FLIGHTS = "flights";
    String EVENT_HOMEPAGE_CLICK_HOTELS = "hotels";
    String EVENT_HOMEPAGE_CLICK_TRAINS = "trains";
    String EVENT_HOMEPAGE_CLICK_ACCOUNT = "account";
    String EVENT_HOMEPAGE_MENUE = "menu";


    /**
     * Account-screen labels are all lowercase except "forgotPwd", which must be matched with that
     * exact casing.
     */
    String EVENT_ACCOUNT_CLICK_MY_BOOKINGS = "mybookings";
    String EVENT_ACCOUNT_CLICK_PAST_BOOKINGS = "pastbookings";
    String EVENT_ACCOUNT_CLICK_CTRIP_POINT = "ctrippoints";
    String EVENT_ACCOUNT_CLICK_PROMO_CODES = "promocodes";
    String EVENT_ACCOUNT_CLICK_SHARE_APP = "sharectrip";
    String EVENT_ACCOUNT_CLICK_HOTEL_REVIEWLIST = "hotelreviewlist";
    String EVENT_ACCOUNT_CLICK_FREQUENT_TRAVELERS = "frequenttravelers";
    String EVENT_ACCOUNT_CLICK_ADD_TRAVELER = "addnewtraveler";
    String EVENT_ACCOUNT_CLICK_SIGN_IN = "signin";
    String EVENT_ACCOUNT_CLICK_REGISTER = "register";
    String EVENT_ACCOUNT_CLICK_USER_DETAILS = "userdetails";
    String EVENT_ACCOUNT_CLICK_SIGN_OUT = "signout";
    String EVENT_ACCOUNT_CLICK_SET_PIN = "setpin";
    String EVENT_ACCOUNT_CLICK_MEMBER_POLICY = "memberpolicy";
    String EVENT_ACCOUNT_CHANGE_PASSWORD = "changepassword";
    String EVENT_ACCOUNT_CLICK_MY_BANK_CARDS = "mybankcards";
    String EVENT_ACCOUNT_CLICK_FORGET_PASSWORD = "forgotPwd";
    String EVENT_ACCOUNT_CLICK_FAVORRITE_HOTELS = "favoritehotels";
    String EVENT_ACCOUNT_CLICK_SERVICE_CHAT = "servicechat";
    String EVENT_ACCOUNT_CLICK_REFRESH = "refresh";
    String EVENT_ACCOUNT_CLICK_CHECKORDER = "checkorder";

    /**
     * Holds "callctrip", the same value as EVENT_FLIGHT_CLICK_REFUND_COMPLETE_CALL.
     */
    String EVENT_CLICK_CALL_CTRIP = "callctrip";
    String EVENT_CLICK_CANLENDAR = "calendar";
    String EVENT_CLICK_BANNER = "banner";
    String EVENT_CLICK_APPLY = "apply";
    String EVENT_CLICK_BACK = "back";
    String EVENT_CLICK_VERSION = "version";
    String EVENT_CLICK_CLEAR = "clear";
    String EVENT_CLICK_CONTACT = "contact";
    String EVENT_CLICK_SEARCH = "search";
    String EVENT_CLICK_RATE = "rateapp";
    String EVENT_CLICK_SHARE = "share";
    String EVENT_CLICK_HOME = "home";
    String EVENT_INPUT_CMONEY = "c-money";
    String EVENT_INPUT_CURRENCY = "currency";
    String EVENT_INPUT_LANGUAGE = "language";
    String EVENT_INPUT_FILTER = "filter";
    /**
     * "sortDone" is also the value of EVENT_HOTEL_INPUT_SORT_DONE.
     */
    String EVENT_INPUT_SORTDONE = "sortDone";
    String EVENT_INPUT_DISTANCE = "distance";
    String EVENT_INPUT_NOTIFICATIONS = "notifications";
    String EVENT_INPUT_SHAKE = "shake";
    String EVENT_HOTEL_CLICK_WISH_LIST = "wishlist";

    /**
     * Each screen group opens with an "Open..." value such as "OpenHotelSearch", followed by the
     * labels for that screen.
     */
    String EVENT_HOTEL_SEARCH_OPEN = "OpenHotelSearch";
    String EVENT_HOTEL_INPUT_SEARCHER_ASSOCIATE = "associate";
    String EVENT_HOTEL_INPUT_SEARCHER_KEYWOED_RESULT = "searchdesresult";
    String EVENT_HOTEL_CLICK_SEARCHER_SELECT_DESTTYPE = "selectdestype";
    String EVENT_HOTEL_INPUT_SEARCHER_NO_RESULT = "searchdesnoresult";
    String EVENT_HOTEL_CLICK_NEARBY = "nearby";
    String EVENT_HOTEL_INPUT_PAYMENT = "payment&deals";
    String EVENT_HOTEL_INPUT_LIST_NEARBY_ADDRESS = "locationinfo";
    String EVENT_HOTEL_CLICK_MY_WISH_LIST = "mywishlist";
    String EVENT_HOTEL_CLICK_LOACTION = "mylocation";
    String EVENT_HOTEL_INPUT_HOTEL_PROMO_CODE = "promoCode";

    String EVENT_HOTEL_LIST_OPEN = "OpenHotelList";
    String EVENT_HOTEL_CLICK_HOTEL_LIST = "hotelList";
    String EVENT_HOTEL_CLICK_MAP_LIST = "hotelMapList";

    /**
     * Room-screen filter values end in "R", so they differ from the hotel-list filters below. For
     * example, "breakfastR" is not equal to EVENT_HOTEL_CLICK_FILTER_BREAKFAST ("breakfast").
     */
    String EVENT_HOTEL_ROOMS_OPEN = "OpenHotelSelectRoom";
    String EVENT_HOTEL_CLICK_ROOM_ID = "room";
    String EVENT_HOTEL_CLICK_ROOM_LIST_NO_RESULT = "noroom";
    String EVENT_HOTEL_CLICK_ROOM_CHANGE_DATE = "changedateR";
    String EVENT_HOTEL_CLICK_ROOM_CHANGE_ROOMNUM = "changeroomsB";
    String EVENT_HOTEL_CLICK_ROOM_FILTER_CONFIRM = "confirmationR";
    String EVENT_HOTEL_CLICK_ROOM_FILTER_CANCEL = "freecancellationR";
    String EVENT_HOTEL_CLICK_ROOM_FILTER_BREAKFAST = "breakfastR";
    String EVENT_HOTEL_CLICK_ROOM_FILTER_BIGBEG = "queenbedR";
    String EVENT_HOTEL_CLICK_ROOM_FILTER_DOUBLEBED = "twinbedR";

    /**
     * Several detail labels repeat elsewhere. "hotelDetail" equals EVENT_HOTEL_CLICK_HOTEL_DETAIL,
     * "map" equals EVENT_HOTEL_CLICK_MAP, "facilities" equals EVENT_HOTEL_INPUT_FACILITIES, and
     * "policy" is shared with three flight constants.
     */
    String EVENT_HOTEL_DETAIL_OPEN = "OpenHotelDetail";
    String EVENT_HOTEL_CLICK_DETAIL = "hotelDetail";
    String EVENT_HOTEL_CLICK_DETAIL_MAP = "map";
    String EVENT_HOTEL_CLICK_DETAIL_POLICY = "policy";
    String EVENT_HOTEL_CLICK_DETAIL_DESCRIPTION = "description";
    String EVENT_HOTEL_CLICK_DETAIL_PICTURE = "picture";
    String EVENT_HOTEL_CLICK_DETAIL_REVIEW = "reviews";
    String EVENT_HOTEL_CLICK_DETAIL_FACILITIES = "facilities";
    String EVENT_HOTEL_CLICK_DETAIL_SELECT_ROOM = "selectRoom";
    String EVENT_HOTEL_BOOK_OPEN = "OpenHotelBook";

    String EVENT_HOTEL_PAY_OPEN = "OpenHotelPay";
    /**
     * The load-success and load-failure values differ only by the leading "f": "review" and
     * "freview".
     */
    String EVENT_ORDER_REVIEW_LOAD_SUCCESS = "review";
    String EVENT_ORDER_REVIEW_LOAD_FAILED = "freview";
    String EVENT_ORDER_REVIEW_CLICK_BACK = "back";
    String EVENT_HOTEL_CLICK_MAP = "map";
    String EVENT_HOTEL_INPUT_CHECK_IN = "checkin";
    String EVENT_HOTEL_INPUT_CHECK_OUT = "checkout";
    String EVENT_HOTEL_INPUT_HOTEL_PAYMENTCURRENCY = "paymentCurrency";
    String EVENT_HOTEL_INPUT_AREA = "area";
    String EVENT_HOTEL_INPUT_STAYIN = "stayin";
    String EVENT_HOTEL_INPUT_KEYWORDS = "keywords";
    String EVENT_HOTEL_INPUT_PRICE_RANGE = "priceRange";
    String EVENT_HOTEL_INPUT_STAR_RATING = "starRating";
    String EVENT_HOTEL_INPUT_MAIN_STAR_SELECTED = "star";
    String EVENT_HOTEL_CLICK_RANK = "hotelRank";
    String EVENT_HOTEL_INPUT_FACILITIES = "facilities";
    String EVENT_HOTEL_INPUT_SORT_DONE = "sortDone";
    /**
     * "cancel" is the value of EVENT_HOTEL_CLICK_HOTEL_DETAIL_CANCEL,
     * EVENT_HOTEL_CLICK_FLIGHT_CANCEL, EVENT_TRAVELLER_CLICK_CANCEL and
     * EVENT_FLIGHT_CLICK_ORDER_DETAIL_PAY_CANCLE, so these four cannot be told apart by value.
     */
    String EVENT_HOTEL_CLICK_HOTEL_ORDER_DETAILS = "orderDetails";
    String EVENT_HOTEL_CLICK_HOTEL_DETAIL_CANCEL = "cancel";
    String EVENT_HOTEL_CLICK_HOTEL_DETAIL_PAY = "pay";
    String EVENT_HOTEL_CLICK_FLIGHT_CANCEL = "cancel";
    String EVENT_HOTEL_CLICK_FLIGHT_RESUBMIT = "resubmit";
    String EVENT_HOTEL_CLICK_HOTEL_DETAIL_MODIFY = "modify";
    String EVENT_HOTEL_CLICK_HOTEL_DETAIL_CALL_HOTEL = "callhotel";
    String EVENT_HOTEL_CLICK_HOTEL_DETAIL_BOOK_AGAIN = "bookagain";
    String EVENT_HOTEL_CLICK_HOTEL_DETAIL_VIEWED_HOTELS = "myviewedhotels";
    String EVENT_HOTEL_CLICK_HOTEL_DETAIL = "hotelDetail";
    String EVENT_HOTEL_CLICK_HOTEL_ADDTIONAL_REQUESTS = "addtionalRequests";

    /**
     * "filter" here equals EVENT_INPUT_FILTER and EVENT_FLIGHT_CLICK_FILTER.
     */
    String EVENT_HOTEL_CLICK_FILTER = "filter";
    String EVENT_HOTEL_CLICK_FILTER_BOOKABLE = "bookable";
    String EVENT_HOTEL_CLICK_FILTER_SATION = "airport and station";
    String EVENT_HOTEL_CLICK_FILTER_SUBWAY = "metro";
    String EVENT_HOTEL_CLICK_FILTER_FREECANCEL = "freecancellation";
    String EVENT_HOTEL_CLICK_FILTER_BREAKFAST = "breakfast";
    String EVENT_HOTEL_CLICK_FILTER_BIGBED = "queen bed";
    String EVENT_HOTEL_CLICK_FILTER_DOUBLEBED = "twin bed";
    String EVENT_HOTEL_CLICK_FILTER_BRAND = "brand";
    String EVENT_HOTEL_CLICK_FILTER_CONFIRM = "confirmation";

    /**
     * The two flight-list screens differ only by the "AB" and "BA" suffix of their values.
     */
    String EVENT_FLIGHT_LIST_DEPART_OPEN = "OpenFlightListAB";
    String EVENT_FLIGHT_LIST_RETURN_OPEN = "OpenFlightListBA";
    String EVENT_FLIGHT_INPUT_PASSENGERS = "passengers";
    String EVENT_FLIGHT_CLICK_AB_DETAIL = "detail";
    String EVENT_FLIGHT_CLICK_AB_POLICY = "policy";
    String EVENT_FLIGHT_INPUT_DIRECT_ONLY = "directOnly";
    String EVENT_FLIGHT_INPUT_CLASS = "class";

    String EVENT_FLIGHT_BOOK_OPEN = "OpenFlightBook";
    String EVENT_FLIGHT_CLICK_BOOK_PRICE_DETAIL = "pricedetail";

    String EVENT_FLIGHT_CLICK_ROUND_TRIP = "roundTrip";
    String EVENT_FLIGHT_CLICK_ONE_WAY = "oneWay";
    String EVENT_FLIGHT_CLICK_SAVE = "save";
    String EVENT_FLIGHT_CLICK_CHECK_POLICY = "policy";
    String EVENT_FLIGHT_CLICK_FILTER = "filter";
    String EVENT_FLIGHT_CLICK_BOOK_CONTACT = "travelers";
    /**
     * The trip labels are "1stTrip" and "2stTrip", which must be matched exactly as written.
     */
    String EVENT_FLIGHT_CLICK_DEPART = "dep";
    String EVENT_FLIGHT_CLICK_DEPART_TRIP = "1stTrip";
    String EVENT_FLIGHT_CLICK_ARRIVAL_TRIP = "2stTrip";
    String EVENT_FLIGHT_INPUT_FILTER_AIRLINE = "airline";
    String EVENT_FLIGHT_INPUT_FILTER_AIRPORT = "airport";
    String EVENT_FLIGHT_INPUT_FILTER_TIME = "time";
    /**
     * The date and city values "eDate", "sDate", "eCity" and "sCity" use an "e" and "s" prefix.
     * EVENT_FLIGHT_INPUT_SEARCHE_ECITY and EVENT_FLIGHT_INPUT_SEARCHE_SCITY reuse the two city
     * values.
     */
    String EVENT_FLIGHT_INPUT_EDATE = "eDate";
    String EVENT_FLIGHT_INPUT_SDATE = "sDate";
    String EVENT_FLIGHT_INPUT_ECITY = "eCity";
    String EVENT_FLIGHT_INPUT_SCITY = "sCity";
    String EVENT_FLIGHT_INPUT_DEPTIME = "depTime";
    String EVENT_FLIGHT_INPUT_SORT = "sort";
    String EVENT_FLIGHT_CLICK_CHECK_DETAIL = "detail";
    String EVENT_FLIGHT_CLICK_PRICE = "price";

    String EVENT_FLIGHT_PAY_OPEN = "OpenFlightPay";
    String EVENT_TRAVELLER_CLICK_SAVE = "save";
    /**
     * The passenger-input values match the EVENT_TRAVELLER_INPUT_ constants one for one:
     * "dateofbirth", "givenname", "nationality", "type", "surname", "number" and "gender". The
     * train values are interleaved in this group but share none of those strings.
     */
    String EVENT_INPUT_FLIGHT_PASSENGER_NATIONALITY = "nationality";
    String EVENT_INPUT_FLIGHT_PASSENGER_BIRTH = "dateofbirth";
    String EVENT_TRAIN_TO = "to";
    String EVENT_TRAIN_FROM = "from";
    String EVENT_TRAIN_TRAVELDATE = "travelDate";
    String EVENT_INPUT_FLIGHT_PASSENGER_GENDER = "gender";
    String EVENT_INPUT_FLIGHT_PASSENGER_IDTYPE = "type";
    String EVENT_INPUT_FLIGHT_PASSENGER_IDNUMBER = "number";
    String EVENT_INPUT_FLIGHT_PASSENGER_GIVENNAME = "givenname";
    String EVENT_TRAIN_FREEGIFT = "freegift";
    String EVENT_INPUT_FLIGHT_PASSENGER_SURNAME = "surname";
    String EVENT_TRAVELLER_CLICK_CANCEL = "cancel";

    String EVENT_FLIGHT_INPUT_REFUND_EDIT_CHOOSE = "choose";
    String EVENT_FLIGHT_CLICK_REFUND_EDIT_PRICEDETAIL = "pricedetail";
    /**
     * Holds "cancle", which is not equal to the "cancel" value used by the other cancel constants.
     */
    String EVENT_FLIGHT_CLICK_REFUND_EDIT_CANCLE = "cancle";
    String EVENT_FLIGHT_CLICK_REFUND_EDIT_REFUNDPOLICY = "refundpolicy";
    /**
     * "next" is also the value of PARAM_TRAIN_NEXT.
     */
    String EVENT_FLIGHT_INPUT_REFUND_EDIT_NEXT = "next";
    String EVENT_FLIGHT_CLICK_REFUND_CHECK_SUBMIT = "submit";
    String EVENT_FLIGHT_CLICK_REFUND_CHECK_BACK = "back";
    String EVENT_FLIGHT_CLICK_REFUND_REQUST = "refundticketapply";
    String EVENT_FLIGHT_CLICK_REFUND_COMPLETE_HOME = "home";
    String EVENT_FLIGHT_CLICK_REFUND_COMPLETE_ORDERDETAIL = "orderdetail";
    String EVENT_FLIGHT_CLICK_REFUND_COMPLETE_CALL = "callctrip";
    String EVENT_FLIGHT_CLICK_REFUND_GOON = "continuerefundticket";

    String EVENT_CLICK_FREQUENT_TRAVELLER_EDIT = "edittraveler";
    String EVENT_TRAVELLER_INPUT_DATEOFBIRTH = "dateofbirth";
    String EVENT_TRAVELLER_INPUT_GIVENNAME = "givenname";
    String EVENT_TRAVELLER_INPUT_NATIONALITY = "nationality";
    String EVENT_TRAVELLER_INPUT_TYPE = "type";
    String EVENT_TRAVELLER_INPUT_SURNAME = "surname";
    String EVENT_TRAVELLER_INPUT_NUMBER = "number";
    String EVENT_TRAVELLER_INPUT_GENDER = "gender";
    String EVENT_FLIGHT_CLICK_ADD_NEW_PASSENGER = "addnew";

    /**
     * The value is "submit", the same as EVENT_FLIGHT_CLICK_REFUND_CHECK_SUBMIT, even though the
     * constant names differ.
     */
    String EVENT_FLIGHT_CLICK_PAY_ERROR_INFO = "submit";
    String EVENT_FLIGHT_CLICK_PAY_SERVICE_FEEINFO = "servicefeeinfo";
    String EVENT_FLIGHT_CLICK_FLIGHT_STATUS = "flightstatus";
    String EVENT_FLIGHT_CLICK_FLIGHT_DONE = "done";
    String EVENT_FLIGHT_INPUT_PASSENGER_EDIT_CARDNO = "travelersNo";
    String EVENT_FLIGHT_CLICK_ORDER_DETAIL_PRICE = "pricedetail";
    String EVENT_FLIGHT_CLICK_ORDER_DETAIL_ORDER_POLICY = "policy";
    String EVENT_FLIGHT_CLICK_ORDER_DETAIL_PAY_REPAY = "repay";
    String EVENT_FLIGHT_CLICK_ORDER_DETAIL_PAY_CANCLE = "cancel";

    String EVENT_FLIGHT_BOOKING_DETAILS = "bookingDetails";

    String EVENT_FLIGHT_INPUT_SEARCHE_ECITY = "eCity";
    String EVENT_FLIGHT_INPUT_SEARCHE_SCITY = "sCity";

    String EVENT_FLIGHT_INPUT_AB_CLASSTAG = "classtag";
    String EVENT_FLIGHT_INPUT_AB_LIST_DRAG = "drag";

    /**
     * The invite values start with a capital letter, unlike most labels in this interface.
     */
    String EVENT_FACEBOOK_INVITE = "Invite";
    String EVENT_FACEBOOK_INVITE_RECOMMEND = "Recommend";
    String EVENT_FACEBOOK_INVITE_LEARN_MORE = "Checkdetail";
    String EVENT_OPEN_APP_FACEBOOK_RECOMMEND = "FromRecommend";

    /**
     * Hotel parameter names use the "productH" prefix and room ones use "productRoom".
     * PARAM_HOTEL_PAGE_FROM ("PageFrom") follows neither pattern.
     */
    String PARAM_HOTEL_CITY_ID = "productHCity";
    String PARAM_HOTEL_CITY_NAME = "productHCName";
    String PARAM_HOTEL_ID = "productHId";
    String PARAM_HOTEL_NAME_EN = "productHName";
    String PARAM_HOTEL_COUNTY_TYPE = "productHType";
    String PARAM_HOTEL_PRICE = "productHPrice";
    String PARAM_HOTEL_CHECK_IN_DATE = "productHSDate";
    String PARAM_HOTEL_CHECK_OUT_DATE = "productHEDate";
    String PARAM_HOTEL_BOOK_AMOUNT = "productHAmount";
    String PARAM_HOTEL_BOOK_ROOM_COUNT = "productRoomNum";
    String PARAM_HOTEL_ROOM_ID = "productRoomId";
    String PARAM_HOTEL_ROOM_PRICE = "productRoomPrice";
    String PARAM_HOTEL_ROOM_TAXES_FEES = "productRoomTaxesFees";
    String PARAM_HOTEL_PAGE_FROM = "PageFrom";

    /**
     * Flight parameter names use the "productF" prefix, except PARAM_FLIGHT_TYPE, which is
     * "productCFtype".
     */
    String PARAM_FLIGHT_FROM_CITY_CODE = "productFS";
    String PARAM_FLIGHT_TO_CITY_CODE = "productFE";
    String PARAM_FLIGHT_DEPART_DATE = "productFSDate";
    String PARAM_FLIGHT_RETURN_DATE = "productFEDate";
    String PARAM_FLIGHT_TYPE = "productCFtype";
    String PARAM_FLIGHT_AMOUNT = "productFAmount";
    String PARAM_FLIGHT_COUNTY_TYPE = "productFType";

    /**
     * Train parameter names use the "productT" prefix. The three that follow it ("GDonly", "prev",
     * "next") do not.
     */
    String PARAM_TRAIN_DEPART_CITY = "productTSCity";
    String PARAM_TRAIN_ARRIVAL_CITY = "productTECity";
    String PARAM_TRAIN_TRAVEL_TIME = "productTSDate";
    String PARAM_TRAIN_PRODUCT_KEY = "productTKey";
    String PARAM_TRAIN_PRODUCT_PRICE = "productTPrice";
    String PARAM_TRAIN_PRODUCT_CLASS = "productTClass";
    String PARAM_TRAIN_SPEED = "GDonly";
    String PARAM_TRAIN_PREV = "prev";
    String PARAM_TRAIN_NEXT = "next";
    String PARAM_TRAIN_PRODUCT_AMOUNT = "productTAmount";

    String PARAM_PAYMENT_CTRIPWALLET = "ctripWallet";
    String PARAM_PAY_ORDERID = "orderid";

    /**
     * "add_payment_info" is the only event value here written with underscores and no "c_" prefix.
     */
    String ADD_PAYMENT_INFO = "add_payment_info";

    String EVENT_OPEN_APP_DEEPLINK = "deeplink";
    /**
     * Together with EVENT_OPEN_APP_DEEPLINK, this gives an app-open source value: "pushmsg" for a
     * push message, in contrast to "deeplink".
     */
    String EVENT_OPEN_APP_PUSH = "pushmsg";

}
