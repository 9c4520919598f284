/*
 * Shows the multi-city trip list of the flight search screen and sends each row action out to a
 * city picker page, a calendar screen or the activity-scoped FlightSearchViewModel. Picked cities
 * come back as an event-center broadcast that is registered while the view is attached, and picked
 * dates come back through the callback handed to routerOperation. Both results are applied to the
 * trip in selectedTripIndex, and cities also use cityPickFlag, so each action sets these fields
 * before it opens a page. Call setRouterOperation and initView after the view is placed inside
 * TPFlightSearchFragment.
 */
package com.eltatro.flight.search.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.module.calendar.model.CalendarAttr
import com.ctrip.ibu.flight.module.calendar.view.FlightCalendarActivity
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMTViewModel
import com.ctrip.ibu.flight.module.selectcity.model.FlightPoiCityModel
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.tools.utils.useFlightGson
import com.google.gson.Gson
import com.eltatro.base.component.network.createScope
import com.eltatro.base.ext.setDebouncedClickListener
import com.eltatro.flight.databinding.LayoutFlightSearchTripsBinding
import com.eltatro.flight.search.TPFlightSearchFragment
import com.eltatro.flight.search.view.adapter.FlightTripAdapter
import com.eltatro.flight.search.view.adapter.TripActionListener
import com.eltatro.flight.search.viewModel.FlightSearchViewModel
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.eltatro.train.R
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import app.router.UrlRouter2
import org.json.JSONObject
import payment.model.RecordInfo
import kotlin.Lazy

class FlightSearchTripsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutFlightSearchTripsBinding

    private val activity: FragmentActivity
    /**
     * The sequence of the trip the last picker was opened for. City and date results read it when
     * they arrive, not when the picker was opened.
     */
    internal var selectedTripIndex = 0 //当前选择的trip
    /**
     * Passed to handleCitySelect when a city event arrives, so it must be set before the city page
     * is launched.
     */
    private var cityPickFlag = true // [true:出发地选择 ,false:目的地选择]
    /**
     * Resolved from the activity's viewModels(), so every view in the same activity shares one
     * FlightSearchViewModel.
     */
    private val searchVMLazy: Lazy<FlightSearchViewModel>
    /**
     * Set on attach and cleared on detach, so repeated attaches register the city event listener
     * only once.
     */
    private var isRegistered = false

    /**
     * Supplied by the host through setRouterOperation. While it is null, startCalendarActivity
     * does nothing.
     */
    private var routerOperation: ((Intent, ActivityOptionsCompat, ActivityResultCallback<ActivityResult>) -> Unit)? =
        null

    private val tripCallback: TripActionListener

    init {
        binding = LayoutFlightSearchTripsBinding.inflate(LayoutInflater.from(context), this, true)
        // The context must be a FragmentActivity, because viewModels and the city router are built
        // from it.
        activity = context as FragmentActivity
        searchVMLazy = activity.viewModels<FlightSearchViewModel>()
        tripCallback = object : TripActionListener {
            override fun onTripCleared(trip: RecordInfo) {
                // Opens the city page with citySelectType 2 and cityPickFlag false (the arrival
                // side, per the flag's comment). onTripAdded below is the same call with
                // citySelectType 1 and the flag true.
                selectedTripIndex = trip.sequence
                cityPickFlag = false
                val tripType = getSearchVM().routeType.value?.codeType ?: ""
                // The page only launches. Its result comes back later as the
                // flt_home_search_select_city event handled in onAttachedToWindow.
                UrlRouter2.newBuilder(activity).setPage(
                        "/rn_xtaro_flight_search/_crn_config?CRNModuleName=xtaro-flight-search&CRNType=1&initialPage=cityPage"
                    ).setParams(
                        mutableMapOf(
                            "searchParams" to useFlightGson {
                                mutableMapOf(
                                    "tripType" to tripType,
                                    "showMultiCitiesSwitch" to false,
                                    "citySelectType" to 2,
                                    "supportTitle" to true,
                                    "supportFuzzySearch" to false,
                                    "supportSelectCountry" to false,
                                    "supportAirport" to true,
                                    "comeFrom" to 1,
                                    "callbackEventName" to "flt_home_search_select_city"
                                ).asJson()
                            }
                        )
                    )
                    .launch()
            }

            override fun onTripAdded(trip: RecordInfo) {
                selectedTripIndex = trip.sequence
                cityPickFlag = true
                val tripType = getSearchVM().routeType.value?.codeType ?: ""
                UrlRouter2.newBuilder(activity).setPage(
                        "/rn_xtaro_flight_search/_crn_config?CRNModuleName=xtaro-flight-search&CRNType=1&initialPage=cityPage"
                    ).setParams(
                        mutableMapOf(
                            "searchParams" to useFlightGson {
                                mutableMapOf(
                                    "tripType" to tripType,
                                    "showMultiCitiesSwitch" to false,
                                    "citySelectType" to 1,
                                    "supportTitle" to true,
                                    "supportFuzzySearch" to false,
                                    "supportSelectCountry" to false,
                                    "supportAirport" to true,
                                    "comeFrom" to 1,
                                    "callbackEventName" to "flt_home_search_select_city"
                                ).asJson()
                            }
                        )
                    )
                    .launch()
            }

            override fun onTripRemoved(trip: RecordInfo) {
                // Hands the trip's sequence to switchTripRoute. The view model decides what
                // changes.
                getSearchVM().switchTripRoute(trip.sequence)
            }

            override fun onTripChanged(trip: RecordInfo) {
                // Stored before the calendar opens because the result callback reads
                // selectedTripIndex when it fires.
                selectedTripIndex = trip.sequence
                startCalendarActivity(
                    buildCalendarBundle(
                        getSearchVM().multiList.value?.get(trip.sequence), trip.sequence
                    )
                )
            }

            override fun onTripSelected(trip: RecordInfo) {
                // Removal of the trip is left to the view model. The list then redraws through the
                // uiTripList observer in initView.
                getSearchVM().removeMultiTrip(trip.sequence)
            }
        }
    }

    private fun startCalendarActivity(calendarAttr: CalendarAttr) {
        val intent = FlightCalendarActivity.createIntent(activity, calendarAttr)
        // The host launches the intent with the given animation and later delivers the result to
        // the callback.
        routerOperation?.invoke(
            intent,
            ActivityOptionsCompat.makeCustomAnimation(
                context, R.anim.activity_open_bottom, R.anim.activity_stay
            ),
            ActivityResultCallback<ActivityResult> { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    getSearchVM().onMultiSelectDateResult(
                        result.data!!.getSerializableExtra("key_flight_all_select_date") as? FlightCalendarActivity.AllSelectDate,
                        selectedTripIndex
                    )
                }
            }
        )
    }


    private fun getSearchVM() = searchVMLazy.value

    /**
     * Builds a single-date calendar request for trip currentIdx, with time zones taken from the
     * trip's departure and return cities.
     */
    fun buildCalendarBundle(
        selectedTripData: FlightMTViewModel.FlightTripData?, currentIdx: Int
    ): CalendarAttr {
        val selectedDate = selectedTripData?.depDate?.value
        // 获取前序行程的日期限制
        val rangeStartDate = getSearchVM().multiList.value?.let { list ->
            var previousTrip: FlightMTViewModel.FlightTripData? = null
            // Walks back from the previous trip to the first one that has a date. For example,
            // with currentIdx 3, trip 2 undated and trip 1 dated, the range starts at trip 1's
            // date.
            for (i in currentIdx - 1 downTo 0) {
                previousTrip = list[i]
                if (previousTrip.depDate.value != null) break
            }
            // Null when currentIdx is 0, because the loop never runs, and also when no earlier
            // trip has a date, because the loop ends on list[0] whose date is null.
            previousTrip?.depDate?.value
        }
        val depTimeZone =
            FlightDateTimeUtil.getCityTimeZone(selectedTripData?.depCity?.value)
        val retTimeZone =
            FlightDateTimeUtil.getCityTimeZone(selectedTripData?.retCity?.value)
        return CalendarAttr(
            CalendarAttr.SelectType.RADIO_DATE, selectDate = selectedDate,
            departureTimeZone = depTimeZone, arrivalTimeZone = retTimeZone,
            preMultiTripDate = rangeStartDate
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initView() {
        // Must be called once the view sits inside a TPFlightSearchFragment, because the observer
        // is tied to that fragment's lifecycle.
        val lifecycleOwner = findFragment<Fragment>() as TPFlightSearchFragment
        val adapter =
            FlightTripAdapter(tripCallback)
        binding.recyclerViewTrips.adapter = adapter
        binding.recyclerViewTrips.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // distinctUntilChanged skips emissions equal to the previous list, so equal lists do not
        // trigger a full rebind.
        getSearchVM().uiTripList.distinctUntilChanged().observe(lifecycleOwner) { dataList ->
            adapter.setData(dataList!!)
            adapter.notifyDataSetChanged()
            // The add-trip row shows only for 2 to 5 trips. At 5 it is visible, and at 6 or at 1
            // it is hidden.
            binding.layoutFlightAddTrip.isVisible = dataList.size in 2..5
        }

        // Taps within 500 ms of each other are dropped, so a double tap adds only one trip.
        binding.layoutFlightAddTrip.setDebouncedClickListener(500L) {
            getSearchVM().addMoreMultiTrip()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isRegistered) return
        CtripEventCenter.getInstance().register(
                this, "flt_home_search_select_city",
                CtripEventCenter.OnInvokeResponseCallback { name: String?, jsonObject: JSONObject? ->
                    if (name == "flt_home_search_select_city" && jsonObject != null) {
                        // Parsing and handleCitySelect run in a scope from createScope instead of
                        // directly inside the event callback.
                        InnerTonetScope.launch(createScope()) {
                            val jsArray = jsonObject.getJSONArray("cities")
                            // Only the first city in the array is used. Any others are ignored.
                            if (jsArray != null && jsArray.length() > 0) {
                                val ob = jsArray.getJSONObject(0)
                                val poiCityModel = Gson().fromJson(
                                        ob.toString(), FlightPoiCityModel::class.java
                                    )
                                // The index and flag are the values at the time the event arrives,
                                // which are the ones set by the last onTripAdded or onTripCleared.
                                getSearchVM().handleCitySelect(
                                        poiCityModel!!, selectedTripIndex, cityPickFlag
                                    )
                            }
                        }

                    }
                })
        isRegistered = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isRegistered) return
        // Unregistering on detach stops city events from reaching this view after it leaves the
        // window, and the flag lets a later attach register again.
        CtripEventCenter.getInstance().unregister(this, "flt_home_search_select_city")
        isRegistered = false
    }


    /**
     * Must be set before any date row is tapped, otherwise the calendar never opens.
     */
    fun setRouterOperation(routerOperation: (Intent, ActivityOptionsCompat, ActivityResultCallback<ActivityResult>) -> Unit) {
        this.routerOperation = routerOperation
    }
}
