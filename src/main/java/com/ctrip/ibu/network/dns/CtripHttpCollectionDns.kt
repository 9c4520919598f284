/*
 * Same resolver as the fixed-order one, except that the source order is chosen per lookup from the
 * experiment group reported by DnsConfigManager, before the shared lookup helper runs.
 */
package com.ctrip.ibu.network.dns

import com.ctrip.ibu.network.IbuDnsConfig
import ctrip.android.dns.DnsConfigManager
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

object CtripHttpCollectionDns : Dns {
    /**
     * 获取DNS的优先级，目前默认是按照 系统DNS => Http Dns => 本地DNS
     */
    private val collection: ArrayList<IbuDns> = arrayListOf(SystemDns(), HttpDns(), LocalDns())

    private val dnsImp: List<IbuDns>
        get() {
            val abVersion = DnsConfigManager.getInstance().dnsABVersion()
            return if ("B" == abVersion) {
                arrayListOf(SystemDns(), HttpDns(), LocalDns())
            } else if ("C" == abVersion) {
                arrayListOf(HttpDns(), SystemDns(), LocalDns())
            } else {
                collection
            }
        }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        return lookup(hostname, dnsImp).also {
            if (IbuDnsConfig.isLocalDnsEnable()) {
                postLocalDnsUpdate(hostname, it)
            }
        }
    }

}
