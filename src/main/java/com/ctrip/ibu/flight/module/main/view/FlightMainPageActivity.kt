/*
 * Runs the main flight search page and opens the CRN list page when a search is made. Companion
 * builders wrap the caller's data in a MainAttr placed on the Intent. onCreate collects
 * FlightEventBus.mainUpdatePageDataEvent while the lifecycle scope is active and resets all three
 * view models on each emission; FlightMainLayerActivity emits it after a non-temp search.
 * startFlightSearch builds list-page props and opens the list, recording in a process-wide flag
 * that the list was entered. onResume cancels timers and preloads the shopping module, and back
 * and finish save the page store.
 */
package com.ctrip.ibu.flight.module.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.ctrip.ibu.flight.business.model.FlightCity
import com.ctrip.ibu.flight.business.model.FlightPoiModel
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.common.constant.FlightEventBus
import com.ctrip.ibu.flight.crn.util.FlightCrnMainListModelUtil
import com.ctrip.ibu.flight.module.flightlist.model.FlightListPreloadRequestConvert
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.module.main.model.MainAttr
import com.ctrip.ibu.flight.module.main.model.setExtraMainAttr
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import com.ctrip.ibu.flight.support.cttimer.CTTimerManager
import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper
import com.ctrip.ibu.flight.tools.helper.FlightCRNPreloadHelper
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.trace.ubt.FlightMainTraceManager
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.reactnative.CRNURL
import ctrip.android.reactnative.manager.CRNInstanceManager

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FlightMainPageActivity : FlightMainBaseActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // 是否曾进入过列表页
        private var enterListPageBefore = false

        @JvmStatic
        fun buildIntent(
            context: Context,
            res: FlightMainOuterResource,
            comeFrom: Int
        ): Intent {
            // When PatchProxy reports the call supported, its result replaces the built Intent;
            // every method here starts with this guard.
            val result = PatchProxy.proxy(
                arrayOf(context, res, comeFrom),
                this,
                changeQuickRedirect,
                false,
                3501,
                arrayOf(
                    Context::class.java,
                    FlightMainOuterResource::class.java,
                    Int::class.javaPrimitiveType
                )
            )
            if (result.isSupported) return result.result as Intent
            // Only comeFrom and the outer resource are set, and all other MainAttr fields keep
            // their defaults.
            val attr = MainAttr(
                comeFrom = comeFrom,
                outerResource = res
            )
            val intent = Intent(context, FlightMainPageActivity::class.java)
            setExtraMainAttr(intent, attr)
            return intent
        }

        @JvmStatic
        fun start(context: Context, bundle: Bundle?, comeFrom: Int) {
            if (PatchProxy.proxy(
                    arrayOf(context, bundle, comeFrom),
                    this,
                    changeQuickRedirect,
                    false,
                    3499,
                    arrayOf(Context::class.java, Bundle::class.java, Int::class.javaPrimitiveType!!)
                ).isSupported
            ) {
                return
            }

            // A null bundle becomes Bundle.EMPTY, so the lookups yield false and null, and the as?
            // cast turns a value of the wrong type into null.
            val safeBundle = bundle ?: Bundle.EMPTY
            val attr = MainAttr(
                comeFrom = comeFrom,
                isFromListDeeplink = safeBundle.getBoolean("key_deeplink_list_to_main_page", false),
                listDeeplinkPassengerCountEntity = safeBundle.getSerializable("key_deeplink_list_to_main_page_passenger_entity") as? FlightPassengerCountEntity
            )
            val intent = Intent(context, FlightMainPageActivity::class.java)
            setExtraMainAttr(intent, attr)
            context.startActivity(intent)
        }

        @JvmStatic
        fun buildIntent(
            context: Context,
            depCity: FlightCity?,
            retCity: FlightCity?,
            tripType: Int,
            comeFrom: Int
        ): Intent {
            val result = PatchProxy.proxy(
                arrayOf(context, depCity, retCity, tripType, comeFrom),
                this,
                changeQuickRedirect,
                false,
                3502,
                arrayOf(
                    Context::class.java,
                    FlightCity::class.java,
                    FlightCity::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
            )
            if (result.isSupported) return result.result as Intent

            // Each city, even a null one, is wrapped in a new POI model so the resource overload
            // can be reused.
            val depPoi = FlightPoiModel().apply {
                flightCity = depCity
            }
            val retPoi = FlightPoiModel().apply {
                flightCity = retCity
            }
            // tripType goes first and the two POIs sit in the seventh and eighth positions, with
            // every other argument null, false or 0.
            return buildIntent(
                context,
                FlightMainOuterResource(tripType, null, false, null, false, 0, depPoi, retPoi, null, null),
                comeFrom
            )
        }

        /**
         * Reads the same deeplink keys as the bundle-only start, and also carries the outer
         * resource and the temp-store flag.
         */
        @JvmStatic
        fun start(
            context: Context,
            outerResource: FlightMainOuterResource,
            isTempData: Boolean,
            bundle: Bundle?,
            comeFrom: Int
        ) {
            if (PatchProxy.proxy(
                    arrayOf(context, outerResource, isTempData, bundle, comeFrom),
                    this,
                    changeQuickRedirect,
                    false,
                    3500,
                    arrayOf(
                        Context::class.java,
                        FlightMainOuterResource::class.java,
                        Boolean::class.javaPrimitiveType!!,
                        Bundle::class.java,
                        Int::class.javaPrimitiveType!!
                    )
                ).isSupported
            ) {
                return
            }
            val safeBundle = bundle ?: Bundle.EMPTY

            val isListToMainPage = safeBundle.getBoolean("key_deeplink_list_to_main_page", false)
            val listToMainPagePassengerInputData: FlightPassengerCountEntity? =
                safeBundle.getSerializable("key_deeplink_list_to_main_page_passenger_entity") as? FlightPassengerCountEntity
            val attr = MainAttr(
                comeFrom = comeFrom,
                outerResource = outerResource,
                isTempStore = isTempData,
                isFromListDeeplink = isListToMainPage,
                listDeeplinkPassengerCountEntity = listToMainPagePassengerInputData
            )

            val intent = Intent(context, FlightMainPageActivity::class.java)
            setExtraMainAttr(intent, attr)
            context.startActivity(intent)
        }
    }

    /**
     * Read once when the activity is constructed, this flag picks the preload path in
     * preloadShoppingModule.
     */
    private val preloadSwitch = FlightMCDManager.isListPagePreloadSwitch()

    // 是否开启复用ReactInstance的功能开关
    private val reuseInstance = FlightMCDManager.isListPageReuseInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                3487,
                arrayOf(Bundle::class.java)
            ).isSupported
        ) return
        super.onCreate(savedInstanceState)
        binding.root.setMainStyle()

        // Traced under the same page id that getPVPair returns.
        FlightMainTraceManager.traceMainInitializedData(mMainViewModel, mOrViewModel, mMtViewModel, "10650080469")

        // 处理更新
        FlightEventBus.mainUpdatePageDataEvent
            .onEach { updatePageData() }
            .launchIn(lifecycleScope)
    }

    override fun startFlightSearch(bundle: Bundle) {
        if (PatchProxy.proxy(
                arrayOf(bundle),
                this,
                changeQuickRedirect,
                false,
                3489,
                arrayOf(Bundle::class.java)
            ).isSupported
        ) return
        val flightSearchParams = bundle.getSerializable("K_KeyFlightSearchParams")
        // A missing value or one of another type gives null, and the method then returns before
        // saving the store or tracing.
        val searchParamsHolder: FlightSearchParamsHolder? = when (flightSearchParams) {
            is FlightSearchParamsHolder -> flightSearchParams
            else -> null
        }
        if (searchParamsHolder == null) return
        savePageStore()
        FlightMainTraceManager.traceMainSearchData(mMainViewModel, mOrViewModel, mMtViewModel, "10650080469")
        searchParamsHolder.isTempSearch = mainAttr.isTempStore
        // The source code is 13 for a temp-store page and 6 otherwise, and batchedId comes from
        // the list preload request converter.
        val initialProps = FlightCrnMainListModelUtil.getCrnListPageParams(
            searchParamsHolder,
            if (mainAttr.isTempStore) 13 else 6,
            batchedId = FlightListPreloadRequestConvert.batchedId
        )
        // reuseInstance and the shared enterListPageBefore flag are passed so the helper can
        // decide how to open the list.
        FlightCRNHelper.openListPage(
            this,
            initialProps,
            reuseInstance = reuseInstance,
            enterBefore = enterListPageBefore
        )
        // The flag is set after the list is opened, so the first search in the process passes
        // false and every later one, from any instance, passes true.
        enterListPageBefore = true
    }

    /**
     * With preloadSwitch on, the package is downloaded and a React instance preloaded. With it
     * off, the basic business preload runs and a dev trace logs source basic with the product
     * name.
     */
    private fun preloadShoppingModule() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3488, arrayOf()).isSupported) return
        val crnUrl = CRNURL(FlightCRNHelper.flightShoppingPath.toString())
        if (preloadSwitch) {
            FlightCRNPreloadHelper.downloadPackageAndPreloadReactInstance(crnUrl)
        } else {
            CRNInstanceManager.preloadReactInstanceBusiness(crnUrl, false)
            FlightUBTUtil.logDevTrace("preload_rn_trainpal_module", hashMapOf<String, Any>(
                "source" to "basic",
                "productName" to crnUrl.productName
            ))
        }
    }

    private fun updatePageData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3491, arrayOf()).isSupported) return
        // A freshly built, default outer resource is used, so any outer data the page was opened
        // with is not reapplied.
        val mainOuterResource = FlightMainOuterResource()
        mMainViewModel.initData(mainOuterResource)
        mMtViewModel.initData(mainOuterResource)
        mOrViewModel.initData(mainOuterResource, true, true, false)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3490, arrayOf()).isSupported) return
        super.onResume()
        // All CTTimer timers are cancelled on every resume before the shopping module preload
        // starts again.
        CTTimerManager.cancelAllTimer()
        preloadShoppingModule()
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3492, arrayOf()).isSupported) return
        super.onBackPressed()
        // The page store is saved after the default back handling.
        savePageStore()
    }

    override fun finish() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3493, arrayOf()).isSupported) return
        super.finish()
        // The page store is also saved whenever the page finishes, including after finish calls
        // made by the base class.
        savePageStore()
    }

    override fun getPVPair(): PVPair {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3486, arrayOf())
        if (result.isSupported) return result.result as PVPair
        return PVPair("10650080469", "FlightSearch")
    }
}
