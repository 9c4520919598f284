/*
 * Binds one day's fare to a bar-chart item: a pillar, price and date labels, a dashed lowest-price
 * line and a bottom line. The adapter creates the holder and calls onBindData for each position,
 * passing the chart's root height and a selection flag. The adapter's mIsShowSelectedState flag
 * decides whether selection colours apply, and its mIsShowPriceAnim flag decides whether the
 * pillar height animates. Tapping the pillar root reports the last bound position to the Listener
 * and vibrates briefly.
 */
package com.ctrip.ibu.flight.module.calendartrend.viewholder

import android.animation.ValueAnimator
import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.module.calendartrend.adapter.FlightPriceTrendAdapter
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.dp2px
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyPriceFormatUtil
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.ctrip.ibu.flight.widget.view.FlightPriceTrendView

class FlightPriceTrendVH(itemView: View, adapter: FlightPriceTrendAdapter, l: Listener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private var mPillarRootView: View
    private var mPriceTv: FlightTextView
    /**
     * Public, along with mTargetPillarViewHeight, which stores the height the last bind set or is
     * animating toward, not the height currently on screen mid-animation.
     */
    var mPillarView: View
    private var mDateTopTv: FlightTextView
    private var mDateBottomTv: FlightTextView
    private var mLowPriceLineView: View
    private var mDateContainerVG: ViewGroup
    private var mBottomLineView: View
    /**
     * Stays null when the service lookup returns no Vibrator, so onClick then skips vibration.
     */
    private var mVibrator: Vibrator? = null

    private var mListener: Listener
    private var mAdapter: FlightPriceTrendAdapter
    private var mPosition: Int = 0

    var mTargetPillarViewHeight: Int = 0

    init {
        mPillarRootView = itemView.findViewById(2131231796) // fl_pillar_root
        mPriceTv = itemView.findViewById(2131234207) // tv_price
        mPillarView = itemView.findViewById(2131234645) // view_pillar
        mDateTopTv = itemView.findViewById(2131233988) // tv_date_top
        mDateBottomTv = itemView.findViewById(2131233986) // tv_date_bottom
        mLowPriceLineView = itemView.findViewById(2131234438) // v_low_price_line
        mDateContainerVG = itemView.findViewById(2131232513) // ll_date_container
        mBottomLineView = itemView.findViewById(2131234430) // v_bottom_line
        val systemService = itemView.context.getSystemService(Context.VIBRATOR_SERVICE)
        if (systemService is Vibrator) {
            mVibrator = systemService
        }
        mListener = l
        mAdapter = adapter
        mPillarRootView.setOnClickListener(this)
    }

    private fun getLineMargin(): Int {
        return 6f.dp2px()
    }

    /**
     * Places the lowest-price line. In monthly mode it is inset 6dp at the start on the 1st and at
     * the end on the month's last day (e.g. day 30 of a 30-day month), so adjacent months' lines
     * appear separate. bottomMargin is computed by the same scaling function used for pillars.
     */
    private fun showLowPriceLine(data: FlightPriceTrendData, rootHeight: Int) {
        if (data.isShowLowPriceMonthly) {
            val params = mLowPriceLineView.layoutParams as ViewGroup.MarginLayoutParams
            // date is force-unwrapped, so a null date throws here in monthly mode.
            if (data.date!!.dayOfMonth == 1) {
                params.marginStart = getLineMargin()
                params.marginEnd = 0
            } else if (data.date!!.dayOfMonth == data.date!!.dayOfMonth().withMaximumValue().dayOfMonth) {
                params.marginStart = 0
                params.marginEnd = getLineMargin()
            } else {
                params.marginStart = 0
                params.marginEnd = 0
            }
            params.bottomMargin = FlightPriceTrendView.getLowPriceLineHeight(rootHeight, data.lowestPriceMonthly, data.lowestPrice, data.maxPrice)
            mLowPriceLineView.layoutParams = params
        } else {
            val params = mLowPriceLineView.layoutParams as ViewGroup.MarginLayoutParams
            // Non-monthly mode passes lowestPrice as both the value and the minimum of the scale.
            params.bottomMargin = FlightPriceTrendView.getLowPriceLineHeight(rootHeight, data.lowestPrice, data.lowestPrice, data.maxPrice)
            mLowPriceLineView.layoutParams = params
        }
    }

    fun onBindData(data: FlightPriceTrendData, position: Int, rootHeight: Int, isSelected: Boolean) {
        val type = data.type
        val priceText = FlightCurrencyPriceFormatUtil.getLowPriceShowText(data.price)
        // A price of exactly 0.0 means no fare, so "- -" is shown instead of the formatted text.
        mPriceTv.text = if (data.price == 0.0) "- -" else priceText

        // Case order matters: selection wins, then the no-fare case, then the lowest-price
        // highlight. In monthly mode the highlight compares against lowestPriceMonthly, otherwise
        // against lowestPrice, using exact double equality.
        val priceTextColor = when {
            isSelected && mAdapter.mIsShowSelectedState -> {
                2131034270.color(itemView.context)
            }
            data.price == 0.0 -> {
                2131035206.color(itemView.context)
            }
            data.isShowLowPriceMonthly && data.price == data.lowestPriceMonthly -> {
                2131035216.color(itemView.context)
            }
            !data.isShowLowPriceMonthly && data.price == data.lowestPrice -> {
                2131035216.color(itemView.context)
            }
            else -> {
                2131035206.color(itemView.context)
            }
        }
        mPriceTv.setTextColor(priceTextColor)
        val dateTextColor = when {
            isSelected && mAdapter.mIsShowSelectedState -> 2131034270.color(itemView.context)
            else -> 2131035206.color(itemView.context)
        }
        mDateTopTv.setTextColor(dateTextColor)
        mDateBottomTv.setTextColor(dateTextColor)
        // Labels depend on trip type: "OW" shows weekday over month/day, "RT" shows departDateText
        // over the date, and "RT_LOW_PRICE" shows the outbound over the return date. Any other
        // type makes the bind throw.
        when (type) {
            "OW" -> {
                val dateTopText = FlightDateTimeUtil.getDateTimeStringEEShort(data.date)
                mDateTopTv.text = dateTopText

                val dateBottomText = FlightDateTimeUtil.getDateTimeStringMMDDShort(data.date)
                mDateBottomTv.text = dateBottomText
            }
            "RT" -> {
                mDateTopTv.text = data.departDateText
                val dateBottomText = FlightDateTimeUtil.getDateTimeStringMMDDShort(data.date)
                mDateBottomTv.text = dateBottomText
            }
            "RT_LOW_PRICE" -> {
                val dateTopText = FlightDateTimeUtil.getDateTimeStringMMDDShort(data.date)
                mDateTopTv.text = dateTopText
                val dateBottomText = FlightDateTimeUtil.getDateTimeStringMMDDShort(data.rtDate)
                mDateBottomTv.text = dateBottomText
            }
            else -> {
                throw RuntimeException("won't happen")
            }
        }

        mPillarView.isSelected = isSelected && mAdapter.mIsShowSelectedState

        // The pillar uses the same scaling function as the lowest-price line, so a day priced at
        // the lowest fare reaches that line.
        val lowPriceLineHeight = FlightPriceTrendView.getLowPriceLineHeight(rootHeight, data.price, data.lowestPrice, data.maxPrice)
        mTargetPillarViewHeight = lowPriceLineHeight
        val params = mPillarView.layoutParams
        if (mAdapter.mIsShowPriceAnim) {
            // Starts from the pillar's current layout height, which on a recycled holder is the
            // previous item's height. Every frame reassigns layoutParams to request a new layout.
            ValueAnimator.ofInt(params.height, lowPriceLineHeight).also {
                it.addUpdateListener { animation: ValueAnimator ->
                    params.height = animation.animatedValue as Int
                    mPillarView.layoutParams = params
                }
            }.start()
        } else {
            params.height = lowPriceLineHeight
            mPillarView.layoutParams = params
        }

        // 显示最低价虚线
        if (data.isShowLowPriceMonthly && data.lowestPriceMonthly == 0.0) {
            mLowPriceLineView.visibility = View.INVISIBLE
        } else if (!data.isShowLowPriceMonthly && data.lowestPrice == 0.0) {
            mLowPriceLineView.visibility = View.INVISIBLE
        } else {
            mLowPriceLineView.visibility = View.VISIBLE
            mLowPriceLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            showLowPriceLine(data, rootHeight)
        }

        // 下端虚线
        if (data.isShowBottomLine) {
            mBottomLineView.visibility = View.VISIBLE
        } else {
            mBottomLineView.visibility = View.INVISIBLE
        }
        // Stored last so onClick reports the position of the most recent bind; it stays 0 until
        // the first bind.
        mPosition = position
    }

    /**
     * Notifies the listener first, then vibrates for 30 ms if a Vibrator was found.
     */
    override fun onClick(v: View?) {
        mListener.onDateSelected(mPosition)
        mVibrator?.vibrate(30)
    }

    /**
     * Supplied by the holder's creator and receives the position of the tapped day.
     */
    interface Listener {
        fun onDateSelected(position: Int)
    }
}
