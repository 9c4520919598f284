/*
 * Collects device identifiers and environment facts: a MAC address from three fallback sources,
 * IMEI or MEID chosen by Android version, the app's package info, and a root check based on su
 * files. getMacAddress tries the wlan0 interface first, then the interface that owns the first
 * non-loopback IPv4 address, then WifiManager. It rejects any result that is empty, equal to the
 * fixed placeholder string, or found in the caller's exclusion list. Many lookups catch
 * exceptions, print the stack trace and return a default instead of throwing.
 */
package com.app.debug.pretty.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import ctrip.foundation.FoundationContextHolder
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration

object DeviceInfo2 {
    /**
     * Walks the interfaces that are up and returns the first non-loopback address whose text has
     * no colon, meaning IPv4. Returns null if none is found or if enumeration throws
     * SocketException.
     */
    private fun getLocalInetAddress(): InetAddress? {
        try {
            val networkInterfaces: Enumeration<*> = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement() as NetworkInterface
                if (!networkInterface.isUp) {
                    continue
                }

                val inetAddresses: Enumeration<*> = networkInterface.inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val inetAddress = inetAddresses.nextElement() as InetAddress
                    if (inetAddress.isLoopbackAddress) {
                        continue
                    }

                    if (inetAddress.hostAddress.indexOf(':') < 0) {
                        return inetAddress
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }

        return null
    }

    private fun getMacByInetAddress(): String? {
        try {
            val inetAddress = getLocalInetAddress()
            if (inetAddress != null) {
                val network = NetworkInterface.getByInetAddress(inetAddress)
                if (network != null) {
                    val macAddress = network.hardwareAddress
                    if (macAddress != null && macAddress.isNotEmpty()) {
                        val sb = StringBuilder()
                        for (b in macAddress) {
                            // The "%02x" format turns a Byte into two lowercase hex digits as an
                            // unsigned value, so -1 becomes "ff". The substring then drops the
                            // trailing colon: bytes 0x0a and 0x1b give "0a:1b".
                            sb.append(String.format("%02x:", b))
                        }
                        return sb.substring(0, sb.length - 1)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The placeholder fails isValidAddress, which sends getMacAddress on to the next source.
        return "02:00:00:00:00:00"
    }

    private fun getWlan0MacAddress(): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val nif = interfaces.nextElement()
                if (nif != null) {
                    // Matches the interface name without regard to case. Only the first wlan0
                    // interface that has a non-empty hardware address is used.
                    if (nif.name.equals("wlan0", true)) {
                        val macAddress = nif.hardwareAddress
                        if (macAddress != null && macAddress.isNotEmpty()) {
                            val sb = StringBuilder()
                            for (b in macAddress) {
                                sb.append(String.format("%02x:", b))
                            }
                            return sb.substring(0, sb.length - 1)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "02:00:00:00:00:00"
    }

    /**
     * Returns the MAC text that WifiManager's connection info reports, unchanged, or the
     * placeholder when it is empty or the lookup fails.
     */
    private fun getWifiMacAddress(): String? {
        try {
            val wm = FoundationContextHolder.context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            if (wm != null) {
                val winfo = wm.connectionInfo
                if (winfo != null) {
                    val mac = winfo.macAddress
                    if (!TextUtils.isEmpty(mac)) {
                        return mac
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "02:00:00:00:00:00"
    }

    /**
     * An address is valid only if it is non-empty, differs from the placeholder, and equals none
     * of the non-null exclusions.
     */
    private fun isValidAddress(addr: String?, vararg excepts: String?): Boolean {
        if (TextUtils.isEmpty(addr)) {
            return false
        }
        if ("02:00:00:00:00:00".equals(addr)) {
            return false
        }
        if (excepts.isNotEmpty()) {
            for (except in excepts) {
                if (except != null && except == addr) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Compares strings lexicographically, not numerically: ("356", "355") gives "355", but ("9",
     * "10") gives "10". If only one string is non-empty, that one is returned; if both are empty,
     * the result is "".
     */
    private fun chooseSmaller(s1: String?, s2: String?): String? {
        val isS1Empty = TextUtils.isEmpty(s1)
        val isS2Empty = TextUtils.isEmpty(s2)
        if (isS1Empty && isS2Empty) {
            return ""
        }
        return if (!isS1Empty && !isS2Empty) {
            if (s1!!.compareTo(s2!!) > 0) s2 else s1
        } else {
            if (isS1Empty) s2 else s1
        }
    }

    /**
     * Calls the hidden SystemProperties.get(name, "") through reflection, so a missing property
     * and a reflection failure both come back as "".
     */
    private fun getSystemProperty(propName: String): String {
        return try {
            val spClz = Class.forName("android.os.SystemProperties")
            val method = spClz.getMethod("get", String::class.java, String::class.java)
            method.invoke(spClz, propName, "") as String
        } catch (e: Exception) {
            ""
        }
    }

    private fun getTelephonyManager(): TelephonyManager {
        return FoundationContextHolder.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    private fun isWifiEnabled(): Boolean {
        return (FoundationContextHolder.context
            .getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
    }

    /**
     * Does nothing when Wi-Fi is already in the requested state.
     */
    private fun setWifiEnabled(enab: Boolean) {
        val wm = FoundationContextHolder.context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (enab == wm.isWifiEnabled) {
            return
        }
        wm.isWifiEnabled = enab
    }

    /**
     * get imei or meid
     */
    fun getImeiOrMeid(isImei: Boolean): String? {
        // From Android Q onward the method returns "" without querying telephony.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ""
        }
        val tm = getTelephonyManager()
        // On O through P, it compares the values for slots 0 and 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return if (isImei) {
                chooseSmaller(tm.getImei(0), tm.getImei(1))
            } else {
                chooseSmaller(tm.getMeid(0), tm.getMeid(1))
            }
        }
        // Below O, it first reads the radio property. A two-part value "A,B" goes through
        // chooseSmaller; otherwise the first part is used.
        val propertyValue = getSystemProperty(if (isImei) "ril.gsm.imei" else "ril.cdma.meid")
        if (!TextUtils.isEmpty(propertyValue)) {
            // dropLastWhile strips trailing empty pieces, so "X," yields a single element.
            val split = ",".toRegex().split(propertyValue, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            return if (split.size == 2) {
                chooseSmaller(split[0], split[1])
            } else {
                split[0]
            }
        } else {
            // When the property is empty, it falls back to the default deviceId plus a reflective
            // getDeviceId(int) call. The phone-type constant is passed as that int argument, and
            // failures give "".
            var imei = tm.deviceId
            var meid: String = try {
                val method = tm.javaClass.getMethod("getDeviceId", Int::class.java)
                method.invoke(tm, if (isImei) TelephonyManager.PHONE_TYPE_GSM else TelephonyManager.PHONE_TYPE_CDMA) as String? ?: ""
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                ""
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                ""
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
                ""
            }

            // In IMEI mode, values shorter than 15 characters are discarded. In MEID mode, values
            // of exactly 14 characters are discarded: a 14-character deviceId becomes null. The
            // discarded value then loses to the other one in chooseSmaller.
            if (isImei) {
                if (imei != null && imei.length < 15) {
                    imei = null
                }
                if (meid.length < 15) {
                    meid = ""
                }
            } else {
                if (imei != null && imei.length == 14) {
                    imei = null
                }
                if (meid.length == 14) {
                    meid = ""
                }
            }
            return chooseSmaller(imei, meid)
        }
    }

    /**
     * If no MAC was found and Wi-Fi is off, it switches Wi-Fi on, then off, and retries once. The
     * retry uses no exclusions.
     */
    fun getMacAddressSafe(): String? {
        val macAddress = getMacAddress()
        if (TextUtils.isEmpty(macAddress) && !isWifiEnabled()) {
            setWifiEnabled(true)
            setWifiEnabled(false)
            return getMacAddress()
        }
        return macAddress
    }

    /**
     * Each source is checked in order with the same exclusions, and the first valid one wins. If
     * none passes, the result is "".
     */
    fun getMacAddress(vararg excepts: String): String? {
        var address: String? = getWlan0MacAddress()
        if (isValidAddress(address, *excepts)) {
            return address
        }
        address = getMacByInetAddress()
        if (isValidAddress(address, *excepts)) {
            return address
        }
        address = getWifiMacAddress()
        if (isValidAddress(address, *excepts)) {
            return address
        }
        return if (isValidAddress(address, *excepts)) {
            address
        } else ""
    }

    /**
     * A null context gives null. The flag value is passed to getPackageInfo as given, and a failed
     * lookup is printed and also gives null.
     */
    fun getPackageInfo2(context: Context?): PackageInfo? {
        if (context == null) return null
        var pi: PackageInfo? = null
        try {
            pi = context.packageManager.getPackageInfo(
                context.packageName,
                16384
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pi
    }

    fun isRooted(): Boolean {
        val paths = arrayOf(
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/",
            "/system/sbin/", "/usr/bin/", "/vendor/bin/"
        )
        // Returns true as soon as any listed directory contains a file named su, and false if none
        // does.
        for (path in paths) {
            val file = File(path + "su")
            if (file.exists()) {
                return true
            }
        }
        return false
    }
}
