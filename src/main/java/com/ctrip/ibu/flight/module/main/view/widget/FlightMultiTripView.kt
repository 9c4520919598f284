/*
 * Renders one leg of a multi-trip flight search as a FrameLayout card and routes its taps. It
 * inflates its layout, looks up the child views, and wires their clicks once at construction.
 * `setData` binds a `FlightTripData` by observing its five LiveData fields, with the hosting
 * AppCompatActivity as lifecycle owner, and each observer redraws its part of the card. Most taps
 * go straight to the `OnViewClickListener`; the swap button runs an animation first. Observers are
 * removed on detach and added again on attach, and `setData` must be called before any tap or
 * `showNearByCityAnimate`, since those read the lateinit `mTripData`.
 */
package com.ctrip.ibu.flight.module.main.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.ctrip.ibu.flight.business.model.FlightCity
import com.ctrip.ibu.flight.module.main.view.FlightMainBaseFragment
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMTViewModel
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.helper.FlightSearchAnimHelper
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView
import com.ctrip.ibu.utility.StringUtil
import com.eltatro.train.R

import org.joda.time.DateTime

/**
 * 多程搜索View
 * 0. 内部使用LiveData监听数据
 * 1. 内部控制所有组件的回调 & 动画
 */
class FlightMultiTripView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * View关联的数据
     */
    private lateinit var mTripData: FlightMTViewModel.FlightTripData

    /**
     * When null, taps still run the swap animation but nothing is reported to any caller.
     */
    private var mListener: OnViewClickListener? = null

    /**
     * The secondary airport lines depend on both cities, so each city observer reads the other
     * city's current value and redraws both lines.
     */
    private val depCityObserver = Observer<FlightCity?> {
        setDepCity(it)
        updateCitySecondaryText(it, mTripData.retCity.value)
    }
    private val retCityObserver = Observer<FlightCity?> {
        setRetCity(it)
        updateCitySecondaryText(mTripData.depCity.value, it)
    }
    private val depDateObserver = Observer<DateTime?> { setDepDate(it) }
    private val isShowClearObserver = Observer<Boolean> { setClearVisible(it) }
    private val indexObserver = Observer<Int> { setTripIndex(it) }

    /**
     * These are nullable and assigned only in `initView`; every use goes through a safe call, so a
     * view the layout lacks makes that update do nothing.
     */
    private var tvDepCityCode: TextView? = null
    private var tvDepAirPort: TextView? = null
    private var tvRetCityCode: TextView? = null
    private var tvRetAirPort: TextView? = null
    private var tvDepDate: TextView? = null
    private var ifvClear: FlightIconFontView? = null
    private var ivChangeCityCircle: ImageView? = null
    private var rlDepCity: RelativeLayout? = null
    private var rlRetCity: RelativeLayout? = null
    private var clTimeView: View? = null
    private var llDepCityLoading: LinearLayout? = null
    private var tvIndex: TextView? = null

    /**
     * `initView` must run first, because `initListener` attaches click handlers to the fields it
     * fills.
     */
    init {
        initView()
        initListener()
    }

    private fun initListener() {
        ifvClear?.setOnClickListener(this)
        rlDepCity?.setOnClickListener(this)
        rlRetCity?.setOnClickListener(this)
        ivChangeCityCircle?.setOnClickListener(this)
        clTimeView?.setOnClickListener(this)
    }

    private fun initView() {
        // Passing `this` as the root attaches the inflated children directly to this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.trip_flight_item_multi_trip_view, this)

        tvDepCityCode = findViewById(R.ViewIds.tv_flight_main_dep_city_code)
        tvDepAirPort = findViewById(R.ViewIds.tv_flight_main_dep_air_port)
        tvRetCityCode = findViewById(R.ViewIds.tv_flight_main_ret_city_code)
        tvRetAirPort = findViewById(R.ViewIds.tv_flight_main_ret_air_port)
        tvDepDate = findViewById(R.ViewIds.tv_flight_dep_date)
        tvIndex = findViewById(R.ViewIds.tv_index)
        ifvClear = findViewById(R.ViewIds.ifv_clear)
        ivChangeCityCircle = findViewById(R.ViewIds.iv_flight_main_change_circle)
        clTimeView = findViewById(R.ViewIds.cl_date)
        rlDepCity = findViewById(R.ViewIds.rl_flight_main_dep_layout)
        rlRetCity = findViewById(R.ViewIds.rl_flight_main_ret_layout)
        llDepCityLoading = findViewById(R.ViewIds.ll_dep_city_loading_layout)
    }

    /**
     * 点击交换城市
     */
    private fun onClickChangeCity() {
        // With no city on either side there is nothing to swap, so no animation runs and the
        // listener is not called.
        if (mTripData.depCity.value == null && mTripData.retCity.value == null) {
            return
        }
        // The button is disabled until `onAnimationEnd` enables it again, so repeated taps cannot
        // stack overlapping swap animations.
        ivChangeCityCircle?.isEnabled = false
        // The helper receives the airport lines as they are currently shown, not the FlightCity
        // objects.
        val depCity = tvDepAirPort?.text.toString()
        val retCity = tvRetAirPort?.text.toString()
        FlightSearchAnimHelper.onClickChangeCity(depCity,
                retCity,
                ivChangeCityCircle,
                tvDepCityCode,
                tvDepAirPort,
                tvRetCityCode,
                tvRetAirPort, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ivChangeCityCircle?.isEnabled = true
                // This view never writes to `mTripData` when swapping; updating the data is left
                // to the listener, and the observers then redraw the card.
                mListener?.onCitySwapComplete(mTripData)
            }
        })
    }

    /**
     * 设置清除按钮显隐
     */
    private fun setClearVisible(isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when it
        // toggles.
        ifvClear?.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 设置出发城市
     */
    private fun setDepCity(depCity: FlightCity?) {
        if (depCity != null) {
            // A city of type 0 shows `CityName`; any other type shows `cityGroupName`.
            tvDepCityCode?.text = if (depCity.type == 0) depCity.CityName else depCity.cityGroupName
            FlightMainBaseFragment.updateCityTextSize(tvDepCityCode)
            tvDepCityCode?.setTextColor(R.color.trip_flight_color_black.color(context))
        } else {
            // With no city, a placeholder label is shown in secondary gray so it reads as a
            // prompt.
            tvDepCityCode?.text = shark(R.string.key_flight_depart_city)
            FlightMainBaseFragment.updateCityTextSize(tvDepCityCode)
            tvDepCityCode?.setTextColor(R.color.trip_flight_color_secondary_gray.color(context))
        }
    }

    /**
     * 设置出发日期
     */
    private fun setDepDate(depDate: DateTime?) {
        // A null date shows the localized placeholder in gray; otherwise the date is shown in
        // black in the short month, day and weekday form.
        if (depDate != null) {
            tvDepDate?.text = FlightDateTimeUtil.getDateTimeStringMMddEEShort(depDate)
            tvDepDate?.setTextColor(R.color.trip_flight_color_black.color(context))
        } else {
            tvDepDate?.text = FlightI18nUtil.getString(R.string.key_flight_depart_date)
            tvDepDate?.setTextColor(R.color.trip_flight_color_secondary_gray.color(context))
        }
    }

    /**
     * 设置返回城市
     */
    private fun setRetCity(retCity: FlightCity?) {
        if (retCity != null) {
            tvRetCityCode?.text = if (retCity.type == 0) retCity.CityName else retCity.cityGroupName
            FlightMainBaseFragment.updateCityTextSize(tvRetCityCode)
            tvRetCityCode?.setTextColor(R.color.trip_flight_color_black.color(context))
        } else {
            tvRetCityCode?.text = shark(R.string.key_flight_arrival_city)
            FlightMainBaseFragment.updateCityTextSize(tvRetCityCode)
            tvRetCityCode?.setTextColor(R.color.trip_flight_color_secondary_gray.color(context))
        }
    }

    /**
     * 设置当前View的标号
     */
    private fun setTripIndex(index: Int) {
        // Only indices 0 to 5 are drawn; any other value leaves the previous label unchanged.
        if (index > 5 || index < 0) {
            return
        }
        // The label is one-based; for example, index 2 shows "3".
        tvIndex?.text = "${index + 1}"
    }

    /**
     * 更新城市下方的Hint信息
     */
    private fun updateCitySecondaryText(depCity: FlightCity?, retCity: FlightCity?) {
        // Both lines are hidden (GONE) only when neither side has an `AirportName` and neither is
        // type 1; a null city counts as "not type 1". For example, a null departure and an arrival
        // of type 0 with an empty `AirportName` hides both lines.
        if (StringUtil.emptyOrNull(depCity?.AirportName) && (depCity?.type != 1)
                && StringUtil.emptyOrNull(retCity?.AirportName) && (retCity?.type != 1)) {
            tvDepAirPort?.visibility = View.GONE
            tvRetAirPort?.visibility = View.GONE
        } else {
            //处理出发城市下方的value
            when {
                // Type 0 shows `allAirportName`. Any other non-null type shows the multi-city
                // label. A null city uses INVISIBLE, so both columns keep the same height.
                depCity != null && depCity.type == 0 -> {
                    tvDepAirPort?.text = depCity.allAirportName
                    tvDepAirPort?.visibility = View.VISIBLE
                }
                depCity != null -> {
                    tvDepAirPort?.text = shark(R.string.key_flight_multi_depart_cities)
                    tvDepAirPort?.visibility = View.VISIBLE
                }
                else -> tvDepAirPort?.visibility = View.INVISIBLE
            }
            //处理返回城市下方的value
            when {
                // Same three-way choice as the departure side, using the arrival multi-city label.
                retCity != null && retCity.type == 0 -> {
                    tvRetAirPort?.text = retCity.allAirportName
                    tvRetAirPort?.visibility = View.VISIBLE
                }
                retCity != null -> {
                    tvRetAirPort?.text = shark(R.string.key_flight_multi_return_cities)
                    tvRetAirPort?.visibility = View.VISIBLE
                }
                else -> tvRetAirPort?.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * 消失出发城市加载动画
     */
    fun hideDCityLoading() {
        // Only the loading row is hidden; the city label stays as the last observer or
        // `showDCityLoading` left it.
        llDepCityLoading?.visibility = View.GONE
    }

    /**
     * 显示出发地加载动画
     */
    fun showDCityLoading() {
        // The placeholder is drawn in black here, unlike the gray that `setDepCity` uses for null.
        // A later departure-city update replaces the text but does not hide this row; only
        // `hideDCityLoading` does.
        llDepCityLoading?.visibility = View.VISIBLE
        tvDepCityCode?.text = shark(R.string.key_flight_depart_city)
        FlightMainBaseFragment.updateCityTextSize(tvDepCityCode)
        tvDepCityCode?.setTextColor(R.color.trip_flight_color_black.color(context))
    }

    /**
     * 附近地点出发区域Animation
     */
    fun showNearByCityAnimate() {
        // 如果已经被用户选过出发城市，则不展示
        if (mTripData.depCity.value != null) {
            // Reaching this check requires `setData` to have run, since `mTripData` is lateinit.
            return
        }
        // The city name and airport line each grow from 10% to full size over 300 ms.
        tvDepCityCode?.let {
            it.scaleX = 0.1f
            it.scaleY = 0.1f
            it.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
        }
        tvDepAirPort?.let {
            it.scaleX = 0.1f
            it.scaleY = 0.1f
            it.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
        }
    }

    /**
     * 匹配View对应的数据
     */
    fun setData(tripData: FlightMTViewModel.FlightTripData) {
        // Detaching from the previous trip first stops its LiveData from redrawing this view once
        // it is bound to a different trip.
        removeTripObservers()
        this.mTripData = tripData
        // Observers are registered only when the context is an AppCompatActivity; under any other
        // context the view never renders the data. LiveData passes the current value to a new
        // observer once the owner is at least started, so the card fills without waiting for a
        // change.
        if (context is AppCompatActivity) {
            mTripData.depCity.observe(context as AppCompatActivity, depCityObserver)
            mTripData.retCity.observe(context as AppCompatActivity, retCityObserver)
            mTripData.depDate.observe(context as AppCompatActivity, depDateObserver)
            mTripData.isShowClear.observe(context as AppCompatActivity, isShowClearObserver)
            mTripData.index.observe(context as AppCompatActivity, indexObserver)
        }
    }

    private fun removeTripObservers() {
        // Guards the lateinit field, so this can run before any `setData`, for example on the
        // first bind or a detach that happens before binding.
        if (!::mTripData.isInitialized) return
        mTripData.depCity.removeObserver(depCityObserver)
        mTripData.retCity.removeObserver(retCityObserver)
        mTripData.depDate.removeObserver(depDateObserver)
        mTripData.isShowClear.removeObserver(isShowClearObserver)
        mTripData.index.removeObserver(indexObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers the observers again after a reattach, because `onDetachedFromWindow` removed
        // them.
        if (::mTripData.isInitialized) setData(mTripData)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops LiveData updates while the view is off-window, even though the activity lifecycle
        // may still be active.
        removeTripObservers()
    }

    /**
     * 回调各种事件点击的接口
     */
    fun setOnViewClickListener(listener: OnViewClickListener) {
        this.mListener = listener
    }

    /**
     * All callbacks receive the bound trip data; the remove callback also gets this view so the
     * caller can take it out of its container.
     */
    interface OnViewClickListener {
        //点击删除
        fun onClickRemoveTripView(tripView: View, tripData: FlightMTViewModel.FlightTripData)

        //城市交换动画结束
        fun onCitySwapComplete(tripData: FlightMTViewModel.FlightTripData?)

        //点击城市选择地点
        fun onClickSelectCity(tripData: FlightMTViewModel.FlightTripData?, isDep: Boolean)

        //点击选择日期
        fun onClickSelectDate(tripData: FlightMTViewModel.FlightTripData?)
    }


    override fun onClick(v: View?) {
        // Each branch compares the clicked view with the fields set in `initView`. Every branch
        // except the swap reads `mTripData`, which throws if it is tapped before `setData`.
        when (v) {
            ifvClear -> mListener?.onClickRemoveTripView(this, mTripData)
            rlDepCity -> mListener?.onClickSelectCity(mTripData, true)
            rlRetCity -> mListener?.onClickSelectCity(mTripData, false)
            ivChangeCityCircle -> onClickChangeCity()
            clTimeView -> mListener?.onClickSelectDate(mTripData)
        }
    }
}
