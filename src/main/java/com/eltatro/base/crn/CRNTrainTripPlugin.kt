/*
 * Exposes a React Native bridge plugin named TrainTrip that gives JavaScript attribution and
 * device data, the user locale, a native station picker and control of NFC reader mode.
 * getInfoSync and getUserLocaleSync return maps directly. selectTTStation builds a
 * StationIndexQuery and posts a StationIndexLauncher to the UI thread; the nested
 * StationIndexResultCallback later sends the chosen station back through the original callback.
 * Each method, including those in the nested classes, first offers the call to PatchProxy using
 * its own class's changeQuickRedirect. Each one also pairs AppMethodBeat.i with AppMethodBeat.o on
 * every return path.
 */
package com.eltatro.base.crn

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.attribution.helper.UnionModelStore
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.model.StationIndexQuery
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.foundation.util.threadUtils.ThreadUtils
import app.locale.LocaleHelper
import app.nfc.reader.NfcReaderController
import app.result.ActivityResultListener
import app.router.UrlRouter2
import app.train.search.SafeReadableMap
import app.util2.RequestHeaderHelper
import attribution2.SessionState
import org.json.JSONException
import org.json.JSONObject

class CRNTrainTripPlugin : CRNPlugin {
    override fun getPluginName(): String {
        return "TrainTrip"
    }

    @CRNPluginMethod("getInfoSync")
    @Throws(
        JSONException::class
    )
    fun getInfoSync(
        activity: Activity,
        function: String,
        param: ReadableMap?,
        callback: Callback?
    ): Map<String, Any> {
        AppMethodBeat.i(2428)
        // If the patch handles the call, its result is cast to the expected map and returned in
        // place of the values built below.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(
                activity,
                function,
                param,
                callback
            ), this, changeQuickRedirect, false, 21377, arrayOf(
                Activity::class.java,
                String::class.java, ReadableMap::class.java, Callback::class.java
            )
        )
        if (result.isSupported) {
            AppMethodBeat.o(2428)
            return result.result as Map<String, Any>
        }
        val deviceId = RequestHeaderHelper.getDeviceId(activity)
        val unionModel = UnionModelStore.readUnionModel()
        // JSONObject.putOpt skips a null value, so a union field that is null is left out of the
        // JSON rather than written as null. For example, a null sid yields no sID key.
        val union = JSONObject()
        union.putOpt("allianceId", unionModel.allianceId)
        union.putOpt("sID", unionModel.sid)
        union.putOpt("oUID", unionModel.ouid)
        union.putOpt("ppcId", unionModel.ppcId)
        union.putOpt("pageId", unionModel.pageId)
        union.putOpt("source", unionModel.source)
        union.putOpt("utmSource", unionModel.utmSource)
        union.putOpt(
            "AdjustID",
            SessionState.getCurrentValue()
        )
        // The attribution data crosses the bridge as one JSON string under union, beside the raw
        // device id.
        val map = mapOf("union" to union.toString(), "deviceID" to deviceId)
        AppMethodBeat.o(2428)
        return map
    }

    @CRNPluginMethod("getUserLocaleSync")
    fun getUserLocaleSync(
        activity: Activity,
        function: String,
        param: ReadableMap?,
        callback: Callback?
    ): Map<String, String> {
        AppMethodBeat.i(2429)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(
                activity,
                function,
                param,
                callback
            ), this, changeQuickRedirect, false, 21378, arrayOf(
                Activity::class.java,
                String::class.java, ReadableMap::class.java, Callback::class.java
            )
        )
        if (result.isSupported) {
            AppMethodBeat.o(2429)
            return result.result as Map<String, String>
        }
        val userLocale = LocaleHelper.getLocale2()
        // Only userLocale carries data; the _ entry is always an empty string.
        val map = mapOf("_" to "", "userLocale" to userLocale)
        AppMethodBeat.o(2429)
        return map
    }

    @CRNPluginMethod("selectTTStation")
    fun selectTTStation(
        activity: Activity,
        function: String,
        param: ReadableMap,
        callback: Callback?
    ) {
        AppMethodBeat.i(2430)
        if (PatchProxy.proxy(
                arrayOf(
                    activity,
                    function,
                    param,
                    callback
                ), this, changeQuickRedirect, false, 21379, arrayOf(
                    Activity::class.java,
                    String::class.java, ReadableMap::class.java, Callback::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(2430)
            return
        }
        // Every field is read with a fallback, so an empty param still produces a query: empty
        // keyword and bizType, type 1, TRAIN traffic and no country codes.
        val safeMap = SafeReadableMap(param)
        val keyword = safeMap.getStringOrDefault("keyword", "")
        val bizType = safeMap.getStringOrDefault("bizType", "")
        val type = safeMap.getIntOrDefault("type", 1)
        val disableAny = safeMap.getBooleanOrDefault("disableAny", false)
        // type 1 selects the departure station, anything else the arrival
        val searchType = if (type == 1) "depart" else "arrive"
        val countryCode = safeMap.getStringOrDefault("countryCode", "")
        // The countryCodes array is copied element by element into a list; when getArray returns
        // null, the query gets an empty list.
        val countryCodes: List<String> = safeMap.getArray("countryCodes")?.let {
            val list = ArrayList<String>()
            for (index in 0 until it.size()) {
                list.add(it.getString(index))
            }
            list
        } ?: emptyList()

        val trafficType = safeMap.getStringOrDefault("trafficType", "TRAIN")
        val departStationCode = safeMap.getStringOrDefault("departStationCode", "")

        val query = StationIndexQuery().apply {
            keywork = keyword
            // A bizType that fromName cannot map, meaning a null result, falls back to GB_TRAIN.
            businessType = BusinessType.fromName(bizType!!) ?: BusinessType.GB_TRAIN
            this.searchType = searchType
            this.trafficType = trafficType
            recommendLocationCode = departStationCode
            this.countryCodes = countryCodes
            this.disableAny = disableAny
            // The single countryCode reaches the query only through trace under HistoryCountry,
            // while the countryCodes list is set directly.
            trace = mapOf("HistoryCountry" to countryCode)
        }
        // The launch is posted to the UI thread and selectTTStation returns without replying. The
        // selected station reaches JavaScript later through callback, and type is carried along so
        // that reply can state which end was picked.
        ThreadUtils.runOnUiThread(
            StationIndexLauncher(
                activity,
                query,
                callback,
                function,
                type
            )
        )
        AppMethodBeat.o(2430)
    }

    /**
     * Runnable holding everything needed to open the station index page and to route its result
     * back. It keeps the activity reference until run executes on the UI thread.
     */
    class StationIndexLauncher(
        private val activity: Activity,
        private val query: StationIndexQuery,
        private val callback: Callback?,
        private val function: String,
        private val type: Int
    ) : Runnable {
        override fun run() {
            AppMethodBeat.i(2427)
            // Uses StationIndexLauncher's own changeQuickRedirect, not the plugin's, and passes
            // empty argument and type arrays because run takes no parameters.
            if (PatchProxy.proxy(
                    arrayOf(),
                    this,
                    changeQuickRedirect,
                    false,
                    21382,
                    arrayOf<Class<*>?>()
                ).isSupported
            ) {
                AppMethodBeat.o(2427)
                return
            }
            // The query object travels to the page under the key TPStationIndexActivity.query, and
            // the page's result is delivered to a new StationIndexResultCallback.
            UrlRouter2.newBuilder(activity)
                .setPage("/common/TPStationIndexActivity")
                .addParam("TPStationIndexActivity.query", query)
                .launch(StationIndexResultCallback(callback, function, type))
            AppMethodBeat.o(2427)
        }

        /**
         * Turns the station page's result Intent into the payload JavaScript expects, and replies
         * through the callback captured when selectTTStation was called.
         */
        class StationIndexResultCallback(
            private val callback: Callback?,
            private val function: String,
            private val type: Int
        ) : ActivityResultListener {
            override fun onResult(requestCode: Int, data: Intent) {
                AppMethodBeat.i(2426)
                if (PatchProxy.proxy(
                        arrayOf(
                            requestCode,
                            data
                        ), this, changeQuickRedirect, false, 21383, arrayOf(
                            Int::class.javaPrimitiveType,
                            Intent::class.java
                        )
                    ).isSupported
                ) {
                    AppMethodBeat.o(2426)
                    return
                }
                // If the Intent has no station extra, or the extra is not a PalStationModel, the
                // method returns without invoking callback, so JavaScript receives no reply for
                // that selection.
                val model = data.getSerializableExtra("station") as? PalStationModel ?: run {
                    AppMethodBeat.o(2426)
                    return
                }
                val map = WritableNativeMap().apply {
                    // The station is sent as a JSON string. putOpt drops null fields, and
                    // flightCityCode holds officialCode only for airline stations and an empty
                    // string otherwise.
                    putString("train_key_cross_station", JSONObject().apply {
                        putOpt("type", model.locationType)
                        putOpt("code", model.locationCode)
                        putOpt("name", model.translatedName)
                        putOpt("countryCode", model.countryCode)
                        putOpt("latitude", model.latitude)
                        putOpt("longitude", model.longitude)
                        putOpt("flightCityCode", if (model.isAirline) model.officialCode else "")
                    }.toString())
                    // Echoes the type from the request, for example 1 for a departure pick, so the
                    // caller can tell which station field to fill.
                    putInt("train_key_cross_station_type", type)
                }
                // The success map and the station payload are delivered together to the callback
                // held since the request.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), map)
                AppMethodBeat.o(2426)
            }

            companion object {
                /**
                 * Each nested class has its own field, read by the PatchProxy call in that class's
                 * method.
                 */
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    @CRNPluginMethod("controlPassPresentation")
    fun controlPassPresentation(
        activity: Activity,
        function: String,
        param: ReadableMap?,
        callback: Callback?
    ) {
        AppMethodBeat.i(2431)
        if (PatchProxy.proxy(
                arrayOf(
                    activity,
                    function,
                    param,
                    callback
                ), this, changeQuickRedirect, false, 21380, arrayOf(
                    Activity::class.java,
                    String::class.java, ReadableMap::class.java, Callback::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(2431)
            return
        }

        val safeMap = SafeReadableMap(param)
        // The key must be present: an absent key is reported as a failure rather than treated as
        // false, which is why presence is checked before the defaulting read below.
        if (!safeMap.hasKey("shouldSuppress")) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "params shouldSuppress is null"))
            AppMethodBeat.o(2431)
            return
        }

        val shouldSuppress = safeMap.getBooleanOrDefault("shouldSuppress", false)
        // When shouldSuppress is false, NFC reader mode is turned off and success is returned;
        // nothing past this block runs.
        if (!shouldSuppress) {
            NfcReaderController.disableReaderMode(activity)
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function))
            AppMethodBeat.o(2431)
            return
        }

        // Both a false return and a thrown exception become failure replies; for an exception, its
        // message, which may be null, is the failure text.
        try {
            // 129: NFC-A reader flag combined with skipping the NDEF check
            val enabled = NfcReaderController.enableReaderMode(activity, { }, 129)
            if (enabled) {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function))
            } else {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "enableReaderMode failed"))
            }
        } catch (e: Exception) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, e.message))
        }
        AppMethodBeat.o(2431)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
