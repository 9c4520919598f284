/*
 * Builds the shared request head for flight calls: it sets the group, optionally pins the version,
 * creates a transaction ID and alliance info per instance, and records the app's version code. The
 * init block collects the session and visitor ids from the current UBT page, along with unit,
 * temperature, region, system-locale and whitelist-account flags, into extendFields. Gson writes
 * that map under ExtendFields because of @Expose. The map is rebuilt for every instance, so
 * entries added to it later affect only that head.
 */
package com.ctrip.ibu.flight.business.network

import com.ctrip.ibu.flight.business.head.UUIDGenerate
import com.ctrip.ibu.flight.business.jmodel.CommonAllianceInfo
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager
import com.ctrip.ibu.localization.shark.util.LocaleUtil
import com.ctrip.ibu.localization.site.IBUCountryManager
import com.ctrip.ibu.network.request.TripRequestHead
import com.ctrip.ibu.utility.VersionUtil
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Passing null keeps whatever version TripRequestHead already set, as FlightRequestHead does.
 */
open class FlightBaseRequestHead @JvmOverloads constructor(
    fixedVersion: String? = "756.000"
) : TripRequestHead() {

    @Expose
    @SerializedName("TransactionID")
    var transactionID: String = UUIDGenerate.getFlightUUID()

    @Expose
    @SerializedName("ExtendFields")
    @JvmField
    var extendFields: MutableMap<String, Any>

    @Expose
    @SerializedName("AllianceInfo")
    val allianceInfo = CommonAllianceInfo(3328894, 15692482, null, UUIDGenerate.getFlightUUID(), 2)

    @Expose
    @SerializedName("TrainpalVersion")
    val trainpalVersion = VersionUtil.versionCodeString()

    init {
        super.group = "Trainpal"
        fixedVersion?.let {
            version = fixedVersion
        }
        val extensionMap = mutableMapOf<String, Any>()
        // orEmpty turns a null page map into an empty one, so neither id is added.
        val extensions = UBTMobileAgent.getInstance().currentPage.orEmpty()
        if (extensions.isNotEmpty()) {
            // Empty ids are skipped, and the keys are renamed: sid becomes clientSessionID and vid
            // becomes vID.
            extensions["sid"]?.takeIf { it.isNotEmpty() }?.let { extensionMap["clientSessionID"] = it }
            extensions["vid"]?.takeIf { it.isNotEmpty() }?.let { extensionMap["vID"] = it }
        }
        // 携带unit参数
        extensionMap["units"] = I10nStoreManager.get(Shark.getContext()).getUnitPreference()
        extensionMap["temperature"] = I10nStoreManager.get(Shark.getContext()).getTemperaturePreference()
        // This flag uses "T"/"F", while isWhiteList below uses "true"/"false".
        extensionMap["StrictTaiwan"] = if (IBUCountryManager.isStrictTaiwan()) "T" else "F"
        // 提供系统本身的语言码
        extensionMap["SystemLocale"] = LocaleUtil.getSystemLocale().toString()
        //飞常准特殊白名单账号标识
        extensionMap["isWhiteList"] = if (FlightMCDManager.getIsSpecialDevAccount()) "true" else "false"
        extendFields = extensionMap
    }

}
