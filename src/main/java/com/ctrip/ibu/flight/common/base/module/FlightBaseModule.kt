/*
 * Base fragment for the modules of a calendar trend page, built in one of two ways. With a layout
 * id, Fragment inflates the view and onCreateView returns it at once. With the no-arg constructor,
 * onCreateView first copies the common trip attributes from the activity-scoped TrendAttrViewModel
 * into the arguments, mWhiteBoard and the activity intent. For a round-trip low-price state it
 * also links the state's dates and price to FlightRTDatePriceViewModel, then lets the subclass
 * fill a temporary frame through onCreate(containerView). It also logs resume and pause of each
 * view lifecycle and implements ContextOwner's dp conversions by delegating them to AppContext.
 */
package com.ctrip.ibu.flight.common.base.module

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ctrip.ibu.flight.module.calendartrend.model.CalendarTrendState
import com.ctrip.ibu.flight.module.calendartrend.viewmodel.FlightRTDatePriceViewModel
import com.ctrip.ibu.flight.module.calendartrend.viewmodel.TrendAttrViewModel
import com.ctrip.ibu.flight.tools.utils.AppContext
import com.ctrip.ibu.flight.tools.utils.ContextOwner
import com.ctrip.ibu.framework.common.util.awaitAtLeast
import com.ctrip.ibu.framework.common.util.awaitViewLifecycleOwner
import com.ctrip.ibu.framework.common.util.lifecycle.doOnLifecycle
import com.ctrip.ibu.utility.log.Logger
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.launch

abstract class FlightBaseModule(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId), ContextOwner {

    /**
     * An older module: it has no layout id and adds its view to the container handed to
     * onCreate(containerView), reading the trip from its arguments and mWhiteBoard.
     */
    constructor() : this(0)

    /**
     * requireContext throws while the fragment is not attached, so read this only between attach
     * and detach.
     */
    protected val mContext: Context get() = requireContext()

    protected val mActivity: FragmentActivity get() = requireActivity()

    /**
     * One board per module instance, filled in onCreateView before onCreate(containerView) runs.
     */
    protected val mWhiteBoard = FlightWhiteBoard()

    /**
     * Used only when the layout id is 0. The subclass adds its view to containerView, and only the
     * first child becomes the page.
     */
    open fun onCreate(containerView: ViewGroup) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a nonzero layout id, Fragment inflates it and the method returns here. With 0 it
        // returns null, so the setup below runs.
        super.onCreateView(inflater, container, savedInstanceState)?.let { return it }
        // trendAttrViewModel is scoped to the activity, so every module reads the same state.
        val state = trendAttrViewModel.state
        val common = state.attr.common
        // requireArguments throws if the module was created without an arguments bundle.
        requireArguments().apply {
            putInt("KeyFlightCalendarDepartureTimeZone", common.departureTimeZone)
            putInt("KeyFlightCalendarArrivalTimeZone", common.arrivalTimeZone)
            putString("KeyFlightCalendarDCity", common.dCity)
            putString("KeyFlightCalendarACity", common.aCity)
        }
        mWhiteBoard.setValueForKey("KEY_FLIGHT_CALENDAR_CRN_SOURCE", common.source)
        // Written to the activity's intent, so it is visible to any code that reads that intent,
        // not only this module.
        mActivity.intent.putExtra("key_flight_non_standard_type", common.nonstandardType)
        if (state is CalendarTrendState.RtLowPrice) {
            // The round trip's dates and price, shared by the older modules in FlightRTDatePriceViewModel
            // and by the trend tab in the state: each follows the other.
            val dates = ViewModelProvider(mActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(mActivity.application)).get(FlightRTDatePriceViewModel::class.java)
            // Both collections and all three observers are tied to the view lifecycle and stop
            // when the view is destroyed.
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch { state.selectedDepartDate.collect { dates.mDepartDateLiveDate.value = it } }
            owner.lifecycleScope.launch { state.selectedReturnDate.collect { dates.mReturnDateLiveData.value = it } }
            // A null depart date from the LiveData is ignored, while a null return date is copied
            // into the state.
            dates.mDepartDateLiveDate.observe(owner) { if (it != null) state.selectedDepartDate.value = it }
            dates.mReturnDateLiveData.observe(owner) { state.selectedReturnDate.value = it }
            // The price flows one way only, from the LiveData into the state.
            dates.mSelectedLowPriceLiveDate.observe(owner) { state.selectedPrice = it }
        }
        // The frame only collects what onCreate adds. Its first child is detached so the fragment
        // manager can attach it, and any further children are dropped. If onCreate adds nothing,
        // the empty frame itself is returned.
        val frame = FrameLayout(inflater.context)
        onCreate(frame)
        // The page is the module's own view, which its getView gives.
        return frame.getChildAt(0)?.also { frame.removeView(it) } ?: frame
    }

    private val logger = Logger(TAG)

    private val appContext = AppContext

    init {
        // observeForever has no owner, so this observer stays for the fragment's whole life and
        // hooks resume and pause logging onto each new view lifecycle.
        viewLifecycleOwnerLiveData.observeForever { lifecycleOwner ->
            lifecycleOwner?.lifecycle?.doOnLifecycle(onResume = { log("onResume") }, onPause = { log("onPause") })
        }
    }

    /**
     * viewLifecycleOwner throws when there is no view, so read this only between onCreateView and
     * onDestroyView.
     */
    val viewLifecycleScope: LifecycleCoroutineScope
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2044, arrayOf())
            if (proxyResult.isSupported) {
                return proxyResult.result as LifecycleCoroutineScope
            }
            return this.viewLifecycleOwner.lifecycleScope
        }

    fun log(msg: String) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 2046, arrayOf(String::class.java)).isSupported) {
            return
        }
        // Produces lines such as "[MyModule]@12345 onResume", where the hash code tells apart
        // instances of the same class.
        logger.d("[${this::class.simpleName}]@${hashCode()} $msg")
    }

    suspend fun awaitResumed() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2045, arrayOf()).isSupported) {
            return
        }
        // Suspends until awaitViewLifecycleOwner yields an owner and its lifecycle reaches at
        // least RESUMED.
        awaitViewLifecycleOwner().awaitAtLeast(Lifecycle.State.RESUMED)
    }

    override val Int.dp: Int
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(this), this@FlightBaseModule, changeQuickRedirect, false, 2051, arrayOf(Int::class.javaPrimitiveType))
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            }
            // Inside with(appContext) the innermost receiver is AppContext, so .dp resolves to its
            // conversion rather than back to this getter. The other conversion getters below work
            // the same way.
            return with(appContext) { this@dp.dp }
        }

    override val Int.dpf: Float
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(this), this@FlightBaseModule, changeQuickRedirect, false, 2049, arrayOf(Int::class.javaPrimitiveType))
            if (proxyResult.isSupported) {
                return proxyResult.result as Float
            }
            return with(appContext) { this@dpf.dpf }
        }

    override val Float.dp: Int
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(this), this@FlightBaseModule, changeQuickRedirect, false, 2050, arrayOf(Float::class.javaPrimitiveType))
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            }
            return with(appContext) { this@dp.dp }
        }

    override val Float.dpf: Float
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(this), this@FlightBaseModule, changeQuickRedirect, false, 2048, arrayOf(Float::class.javaPrimitiveType))
            if (proxyResult.isSupported) {
                return proxyResult.result as Float
            }
            return with(appContext) { this@dpf.dpf }
        }

    override val Int.ctdp: Int
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(this), this@FlightBaseModule, changeQuickRedirect, false, 2052, arrayOf(Int::class.javaPrimitiveType))
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            }
            return with(appContext) { this@ctdp.ctdp }
        }

    override val Int.ctdpf: Float
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(this), this@FlightBaseModule, changeQuickRedirect, false, 2053, arrayOf(Int::class.javaPrimitiveType))
            if (proxyResult.isSupported) {
                return proxyResult.result as Float
            }
            return with(appContext) { this@ctdpf.ctdpf }
        }

    override val _context: Context
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2047, arrayOf())
            if (proxyResult.isSupported) {
                return proxyResult.result as Context
            }
            // Returns AppContext's context, not this fragment's mContext.
            return appContext._context
        }

    /**
     * Created lazily on first access through the factory and shared by every module in the
     * activity. It needs an attached activity.
     */
    val trendAttrViewModel: TrendAttrViewModel by activityViewModels { TrendAttrViewModel.factory(requireActivity()) }

    companion object {

        private const val TAG = "FlightBaseModule"

        const val KEY_defaultSelectPos = "defaultSelectPos"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
