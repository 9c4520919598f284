/*
 * Retry settings whose attempt count and delay are both fixed at zero.
 */
package network

class RetryPolicy2 {
    val maxAttempts: Int = 0
    val delay: Long = 0
}
