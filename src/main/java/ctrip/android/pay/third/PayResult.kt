package ctrip.android.pay.third

/**
 * Outcome of a third-party pay task, reported with the result codes of [PayThirdConstants.RESULT].
 */
enum class PayResult(val resultCode: Int) {
    SUCCESS(PayThirdConstants.RESULT.STATUS_CODE_SUCCESS),
    FAILD(PayThirdConstants.RESULT.STATUS_CODE_FAIL),
    CANCEL(PayThirdConstants.RESULT.STATUS_CODE_CANCEL)
}
