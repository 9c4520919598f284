/*
 * Hosts a calendar layout in a fragment and passes its results outward. The config arrives as a
 * serialized argument, is read in onCreate, and is handed to the layout once the view exists. A
 * callback placed on the activity-scoped view model forwards day picks, 250 ms late, and
 * dismissals to calendarCallback. While the view lives, sticky EventBus configs refresh low prices
 * on the main thread.
 */
package com.eltatro.common.newcalendar.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.eltatro.base.common.fragment.AbsFragment
import com.eltatro.common.newcalendar.model.NewTPCalendarConfig
import com.eltatro.common.newcalendar.view.NewCalendarContainerLayout
import com.eltatro.common.newcalendar.viewmodel.NewCalendarViewModel
import calendar.SubDayItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TPCalendarNewFragment : AbsFragment() {
    interface CalendarCallback {
        fun onDaySelected(day: SubDayItem)
        fun onDismiss()
    }
    /**
     * Set in onCreate before any view method reads it; a missing or wrong-typed argument fails
     * fast there.
     */
    private lateinit var config: NewTPCalendarConfig

    private val viewModel: NewCalendarViewModel by activityViewModels()

    var calendarCallback: CalendarCallback? = null
    /**
     * Built once on first access and then reused, so every onCreateView call returns the same
     * instance.
     */
    private val contentLayout: NewCalendarContainerLayout by lazy {
        NewCalendarContainerLayout(requireActivity())
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onCalendarRefreshEvent(config: NewTPCalendarConfig?) {
        // Null configs, and events that arrive while the fragment is not visible, are ignored.
        if (config != null && isVisible) {
            contentLayout.refreshLowPrice(config)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = (arguments?.getSerializable("config") as? NewTPCalendarConfig)
            ?: throw IllegalArgumentException("config is required")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return contentLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events stop once the view is torn
        // down.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared at activity scope, so this replaces any callback set by an
        // earlier view.
        viewModel.callback = object : CalendarCallback {
            override fun onDaySelected(day: SubDayItem) {
                // Hand the selected day on after a short delay
                contentLayout.postDelayed(object :Runnable{
                    override fun run() {
                        calendarCallback?.onDaySelected(day)
                    }
                },250)
            }

            override fun onDismiss() {
                calendarCallback?.onDismiss()
            }
        }
        contentLayout.init(config)
        // Registered after init, so a sticky config delivered during registration reaches an
        // initialised layout.
        EventBus.getDefault().register(this)

    }

    companion object {
        fun newInstance(config: NewTPCalendarConfig, calendarCallback: CalendarCallback?): TPCalendarNewFragment {
            val args = Bundle().apply {
                putSerializable("config", config)
            }

            val fragment = TPCalendarNewFragment()
            // The callback is held only on this instance and is not stored in the arguments
            // bundle.
            fragment.calendarCallback = calendarCallback
            fragment.arguments = args
            return fragment
        }
    }
}
