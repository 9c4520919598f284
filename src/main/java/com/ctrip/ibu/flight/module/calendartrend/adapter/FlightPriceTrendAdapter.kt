/*
 * Builds a list adapter for a price-trend strip. Each item shows a price pillar scaled between the
 * lowest and highest price, a price label coloured by selection and lowest-price rules, an
 * optional event icon, date labels and a low-price reference line. The single binder registered on
 * the AdapterScope reads the caller's selectedPosition property, and click handlers write it. Each
 * bound item collects two state flows that it shares with the returned controller: one drives the
 * pillar height and the other drives the pillar indicator.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.drawable.updateBounds
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.business.model.lowestPriceMonthly
import com.ctrip.ibu.flight.tools.extensions.replaceJob
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyPriceFormatUtil
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.tools.utils.colorBy
import com.ctrip.ibu.flight.tools.utils.drawableBy
import com.ctrip.ibu.flight.widget.xadapter.AdapterScope
import com.ctrip.ibu.flight.widget.xadapter.DataSource
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.ctrip.ibu.flight.widget.xadapter.XAdapter
import com.eltatro.flight.databinding.ItemPriceTrendBinding
import com.eltatro.train.R
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

fun flightPriceTrendAdapter(
    dataSource: DataSource<FlightPriceTrendData>,
    selectedPosition: KMutableProperty0<Int?>,
    onEventLogoShowing: (FlightPriceTrendData) -> Unit,
): TrendAdapterController {
    // Pillar growth progress shared by all items: at 0 every pillar sits at the 1/3 minimum
    // weight, and at 1 it reaches its price-derived weight.
    val pillarHeightFlow = MutableStateFlow(0f)
    // Shared flag: the indicator is marked selected only when this is true and the item is the
    // selected one.
    val pillarIndicatorFlow = MutableStateFlow(false)
    val scope = AdapterScope<FlightPriceTrendData>()
    scope.type<FlightPriceTrendData, ItemPriceTrendBinding>(ItemPriceTrendBinding::inflate) { data ->
        val isSelected = position == selectedPosition()
        binding.viewPillarIndicator1.replaceJob {
            pillarIndicatorFlow.collect { show ->
                binding.viewPillarIndicator1.isSelected = show && isSelected
            }
        }

        val vibrator = _context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        binding.flPillarRoot.setOnClickListener {
            // Clicking the already-selected item does nothing. Otherwise the old position is
            // rebound so its blue colours revert, and the device vibrates for 10 ms if a vibrator
            // exists.
            if (position != selectedPosition.get()) {
                val oldPosition = selectedPosition.get()
                selectedPosition.set(position)
                oldPosition?.let { holder.bindingAdapter?.notifyItemChanged(it) }

                vibrator?.vibrate(10)
            }
        }

        // Zero or negative prices show the "- -" placeholder instead of a formatted amount.
        val priceStr = data.price.takeIf { it > 0 }?.let {
            FlightCurrencyPriceFormatUtil.getLowPriceShowText(it)
        } ?: "- -"

        binding.tvPrice.text = priceStr
        // Branch order matters: selection wins, then a zero price stays black even when the lowest
        // price is also 0. In monthly mode only a match with the monthly lowest turns orange, and
        // the overall lowest is ignored.
        val priceColor = when {
            isSelected -> colorBy(R.color.color_branding_blue)
            data.price == 0.0 -> colorBy(R.color.color_black_alias)
            data.isShowLowPriceMonthly -> {
                if (data.price == data.lowestPriceMonthly) {
                    colorBy(R.color.color_secondary_orange)
                } else {
                    colorBy(R.color.color_black_alias)
                }
            }

            data.price == data.lowestPrice -> colorBy(R.color.color_secondary_orange)
            else -> colorBy(R.color.color_black_alias)
        }
        binding.tvPrice.setTextColor(priceColor)

        binding.imgEventIcon.isVisible = data.eventTagInfo != null
        // Resource 0 clears the image when there is no event tag; the view is hidden in that case
        // anyway.
        binding.imgEventIcon.setImageResource(
            when (data.eventTagInfo?.type) {
                ActivityType.FixedPrice -> R.drawable.flight_calendar_icon_fixed_price_8dp
                ActivityType.BoGo -> R.drawable.flight_calendar_icon_bogo_8dp
                null -> 0
            }
        )

        // FixedPrice icons get 14dp and BoGo icons get 12dp; without a tag the size is 0.
        binding.imgEventIcon.updateLayoutParams {
            val size = when (data.eventTagInfo?.type) {
                ActivityType.FixedPrice -> 14.dp
                ActivityType.BoGo -> 12.dp
                null -> 0
            }
            width = size
            height = size
        }

        // The drawable is mutated before its bounds change, so the 2dp or 3.5dp gap width does not
        // alter other users of the same drawable resource.
        binding.flexBoxLayout.setDividerDrawable(drawableBy(R.drawable.calenar_trend_icon_gap)?.mutate()?.apply {
            updateBounds(
                right = bounds.left + when (data.eventTagInfo?.type) {
                    ActivityType.FixedPrice -> 2.dp
                    ActivityType.BoGo -> 3.5f.dp
                    null -> 0
                }
            )
        })

        // Reports the icon as shown on every bind of an item that has an event tag.
        binding.imgEventIcon.replaceJob {
            if (data.eventTagInfo != null) {
                onEventLogoShowing(data)
            }
        }

        val dateColor = if (isSelected) {
            colorBy(R.color.color_branding_blue)
        } else {
            colorBy(R.color.color_black_alias)
        }
        binding.tvDateTop.setTextColor(dateColor)
        binding.tvDateBottom.setTextColor(dateColor)
        // The date labels depend on the trip type; any type other than OW, RT or RT_LOW_PRICE
        // throws during binding.
        when (data.type) {
            "OW" -> {
                binding.tvDateTop.text = FlightDateTimeUtil.getDateTimeStringEEShort(data.date)
                binding.tvDateBottom.text = FlightDateTimeUtil.getDateTimeStringMMDDShort(data.date)
            }
            "RT" -> {
                binding.tvDateTop.text = data.departDateText
                binding.tvDateBottom.text = FlightDateTimeUtil.getDateTimeStringMMDDShort(data.date)
            }
            "RT_LOW_PRICE" -> {
                binding.tvDateTop.text = FlightDateTimeUtil.getDateTimeStringMMDDShort(data.date)
                binding.tvDateBottom.text = FlightDateTimeUtil.getDateTimeStringMMDDShort(data.rtDate)
            }
            else -> throw RuntimeException("won't happen")
        }

        binding.viewPillar.isSelected = isSelected
        val styleWeight = 1 / 3f
        // Example: price 150, lowest 100, max 300 gives 1/3 + 50/200 ≈ 0.583, the weight the
        // pillar reaches at progress 1.
        val price = getLowPriceLineHeight2(styleWeight, data.price, data.lowestPrice, data.maxPrice)
        binding.viewPillar.replaceJob {
            pillarHeightFlow.collect { progress ->
                updatePillar(styleWeight + (price - styleWeight) * progress)
            }
        }

        // The line is hidden but keeps its space when the reference price for the current mode is
        // 0.
        if ((data.isShowLowPriceMonthly && data.lowestPriceMonthly == 0.0) || (!data.isShowLowPriceMonthly && data.lowestPrice == 0.0)) {
            binding.vLowPriceLine.isInvisible = true
        } else {
            binding.vLowPriceLine.isVisible = true
            binding.vLowPriceLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            showLowPriceLine(data)
        }
    }
    val trendAdapter = XAdapter(dataSource, scope.types)
    return PriceTrendAdapterController(trendAdapter, pillarIndicatorFlow, pillarHeightFlow)
}

/**
 * Splits the parent's height between the pillar (weight) and the indicator (1 - weight); for
 * example, 0.4 gives 0.6 to the indicator. Both views must sit in a LinearLayout.
 */
internal fun OnBindScope<FlightPriceTrendData, ItemPriceTrendBinding>.updatePillar(weight: Float) {
    (binding.viewPillar.layoutParams as LinearLayout.LayoutParams).apply {
        this.weight = weight
        binding.viewPillar.layoutParams = this
    }
    (binding.viewPillarIndicator1.layoutParams as LinearLayout.LayoutParams).apply {
        this.weight = 1 - weight
        binding.viewPillarIndicator1.layoutParams = this
    }
}

/**
 * Returns minHeight for a zero price, for a price equal to the minimum, and for a flat range,
 * which also avoids dividing by zero. Otherwise it adds the price's fraction of the range and
 * clamps the result to [0, 1]. For example, min 100, max 300 and current 300 give 1.33, clamped to
 * 1.
 */
private fun getLowPriceLineHeight2(minHeight: Float, currentPrice: Double, minPrice: Double, maxPrice: Double): Float {
    if (currentPrice == 0.0 ||
        currentPrice == minPrice ||
        minPrice == maxPrice
    ) {
        return minHeight
    }
    return (minHeight + ((currentPrice - minPrice) / (maxPrice - minPrice)).toFloat()).coerceIn(0f, 1f)
}

/**
 * Places the reference line by giving spaceLineBottom the height weight and spaceLineTop the
 * remainder.
 */
private fun OnBindScope<FlightPriceTrendData, ItemPriceTrendBinding>.showLowPriceLine(data: FlightPriceTrendData) {
    val dimens = 6.dp
    if (data.isShowLowPriceMonthly) {
        binding.vLowPriceLine.layoutParams = (binding.vLowPriceLine.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The line is inset 6dp at its start on the first day of the month and at its end on
            // the last day, taken from the date's day-of-month maximum.
            when (data.date.dayOfMonth) {
                1 -> {
                    marginStart = dimens
                    marginEnd = 0
                }
                data.date.dayOfMonth().withMaximumValue().dayOfMonth -> {
                    marginStart = 0
                    marginEnd = dimens
                }
                else -> {
                    marginStart = 0
                    marginEnd = 0
                }
            }
        }

        // Positions the line at the monthly lowest price, scaled against the overall lowest and
        // maximum prices.
        getLowPriceLineHeight2(1 / 3f, data.lowestPriceMonthly, data.lowestPrice, data.maxPrice).let {
            (binding.spaceLineBottom.layoutParams as LinearLayout.LayoutParams).apply {
                this.weight = it
                binding.spaceLineBottom.layoutParams = this
            }

            (binding.spaceLineTop.layoutParams as LinearLayout.LayoutParams).apply {
                this.weight = 1 - it
                binding.spaceLineTop.layoutParams = this
            }
        }
    } else {
        // Here current equals minimum, so the weight is always 1/3, which puts the line at the top
        // of a minimum-height pillar.
        getLowPriceLineHeight2(1 / 3f, data.lowestPrice, data.lowestPrice, data.maxPrice).let {
            (binding.spaceLineBottom.layoutParams as LinearLayout.LayoutParams).apply {
                this.weight = it
                binding.spaceLineBottom.layoutParams = this
            }

            (binding.spaceLineTop.layoutParams as LinearLayout.LayoutParams).apply {
                this.weight = 1 - it
                binding.spaceLineTop.layoutParams = this
            }
        }
    }

}
