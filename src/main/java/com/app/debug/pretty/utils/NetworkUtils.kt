/*
 * Finds one IP address of this device by scanning network interfaces that are up and not loopback.
 * It returns the first IPv4 or IPv6 address, as requested. It returns an empty string when none
 * matches or when enumeration throws a SocketException.
 */
package com.app.debug.pretty.utils

import com.tencent.matrix.trace.core.AppMethodBeat

import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.LinkedList
import java.util.Locale

object NetworkUtils {
    fun getIPAddress(useIPv4: Boolean): String? {
        AppMethodBeat.i(17163)
        try {
            val nis = NetworkInterface.getNetworkInterfaces()
            val adds = LinkedList<InetAddress>()
            while (nis.hasMoreElements()) {
                val ni = nis.nextElement()
                // Skip interfaces that are down or loopback
                if (!ni.isUp || ni.isLoopback) {
                    continue
                }
                val addresses = ni.inetAddresses
                while (addresses.hasMoreElements()) {
                    // addFirst reverses the collection order, so addresses from later interfaces
                    // are checked first.
                    adds.addFirst(addresses.nextElement())
                }
            }
            for (add in adds) {
                if (!add.isLoopbackAddress) {
                    val hostAddress = add.hostAddress
                    // A colon marks an IPv6 literal; dotted IPv4 strings contain none.
                    val isIPv4 = hostAddress.indexOf(':') < 0
                    if (useIPv4) {
                        if (isIPv4) {
                            AppMethodBeat.o(17163)
                            return hostAddress
                        }
                    } else {
                        if (!isIPv4) {
                            // The %-suffixed zone id is stripped and the rest is uppercased:
                            // fe80::1%wlan0 becomes FE80::1.
                            val index = hostAddress.indexOf('%')
                            AppMethodBeat.o(17163)
                            return if (index < 0) hostAddress.uppercase(Locale.getDefault()) else hostAddress.substring(0, index).uppercase(Locale.getDefault())
                        }
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }

        AppMethodBeat.o(17163)
        return ""
    }
}
