/*
 * Holds a PayPal pay-later type name and the result status codes 0 to 4, from success to query
 * result.
 */
package ctrip.android.pay.third

object PayThirdConstants {

    const val PAY_TYPE_PAYPAL_LATER = "PaypalPayLater"


    object RESULT {
        const val STATUS_CODE_SUCCESS = 0
        const val STATUS_CODE_FAIL = 1
        const val STATUS_CODE_CANCEL = 2
        const val STATUS_CODE_CONTINUE_PAY = 3
        const val STATUS_CODE_QUERY_RESULT = 4
    }
}
