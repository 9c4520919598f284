/*
 * Shows a one-way flight price trend as a scrollable list with one entry per day, starting today
 * in the departure time zone, and fills in prices and event tags each time the activity-scoped
 * low-price view model emits. The selected date lives in trendState.selectedDepartDate as a pair
 * of date and source tag. Selections made here are written with TREND_UPDATE_DATE_TYPE, so the
 * collector that reacts to changes from other tabs skips them. A bubble above the chart shows the
 * selected date and price, and its arrow follows the selected column's center. Back buttons appear
 * when the selection scrolls past either edge, and the event tag below the bubble follows the
 * eventTagInfo flow, which both selection paths write.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.business.model.FlightLowPriceInfo
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.common.base.module.FlightBaseModule
import com.ctrip.ibu.flight.module.calendar.model.FlightCalendarTraces
import com.ctrip.ibu.flight.module.calendar.model.FlightWay
import com.ctrip.ibu.flight.module.calendar.model.LowPriceState
import com.ctrip.ibu.flight.module.calendar.presenter.FlightLowPriceViewModel
import com.ctrip.ibu.flight.module.calendartrend.model.CalendarTrendState
import com.ctrip.ibu.flight.module.calendartrend.model.EventTagInfo
import com.ctrip.ibu.flight.module.calendartrend.model.toEventTagInfo
import com.ctrip.ibu.flight.module.calendartrend.viewmodel.processLowAndMaxPrice
import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.flight.tools.extensions.awaitExposureLifecycleOwner
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.replaceJob
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.widget.calendar.view.LaunchFrom
import com.ctrip.ibu.flight.widget.calendar.view.openEventDetailPage
import com.ctrip.ibu.flight.widget.calendar.view.toDetail
import com.ctrip.ibu.flight.widget.view.ItemOffset
import com.ctrip.ibu.framework.common.util.awaitAtLeast
import com.ctrip.ibu.utility.DateTimeUtil
import com.eltatro.flight.databinding.ViewFlightPriceTrendBinding
import com.eltatro.train.R
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield
import org.joda.time.DateTime
import kotlin.math.roundToInt

@Suppress("PrivatePropertyName")
class FlightCalendarTrendModule : FlightBaseModule(R.layout.view_flight_price_trend) {

    companion object {
        /**
         * Marks dates picked inside this view, so the selectedDepartDate collector does not push a
         * date back into the view that just chose it.
         */
        private const val TREND_UPDATE_DATE_TYPE = "trend_update_date_type"
    }

    /**
     * Built on first use from requireView(), so it may only be touched once the view exists, as it
     * is from onViewCreated onward.
     */
    private val binding by lazy { ViewFlightPriceTrendBinding.bind(requireView()) }
    /**
     * Only the one-way variant is accepted: any other state makes this cast throw on first access.
     */
    internal val trendState by lazy { trendAttrViewModel.state as CalendarTrendState.Ow }
    private val lowPriceViewModel by activityViewModels<FlightLowPriceViewModel>()

    /**
     * Holds the selected day's tag together with the day it came from; null hides the tag.
     */
    private val eventTagInfo = MutableStateFlow<Pair<EventTagInfo, FlightPriceTrendData>?>(null)

    /**
     * initBubble and the confirm button read selectedDepartDate as it stands now, while
     * initPriceTrendData starts the collectors that change it later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initBackTextModule()
        initPageDesc()
        initPriceTrendData()
        initPriceTrendDateSelectedCallback()
        initBubble()
        initIndicator()
        binding.tvConfirm.setOnClickListener {
            // A null date is ignored, so pressing confirm before any date is chosen does nothing.
            trendState.selectedDepartDate.value.first?.let { trendState.selectDateConfirmEvent.tryEmit(it) }
        }
        initEventTagInfo()
    }

    private fun initBackTextModule() {
        binding.llBack.setOnClickListener {
            // Scrolls the list back until the selected item is visible again.
            binding.priceTrendView.scrollRVToSelectedPosition(true)
        }
        // Starts hidden; updateArrowAndIndicator shows it only when the selected item is scrolled
        // past an edge.
        hideBackView()
    }

    private fun initPageDesc() {
        binding.tvTrendDesc.text = shark(R.string.key_flight_price_trend_oneway)
    }

    private fun initPriceTrendData() {
        // Today is taken in the departure time zone, so the first entry matches the local date at
        // the origin.
        val now = FlightDateTimeUtil.nowWithLocalTimeZone(trendState.attr.common.departureTimeZone)
        val defaultDate = trendState.selectedDepartDate.value.first

        binding.priceTrendView.setCustomParams("OW")
        binding.priceTrendView.onEventNameShowing = {
            FlightCalendarTraces.eventNameShow(
                flightWay = FlightWay.Simplex,
                departureCity = trendState.attr.common.dCity,
                arrivalCity = trendState.attr.common.aCity,
                trendData = it
            )
        }

        binding.priceTrendView.onEventLogoShowing = {
            FlightCalendarTraces.eventLogoShow(
                flightWay = FlightWay.Simplex,
                departureCity = trendState.attr.common.dCity,
                arrivalCity = trendState.attr.common.aCity,
                trendData = it
            )
        }

        // The day count is the calendar maximum plus one, so today is included: a maximum of 365
        // gives 366 entries, from today through today plus 365. The current selection is passed so
        // the list opens at it.
        setData("OW", now, FlightMCDManager.getCalendarMaxDayCount() + 1, defaultDate, true)
        lowPriceViewModel.lowPrices
            .map { it ?: LowPriceState(null, false) }
            .onEach { setLowPriceData(it) }
            .launchIn(viewLifecycleScope)

        // drop(1) skips the current value, which setData above already used as the default date.
        trendState.selectedDepartDate
            .drop(1)
            .onEach { (selectedDate, type) ->
                if (type != TREND_UPDATE_DATE_TYPE && selectedDate != null) {
                    updateDateChangedFromOtherTab(selectedDate)
                }
            }
            .launchIn(viewLifecycleScope)
    }

    private fun initPriceTrendDateSelectedCallback() {
        binding.priceTrendView.selectedData
            .filterNotNull()
            .onEach {
                // The bubble date updates and the back view hides before the shared state changes.
                val selectedDepartDate = it.date
                updateBubbleDate(selectedDate = selectedDepartDate)
                hideBackView()
                // yield suspends once, letting other ready coroutines on the same dispatcher run
                // before selectedDepartDate is written.
                yield()

                // Tagged so the collector in initPriceTrendData ignores this write.
                trendState.selectedDepartDate.value = selectedDepartDate to TREND_UPDATE_DATE_TYPE
                updateBubblePriceDesc(price = it.price)
                val info = it.eventTagInfo
                // A day without a tag sets null, which hides the tag.
                eventTagInfo.value = if (info != null) info to it else null
            }
            .launchIn(viewLifecycleScope)
    }

    private fun initBubble() {
        // The add/subtract date control and the return text are hidden because this tab only
        // handles one-way trips.
        binding.vAddSubDate.visibility = View.GONE
        binding.tvReturn.visibility = View.GONE
        trendState.selectedDepartDate.value.first?.let { updateBubbleDate(selectedDate = it) }
        // Placeholder price until a day is selected; if formatPrice returns null, the text shows
        // "- -".
        updateBubblePriceDesc(price = 0.0)
    }

    private fun initIndicator() {
        // The selected item's center is measured relative to the root so it can place the bubble
        // arrow.
        binding.priceTrendView
            .selectedItemCenterOffset(anchor = binding.root)
            .onEach { updateArrowAndIndicator(center = it) }
            .launchIn(viewLifecycleScope)
    }

    private fun initEventTagInfo() {
        eventTagInfo.onEach { data ->
            val (eventTagInfo) = data ?: null to null
            //tag 默认隐藏.
            binding.linearTag.visibility = if (eventTagInfo != null) View.VISIBLE else View.GONE

            binding.tagFixedPriceText.visibility =
                if (eventTagInfo?.type == ActivityType.FixedPrice) View.VISIBLE else View.GONE
            binding.tagFixedPriceText.text = eventTagInfo?.desc
            binding.tagFixedPriceIcon.visibility =
                if (eventTagInfo?.type == ActivityType.FixedPrice) View.VISIBLE else View.GONE
            binding.tagFixedPriceArrow.visibility =
                if (eventTagInfo?.type == ActivityType.FixedPrice) View.VISIBLE else View.GONE

            binding.tagBogoText.visibility =
                if (eventTagInfo?.type == ActivityType.BoGo) View.VISIBLE else View.GONE
            binding.tagBogoText.text = eventTagInfo?.desc

            // When the tag is not clickable the listener is set to null, so a listener left from
            // an earlier day cannot fire.
            binding.linearTag.setOnClickListener(
                if (eventTagInfo?.detail?.whetherClickable == true) {
                    View.OnClickListener {
                        // The detail page opens only if at least one non-null content entry
                        // exists.
                        eventTagInfo?.detail?.extContentInfoList
                            ?.filterNotNull()
                            ?.takeIf(List<*>::isNotEmpty)
                            ?.toDetail()
                            ?.let { _context.openEventDetailPage(it, LaunchFrom.PriceTrendPillarTab) }
                    }
                } else {
                    null
                }
            )

            // Exposure is logged only after one frame has passed and the tag's exposure lifecycle
            // owner is at least RESUMED. data!! holds because eventTagInfo is non-null only when
            // data is.
            binding.linearTag.replaceJob {
                if (eventTagInfo != null) {
                    awaitFrame()
                    it.awaitExposureLifecycleOwner()
                        .awaitAtLeast(Lifecycle.State.RESUMED)
                    FlightCalendarTraces.eventTagShow(
                        flightWay = FlightWay.Simplex,
                        departureCity = trendState.attr.common.dCity,
                        arrivalCity = trendState.attr.common.aCity,
                        trendData = data!!.second
                    )
                }
            }
        }.launchIn(viewLifecycleScope)
    }

    ///////// 绑定数据 ///////////

    internal fun setLowPriceData(response: LowPriceState) {
        // Tags are set first, then every day's price is reset and refilled, while the lowest and
        // highest positive prices are tracked. For prices 120, 0 and 80, lowest is 80 and highest
        // is 120, and the zero day shows no price.
        val lowPriceList = response.lowPriceList
        val allDate = binding.priceTrendView.datesArray
        val datesMap = binding.priceTrendView.datesMap
        setEventInfo(lowPriceList, datesMap, response)
        var tempLowestPrice = 0.0
        var tempMaxPrice = 0.0
        // Dates that are missing from the new list, or have no positive price, show no price.
        datesMap.values.forEach { it.price = 0.0 }
        lowPriceList.forEach {
            // Entries without a date, or whose date falls outside the list, are skipped.
            val date = it.dDate?.toString("yyyy-MM-dd") ?: return@forEach
            val curDate = datesMap[date] ?: return@forEach

            if (it.currencyPrice > 0.0) {
                val currentPrice = it.currencyPrice
                curDate.price = currentPrice

                // A lowest value of 0.0 means no positive price has been seen yet, so the first
                // positive price always replaces it.
                if (tempLowestPrice == 0.0 || tempLowestPrice > currentPrice) {
                    tempLowestPrice = currentPrice
                }

                if (tempMaxPrice < currentPrice) {
                    tempMaxPrice = currentPrice
                }
            }
        }

        // If no entry had a positive price, both extremes stay 0.0.
        updatePriceAndNotify(allDate, tempLowestPrice, tempMaxPrice)
    }

    private fun updatePriceAndNotify(
        datesArray: List<FlightPriceTrendData>,
        tempLowestPrice: Double,
        tempMaxPrice: Double
    ) {
        // The extremes go to processLowAndMaxPrice before the view is told its prices changed, so
        // the redraw sees the processed values.
        processLowAndMaxPrice(datesArray, tempLowestPrice, tempMaxPrice)
        binding.priceTrendView.priceDataUpdated()
    }

    private fun setEventInfo(
        lowPriceInfoList: List<FlightLowPriceInfo>,
        datesMap: Map<String, FlightPriceTrendData>,
        response: LowPriceState,
    ) {
        // associateBy keeps the last entry for a repeated date, and keys use the same yyyy-MM-dd
        // form as the lookups in setLowPriceData.
        val dateStringLowPriceInfoMap = lowPriceInfoList.associateBy {
            it.dDate?.toString("yyyy-MM-dd").orEmpty()
        }

        // Every day is overwritten, so days missing from the new response lose both tag and
        // activity text.
        for ((dateString, item) in datesMap) {
            val lowPriceInfo = dateStringLowPriceInfoMap[dateString]
            item.eventTagInfo = lowPriceInfo?.let {
                it.toEventTagInfo(response.events, isRt = false)
            }
            item.lowestPriceActivityDesc = lowPriceInfo?.lowestPriceActivityDesc
        }
    }

    private fun setData(
        type: String,
        startDate: DateTime,
        daysCount: Int,
        selectedDate: DateTime? = null,
        isShowLowPriceMonthly: Boolean = false,
        depDateText: String? = null
    ) {
        val datas = mutableListOf<FlightPriceTrendData>()

        // Builds consecutive days from startDate; a daysCount of 0 or less gives an empty list.
        for (i in 0 until daysCount) {
            val date = startDate.plusDays(i)
            datas.add(
                FlightPriceTrendData(
                    date = date,
                    departDateText = depDateText,
                    type = type,
                    isShowLowPriceMonthly = isShowLowPriceMonthly,
                )
            )
        }

        // dates are matched by their date number, a missing date counts as DateNum.NULL
        val jumpPosition = datas
            .indexOfFirst {
                val date: DateTime? = it.date
                val dateNum = if (date == null) DateNum.NULL
                else DateNum(DateTimeUtil.getDateTimeNumber(date, 5))
                val selectedDateNum = if (selectedDate == null) DateNum.NULL
                else DateNum(DateTimeUtil.getDateTimeNumber(selectedDate, 5))
                dateNum == selectedDateNum
            }
            .let { if (it >= 0) it else null }

        binding.priceTrendView.setData(datas, jumpPosition)
    }

    ///////// 刷新状态 ///////////

    internal fun updateArrowAndIndicator(center: ItemOffset?) {
        // outStart and outEnd mark a selected item scrolled past the start or end of the list.
        val outStart = ItemOffset.outStart
        val outEnd = ItemOffset.outEnd
        when (center) {
            outStart -> showLeftBack()
            outEnd -> showRightBack()
            else -> hideBackView()
        }

        binding.ivBubbleArrow.visibility = if (center == null) View.INVISIBLE else View.VISIBLE

        // The indicator is hidden when there is no center or the item is off either edge.
        val forceHide = center == null || center == outStart || center == outEnd
        binding.vSelectedIndicator.visibility = if (forceHide) View.INVISIBLE else View.VISIBLE
        binding.priceTrendView.adapterController.indicatorVisible = !forceHide

        // With no selected item, only the visibility changes above are applied.
        center ?: return
        val arrowWidth = 32.dpf
        val containerWidth = binding.root.width
        // The width is 0 before layout, so positioning waits for a later emission.
        if (containerWidth > 0) {
            // The arrow is centered on the item and clamped between 23dp from each side. With a
            // 360dp container, limitEnd is 305dp, and a center at 20dp gives a start of 4dp, which
            // is clamped to 23dp, and the indicator is hidden.
            val start = center.value - arrowWidth / 2
            val limitStart = 23.dpf
            val limitEnd = containerWidth - arrowWidth - limitStart
            val newStart = start.coerceAtLeast(limitStart).coerceAtMost(limitEnd)

            //set arrow start
            binding.ivBubbleArrow.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = newStart.roundToInt()
            }

            //显示indicator
            val notInLeftRight = start < limitStart || start > limitEnd
            binding.priceTrendView.adapterController.indicatorVisible = !notInLeftRight
            binding.vSelectedIndicator.visibility = if (notInLeftRight) View.GONE else View.VISIBLE
        }
    }

    private fun updateBubbleDate(selectedDate: DateTime) {
        val formatDate = FlightDateTimeUtil.getDateTimeStringMMDDShort(selectedDate)
        binding.tvDepart.text = shark(R.string.key_flight_trend_oneway_depart, formatDate)
    }

    private fun updateBubblePriceDesc(price: Double) {
        // The price is stored on trendState as well as shown.
        trendState.selectedPrice = price
        val priceText = FlightPriceTrendData.formatPrice(price) ?: "- -"
        val sharkText = shark(R.string.key_flight_trend_price_per_adult_from, priceText)
        // The price text is found inside the translated string so that only the price is colored
        // blue, set to 16dip and made bold.
        if (sharkText.isNotEmpty()) {
            val start = sharkText.indexOf(priceText)
            val end = start + priceText.length

            val spanString = SpannableString(sharkText)
            val priceColor = R.color.color_branding_blue.color(requireContext())
            spanString.setSpan(ForegroundColorSpan(priceColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(AbsoluteSizeSpan(16, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvLowPriceDesc.text = spanString
        }
    }

    private fun updateDateChangedFromOtherTab(selectedDate: DateTime) {
        // The view's selection must change before currentSelectedData is read, or the old day's
        // price and tag would be shown.
        binding.priceTrendView.updateSelectedDate(selectedDate)
        updateBubbleDate(selectedDate)
        val item = binding.priceTrendView.currentSelectedData
        val price = item?.price ?: 0.0
        updateBubblePriceDesc(price)
        val info = item?.eventTagInfo
        // The tag is set only when the day exists and carries tag info; otherwise it is cleared.
        eventTagInfo.value = if (item != null && info != null) info to item else null
    }

    private fun showLeftBack() {
        binding.llBack.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // A horizontal bias of 0 pins the back button to the start side.
            horizontalBias = 0f
        }
        binding.llBack.visibility = View.VISIBLE
        binding.icArrowLeft.visibility = View.VISIBLE
        binding.icArrowRight.visibility = View.GONE
    }

    private fun showRightBack() {
        binding.llBack.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // A bias of 1 pins it to the end side.
            horizontalBias = 1f
        }
        binding.llBack.visibility = View.VISIBLE
        binding.icArrowRight.visibility = View.VISIBLE
        binding.icArrowLeft.visibility = View.GONE
    }

    private fun hideBackView() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.llBack.visibility = View.INVISIBLE
    }

}
