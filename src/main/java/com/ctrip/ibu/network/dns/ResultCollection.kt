/*
 * Gathers addresses and errors from several resolution attempts, then either returns all addresses
 * or throws one exception describing the failures.
 */
package com.ctrip.ibu.network.dns

import java.net.InetAddress
import java.net.UnknownHostException

class ResultCollection {
    private val results: MutableList<InetAddress> = mutableListOf()

    private val errors: MutableList<Exception> = mutableListOf()

    fun isSuccessful(): Boolean {
        return results.isNotEmpty()
    }

    @Throws(UnknownHostException::class)
    fun result(): MutableList<InetAddress> {
        if (results.isEmpty()) {
            // No addresses: no errors gives a generic failure, one error is rethrown as is, and
            // several are gathered into a CollectionException used as the cause.
            when {
                errors.isEmpty() -> throw UnknownHostException("Unknown error")
                errors.size == 1 -> throw errors[0]
                else -> {
                    val ue = UnknownHostException()
                    val cx = CollectionException()
                    errors.forEach {
                        cx.collect(it)
                    }
                    ue.initCause(cx)
                    throw ue
                }
            }
        }
        return results
    }

    fun collectResult(result: List<InetAddress>) {
        results.addAll(result)
    }

    fun collectResult(error: Exception) {
        errors.add(error)
    }
}
