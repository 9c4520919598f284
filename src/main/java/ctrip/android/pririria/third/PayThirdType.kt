/*
 * Source-only marker for pay type strings, whose constants are task class simple names.
 */
package ctrip.android.pririria.third

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class PayThirdType {
    companion object {
        /**
         * When passed to PayThirdFactory, this value makes it load
         * ctrip.android.pririria.thirdtask.GooglePayTask.
         */
        const val GOOGLE_PAY = "GooglePayTask"
        const val PAY_PAL = "PayPalTask"
    }
}
