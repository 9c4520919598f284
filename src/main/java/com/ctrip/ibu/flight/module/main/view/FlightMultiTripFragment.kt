/*
 * Drives the multi-trip flight search form: initView binds the views, wires click listeners, then
 * subscribes to activity-scoped view models whose LiveData rebuilds or appends trip rows and
 * refreshes the class and passenger labels. Unless the user has already picked multi-trip values
 * by hand, departure city, return city and departure date from the one-way/round-trip model are
 * forwarded into the multi-trip model. Taps on a trip row are passed to FlightMTViewModel first
 * and then open the city picker (request 10011) or calendar, whose results come back through
 * onActivityResult. Adding and removing rows animate height and alpha over 300 ms, and search runs
 * only after the model validates the trips.
 */
package com.ctrip.ibu.flight.module.main.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.ctrip.ibu.flight.business.model.FlightPoiModel
import com.ctrip.ibu.flight.business.preload.FlightListRequestPreloadManager
import com.ctrip.ibu.flight.module.calendar.view.FlightCalendarActivity
import com.ctrip.ibu.flight.module.main.model.mainAttrViewModels
import com.ctrip.ibu.flight.module.main.view.widget.FlightMultiTripView
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMTViewModel
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMainViewModel
import com.ctrip.ibu.flight.module.main.viewmodel.FlightORViewModel
import com.ctrip.ibu.flight.module.selectcity.view.FlightSelectCityActivity
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.ctrip.ibu.flight.trace.ubt.TraceFlightEvent
import com.eltatro.train.R

class FlightMultiTripFragment : FlightMainBaseFragment(), FlightMultiTripView.OnViewClickListener, View.OnClickListener {
    private var svContainerView: NestedScrollView? = null
    private var llMultiTripContainer: LinearLayout? = null
    private var llAddFlight: LinearLayout? = null
    private var tvSearch: TextView? = null
    private var tvFlightClass: TextView? = null
    private var tvAdultCount: TextView? = null
    private var tvChildCount: TextView? = null
    private var tvInfantCount: TextView? = null
    private var llPassengerView: LinearLayout? = null
    private var mLLContainer: LinearLayout? = null
    /**
     * Both view models are scoped to the host activity, so this fragment shares their state with
     * sibling fragments; the round-trip model is read here only as a source of cities and date.
     */
    private val mMTViewModel by activityViewModels<FlightMTViewModel>()
    private val mOrViewModel by activityViewModels<FlightORViewModel>()
    private val mMainViewModel by mainAttrViewModels { FlightMainViewModel(it) }


    override fun getLayoutResID(): Int = R.layout.trip_flight_fragment_root_container

    override fun getInnerLayoutRes(): Int = R.layout.trip_flight_fragment_mt_inner

    /**
     * Views are bound before initListener and initDataObserver because the listeners and observers
     * write into these nullable fields; a missing id just leaves a field null and its updates are
     * skipped.
     */
    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, view: View) {
        mLLContainer = view.findViewById(R.id.ll_container)
        svContainerView = view.findViewById(R.id.sv_body)
        llMultiTripContainer = view.findViewById(R.id.ll_multi_trip_container)
        llAddFlight = view.findViewById(R.id.ll_add_flight)
        tvSearch = view.findViewById(R.id.btn_search)
        tvFlightClass = view.findViewById(R.id.tv_flight_search_flight_class)
        llPassengerView = view.findViewById(R.id.ll_flight_main_passenger)
        tvAdultCount = view.findViewById(R.id.flight_search_tv_adultcount)
        tvChildCount = view.findViewById(R.id.flight_search_tv_childcount)
        tvInfantCount = view.findViewById(R.id.flight_search_tv_infantcount)

        // In the search-layer variant the same button reads as a confirm action with a different
        // background, but still goes through onClickSearch.
        if (isSearchLayer()) {
            tvSearch?.setText(R.string.key_flight_listsearch_confirm)
            tvSearch?.setBackgroundResource(R.drawable.trip_flight_search_layer_button_background)
        }
        initListener()
        initDataObserver()
        ifComeFromDeeplinkListToMainPage()
    }

    /**
     * The passenger dialog opens automatically only when the list deeplink flag is set and the
     * main model's current trip type equals this fragment's type, prefilled with the deeplink's
     * counts.
     */
    private fun ifComeFromDeeplinkListToMainPage() {
        if (mMainViewModel.attr.isFromListDeeplink && mMainViewModel.mTripType.value == mFragmentType) {
            showSelectPassengerDialog(mMainViewModel.attr.listDeeplinkPassengerCountEntity)
        }
    }

    private fun initDataObserver() {
        val multiViewModel = mMTViewModel
        val orViewModel = mOrViewModel
        mMainViewModel.mLayerTip.observe(this) {
            createLayerTip()
        }
        // The manual-selection flag is checked once, when observers are registered; if it becomes
        // true later, these forwarding observers stay attached.
        if (!multiViewModel.mUserManuallySelected) {
            orViewModel.mDepCity.invoke { model ->
                if (model == null || model.flightCity != null) {
                    multiViewModel.observeORDepCity(model?.flightCity)
                }
            }
            orViewModel.mRetCity.invoke { model ->
                if (model == null || model.flightCity != null) {
                    multiViewModel.observeORRetCity(model?.flightCity)
                }
            }
            orViewModel.mDepDate.invoke { time ->
                multiViewModel.observeORDepDate(time)
            }
        }
        // mTripDataList replaces every row at once, while mAddTrip appends a single animated row;
        // the two paths are kept apart so an added trip does not rebuild existing rows.
        multiViewModel.mTripDataList.invoke { dataList ->
            updateTripViewList(dataList)
        }
        multiViewModel.mIsShowAddView.invoke { isShow -> setAddViewVisibility(isShow) }
        multiViewModel.mAddTrip.invoke { tripData -> addSingleTripView(tripData) }
        multiViewModel.mClassTitle.invoke { classTitle ->
            updateClassView(classTitle)
        }
        multiViewModel.mPassengerEntity.invoke { passengerEntity -> updatePassengerCount(passengerEntity) }
        multiViewModel.mNearbyVisibility.invoke { isVisibility -> setNearbyLoadingVisibility(isVisibility) }
    }

    /**
     * A null entity leaves the three counters showing their previous values.
     */
    private fun updatePassengerCount(passengerEntity: FlightPassengerCountEntity?) {
        passengerEntity?.apply {
            tvAdultCount?.text = adultCount.toString()
            tvChildCount?.text = childCount.toString()
            tvInfantCount?.text = infantCount.toString()
        }
    }

    /**
     * Each emission inflates and attaches one more tip layout into mLLContainer; nothing here
     * removes earlier ones.
     */
    private fun createLayerTip() {
        View.inflate(context, R.layout.trip_flight_layout_list_search_tip, mLLContainer)
    }

    private fun updateClassView(classTitle: String) {
        tvFlightClass?.text = classTitle
    }

    private fun setAddViewVisibility(isShow: Boolean) {
        llAddFlight?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun initListener() {
        llAddFlight?.setOnClickListener(this)
        tvFlightClass?.setOnClickListener(this)
        llPassengerView?.setOnClickListener(this)
        tvSearch?.setOnClickListener(this)
    }

    /**
     * All rows are discarded and recreated from the list, so any row that was mid-animation is
     * dropped.
     */
    private fun updateTripViewList(tripDataList: ArrayList<FlightMTViewModel.FlightTripData>) {
        removeAllTripViews()
        val size = tripDataList.size
        for (i in 0 until size) {
            llMultiTripContainer?.addView(createMultiTripView(tripDataList[i]))
        }
    }

    private fun addSingleTripView(tripData: FlightMTViewModel.FlightTripData) {
        val view = createMultiTripView(tripData)
        // Starting at height 0 keeps the new row collapsed until startAddTripViewAnimation grows
        // it.
        view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0)
        llMultiTripContainer?.addView(view)
        startAddTripViewAnimation(view)
    }

    private fun createMultiTripView(tripData: FlightMTViewModel.FlightTripData): View {
        val tripView = FlightMultiTripView(requireContext())
        tripView.setData(tripData)
        tripView.setOnViewClickListener(this)
        return tripView
    }

    /**
     * The target height is copied from the first row's current height; if that row has not been
     * laid out yet it is 0 and the new row stays collapsed. Example: with a 240 px first row, the
     * new row grows 0 to 240 px while alpha goes 0 to 1.
     */
    private fun startAddTripViewAnimation(target: View) {
        val params = target.layoutParams as LinearLayout.LayoutParams
        val targetHeight = llMultiTripContainer?.getChildAt(0)?.height ?: 0
        val valueAnimator = ValueAnimator.ofInt(0, targetHeight).setDuration(300)
        valueAnimator.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Re-enables the add button that onClick disabled, so further taps cannot start
                // another addition while one is still animating; the scroll then reveals the new
                // row by one row height.
                llAddFlight?.isEnabled = true
                svContainerView?.apply {
                    val childHeight = llMultiTripContainer?.getChildAt(0)?.height ?: 0
                    smoothScrollBy(0, childHeight)
                }
                mMTViewModel.onAddTripViewAnimationEnd()
            }
        })
        // The same params object is changed and assigned back every frame because reassigning
        // layoutParams is what requests a new layout.
        valueAnimator.addUpdateListener { animation ->
            params.height = animation.animatedValue as Int
            target.alpha = animation.animatedFraction
            target.layoutParams = params
        }
        valueAnimator.start()
    }

    private fun removeAllTripViews() {
        llMultiTripContainer?.removeAllViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored. For 10011 a missing depart flag defaults to
        // false, meaning the city is applied as arrival.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                10011 -> {
                    mMTViewModel.onSelectCityResult((data.getSerializableExtra("KeyFlightSelectCity") as? FlightPoiModel)?.flightCity, data.getBooleanExtra("KeyFlightIsDepart", false))
                }
                10013 -> {
                    mMTViewModel.onSelectDateResult(data.getSerializableExtra("key_flight_all_select_date") as? FlightCalendarActivity.AllSelectDate)
                    // Trace type 1 marks a date change; removal uses 2 and search uses 3.
                    TraceFlightEvent.traceMultiTime(mMTViewModel.mTripDataList.value, 1, mPVPair?.pageID)
                }
            }
        }
    }

    override fun onCitySwapComplete(tripData: FlightMTViewModel.FlightTripData?) {
        mMTViewModel.onCitySwapComplete(tripData)
    }

    /**
     * Neither picker result names a trip row, so the row being edited is handed to the model
     * before the picker is launched.
     */
    override fun onClickSelectDate(tripData: FlightMTViewModel.FlightTripData?) {
        val multiViewModel = mMTViewModel
        multiViewModel.onClickSelectDate(tripData)
        startCalendarActivity(multiViewModel.buildCalendarBundle(tripData))
    }

    override fun onClickSelectCity(tripData: FlightMTViewModel.FlightTripData?, isDep: Boolean) {
        mMTViewModel.onClickSelectCity(tripData)
        startSelectCityActivity(isDep)
    }

    private fun startSelectCityActivity(isDep: Boolean) {
        val intent = Intent(activity, FlightSelectCityActivity::class.java)
        intent.putExtra("KeyFlightIsDepart", isDep)
        // The fragment type is passed along so the city picker knows which search mode it serves.
        intent.putExtra("flight_type_key", mFragmentType)
        startActivityForResult(intent, 10011)
    }

    override fun onClickRemoveTripView(tripView: View, tripData: FlightMTViewModel.FlightTripData) {
        startRemoveTripViewAnimation(tripView, tripData)
    }

    /**
     * When the model rejects the removal, nothing animates and no trace is sent.
     */
    private fun startRemoveTripViewAnimation(target: View, tripData: FlightMTViewModel.FlightTripData) {
        if (!mMTViewModel.onClickRemoveTripVerify(tripData)) {
            return
        }
        TraceFlightEvent.traceMultiTime(mMTViewModel.mTripDataList.value, 2, mPVPair?.pageID)
        val params = target.layoutParams as? LinearLayout.LayoutParams
        val originalHeight = target.height
        // A row whose index value is 5 shrinks only to the add button's height rather than to 0.
        // Example: 240 px row, 120 px button gives 240 to 120 px while fading out.
        val targetHeight = if (tripData.index.value == 5) llAddFlight?.height ?: 0 else 0
        val valueAnimator = ValueAnimator.ofInt(originalHeight, targetHeight).setDuration(300)
        valueAnimator.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The view is detached only after the animation, so the fade is visible; the data
                // change itself is left to onClickRemoveTripVerify.
                llMultiTripContainer?.removeView(target)
            }
        })
        valueAnimator.addUpdateListener { animation ->
            params?.height = animation.animatedValue as Int
            target.alpha = 1 - animation.animatedFraction
            target.layoutParams = params
        }
        valueAnimator.start()
    }

    /**
     * Views are matched by identity against the bound fields; a click from any other view does
     * nothing.
     */
    override fun onClick(v: View?) {
        if (v == llAddFlight) {
            // Disabled until the add animation's end callback turns it back on.
            llAddFlight?.isEnabled = false
            mMTViewModel.onClickAddTripView()
        } else if (v == tvFlightClass) {
            showSelectClassDialog(mMTViewModel.isInternational(), mMTViewModel.getClassInfo())
        } else if (v == llPassengerView) {
            // A copy is handed to the dialog so edits reach the model only through
            // onPassengerEntityCallBack.
            showSelectPassengerDialog(mMTViewModel.copyPassengerEntity())
        } else if (v == tvSearch) {
            onClickSearch()
        }
    }

    /**
     * If validation fails nothing is sent. If getMainAction returns null, the click and trace
     * events have already gone out but no search starts.
     */
    private fun onClickSearch() {
        if (mMTViewModel.verifySearchData()) {
            FlightUBTUtil.sendClickEvent("search")
            TraceFlightEvent.traceMultiTime(mMTViewModel.mTripDataList.value, 3, mPVPair?.pageID)
            getMainAction()?.apply {
                val bundle = Bundle()
                bundle.putSerializable("K_KeyFlightSearchParams", mMTViewModel.buildSearchParamsHolder())
                // The preload state is reset before the search starts, so that search is judged
                // afresh.
                FlightListRequestPreloadManager.resetPreloadJudge()
                startFlightSearch(bundle)
            }
        }
    }

    /**
     * Only the first row shows the departure-city loading state, and it is cast to
     * FlightMultiTripView; with no rows the call does nothing.
     */
    private fun setNearbyLoadingVisibility(isVisible: Boolean) {
        if ((llMultiTripContainer?.childCount ?: 0) > 0) {
            val tripView = llMultiTripContainer?.getChildAt(0) as FlightMultiTripView
            if (isVisible) {
                tripView.showDCityLoading()
            } else {
                tripView.hideDCityLoading()
            }
        }
    }

    /**
     * Like the loading indicator, the nearby-city animation targets only the first trip row.
     */
    override fun showNearbyCityAnimate() {
        if ((llMultiTripContainer?.childCount ?: 0) > 0) {
            (llMultiTripContainer?.getChildAt(0) as FlightMultiTripView).showNearByCityAnimate()
        }
    }

    /**
     * The dialog result goes to the model, which then emits mClassTitle to refresh tvFlightClass.
     */
    override fun onClassInfoCallBack(classIndex: Int, isGroupClass: Boolean) {
        mMTViewModel.setClassInfo(classIndex, isGroupClass)
    }

    /**
     * The model then emits mPassengerEntity, which updates the three counters through
     * updatePassengerCount.
     */
    override fun onPassengerEntityCallBack(passengerEntity: FlightPassengerCountEntity?) {
        mMTViewModel.setPassengerEntity(passengerEntity)
    }

    // Observes this LiveData, if present, with the fragment as lifecycle owner.
    private fun <T> LiveData<T>?.invoke(block: (T) -> Unit) = this?.observe(this@FlightMultiTripFragment) {
        block(it)
    }

}
