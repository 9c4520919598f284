/*
 * Builds the JSON header object for localization requests. Source, version, uid and SDK version
 * are set once, when this singleton is first used. Locale and client ID are read again on every
 * getJsonHead call, so a locale change shows up in the next header.
 */
package com.ctrip.ibu.localization.network

import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.util.VersionUtil
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.eltatro.train.R

import java.io.Serializable
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import org.json.JSONObject

object SharkHeadHelper : Serializable {
    var uid: String? = null
    var source: String? = "ANDROID"
    var version: String? = null
    var clientId: String? = ""
    /**
     * Read once from the bundled version string resource when the object initialises.
     */
    var sharkSdkVersion: Double? = VersionUtil.versionCode(Shark.context.resources.getString(R.string.shark_version))

    init {
        // The non-null assertion below throws if the configuration has no app version.
        version = Shark.configuration.appVersion
        // Versions like "8.12.3" are converted to their numeric code form
        if (Pattern.compile("\\d{1,2}\\.\\d{1,2}.\\d{1,3}").matcher(version!!).matches()) {
            version = VersionUtil.versionCodeString(version!!)
        }
        uid = Shark.configuration.uid
    }

    @JvmStatic
    fun getJsonHead() : JSONObject {
        val head = JSONObject()
        head.put("Source", source)
        head.put("Version", version)
        head.put("Locale", IBULocaleManager.getInstance().currentLocale.locale)
        head.put("UID", uid)
        // Sends an empty string when no client ID store is configured.
        head.put("ClientID", if(Shark.configuration.clientIDStore == null) "" else Shark.configuration.clientIDStore?.getClientId())
        head.put("SharkSdkVersion", sharkSdkVersion)
        return head
    }

}
