/*
 * Resolves host names through OkHttp's Dns.SYSTEM, the platform resolver, and exposes it as an
 * IbuDns whose description is dns_over_system. Whether it is enabled is left to the IbuDns
 * default, and both lookup and isEnable yield to PatchProxy when a patch handles them.
 */
package com.ctrip.ibu.network.dns

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class SystemDns : IbuDns {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun description() = "dns_over_system"

    override fun isEnable(): Boolean {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17100, arrayOf<Class<*>>())
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        return super.isEnable()
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(hostname), this, changeQuickRedirect, false, 17099,
                arrayOf<Class<*>>(String::class.java))
        if (patchResult.isSupported) {
            return patchResult.result as List<InetAddress>
        }
        // Dns.SYSTEM throws UnknownHostException when the name cannot be resolved, and this method
        // passes that exception on unchanged, as declared above.
        return Dns.SYSTEM.lookup(hostname)
    }
}
