/*
 * Shared constants: one pay type name, one activity request code, and numeric status codes for
 * payment outcomes.
 */
package ctrip.android.pririria.third

object PayThirdConstants {
    const val PAY_TYPE_PAYPAL_LATER = "PaypalPayLater"

    const val GOOGLE_PAY_REQUEST_CODE = 21

    object RESULT {
        const val STATUS_CODE_SUCCESS = 0
        const val STATUS_CODE_FAIL = 1
        const val STATUS_CODE_CANCEL = 2
        const val STATUS_CODE_CONTINUE_PAY = 3
        const val STATUS_CODE_QUERY_RESULT = 4
    }


}
