package com.eltatro.common.business.home.pages.search.view.route

import android.os.Build
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.common.toAbsoluteUrl
import app.router.UrlRouter2
import app.trace.TrainPalEventKeys
import attribution2.SessionState
import com.google.android.material.tabs.TabLayout
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.common.model.JourneyStations
import com.eltatro.base.common.model.TravelerType
import com.eltatro.base.common.utils.TPHomeSearchUtil
import com.eltatro.base.component.network.createScope
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.common.databinding.LayoutHomeSearchRouteBinding
import ctrip.foundation.util.DeviceUtil
import currency.CurrencyStore
import java.net.URLEncoder
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import org.json.JSONObject
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter

class HomeSearchRouteLayout : FrameLayout {

    private var sourceTag: String? = null

    private val binding: LayoutHomeSearchRouteBinding

    private val tabSelectedListener: TabLayout.OnTabSelectedListener

    private var displayMode = RouteType.SINGLE.ordinal

    /**
     * When the cheapest-solution view is shown and its flag is set, this opens the calculator page
     * instead of searching, and sends no search-click trace.
     */
    private fun onSearchClick() {
        //计算器
        if (homeSearchViewModel.showCheapestSolutionView.value == true && homeSearchViewModel.cheapestSolution.value == true) {
            UrlRouter2.newBuilder(context).setPage(
                toAbsoluteUrl(
                    String.format(
                        "tt-app/trainpal/20240906-calculator?currency=%s&source=homePageSearch",
                        CurrencyStore.getCurrency()
                    )
                )
            ).launch()
            return
        }
        // If no search data can be packed, nothing happens: no navigation and no trace.
        val searchData = packSearchData(true) ?: return
        TPHomeSearchUtil.goSearchListPage(searchData, businessType)

        // The trace runs after navigation has already started, so a failure while building the map
        // is only printed and never blocks the search.
        try {
            //JourneyStations
            val model: JourneyStations? =
                homeSearchViewModel.homeSearchStation.value as JourneyStations?
            val map = mapOf(
                "PageId" to PageIds.HOME_PAGE,
                "DepartTime" to searchData.outwardDepartBy,
                "ArriveTime" to searchData.inwardDepartBy,
                "OriginCode" to searchData.originStationCode,
                "OriginName" to searchData.originStation.locationName,
                "DestinationCode" to searchData.destinationStationCode,
                "DestinationName" to searchData.destinationStation.locationName,
                "PassengerCnt" to mapOf(
                    "Adult" to searchData.passengers.count { it.type == TravelerType.ADULT.code },
                    "Child" to searchData.passengers.count { it.type == TravelerType.CHILD.code },
                    "Baby" to searchData.passengers.count { it.type == TravelerType.BABY.code },
                    "Senior" to searchData.passengers.count { it.type == TravelerType.SENIOR.code },
                    "Youth" to searchData.passengers.count { it.type == TravelerType.YOUTH.code },
                ),
                "Garvoria" to searchData.railcards,
                "TabName" to currentTab.code,
                "TripType" to routeType.code,
                "app_instance_id" to SessionState.previousValue,
                "gps_adid" to (SessionState.source ?: ""),
                "user_agent" to URLEncoder.encode(DeviceUtil.getUserAgent(), "UTF-8"),
            )
            UbtTraceReporter.traceEvent(TrainPalEventKeys.TP_TRACE_HOMEPAGE_SEARCH_CLICK, map, sourceTag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Any date within 5 minutes of now, before or after, becomes now plus one minute. For example,
     * at 10:00 both 09:57 and 10:03 become 10:01, while 10:06 is formatted unchanged.
     */
    private fun formatSearchDate(date: TPTimeFormatter): String{
        val now = ZonedDateTime.now(date.zoneId)
        if (now != null && date.between(now).abs().toMinutes() < 5) {
            return TPTimeFormatter.fromZonedDateTime(now).plus(1, ChronoUnit.MINUTES).format()
        }
        return date.format()
    }

    private fun parseMixPassengerData(jsonObject: JSONObject) {
        createScope().launch {
            mixPassengerDataBlock(jsonObject, this@HomeSearchRouteLayout)
        }
    }

    private fun parsePassengerData(jsonObject: JSONObject, type: BusinessType) {
        createScope().launch {
            passengerDataBlock(jsonObject, this@HomeSearchRouteLayout, type)
        }
    }

    fun initTabs(businessType: BusinessType) {
        val mTabLayout = binding.mTabLayout
        // The old tabs and the listener are removed first, so a rebuild does not leave the
        // listener registered twice or let it see the initial addTab selection.
        mTabLayout.removeAllTabs()
        mTabLayout.removeOnTabSelectedListener(tabSelectedListener)
        // With no stored route type, the tabs start on SINGLE.
        val tempService = homeSearchViewModel.routeType.value ?: RouteType.SINGLE

        // Only GB_TRAIN gets the open-return and season tabs; every other business gets single and
        // return only.
        if (businessType.business == BusinessType.GB_TRAIN.business) {
            val single = mTabLayout.newTab().apply {
                setCustomView(createRouteTab(textSingle, tempService, tempService == RouteType.SINGLE))
                tag = RouteType.SINGLE
            }
            val `return` = mTabLayout.newTab().apply {
                setCustomView(createRouteTab(textReturn, tempService, tempService == RouteType.RETURN))
                tag = RouteType.RETURN
            }
            val openReturn = mTabLayout.newTab().apply {
                setCustomView(createRouteTab(textOpenReturn, tempService, tempService == RouteType.OPEN_RETURN))
                tag = RouteType.OPEN_RETURN
            }
            val season = mTabLayout.newTab().apply {
                setCustomView(createRouteTab(textSeason, tempService, tempService == RouteType.SEASON))
                tag = RouteType.SEASON
            }
            val tabs = listOf(single, `return`, openReturn, season)

            tabs.forEach {
                // 长按不提示
                it.view.isLongClickable = false
                // tooltipText exists only from API 26, so older devices just rely on
                // isLongClickable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 显式设置为空字符串，屏蔽系统默认弹出
                    it.view.tooltipText = ""
                }
                // Only the tab whose tag equals the stored route type is selected as it is added.
                mTabLayout.addTab(it, it.tag == tempService)
            }
        } else {
            val single = mTabLayout.newTab().apply {
                setCustomView(createRouteTab(textSingle, tempService,  tempService == RouteType.SINGLE))
                tag = RouteType.SINGLE
            }
            val `return` = mTabLayout.newTab().apply {
                setCustomView(createRouteTab(textReturn, tempService, tempService == RouteType.RETURN))
                tag = RouteType.RETURN
            }
            val tabs = listOf(single, `return`)
            tabs.forEach {
                // 长按不提示
                it.view.isLongClickable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 显式设置为空字符串，屏蔽系统默认弹出
                    it.view.tooltipText = ""
                }
                mTabLayout.addTab(it, it.tag == tempService)
            }
        }
        // JP_TRAIN hides both the route tabs and the passenger row; KR_TRAIN hides only the
        // passenger row.
        val showCarType = businessType == BusinessType.JP_TRAIN
        val hidePassenger = if (businessType == BusinessType.KR_TRAIN || showCarType) true else false


        binding.mTabLayout.isVisible = !showCarType
        binding.layoutPassenger.isVisible = !hidePassenger

        // displayMode is set before the listener is reattached, so it already matches the tab
        // selected above.
        displayMode = tempService.ordinal
        binding.mTabLayout.addOnTabSelectedListener(tabSelectedListener)
        // The garvoria section shows only for GB_TRAIN and GB_SEASON.
        binding.layoutGarvoriaContent.isVisible = businessType == BusinessType.GB_TRAIN || businessType == BusinessType.GB_SEASON
    }
}
