/*
 * Hosts the flight home screen. On view creation it prepares three view models, sets up the root
 * view's view pager with them, and starts config loading. The two activity-scoped models take
 * their passenger entity and intent data from the main model. Searches come in through
 * startFlightSearch, which saves page state and opens the list page. State is also saved on
 * destroy, unless the main model's attr marks it as a temporary store.
 */
package com.ctrip.ibu.flight.module.main.view

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.common.ServerEnvConfig
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.business.preload.FlightListRequestPreloadManager
import com.ctrip.ibu.flight.common.base.fragment.FlightBaseFragmentV2
import com.ctrip.ibu.flight.crn.util.FlightCrnMainListModelUtil
import com.ctrip.ibu.flight.module.debug.FlightDebugView
import com.ctrip.ibu.flight.module.flightlist.model.FlightListPreloadRequestConvert
import com.ctrip.ibu.flight.module.main.model.mainAttrViewModels
import com.ctrip.ibu.flight.module.main.view.widget.FlightMainRootView
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMTViewModel
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMainViewModel
import com.ctrip.ibu.flight.module.main.viewmodel.FlightORViewModel
import com.ctrip.ibu.flight.support.cttimer.CTTimerManager
import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.tools.utils.FlightRouter
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil
import com.ctrip.ibu.flight.trace.ubt.TraceFlightEvent
import com.ctrip.ibu.utility.ViewUtil
import com.eltatro.train.R

class FlightMainContainerFragment : FlightBaseFragmentV2(), IFlightMainAction {

    private var mFlightMainRootView: FlightMainRootView? = null

    private val mOrViewModel: FlightORViewModel by activityViewModels()
    private val mMtViewModel: FlightMTViewModel by activityViewModels()
    private val mMainViewModel: FlightMainViewModel by mainAttrViewModels(::FlightMainViewModel)

    override fun getLayoutResID() = R.layout.trip_flight_fragment_main_container

    override fun onCreateViewBlock(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, view: View) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.gray))
        TraceFlightEvent.traceMainTimeCome(4, "")

        // Without an attached activity, only the background and trace above run; nothing else on
        // the screen is set up.
        activity?: return

        // View models come first because initView passes mMainViewModel and mOrViewModel into the
        // view pager.
        initViewModel()
        initView(view)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        savePageStore()
    }

    override fun onResume() {
        super.onResume()
        // Every time the screen returns to the foreground, all CTTimerManager timers are
        // cancelled.
        CTTimerManager.cancelAllTimer()
    }

    override fun startFlightSearch(bundle: Bundle) {
        // If the bundle has no FlightSearchParamsHolder under this key, nothing is saved and no
        // page is opened.
        val params = bundle.getSerializable("K_KeyFlightSearchParams") as? FlightSearchParamsHolder?: return
        // Saves the current inputs before leaving for the list page, so they are kept along with
        // the save done in onDestroy.
        savePageStore()
        FlightCRNHelper.openListPage(activity, FlightCrnMainListModelUtil.getCrnListPageParams(params, 6, batchedId = FlightListPreloadRequestConvert.batchedId))
    }

    /**
     * 只在非Release下添加DebugView
     */
    private fun addDebugViewIfNotRelease() {
        FlightMCDManager.getIsSpecialDevAccount()
        if (ServerEnvConfig.isDebug()) {
            try {
                // Attaches to the activity's content frame rather than the fragment view, so the
                // button sits over the whole screen at the top end, 120dp down.
                var containerFrame: ViewGroup = activity?.findViewById(android.R.id.content) ?: return
                val debugView = FlightDebugView(activity).apply {
                    setImageResource(R.drawable.trip_flight_status_icon_addwatchlist)
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .apply {
                                gravity = Gravity.END or Gravity.TOP
                                topMargin = ViewUtil.dp2px(activity, 120f)
                            }
                    FlightViewUtil.addTouchDelegate(this, Rect(300,300,300,300))
                    setOnClickListener { FlightRouter.openDebugActivity(context) }
                }
                containerFrame.addView(debugView)
            } catch (e: Exception) {
            }
        }
    }

    private fun initConfig() {
        FlightListRequestPreloadManager.resetPreloadJudge()
        FlightMCDManager.sendGetMobileConfigs()
    }


    private fun initView(rootView: View) {
        mFlightMainRootView = rootView.findViewById(R.ViewIds.flight_home_root_view)
        mFlightMainRootView?.initViewPager(childFragmentManager, mMainViewModel, mOrViewModel)
        mFlightMainRootView?.setHomeStyle()

        addDebugViewIfNotRelease()
    }

    private fun initViewModel() {
        // touch the lazy view models so they are created up front
        mOrViewModel
        mMtViewModel
        // The same intent data seeds both trip models below, and both get the main model's
        // passenger entity.
        val data = mMainViewModel.syncIntentData()
        mOrViewModel.mPassengerEntity = mMainViewModel.mPassengerEntity
        mMtViewModel.mPassengerEntity = mMainViewModel.mPassengerEntity
        // Only the OR model's initData takes the extra false flag.
        mOrViewModel.initData(data, false)
        mMtViewModel.initData(data)
        mMainViewModel.requestHotCity()


        // On each emission, the current pager page plays the nearby-city animation. The safe calls
        // make this do nothing if the root view, adapter or page is missing.
        mMainViewModel.mNearbyAnimation.observe(this) {
            mFlightMainRootView?.mAdapter?.getCurrentFragment()?.showNearbyCityAnimate()
        }
        mMainViewModel.mTripType.observe(this) {
            // The trip type value is used directly as the pager page index, so each type number
            // must match a page position.
            mFlightMainRootView?.binding?.viewPager?.setCurrentItem(it)
        }
    }


    private fun savePageStore() {
        // With a temporary store, none of the three stores is written, whether this is called from
        // onDestroy or from startFlightSearch.
        if (mMainViewModel.attr.isTempStore) return
        mOrViewModel.onSaveORStore()
        mMtViewModel.onSaveMTStore()
        mMainViewModel.onSaveCommonStore()

    }


}
