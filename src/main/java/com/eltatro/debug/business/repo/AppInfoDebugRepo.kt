/*
 * Collects label/value rows that describe the running app for the app-info debug screen: client
 * and device identifiers, version codes, login tokens, storage paths, Firebase options, and every
 * meta-data entry from the application's manifest. Rows are appended to one mutable list in
 * display order, and that list is returned. User rows are included only when a database user
 * exists. Values are typed as Any, so mixed types and nulls can appear.
 */
package com.eltatro.debug.business.repo

import android.content.pm.PackageManager
import com.app.debug.business.interact.AppInfoRepository
import com.app.lib.foundation.storage.ZTStorageManager
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.google.firebase.FirebaseApp
import com.eltatro.base.application.PalApplication
import com.eltatro.base.db.greendao.helper.TPUserHelper
import com.eltatro.base.helper.tripflight.TPFlightLoginHelper
import com.eltatro.base.util.util.AppUtil
import com.eltatro.base.util.util.CoreUtil
import com.eltatro.base.util.util.DeviceInfoUtil
import ctrip.android.pkg.util.PackageUtil
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.DeviceUtil

class AppInfoDebugRepo: AppInfoRepository {
    /**
     * 提供应用信息 to( 后面是 any )
     */
    override fun providerPair(): List<Pair<*, *>> {
        val app = PalApplication.getInstance()
        val pairs = mutableListOf<Pair<*, *>>(
         "clientId" to ClientID.getClientID(),
         "Version Name" to AppInfoConfig.getAppVersionName(),
         "Version Code" to AppUtil.getVersionCode(app),
         "internalVersion" to AppInfoConfig.getAppInnerVersionCode(),
         "deviceId" to CoreUtil.getCIClicnetId(app),
         "UserId" to TPFlightLoginHelper.getTripUid(),
        )
        // When getDBUser returns null, all three user rows are skipped. Otherwise auth, userEmail
        // and phoneNumber are read from that user inside apply.
        TPUserHelper.getDBUser()?.apply {
            pairs.add("User Auth" to auth)
            pairs.add("User userEmail" to userEmail)
            pairs.add("User Bind Phone" to phoneNumber)
        }
        // These rows come after the optional user rows, so their positions shift by three
        // depending on whether a user exists.
        pairs.addAll(listOf<Pair<*, *>>(
         "tripToken" to TPFlightLoginHelper.getTripToken(),
         "androidId" to DeviceUtil.getAndroidID(),
         "vid" to UBTMobileAgent.getInstance().vid,
         "user agent" to DeviceUtil.getUserAgent(),
         "systemCode" to AppInfoConfig.getSystemCode(),
         "sandboxPath" to ZTStorageManager.getPath(),
         "webappPath" to PackageUtil.webappWorkDir.absolutePath,
         "device_IMEI" to DeviceInfoUtil.getTelePhoneIMEI(),
         "device_IMSI" to DeviceInfoUtil.getTelePhoneIMSI(),
        //Firebase
         "Firebase_projectId" to FirebaseApp.getInstance().options.projectId,
         "Firebase_apiKey" to FirebaseApp.getInstance().options.apiKey,
         "Firebase_applicationId" to FirebaseApp.getInstance().options.applicationId,
         "Firebase_info" to FirebaseApp.getInstance().options.toString(),
        ))
        // other application info
        try {
            // GET_META_DATA is needed for info.metaData to be filled in.
            val info =
                app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            // With no meta-data, the rows gathered so far are returned early.
            val bundle = info.metaData ?: return pairs
            bundle.keySet().forEach {
                // Each value is passed through toString, so a null entry becomes the text "null".
                pairs.add(it to bundle.get(it).toString())
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the stack trace is printed and the rows are returned
            // without any meta-data.
            e.printStackTrace()
        }
        return pairs
    }

}
