package com.eltatro.common.business.home.pages.search.view.route

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.common.utils.PassengerSwitch
import com.eltatro.base.component.network.TonetScopes
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.common.databinding.LayoutHomeSearchRouteBinding
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.foundation.FoundationContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.router.UrlRouter2
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter
import app.util2.UbtTracker

// This file shows part of the class HomeSearchRouteLayout: the passenger click handler and
// fields of the class. The members listed below are declared in other parts of the class.
// fun getBusinessType(): BusinessType
// fun getHomeSearchViewModel(): HomeSearchViewModel
// fun getOutboundDate(): TPTimeFormatter
// fun getSearchStation(): JourneyStations
// fun getDiscountCode(): List<*>?
// fun passengerStringForJp(): String
// fun passengerStringWhenEnabled(): String
// fun passengerStringWhenDisabled(): String
// interface PrestrainTriggerListener
class HomeSearchRouteLayout @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    /**
     * Construction throws ClassCastException unless the context is a FragmentActivity.
     */
    private val activity: FragmentActivity = context as FragmentActivity

    /**
     * The ViewModel is scoped to the activity, so views of the same activity share one instance.
     * It is created on first use.
     */
    private val homeSearchViewModelLazy: Lazy<HomeSearchViewModel> = lazy {
        ViewModelProvider(activity)[HomeSearchViewModel::class.java]
    }

    /**
     * Passing this as the parent attaches the inflated layout to this FrameLayout.
     */
    @JvmField
    val binding = LayoutHomeSearchRouteBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var listener: PrestrainTriggerListener? = null

    private fun onPassengerClick() {
        // With no station value, nothing is launched, but the tracking calls below still run on
        // every click.
        getHomeSearchViewModel().homeSearchStation.value?.let {
            InnerTonetScope.launch(TonetScopes.defaultScope()) {
                // errors raised in this scope are ignored
                onError { }
                // The EU check comes first, so a line that also reports JP still opens the EU
                // passenger page.
                if (getBusinessType().isEUTrainLine) {
                    // A null discount code list is sent as "[]", and a null passenger list is
                    // replaced by the default travelers before being serialized to JSON.
                    UrlRouter2
                        .newBuilder(FoundationContextHolder.getCurrentActivity())
                        .setPage("/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=SelectPassengerPage")
                        .setParams(
                            mutableMapOf(
                                "showType" to "present",
                                "departDate" to getOutboundDate().format(),
                                "departStationCode" to getSearchStation().fromStation.locationCode,
                                "arrivalStationCode" to getSearchStation().toStation.locationCode,
                                "departCountryCode" to getSearchStation().fromStation.countryCode,
                                "arrivalCountryCode" to getSearchStation().toStation.countryCode,
                                "tiDiscountCodeList" to (getDiscountCode()?.let { codes ->
                                    JSON.toJSONString(codes)
                                } ?: JSON.toJSONString(emptyList<String>())),
                                "passengerList" to JSON.toJSONString(
                                    getHomeSearchViewModel().passengerList.value
                                        ?.map { it.simpleSelectedTraveler() }
                                        ?: FrequentTraveler.defaultTravelers()
                                ),
                                "passengerEventSource" to "eu_train_home_page",
                            )
                        )
                        .launch()
                } else when {
                    // This branch is taken before PassengerSwitch is checked, so JP lines always
                    // use the fusion page whatever the switch says.
                    getBusinessType().isJPTrainLine -> {
                        //日本隐藏 splitTicket
                        val passengerString = withContext(
                            Dispatchers.Default
                        ) { passengerStringForJp() }
                        UrlRouter2
                            .newBuilder(FoundationContextHolder.getCurrentActivity())
                            .setPage("/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=SelectPassengerFusionPage")
                            .setParams(
                                mutableMapOf(
                                    "showType" to "present",
                                    "businessType" to getBusinessType().code,
                                    "passengerList" to passengerString,
                                    "source" to "homePage",
                                    "eventName" to "kEventSelectFusionPassengerFinish",
                                )
                            )
                            .launch()
                    }

                    // This opens the same page and parameters as the JP branch and differs only in
                    // how the passenger string is built.
                    PassengerSwitch.isPassengerEnabled() -> {
                        // The passenger string is built on Dispatchers.Default, keeping that work
                        // off the calling thread; routing waits for it.
                        val passengerString = withContext(
                            Dispatchers.Default
                        ) { passengerStringWhenEnabled() }
                        UrlRouter2
                            .newBuilder(FoundationContextHolder.getCurrentActivity())
                            .setPage("/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=SelectPassengerFusionPage")
                            .setParams(
                                mutableMapOf(
                                    "showType" to "present",
                                    "businessType" to getBusinessType().code,
                                    "passengerList" to passengerString,
                                    "source" to "homePage",
                                    "eventName" to "kEventSelectFusionPassengerFinish",
                                )
                            )
                            .launch()
                    }

                    else -> {
                        val passengerString = withContext(
                            Dispatchers.Default
                        ) { passengerStringWhenDisabled() }
                        // A null garvoria list gives 0. Otherwise counts are summed, so two cards
                        // with counts 1 and 2 send "3".
                        var garvoriaCount = 0
                        getHomeSearchViewModel().garvoriaList.value?.forEach { card ->
                            garvoriaCount += card.count
                        }
                        UrlRouter2
                            .newBuilder(FoundationContextHolder.getCurrentActivity())
                            .setPage("/rn_Split_Ticket_Main/index.android.js?CRNModuleName=rn_Split_Ticket_Main&CRNType=1&initialPage=SelectPassengerPage")
                            .setParams(
                                mutableMapOf(
                                    "showType" to "present",
                                    "passengerList" to passengerString,
                                    "selectedGarvoriaCount" to garvoriaCount.toString(),
                                    "businessType" to getBusinessType().code,
                                    "tiDiscountCodeList" to JSON.toJSONString(getDiscountCode() ?: emptyList<Any>()),
                                    "isEUStar" to it.isEUStar.toString(),
                                    "source" to "homePage",
                                )
                            )
                            .launch()
                    }
                }
            }
        }
        // These calls run synchronously on click, before the launched routing has finished.
        UbtTracker.trackEvent("SearchFragment", "passengerLayout")
        UbtUtil.traceClick(
            "TPMainSearchFragment_click", "passenger click -> passenger garvoria"
        )
        // sourceTag is read at click time, so it is null here unless set beforehand.
        UbtTraceReporter.traceEvent(
            "TPATThomePage_PassengerInfo_click",
            mapOf("PageId" to PageIds.HOME_PAGE, "Line" to getBusinessType().business),
            sourceTag
        )
    }

    /**
     * This tag is forwarded with the passenger click trace event.
     */
    @JvmField
    var sourceTag: String? = null
}
