/*
 * Builds captcha endpoint urls by joining a base with a fixed API path; the V4 getters resolve
 * their base through hostV4 and the V2 getters through hostV2. Both hosts are computed on every
 * call, so changing isTestEnv or the configured local host affects the next url built.
 */
package ctrip.android.view.slideviewlib.common

import app.common.ServerEnvConfig

object ISRequestManager {

    /**
     * Selects the UAT base instead of production for both versions, unless hostV4 finds a local
     * host.
     */
    var isTestEnv = false

    @JvmStatic
    fun getRiskInspectUrlV4(): String {
        return hostV4 + V4.API_RISK_INSPECT
    }

    @JvmStatic
    fun getVerifyIconUrl(): String {
        return hostV4 + V4.API_VERIFY_ICON
    }

    @JvmStatic
    fun getVerifyJigsawUrl(): String {
        return hostV4 + V4.API_VERIFY_JIGSAW
    }

    @JvmStatic
    fun getRefreshJigsawUrl(): String {
        return hostV4 + V4.API_REFRESH_JIGSAW
    }

    @JvmStatic
    fun getRefreshIconUrl(): String {
        return hostV4 + V4.API_REFRESH_ICON
    }

    @JvmStatic
    fun getRiskInspectUrlV2(): String {
        return hostV2 + V2.API_RISK_INSPECT
    }

    @JvmStatic
    fun getVerifySliderUrl(): String {
        return hostV2 + V2.API_VERIFY_SLIDER
    }

    @JvmStatic
    fun getRefreshTextUrl(): String {
        return hostV2 + V2.API_REFRESH_TEXT
    }

    @JvmStatic
    fun getVerifyTextUrl(): String {
        return hostV2 + V2.API_VERIFY_TEXT
    }

    private val hostV4: String
        get() {
            // The back-end stand-in on loopback, when one is set, answers the checks too.
            val localHost = ServerEnvConfig.getLocalHost()
            if (localHost.isNotEmpty()) {
                // Trailing slashes are trimmed so exactly one separates the host from the fixed
                // path; a host ending in "/" gives the same url as one without it.
                return localHost.trimEnd('/') + "/restapi/infosec/captcha/v4/"
            }
            return if (isTestEnv) V4.BASE_UAT else V4.BASE_PRO
        }

    private val hostV2: String
        get() {
            return if (isTestEnv) V2.BASE_UAT else V2.BASE_PRO
        }

    object V4 {
        /**
         * Bases end in "/" and API names start without one, so plain concatenation forms the path.
         */
        const val BASE_UAT = "https://m.uat.travelqa.example/restapi/infosec/captcha/v4/"
        const val BASE_PRO = "https://www.travelglobal.example/restapi/infosec/captcha/v4/"
        const val API_RISK_INSPECT = "risk_inspect_app"
        const val API_VERIFY_ICON = "verify_icon_app"
        const val API_VERIFY_JIGSAW = "verify_jigsaw_app"
        const val API_REFRESH_JIGSAW = "refresh_jigsaw_app"
        const val API_REFRESH_ICON = "refresh_icon_app"
    }

    object V2 {
        const val BASE_UAT = "https://m.uat.travelqa.example/restapi/infosec/captcha/"
        const val BASE_PRO = "https://m.travel.example/restapi/infosec/captcha/"
        const val API_RISK_INSPECT = "risk_inspect_app"
        const val API_VERIFY_SLIDER = "verify_slider_app"
        const val API_REFRESH_TEXT = "refresh_text_app"
        const val API_VERIFY_TEXT = "verify_text_app"
    }
}
