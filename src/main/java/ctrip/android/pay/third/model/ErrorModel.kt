/*
 * Error detail carried in payment results; both fields default to empty strings.
 */
package ctrip.android.pay.third.model

data class ErrorModel(
    val code: String? = "",
    val desc: String? = ""
)
