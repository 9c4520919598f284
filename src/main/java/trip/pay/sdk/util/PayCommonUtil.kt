/*
 * Helpers that find the device's local IP address and the display's full pixel size. getIPAddress
 * walks every network interface and its addresses and uses the private isIPv4Address regex check
 * to prefer an IPv4 address. getWindowRealSize reads the default display from the window service.
 */
package trip.pay.sdk.util

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.WindowManager
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.regex.Pattern

/**
 * 获取当前机器IP地址
 */
@Throws(SocketException::class)
fun getIPAddress(): String? {
    // Holds the first non-loopback address that is not IPv4, used only if no IPv4 address turns
    // up; an IPv4 match returns at once from inside both loops.
    var hostIP: String? = null
    val nis: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
    val nisList = nis.toList()
    var ia: InetAddress? = null
    nisList?.forEach {
        val ias = it.inetAddresses
        val iaList = ias.toList()
        iaList?.forEach {
            ia = it
            if (!ia?.isLoopbackAddress!!) {
                val ip = ia?.hostAddress
                // 优先返回IPv4地址，否则记录第一个非IPv4地址（去掉%之后的部分）
                if (isIPv4Address(ip!!)) {
                    hostIP = ip
                    return hostIP
                } else {
                    if (hostIP == null) {
                        if (ip.indexOf('%') < 0) {
                            hostIP = ip
                        } else {
                            // Drops the zone suffix, e.g. "fe80::1%wlan0" becomes "fe80::1".
                            hostIP = ip.substring(0, ip.indexOf('%'))
                        }
                    }
                }
            }
        }
    }

    // With only loopback addresses or no addresses at all, the result is an empty string rather
    // than null.
    if(TextUtils.isEmpty(hostIP)) {
        hostIP =""
    }
    return hostIP
}

/**
 * 获取屏幕分辨率
 */
fun getWindowRealSize(context: Context?): IntArray {
    val point = Point()
    (context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getRealSize(
        point
    )
    // With a null context or no WindowManager the Point keeps its defaults, so the result is [0,
    // 0].
    return intArrayOf(point.x, point.y)
}

/**
 * 是否是Ipv4地址
 */
private fun isIPv4Address(stringAddress: String): Boolean {
    val pattern = Pattern.compile("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\$")
    val matcher = pattern.matcher(stringAddress)
    var res = false
    // 其每个数值的范围一般为0~255
    if (matcher.matches()) {
        val count = matcher.groupCount()
        if (count > 1) {
            for (i in 1 until count) {
                val value = matcher.group(i)
                if (value.toInt() < 0 || value.toInt() > 255) {
                    return false
                }
            }
        }
        res = true
    }
    return res
}
