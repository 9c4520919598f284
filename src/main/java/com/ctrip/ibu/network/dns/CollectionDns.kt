/*
 * Resolves hostnames for OkHttp by trying the fixed source list in order through the shared lookup
 * helper, stopping at the first source that succeeds.
 */
package com.ctrip.ibu.network.dns

import com.ctrip.ibu.network.IbuDnsConfig
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

object CollectionDns : Dns {
    /**
     * 获取DNS的优先级，目前默认是按照 系统DNS => Http Dns => 本地DNS
     */
    private val collection: ArrayList<IbuDns> = arrayListOf(SystemDns(), HttpDns(), LocalDns())

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        return lookup(hostname, collection).also {
            // Checked on every call; the update receives exactly the list that is returned to the
            // caller.
            if (IbuDnsConfig.isLocalDnsEnable()) {
                postLocalDnsUpdate(hostname, it)
            }
        }
    }

}
