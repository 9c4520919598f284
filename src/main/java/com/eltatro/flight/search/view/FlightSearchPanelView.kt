/*
 * Builds a flight search form whose state lives in three activity-scoped view models, with the
 * labels updated by observers rather than by the click handlers. A tab tap writes routeType to the
 * search view model, and the routeType observer selects the matching tab and shows or hides the
 * date row. The date, class and passenger rows open a calendar or a bottom dialog, whose result
 * goes back into a view model and returns to the labels through the observers. The search button
 * picks a multi-city or a one-way/round-trip path. Two calls are required: setRouterOperation
 * before any date tap, and initView once the view sits inside its fragment.
 */
package com.eltatro.flight.search.view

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
import com.ctrip.ibu.flight.business.enumeration.EFlightClass
import com.ctrip.ibu.flight.module.calendar.model.CalendarAttr
import com.ctrip.ibu.flight.module.calendar.view.FlightCalendarActivity
import com.ctrip.ibu.flight.module.main.adapter.FlightClassAdapter
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.helper.dialoghelper.FlightDialogViewHelper
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.widget.view.FlightMainSelectPassengerView
import com.ctrip.ibu.flight.widget.view.FlightSelectItemView
import com.eltatro.base.ext.setDebouncedClickListener
import com.eltatro.flight.databinding.LayoutFlightSearchPanelBinding
import com.eltatro.flight.search.TPFlightSearchFragment
import com.eltatro.flight.search.constant.FlightRouteType
import com.eltatro.flight.search.viewModel.FlightSearchClassViewModel
import com.eltatro.flight.search.viewModel.FlightSearchPassengerViewModel
import com.eltatro.flight.search.viewModel.FlightSearchViewModel
import com.eltatro.train.R
import com.google.android.material.tabs.TabLayout
import flight.search.FlightSearchAction
import flight.search.FlightSearchParamsBuilder

/**
 * The home tab's flight search panel: the trip-type tabs, the date row of a one-way or round trip
 * (multi-city legs carry their own dates in [FlightSearchTripsView]), cabin class, passengers and
 * the search button. It reads and writes the activity's search view models, which the hosting
 * [TPFlightSearchFragment] seeds.
 */
class FlightSearchPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child as soon as the
     * view is constructed.
     */
    private val binding: LayoutFlightSearchPanelBinding =
        LayoutFlightSearchPanelBinding.inflate(LayoutInflater.from(context), this, true)

    // The host must be a FragmentActivity; the view models are activity-scoped and shared with
    // the fragment and the trips view.
    private val activity = context as FragmentActivity
    /**
     * Lazy holders: no view model is looked up until initView or a click handler reads .value.
     */
    private val searchVMLazy = activity.viewModels<FlightSearchViewModel>()
    private val classVMLazy = activity.viewModels<FlightSearchClassViewModel>()
    private val passengerVMLazy = activity.viewModels<FlightSearchPassengerViewModel>()

    /**
     * One adapter both builds the class list shown in the dialog and maps a picked position back
     * to its class, so the list and the lookup stay in step.
     */
    private val classAdapter = FlightClassAdapter()
    /**
     * Created on first use by dialogHelper() and then reused, so dismissDialog acts on the same
     * helper that showed the dialog.
     */
    private var dialogHelper: FlightDialogViewHelper? = null

    /**
     * Supplied by the host; it launches an intent with the given options and hands the result to
     * the callback. It stays null until setRouterOperation is called.
     */
    private var routerOperation: ((Intent, ActivityOptionsCompat, ActivityResultCallback<ActivityResult>) -> Unit)? =
        null

    private fun getSearchVM() = searchVMLazy.value

    /**
     * Call once the view sits inside a [TPFlightSearchFragment]; the fragment bounds the
     * observers' lifetime.
     */
    fun initView() {
        // findFragment throws if the view is not inside a fragment, and the cast fails under any
        // fragment other than TPFlightSearchFragment.
        val lifecycleOwner = findFragment<Fragment>() as TPFlightSearchFragment
        val searchVM = getSearchVM()
        val classVM = classVMLazy.value
        val passengerVM = passengerVMLazy.value

        // Tabs are created before the routeType observer is attached; with no tabs, getTabAt would
        // return null and the first emission would select nothing.
        initTabs()
        // A null type falls back to tab 0 (one-way). The tab-to-view-model sync does not loop: a
        // tap on tab 1 maps to ROUND, selectRouteType(ROUND) fires this observer, and tab 1 is
        // already selected, so select() is not called again. distinctUntilChanged also drops
        // repeated values.
        searchVM.routeType.distinctUntilChanged().observe(lifecycleOwner) { type ->
            val tab = binding.flightTabLayout.getTabAt(type?.intEnum ?: 0)
            if (tab != null && !tab.isSelected) tab.select()
            // Multi-city legs show their own dates in the trips view.
            binding.layoutDate.isVisible = type != FlightRouteType.MULTI
            // The route type decides whether the return date is appended, so the date text is
            // rebuilt here as well as on each date change.
            updateDateText()
        }
        searchVM.depDate.observe(lifecycleOwner) { updateDateText() }
        searchVM.retDate.observe(lifecycleOwner) { updateDateText() }
        classVM.classTitle.observe(lifecycleOwner) { binding.textClass.text = it }
        passengerVM.passengerEntity.observe(lifecycleOwner) { updatePassengerText(it) }

        // The rows use the same 500 ms debounce, so a quick double tap opens one calendar or
        // dialog only.
        binding.layoutDate.setDebouncedClickListener(500L) { startCalendarActivity() }
        binding.layoutClass.setDebouncedClickListener(500L) { showSelectClassDialog() }
        binding.layoutPassenger.setDebouncedClickListener(500L) { showSelectPassengerDialog() }
        // The 500 ms debounce keeps a double tap from opening the list page twice.
        binding.btnFlightSearch.setDebouncedClickListener(500L) {
            // Multi-city searches go through FlightSearchParamsBuilder; one-way and round trips go
            // through FlightSearchAction.
            if (searchVM.isMultiTrip()) {
                FlightSearchParamsBuilder().submitSearch(context, searchVM, classVM, passengerVM)
            } else {
                FlightSearchAction().startSearch(context, searchVM, classVM, passengerVM)
            }
        }
    }

    /**
     * Only stored here; startCalendarActivity reads it on each date tap.
     */
    fun setRouterOperation(routerOperation: (Intent, ActivityOptionsCompat, ActivityResultCallback<ActivityResult>) -> Unit) {
        this.routerOperation = routerOperation
    }

    private fun initTabs() {
        val tabLayout = binding.flightTabLayout
        // Because of this guard, a repeated initTabs keeps the three tabs instead of adding
        // duplicates.
        if (tabLayout.tabCount == 0) {
            // Tab order follows FlightRouteType.intEnum: one-way, round trip, multi-city.
            tabLayout.addTab(tabLayout.newTab().setText(shark(R.string.key_flight_one_way)))
            tabLayout.addTab(tabLayout.newTab().setText(shark(R.string.key_flight_main_round_trip)))
            tabLayout.addTab(tabLayout.newTab().setText(shark(R.string.key_flight_search_multi_city)))
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A position with no matching intEnum returns without touching the view model;
                // position 2, for example, maps to MULTI.
                val type = FlightRouteType.values().firstOrNull { it.intEnum == tab.position } ?: return
                // The equality check skips the write when the tab only mirrors the current value
                // set by the observer.
                if (getSearchVM().routeType.value != type) getSearchVM().selectRouteType(type)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Trace: a round trip with both dates shows "dep - ret". A one-way trip, or a round trip with
     * no return date, shows only the departure. With no departure date, the placeholder string
     * stands in for it.
     */
    private fun updateDateText() {
        val searchVM = getSearchVM()
        val depDate = searchVM.depDate.value
        val retDate = searchVM.retDate.value
        val depText = if (depDate != null) FlightDateTimeUtil.getDateTimeStringMMddEEShort(depDate) else shark(R.string.key_flight_depart_date)
        binding.textDate.text = if (searchVM.isRoundTrip() && retDate != null) {
            "$depText - ${FlightDateTimeUtil.getDateTimeStringMMddEEShort(retDate)}"
        } else {
            depText
        }
    }

    private fun updatePassengerText(entity: FlightPassengerCountEntity?) {
        // A null entity leaves the previous count on screen.
        entity ?: return
        // The label shows the total head count; for example, 2 adults, 1 child and 0 infants shows
        // "3".
        binding.textPassenger.text = (entity.adultCount + entity.childCount + entity.infantCount).toString()
    }

    /**
     * A one-way trip picks one date; a round trip picks its departure and return dates. The
     * result comes back through the fragment's router. If setRouterOperation was never called,
     * nothing is launched.
     */
    private fun startCalendarActivity() {
        val searchVM = getSearchVM()
        val depCity = searchVM.depCity.value
        val retCity = searchVM.retCity.value
        // A round trip opens the calendar on departure selection, preset with the begin and end
        // dates. A one-way trip opens single (radio) selection preset with the departure date. The
        // return city is passed as the arrival city.
        val attr = CalendarAttr(
            initCalenderType = if (searchVM.isRoundTrip()) CalendarAttr.SelectType.DEPART_DATE else CalendarAttr.SelectType.RADIO_DATE,
            departureCity = depCity?.flightCity?.CityCode,
            arrivalCity = retCity?.flightCity?.CityCode,
            selectDate = if (searchVM.isRoundTrip()) null else searchVM.depDate.value,
            selectDateBegin = if (searchVM.isRoundTrip()) searchVM.depDate.value else null,
            selectDateEnd = if (searchVM.isRoundTrip()) searchVM.retDate.value else null,
            departureTimeZone = FlightDateTimeUtil.getCityTimeZone(depCity?.flightCity),
            arrivalTimeZone = FlightDateTimeUtil.getCityTimeZone(retCity?.flightCity)
        )
        val intent = FlightCalendarActivity.createIntent(activity, attr)
        routerOperation?.invoke(
            intent,
            ActivityOptionsCompat.makeCustomAnimation(context, R.anim.activity_open_bottom, R.anim.activity_stay),
            ActivityResultCallback<ActivityResult> { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    // The picked dates come back in the "key_flight_all_select_date" extra; as?
                    // yields null if the extra is missing or of another type. The new dates reach
                    // the label through the depDate and retDate observers.
                    getSearchVM().onSelectDateResult(
                        result.data!!.getSerializableExtra("key_flight_all_select_date") as? FlightCalendarActivity.AllSelectDate
                    )
                }
            }
        )
    }

    /**
     * Lazily creates the helper on the first dialog and keeps it for later ones.
     */
    private fun dialogHelper(): FlightDialogViewHelper =
        dialogHelper ?: FlightDialogViewHelper(activity).also { dialogHelper = it }

    private fun showSelectClassDialog() {
        val classVM = classVMLazy.value
        // With no class info, no dialog is shown.
        val classInfo = classVM.classInfo ?: return
        // The same international flag selects both the item list and the preselected position, so
        // they index the same list.
        val isIntl = getSearchVM().isInternational()
        val selectView = FlightSelectItemView(activity)
        selectView.setData(
            shark(R.string.key_flight_filter_class_rank),
            classAdapter.getClassItems(isIntl),
            classAdapter.getFlightClassPosition(isIntl, EFlightClass.createWithIndex(classInfo.mClassIndex), classInfo.mIsGroupClass)
        ) { position ->
            dialogHelper().dismissDialog()
            // setClassInfo updates the view model, and the classTitle observer in initView then
            // refreshes the label.
            val classItem = classAdapter.getFlightClassItem(position)
            classVM.setClassInfo(classItem.flightClass.index, classItem.isGroupClass)
        }
        dialogHelper().showDialogViewBottom(selectView)
    }

    private fun showSelectPassengerDialog() {
        val passengerVM = passengerVMLazy.value
        // With no passenger entity, no dialog opens; the view model changes only when the dialog's
        // done callback calls setPassengerEntity.
        val entity = passengerVM.copyPassengerEntity() ?: return
        val selectView = FlightMainSelectPassengerView(activity)
        selectView.setData(entity, object : FlightMainSelectPassengerView.IOnPassengerCountDoneClickListener {
            override fun updatePassengerView(countEntity: FlightPassengerCountEntity?) {
                dialogHelper().dismissDialog()
                // The passengerEntity observer then rewrites the total through
                // updatePassengerText.
                passengerVM.setPassengerEntity(countEntity)
            }

            override fun dismissPassengerDialog() {
                dialogHelper().dismissDialog()
            }
        })
        dialogHelper().showDialogViewBottom(selectView, false)
    }
}
