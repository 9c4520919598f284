/*
 * Holds one process-wide DnsConfigStation and forwards the DNS switches, timeout, try count and
 * performance reports to it. The station must be assigned through dnsConfigStation before any
 * forwarding method runs; until then the getter throws UninitializedPropertyAccessException. Every
 * member first calls PatchProxy.proxy with changeQuickRedirect and its own id. When the result
 * reports isSupported, it returns that result, or returns early for the setter and Unit methods,
 * and skips its normal body. saveOnNecessary does not use the station and delegates to
 * LocalDnsConfig.saveInstance.
 */
package com.ctrip.ibu.network

import com.ctrip.ibu.network.dns.LocalDnsConfig
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Ibu Dns config
 */
object IbuDnsConfig {

    const val TAG_IBU_DNS = "IBU-DNS"

    /**
     * Redirect handed to PatchProxy.proxy by every member of this object.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    var dnsConfigStation: DnsConfigStation
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 16923, arrayOf<Class<*>>())
            if (result.isSupported) return result.result as DnsConfigStation
            // A null backing value means the setter has never stored a station.
            return stationBacking
                    ?: throw UninitializedPropertyAccessException("lateinit property dnsConfigStation has not been initialized")
        }
        set(value) {
            // When the proxy handles the assignment, stationBacking keeps its previous value.
            if (PatchProxy.proxy(arrayOf<Any?>(value), null, changeQuickRedirect, true, 16924, arrayOf<Class<*>>(DnsConfigStation::class.java)).isSupported) return

            stationBacking = value
        }

    private var stationBacking: DnsConfigStation? = null

    /**
     * Http Dns switch
     */
    @JvmStatic
    fun isHttpDnsEnable(): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 16925, arrayOf<Class<*>>())
            if (result.isSupported) return result.result as Boolean
            // Throws if no station has been assigned yet, through the dnsConfigStation getter.
            return dnsConfigStation.isHttpDnsEnable()
        }

    /**
     * Local Dns Cache switch
     */
    @JvmStatic
    fun isLocalDnsEnable(): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 16926, arrayOf<Class<*>>())
            if (result.isSupported) return result.result as Boolean
            return dnsConfigStation.isLocalDnsEnable()
        }

    /**
     * Http Dns timeout
     */
    @JvmStatic
    fun httpDnsTimeout(): Long {
        val result = PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 16927, arrayOf<Class<*>>())
        if (result.isSupported) return result.result as Long
        return dnsConfigStation.httpDnsTimeout()
    }

    /**
     * Http Dns Try Count
     */
    @JvmStatic
    fun httpDnsTryCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 16928, arrayOf<Class<*>>())
        if (result.isSupported) return result.result as Int
        return dnsConfigStation.httpDnsTryCount()
    }

    /**
     * Report Dns performance
     */
    @JvmStatic
    fun reportDnsPerformance(timeConsuming: Long, data: Map<String, Any?>) {
        // The primitive class for Long matches the JVM signature, which takes a primitive long
        // parameter.
        if (PatchProxy.proxy(arrayOf<Any?>(timeConsuming, data), null, changeQuickRedirect, true, 16929, arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Map::class.java)).isSupported) return

        return dnsConfigStation.reportDnsPerformance(timeConsuming, data)
    }

    /**
     * Save local dns config
     */
    @JvmStatic
    fun saveOnNecessary() {
        if (PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 16930, arrayOf<Class<*>>()).isSupported) return

        LocalDnsConfig.saveInstance()
    }
}
