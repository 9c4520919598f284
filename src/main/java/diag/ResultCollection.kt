/*
 * Gathers addresses and errors from result nodes, then getAddresses turns them into one outcome:
 * any address wins, otherwise the recorded errors are thrown.
 */
package diag

import ctrip.android.dns.CollectionException
import java.net.InetAddress
import java.net.UnknownHostException

class ResultCollection {
    private val addresses: MutableList<InetAddress> = mutableListOf()
    private val errors: MutableList<Exception> = mutableListOf()

    fun addError(error: Exception) {
        errors.add(error)
    }

    fun addAddresses(result: List<InetAddress>) {
        addresses.addAll(result)
    }

    fun hasAddresses(): Boolean = addresses.isNotEmpty()

    @Throws(UnknownHostException::class)
    fun getAddresses(): List<InetAddress> {
        // Addresses win even when errors were also recorded; the live list is returned, not a
        // copy.
        if (addresses.isNotEmpty()) return addresses

        if (errors.isEmpty()) {
            // Nothing at all was recorded.
            throw UnknownHostException("Unknown error from DnsResult")
        }

        if (errors.size == 1) {
            // A single error is rethrown unchanged, keeping its own type and stack trace.
            throw errors[0]
        }

        // Several failures: wrap them all as the cause of one UnknownHostException.
        val condensedError = UnknownHostException()
        val collectedErrors = CollectionException()
        for (error in errors) {
            collectedErrors.collect(error)
        }
        throw condensedError.initCause(collectedErrors)
    }
}
