/*
 * Flattens an Adjust attribution into a map of its twelve fields, plus a thirteenth key holding a
 * fastjson string of device, client, visitor, currency, locale and channel identifiers.
 * toAttributionMap calls getDeviceInfo to fill that last key. Each method first offers
 * PatchProxy.proxy a chance to supply the whole result, and brackets every return path with
 * AppMethodBeat.i and AppMethodBeat.o.
 */
package analytics

import app.locale.HelpUrls
import app.util2.RequestHeaderHelper
import com.adjust.sdk.AdjustAttribution
import com.alibaba.fastjson.JSON
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.FoundationContextHolder

/**
 * @description: 动态渠道参数
 */
object AttributionParams {
    /**
     * Both methods pass this field to their PatchProxy.proxy call.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * @return 动态渠道参数
     */
    fun toAttributionMap(attribution: AdjustAttribution?): HashMap<String, Any?> {
        AppMethodBeat.i(4787)
        val result = PatchProxy.proxy(arrayOf(attribution), this, changeQuickRedirect, false, 24022, arrayOf(AdjustAttribution::class.java))
        // When the proxy reports isSupported, its result is cast and returned unchanged, and the
        // mapping below never runs.
        if (result.isSupported) {
            val patched = result.result as HashMap<String, Any?>
            AppMethodBeat.o(4787)
            return patched
        }
        // A null attribution still yields all thirteen keys; the twelve attribution values are
        // then null, while tpAdjustCustomFields is always a JSON string.
        val map = hashMapOf<String, Any?>(
            "trackerName" to attribution?.trackerName,
            "adgroup" to attribution?.adgroup,
            "campaign" to attribution?.campaign,
            "network" to attribution?.network,
            "jsonResponse" to attribution?.jsonResponse,
            "clickLabel" to attribution?.clickLabel,
            "costType" to attribution?.costType,
            "creative" to attribution?.creative,
            "trackerToken" to attribution?.trackerToken,
            "costAmount" to attribution?.costAmount,
            "costCurrency" to attribution?.costCurrency,
            "fbInstallReferrer" to attribution?.fbInstallReferrer,
            "tpAdjustCustomFields" to JSON.toJSONString(getDeviceInfo()),
        )
        AppMethodBeat.o(4787)
        return map
    }


    fun getDeviceInfo(): Map<String, String> {
        AppMethodBeat.i(4788)
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24023, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as Map<String, String>
            AppMethodBeat.o(4788)
            return patched
        }
        // A missing currency manager, currency or locale becomes an empty string, so the key stays
        // in the map with an empty value.
        val currency = IBUCurrencyManager.getInstance()?.getCurrentCurrency()?.name ?: ""
        val locale = IBULocaleManager.getInstance().getCurrentLocale()?.locale ?: ""
        val map = mapOf(
            "tpdeviceid" to RequestHeaderHelper.getDeviceId(FoundationContextHolder.context),
            "tpclientid" to ClientID.getClientID(),
            "tpvid" to UBTMobileAgent.getInstance().getVid(),
            "tpcurrencycode" to currency,
            "tplocale" to locale,
            "tpchannel" to HelpUrls.appChannel,
        )
        AppMethodBeat.o(4788)
        return map
    }
}
