/*
 * Callback passed to start3dsPay that receives the payment result as one string.
 */
package pririria

interface ResultCallback {
    fun onResult(result: String)
}
