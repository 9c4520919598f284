/*
 * Collects labelled key/value pairs for a debug info screen. These cover version and device
 * identifiers, login and account data, environment and locale, storage paths, Firebase options and
 * push tokens, followed by every meta-data entry from the app's manifest. getPairs builds the list
 * in a single pass in the order shown, so the screen lists entries in that order.
 */
package app.debug.panel

import android.content.pm.PackageManager
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.google.firebase.FirebaseApp
import com.eltatro.base.util.LanguageUtil
import com.eltatro.base.util.util.DeviceInfoUtil
import ctrip.android.basebusiness.env.Env
import ctrip.android.pkg.util.PackageUtil
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.filestorage.CTFileStorageManager
import ctrip.foundation.util.DeviceUtil
import app.attribution.AttributionSourceModuleC
import app.db.garvoria.UserDatabase
import app.locale.UserProfileStore
import app.session.LoginHelper
import app.util2.DeviceInfoUtil2
import app.util2.RequestHeaderHelper
import app.common.ServerEnvConfig
import app.debug.panel.DebugInfoProvider

class AppDebugInfoProvider : DebugInfoProvider {

    override fun getPairs(): List<Pair<*, *>> {
        val context = FoundationContextHolder.context
        val infos = arrayListOf<Pair<*, *>>()
        infos.add("clientId" to ClientID.getClientID())
        infos.add("Version Name" to AppInfoConfig.getAppVersionName())
        infos.add("Version Code" to DeviceInfoUtil2.getConfigVersionCode(context))
        infos.add("internalVersion" to AppInfoConfig.getAppInnerVersionCode())
        infos.add("deviceId" to RequestHeaderHelper.getDeviceId(context))
        infos.add("UserId" to LoginHelper.getTripUid())

        // A registered user gets auth, email and bound phone from the stored current user, and
        // none of these if no user is stored. Any other user gets only the current account id
        // under the same "User Auth" label.
        if (UserProfileStore.isRegisteredUser()) {
            UserDatabase.getCurrentUser()?.let {
                infos.add("User Auth" to it.auth)
                infos.add("User userEmail" to it.userEmail)
                infos.add("User Bind Phone" to it.phoneNumber)
            }
        } else {
            infos.add("User Auth" to UserProfileStore.getCurrentAccountId())
        }

        infos.add("udl" to AppInfoConfig.getUDL())
        infos.add("tripToken" to LoginHelper.getTripToken())
        infos.add("androidId" to DeviceUtil.getAndroidID())
        infos.add("tpEnv" to ServerEnvConfig.getEnv().name)
        infos.add("subEnv" to ServerEnvConfig.getSubEnv())
        infos.add("ctripEnv" to Env.getNetworkEnvType().name)
        infos.add("language" to LanguageUtil.getCurrentLocaleCode())
        infos.add("vid" to UBTMobileAgent.getInstance().vid)
        infos.add("user agent" to DeviceUtil.getUserAgent())
        infos.add("systemCode" to AppInfoConfig.getSystemCode())
        infos.add("sandboxPath" to CTFileStorageManager.a().path)
        infos.add("webappPath" to PackageUtil.webappWorkDir.absolutePath)
        infos.add("device_IMEI" to DeviceInfoUtil.getImei())
        infos.add("device_IMSI" to DeviceInfoUtil.getImsi())

        val firebaseApp = FirebaseApp.getInstance()
        // The last Firebase pair holds the whole options object as text, next to the three single
        // fields.
        firebaseApp.getOptions().let {
            infos.add("Firebase_projectId" to it.projectId)
            infos.add("Firebase_apiKey" to it.apiKey)
            infos.add("Firebase_applicationId" to it.applicationId)
            infos.add("Firebase_info" to it.toString())
        }
        infos.add("FCMToken" to AttributionSourceModuleC.getFcmToken())
        infos.add("CtripPushToken" to ctrip.foundation.d_2.a().s())

        // Manifest meta-data is appended after all fixed pairs, with each value converted to a
        // string under its own key.
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            // With no meta-data bundle the method returns early with just the fixed pairs.
            val bundle = ai.metaData ?: return infos
            for (key in bundle.keySet()) {
                infos.add(key to bundle.get(key).toString())
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return infos
    }
}
