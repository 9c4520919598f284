/*
 * Gathers device facts (SDK level, memory, data-partition storage, CPU cores and maximum
 * frequencies, display density, network type) and turns some of them into one performance score.
 * getDevicePerformanceScore adds four banded subscores (CPU, total RAM, total storage, display
 * density) and scales the sum by a factor chosen from the SDK level. CPU data comes from the sysfs
 * directories named "cpu" plus digits. getCPUCores counts those directories, and getCPUFrequency
 * reads each one's cpuinfo_max_freq. Sizes are bytes divided by 1E9 and passed through roundUp(2).
 * Nothing is cached, so each call queries the system again.
 */
package com.ctrip.ibu.flight.tools.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Environment
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import com.ctrip.ibu.flight.tools.extensions.roundUp
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.TreeMap

fun getAndroidSDKVersion(): Int {
    return Build.VERSION.SDK_INT
}

fun getAvailableRAMSize(activity: Activity): Double {
    val mi = ActivityManager.MemoryInfo()
    val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    am.getMemoryInfo(mi)
    // availMem is in bytes, so dividing by 1E9 gives decimal gigabytes; for example, 3,500,000,000
    // bytes becomes 3.5.
    val ramSize = mi.availMem / 1E9
    return ramSize.roundUp(2)
}

fun getAvailableROMSize(): Double {
    // This reports free space on the data partition, while getROMSize reports its total space.
    val size = Environment.getDataDirectory().freeSpace / 1E9
    return size.roundUp(2)
}

fun getCPUCores() : Int {
    return try {
        // An unreadable cpu directory makes listFiles return null, which becomes an empty list and
        // a count of 0; only an exception yields the fallback of 1.
        getCPUInfoFiles().size
    } catch (e: Exception) {
        1
    }
}

/**
 * Builds a map from each maximum frequency, as read from sysfs, to the number of cores reporting
 * it, with keys in ascending order. The try wraps the whole loop, so one failing core stops
 * reading the remaining cores but keeps the counts gathered so far.
 */
fun getCPUFrequency(): TreeMap<Int, Int> {
    val cpuFrequencyMap = TreeMap<Int, Int>()
    try {
        getCPUInfoFiles().forEach {
            BufferedReader(FileReader(File(it, "/cpufreq/cpuinfo_max_freq"))).use { br ->
                var line = br.readLine()
                while (line != null) {
                    // Lines that are not all digits are skipped.
                    if (TextUtils.isDigitsOnly(line)) {
                        val frequency = Integer.parseInt(line)
                        if (cpuFrequencyMap[frequency] == null) {
                            cpuFrequencyMap[frequency] = 1
                        } else {
                            cpuFrequencyMap[frequency] = cpuFrequencyMap[frequency]!! + 1
                        }
                    }
                    line = br.readLine()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return cpuFrequencyMap
}

private fun getCPUInfoFiles(): ArrayList<File> {
    // The filter keeps names such as cpu0 or cpu7 and drops cpufreq or cpuidle, because the text
    // after "cpu" must be all digits.
    return ArrayList(
        File("/sys/devices/system/cpu/").listFiles { file ->
            file.name.startsWith("cpu") && TextUtils.isDigitsOnly(file.name.split("cpu")[1])
        }?.toList() ?: emptyList()
    )
}

private fun getCPUPerformanceScore(): Int {
    var score: Int
    val cpuFrequencyMap = getCPUFrequency()
    val coreNumber = getCPUCores()
    var cpuFrequencySum = cpuFrequencyMap.values.sum()
    // If the counted cores differ from the core count, some reads failed, so the score is
    // estimated from the highest frequency times every core. For example, an empty map with 8
    // cores gives a score of 0, which maps to 4. The multiplier depends on the number of distinct
    // frequencies: 0.8 for one, 1.0 for two, 1.2 for more.
    if (cpuFrequencySum != coreNumber) {
        val maxFrequency = cpuFrequencyMap.keys.maxOrNull()
        score = ((maxFrequency ?: 0) / 1000.0 * coreNumber * when (cpuFrequencyMap.size) {
            1 -> 0.8
            2 -> 1.0
            else -> 1.2
        }).toInt()
    } else  {
        score = 0
        // Each frequency divided by 1000 is multiplied by its core count. For example, 4 cores at
        // 2,000,000 and 4 at 1,500,000 give 8000 + 6000 = 14000, then 14000 × 1.0 = 14000, which
        // falls in the band that returns 20.
        cpuFrequencyMap.forEach { (frequency, core) ->
            score += ((frequency / 1000.0).roundUp(2) * core).toInt()
        }
        score = (score * when (cpuFrequencyMap.size) {
            1 -> 0.8
            2 -> 1.0
            else -> 1.2
        }).toInt()
    }

    // Bands are 2500 wide and step the result by 4, from 4 at 5000 or below up to 40 above 25000.
    return when (score) {
        in Int.MIN_VALUE..5000 -> 4
        in 5001..7500 -> 8
        in 7501..10000 -> 12
        in 10001..12500 -> 16
        in 12501..15000 -> 20
        in 15001..17500 -> 24
        in 17501..20000 -> 28
        in 20001..22500 -> 32
        in 22501..25000 -> 36
        else -> 40
    }
}

fun getDeviceBrand(): String {
    return Build.BRAND
}

fun getDeviceModel(): String {
    return Build.MODEL
}

fun getDevicePerformanceScore(activity: Activity): Int {
    // Subscores range from 4 to 40 (CPU), 4 to 30 (RAM), 3 to 20 (storage) and 6 to 10 (density).
    // For example, 20 + 22 + 15 + 9 = 66, and on SDK 28 that becomes 66 × 0.95 = 62.7, truncated
    // to 62.
    val score = getCPUPerformanceScore() + getRAMPerformanceScore(activity) + getROMPerformanceScore() + getDisplayDensityScore(activity)
    return (score * getSystemLevel()).toInt()
}

fun getDisplayDensity(activity: Activity): Int {
    val metrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(metrics)
    return metrics.densityDpi
}

private fun getDisplayDensityScore(activity: Activity): Int {
    val displayDensity = getDisplayDensity(activity)
    return when (displayDensity) {
        in 0..120 -> 6
        in 121..240 -> 7
        in 241..360 -> 8
        in 361..480 -> 9
        else -> 10
    }
}

@SuppressLint("MissingPermission")
fun getNetworkState(context: Context): Int {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
    if (activeNetInfo != null && activeNetInfo.isAvailable) {
        if (activeNetInfo.type == ConnectivityManager.TYPE_MOBILE) {
            return when (activeNetInfo.subtype) {
                TelephonyManager.NETWORK_TYPE_LTE -> 4
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE -> 2
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 3
                else -> -1
            }
        } else if (activeNetInfo.type == ConnectivityManager.TYPE_WIFI) {
            return 0
        }
    }
    return -1
}

private fun getRAMPerformanceScore(activity: Activity): Int {
    val ramSize = getRAMSize(activity)
    return when (ramSize) {
        in 0.0..1.0 -> 4
        in 1.001..2.0 -> 8
        in 2.001..3.0 -> 12
        in 3.001..4.0 -> 18
        in 4.001..6.0 -> 22
        in 6.001..8.0 -> 26
        in 8.001..12.0 -> 28
        else -> 30
    }
}

fun getRAMSize(activity: Activity): Double {
    val mi = ActivityManager.MemoryInfo()
    val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    am.getMemoryInfo(mi)
    // Unlike getAvailableRAMSize, this uses total memory, so the RAM subscore does not depend on
    // current usage.
    val ramSize = mi.totalMem / 1E9
    return ramSize.roundUp(2)
}

private fun getROMPerformanceScore(): Int {
    val romSize = getROMSize()
    // The bands double in width, from 16 GB or less (3) up to more than 256 GB (20).
    return when (romSize) {
        in 0.0..16.0 -> 3
        in 16.001..32.0 -> 7
        in 32.001..64.0 -> 11
        in 64.001..128.0 -> 15
        in 128.001..256.0 -> 18
        else -> 20
    }
}

fun getROMSize(): Double {
    val size = Environment.getDataDirectory().totalSpace / 1E9
    return size.roundUp(2)
}

private fun getSystemLevel(): Double {
    val androidSDK = getAndroidSDKVersion()
    // Factors rise from 0.75 for SDK 22 and below to 1.0 for SDK 29 and above.
    return when (androidSDK) {
        in 0..22 -> 0.75
        in 23..23 -> 0.8
        in 24..25 -> 0.85
        in 26..27 -> 0.9
        in 28..28 -> 0.95
        else -> 1.0
    }
}
