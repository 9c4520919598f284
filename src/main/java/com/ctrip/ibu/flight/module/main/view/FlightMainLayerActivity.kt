/*
 * Shows the flight search form as a layer that slides in from the bottom, and hands its search
 * back to the CRN list page instead of opening a new list. start packs a MainAttr into the Intent.
 * onCreate saves the current flight UUID and turns on the layer tip. startFlightSearch saves the
 * page, sends the search parameters, may notify the main page through FlightEventBus, and then
 * finishes. Each method first asks PatchProxy and skips its body when the call is reported
 * supported.
 */
package com.ctrip.ibu.flight.module.main.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.ctrip.ibu.flight.business.head.UUIDGenerate
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.common.constant.FlightEventBus
import com.ctrip.ibu.flight.crn.util.FlightCrnMainListModelUtil
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.module.main.model.MainAttr
import com.ctrip.ibu.flight.module.main.model.setExtraMainAttr
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil
import com.ctrip.ibu.flight.trace.ubt.FlightMainTraceManager
import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FlightMainLayerActivity : FlightMainBaseActivity() {
    /**
     * Flight UUID read in onCreate and written back by onBackPressed, so backing out of the layer
     * restores the value that was current when it opened. It stays null until onCreate runs.
     */
    private var tempUUID: String? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun start(
            context: Activity,
            outerResource: FlightMainOuterResource?,
            isTempStore: Boolean,
            source: String?,
            nonStandardType: String?
        ) {
            // When PatchProxy reports the call supported, the body is skipped; the same guard
            // opens every method in this class.
            if (PatchProxy.proxy(
                    arrayOf(context, outerResource, isTempStore, source, nonStandardType),
                    this,
                    changeQuickRedirect,
                    false,
                    3485,
                    arrayOf(
                        Activity::class.java,
                        FlightMainOuterResource::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java
                    )
                ).isSupported
            ) return

            // comeFrom is fixed at 3 for this screen, and source is kept as crnListMainLayerSource
            // for startFlightSearch to pass along with the search parameters.
            val attr = MainAttr(
                comeFrom = 3,
                outerResource = outerResource,
                isTempStore = isTempStore,
                nonstandardType = nonStandardType,
                crnListMainLayerSource = source
            )

            val intent = Intent(context, FlightMainLayerActivity::class.java)
            setExtraMainAttr(intent, attr)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                3479,
                arrayOf(Bundle::class.java)
            ).isSupported
        ) return
        // The slide-from-bottom transition is set before super.onCreate, and finish plays the
        // matching slide-to-bottom transition.
        FlightViewUtil.activityTransitionFromBottom(this)
        super.onCreate(savedInstanceState)

        tempUUID = UUIDGenerate.getFlightUUID()
        binding.root.setLayerStyle()

        // Of the two screens shown, only the layer sets mLayerTip to true on the shared main view
        // model.
        mMainViewModel.mLayerTip.value = true
        FlightMainTraceManager.traceMainInitializedData(mMainViewModel, mOrViewModel, mMtViewModel, "10650080765")
    }

    override fun startFlightSearch(bundle: Bundle) {
        if (PatchProxy.proxy(
                arrayOf(bundle),
                this,
                changeQuickRedirect,
                false,
                3480,
                arrayOf(Bundle::class.java)
            ).isSupported
        ) return
        // The page store is saved and the search traced before the bundle is read, so both happen
        // even when the parameters are missing and the layer stays open.
        savePageStore()
        FlightMainTraceManager.traceMainSearchData(mMainViewModel, mOrViewModel, mMtViewModel, "10650080765")
        val flightSearchParams = bundle.getSerializable("K_KeyFlightSearchParams") as FlightSearchParamsHolder?
        if (flightSearchParams != null) {
            flightSearchParams.isTempSearch = mainAttr.isTempStore
            // Example: for a temp-store layer isTempSearch is true and no event is sent, but
            // otherwise the current time is emitted and FlightMainPageActivity reloads its view
            // models in response.
            if (!flightSearchParams.isTempSearch) {
                FlightEventBus.mainUpdatePageDataEvent.tryEmit(System.currentTimeMillis())
            }
            // The parameters go back to the list page, tagged with the source given to start, and
            // the layer closes only after a search that has parameters.
            FlightCrnMainListModelUtil.sendCrnSearchParamsFromLayerPage(flightSearchParams, mainAttr.crnListMainLayerSource)
            finish()
        }
    }

    override fun finish() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3483, arrayOf()).isSupported) return
        super.finish()
        // The exit transition is set after super.finish so the layer slides down as it closes.
        FlightViewUtil.activityTransitionToBottom(this)
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3482, arrayOf()).isSupported) return
        super.onBackPressed()
        // The UUID is restored only on a back press, not when the layer finishes after a search.
        UUIDGenerate.setFlightUUID(tempUUID)
    }

    override fun getPVPair(): PVPair {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3481, arrayOf())
        if (result.isSupported) return result.result as PVPair
        // The page id matches the one passed to the trace calls above.
        return PVPair("10650080765", "ListSearchLayer")
    }
}
