package ctrip.android.pay.verifycomponent.model

/**
 * Card facts a verification may ask for, with the authType the services use for each
 * (7 card number, 8 expiry date, 9 CVV).
 */
enum class AuthTypeEnum(val type: Int) {
    NONE(0),
    CARDNO(7),
    EXPIREDATE(8),
    CVV(9)
}
