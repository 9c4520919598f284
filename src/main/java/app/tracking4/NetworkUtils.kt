/*
 * Finds a local IP address by scanning every network interface and skipping loopback addresses.
 * The first IPv4 address ends the scan. Otherwise the first other address is kept with any '%'
 * zone suffix removed, and an empty string is returned when none exists. The file also reads the
 * display's real size in pixels.
 */
@file:JvmName("NetworkUtils")

package app.tracking4

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.WindowManager

import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.regex.Pattern

// Fetch device local IP address at the moment
@Throws(SocketException::class)
fun getLocalIpAddress(): String? {
    var address: String? = null
    Collections.list(NetworkInterface.getNetworkInterfaces()).forEach { intf ->
        Collections.list(intf.inetAddresses).filterNot {
            it.isLoopbackAddress
        }.map {
             it.hostAddress
        }.forEach {
            // This return exits getLocalIpAddress itself, because forEach is inline.
            if (isIpv4Address(it)) {
                return it
            }
            if (address == null) {
                // Only the text before '%' is kept, which drops the interface scope of a scoped
                // address.
                val index = it.indexOf('%')
                address = if (index < 0) {
                    it
                } else {
                    val tmp = it.substring(0, index)
                    tmp
                }
            }
        }
    }
    address = address ?: ""
    if (TextUtils.isEmpty(address)) return ""
    return address as String
}

fun getRealScreenSize(context: Context?): IntArray {
    val point = Point()
    // A null context or a missing WindowManager leaves the point at its default, so the result is
    // [0, 0].
    val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    windowManager?.defaultDisplay?.getRealSize(point)
    return intArrayOf(point.x, point.y)
}

/**
 * 判断是否是 IPv4
 */
private fun isIpv4Address(stringAddress: String): Boolean {
    val matcher = Pattern.compile("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$").matcher(stringAddress)
    var isIpv4Address = false
    var part = 0
    if (matcher.matches()) {
        isIpv4Address = true
        for (i in 1 until matcher.groupCount()) {
            part = Integer.parseInt(matcher.group(i))
            // The pattern allows up to three digits, so a value such as 300 in the first part
            // makes the address fail this check.
            if (part < 0 || part > 255) {
                isIpv4Address = false
                break
            }
        }
    }
    return isIpv4Address
}
