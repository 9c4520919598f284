/*
 * Works out a preinstall channel id for the app by checking device marker files, system properties
 * and a reflected package check. Each check is cached in its own lazy property, so it runs at most
 * once per process. The checks form two ordered tiers, and sPreSourceId takes the AF-tracked tier
 * first and the UBT-only tier only when the first is empty. Because `when` stops at the first
 * match, later checks run only if earlier ones give nothing. No call order is needed: the first
 * call to either public method starts the checks.
 */
package com.ctrip.ibu.framework.common.util

import android.annotation.SuppressLint
import com.ctrip.ibu.utility.CTLog
import com.ctrip.ibu.utility.JsonUtil
import java.io.File

object PreInstalledUtil {
    private const val OPPO_PREINSTALL_C = "201912oppopreinstall"
    private const val OPPO_PREINSTALL_C_OLD = "55556160"
    private const val OPPO_PREINSTALL_2020 = "55556319"
    private const val XIAOMI_PREINSTALL_2019 = "201905preinstall"
    private const val XIAOMI_PREINSTALL_2020 = "55556299"
    private const val VIVO_PREINSTALL_2020 = "55556296"

    private const val APPSFLYER_PREINSTALL_PROPERTY = "ro.appsflyer.preinstall.path"
    private const val TRIP_PACKAGE_NAME = "ctrip.english"

    private const val OPPO_2019_PREINSTALL_PATH = "/data/etc/appchannel/preinstall-oppo.txt"
    private const val OPPO_2020_PREINSTALL_PATH = "/data/etc/appchannel/preinstall-oppo-2020.txt"
    private const val XIAOMI_PREINSTALL_2021 = "ro.tripcom.channel.path"
    private const val RONGYAO_PREINSTALL_2021 = "ro.channel.ctrip.english.2021"

    private const val HUAWEI_PREINSTALL_PROPERTY_2019 = "ro.channelId.ctrip.english"
    private const val HUAWEI_PREINSTALL_PROPERTY_2020 = "ro.channelId.ctrip.english.2020"

    /**
     * Returns the cached combined id; an empty result means neither tier found a source.
     */
    @JvmStatic
    fun getPreSourceId(): String {
        return sPreSourceId
    }

    /**
     * True only when the AF-tracked tier gave an id; it reads the same lazy value as sPreSourceId,
     * so the checks are not repeated.
     */
    @JvmStatic
    fun shouldUseAFTrackPreInstall() :Boolean {
        return !preSourceIdWithAFTacking.isNullOrEmpty()
    }

    /**
     * The AF tier has priority: if oppoPreSourceId2019 and huaweiPreSourceId2020 are both
     * non-empty, the result is oppoPreSourceId2019.
     */
    private val sPreSourceId by lazy {
        when {
            //af预装
            preSourceIdWithAFTacking.isNotEmpty() -> {
                preSourceIdWithAFTacking
            }
            //仅 UBT 追踪的预装
            preSourceIdWithUBTTackingOnly.isNotEmpty() -> {
                preSourceIdWithUBTTackingOnly
            }
            //其他
            else -> {
                CTLog.i("preinstall: not preinstall device")
                ""
            }
        }
    }

    /**
     * Reflectively calls a static isPreinstalledPackage(String) with TRIP_PACKAGE_NAME; it throws
     * if the class or method is absent, so both callers wrap it in try/catch Throwable.
     */
    private fun checkXiaomiPreDevice(): Boolean {
        val isPreinstalledPackage = Class.forName("miui.os.MiuiInit")
            .getMethod("isPreinstalledPackage", String::class.java)
            .invoke(null, TRIP_PACKAGE_NAME) as Boolean
        return isPreinstalledPackage
    }

    /**
     * Order sets priority: the first non-empty source is returned and the remaining sources are
     * never checked.
     */
    private val preSourceIdWithAFTacking by lazy {
        when {
            oppoPreSourceId2019.isNotEmpty() -> {
                CTLog.i("preinstall: oppo 2019, id: $oppoPreSourceId2019")
                oppoPreSourceId2019
            }
            afPreSourceId.isNotEmpty() -> {
                CTLog.i("preinstall: af 2019, id: $afPreSourceId")
                afPreSourceId
            }
            huaweiPreSourceId2019.isNotEmpty() -> {
                CTLog.i("preinstall: huawei 2019, id: $huaweiPreSourceId2019")
                huaweiPreSourceId2019
            }
            xiaomiPreSourceId2020.isNotEmpty() -> {
                CTLog.i("preinstall: xiaomi 2020, id: $xiaomiPreSourceId2020")
                xiaomiPreSourceId2020
            }
            else -> {
                ""
            }
        }
    }

    private val preSourceIdWithUBTTackingOnly by lazy {
        when {
            huaweiPreSourceId2020.isNotEmpty() -> {
                CTLog.i("preinstall: huawei 2020, id: $huaweiPreSourceId2020")
                huaweiPreSourceId2020
            }
            oppoPreSourceId2020.isNotEmpty() -> {
                CTLog.i("preinstall: oppo 2020, id: $oppoPreSourceId2020")
                oppoPreSourceId2020
            }
            xiaomiPreSourceId2021.isNotEmpty() -> {
                CTLog.i("preinstall: xiaomi 2021, id: $xiaomiPreSourceId2021")
                xiaomiPreSourceId2021
            }
            rongyaoPreSourceId2021.isNotEmpty() -> {
                CTLog.i("preinstall: xiaomi 2021, id: $rongyaoPreSourceId2021")
                rongyaoPreSourceId2021
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Reads a file path from APPSFLYER_PREINSTALL_PROPERTY and scans lines of the form key=json; a
     * line containing the segment TRIP_PACKAGE_NAME and ending in {"c":"123"} yields 123.
     */
    private val afPreSourceId: String by lazy {
        try {
            val content: String = getSystemProperties(APPSFLYER_PREINSTALL_PROPERTY)
            for (line in File(content).readLines()) {
                val list: List<String> = line.split("=")
                //检查是否包含目标包名，若不包含则忽略
                if (!list.contains(TRIP_PACKAGE_NAME)) {
                    continue
                }

                //取 `=` 分隔后的最后一段，即渠道号 JSON
                val last = list.last()
                // JSON that is not an object, a missing "c" key or a non-string value throws here,
                // and the catch returns empty.
                val map = JsonUtil.fromJson(last, Map::class.java)!!
                val channel: String = map["c"] as String
                if (!channel.isNullOrEmpty()) {
                    return@lazy channel
                }
                // 只检查第一个包含目标包名的行
                break
            }
            //检测之后如果仍然没有合适的渠道号，则返回空
            ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Only the file's existence is checked; its content is not read, and the id is always
     * OPPO_PREINSTALL_C.
     */
    private val oppoPreSourceId2019: String by lazy {
        if (File(OPPO_2019_PREINSTALL_PATH).exists()) {
            OPPO_PREINSTALL_C
        } else {
            ""
        }
    }

    private val oppoPreSourceId2020: String by lazy {
        if (File(OPPO_2020_PREINSTALL_PATH).exists()) {
            OPPO_PREINSTALL_2020
        } else {
            ""
        }
    }

    private val xiaomiPreSourceId2020: String by lazy {
        try {
            // The older id applies only when XIAOMI_PREINSTALL_2021 is empty, so devices that have
            // the newer property fall through to xiaomiPreSourceId2021 in the UBT-only tier.
            if (checkXiaomiPreDevice() && getSystemProperties(XIAOMI_PREINSTALL_2021).isNullOrEmpty()) {
                XIAOMI_PREINSTALL_2020
            } else {
                ""
            }
        } catch (e: Throwable) {
            ""
        }
    }

    private val xiaomiPreSourceId2021: String by lazy {
        try {
            if (checkXiaomiPreDevice()) {
                val xiaomi2021Value = getSystemProperties(XIAOMI_PREINSTALL_2021)
                // The property holds a file path, and the first non-empty line becomes the id; a
                // missing or unreadable path throws into the catch.
                for (line in File(xiaomi2021Value).readLines()) {
                    if (!line.isNullOrEmpty()) {
                        return@lazy line
                    }
                }
            }
            ""
        } catch (e: Throwable) {
            ""
        }
    }

    @delegate:SuppressLint("PrivateApi")
    private val huaweiPreSourceId2019: String by lazy {
        // The property is read outside the try because getSystemProperties already handles its own
        // failures. readText returns the whole file untrimmed, including any trailing newline.
        val id = getSystemProperties(HUAWEI_PREINSTALL_PROPERTY_2019)
        try {
            File(id).readText()
        } catch (e: Exception) {
            ""
        }
    }

    @delegate:SuppressLint("PrivateApi")
    private val huaweiPreSourceId2020: String by lazy {
        // The property value itself is the id; no file is read.
        getSystemProperties(HUAWEI_PREINSTALL_PROPERTY_2020)
    }

    @delegate:SuppressLint("PrivateApi")
    private val rongyaoPreSourceId2021: String by lazy {
        getSystemProperties(RONGYAO_PREINSTALL_2021)
    }


    @SuppressLint("PrivateApi")
    private fun getSystemProperties(propertyName: String): String {
        // Calls the hidden SystemProperties.get(String) through reflection; any reflection failure
        // returns empty.
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getDeclaredMethod("get", String::class.java)
            method.invoke(clazz, propertyName) as String
        } catch (e: Exception) {
            ""
        }
    }
}
