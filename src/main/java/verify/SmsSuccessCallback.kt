/*
 * A single callback with no arguments, getSMSSuccess, that returns nothing.
 */
package verify

interface SmsSuccessCallback {
    fun getSMSSuccess()
}
