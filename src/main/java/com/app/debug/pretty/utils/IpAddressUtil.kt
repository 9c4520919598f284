package com.app.debug.pretty.utils

import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.LinkedList
import java.util.Locale

/**
 * Finds the device's own IP address as text, IPv4 or IPv6 as requested. It collects every address
 * on interfaces that are up and not loopback, then returns the first address of the requested
 * family.
 */
object IpAddressUtil {
    fun getIpAddress(useIPv4: Boolean): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            val addrList = LinkedList<InetAddress>()
            while (en.hasMoreElements()) {
                val netInterface = en.nextElement()
                if (!netInterface.isUp || netInterface.isLoopback) {
                    continue
                }

                val addresses = netInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    // addFirst reverses the enumeration order, so addresses from the last
                    // interface enumerated are checked first.
                    addrList.addFirst(addresses.nextElement())
                }
            }

            for (addr in addrList) {
                if (addr.isLoopbackAddress) {
                    continue
                }

                val sAddr = addr.hostAddress
                // The family is decided only by whether the text contains a colon.
                val isIPv4ddress = sAddr.indexOf(':') < 0
                if (useIPv4) {
                    if (isIPv4ddress) {
                        return sAddr
                    }
                } else {
                    if (!isIPv4ddress) {
                        // For IPv6, any scope suffix after '%' is cut off and the rest is
                        // uppercased: "fe80::1%wlan0" becomes "FE80::1".
                        val delim = sAddr.indexOf('%')
                        return if (delim < 0) sAddr
                            .uppercase(Locale.getDefault()) else sAddr.substring(0, delim)
                            .uppercase(
                                Locale.getDefault()
                            )
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        // Returns "" when no address of the requested family exists or when enumeration throws
        // SocketException.
        return ""
    }
}
