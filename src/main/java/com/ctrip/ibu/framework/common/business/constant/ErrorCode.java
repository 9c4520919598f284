/*
 * Integer result and error codes built from base offsets, plus string codes for network, parsing
 * and response failures. The int and string sets are separate: None is the int -1, while string
 * codes such as CODE_UNKNOW use their own values.
 */
package com.ctrip.ibu.framework.common.business.constant;

/**
 *常用的错误代码
 */

public class ErrorCode {

    public static final int None = -1;
    public static final int OK = 1;
    public static final int Error = 2;
    public static final int Exception = 3;

    /**
     * These three stand apart from the ranged codes below: 9999, 999 and 1000.
     */
    public static final int Unknown = 9999;
    public static final int Null = 999;
    public static final int DataEmpty = 1000;

    public static final int AccountErrorBegin = 200;
    /**
     * LoginErrorBegin is 220, so the login codes resolve to 221 to 224 and AutoRegFailed to 230;
     * declaration order differs from value order.
     */
    public static final int LoginErrorBegin = AccountErrorBegin + 20;
    public static final int LoginFailed = LoginErrorBegin + 1;
    public static final int LoginInvalid = LoginErrorBegin + 4;
    public static final int LoginInvalidUserName = LoginErrorBegin + 2;
    public static final int LoginInvalidPassword = LoginErrorBegin + 3;
    public static final int AutoRegFailed = LoginErrorBegin + 10;//自动注册失败

    //注册结果码加200得到对应的错误码
    public static int getRegisterErrorCode(int errorCode){
        return errorCode+200;
    }

    /**
     * Booking codes are 300 plus an offset and are declared out of value order, for example
     * GuestFirstNameEnglishOnly (316) before GuestLastNameInvalid (310), with the contact codes
     * 304 to 306 last.
     */
    public static final int BookErrorBegin = 300;
    public static final int BookErrorCantBook = BookErrorBegin + 7;
    public static final int GuestInvalid = BookErrorBegin + 8;
    public static final int GuestFirstNameInvalid = BookErrorBegin + 9;
    public static final int GuestFirstNameEnglishOnly = BookErrorBegin + 16;
    public static final int GuestLastNameInvalid = BookErrorBegin + 10;
    public static final int GuestCountryInvalid = BookErrorBegin + 11;
    public static final int GuestBirthInvalid = BookErrorBegin + 12;
    public static final int GuestIDCardTypeInvalid = BookErrorBegin + 13;
    public static final int GuestIDCardNOInvalid = BookErrorBegin + 14;
    public static final int GuestGenderInvalid = BookErrorBegin + 15;
    public static final int GuestLastNameEnglishOnly = BookErrorBegin + 18;
    public static final int GuestChineseNameInvalid = BookErrorBegin + 19;
    public static final int GuestNameTooLong = BookErrorBegin + 21;
    public static final int GuestNameInvalid = BookErrorBegin + 22;

    public static final int TooManyPassengers = BookErrorBegin + 23;
    public static final int TooFewPassengers = BookErrorBegin + 24;

    public static final int ContactPersonNameInvalid = BookErrorBegin + 4;
    public static final int ContactEmailInvalid = BookErrorBegin + 5;
    public static final int ContactPhoneNumberInvalid = BookErrorBegin + 6;

    /**
     * FlightsErrorBegin is 450, giving 451 to 455 for the five flight checks.
     */
    public static final int FlightsErrorBegin = BookErrorBegin + 150;
    public static final int FlightsErrorInvalidDepartCity = FlightsErrorBegin + 1;
    public static final int FlightsErrorInvalidArrivalCity = FlightsErrorBegin + 2;
    public static final int FlightsErrorCityMustBeDifferent = FlightsErrorBegin + 3;
    public static final int FlightsErrorInvalidDepartDate = FlightsErrorBegin + 4;
    public static final int FlightsErrorInvalidReturnDate = FlightsErrorBegin + 5;

    public static final String PARSE_ERROR = "-1003";
    public static final String AuthFailureError = "-1006";
    public static final String NETWORK_ERROR = "-1002";
    public static final String NO_CONNECTION_ERROR = "-1001";

    /**
     * Kept as strings so the leading zeros stay part of each code; as an int, -04200000 would read
     * as -4200000.
     */
    public static final String FACEBOOK_LOGIN_FAILURE = "-04200000";
    public static final String FACEBOOK_LOGIN_NOCONNECT_FAILURE = "-04200001";
    public static final String FACEBOOK_SIGNIN_FAILURE = "042614002";

    public static final String CODE_SUCCESS = "200";


    /**
     * CODE_ACK_NOT_SUCCESS has four digits, while the others here have six: 1000xx for parsing,
     * URL, timeout and host failures, and 3000xx for API and TCP response problems.
     */
    public static final String CODE_ACK_NOT_SUCCESS = "3000";
    public static final String CODE_PARSE_FROM_JSON_ERROR = "100002";
    public static final String CODE_PARSE_TO_JSON_ERROR = "100001";
    public static final String CODE_MALFORMED_URL = "100005";
    public static final String CODE_NETWORK_TIME_OUT = "100003";
    public static final String CODE_UNKNOWN_HOST = "100004";
    public static final String CODE_API_ERROR_CODE_NOT_DEFINED = "300002";

    public static final String CODE_TCP_UNKNOW = "300003";
    public static final String CODE_TCP_RESP_NULL = "300004";
    public static final String CODE_TCP_RESP_BODY_NULL_EMPTY = "300005";
    public static final String ERROR_NULL_RESP_PARAMS = "500001";

    public static final String CODE_UNKNOW = "-2";
}
