/*
 * Drives a flight search form for one-way and round trips: departure and arrival places, dates,
 * cabin class and passenger counts. State lives in a FlightORViewModel shared with the host
 * activity plus a FlightMainViewModel, and initView subscribes to their LiveData so each field is
 * redrawn whenever a value changes. Taps open the city picker, the calendar or dialogs. Their
 * results and callbacks go back into FlightORViewModel, and the observers then refresh the views.
 * Search validates the form, builds a FlightSearchParamsHolder, passes it to the main action in a
 * Bundle and sends trace events. A city swap changes data only after its animation ends.
 */
package com.ctrip.ibu.flight.module.main.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.ctrip.ibu.flight.business.model.FlightPoiModel
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.module.calendar.view.FlightCalendarActivity
import com.ctrip.ibu.flight.module.main.model.mainAttrViewModels
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMainViewModel
import com.ctrip.ibu.flight.module.main.viewmodel.FlightORViewModel
import com.ctrip.ibu.flight.module.selectcity.view.FlightSelectCityActivity
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.mdShortString
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.helper.FlightSearchAnimHelper
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil
import com.ctrip.ibu.flight.trace.ubt.FlightBookTraceManager
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.ctrip.ibu.utility.StringUtil
import com.eltatro.train.R
import org.joda.time.DateTime

/**
 * 一单程和往返的fragment
 */
class FlightOWayRTripFragment : FlightMainBaseFragment(), View.OnClickListener {

    /**
     * Scoped to the host activity through activityViewModels, so other fragments of the same
     * activity get this same instance.
     */
    private val mORViewModel: FlightORViewModel by activityViewModels()

    /**
     * Built by the lambda passed to mainAttrViewModels; attr and mTripType on it drive the
     * search-layer and deeplink behaviour below.
     */
    private val mMainViewModel by mainAttrViewModels {
        FlightMainViewModel(it)
    }

    /**
     * Container that createLayerTip appends tip layouts into.
     */
    private var mLLContainer: LinearLayout? = null
    private var rlDepCityLayout: RelativeLayout? = null
    /**
     * Loading row toggled only by setNearbyLoadingVisibility.
     */
    private var llDepCityLoading: LinearLayout? = null
    private var tvDepCityCode: TextView? = null
    /**
     * Secondary line under the departure name; its text and visibility are set only by
     * updateCitySecondaryText and the swap animation.
     */
    private var tvDepAirPort: TextView? = null

    private var rlRetCityLayout: RelativeLayout? = null
    private var tvRetCityCode: TextView? = null
    private var tvRetAirPort: TextView? = null

    private var ivChangeCityCircle: ImageView? = null

    private var tvDepDate: TextView? = null
    private var tvRetDate: TextView? = null

    private var tvDuration: TextView? = null
    private var tvFlightClass: TextView? = null

    private var llPassenger: LinearLayout? = null
    private var tvAdultCount: TextView? = null
    private var tvChildCount: TextView? = null
    private var tvInfantCount: TextView? = null

    private var tvSearch: TextView? = null
    /**
     * True from the start of a swap animation until its onAnimationEnd, so taps during the
     * animation are ignored.
     */
    private var isChangeCityAnimating = false

    override fun getInnerLayoutRes(): Int {
        return R.layout.trip_flight_fragment_ow_rt_inner
    }
    override fun getLayoutResID(): Int {
        return R.layout.trip_flight_fragment_root_container
    }
    /**
     * Views are bound before listeners and observers are registered, because the observer
     * callbacks write straight into these fields.
     */
    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, view: View) {
        mLLContainer = view.findViewById(R.id.ll_container)
        rlDepCityLayout = view.findViewById(R.id.rl_flight_main_dep_layout)
        llDepCityLoading = view.findViewById(R.id.ll_dep_city_loading_layout)
        tvDepCityCode = view.findViewById(R.id.tv_flight_main_dep_city_code)
        tvDepAirPort = view.findViewById(R.id.tv_flight_main_dep_air_port)
        // Secondary lines and the duration start hidden; the observers show them once data
        // arrives.
        tvDepAirPort?.visibility = View.GONE
        rlRetCityLayout = view.findViewById(R.id.rl_flight_main_ret_layout)
        tvRetCityCode = view.findViewById(R.id.tv_flight_main_ret_city_code)
        tvRetAirPort = view.findViewById(R.id.tv_flight_main_ret_air_port)
        tvRetAirPort?.visibility = View.GONE
        ivChangeCityCircle = view.findViewById(R.id.iv_flight_main_change_circle)
        tvDepDate = view.findViewById(R.id.tv_flight_main_dep_time)
        tvRetDate = view.findViewById(R.id.tv_flight_main_ret_time)
        tvDuration = view.findViewById(R.id.tv_duration)
        tvDuration?.visibility = View.GONE
        tvFlightClass = view.findViewById(R.id.tv_flight_search_flight_class)
        llPassenger = view.findViewById(R.id.ll_flight_main_passenger)
        tvAdultCount = view.findViewById(R.id.flight_search_tv_adultcount)
        tvChildCount = view.findViewById(R.id.flight_search_tv_childcount)
        tvInfantCount = view.findViewById(R.id.flight_search_tv_infantcount)
        tvSearch = view.findViewById(R.id.btn_search)
        // In search-layer mode the same button becomes a confirm button with its own background.
        if (isSearchLayer()) {
            tvSearch?.setText(R.string.key_flight_listsearch_confirm)
            tvSearch?.setBackgroundResource(R.drawable.trip_flight_search_layer_button_background)
        }
        initListener()
        initDataObserver()
        // Run last so the passenger dialog can open on a fully bound form.
        ifComeFromDeeplinkListToMainPage()
    }

    /**
     * View.inflate with a root attaches the new view, so each emission of mLayerTip appends
     * another tip to mLLContainer.
     */
    private fun createLayerTip() {
        View.inflate(context, R.layout.trip_flight_layout_list_search_tip, mLLContainer)
    }

    /**
     * The dialog opens only in the fragment whose mFragmentType equals the current trip type; a
     * null trip type skips it, so only the matching tab reacts to a list deeplink.
     */
    private fun ifComeFromDeeplinkListToMainPage() {
        if (mMainViewModel.attr.isFromListDeeplink) {
            val fTripTYpe: Int? = mMainViewModel.mTripType.value
            val mFType = mFragmentType
            if (fTripTYpe != null && fTripTYpe == mFType) {
                showSelectPassengerDialog(mMainViewModel.attr.listDeeplinkPassengerCountEntity)
            }
        }
    }

    /**
     * All observers use the fragment as LifecycleOwner. Each city observer passes the other side's
     * current value, so both secondary lines are redrawn from the pair. Date and class changes
     * also recompute the duration label.
     */
    private fun initDataObserver() {
        mORViewModel.apply {
            mMainViewModel.mLayerTip.observe(this@FlightOWayRTripFragment) { createLayerTip() }
            mDepCity.observe(this@FlightOWayRTripFragment) {
                updateDepCity(it)
                updateCitySecondaryText(it, mRetCity.value)
            }
            mRetCity.observe(this@FlightOWayRTripFragment) {
                updateRetCity(it)
                updateCitySecondaryText(mDepCity.value, it)
            }
            mDepDate.observe(this@FlightOWayRTripFragment) { updateDepDate(it, false);updateTimeDuration() }
            mRetDate.observe(this@FlightOWayRTripFragment) { updateRetDate(it, false);updateTimeDuration() }
            mClassTitle.observe(this@FlightOWayRTripFragment) { updateClassView(it!!);updateTimeDuration() }
            // mPassengerEntity is nullable; when it is null no observer is registered and the
            // counts are never redrawn.
            mPassengerEntity?.observe(this@FlightOWayRTripFragment, { updatePassengerCount(it) })
            // Uses the invoke extension below, which skips a null LiveData in the same way.
            mNearbyVisibility.invoke { setNearbyLoadingVisibility(it!!) }
        }

    }

    /**
     * Every clickable control routes to the single onClick below.
     */
    private fun initListener() {
        rlDepCityLayout?.setOnClickListener(this)
        rlRetCityLayout?.setOnClickListener(this)
        ivChangeCityCircle?.setOnClickListener(this)

        tvDepDate?.setOnClickListener(this)
        tvRetDate?.setOnClickListener(this)

        tvFlightClass?.setOnClickListener(this)
        llPassenger?.setOnClickListener(this)

        tvSearch?.setOnClickListener(this)
    }

    /**
     * Observes with this fragment as owner and forwards each value, nullable, to block; on a null
     * receiver it registers nothing and returns null.
     */
    private fun <T> LiveData<T>?.invoke(block: (T?) -> Unit) = this?.observe(this@FlightOWayRTripFragment, { block(it) })


    /**
     * Dispatches by comparing the clicked view with the bound fields. The passenger dialog gets a
     * copy from copyPassengerEntity, so edits reach the view model only through
     * onPassengerEntityCallBack.
     */
    override fun onClick(v: View?) {
        if (v == rlDepCityLayout) {
            startSelectCityActivity(true)
        } else if (v == rlRetCityLayout) {
            startSelectCityActivity(false)
        } else if (v == ivChangeCityCircle) {
            onClickChangeDepRetCity()
        } else if (v == tvDepDate) {
            onClickSelectDate(true)
        } else if (v == tvRetDate) {
            onClickSelectDate(false)
        } else if (v == tvFlightClass) {
            showSelectClassDialog(mORViewModel.isInternational, mORViewModel.classInfo)
        } else if (v == llPassenger) {
            showSelectPassengerDialog(mORViewModel.copyPassengerEntity())
        } else if (v == tvSearch) {
            onClickSearch()
        }
    }

    private fun onClickChangeDepRetCity() {
        //目的地和出发地都为空，不触发交换动画
        if (mORViewModel.isDepAndRetCityEmpty()) {
            return
        }

        // An anywhere or theme destination has no counterpart as a departure, so the swap is
        // refused.
        if (mORViewModel.mRetCity.value?.isAnywhere == true || mORViewModel.mRetCity.value?.theme != null) {
            return
        }

        // Blocks a second swap while the first animation runs; the flag is cleared only in
        // onAnimationEnd.
        if (isChangeCityAnimating) {
            return
        }
        isChangeCityAnimating = true

        // The current secondary texts are passed so the helper can animate them across. The view
        // model's data is swapped in onCitySwapComplete only after the animation, and the
        // observers then redraw the final texts.
        FlightSearchAnimHelper.onClickChangeCity(tvDepAirPort?.text.toString(), tvRetAirPort?.text.toString(), ivChangeCityCircle,
                tvDepCityCode, tvDepAirPort, tvRetCityCode, tvRetAirPort,
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isChangeCityAnimating = false
                        //交换动画结束再去交换数据以及secondTitle
                        mORViewModel.onCitySwapComplete()
                    }
                })

        // Sent as soon as the animation starts, not when it finishes.
        FlightUBTUtil.sendClickEvent("changeCity_dev")
    }

    /**
     * If verifySearchData fails, nothing happens and no event is sent. If getMainAction returns
     * null, no search starts but the trace data is still sent.
     */
    private fun onClickSearch() {
        if (mORViewModel.verifySearchData(mFragmentType)) {
            FlightUBTUtil.sendClickEvent("search")
            val holder: FlightSearchParamsHolder = mORViewModel.buildListSearchBundle(mFragmentType)
            getMainAction()?.run {
                val bundle = Bundle()
                // The holder travels under this key; the receiving side must read the same key.
                bundle.putSerializable("K_KeyFlightSearchParams", holder)
                startFlightSearch(bundle)
            }

            sendSearchTraceData(holder)
        }
    }

    private fun onClickSelectDate(isDep: Boolean) {
        // The view model builds the calendar extras for this trip type and side; the picked dates
        // come back under request code 10013 in onActivityResult.
        startCalendarActivity(mORViewModel.buildCalendarBundle(mFragmentType, isDep))
    }

    /**
     * Builds one flat map for the input event. City and airport codes and time zones are null when
     * a side has no city. is_one_way_trip is 1 only when the trip is neither multi nor round, so a
     * round trip logs 0.
     */
    private fun sendSearchTraceData(param: FlightSearchParamsHolder) {
        FlightBookTraceManager.sendFlightHomeTrace(param)
        val ubtData = HashMap<String, Any?>()
        ubtData["depart_city"] = param.departCity?.CityCode
        ubtData["arrival_city"] = param.arrivalCity?.CityCode
        ubtData["depart_airport"] = param.departCity?.AirportCode
        ubtData["arrival_airport"] = param.arrivalCity?.AirportCode
        ubtData["depart_time"] = param.departDate.mdShortString()
        ubtData["return_time"] = param.returnDate.mdShortString()
        ubtData["passenger_count"] = param.passengerCountEntity?.allCount
        ubtData["flight_class"] = param.flightClass.value
        ubtData["is_international"] = if (param.isInternationalFlight) 1 else 0
        ubtData["is_one_way_trip"] = if (!param.isMultiTrip && !param.isRoundTrip) 1 else 0
        ubtData["depart_timeZone"] = param.departCity?.timeZone
        ubtData["arrival_timeZone"] = param.arrivalCity?.timeZone
        FlightUBTUtil.sendInputEvent("searchInfo", ubtData)
    }

    /**
     * On true, the departure label is reset to the placeholder in black while the loading row
     * shows. On false, the row is only hidden and the label is left as it is.
     */
    private fun setNearbyLoadingVisibility(visibility: Boolean) {
        if (visibility) {
            llDepCityLoading?.visibility = View.VISIBLE
            tvDepCityCode?.text = shark(R.string.key_flight_depart_city)
            updateCityTextSize(tvDepCityCode)
            tvDepCityCode?.setTextColor(R.color.trip_flight_color_black.color(requireActivity()))
        } else {
            llDepCityLoading?.visibility = View.GONE
        }
    }

    /**
     * The anywhere-or-country option is sent only for the arrival side, and only when attr allows
     * it. Request code 10011 is the one onActivityResult routes to onSelectCityResult.
     */
    private fun startSelectCityActivity(isDep: Boolean) {
        val intent = Intent(activity, FlightSelectCityActivity::class.java)
        intent.putExtra("KeyFlightIsDepart", isDep)
        intent.putExtra("flight_type_key", mFragmentType)
        //搜索浮层，目的地含任意可到达和全部城市
        intent.putExtra("key_flight_city_select_support_anywhere_and_country",
                mMainViewModel.attr.isSupportAnywhereOrCountry && !isDep)
        startActivityForResult(intent, 10011)
    }

    /**
     * Both secondary lines are GONE only when neither side has an airport name, a city of type 1
     * or a multi list, and arrival has no theme. For example, a departure city of type 0 with an
     * empty AirportName and an empty arrival hides both.
     */
    private fun updateCitySecondaryText(depModel: FlightPoiModel?, arrivalModel: FlightPoiModel?) {
        val depflightCity = depModel?.flightCity
        if ((StringUtil.emptyOrNull(depflightCity?.AirportName)
                        && (depModel?.flightCity == null || depModel.flightCity?.type != 1)
                        && depModel?.multiPoiModels == null)
                && (StringUtil.emptyOrNull(arrivalModel?.flightCity?.AirportName)
                        && (arrivalModel?.flightCity == null || arrivalModel.flightCity?.type != 1)
                        && arrivalModel?.theme == null && arrivalModel?.multiPoiModels == null)) {
            tvDepAirPort?.visibility = View.GONE
            tvRetAirPort?.visibility = View.GONE
            return
        } else {
            // Departure order: a city of type 0 shows allAirportName, any other city or a multi
            // list shows the multi-cities text, and a country shows the all-cities text. Otherwise
            // the line goes INVISIBLE, which keeps its space, unlike GONE above.
            if (depModel != null && depflightCity?.type == 0) {
                tvDepAirPort?.apply {
                    text = depModel.flightCity?.allAirportName
                }
                tvDepAirPort?.visibility = View.VISIBLE
            } else if (depModel?.flightCity != null || depModel?.multiPoiModels != null) {
                tvDepAirPort?.text = shark(R.string.key_flight_multi_depart_cities)
                tvDepAirPort?.visibility = View.VISIBLE
            } else if (depModel?.flightCountry != null) {
                tvDepAirPort?.text = shark(R.string.key_flight_home_page_all_cities)
                tvDepAirPort?.visibility = View.VISIBLE
            } else {
                tvDepAirPort?.visibility = View.INVISIBLE
            }
        }

        // Arrival order checks anywhere, theme and country before the city. For example, a theme
        // destination shows theme.name even if a city is also set.
        val arrivalCity = arrivalModel?.flightCity
        if (arrivalModel?.isAnywhere == true) {
            tvRetAirPort?.text = shark(R.string.key_flight_home_page_explore_world)
            tvRetAirPort?.visibility = View.VISIBLE
        } else if (arrivalModel?.theme != null) {
            tvRetAirPort?.text = arrivalModel.theme?.name
            tvRetAirPort?.visibility = View.VISIBLE
        } else if (arrivalModel?.flightCountry != null) {
            tvRetAirPort?.text = shark(R.string.key_flight_home_page_all_cities)
            tvRetAirPort?.visibility = View.VISIBLE
        } else if (arrivalCity != null && arrivalCity.type == 0) {
            tvRetAirPort?.apply {
                text = arrivalModel.flightCity?.allAirportName
            }
            tvRetAirPort?.visibility = View.VISIBLE
        } else if (arrivalModel?.flightCity != null || arrivalModel?.multiPoiModels != null) {
            tvRetAirPort?.text = shark(R.string.key_flight_multi_return_cities)
            tvRetAirPort?.visibility = View.VISIBLE
        } else {
            tvRetAirPort?.visibility = View.INVISIBLE
        }
    }

    private fun updateClassView(classTitle: String) {
        tvFlightClass?.text = classTitle
    }

    /**
     * Stores the choice, then lets the view model react for this trip type; the new title comes
     * back through the mClassTitle observer.
     */
    override fun onClassInfoCallBack(classIndex: Int, isGroupClass: Boolean) {
        mORViewModel.setClassInfo(classIndex, isGroupClass)
        mORViewModel.onClassSelected(mFragmentType)
    }

    /**
     * The view model is updated here; the count labels are redrawn by the mPassengerEntity
     * observer, not directly.
     */
    override fun onPassengerEntityCallBack(passengerEntity: FlightPassengerCountEntity?) {
        mORViewModel.setPassengerEntity(mFragmentType, passengerEntity)
    }

    /**
     * A null entity leaves the previous counts on screen.
     */
    private fun updatePassengerCount(passengerEntity: FlightPassengerCountEntity?) {
        if (null != passengerEntity) {
            tvAdultCount?.text = passengerEntity.adultCount.toString()
            tvChildCount?.text = passengerEntity.childCount.toString()
            tvInfantCount?.text = passengerEntity.infantCount.toString()
        }
    }

    /**
     * 设置出发城市显示
     */
    private fun updateDepCity(depModel: FlightPoiModel?) {
        // Priority is country, then city, then multi list, then the gray placeholder. A city of
        // type 0 shows CityName and any other type shows cityGroupName.
        if (depModel?.flightCountry != null) {
            tvDepCityCode?.text = depModel.flightCountry!!.countryName
            updateCityTextSize(tvDepCityCode)
            tvDepCityCode?.setTextColor(resources.getColor(R.color.trip_flight_color_black))
        } else if (depModel?.flightCity != null) {
            tvDepCityCode?.text = if (depModel.flightCity!!.type == 0) depModel.flightCity!!.CityName else depModel.flightCity!!.cityGroupName
            updateCityTextSize(tvDepCityCode)
            tvDepCityCode?.setTextColor(resources.getColor(R.color.trip_flight_color_black))
        } else if (depModel?.multiPoiModels != null) {
            tvDepCityCode?.apply {
                // Joins entries with ", ": a country entry gives its countryName and any other
                // entry gives its city's shownName. For example, one country and one city give
                // "countryName, shownName".
                text = depModel.multiPoiModels!!.map {
                    if (it.flightCountry != null) {
                        it.flightCountry!!.countryName
                    } else {
                        it.flightCity!!.shownName
                    }
                }.joinToString(", ")
            }
            updateCityTextSize(tvDepCityCode)
            tvDepCityCode?.setTextColor(resources.getColor(R.color.trip_flight_color_black))
        } else {
            tvDepCityCode?.text = FlightI18nUtil.getString(R.string.key_flight_depart_city)
            updateCityTextSize(tvDepCityCode)
            tvDepCityCode?.setTextColor(resources.getColor(R.color.trip_flight_color_secondary_gray))
        }
    }

    /**
     * 设置到达城市显示
     */
    private fun updateRetCity(retModel: FlightPoiModel?) {
        // Differs from departure only in this first branch: anywhere or a theme shows a fixed
        // anywhere title before any country or city is checked.
        if (retModel?.isAnywhere == true || retModel?.theme != null) {
            tvRetCityCode?.text = shark(R.string.key_flight_home_page_arrival_anywhere_title)
            updateCityTextSize(tvRetCityCode)
            tvRetCityCode?.setTextColor(resources.getColor(R.color.trip_flight_color_black))
        } else if (retModel?.flightCountry != null) {
            tvRetCityCode?.text = retModel.flightCountry!!.countryName
            updateCityTextSize(tvRetCityCode)
            tvRetCityCode?.setTextColor(resources.getColor(R.color.trip_flight_color_black))
        } else if (retModel?.flightCity != null) {
            tvRetCityCode?.text = if (retModel.flightCity!!.type == 0) retModel.flightCity!!.CityName else retModel.flightCity!!.cityGroupName
            updateCityTextSize(tvRetCityCode)
            tvRetCityCode?.setTextColor(resources.getColor(R.color.trip_flight_color_black))
        } else if (retModel?.multiPoiModels != null) {
            tvRetCityCode?.apply {
                text = retModel.multiPoiModels!!.map {
                    if (it.flightCountry != null) {
                        it.flightCountry!!.countryName
                    } else {
                        it.flightCity!!.shownName
                    }
                }.joinToString(", ")
            }
            updateCityTextSize(tvRetCityCode)
            tvRetCityCode?.setTextColor(resources.getColor(R.color.trip_flight_color_black))
        } else {
            tvRetCityCode?.text = FlightI18nUtil.getString(R.string.key_flight_arrival_city)
            updateCityTextSize(tvRetCityCode)
            tvRetCityCode?.setTextColor(resources.getColor(R.color.trip_flight_color_secondary_gray))
        }
    }

    /**
     * Every caller in this fragment passes false for withAnywhere, so a null date shows the gray
     * depart-date placeholder.
     */
    private fun updateDepDate(depDate: DateTime?, withAnywhere: Boolean) {
        if (null == depDate) {
            tvDepDate?.setText(if (withAnywhere) R.string.key_flight_home_page_anytime_title else R.string.key_flight_depart_date)
            tvDepDate?.setTextColor(resources.getColor(if (withAnywhere) R.color.trip_flight_color_black else R.color.trip_flight_color_secondary_gray))
        } else {
            tvDepDate?.text = FlightDateTimeUtil.getDateTimeStringMMddEEShort(depDate)
            tvDepDate?.setTextColor(R.color.trip_flight_color_black.color(requireActivity()))
        }
    }

    /**
     * 设置返回时间显示
     */
    private fun updateRetDate(retDate: DateTime?, withAnywhere: Boolean) {
        // Only mFragmentType 1 shows the return date; any other type hides it with GONE.
        if (mFragmentType == 1) {
            tvRetDate?.visibility = View.VISIBLE
            if (null == retDate) {
                tvRetDate?.setText(if (withAnywhere) R.string.key_flight_home_page_anytime_title else R.string.key_flight_return_date)
                tvRetDate?.setTextColor(resources.getColor(if (withAnywhere) R.color.trip_flight_color_black else R.color.trip_flight_color_secondary_gray))
            } else {
                tvRetDate?.text = FlightDateTimeUtil.getDateTimeStringMMddEEShort(retDate)
                tvRetDate?.setTextColor(R.color.trip_flight_color_black.color(requireActivity()))
            }
        } else {
            tvRetDate?.visibility = View.GONE
        }
    }

    /**
     * Shown only for type 1 with both dates set. The count passed to shark is getGapDayCount plus
     * one, so a gap of 3 shows 4.
     */
    private fun updateTimeDuration() {
        if (mORViewModel.mDepDate.value != null && mORViewModel.mRetDate.value != null && mFragmentType == 1) {
            tvDuration?.visibility = View.VISIBLE
            tvDuration?.text = shark(R.string.key_flight_calendar_days, FlightDateTimeUtil.getGapDayCount(mORViewModel.mDepDate.value as DateTime, mORViewModel.mRetDate.value as DateTime) + 1)
        } else {
            tvDuration?.visibility = View.GONE
        }
    }

    /**
     * Runs only while no departure is chosen. Both departure texts grow from 10% scale to full
     * size over 300 ms.
     */
    override fun showNearbyCityAnimate() {
        if (null != mORViewModel.mDepCity.value) {
            return
        }
        tvDepCityCode?.let {
            it.scaleX = 0.1f
            it.scaleY = 0.1f
            it.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(300)
                    .start()
        }

        tvDepAirPort?.let {
            it.scaleX = 0.1f
            it.scaleY = 0.1f
            it.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(300)
                    .start()
        }
    }

    /**
     * Results that are not RESULT_OK or carry no data are ignored. A missing side flag defaults to
     * false, which treats the result as arrival. The as? casts turn a wrong or missing extra into
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                10011 -> mORViewModel.onSelectCityResult(data.getSerializableExtra("KeyFlightSelectCity") as? FlightPoiModel,
                        data.getBooleanExtra("KeyFlightIsDepart", false),
                        mFragmentType)
                10013 -> mORViewModel.onSelectDateResult(data.getSerializableExtra("key_flight_all_select_date") as? FlightCalendarActivity.AllSelectDate)
            }
        }
    }
}
