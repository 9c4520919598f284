/*
 * Holds shared constant values as public static fields on one class and on small nested classes,
 * so separate parts of the program compare against the same strings, ints, JSON texts and regex
 * patterns. No method is declared here. The only code that runs is static initialisation, which
 * builds two link fields by calling PubFun.getWebUrlLanguage() when the class is first
 * initialised. Most fields are static final literals, which the Java compiler copies into every
 * class that reads them, so changing a value needs those readers recompiled. Many groups reuse the
 * same small numbers and short strings, so a value only has meaning together with the group it
 * came from.
 */
package com.eltatro.base.constant.common;

import com.eltatro.base.util.util.PubFun;

/**
 * Every member is static and no constructor is declared, so Java supplies a public no-argument
 * one. Nothing here needs an instance. Reading a static final field set from a literal does not
 * initialise this class, because the compiler has already copied the value into the reader;
 * reading a computed or non-final field does.
 */
public class Constants {
    /**
     * Counted in days. Other durations in this class are in seconds
     * (ORDER_LIST_REFRESH_TIME_SECOND) or milliseconds (REQUEST_LIST_SPLIT_DELAY_MILLIS), so
     * convert before mixing units: 300 days is 300 * 24 = 7200 hours.
     */
    public static final int TRAIN_PRE_SALE_PERIOD_DAY = 300;
    /**
     * The int code is paired with a message string that equals STATE_SUCCESS ("Success"), so a
     * string check cannot tell which of the two constants produced it.
     */
    public static final int COMMON_EVENT_CODE = 1;
    public static final String COMMON_EVENT_MESSAGE_SUCCESS = "Success";
    /**
     * The two minimums below are both zero, so zero of either passenger type lies inside these
     * bounds, while 9 caps the total allowed by this constant.
     */
    public static final int MAX_PASSENGER_AMOUNT = 9;

    /**
     * Display words for the two fare classes, compared as exact, case-sensitive strings.
     */
    public static final String FARECLASS_S = "Standard";
    public static final String FARECLASS_F = "First";

    /**
     * Single-letter codes, kept as stated; compare them with equals, not by their first character
     * alone.
     */
    public static final String FARESRC_I = "I";
    public static final String FARESRC_O = "O";
    public static final String FARESRC_R = "R";

    public static final int MIN_PASSENGER_ADULT_AMOUNT = 0;
    public static final int MIN_PASSENGER_CHILD_AMOUNT = 0;

    /**
     * String forms of digits, kept apart from the NUMBER_ ints below. The String "4" never equals
     * the Integer 4 under equals, so choose the set that matches the type of the data being
     * compared.
     */
    public static final String STRING_FOUR = "4";
    public static final String STRING_FIVE = "5";
    public static final String STRING_SIX = "6";
    public static final String STRING_SEVEN = "7";
    public static final String STRING_EIGHT = "8";
    public static final String STRING_NINE = "9";
    public static final String STRING_ZERO = "0";
    public static final String STRING_ONE = "1";
    public static final String STRING_TWO = "2";
    public static final String STRING_THREE = "3";
    /**
     * "00" is two characters and does not equal STRING_ZERO under equals, although
     * Integer.parseInt turns both into 0.
     */
    public static final String STRING_ZERO_ZERO = "00";
    public static final String STRING_ADVANCE = "ADVANCE";
    public static final String FEEDBACK_SOURCE_PAYCOMPLETED = "PayCompleted";
    public static final String FEEDBACK_SOURCE_SCREENSHOT = "Screenshot";

    /**
     * Int forms of the same small numbers as the STRING_ set above; the two sets stay separate
     * because one is compared with == and the other with equals.
     */
    public static final int NUMBER_FOUR = 4;
    public static final int NUMBER_FIVE = 5;
    public static final int NUMBER_SIX = 6;
    public static final int NUMBER_SEVEN = 7;
    public static final int NUMBER_EIGHT = 8;
    public static final int NUMBER_NINE = 9;
    public static final int NUMBER_TEN = 10;
    public static final int NUMBER_HUNDRED = 100;
    public static final int NUMBER_ZERO = 0;
    public static final int NUMBER_ONE = 1;
    public static final int NUMBER_TWO = 2;
    public static final int NUMBER_THREE = 3;
    /**
     * Handy for unit changes, for example ORDER_LIST_REFRESH_TIME_SECOND * NUMBER_THOUSAND = 15 *
     * 1000 = 15000 milliseconds.
     */
    public static final int NUMBER_THOUSAND = 1000;

    /**
     * Day numbers kept as strings. Comparing them as text gives lexical order, where "28" sorts
     * before "3", so parse them to int before any numeric comparison.
     */
    public static final String OPEN_DAY_ONE = "1";
    public static final String OPEN_DAY_TWO_EIGHT = "28";
    public static final String OPEN_DAY_TWO_NINE = "29";
    public static final String OPEN_DAY_THREE_ZERO = "30";
    public static final String OPEN_DAY_THREE_ONE = "31";

    /**
     * Three states in one range, 0 to 2. Code that tests only for CAN_CHANGE treats HAVED_CHANGED
     * (2) like CANNOT_CHANGE.
     */
    public static final int CANNOT_CHANGE = 0;
    public static final int CAN_CHANGE = 1;
    public static final int HAVED_CHANGED = 2;

    /**
     * The first three values (1 to 3) reuse the same numbers as the next three, so CHANGE_TYPE_ALL
     * == CHANGE_TYPE_NONEED is true. Check which group a value came from before comparing it.
     */
    public static final int CHANGE_TYPE_ALL = 1;
    public static final int CHANGE_TYPE_OUT = 2;
    public static final int CHANGE_TYPE_IN = 3;
    public static final int CHANGE_TYPE_NONEED = 1;
    public static final int CHANGE_TYPE_NEED = 2;
    public static final int CHANGE_TYPE_UNKNOWN = 3;

    /**
     * Return codes held as four-digit strings from 1301 to 1309. The set has no 1307, so a 1307
     * from elsewhere matches none of these.
     */
    public static final String CHANGE_APPLY_RET_CODE_CONTACT_US = "1301";
    public static final String CHANGE_APPLY_RET_CODE_TICKET_LOW_PRICE = "1302";
    public static final String CHANGE_APPLY_RET_CODE_TICKET_TOD_CONFIRM = "1303";
    public static final String CHANGE_APPLY_RET_CODE_TICKET_M_ACTIVATE = "1304";
    public static final String CHANGE_APPLY_RET_CODE_TRAIN_WILL_LEAVE = "1305";
    public static final String CHANGE_APPLY_RET_CODE_REFUNDABLE_UNCHANGEABLE = "1306";
    public static final String CHANGE_APPLY_RET_CODE_ADVANCE_REFUNDABLE = "1308";
    public static final String CHANGE_APPLY_RET_CODE_CHANGE_TICKET_WEB = "1309";

    //page REQUEST CODE
    public static final int REQUEST_SELECT_STATION_FROM = 300;
    /**
     * Request codes tag each page result so the receiving page can tell which request came back;
     * across the top-level fields they range from 100 to 2000.
     */
    public static final int REQUEST_SELECT_STATION_AVIOD = 1200;
    public static final int REQUEST_SELECT_STATION_VIA = 1100;
    public static final int REQUEST_SPLIT_TECH_TIP = 800;
    /**
     * Shares 800 with REQUEST_SPLIT_TECH_TIP. A result handler that switches on the int alone runs
     * the same branch for both.
     */
    public static final int REQUEST_SELECT_STATION_FROM_LIVEINFO = 800;
    public static final int REQUEST_SELECT_STATION_FROM_FAVOURITE = 1900;
    /**
     * A delay in milliseconds (1 second), not a request code, and typed long, unlike the int codes
     * around it.
     */
    public static final long REQUEST_LIST_SPLIT_DELAY_MILLIS = 1000;


    public static final int REQUEST_SEARCH_LIST_BACK = 700;
    public static final int REQUEST_CODE_STATION_NAVIGATION = 900;
    /**
     * REQUEST_CODE_STATION_NAVIGATION, this field and REQUEST_SELECT_STATION_TO_LIVEINFO all equal
     * 900, so a handler keyed only on the code cannot separate them.
     */
    public static final int REQUEST_NHS_WINDOW = 900;
    public static final int REQUEST_SELECT_STATION_TO_LIVEINFO = 900;

    public static final int REQUEST_SELECT_STATION_TO = 400;
    public static final int REQUEST_SELECT_STATION_TO_FAVOURITE = 2000;
    public static final int REQUEST_SELECT_PASSENGER = 100;
    public static final int REQUEST_SELECT_PASSENGER_WINDOW = 1700;
    public static final int REQUEST_SELECT_PASSENGER_WINDOW_FAVOURITE = 1800;
    public static final int REQUEST_SELECT_GARVORIA = 200;
    public static final int REQUEST_SELECT_CALENDAR_OUTBOUND = 500;
    /**
     * Each _CHANGE variant is its base code plus one: 500 + 1 = 501 here, and 600 + 1 = 601 for
     * the returning pair.
     */
    public static final int REQUEST_SELECT_CALENDAR_OUTBOUND_CHANGE = 501;
    public static final int REQUEST_SELECT_CALENDAR_RETURNING = 600;
    public static final int REQUEST_SELECT_CALENDAR_RETURNING_CHANGE = 601;
    public static final int REQUEST_BOOK_COUPON = 1600;
    public static final int REQUEST_BOOK_DELIVERYCHOOSE = 1400;
    public static final int REQUEST_SPLIT_SEAT = 1500;
    public static final int REQUEST_BOOK_SEAT = 1300;

    /**
     * 8 and 9 are ints of their own, apart from the REQUEST_SELECT_CALENDAR_ codes (500 to 601),
     * so they must not be handed to a result handler that expects those.
     */
    public static final int CALENDAR_OUTBOUNG = 8;
    public static final int CALENDAR_RETURNING = 9;

    /**
     * Two-letter upper-case strings compared exactly. CN_ES equals TRAIN_LOGO_TYPE_07_ES, so the
     * string alone does not show which group it came from.
     */
    public static final String CN_UK = "UK";
    public static final String CN_ES = "ES";
    public static final String CN_IT = "IT";
    public static final String CN_FR = "FR";
    public static final String CN_DE = "DE";

    /**
     * Currency symbols for display. The three-letter codes sent as data are CURRENCY_GBP and
     * CURRENCY_EUR further down.
     */
    public static final String GBP = "£";
    public static final String EUR = "€";

    /**
     * String codes "0" to "2". TRAIN_ROUND_TYPE below uses "1" for outbound and "2" for inbound,
     * so "1" means return here but outbound there.
     */
    public static final String JOURNEY_TYPE_OUTBOUND = "0";
    public static final String JOURNEY_TYPE_RETURN = "1";
    public static final String JOURNEY_TYPE_ALL = "2";// 2表示全部

    /**
     * A third spelling for journey direction, as upper-case words, separate from the digit strings
     * above and the ints below.
     */
    public static final String JOURNEY_TYPE_OUT = "OUT";
    public static final String JOURNEY_TYPE_IN = "IN";
    public static final String JOURNEY_TYPE_RTN = "RTN";
    public static final String JOURNEY_TYPE_SGL = "SGL";

    /**
     * Outward and inward are 1 and 2 here and in the UPCOMING_ pair, but the PLUS_BUS_ flags start
     * from 0, so the values cannot be swapped between these groups.
     */
    public static final int OUTWARD_JOURNEY = 1;
    public static final int INWARD_JOURNEY = 2;
    public static final int UPCOMING_JOURNEY_TYPE_OUT = 1;
    public static final int UPCOMING_JOURNEY_TYPE_IN = 2;
    public static final int PLUS_BUS_JOURNEY_FLAG_OUT = 0;
    public static final int PLUS_BUS_JOURNEY_FLAG_IN = 1;

    /**
     * Lower-case words, unlike TICKET_TYPE_NAME_SINGLE and TICKET_TYPE_NAME_RETURN ("Single",
     * "Return"); equals is case-sensitive, so "return" does not match "Return".
     */
    public static final String RETURN_TYPE_RETURN = "return";
    public static final String RETURN_TYPE_OPEN = "open";
    public static final String RETURN_TYPE_SINGLE = "single";

    /**
     * Display modes and a popup type, compared as upper-case strings.
     */
    public static final String LIST_POPUP_SHOW_TYPE_POPUP = "POPUP";
    public static final String LIST_POPUP_SHOW_TYPE_BANNER = "BANNER";
    public static final String LIST_POPUP_TYPE_FIRST_ORDER = "FIRSTORDER";

    public static final String FONT_TYPE_BOLD = "bold";

    public static final String GARVORIA_GS3 = "GS3";
    /**
     * "Group Save" has a space and GARVORIA_NAME_GROUP_SAVE ("GroupSave") does not. They are
     * different strings, and neither equals GARVORIA_GS3.
     */
    public static final String GARVORIA_GROUP = "Group Save";
    public static final String GARVORIA_NAME_GROUP_SAVE = "GroupSave";
    /**
     * A third group label, separate from GARVORIA_GROUP, GARVORIA_NAME_GROUP_SAVE and
     * GARVORIA_GS3; none of the four strings equal each other.
     */
    public static final String GARVORIA_NAME_GROUP_DISCOUNT = "Small Group Discount";

    /**
     * Ticket type names compared exactly, spaces and case included.
     */
    public static final String TICKET_TYPE_CHILD_FLAT = "Child Flat";
    public static final String TICKET_TYPE_NAME_SINGLE = "Single";
    public static final String TICKET_TYPE_NAME_RETURN = "Return";

    /**
     * Both strings use the "yyyy-MM-dd HH:mm:ss" layout, so a parser for them needs that pattern,
     * with the space between date and time.
     */
    public static final String TEST_OUTBOUND_DATE = "2017-03-25 07:00:00";
    public static final String TEST_RETURN_DATE = "2017-03-26 09:00:00";

    /**
     * Index-style ints 0 and 1, not request codes; REQUEST_SELECT_STATION_FROM and
     * REQUEST_SELECT_STATION_TO are 300 and 400.
     */
    public static final int SELECT_STATION_FROM = 0;
    public static final int SELECT_STATION_TO = 1;

    // GARVORIA modify type
    public static final String GARVORIA_MODIFY_INSERT = "Insert";
    /**
     * Modify-type words with a capital first letter, matched exactly.
     */
    public static final String GARVORIA_MODIFY_UPDATE = "Update";
    public static final String GARVORIA_MODIFY_DELETE = "Delete";

    /**
     * Open is "1" and close is "0", as strings, so compare with equals rather than parsing to a
     * boolean.
     */
    public static final String GARVORIA_BUY_TWO_OPEN = "1";
    public static final String GARVORIA_BUY_TWO_COLOSE = "0";

    // 车辆LOGO 类型
    public static final String TRAIN_LOGO_TYPE_01_VT = "VT";
    /**
     * The number in each name (01 to 38) only fixes its place in the list; the value is the
     * two-letter code itself, and all 38 codes are distinct.
     */
    public static final String TRAIN_LOGO_TYPE_02_CC = "CC";
    public static final String TRAIN_LOGO_TYPE_03_CS = "CS";
    public static final String TRAIN_LOGO_TYPE_04_CH = "CH";
    public static final String TRAIN_LOGO_TYPE_05_XC = "XC";
    public static final String TRAIN_LOGO_TYPE_06_EM = "EM";
    /**
     * Same text as CN_ES; an equality check passes for either constant.
     */
    public static final String TRAIN_LOGO_TYPE_07_ES = "ES";
    public static final String TRAIN_LOGO_TYPE_08_GX = "GX";
    public static final String TRAIN_LOGO_TYPE_09_XP = "XP";
    public static final String TRAIN_LOGO_TYPE_10_GC = "GC";
    public static final String TRAIN_LOGO_TYPE_11_GN = "GN";
    public static final String TRAIN_LOGO_TYPE_12_GW = "GW";
    public static final String TRAIN_LOGO_TYPE_13_LE = "LE";
    public static final String TRAIN_LOGO_TYPE_14_HX = "HX";
    public static final String TRAIN_LOGO_TYPE_15_HT = "HT";
    public static final String TRAIN_LOGO_TYPE_16_IL = "IL";
    public static final String TRAIN_LOGO_TYPE_17_GR = "GR";
    public static final String TRAIN_LOGO_TYPE_18_LN = "LN";
    public static final String TRAIN_LOGO_TYPE_19_LO = "LO";
    public static final String TRAIN_LOGO_TYPE_20_XS = "XS";
    public static final String TRAIN_LOGO_TYPE_21_LT = "LT";
    public static final String TRAIN_LOGO_TYPE_22_ME = "ME";
    public static final String TRAIN_LOGO_TYPE_23_ZN = "ZN";
    public static final String TRAIN_LOGO_TYPE_24_NR = "NR";
    public static final String TRAIN_LOGO_TYPE_25_NT = "NT";
    public static final String TRAIN_LOGO_TYPE_26_SR = "SR";
    public static final String TRAIN_LOGO_TYPE_27_SW = "SW";
    public static final String TRAIN_LOGO_TYPE_28_SE = "SE";
    public static final String TRAIN_LOGO_TYPE_29_SN = "SN";
    public static final String TRAIN_LOGO_TYPE_30_SX = "SX";
    public static final String TRAIN_LOGO_TYPE_31_XR = "XR";
    public static final String TRAIN_LOGO_TYPE_32_TL = "TL";
    public static final String TRAIN_LOGO_TYPE_33_TP = "TP";
    public static final String TRAIN_LOGO_TYPE_34_AW = "AW";
    public static final String TRAIN_LOGO_TYPE_35_WM = "WM";
    public static final String TRAIN_LOGO_TYPE_36_LM = "LM";
    public static final String TRAIN_LOGO_TYPE_37_GM = "GM";
    public static final String TRAIN_LOGO_TYPE_38_LD = "LD";

    /**
     * "1" is outbound here, while JOURNEY_TYPE_RETURN is also "1"; keep the two groups apart.
     */
    public static final String TRAIN_ROUND_TYPE_OUTBOUND = "1";
    public static final String TRAIN_ROUND_TYPE_INBOUND = "2";

    // google event basic info 打点事件常量
    public static final String PREDICT_ADD_TO_CARD = "predict_add_to_cart";
    /**
     * The value is the exact event name sent, ending in "cart", whatever the field name says;
     * analytics code sees only the value.
     */
    public static final String WILL_ADD_TO_CARD = "will_add_to_cart";
    public static final String PREDICT_SELECT_CONTENT = "predict_select_content";
    public static final String WILL_SELECT_CONTENT = "will_select_content";
    public static final String PREDICT_ECOMMERCE_PURCHASE = "predict_ecommerce_purchase";
    public static final String WILL_ECOMMERCE_PURCHASE = "will_ecommerce_purchase";

    /**
     * Key strings for the search list and search ticket events.
     */
    public static final String FIREBASE_ANALYTICS_KEY_SEARCH_LIST = "SearchList";
    public static final String FIREBASE_ANALYTICS_KEY_SEARCH_TICKET = "SearchTicket";

    /**
     * Event and data key names, matched exactly, underscores and case included.
     */
    public static final String AF_APP_REGISTER = "App_register";
    public static final String AF_ECOMMERCE_PURCHASE = "ecommerce_purchase";
    public static final String AF_FIRST_PURCHASE = "First_purchase";
    public static final String AF_GARVORIA_PURCHASE = "garvoriaPurchase";
    public static final String AF_DATA_PLACE_ID = "placeID";
    public static final String AF_DATA_ORDER = "Order";
    public static final String AF_DATA_BEGIN_CHECK = "begin_checkout";
    public static final String AF_DATA_ORDER_PLACE = "OrderPlace";

    /**
     * The longest key in this group; keep its text as it stands, because readers match the string
     * and not the field name.
     */
    public static final String AF_DATA_ADD_PAYMENT_COMPLETE = "af_add_payment_info_complete";
    public static final String AF_DATA_SPLIT_PLACE_ID = "splitPlaceID";

    /**
     * Key for the order id in event data, beside the three-letter currency codes below.
     */
    public static final String AF_ORDER_ID = "af_order_id";
    /**
     * ISO-style currency codes for data, unlike the GBP and EUR symbols above, which are for
     * display.
     */
    public static final String CURRENCY_GBP = "GBP";
    public static final String CURRENCY_EUR = "EUR";
    /**
     * An int currency type, separate from the string codes above; 2 does not equal "EUR" under any
     * comparison.
     */
    public static final int CURRENY_TYPE_EUR = 2;

    /**
     * The key of an experiment flag, not its value.
     */
    public static final String AB_TEST_SPLIT_TICKET = "CanSplitTicket";//申请分票
    /**
     * Pay result codes are strings of "I" and four digits, compared exactly; PAY_ERROR_RECORD
     * ("I0399") further down uses the same form.
     */
    public static final String PAY_RESULT_SUC = "I0200";// 支付成功
    public static final String PAY_RESULT_TICKETED_SUC = "I0201";// 出票成功
    public static final String PAY_RESULT_TICKETED_FAILED = "I0202";// 出票失败
    /**
     * PAY_RESULT_FAIL ("I0300") and PAY_RESULT_PAY_FAIL ("I0500") carry the same comment text but
     * are different strings, so a check for one does not catch the other.
     */
    public static final String PAY_RESULT_FAIL = "I0300";// 支付失败
    public static final String PAY_RESULT_NOT_ORDER = "I0400";// 订单不存在
    public static final String PAY_RESULT_PAY_FAIL = "I0500";// 支付失败
    /**
     * Likewise "I0600" and PAY_RESULT_TICKETED_FAILED ("I0202") are different strings that need
     * separate checks.
     */
    public static final String PAY_RESULT_TICKET_FAIL = "I0600";// 出票失败
    public static final String PAY_RESULT_THIRD = "I0700";//第三方支付
    public static final String PAY_RESULT_COUPON_FAIL = "I0800";//代金券作废
    public static final String PAY_RESULT_TIMEOUT = "I0900";//支付超时
    /**
     * "I0999" is the highest code in this group; a numeric comparison needs the four digits parsed
     * first, because the values start with "I".
     */
    public static final String PAY_RESULT_ING = "I0999";//支付中
    public static final String PAY_RESULT_PAYPAL = "I0710";//paypal支付
    /**
     * Sits in the same "I" family but has no inline comment; match it by its exact text.
     */
    public static final String PAY_RESULT_CHANGE_PRICE = "I0410";

    /**
     * Result words in PascalCase, compared case-sensitively, so "captured" does not match
     * PAY_PAYMENT_V3_RESULT_CAPTURED.
     */
    public static final String PAY_PAYMENT_V3_RESULT_AUTHENTICATION_SUCCESS = "AuthenticationSuccess";
    public static final String PAY_PAYMENT_V3_RESULT_AUTHORISED = "Authorised";
    public static final String PAY_PAYMENT_V3_RESULT_CAPTURED = "Captured";
    public static final String PAY_PAYMENT_V3_RESULT_REFUSED = "Refused";
    public static final String PAY_PAYMENT_V3_RESULT_PROCESSING = "Processing";
    public static final String PAY_PAYMENT_V3_RESULT_AUTHENTICATION_FAILED = "AuthenticationFailed";
    public static final String PAY_PAYMENT_V3_RESULT_USER_CANCELLED = "UserCancelled";
    public static final String PAY_PAYMENT_V3_RESULT_NETWORK_ERROR = "NetworkError";
    public static final String PAY_PAYMENT_V3_RESULT_PARAMS_ERROR = "ParamsError";

    //支付方式类型
    /**
     * 信用卡支付
     */
    public static final String PAYMENT_EXIST_CARD = "payment_exist_card";
    /**
     * 新信用卡支付
     */
    public static final String PAYMENT_NEW_CARD = "payment_new_card";
    /**
     * PayPal
     */
    public static final String PAYMENT_PAYPAL = "payment_paypal";


    /**
     * app支付方式枚举类型
     */
    public static final int PAYMENT_TYPE_PAYPAL = 2;

    /**
     * Same values as ORDER_TYPE_COMMON (1) and ORDER_TYPE_SPLIT (2) further down, so the two pairs
     * compare equal to each other.
     */
    public static final int PAYMENT_ORDER_TYPE_NORMAL = 1;
    public static final int PAYMENT_ORDER_TYPE_SPLIT = 2;

    /**
     * Router names: short lower-case or camelCase strings, matched exactly.
     */
    public static final String PAYMENT_ROUTER_NAME_NORMAL = "normal";
    public static final String PAYMENT_ROUTER_NAME_HIGHT_EXCHANGE = "highlevel";
    public static final String PAYMENT_ROUTER_NAME_EXCHANGE = "change";
    public static final String PAYMENT_ROUTER_NAME_PALSTORE = "shopOrder";
    public static final String PAYMENT_ROUTER_NAME_WALLET = "eGiftOrder";

    /**
     * Upper-case card brand strings; input in any other case fails equals unless it is upper-cased
     * first.
     */
    public static final String CARD_TYPE_VISA = "VISA";
    public static final String CARD_TYPE_MASTERCARD = "MASTERCARD";
    public static final String CARD_TYPE_AMEX = "AMEX";
    public static final String CARD_TYPE_MAESTRO = "MAESTRO";
    public static final String CARD_TYPE_DINERS = "DINERS";

    /**
     * A key string, kept separate from AB_TEST_SPLIT_TICKET.
     */
    public static final String TRAIN_ABTEST = "abtest";
    /**
     * 是否是双trip
     */
    public static final int TYPE_RETURN = 1;
    /**
     * 是否是openreturn
     */
    public static final int TYPE_OPENRETURN = 2;
    /**
     * Together with TYPE_RETURN (1) and TYPE_OPENRETURN (2) this holds the same values as
     * FLAG_singleORreturn_SINGLE, _RETURN and _OPENRETURN further down.
     */
    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_NORMAL_SUMMARY = 3;
    public static final int TYPE_SEASON = 4;
    /**
     * Shares 4 with TYPE_SEASON, so a switch on this int runs one branch for both. Value 6 in the
     * range is TYPE_ORDER_DETAIL, declared further down.
     */
    public static final int TYPE_SPLIT_SUMMARY = 4;
    public static final int TYPE_SPLIT_NEW_SUMMARY = 5;
    /**
     * 7 leaves 6 to TYPE_ORDER_DETAIL, and TYPE_BUS_SUMMARY takes 8.
     */
    public static final int TYPE_CHANGE_TICKET = 7;
    public static final int TYPE_BUS_SUMMARY = 8;
    /**
     * Search types are the words "History" and "RealTime", not booleans.
     */
    public static final String SEARCH_TYPE_INVALID = "History";
    public static final String SEARCH_TYPE_VALID = "RealTime";
    /**
     * Source ints 1 to 4. The SOURCE_CARD_ group reuses 1 to 3, so SOURCE_LIST == SOURCE_CARD_ADD
     * is true.
     */
    public static final int SOURCE_LIST = 1;
    public static final int SOURCE_SUMMARY = 2;
    public static final int SOURCE_SUMMARY_PRICE_HUNTER = 3;
    public static final int SOURCE_CHANGE_LIST = 4;
    /**
     * Card sources run 1 to 3 and overlap the SOURCE_ list values above, so keep the context that
     * decides which group applies.
     */
    public static final int SOURCE_CARD_ADD = 1;
    public static final int SOURCE_CARD_EDIT = 2;
    public static final int SOURCE_CARD_EDIT_PAY = 3;
    /***
     * 改签源头
     */
    public static final String SOURCE_FROM_CHANGE = "from_change";
    /**
     * Order states are PascalCase strings matched exactly; "PayFailed" and "TicketFailed" have no
     * separator, while other states are single words.
     */
    public static final String ORDER_STATE_CHANGED = "Changed";
    public static final String ORDER_STATE_PAID = "Paid";
    public static final String ORDER_STATE_EXPIRED = "Expired";
    public static final String ORDER_STATE_PAYING = "Paying";
    public static final String ORDER_STATE_UNPAID = "Unpaid";
    public static final String ORDER_STATE_PAYFAILED = "PayFailed";
    public static final String ORDER_STATE_REFUNDING = "Refunding";
    public static final String ORDER_STATE_REFUNDED = "Refunded";
    public static final String ORDER_STATE_REFUND_FAILED = "RefundFailed";
    public static final String ORDER_STATE_TICKETED = "Ticketed";
    public static final String ORDER_STATE_TICKETFAILED = "TicketFailed";
    /**
     * The partial states spell "Partial" then the base word, but only PARTIAL_REFUNDED drops the
     * underscore in its field name; the string values all start with "Partial".
     */
    public static final String ORDER_STATE_PARTIAL_REFUNDING = "PartialRefunding";
    public static final String ORDER_STATE_PARTIALREFUNDED = "PartialRefunded";
    public static final String ORDER_STATE_PARTIAL_REFUNDFAILED = "PartialRefundFailed";
    public static final String ORDER_STATE_RESOLD = "Resold";
    public static final String ORDER_STATE_RESELLING = "Reselling";
    /**
     * Order types 1 and 2, equal in value to PAYMENT_ORDER_TYPE_NORMAL and
     * PAYMENT_ORDER_TYPE_SPLIT.
     */
    public static final int ORDER_TYPE_COMMON = 1;
    public static final int ORDER_TYPE_SPLIT = 2;
    /**
     * Upper-case coupon states; "USED" and "EXPIRED" also appear as QR_CODE_STATUS_ values, so a
     * bare string does not show its group.
     */
    public static final String COUPON_STATUS_UN_USED = "UN_USED";
    public static final String COUPON_STATUS_USED = "USED";
    public static final String COUPON_STATUS_EXPIRED = "EXPIRED";
    public static final String COUPON_STATUS_ABANDON = "ABANDON";
    /**
     * Seconds, so multiply by NUMBER_THOUSAND to get 15000 milliseconds for a delay API that takes
     * milliseconds.
     */
    public static final int ORDER_LIST_REFRESH_TIME_SECOND = 15;
    /**
     * Fills the gap at 6 between TYPE_SPLIT_NEW_SUMMARY (5) and TYPE_CHANGE_TICKET (7).
     */
    public static final int TYPE_ORDER_DETAIL = 6;
    /**
     * VALID_ONLY is 1, INVALID_ONLY 2 and ALL 3, which equals 1 + 2.
     */
    public static final int REFRESH_ORDER_VALID_ONLY = 1;
    public static final int REFRESH_ORDER_INVALID_ONLY = 2;
    public static final int REFRESH_ORDER_ALL = 3;
    /**
     * JSON text whose root key is "data", holding 13 objects with a Name and a Code. Codes DCR and
     * NDJ appear here but not in CARD_JSON_STRING_NEW. The embedded "\n" characters are whitespace
     * between tokens and do not change the parsed data.
     */
    public static final String CARD_JSON_STRING = "{\"data\":[\n" +
            "{\"Name\": \"16-25 Garvoria\", \"Code\":\"YNG\"},\n" +
            "{\"Name\": \"Senior Garvoria\", \"Code\":\"SRN\"},\n" +
            "{\"Name\": \"Two Together Garvoria\", \"Code\":\"2TR\"},\n" +
            "{\"Name\": \"Family & Friends Garvoria\", \"Code\":\"FAM\"},\n" +
            "{\"Name\": \"Annual Gold Card\", \"Code\":\"NGC\"},\n" +
            "{\"Name\": \"Disabled Persons Garvoria\", \"Code\":\"DIS\"},\n" +
            "{\"Name\": \"HM Forces Garvoria\", \"Code\":\"HMF\"},\n" +
            "{\"Name\": \"Jobcentre Plus Discount Card\", \"Code\":\"JCP\"},\n" +
            "{\"Name\": \"Network Garvoria\", \"Code\":\"NEW\"},\n" +
            "{\"Name\": \"Devon & Cornwall Garvoria\", \"Code\":\"DCR\"},\n" +
            "{\"Name\": \"Devon & Cornwall Gold Card\", \"Code\":\"DCG\"},\n" +
            "{\"Name\": \"New Deal Photocard Scotland\", \"Code\":\"NDJ\"},\n" +
            "{\"Name\": \"Highland Garvoria\", \"Code\":\"HRC\"}\n" +
            "]}";
    /**
     * The root key here is "GarvoriaList", with 25 entries, each with Count 1. Some codes carry
     * different names than in CARD_JSON_STRING (for example JCP and HRC), so match entries across
     * the two lists by Code, not by Name.
     */
    public static final String CARD_JSON_STRING_NEW =
            "{\n" +
                    "            \"GarvoriaList\": [\n" +
                    "        {\n" +
                    "            \"Code\": \"YNG\",\n" +
                    "                \"Name\": \"16-25 Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"NGC\",\n" +
                    "                \"Name\": \"Annual Gold Card\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"CRC\",\n" +
                    "                \"Name\": \"Cambrian Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"CTD\",\n" +
                    "                \"Name\": \"Cotswold line Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"DRD\",\n" +
                    "                \"Name\": \"Dales Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"DCG\",\n" +
                    "                \"Name\": \"Devon & Cornwall Gold Card\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"DIS\",\n" +
                    "                \"Name\": \"Disabled Persons Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"DIC\",\n" +
                    "                \"Name\": \"Disabled Child Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"EVC\",\n" +
                    "                \"Name\": \"Esk Valley Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"FAM\",\n" +
                    "                \"Name\": \"Family & Friends Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"HOW\",\n" +
                    "                \"Name\": \"Heart of Wales Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"HRC\",\n" +
                    "                \"Name\": \"Highland Garvoria : North Scotland\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"HMF\",\n" +
                    "                \"Name\": \"HM Forces Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"JCP\",\n" +
                    "                \"Name\": \"Jobcentre Plus Travel Discount Card\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"NEW\",\n" +
                    "                \"Name\": \"Network Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"PBR\",\n" +
                    "                \"Name\": \"Pembrokeshire Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"SRY\",\n" +
                    "                \"Name\": \"Young Scot National Entitlement Card\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"SRN\",\n" +
                    "                \"Name\": \"Senior Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"SCT\",\n" +
                    "                \"Name\": \"Strathclyde Concessionary\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"2TR\",\n" +
                    "                \"Name\": \"Two Together Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"VLS\",\n" +
                    "                \"Name\": \"Valleys Senior Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"VLC\",\n" +
                    "                \"Name\": \"Valleys Student Garvoria\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"D34\",\n" +
                    "                \"Name\": \"Visually Impaired/Wheelchair User (34% Concession)\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"D50\",\n" +
                    "                \"Name\": \"Visually Impaired/Wheelchair User (50% Concession)\",\n" +
                    "                \"Count\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Code\": \"D75\",\n" +
                    "                \"Name\": \"Wheelchair User (Child)\",\n" +
                    "                \"Count\": 1\n" +
                    "        }\n" +
                    "        ]\n" +
                    "    }";
    /**
     * JSON text whose root key is "data", holding ten station objects. Every field, "id" and
     * "isgroup" included, is a quoted string, so a parser mapping them to numbers must convert.
     * Every entry has isgroup "0".
     */
    public static final String COMMON_STATIONS_LIST = "{\"data\":[\n" +
            "{\"id\": \"1570\", \"stationcode\":\"KGX\",\"name\":\"London Kings Cross\",\"isgroup\":\"0\"},\n" +
            "{\"id\": \"1632\", \"stationcode\":\"MAN\",\"name\":\"Manchester Piccadilly\",\"isgroup\":\"0\"},\n" +
            "{\"id\": \"282\", \"stationcode\":\"BMO\",\"name\":\"Birmingham Moor Street\",\"isgroup\":\"0\"},\n" +
            "{\"id\": \"1476\", \"stationcode\":\"LDS\",\"name\":\"Leeds\",\"isgroup\":\"0\"},\n" +
            "{\"id\": \"380\", \"stationcode\":\"BRI\",\"name\":\"Bristol Temple Meads\",\"isgroup\":\"0\"},\n" +
            "{\"id\": \"876\", \"stationcode\":\"EDB\",\"name\":\"Edinburgh\",\"isgroup\":\"0\"},\n" +
            "{\"id\": \"1577\", \"stationcode\":\"VIC\",\"name\":\"London Victoria\",\"isgroup\":\"0\"},\n" +
            "{\"id\": \"1517\", \"stationcode\":\"LIV\",\"name\":\"Liverpool Lime Street\",\"isgroup\":\"0\"},\n" +
            "{\"id\": \"1798\", \"stationcode\":\"NCL\",\"name\":\"Newcastle\",\"isgroup\":\"0\"},\n" +
            "{\"id\": \"2784\", \"stationcode\":\"YRK\",\"name\":\"York\",\"isgroup\":\"0\"}\n" +
            "]}";
    /**
     * Ten station codes in the same count as the entries of COMMON_STATIONS_LIST; each is a fixed
     * string used exactly as written.
     */
    public static final String UK_POPULAR_STATION_1 = "GB1608";
    public static final String UK_POPULAR_STATION_2 = "GB1683";
    public static final String UK_POPULAR_STATION_3 = "GB0280";
    public static final String UK_POPULAR_STATION_4 = "GB1503";
    public static final String UK_POPULAR_STATION_5 = "GB0377";
    public static final String UK_POPULAR_STATION_6 = "GB0872";
    public static final String UK_POPULAR_STATION_7 = "GB1616";
    public static final String UK_POPULAR_STATION_8 = "GB3179";
    public static final String UK_POPULAR_STATION_9 = "GB1847";
    public static final String UK_POPULAR_STATION_10 = "GB2886";
    /**
     * Fixed literal text, not built at run time, unlike APP_SPLIT_ADWORDS_LINK and
     * APP_INVITE_RULES below.
     */
    public static final String APP_GOOGLEPLAY_LINK = "https://play.google.com/store/apps/details?id=com.eltatro.train";
    public static final String APP_GOOGLE_MARKET = "market://details?id=com.eltatro.train";
    /**
     * Not a compile-time constant, because it calls PubFun.getWebUrlLanguage(). The call runs
     * once, in the static initialiser, when the class is first initialised, and the result stays
     * fixed afterwards. If the call throws, class initialisation fails with
     * ExceptionInInitializerError, and a null return would be appended as the text "null".
     */
    public static final String APP_SPLIT_ADWORDS_LINK = "https://www.railapp.example/web-pages/hybrid/web/Notice/Ad.html"
            + PubFun.getWebUrlLanguage();
    /**
     * Built the same way and at the same time as APP_SPLIT_ADWORDS_LINK, so both share the
     * language suffix read at class initialisation.
     */
    public static final String APP_INVITE_RULES = "https://www.railapp.example/web-pages/hybrid/web/coupon.html"
            + PubFun.getWebUrlLanguage();
    /**
     * A URI scheme name, without "://".
     */
    public static final String APP_TRAINPAL_SCHEME = "trainpalglobal";
    public static final String APP_GOVERMENT_EMAIL = "support@railapp.example";

    /**
     * Display words for the two date slots, matched exactly.
     */
    public static final String MAIN_DATE_OUTBOUND = "Outbound";
    public static final String MAIN_DATE_RETURN = "Return";

    /**
     * Live status codes "1" to "7" as strings; parse before any range test, because "7" > "10"
     * under String.compareTo.
     */
    public static final String SOLUTION_LIVE_STATUS_AVAILABLE = "1";
    public static final String SOLUTION_LIVE_STATUS_DELAY = "2";
    public static final String SOLUTION_LIVE_STATUS_SOLD_OUT = "3";
    public static final String SOLUTION_LIVE_STATUS_CANCEL = "4";
    public static final String SOLUTION_LIVE_STATUS_NOT_AVAILABLE = "5";
    public static final String SOLUTION_LIVE_STATUS_NOT_RETURN_AVAILABLE = "6";
    public static final String SOLUTION_LIVE_STATUS_DISRUPT = "7";

    /**
     * Split type words for each direction, compared exactly.
     */
    public static final String SPLIT_TYPE_OUTBOUND = "SplitOutbound";
    public static final String SPLIT_TYPE_INBOUND = "SplitInbound";

    /**
     * Floats, so they can be passed straight to float-based size conversions without a cast.
     */
    public static final float DP_SIZE_ONE = 1.0f;
    public static final float DP_SIZE_TWO = 2.0f;
    /**
     * Lower-case solution words. TAG_SPLIT_SOLUTION_CHEAPEST and TAG_SPLIT_SOLUTION_FASTER give
     * int tags for two of them.
     */
    public static final String SPLIT_SOLUTION_TYPE_CHEAPER = "cheaper";
    public static final String SPLIT_SOLUTION_TYPE_FASTER = "faster";
    public static final String SPLIT_SOLUTION_TYPE_CHEAPEST = "cheapest";
    /**
     * Split sources 1 and 2, separate from the other source groups that reuse the same ints.
     */
    public static final int SPLIT_SOURCE_BOOK = 1;
    public static final int SPLIT_SOURCE_LIST = 2;

    /**
     * Split status runs 1 to 5 with no 0, so a default int field of 0 matches none of them.
     */
    public static final int STATUS_SPLIT_NOAPPLY = 1;
    public static final int STATUS_SPLIT_ING = 2;
    public static final int STATUS_SPLIT_FAILED = 3;
    public static final int STATUS_SPLIT_ERROR = 4;
    public static final int STATUS_SPLIT_SUCCESS = 5;

    /**
     * "90D" is a text token, not a number of days to parse directly.
     */
    public static final String FILTER_TYPE_ALL = "All";
    public static final String FILTER_TYPE_THREE_MONTHS = "90D";
    public static final String SORT_TYPE_DEFAULT = "CreateTime";

    /**
     * Number of items asked for per page.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * REFRESH is 1 here, while Search.REFRESH is 4; the two are not interchangeable.
     */
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;
    /**
     * Load states 0 to 3; a new int field starts at 0 and so reads as LOAD_STATE_ING until it is
     * set.
     */
    public static final int LOAD_STATE_ING = 0;
    public static final int LOAD_STATE_SUC = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_EMPTY = 3;

    /**
     * Log level words in upper case, matched by exact text.
     */
    public static final String LOG_NORMAL = "NORMAL";
    public static final String LOG_WARING = "WARING";
    public static final String LOG_ERROR = "ERROR";
    public static final String LOG_FATAL = "FATAL";

    /**
     * Event keys: each value is distinct within this group, so a receiver can match on the string.
     */
    public static final String EVENT_LOGIN_SUCESS = "event_login_sucess";
    public static final String EVENT_PAYMENT_SET_WALLET_PASSWORD_SUCCESS = "event_payment_set_wallet_password_success";
    public static final String EVENT_EU_BOOK_COUPON_SELECT = "event_eu_book_coupon_select";
    public static final String EVENT_ORDER_DETAIL = "event_order_detail";//订单详情
    public static final String TAG_EU_BOOK_COUPON_SELECT = "tag_eu_book_coupon_select";
    public static final String EVENT_BOOK_XPRODUCT_LOGIN = "event_book_xproduct_login";

    public static final String EVENT_PAL_STORE_INDEX_LOGIN = "event_pal_store_index_login";
    public static final String EVENT_PAL_STORE_DETAIL_LOGIN = "event_pal_store_detail_login";
    public static final String EVENT_LUCKY_BOX_DISMISS = "event_lucky_box_dismiss";


    /**
     * Two more login-source strings; together with the GO_LOGIN_FROM_ fields below, every
     * GO_LOGIN_FROM_ value in this class is distinct.
     */
    public static final String GO_LOGIN_FROM_PAL_STORE_INDEX = "pal_store_index";
    public static final String GO_LOGIN_FROM_PAL_STORE_DETAIL = "pal_store_detail";

    public static final int INT_VISIABLITY_GONE = 0;

    /**
     * Ticketing option words matched exactly; the value is what is compared, not the field name.
     */
    public static final String TICKETINGOPTION_TOD = "TOD";
    public static final String TICKETINGOPTION_MOBILE = "MTICKET";
    public static final String TICKETINGOPTION_E_TICKET = "ETICKET";
    public static final String TICKETINGOPTION_S_TICKET = "STICKET";
    /**
     * A flag value of 1, with no paired 0 constant declared.
     */
    public static final int TICKETING_OPTION_CHANGE_ONGOING = 1;

    // 子请求会返回统一的错误码
    public static final int BUSINESS_FAILURE_CODE = -999;

    /**
     * Split change words here, SplitType in its nested class and TRAIN_LIST_TYPE_ further down
     * give three separate encodings of split kinds.
     */
    public static final String SPLIT_CHANGE_TYPE_SAME_TRAIN = "SameTrain";
    public static final String SPLIT_CHANGE_TYPE_TRANSFER_TRAIN = "TransferTrain";

    // 座位偏好设置
    public static final String SEAT_SX_LOCATION_AISLE = "POSITION";
    /**
     * Aisle and window share the code "POSITION", as forward and backward share "DIRECTION", so
     * these codes alone do not separate the two choices in each pair; the SEAT_ display strings
     * below differ for each.
     */
    public static final String SEAT_SX_LOCATION_WINDOW = "POSITION";
    public static final String SEAT_SX_FURTHER_QULET = "QUIET";
    public static final String SEAT_SX_FURTHER_TABLE = "TABL";
    public static final String SEAT_SX_FURTHER_NEAR = "NRWC";
    public static final String SEAT_SX_FURTHER_POWER = "POWE";
    public static final String SEAT_SX_FURTHER_RACK = "LUGG";
    public static final String SEAT_SX_FACING_FORWARD = "DIRECTION";
    /**
     * Equal to SEAT_SX_FACING_FORWARD, for the reason given for the location pair.
     */
    public static final String SEAT_SX_FACING_BACKWARD = "DIRECTION";

    /**
     * Display strings, one distinct value per seat choice, unlike the SX codes above.
     */
    public static final String SEAT_LOCATION_AISLE = "Aisle";
    public static final String SEAT_LOCATION_WINDOW = "Window";
    public static final String SEAT_FURTHER_QULET = "Quiet coach";
    public static final String SEAT_FURTHER_TABLE = "Table seat";
    public static final String SEAT_FURTHER_NEAR = "Near toilet";
    public static final String SEAT_FURTHER_POWER = "Power socket";
    public static final String SEAT_FURTHER_RACK = "Near luggage rack";
    public static final String SEAT_FACING_FORWARD = "Facing";
    public static final String SEAT_FACING_BACKWARD = "Back";

    // List 状态值
    public static final String TRAIN_LIST_TYPE_NORMAL = "1";
    /**
     * List types are the digit strings "1" to "3", with normal as "1"; compare them with equals.
     */
    public static final String TRAIN_LIST_TYPE_SAME_SPLIT = "2";
    public static final String TRAIN_LIST_TYPE_TRANSFER_SPLIT = "3";
    /**
     * A price marker held as the string "-1", so it is compared as text, not as a number.
     */
    public static final String TRAIN_LIST_INVALID_PRICE = "-1";

    // 分票LEVEL
    public static final int SPLIT_LEVEL_CANNOT_SPLIT = 0;
    /**
     * Levels 0, 1, 10 and 100 rise in order, so a greater-than test ranks them from cannot-split
     * up to list-system apply.
     */
    public static final int SPLIT_LEVEL_USER_APPLY = 1;
    public static final int SPLIT_LEVEL_BOOK_SYSTEM_APPLY = 10;
    public static final int SPLIT_LEVEL_LIST_SYSTEM_APPLY = 100;

    /**
     * Login source keys; every value, from this line down to GO_LOGIN_FROM_START_TO_MAIN, differs
     * from the others.
     */
    public static final String GO_LOGIN_FROM_ACCOUNT = "login_from_account";
    public static final String GO_LOGIN_FROM_AID_SID = "go_login_from_aid_sid";
    public static final String EVENT_LOGIN_SUCCESS_FROM_AID_SID = "event_login_success_from_aid_sid";
    public static final String GO_LOGIN_FROM_COMMON_CRN = "login_common_crn";
    public static final String EVENT_COMMON_CRN_LOGIN = "event_common_crn_login";
    public static final String EVENT_TAG_HUAWEI = "abbb6325ece74cb5acd176a58e9ada35";
    public static final String EVENT_TAG_NAMED_USER = "ecb500fe0e204d96a6f2b812038780cd";
    public static final String GO_LOGIN_FROM_HOME_REDEEM = "login_home_redeem";
    public static final String GO_LOGIN_FROM_EU_TRAIN_LIST_PUSH_VIEW = "go_login_from_eutrain_list_push_view";

    public static final String GO_LOGIN_FROM_ONELINK_CODE = "go_login_from_onelink_code";
    public static final String GO_LOGIN_FROM_PAYMENT = "login_from_payment";
    public static final String GO_LOGIN_FROM_HOME_SEARCH = "go_login_from_home_search";
    public static final String GO_LOGIN_FROM_ORDER_TOP = "go_login_from_order_top";
    public static final String GO_LOGIN_FROM_CLICK_PAYMENT_SETTING = "go_login_from_click_payment_setting";
    public static final String GO_LOGIN_FROM_DEEPLINK = "go_login_from_deeplink";
    public static final String GO_LOGIN_FROM_NEW_CUSTOMER = "go_login_from_new_customer";
    public static final String GO_LOGIN_FROM_ORDER_LIST_VALID = "go_login_from_order_list_valid";
    public static final String GO_LOGIN_FROM_ORDER_LIST_INVALID = "go_login_from_order_list_invalid";
    public static final String GO_LOGIN_FROM_HOME_GET_COUPON_DIALOG = "go_login_from_home_get_coupon_dialog";
    public static final String GO_LOGIN_FROM_BUS_LIST_BONUS_DIALOG = "go_login_from_bus_list_bonus_dialog";
    public static final String GO_LOGIN_FROM_EU_TRAIN_LIST_BONUS_DIALOG = "go_login_from_eutrain_list_bonus_dialog";
    public static final String GO_LOGIN_FROM_FAVOURITE_EMPTY = "go_login_from_favourite_empty";
    public static final String GO_LOGIN_FROM_ACCOUNT_PALGREEN_VIEW = "go_login_from_account_pal_green_view";
    public static final String GO_LOGIN_FROM_UK_BOOK_X_PRODUCT = "uk_book_product";
    public static final String GO_LOGIN_FROM_HUODONG = "activitys";
    public static final String EVENT_LOGIN_SUCCESS_FROM_ONELINK_CODE = "event_login_success_from_onelink_code";
    public static final String EVENT_LOGIN_SUCCESS_FROM_NEW_CUSTOMER = "event_login_success_from_new_customer";
    public static final String GO_LOGIN_FROM_LIST_FIRST_ORDER_POP = "go_login_from_list_pop";
    public static final String GO_LOGIN_FROM_START_TO_MAIN = "go_login_from_start_to_main";
    public static final String EVENT_LOGIN_SUCCESS_FROM_NEW_CUSTOMER_A = "event_login_success_from_new_customer_a";

    /**
     * Login result ints 0 to 2, kept apart from the LOGIN_CHANNEL_ ints 1 to 4 below, which reuse
     * 1 and 2.
     */
    public static final int LOGIN_FAIL = 0;
    public static final int LOGIN_SUC = 1;
    public static final int LOGIN_OUT = 2;
    /**
     * Same text as CHANNEL_FACEBOOK and ShareChannel.FACEBOOK, so a value equal to one of them
     * equals all three.
     */
    public static final String LOGIN_FACEKBOOK = "Facebook";
    public static final String LOGIN_GOOGLE = "Google";
    /**
     * Channel ints 1 to 4; 0 is not a channel in this group.
     */
    public static final int LOGIN_CHANNEL_TRAINPAL = 1;
    public static final int LOGIN_CHANNEL_GOOGLE = 2;
    public static final int LOGIN_CHANNEL_FACEBOOK = 3;
    public static final int LOGIN_CHANNEL_APPLE_ID = 4;

    /**
     * Register results 1 to 4, with no 0 value.
     */
    public static final int REGISTER_SUC = 1;
    public static final int REGISTER_FAIL = 2;
    public static final int REGISTER_INVITES_FAIL = 3;
    public static final int REGISTER_EMAIL_REGISTERED = 4;

    /**
     * Reset types are digit strings "1" to "5", matched with equals.
     */
    public static final String RESET_PWD_TYPE_REGISTER_VEFIRY_EMAIL = "1";
    public static final String RESET_PWD_TYPE_LOGOUT_FORGET = "2";
    public static final String RESET_PWD_TYPE_LOGIN_RESET = "3";
    public static final String RESET_PWD_TYPE_ORDER_BIND_ACCOUNT = "4";
    public static final String RESET_PWD_TYPE_WALLET_FORGET = "5";

    /**
     * Result words in PascalCase, compared exactly.
     */
    public static final String JS_LOGIN_SUC = "Login";
    public static final String JS_REGISTER_SUC = "Register";
    public static final String JS_CHANNEL_SUC = "Channel";


    /**
     * Open modes 1 and 2; the prefix below is a plain string checked as text.
     */
    public static final int WEBVIEW_OPEN_ACTIVITY = 1;
    public static final int WEBVIEW_OPEN_EMAIL = 2;
    public static final String WEBVIEW_URL_PREX = "entrain";

    /**
     * Location types as "1" and "2", while the segment types below are "TRAIN" and "BUS", so the
     * same mode has two encodings.
     */
    public static final String LOCATION_TYPE_TRAIN = "1";
    public static final String LOCATION_TYPE_BUS = "2";
    public static final String SEGMENT_TYPE_TRAIN = "TRAIN";
    public static final String SEGMENT_TYPE_BUS = "BUS";

    /**
     * Int tags 1 and 2 for two of the SPLIT_SOLUTION_TYPE_ words.
     */
    public static final int TAG_SPLIT_SOLUTION_CHEAPEST = 1;
    public static final int TAG_SPLIT_SOLUTION_FASTER = 2;
    /**
     * 折扣码类型
     */
    public static final String COUPON_TAG_UK = "COUPON_TAG_UK";
    /**
     * Each coupon tag's value equals its own field name.
     */
    public static final String COUPON_TAG_EU_IT = "COUPON_TAG_EU_IT";
    public static final String COUPON_TAG_EU_DE = "COUPON_TAG_EU_DE";
    public static final String COUPON_TAG_EU_ES = "COUPON_TAG_EU_ES";
    public static final String COUPON_TAG_BOTH_UK_AND_EU = "COUPON_TAG_BOTH_UK_AND_EU";
    /**
     * Same numbers as TYPE_SINGLE (0), TYPE_RETURN (1) and TYPE_OPENRETURN (2), so values from
     * either group compare equal.
     */
    public static final int FLAG_singleORreturn_RETURN = 1;
    public static final int FLAG_singleORreturn_SINGLE = 0;
    public static final int FLAG_singleORreturn_OPENRETURN = 2;
    /**
     * A fixed offset of zero, while TIMEZONE_ID_UK is a region id that follows daylight saving. In
     * summer, 12:00 in Europe/London is 11:00 in GMT+00:00; in winter the two agree.
     */
    public static final String TIMEZONE_UK = "GMT+00:00";
    public static final String TIMEZONE_ID_UK = "Europe/London";
    public static final String ACTION_GARVORIA = "TPGarvoriaPage";
    /**
     * Valid is 1; no other promo result value is declared here.
     */
    public static final int VERIFY_PROMO_CODE_VALID = 1;
    /**
     * An Android package name string, compared exactly.
     */
    public static final String PACKAGE_NAME_GOOGLE_SERVICE = "com.google.android.gms";
    /**
     * Scenario words in camelCase, matched exactly.
     */
    public static final String SCENARIO_TYPE_SAERCH_DETAIL = "searchDetail";
    public static final String SCENARIO_TYPE_SAERCH_LIST = "searchList";
    /**
     * Coupon check results 1 to 3, with no 0.
     */
    public static final int VERIFY_COUPON_SUC = 1;
    public static final int VERIFY_COUPON_FAIL = 2;
    public static final int VERIFY_COUPON_NO = 3;
    /**
     * -1 lies outside every valid list index (0 and up), so it can mark that no item is selected.
     */
    public static final int ADAPTER_POSITION_NONE = -1;
    /**
     * 门票绑定 绑定状态
     */
    public static final int M_TICKET_BIND_STATUS_NOT_BING = 1;
    /**
     * Bind statuses 1 to 3, with no 0.
     */
    public static final int M_TICKET_BIND_STATUS_CURRENT_BING = 2;
    public static final int M_TICKET_BIND_STATUS_OTHER_BING = 3;

    /**
     * Upper-case QR states, some of them shared as text with the COUPON_STATUS_ group.
     */
    public static final String QR_CODE_STATUS_ACTIVE = "ACTIVE";
    public static final String QR_CODE_STATUS_INACTIVE = "INACTIVE";
    public static final String QR_CODE_STATUS_USED = "USED";
    public static final String QR_CODE_STATUS_EXPIRED = "EXPIRED";
    public static final String QR_CODE_STATUS_CANCELLED = "CANCELLED";
    public static final String QR_CODE_STATUS_REFUNDED = "REFUNDED";
    public static final String QR_CODE_STATUS_COLLECTED = "COLLECTED";
    public static final String QR_CODE_STATUS_TO_BE_COLLECTED = "TO_BE_COLLECTED";
    public static final String QR_CODE_STATUS_UNKNOWN = "UNKNOWN";

    // 系统级错误 通用错误码
    public static final int NETWORK_TIME_OUT = -99;
    /**
     * 优惠券类型
     */
    public static final int COUPON_MONEY_FIXED = 1;
    /**
     * Coupon money types run 1 to 3, while the COUPON_LIST_ group starts at 0, so FIXED is 1 here
     * but 0 there; do not mix the two groups.
     */
    public static final int COUPON_MONEY_PRE = 2;
    public static final int COUPON_MONEY_LADDER = 3;


    /**
     * Invalid is 0 and valid is 1, so an unset int field reads as invalid.
     */
    public static final int COUPON_INVALID_STATUS = 0;
    public static final int COUPON_VALID_STATUS = 1;

    /**
     * 优惠券模式
     */
    public static final int COUPON_MODEL_SUBTRACTION = 1;

    /**
     * Step deduction types are 0 and 1, while the strategy types below are 1 to 3; 1 means
     * percentage here but amount there.
     */
    public static final int COUPON_DEDUCTION_TYPE_STEP_AMOUNT = 0;
    public static final int COUPON_DEDUCTION_TYPE_STEP_PERCENTAGE = 1;
    /**
     * Strategy types 1 to 3, with no 0.
     */
    public static final int DEDUCTION_STRATEGY_TYPE_AMOUNT = 1;
    public static final int DEDUCTION_STRATEGY_TYPE_PERCENTAGE = 2;
    public static final int DEDUCTION_STRATEGY_TYPE_STEP = 3;
    /**
     * A double ceiling of one hundred thousand.
     */
    public static final double DEFAULT_MAX_PRICE = 100000.0;

    /**
     * One lower-case word for the free-form choice, and two int types for fixed amount and
     * percentage.
     */
    public static final String DONATE_OPTION_OTHER = "other";
    public static final int DONATE_TYPE_FIXED_AMOUNT = 1;
    public static final int DONATE_TYPE_PERCENTAGE = 2;

    /**
     * STATIONSTATUS_ONTIME and ON_TIME hold the same text, so either matches the other.
     */
    public static final String STATIONSTATUS_ONTIME = "On time";
    public static final String STATIONSTATUS_DELAYED = "Delayed";
    public static final String STATIONSTATUS_CANCELLED = "Cancelled";

    public static final String ON_TIME = "On time";

    /**
     * List types 0 to 3 split the ladder kind into money and percentage, where COUPON_MONEY_ uses
     * one LADDER value of 3.
     */
    public static final int COUPON_LIST_FIXED = 0;
    public static final int COUPON_LIST_PRE = 1;
    public static final int COUPON_LIST_LADDER_MONEY = 2;
    public static final int COUPON_LIST_LADDER_PRE = 3;
    /**
     * Sources 1 to 3, reusing ints that other groups also use.
     */
    public static final int COUPON_LIST_FROM_MAIN = 1;
    public static final int COUPON_LIST_FROM_UK_SUMMARY = 2;
    public static final int COUPON_LIST_FROM_EU_SUMMARY = 3;
    /**
     * Categories 1 to 4; keep the group known, as the ints overlap other groups.
     */
    public static final int LUCKY_BOX_DEDUCTION_CATEGORY_TICKET = 1;
    public static final int LUCKY_BOX_DEDUCTION_CATEGORY_BOOKING_FEE = 2;
    public static final int LUCKY_BOX_DEDUCTION_CATEGORY_GARVORIA_ALONE = 3;
    public static final int LUCKY_BOX_DEDUCTION_CATEGORY_GARVORIA_TOGETHER = 4;
    /**
     * Item types are five-digit strings, compared as text.
     */
    public static final String LUCKY_BOX_ITEM_TYPE_RED = "10001";
    public static final String LUCKY_BOX_ITEM_TYPE_BLUE = "10002";
    public static final String LUCKY_BOX_ITEM_TYPE_GOLD = "10003";
    /**
     * "0" and "1" as strings.
     */
    public static final String LUCKY_BOX_WEEKLY_RESULT_REMAIN = "0";
    public static final String LUCKY_BOX_WEEKLY_RESULT_ALREADY = "1";
    /**
     * Prize types "1" to "4" as strings.
     */
    public static final String LUCKY_BOX_PRIZE_TYPE_VOUCHER = "1";
    public static final String LUCKY_BOX_PRIZE_TYPE_NO_BOOKING_FEE = "2";
    public static final String LUCKY_BOX_PRIZE_TYPE_NO_REFUND_FEE = "3";
    public static final String LUCKY_BOX_PRIZE_TYPE_MONTH_CARD = "4";
    /**
     * Declared out of numeric order: home dialog 1, pal store list 2, pal store detail 3, pay
     * complete 4.
     */
    public static final int LUCKY_BOX_ENTER_TYPE_HOME_DIALOG = 1;
    public static final int LUCKY_BOX_ENTER_TYPE_PAL_STORE_DETAIL = 3;
    public static final int LUCKY_BOX_ENTER_TYPE_PAY_COMPLETE = 4;
    public static final int LUCKY_BOX_ENTER_TYPE_PAL_STORE_LIST = 2;
    /**
     * Static but not final, so these are not compile-time constants: readers fetch the current
     * value at run time, and any assignment elsewhere changes it for every reader.
     */
    public static String CHANNEL_EMAIL = "Email";
    public static String CHANNEL_FACEBOOK = "Facebook";
    public static String CHANNEL_GOOGLE = "Google";
    /**
     * Mutable ints, like the channel strings above.
     */
    public static int TIP_TYPE_PRODUCT = 2;
    public static int TIP_SUB_TYPE_SUPPLIER = 1;
    /**
     * Levels 0 and 100, mutable like the fields above.
     */
    public static int SERVICE_WARN_LEVEL_NORMAL = 0;
    public static int SERVICE_WARN_LEVEL_EXCEPTION = 100;
    /**
     * Mutable product type strings in PascalCase.
     */
    public static String PAL_STORE_PRODUCT_TYPE_FLASHSALE = "FlashSales";
    public static String PAL_STORE_PRODUCT_TYPE_FEATURED = "Featured";
    public static String PAL_STORE_PRODUCT_TYPE_LUCKYBOX = "LuckyBox";
    /**
     * Two register coupon keys, matched exactly.
     */
    public static final String REGISTER_COUPON_MAIN = "register_coupon_main";
    public static final String REGISTER_COUPON_OTHER = "register_coupon_other";
    /**
     * HTTP codes held as strings for string comparison, unlike the negative int codes
     * BUSINESS_FAILURE_CODE (-999) and NETWORK_TIME_OUT (-99).
     */
    public static final String HTTP_CODE_501 = "501";
    /**
     * Uses the same "I" and four-digit form as the PAY_RESULT_ codes.
     */
    public static final String PAY_ERROR_RECORD = "I0399";
    public static final String HTTP_CODE_302 = "302";
    public static final String HTTP_CODE_200 = "200";

    /**
     * Two refresh event keys, distinct from each other.
     */
    public static final String EVENT_MAIN_COUPON_REFRESH = "event_main_coupon_refresh";
    public static final String EVENT_COUPON_REFRESH = "event_coupon_refresh";
    /**
     * Split trip words in PascalCase.
     */
    public static final String SPLIT_TWOTRIPS = "TwoTrips";
    public static final String SPLIT_MULTIPLETRIPS = "MultipleTrips";

    /**
     * "Success" here also equals COMMON_EVENT_MESSAGE_SUCCESS.
     */
    public static final String STATE_SUCCESS = "Success";
    public static final String STATE_WARNING = "Warning";
    public static final String STATE_FAILURE = "Failure";
    public static final String STATE_PARTIALFAILURE = "PartialFailure";

    /**
     * Tab names as capitalised words; the field names match their values.
     */
    public static class NavigationTab {
        public static final String Search = "Search";
        public static final String Order = "Order";
        public static final String Favourite = "Favourite";
        public static final String Account = "Account";
    }

    /**
     * Key strings for stored settings, mixing lower-case and upper-case forms, so each must be
     * read back with its exact text.
     */
    public static class CommonKv {
        public static final String TP_FAVORITE_SEASON_CLICK = "tp_favorite_season_click";
        public static final String SUPPORT_MOCK_LOCATION = "SUPPORT_MOCK_LOCATION";
        public static final String DEBUG_ENABLE_RNDEBUG = "enableRNDebug";
        public static final String DEBUG_SHOW_DEV_TOOLS = "DEBUG_SHOW_DEV_TOOLS";
    }

    /**
     * Source keys in in/out pairs, all lower case with underscores.
     */
    public static class LiveTrackerSource {
        public static final String FAVOURITE_IN = "favourite_in";
        public static final String FAVOURITE_OUT = "favourite_out";
        public static final String GB_TRAIN_CHANGE_IN = "gb_train_change_in";
        public static final String GB_TRAIN_CHANGE_OUT = "gb_train_change_out";
        public static final String EU_TRAIN_CHANGE_IN = "eu_train_change_in";
        public static final String EU_TRAIN_CHANGE_OUT = "eu_train_change_out";
        public static final String GB_TRAIN_IN = "gb_train_in";
        public static final String GB_TRAIN_OUT = "gb_train_out";
        public static final String EU_TRAIN_IN = "eu_train_in";
        public static final String EU_TRAIN_OUT = "eu_train_out";
        public static final String COACH_IN = "coach_in";
        public static final String COACH_OUT = "coach_out";
        public static final String ORDER_VALID_IN = "order_valid_in";
        public static final String ORDER_VALID_OUT = "order_valid_out";
    }

    /**
     * Declared without static, so it is an inner class: creating one needs an enclosing Constants
     * instance, but its static final int constants are read as Constants.LiveTrackerTipType.DELAY
     * without any instance.
     */
    public class LiveTrackerTipType {
        public static final int DELAY = 1;
        public static final int DELAY_AFFECT = 2;
        public static final int CANCELLED = 3;
        public static final int DISRUPTION_ALERT = 4;
        public static final int BUS_REPLACE = 5;
    }

    /**
     * Three ints, 0 to 2, with 0 for no auto jump.
     */
    public static class BusListSource {
        public static final int NOT_AUTOJUMP = 0;
        public static final int UK_AUTO_JUMP = 1;
        public static final int EU_AUTO_JUMP = 2;
    }

    /**
     * Lower-case station role words.
     */
    public static class StationType {
        public static final String DEPART = "depart";
        public static final String ARRIVE = "arrive";
        public static final String VIA = "via";
        public static final String AVOID = "avoid";

    }

    /**
     * Station sources 0 to 3.
     */
    public static class StationSource {
        public static final int NORMAL = 0;
        public static final int FAVORITE = 1;
        public static final int VIA_AVOID = 2;
        public static final int CRN = 3;
    }

    /**
     * Split kinds as PascalCase words, a separate encoding from SPLIT_CHANGE_TYPE_ and
     * TRAIN_LIST_TYPE_.
     */
    public static class SplitType {
        public static final String CommonTrain = "CommonTrain";
        public static final String TransferSplit = "TransferSplit";
        public static final String MergeSplit = "MergeSplit";
    }

    /**
     * Lower-case tip item words.
     */
    public static class TipItemType {
        public static final String Information = "information";
        public static final String Benefits = "benefits";
        public static final String Announcement = "announcement";

    }

    /**
     * Patterns kept as strings. String.matches compiles the pattern on each call and needs the
     * whole input to match, while Pattern.find accepts a match anywhere unless the anchors prevent
     * it.
     */
    public static class Regex {
        /**
         * Exactly 11 upper-case letters or digits: "ABC12345678" passes, "abc12345678" fails here
         * but passes TICKET_NUMBER_2.
         */
        public static final String TICKET_NUMBER = "^[A-Z0-9]{11}$";

        /**
         * Two digits, one whitespace, a month word, one whitespace and four digits, anchored with
         * $ only. With find, any text that ends in that shape matches. "Jun|June" still accepts
         * "June", because the engine backtracks to the longer choice when the whitespace after
         * "Jun" is missing.
         */
        public static final String UK_DATE = "\\d{2}[\\s]{1}(Jan|Feb|Mar|Apr|May|Jun|June|Jul|July|Aug|Sep|Sept|Oct|Nov|Dec)[\\s]{1}\\d{4}$";

        /**
         * Exactly three upper-case letters, so "ABC" passes and "abc" or "ABCD" fails.
         */
        public static final String STATION_OFFICIAL_CODE = "^[A-Z]{3}$";

        /**
         * Two three-letter codes joined by a hyphen with at most one whitespace on each side:
         * "ABC-DEF" and "ABC - DEF" pass, "ABC  -DEF" fails.
         */
        public static final String STATION_OFFICIAL_CODE_TOTAL = "^[A-Z]{3}[\\s]?-[\\s]?[A-Z]{3}$";

        /**
         * Two three-letter codes with any amount of whitespace and no hyphen between them:
         * "ABCDEF" and "ABC   DEF" pass, "ABC-DEF" fails.
         */
        public static final String STATION_OFFICIAL_CODE_TOTAL_2 = "^[A-Z]{3}\\s*[A-Z]{3}$";
        /**
         * Like TICKET_NUMBER but also accepts lower-case letters, still exactly 11 characters.
         */
        public static final String TICKET_NUMBER_2 = "^[A-Za-z0-9]{11}$";

        /**
         * Two lookaheads need at least one ASCII lower-case and one ASCII upper-case letter;
         * accented letters count as neither. "Abcdefg1" passes.
         */
        public static final String CONTAINS_UPPER_AND_LOWER_CASE = "(?=.*[a-z])(?=.*[A-Z]).+";
        /**
         * With matches, the whole input must be eight or more characters; because . excludes line
         * terminators, a long input with a newline fails.
         */
        public static final String AT_LEAST_8_CHARACTERS = ".{8,}";
        /**
         * Needs at least one ASCII digit 0 to 9; "Abcdefg1" passes, "abcdefgh" fails.
         */
        public static final String AT_LEAST_1_NUMBER = ".*\\d+.*";

    }


    /**
     * Android package names, compared exactly.
     */
    public static class PackageName {
        public static final String FACEBOOK = "com.facebook.katana";
        public static final String TWITTER = "com.twitter.android";
        public static final String INSTAGRAM = "com.instagram.android";
        public static final String TIKTOK = "com.ss.android.ugc.trill";

    }

    /**
     * Share channel display names, some with spaces, so "InstagramStory" does not match
     * INSTAGRAM_STORY.
     */
    public static class ShareChannel {
        public static final String FACEBOOK = "Facebook";
        public static final String TWITTER = "Twitter";
        public static final String TELEGRAM = "Telegram";
        public static final String MESSENGER = "Messenger";
        public static final String WHATSAPP = "WhatsApp";
        public static final String MORE = "More";
        public static final String INSTAGRAM = "Instagram";
        public static final String INSTAGRAM_STORY = "Instagram Story";
        public static final String FACEBOOK_STORY = "Facebook Story";
    }


    /**
     * One source value, 1.
     */
    public static class LoginSource {
        //引导登录
        public static final int GUIDE_LOGIN = 1;
    }

    /**
     * Three ints, 1 to 3, with no 0.
     */
    public static class GarvoriaInfo {
        public static final int INCOMPLETE = 1;
        public static final int COMPLETE = 2;
        public static final int TIMEOUT = 3;
    }

    /**
     * Row kinds 0 to 4; REFRESH is 4 here, unlike the top-level REFRESH of 1.
     */
    public static class Search {
        public static final int NORMAL = 0;
        public static final int HEADER = 1;
        public static final int FOOTER = 2;
        public static final int TIME_SELECT = 3;
        public static final int REFRESH = 4;
    }

    /**
     * Search source words in PascalCase.
     */
    public static class SearchSource {
        public static final String HOME_SEARCH = "HomeSearch";
        public static final String HOME_WATERFALL_SEARCH = "HomeWaterfallSearch";
        public static final String EXCHANGE_SEARCH = "ExchangeSearch";
        public static final String FAVOURITE_SEARCH = "FavouriteSearch";
    }


    /**
     * Lower-case words with underscores, except "euStar_train", which mixes case; match each one
     * exactly.
     */
    public static class BusinessType {
        public static final String DE_TRAIN = "de_train";
        public static final String FR_TRAIN = "fr_train";
        public static final String ES_TRAIN = "es_train";
        public static final String IT_TRAIN = "it_train";
        public static final String EUSTAR_TRAIN = "euStar_train";

    }

    /**
     * Tab words with a capital first letter.
     */
    public static class TabType {
        public final static String TRAIN = "Train";
        public final static String COACH = "Coach";
        public final static String FLIGHT = "Flight";
    }

    /**
     * Garvoria statuses are the strings "0" to "4", while GarvoriaInfo uses the ints 1 to 3.
     */
    public static class GarvoriaStatus {
        public static final String INIT = "0";
        public static final String ON_LINE = "1";
        public static final String LOCKED = "2";
        public static final String EXPIRED = "3";
        public static final String UN_BIND = "4";
    }

    /**
     * Two unread values (0 and 1), READ as 2 and DELETE as 4; 3 is not used, so an unread test has
     * to accept both 0 and 1.
     */
    public static class MessageStatus {
        public static final int UNREAD_ZERO = 0;
        public static final int UNREAD_ONE = 1;
        public static final int READ = 2;
        public static final int DELETE = 4;
    }

    /**
     * GROUPING and TICKETED are PascalCase, but FAILED is all upper case, so "Failed" does not
     * match it under equals.
     */
    public static class GarvoriaOrderStatus {
        public static final String GROUPING = "Grouping";
        public static final String TICKETED = "Ticketed";
        public static final String FAILED = "FAILED";
    }

    /**
     * Recognize types 0 to 6, with 0 for all.
     */
    public static class RecognizeType {
        public static final int TYPE_RECOGNIZE_ALL = 0;
        public static final int TYPE_RECOGNIZE_NUMBER = 1;
        public static final int TYPE_RECOGNIZE_STATION_TOTAL = 2;
        public static final int TYPE_RECOGNIZE_STATION_FROM = 3;
        public static final int TYPE_RECOGNIZE_STATION_TO = 4;
        public static final int TYPE_RECOGNIZE_DATE = 5;
        public static final int TYPE_RECOGNIZE_NEED = 6;
    }

    /**
     * Guide values 0 to 2, with 0 for not shown.
     */
    public static class FavoriteGuide {
        public static final int noShow = 0;
        public static final int Show_One = 1;
        public static final int Show_Tow = 2;

    }


    /**
     * Flag keys whose values equal their camelCase field names.
     */
    public static class UserFlag {
        /**
         * 用户沉降标签
         **/
        public static final String isNewPaidUser = "isNewPaidUser";
        public static final String hasUnActivatedGarvoria = "hasUnActivatedGarvoria";
    }

    /**
     * 8000 and 8100 lie above every top-level REQUEST_ code (100 to 2000), so they never collide
     * with those.
     */
    public static class RequestCode {
        public final static int Region = 8000;
        public final static int Edit_Phone_Number = 8100;

    }
}
