/*
 * Resolves a hostname from the locally persisted address cache, returning the single address seen
 * most often, and turns any failure into an UnknownHostException.
 */
package com.ctrip.ibu.network.dns

import com.ctrip.ibu.network.IbuDnsConfig
import java.net.InetAddress
import java.net.UnknownHostException

class LocalDns : IbuDns {
    override fun description(): String {
        return "dns_over_local"
    }

    override fun isEnable(): Boolean {
        return IbuDnsConfig.isLocalDnsEnable()
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): MutableList<InetAddress> {
        try {
            val value = LocalDnsConfig.instance.lookup(hostname)
            if (value.isNullOrEmpty())
                // An empty string from the cache means no entry, so it is treated as a miss.
                throw IllegalStateException("Local dns look up null result.")
            return listOf(InetAddress.getByName(value)).toMutableList()
        } catch (e: Exception) {
            // The original exception is kept as the cause.
            val ue = UnknownHostException("Broken local behaviour for dns lookup of $hostname")
            ue.initCause(e)
            throw ue
        }
    }
}
