/*
 * Hosts the flight search home page: three activity-scoped view models hold the trip, cabin class
 * and passenger state, and a child React Native fragment sits below the search views. The child
 * fragment is built in onCreate, but it is attached and the view models are initialised only in
 * onFirstPageShow. All three view models are initialised from the shared outerResource. Their
 * state is saved when the language center event arrives, and again in onDestroyView if the locale
 * is unchanged.
 */
package com.eltatro.flight.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.ctrip.ibu.flight.common.constant.FlightEventBus
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.tools.utils.FlightLanguageUtil
import com.ctrip.ibu.flight.tools.utils.FlightToastUtil
import com.eltatro.base.common.fragment.HomeModuleAbsFragment
import com.eltatro.base.common.livedata.AppLocaleLiveData
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.flight.databinding.FragmentFlightSearchBinding
import com.eltatro.flight.rn.HomeRNModulesFragment
import com.eltatro.flight.rn.SimpleAction
import com.eltatro.flight.search.viewModel.FlightSearchClassViewModel
import com.eltatro.flight.search.viewModel.FlightSearchPassengerViewModel
import com.eltatro.flight.search.viewModel.FlightSearchViewModel
import com.eltatro.train.R
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import flight.poi.FlightPoiDefaults
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import trace.ubt.PageIds

class TPFlightSearchFragment :
    HomeModuleAbsFragment<FragmentFlightSearchBinding>(FragmentFlightSearchBinding::inflate) {

    companion object {
        /**
         * Attaches an empty Bundle as arguments.
         */
        fun create(): TPFlightSearchFragment {
            val args = Bundle()
            val fragment = TPFlightSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var rnFragment: HomeRNModulesFragment? = null
    /**
     * Passed to initData of all three view models, and read by createRNFragment for the last
     * departure city.
     */
    val outerResource: FlightMainOuterResource = FlightMainOuterResource()
    /**
     * Captured when the fragment is constructed, so onDestroyView can tell whether the app
     * language changed in the meantime.
     */
    private val locale = FlightLanguageUtil.getCurrentLocale()

    /**
     * Scoped to the host activity, so this state is shared with other fragments of that activity
     * and outlives this fragment's view.
     */
    private val searchVM by activityViewModels<FlightSearchViewModel>()
    private val classVM by activityViewModels<FlightSearchClassViewModel>()
    private val passengerVM by activityViewModels<FlightSearchPassengerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBottomRNFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLocaleLiveData.observe(viewLifecycleOwner) {
            searchVM.fetchFlightStationEvent()
        }
    }


    override fun onFirstPageShow() {
        bindView()
        bindListener()
    }

    private fun bindView() {
        classVM.initData(outerResource);
        searchVM.initData(outerResource);
        passengerVM.initData(outerResource);

        // Class info is checked again whenever the trip list or route type changes, because the
        // allowed classes depend on isInternational().
        searchVM.uiTripList.distinctUntilChanged().observe(this) {
            classVM.verifyClassInfo(searchVM.isInternational())
        }


        searchVM.routeType.distinctUntilChanged().observe(this) {
            classVM.verifyClassInfo(searchVM.isInternational());
        }

        binding.flightSearchTripsView.initView();
        binding.flightSearchPanelView.initView();

        //查询 View 的跳转操作交由当前 Fragment 的 router 处理
        binding.flightSearchTripsView.setRouterOperation(::router);
        binding.flightSearchPanelView.setRouterOperation(::router);

        // Uses the same tag that createRNFragment searches for, so a recreated fragment reuses the
        // child already held by childFragmentManager.
        rnFragment?.let {
            CtripFragmentExchangeController.replaceFragment(
                childFragmentManager,
                it,
                "flightRNFragment",
                R.id.flightCRNFragment
            )
        }

        // Each alert message from the event bus is shown as a long toast while lifecycleScope is
        // active.
        FlightEventBus.mainAlertToastEvent
            .onEach { msg ->
                showLongMessageTips(msg)
            }
            .launchIn(lifecycleScope)
    }

    private fun createRNFragment(): HomeRNModulesFragment {
        // With no last departure city, the default POI is used; if that also lacks a city, the id
        // is 0 and the name is "".
        val mLastDepCity = outerResource.mLastDepCity ?: FlightPoiDefaults.getDefaultPoi()
        val existingFragment =
            childFragmentManager.findFragmentByTag("flightRNFragment")
        return (existingFragment as? HomeRNModulesFragment) ?: HomeRNModulesFragment.newInstance(
            mLastDepCity?.flightCity?.CityId ?: 0,
            mLastDepCity?.flightCity?.CityName ?: ""
        )
    }

    private fun initBottomRNFragment() {
        // Builds the child only once per fragment instance.
        if (rnFragment == null) {
            val fragment = createRNFragment()
            fragment.setCRNPageDisplayedListener(object : SimpleAction {
                override fun execute() {
                    // Launches in a scope tied to the RN fragment; errors reach handleError, which
                    // ignores them.
                    fragment.createScopeFor().launch {
                        onError {
                            handleError(it)
                        }
                    }
                }

                private fun handleError(e: Throwable) {
                    // 忽略异常
                }
            })
            rnFragment = fragment
        }
    }

    private fun bindListener() {
        CtripEventCenter.getInstance()
            .register(this, "event_enter_language_center") { key, extend ->
                if (key != null && key == "event_enter_language_center") {
                    saveStore();
                }
            }
    }

    private fun showLongMessageTips(msg: String) {
        // Skipped when the fragment is leaving or the message is empty.
        if (isRemoving || isDetached || TextUtils.isEmpty(msg)) return
        FlightToastUtil.showLongToast(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After a language change the save is skipped, because bindListener already saved the
        // state when the language center was entered.
        if (locale == FlightLanguageUtil.getCurrentLocale()) {
            saveStore();
        }
        CtripEventCenter.getInstance().unregister(this, "event_enter_language_center");
    }

    private fun saveStore() {
        // Saves run in order inside one try, so an exception from an earlier save stops the later
        // ones.
        try {
            searchVM.saveStore()
            classVM.saveStore()
            passengerVM.saveStore()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun anchor(selection: Map<String, Any?>) {
        super.anchor(selection)
    }

    override fun getPageId(): String {
        return PageIds.TP_FLIGHT_HOME
    }

    /**
     * Fixed page name used together with the PageIds value above.
     */
    override fun getPageName() = "TPFlightSearchFragment"
}
