package com.ctrip.ibu.network

/**
 * Http Dns Config Station
 */
interface DnsConfigStation {

    /**
     * Dns Query Timeout  mills
     */
    fun httpDnsTimeout(): Long

    /**
     * Dns Query Try Count
     */
    fun httpDnsTryCount(): Int

    /**
     * Dns query switch
     */
    fun isHttpDnsEnable(): Boolean

    /**
     * Local dns local cache switch
     */
    fun isLocalDnsEnable(): Boolean

    /**
     * Report Dns performance
     */
    fun reportDnsPerformance(timeConsuming: Long, data: Map<String, Any?>)
}
