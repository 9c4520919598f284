package ctrip.android.view.slideviewlib

import android.app.Activity
import ctrip.android.view.slideviewlib.v4.SecurityCheck
import org.json.JSONObject

/**
 * Starts a human-verification check (slider, jigsaw or icon dialog) for one business site and
 * reports its outcome to the callback.
 */
class SecurityCheckManager(
    private val activity: Activity,
    private val version: Version,
    private val locale: String,
    private val appId: String,
    private val businessSite: String,
    private val groupType: GroupType,
    private val deviceInfo: DeviceInfo,
    private val fontAppearance: FontAppearance,
    private val callback: SecurityCheckCallback,
) {

    enum class Version(val value: String) {
        V2("2.0"),
        V4("4.0")
    }

    enum class GroupType {
        NORMAL,
        ACTIVITY
    }

    interface SecurityCheckCallback {
        fun onSecurityCheckSuccess(token: String, rid: String, version: String)

        fun onSecurityCheckFail(errorCode: Int)

        fun onSecurityCheckCancel()
    }

    /**
     * The text styles (style resource ids, 0 for the dialog's own) of the check dialogs.
     */
    class FontAppearance(
        var medium_13: Int = 0,
        var medium_18: Int = 0,
        var regular_13: Int = 0,
        var regular_14: Int = 0,
    )

    /**
     * The device facts sent, encrypted, with the check; toString gives them as JSON.
     */
    class DeviceInfo(
        val appVersion: String?,
        val carrier: String?,
        val deviceId: String?,
        val osVersion: String?,
        val platform: String?,
        val model: String?,
        val systemVersion: String?,
        val imei: String?,
        val mac: String?,
        val ip: String?,
        val brand: String?,
        val deviceName: String?,
        val auth: String?,
        val clientId: String?,
    ) {
        override fun toString(): String = JSONObject().apply {
            put("app_version", appVersion ?: "")
            put("carrier", carrier ?: "")
            put("device_id", deviceId ?: "")
            put("os_version", osVersion ?: "")
            put("platform", platform ?: "")
            put("model", model ?: "")
            put("system_version", systemVersion ?: "")
            put("imei", imei ?: "")
            put("mac", mac ?: "")
            put("ip", ip ?: "")
            put("brand", brand ?: "")
            put("device_name", deviceName ?: "")
            put("auth", auth ?: "")
            put("client_id", clientId ?: "")
        }.toString()
    }

    /**
     * Runs the check (the V4 flow; V2 pages share it); it runs the same in a test environment.
     */
    fun check(isTest: Boolean) {
        SecurityCheck(activity, appId, businessSite, version.value, locale, groupType, deviceInfo, fontAppearance, callback).start()
    }
}
