/*
 * Shows a two-tab screen, a calendar and a price trend, whose pages are module classes picked by
 * the kind of trend state held in a TrendAttrViewModel. createIntent puts a CalendarTrendAttr into
 * the launching intent. onCreate then styles the window, binds the views and builds the tabs and
 * the pager. The tab layout drives the pager: each user tab change stores its index in
 * lastSelectedTabIndex, may emit a trace, and moves the pager. The start tab is the remembered
 * index, or else it depends on how far the first selected departure date lies from today.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.ctrip.ibu.flight.common.base.activity.FlightBaseConciseActivity
import com.ctrip.ibu.flight.module.calendartrend.model.CalendarTrendAttr
import com.ctrip.ibu.flight.module.calendartrend.model.CalendarTrendState
import com.ctrip.ibu.flight.module.calendartrend.viewmodel.TrendAttrViewModel
import com.ctrip.ibu.flight.tools.extensions.listen
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.tools.utils.FlightIconFontUtil
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.ctrip.ibu.flight.trace.ubt.TraceFlightEvent
import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.ctrip.ibu.framework.common.util.MmkvProperty
import com.ctrip.ibu.utility.DateTimeUtil
import com.google.gson.reflect.TypeToken
import com.eltatro.flight.databinding.ActivityFlightCalendarTrendBinding
import com.eltatro.train.R

class FlightCalendarTrendActivity : FlightBaseConciseActivity(R.layout.activity_flight_calendar_trend) {

    /**
     * 边到边
     */
    private fun configEdgeToEdge() {
        val windowInsetsController = ViewCompat.getWindowInsetsController(findViewById(android.R.id.content))
        // Light status and navigation bar appearance is used unless dark mode is on, and both bars
        // are then filled with color_content_white.
        windowInsetsController?.isAppearanceLightNavigationBars = !FlightViewUtil.isDarkMode()
        windowInsetsController?.isAppearanceLightStatusBars = !FlightViewUtil.isDarkMode()
        val color = ContextCompat.getColor(this, R.color.color_content_white)
        this.window.navigationBarColor = color
        this.window.statusBarColor = color
    }

    private val bindingLazy by lazy {
        // Binds from the already inflated cl_root view, so this must not be first read before the
        // layout is in place.
        ActivityFlightCalendarTrendBinding.bind(findViewById(R.id.cl_root))
    }

    private val binding: ActivityFlightCalendarTrendBinding get() = bindingLazy

    private val trendAttrViewModelLazy by viewModels<TrendAttrViewModel> {
        TrendAttrViewModel.factory(this)
    }

    private val trendAttrViewModel: TrendAttrViewModel get() = trendAttrViewModelLazy
    /**
     * Read once and cached; every when in this class handles only the Ow and RtLowPrice cases.
     */
    private val trendStateLazy by lazy { trendAttrViewModel.state }
    private val trendState: CalendarTrendState get() = trendStateLazy

    private val trendPageAdapter = TrendPageAdapter(this)

    private fun getDefaultSelectedTab(): Int {
        // A remembered index is returned as is, skipping the date check below.
        val defaultIndex = lastSelectedTabIndex
        if (defaultIndex != null) {
            return defaultIndex
        }

        val trendState = trendState
        // Today is taken in the departure time zone, so the day gap counts local dates at the
        // origin.
        val today = FlightDateTimeUtil.nowWithLocalTimeZone(trendState.attr.common.departureTimeZone)
        // For Ow the first date of the selected pair is used. Example: a date 30 days ahead gives
        // a gap under 90, so tab 1 (price trend); 120 days ahead gives tab 0 (calendar).
        val firstSelectedDate = when (trendState) {
            is CalendarTrendState.Ow -> trendState.selectedDepartDate.value.first
            is CalendarTrendState.RtLowPrice -> trendState.selectedDepartDate.value
        }
        /* 与当前日期的间隔小于 90 天优先显示价格趋势 */
        return if (DateTimeUtil.getGapDayCountV2(today, firstSelectedDate) >= 90) 0
        else 1
    }

    private fun initStyle() {
        window.setBackgroundDrawableResource(R.color.color_content_white)
        toolbar.visibility = View.GONE
        binding.ivClose.run {
            visibility = View.VISIBLE
            setImageDrawable(FlightIconFontUtil.getDrawable(
                context, R.string.ic_cross, R.color.color_black_alias, 24, true))
            setOnClickListener {
                finish()
            }
        }
    }

    private fun initView() {
        // Tabs are added in a fixed order, 0 calendar and 1 price trend, which
        // getDefaultSelectedTab, onTabSelected and the module lists below all rely on.
        binding.tabLayout.run {
            /* 初始化tab */
            addTab(newTab().apply {
                text = R.string.key_flight_trend_calendar.shark()
            })
            addTab(newTab().apply {
                text = R.string.key_flight_trend_price_trend.shark()
            })

            /* 加载默认的tab */
            val defaultTab = getTabAt(getDefaultSelectedTab())
            // This start-up selection happens before the listener below is attached, so it neither
            // stores lastSelectedTabIndex nor sends a trace.
            defaultTab?.select()
        }
        binding.tabLayout.listen({ tab ->
            onTabSelected(tab.position)
            binding.flContainer.setCurrentItem(tab.position, true)
        })

        binding.flContainer.run run2@{
            this@run2.adapter = trendPageAdapter
            disableScroll = true
            // The pager keeps no saved view state, so its page always comes from the selected tab
            // applied below.
            this.isSaveEnabled = false
            // A limit far above the two pages keeps both modules alive off screen instead of
            // rebuilding them on each switch.
            this.offscreenPageLimit = 1000
        }
        // Each module list follows the tab order, one-way modules for Ow and round-trip ones for
        // RtLowPrice, and it is paired with the current tab position.
        trendPageAdapter.dataSource = (Pair(when (trendState) {
            is CalendarTrendState.Ow -> listOf(FlightCalendarModule::class, FlightCalendarTrendModule::class)
            is CalendarTrendState.RtLowPrice -> listOf(FlightRTCalendarModule::class, FlightRTPriceTrendModule::class)
        }, binding.tabLayout.selectedTabPosition))
        // Jumps without animation so the first page shown matches the default tab.
        binding.flContainer.setCurrentItem(binding.tabLayout.selectedTabPosition, false)
    }

    /**
     * Slide-back is turned off here by an empty body and by both flags returning false.
     */
    override fun initSlideBack() {
    }

    override fun isCanBeSlideBack(): Boolean = false

    override fun getPVPair(): PVPair {
        // The page-view pair depends only on whether the state is one-way or round-trip low price.
        return when (trendState) {
            is CalendarTrendState.Ow -> PVPair("10650081581", "LowPriceTrendOW")
            is CalendarTrendState.RtLowPrice -> PVPair("10650081585", "LowPriceTrendRT")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Both traces run after super.onBackPressed has handled the back press.
        logBusinessTrace()
        TraceFlightEvent.tracePriceTrend("close")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configEdgeToEdge()
        // Reading the property forces the lazy bind after super.onCreate and before initStyle and
        // initView use it.
        binding /* 提前加载 */
        initStyle()
        initView()
    }

    override fun isSupportSlideBack(): Boolean = false

    /* App 端 UBT */
    private fun logBusinessTrace() {
        // Sends the click event with hasclick mapped to null.
        FlightUBTUtil.trace("ibu_flt_app_lowpricecalender_click", mapOf(
            "hasclick" to null
        ))
    }

    private fun onTabSelected(index: Int) {
        lastSelectedTabIndex = index
        // The index is stored either way, but a trace is sent only when the pager has exactly two
        // child views.
        if (binding.flContainer.childCount != 2) {
            return
        }

        if (index == 0) {
            TraceFlightEvent.tracePriceTrend("calendar")
        } else {
            TraceFlightEvent.tracePriceTrend("trend")
        }
    }

    companion object {
        const val KEY_CALENDAR_TREND_ATTR = "key-calendar-trend-attr"

        fun createIntent(activity: Activity, attr: CalendarTrendAttr): Intent {
            return Intent(activity, FlightCalendarTrendActivity::class.java).apply {
                putExtra(KEY_CALENDAR_TREND_ATTR, attr)
            }
        }

        /**
         * Read and written through MmkvProperty in the "flight_calendar" store under the key
         * "lastSelectedTabIndex"; null means no tab has been remembered yet.
         */
        var lastSelectedTabIndex: Int? by MmkvProperty<Int>(
            "flight_calendar",
            { "lastSelectedTabIndex" },
            Int::class,
            object : TypeToken<Int>() {}
        )

    }
}
