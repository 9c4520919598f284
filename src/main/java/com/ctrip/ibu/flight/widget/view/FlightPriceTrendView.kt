/*
 * Shows a horizontal strip of FlightPriceTrendData in a RecyclerView, with one selectable
 * position, a lowest-price label pinned to the first visible item and an optional event
 * description. setData and updateSelectedDate set selectedPosition, which mirrors into
 * selectedPositionState and refreshes the old and new rows. Scroll events and the adapter's change
 * flow merge into one shared updateFlow on a main-thread scope. Three collectors started in init
 * react to that flow, and selectedData and selectedItemCenterOffset expose the selection to
 * callers as flows.
 */
package com.ctrip.ibu.flight.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.business.model.lowestPriceMonthly
import com.ctrip.ibu.flight.module.calendartrend.adapter.flightPriceTrendAdapter
import com.ctrip.ibu.flight.tools.extensions.awaitGlobalLayout
import com.ctrip.ibu.flight.tools.extensions.changeFlow
import com.ctrip.ibu.flight.tools.extensions.replaceJob
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.utils.ContextOwner
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyPriceFormatUtil
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyUtil
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.tools.utils.asOwner
import com.ctrip.ibu.flight.widget.xadapter.ListDataSource
import com.eltatro.flight.databinding.ViewPriceTrendBinding
import com.eltatro.train.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.yield
import kotlin.properties.Delegates
import org.joda.time.DateTime

@Suppress("unused")
class FlightPriceTrendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContextOwner by context.asOwner() {
    companion object {
        /**
         * Keys datesMap and drives updateSelectedDate matching, so dates are compared by calendar
         * day only and their time of day is ignored.
         */
        const val DATE_FORMAT = "yyyy-MM-dd"
    }

    internal val binding: ViewPriceTrendBinding =
        ViewPriceTrendBinding.inflate(LayoutInflater.from(context), this, true)
    internal val mLayoutManager: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    internal val dataSource = ListDataSource<FlightPriceTrendData>()
    /**
     * associateBy keeps the last entry when two items format to the same day.
     */
    var datesMap: Map<String, FlightPriceTrendData> = emptyMap()
        private set

    internal val selectedPositionState = MutableStateFlow<Int?>(null)
    /**
     * The first value (null) is set without running the callback. Later assignments push to the
     * state flow and rebind both rows.
     */
    internal var selectedPosition: Int? by Delegates.observable(null) { _, oldValue, newValue ->
        selectedPositionState.value = newValue
        val adapter = adapterController.adapter
        // Positions outside the adapter range are skipped. For example, moving from 2 to 5 with 4
        // items rebinds only row 2.
        oldValue?.takeIf { it in 0 until adapter.itemCount }?.let { adapter.notifyItemChanged(it) }
        newValue?.takeIf { it in 0 until adapter.itemCount }?.let { adapter.notifyItemChanged(it) }
    }

    var onEventLogoShowing: ((FlightPriceTrendData) -> Unit)? = null
    var onEventNameShowing: ((FlightPriceTrendData) -> Unit)? = null

    /**
     * The adapter receives a property reference, so it reads the current selection at bind time
     * rather than a copied value.
     */
    val adapterController = flightPriceTrendAdapter(
        dataSource,
        ::selectedPosition
    ) { dateData ->
        onEventLogoShowing?.invoke(dateData)
    }

    private val _dataUpdateFlow = adapterController.adapter.changeFlow()
    /**
     * Recomputed on every adapter change too, so it becomes null when the stored position falls
     * outside a replaced list.
     */
    val selectedData = combine(selectedPositionState, _dataUpdateFlow) { position, _ ->
        position?.let { dataSource.getOrNull(it) }
    }

    private val _scrollFlow = binding.rvPriceTrend.scrollFlow()
    /**
     * SupervisorJob keeps one failing collector from cancelling the other two.
     */
    private val _scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    /**
     * The change flow is merged twice: once immediately and once after the RecyclerView finishes a
     * layout pass. Collectors therefore run again when visible positions and view holders match
     * the new data. WhileSubscribed keeps the upstream active only while collectors exist.
     */
    private val updateFlow = merge(
        _scrollFlow,
        _dataUpdateFlow,
        _dataUpdateFlow.onEach { binding.rvPriceTrend.awaitGlobalLayout() },
    ).shareIn(_scope, SharingStarted.WhileSubscribed())

    val datesArray: List<FlightPriceTrendData> get() = dataSource
    val currentSelectedData: FlightPriceTrendData?
        get() = selectedPosition?.let { dataSource.getOrNull(it) }

    init {
        (binding.rvPriceTrend.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        binding.rvPriceTrend.layoutManager = mLayoutManager
        binding.rvPriceTrend.adapter = adapterController.adapter
        binding.tvPriceTrendCurrency.text = FlightCurrencyUtil.getCurrentCurrencyName()

        updateFlow.onEach {
            updateLowPriceTextAndPosition()
        }.launchIn(_scope)

        // Keeps the lowest price text aligned with the top of the first visible item
        updateFlow.map {
            // Resolves to that item's view, and distinctUntilChanged drops updates while the same
            // view stays first.
            mLayoutManager.findFirstVisibleItemPosition()
        }.map { firstPosition ->
            binding.rvPriceTrend.findViewHolderForAdapterPosition(firstPosition)?.itemView
        }.distinctUntilChanged().map { itemView ->
            itemView?.top ?: 0
        }.flatMapLatest { y ->
            flowOf(y + binding.rvPriceTrend.top)
        }.map {
            // An item partly scrolled above the list gives a negative top, so the label is clamped
            // at 0 rather than pushed upward.
            it.coerceAtLeast(0)
        }.distinctUntilChanged().onEach {
            // Suspends once so other queued main-thread coroutines run before the margin changes.
            yield()
        }.onEach {
            binding.tvLowestPrice.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Places the label a fixed distance below the first visible item's top edge.
                updateMarginsRelative(top = it + 3.5f.dp)
            }
        }.launchIn(_scope)

        // Picks the item whose description is shown by looking at the first and third visible
        // positions.
        updateFlow.map {
            // 最低价的年月是上屏第一个的年月，还是第三个的年月
            val adapterPosition = mLayoutManager.findFirstVisibleItemPosition()
            // NO_POSITION (-1) is returned when nothing is laid out yet.
            if (adapterPosition == RecyclerView.NO_POSITION || dataSource.isEmpty()) {
                null to null
            } else {
                dataSource.getOrNull(adapterPosition) to dataSource.getOrNull(adapterPosition + 2)
            }
        }.map { (first, third) ->
            if (third != null && third.date.withDayOfMonth(1) != first?.date?.withDayOfMonth(1)) {
                third
            } else first
        }.distinctUntilChanged().onEach { data ->
            val txtEventDesc = data?.lowestPriceActivityDesc
            binding.txtEventDesc.visibility = if (txtEventDesc != null) View.VISIBLE else View.GONE
            binding.txtEventDesc.text = txtEventDesc
            // The showing callback fires only when a description is present.
            if (txtEventDesc != null) binding.txtEventDesc.replaceJob {
                data?.let { onEventNameShowing?.invoke(it) }
            }
        }.launchIn(_scope)
    }

    /**
     * Returns null when nothing is selected, nothing is laid out, or the holder is missing. It
     * returns outStart or outEnd when the item is off-screen. Otherwise it gives the item's center
     * x relative to the anchor: anchor at 100 and item at 340 with width 80 gives 340-100+40 =
     * 280.
     */
    private fun calculateItemCenterOffset(location: IntArray, anchor: View, position: Int?): ItemOffset? {
        if (position == null) return null

        val first = mLayoutManager.findFirstVisibleItemPosition()
        if (first < 0) return null

        val last = mLayoutManager.findLastVisibleItemPosition()
        if (last < 0) return null

        if (position < first) return ItemOffset.outStart
        if (position > last) return ItemOffset.outEnd

        val itemView = binding.rvPriceTrend.findViewHolderForAdapterPosition(position)?.itemView ?: return null
        // Horizontal center of the item relative to the anchor's left edge on screen
        anchor.getLocationOnScreen(location)
        val anchorX = location[0]
        itemView.getLocationOnScreen(location)
        return ItemOffset(location[0] - anchorX + itemView.width / 2)
    }

    /**
     * One IntArray is reused for every emission, and the offset is recomputed on each selection
     * change or update.
     */
    fun selectedItemCenterOffset(anchor: View): Flow<ItemOffset?> {
        val location = IntArray(2)
        return combine(selectedPositionState, updateFlow) { position, _ ->
            calculateItemCenterOffset(location, anchor, position)
        }
    }

    /**
     * Only "OW" and "RT" are accepted; any other value throws. The "RT" branch leaves icOw's text
     * unchanged.
     */
    private fun setIconType(type: String) {
        when (type) {
            "OW" -> {
                binding.icOw.visibility = View.VISIBLE
                binding.icOw.setText(R.string.ic_departflight)
                binding.ivRt.visibility = View.GONE
            }

            "RT" -> {
                binding.icOw.visibility = View.GONE
                binding.ivRt.visibility = View.VISIBLE
            }

            else -> throw RuntimeException("won't happen")
        }
    }

    /**
     * Follows the first visible item and returns without changing anything when that position is
     * -1 or out of range.
     */
    private fun updateLowPriceTextAndPosition() {
        val position = mLayoutManager.findFirstVisibleItemPosition()
        val data = dataSource.getOrNull(position) ?: return
        // Checks whichever price field is active: the monthly lowest price when
        // isShowLowPriceMonthly is set, otherwise the overall lowest price.
        val isNoPrice =
            (data.isShowLowPriceMonthly && data.lowestPriceMonthly == 0.0) ||
                !data.isShowLowPriceMonthly && data.lowestPrice == 0.0
        binding.tvLowestPrice.visibility = if (isNoPrice) View.INVISIBLE else View.VISIBLE

        if (isNoPrice) return

        val text = if (data.isShowLowPriceMonthly) {
            R.string.key_flight_trend_low_price_tip_monthly.shark(
                FlightDateTimeUtil.getDateTimeStringMMShort(data.date)
            )
        } else {
            R.string.key_flight_trend_low_price_tip_total.shark(
                FlightCurrencyPriceFormatUtil.getLowPriceShowText(data.lowestPrice)
            )
        }
        binding.tvLowestPrice.text = text
    }

    fun priceDataUpdated() {
        adapterController.adapter.notifyDataSetChanged()
        adapterController.playHeightAnim()
    }

    /**
     * Does nothing without a selection. The smooth scroll waits for layout so the target position
     * exists, while the plain scroll jumps immediately.
     */
    fun scrollRVToSelectedPosition(isSmooth: Boolean) {
        selectedPosition?.let { position ->
            binding.rvPriceTrend.replaceJob {
                if (isSmooth) {
                    binding.rvPriceTrend.awaitGlobalLayout()
                    binding.rvPriceTrend.smoothScrollToPosition(position)
                } else {
                    mLayoutManager.scrollToPosition(position)
                }
            }
        }
    }

    fun setCustomParams(type: String, isShowBottomLine: Boolean = true) {
        setIconType(type)
        binding.vPriceTrendBottomLine.visibility = if (isShowBottomLine) View.VISIBLE else View.INVISIBLE
    }

    /**
     * selectedPosition is assigned before the list is replaced, so its row notifications are
     * range-checked against the previous list's item count.
     */
    fun setData(datesArray: List<FlightPriceTrendData>, selectedPosition: Int?) {
        this.selectedPosition = selectedPosition
        dataSource.replace(datesArray)
        datesMap = datesArray.associateBy { it.date.toString(DATE_FORMAT) }
        scrollRVToSelectedPosition(false)
    }

    fun updateSelectedDate(selectedDate: DateTime) {
        val selected = selectedDate.toString(DATE_FORMAT)
        // Linear scan where the first matching day wins. A date with no match clears the
        // selection.
        val index = dataSource.indexOfFirst { selected == it.date.toString(DATE_FORMAT) }
        this.selectedPosition = if (index < 0) null else index
        scrollRVToSelectedPosition(false)
    }
}
