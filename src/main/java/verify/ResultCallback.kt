/*
 * Reports a finished flag and an optional message. As a fun interface, it accepts a lambda.
 */
package verify

fun interface ResultCallback {
    fun onResult(finished: Boolean, message: String?)
}
